package com.zalviro.transferlove.app.main;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.brimetec.chat.kit.GlideApp;
import cn.wildfirechat.remote.ChatManager;

import com.zalviro.transferlove.R;
import com.zalviro.transferlove.app.f.AppUtils;

import d.b.a.x.l.f_2;
import d.f.a.j_2;

public class TransferActivity extends AppCompatActivity {
    @BindView(R.id.imgs)
    ImageView imgs;
    @BindView(R.id.llsk)
    LinearLayout llsk;
    @BindView(R.id.fanhui)
    ImageView fanhui;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.textright)
    TextView textright;
    @BindView(R.id.rl)
    RelativeLayout rl;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    private String qrContent;
    private String portraitUrl = "";

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_transfer);
        // Binding must happen after setContentView, since it looks the views up in that layout.
        ButterKnife.bind(this);
        j_2.w2(this).l2(toolbar).G0();
        rl.setVisibility(View.VISIBLE);
        qrContent = "wildfirechat://transfer/" + ChatManager.a().Y2();
        portraitUrl = ChatManager.a().a3(ChatManager.a().Y2(), false).portrait;
        // 以头像为图标生成二维码
        GlideApp.with(this)
                .w()
                .load(portraitUrl)
                .v0(R.mipmap.ic_launcher)
                .e1(new f_2<ImageView, Bitmap>(imgs) {
                    @Override
                    protected void k(@Nullable Drawable placeholder) {
                    }

                    @Override
                    public void m(@Nullable Drawable errorDrawable) {
                        // Only a bitmap-backed drawable can serve as the centre image. Any other
                        // kind of error drawable leaves imgs unchanged.
                        if (errorDrawable instanceof BitmapDrawable) {
                            Bitmap bitmap = ((BitmapDrawable) errorDrawable).getBitmap();
                            // The code is generated at 230 dp passed through AppUtils.dpToPx, with
                            // the same content and size as the success path below.
                            Bitmap qrBitmap = com.king.zxing.u.a_2.i(qrContent, AppUtils.dpToPx(TransferActivity.this, 230f), bitmap);
                            imgs.setImageBitmap(qrBitmap);
                        }

                    }

                    @Override
                    public void c(@NonNull Bitmap resource, @Nullable d.b.a.x.m.f_2 transition) {
                        // The loaded bitmap becomes the centre image, so the QR code is only set
                        // once loading finishes.
                        Bitmap qrBitmap = com.king.zxing.u.a_2.i(qrContent, AppUtils.dpToPx(TransferActivity.this, 230f), resource);
                        imgs.setImageBitmap(qrBitmap);
                    }
                });
    }

    @OnClick({R.id.fanhui, R.id.llsk})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.fanhui:
               finish();
                break;
            case R.id.llsk:
                startActivity(new Intent(this, SkJiluActivity.class));
                break;
        }

    }
}
