package com.zalviro.transferlove.app.main.adapter;

import android.view.View;
import android.widget.TextView;

import com.zalviro.transferlove.R;
import com.zalviro.transferlove.app.main.item.AccountItem;

import java.text.SimpleDateFormat;

public class TransferRecordAdapter extends d.c.a.c.a.c_2<AccountItem, d.c.a.c.a.e_2> {

    public TransferRecordAdapter() {
        super(R.layout.skjilu_item);
    }

    @Override
    protected void j0(d.c.a.c.a.e_2 holder, AccountItem item) {
        TextView textView = (TextView) holder.b0(R.id.remarks);
        // icon holds the sender's name and balance the amount. The amount is always shown as
        // incoming with a leading "+".
        holder.E0(R.id.name, "来自" + item.getIcon() + "的转账");
        holder.E0(R.id.money, "+" + item.getBalance());
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm");
        // updateTime is passed straight to the formatter, so it must be a Date or a Number of
        // epoch milliseconds. Any other type throws IllegalArgumentException.
        String format = sdf.format(item.getUpdateTime());
        holder.E0(R.id.times, format);
        // An empty tag hides the remark line. The tag must not be null.
        if (item.getTag().equals("")) {
            textView.setVisibility(View.GONE);
        } else {
            textView.setVisibility(View.VISIBLE);
            textView.setText("备注:" + item.getTag());
        }
    }
}
