package com.zalviro.transferlove.app.main.adapter;

import android.graphics.drawable.Drawable;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.load.q.c.j_2;
import com.bumptech.glide.load.q.c.y;
import com.zalviro.transferlove.R;
import com.zalviro.transferlove.app.main.item.NoticeItem;

import cn.brimetec.chat.kit.utils.ui.ImageUtils;

public class AlipayCardAdapter extends d.c.a.c.a.c_2<NoticeItem, d.c.a.c.a.e_2> {


    public AlipayCardAdapter() {
        super(R.layout.zfb_item);

    }

    @Override
    protected void j0(d.c.a.c.a.e_2 holder, NoticeItem item) {
        // title holds the account number. Only its last four characters follow the mask, so it
        // needs at least four characters or substring throws.
        String numStr = item.getTitle();
        holder.E0(R.id.nums, "****  ****  ****" + numStr.substring(numStr.length() - 4));
        RelativeLayout relativeLayout = (RelativeLayout) holder.b0(R.id.rllayout);
        d.b.a.x.h_2 requestOptions = new d.b.a.x.h_2()
                .v0(R.mipmap.avatar_def)
                .O0(new j_2(), new y(ImageUtils.dpToPx(A, 6)));

        // Every row gets the same bundled zhufubaoback background; the item supplies only the
        // number.
        d.b.a.f_2.D(A).o(R.mipmap.zhufubaoback)
                .a(requestOptions)
                .e1(new d.b.a.x.l.e_2<Drawable>() {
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
