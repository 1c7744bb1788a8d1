package com.zalviro.transferlove.app.main.item;

import android.view.View;
import android.widget.TextView;

import com.zalviro.transferlove.R;
import com.zalviro.transferlove.app.model.TixianlistResult;

import java.text.SimpleDateFormat;

import d.c.a.c.a.c_2;
import d.c.a.c.a.e_2;

/**
 * Binds each TixianlistResult to one R.layout.czjilu_item row.
 */
public class WithdrawAdapter extends c_2<TixianlistResult,
        e_2> {


    public WithdrawAdapter() {
        super(R.layout.czjilu_item);
    }

    @Override
    protected void j0(e_2 helper, TixianlistResult item) {
        TextView type=(TextView) helper.b0(R.id.type);
        type.setVisibility(View.VISIBLE);
        // Status labels: -10 failed, 1 pending, 5 under review, 10 succeeded. Any other code sets
        // no text here.
        switch (item.getStatus()){


            case -10:
                type.setText("提现失败");
                break;
            case 1:
                type.setText("待提现");
                break;
            case 5:
                type.setText("审核中");
                break;
            case 10:
                type.setText("提现成功");
                break;

        }
        // chargeMoney is a double, so it prints in Double.toString form, for example 2.0 rather
        // than 2.
        helper.E0(R.id.name, "提现手续费："+item.getChargeMoney());
        // The hyphen between day and hour is part of the pattern. A Long passed to format is read
        // as epoch milliseconds.
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd-HH:mm:ss");
        helper.E0(R.id.time, format.format(item.getCreateTime()));
        // A minus sign is prefixed as text, so an amount of 12.5 shows as -12.5.
        helper.E0(R.id.money, "-"+item.getMoney());

    }
}
