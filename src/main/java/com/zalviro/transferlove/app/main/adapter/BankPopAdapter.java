/*
 * Binds OrderInfo entries into popup rows that reuse the address popup layout: Glide loads
 * getOrderTime into the icon view and getOrderName is shown as the name.
 */
package com.zalviro.transferlove.app.main.adapter;

import android.widget.ImageView;

import com.zalviro.transferlove.R;
import com.zalviro.transferlove.app.main.item.OrderInfo;

public class BankPopAdapter extends com.chad.library.adapter.base.BaseQuickAdapter<OrderInfo, com.chad.library.adapter.base.BaseViewHolder> {


    public BankPopAdapter() {
        super(R.layout.popuaddress_item);
    }

    @Override
    protected void convert(com.chad.library.adapter.base.BaseViewHolder holder, OrderInfo item) {
        ImageView imageView = holder.getView(R.id.icon);
        com.bumptech.glide.Glide.with(mContext).load(item.getOrderTime()).into(imageView);
        holder.setText(R.id.name, item.getOrderName());
    }
}
