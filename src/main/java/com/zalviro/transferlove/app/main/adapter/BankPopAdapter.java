package com.zalviro.transferlove.app.main.adapter;

import android.widget.ImageView;

import com.zalviro.transferlove.R;
import com.zalviro.transferlove.app.main.item.OrderInfo;

public class BankPopAdapter extends d.c.a.c.a.c_2<OrderInfo, d.c.a.c.a.e_2> {


    /**
     * Uses the same row layout as AddressPopAdapter, and also looks up an icon view in it.
     */
    public BankPopAdapter() {
        super(R.layout.popuaddress_item);
    }

    /**
     * orderTime is used as the icon URL and orderName as the row text.
     */
    @Override
    protected void j0(d.c.a.c.a.e_2 holder, OrderInfo item) {
        ImageView imageView = (ImageView) holder.b0(R.id.icon);
        d.b.a.f_2.D(A).load(item.getOrderTime()).h1(imageView);
        holder.E0(R.id.name, item.getOrderName());
    }
}
