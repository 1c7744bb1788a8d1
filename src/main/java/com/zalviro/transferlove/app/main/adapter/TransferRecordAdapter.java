/*
 * Binds incoming transfer records into rows that show the sender from getIcon, the amount with a
 * plus sign, the update time to the minute and an optional remark from getTag.
 */
package com.zalviro.transferlove.app.main.adapter;

import android.view.View;
import android.widget.TextView;

import com.zalviro.transferlove.R;
import com.zalviro.transferlove.app.main.item.AccountItem;

import java.text.SimpleDateFormat;

public class TransferRecordAdapter extends com.chad.library.adapter.base.BaseQuickAdapter<AccountItem, com.chad.library.adapter.base.BaseViewHolder> {

    public TransferRecordAdapter() {
        super(R.layout.skjilu_item);
    }

    @Override
    protected void convert(com.chad.library.adapter.base.BaseViewHolder holder, AccountItem item) {
        TextView textView = holder.getView(R.id.remarks);
        holder.setText(R.id.name, "来自" + item.getIcon() + "的转账");
        holder.setText(R.id.money, "+" + item.getBalance());
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm");
        // SimpleDateFormat.format takes a Date or a millisecond Number, so getUpdateTime must
        // return one of those.
        String format = sdf.format(item.getUpdateTime());
        holder.setText(R.id.times, format);
        // An empty tag hides the remark line, and any other tag is shown after the "备注:" prefix; a
        // null tag would throw here.
        if (item.getTag().equals("")) {
            textView.setVisibility(View.GONE);
        } else {
            textView.setVisibility(View.VISIBLE);
            textView.setText("备注:" + item.getTag());
        }
    }
}
