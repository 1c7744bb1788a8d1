package com.zalviro.transferlove.app.main.adapter;

import android.widget.ImageView;

import com.zalviro.transferlove.R;
import com.zalviro.transferlove.app.main.item.UserProfile;

//银行列表
public class BankCardAdapter extends d.c.a.c.a.c_2<UserProfile, d.c.a.c.a.e_2> {

    public BankCardAdapter() {
        super(R.layout.popbanklist_item);
    }

    /**
     * Fields are used under other names here: address is the icon URL, avatar the bank name and
     * nickname the card number.
     */
    @Override
    protected void j0(d.c.a.c.a.e_2 holder, UserProfile item) {
        ImageView imageView = (ImageView) holder.b0(R.id.icon);
        d.b.a.f_2.D(A).load(item.getAddress()).h1(imageView);
        holder.E0(R.id.name, item.getAvatar());
        holder.E0(R.id.cardnum, item.getNickname());
    }
}
