/*
 * Binds recharge records into the czjilu_item layout, showing a status label, a fixed title, the
 * creation time and the amount.
 */
package com.zalviro.transferlove.app.main.adapter;

import android.view.View;
import android.widget.TextView;

import com.zalviro.transferlove.R;
import com.zalviro.transferlove.app.model.CzListResult;

import java.text.SimpleDateFormat;
import java.util.Date;

public class RechargeRecordAdapter extends com.chad.library.adapter.base.BaseQuickAdapter<CzListResult, com.chad.library.adapter.base.BaseViewHolder> {

    public RechargeRecordAdapter() {
        super(R.layout.czjilu_item);
    }


    @Override
    protected void convert(com.chad.library.adapter.base.BaseViewHolder holder, CzListResult item) {
        TextView textView = holder.getView(R.id.type);
        // The label is always shown here, although DetailRecordAdapter hides the same view in this
        // shared layout.
        textView.setVisibility(View.VISIBLE);
        // Status 1 is pending, 5 under review, 10 succeeded and -10 failed. Other values clear
        // the label, which a recycled row would otherwise keep.
        switch (item.getStatus()) {
            case 1:
                textView.setText("待充值");
                break;
            case 5:
                textView.setText("审核中");
                break;
            case 10:
                textView.setText("充值成功");
                break;
            case -10:
                textView.setText("充值失败");
                break;
            default:
                textView.setText("");
                break;
        }
        holder.setText(R.id.name, "钱包充值");
        // createTime is read as epoch milliseconds, and the pattern joins date and time with a
        // dash.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd-HH:mm:ss");
        Date date = new Date(item.getCreateTime());
        holder.setText(R.id.time, sdf.format(date));
        holder.setText(R.id.money,item.getMoney()+"");
    }
}
