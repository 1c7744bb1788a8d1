/*
 * Binds each TixianlistResult to a row built from the czjilu_item layout through the
 * BaseQuickAdapter base class, which calls convert once per row with that row's view holder.
 */
package com.zalviro.transferlove.app.main.item;

import android.view.View;
import android.widget.TextView;

import com.zalviro.transferlove.R;
import com.zalviro.transferlove.app.model.TixianlistResult;

import java.text.SimpleDateFormat;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

public class WithdrawAdapter extends BaseQuickAdapter<TixianlistResult,
        BaseViewHolder> {


    public WithdrawAdapter() {
        super(R.layout.czjilu_item);
    }

    @Override
    protected void convert(BaseViewHolder helper, TixianlistResult item) {
        TextView type=helper.getView(R.id.type);
        type.setVisibility(View.VISIBLE);
        // Maps the four known status codes to fixed labels; for any other code no text is set
        // here.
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
        helper.setText(R.id.name, "提现手续费："+item.getChargeMoney());
        // SimpleDateFormat.format accepts the long createTime as epoch milliseconds and renders it
        // with a hyphen between the date and the time.
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd-HH:mm:ss");
        helper.setText(R.id.time, format.format(item.getCreateTime()));
        // Concatenation prints the double the way Java does, so a money of 50 becomes "-50.0".
        helper.setText(R.id.money, "-"+item.getMoney());

    }
}
