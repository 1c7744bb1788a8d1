/*
 * Binds bank card entries held in UserProfile objects into card rows. Each row shows only the last
 * four characters of getNickname after a masked prefix, and has a background image that Glide
 * loads from getEmail.
 */
package com.zalviro.transferlove.app.main.adapter;

import android.graphics.drawable.Drawable;
import android.widget.RelativeLayout;

import com.zalviro.transferlove.R;
import com.zalviro.transferlove.app.main.item.UserProfile;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

//银行卡列表
public class BankCardListAdapter extends com.chad.library.adapter.base.BaseQuickAdapter<UserProfile, com.chad.library.adapter.base.BaseViewHolder> {

    public BankCardListAdapter() {
        super(R.layout.bank_item);
    }

    @Override
    protected void convert(com.chad.library.adapter.base.BaseViewHolder holder, UserProfile item) {
        String numStr = item.getNickname();
        // getNickname must have at least four characters; "6222020200123456" shows as "****  ****
        // ****3456".
        holder.setText(R.id.nums,"****  ****  ****" + numStr.substring(numStr.length() - 4));
        RelativeLayout relativeLayout=holder.getView(R.id.rllayout);

        // The drawable goes through a CustomTarget because it becomes the layout's background; the
        // cleared callback leaves the last background in place.
        com.bumptech.glide.Glide.with(mContext).load(item.getEmail()).into(new com.bumptech.glide.request.target.CustomTarget<Drawable>() {
            @Override
            public void onResourceReady(@NonNull Drawable resource, @Nullable com.bumptech.glide.request.transition.Transition<? super Drawable> transition) {
               relativeLayout.setBackground(resource);
            }

            @Override
            public void onLoadCleared(@Nullable Drawable placeholder) {

            }
        });
    }
}
