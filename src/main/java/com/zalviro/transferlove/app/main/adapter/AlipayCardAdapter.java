/*
 * Binds NoticeItem entries into card rows that show a masked card number and a fixed background
 * image. The title supplies the number and only its last four characters are shown. The background
 * is a bundled image that Glide center-crops and rounds before it is set as the row layout's
 * background.
 */
package com.zalviro.transferlove.app.main.adapter;

import android.graphics.drawable.Drawable;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.zalviro.transferlove.R;
import com.zalviro.transferlove.app.main.item.NoticeItem;

import cn.brimetec.chat.kit.ui.utils.ImageUtils;

public class AlipayCardAdapter extends com.chad.library.adapter.base.BaseQuickAdapter<NoticeItem, com.chad.library.adapter.base.BaseViewHolder> {


    public AlipayCardAdapter() {
        super(R.layout.zfb_item);

    }

    @Override
    protected void convert(com.chad.library.adapter.base.BaseViewHolder holder, NoticeItem item) {
        String numStr = item.getTitle();
        // The title must have at least four characters; "6222020200123456" shows as "****  ****
        // ****3456".
        holder.setText(R.id.nums, "****  ****  ****" + numStr.substring(numStr.length() - 4));
        RelativeLayout relativeLayout = holder.getView(R.id.rllayout);
        // The corner radius is converted from 6 dp to pixels for the current screen density, and
        // the default avatar appears while the image loads.
        com.bumptech.glide.request.RequestOptions requestOptions = new com.bumptech.glide.request.RequestOptions()
                .placeholder(R.mipmap.avatar_def)
                .transform(new CenterCrop(), new RoundedCorners(ImageUtils.dp2px(mContext, 6)));

        com.bumptech.glide.Glide.with(mContext).load(R.mipmap.zhufubaoback)
                .apply(requestOptions)
                .into(new com.bumptech.glide.request.target.CustomTarget<Drawable>() {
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
