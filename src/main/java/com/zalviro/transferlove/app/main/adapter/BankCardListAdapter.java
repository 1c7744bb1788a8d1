package com.zalviro.transferlove.app.main.adapter;

import android.graphics.drawable.Drawable;
import android.widget.RelativeLayout;

import com.zalviro.transferlove.R;
import com.zalviro.transferlove.app.main.item.UserProfile;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

//银行卡列表
public class BankCardListAdapter extends d.c.a.c.a.c_2<UserProfile, d.c.a.c.a.e_2> {

    public BankCardListAdapter() {
        super(R.layout.bank_item);
    }

    @Override
    protected void j0(d.c.a.c.a.e_2 holder, UserProfile item) {
        // nickname holds the card number. Only its last four characters follow the mask, as
        // "12345678" gives "****  ****  ****5678", so it needs at least four characters or
        // substring throws.
        String numStr = item.getNickname();
        holder.E0(R.id.nums,"****  ****  ****" + numStr.substring(numStr.length() - 4));
        RelativeLayout relativeLayout=(RelativeLayout) holder.b0(R.id.rllayout);

        // The image from the email field becomes the row layout's background once it is ready; the
        // other callback does nothing.
        d.b.a.f_2.D(A).load(item.getEmail()).e1(new d.b.a.x.l.e_2<Drawable>() {
            @Override
            public void c(@NonNull Drawable resource, @Nullable d.b.a.x.m.f_2<? super Drawable> transition) {
               relativeLayout.setBackground(resource);
            }

            @Override
            public void s(@Nullable Drawable placeholder) {

            }
        });
    }
}
