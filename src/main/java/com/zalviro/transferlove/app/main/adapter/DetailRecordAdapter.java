/*
 * Binds account detail entries into the czjilu_item layout, showing each entry's remark, its
 * creation time and its amount.
 */
package com.zalviro.transferlove.app.main.adapter;

import android.view.View;
import android.widget.TextView;

import com.zalviro.transferlove.R;
import com.zalviro.transferlove.app.model.MingxiResult;

import java.text.SimpleDateFormat;
import java.util.Date;

public class DetailRecordAdapter extends com.chad.library.adapter.base.BaseQuickAdapter<MingxiResult, com.chad.library.adapter.base.BaseViewHolder> {

    public DetailRecordAdapter() {
        super(R.layout.czjilu_item);
    }

    @Override
    protected void convert(com.chad.library.adapter.base.BaseViewHolder holder, MingxiResult item) {
        TextView textView = holder.getView(R.id.type);
        // The type label is hidden because this layout is shared with RechargeRecordAdapter, which
        // uses that label for a status.
        textView.setVisibility(View.GONE);
        holder.setText(R.id.name,item.getRemark());
        // createTime is read as epoch milliseconds, and the pattern joins date and time with a
        // dash.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd-HH:mm:ss");
        Date date = new Date(item.getCreateTime());
        holder.setText(R.id.time, sdf.format(date));
        holder.setText(R.id.money,item.getMoney()+"");
    }
}
