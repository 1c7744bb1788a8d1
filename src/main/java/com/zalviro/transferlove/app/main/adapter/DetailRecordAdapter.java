package com.zalviro.transferlove.app.main.adapter;

import android.view.View;
import android.widget.TextView;

import com.zalviro.transferlove.R;
import com.zalviro.transferlove.app.model.MingxiResult;

import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * Account detail rows. They reuse the recharge record layout but hide its status label and show
 * the remark as the title.
 */
public class DetailRecordAdapter extends d.c.a.c.a.c_2<MingxiResult, d.c.a.c.a.e_2> {

    public DetailRecordAdapter() {
        super(R.layout.czjilu_item);
    }

    @Override
    protected void j0(d.c.a.c.a.e_2 holder, MingxiResult item) {
        TextView textView = (TextView) holder.b0(R.id.type);
        textView.setVisibility(View.GONE);
        holder.E0(R.id.name,item.getRemark());
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd-HH:mm:ss");
        // createTime is read as milliseconds since the epoch and shown in the device's default
        // time zone.
        Date date = new Date(item.getCreateTime());
        String time1 = sdf.format(date);
        holder.E0(R.id.time, time1);
        holder.E0(R.id.money,item.getMoney()+"");
    }
}
