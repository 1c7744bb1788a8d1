/*
 * Binds bank entries held in UserProfile objects into popup rows: Glide loads getAddress into the
 * icon view, getAvatar is shown as the name and getNickname as the card number.
 */
package com.zalviro.transferlove.app.main.adapter;

import android.widget.ImageView;

import com.zalviro.transferlove.R;
import com.zalviro.transferlove.app.main.item.UserProfile;

//银行列表
public class BankCardAdapter extends com.chad.library.adapter.base.BaseQuickAdapter<UserProfile, com.chad.library.adapter.base.BaseViewHolder> {

    public BankCardAdapter() {
        super(R.layout.popbanklist_item);
    }

    @Override
    protected void convert(com.chad.library.adapter.base.BaseViewHolder holder, UserProfile item) {
        ImageView imageView = holder.getView(R.id.icon);
        com.bumptech.glide.Glide.with(mContext).load(item.getAddress()).into(imageView);
        holder.setText(R.id.name, item.getAvatar());
        holder.setText(R.id.cardnum, item.getNickname());
    }
}
