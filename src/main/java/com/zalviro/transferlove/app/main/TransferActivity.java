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

import com.bumptech.glide.request.target.CustomViewTarget;
import com.gyf.immersionbar.ImmersionBar;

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
        ButterKnife.bind(this);
        // Pads the toolbar for the status bar; toolbar must already be bound, which is why this
        // comes after ButterKnife.bind.
        ImmersionBar.with(this).titleBar(toolbar).init();
        rl.setVisibility(View.VISIBLE);
        // The QR payload is the fixed prefix followed by the current user id.
        qrContent = "wildfirechat://transfer/" + ChatManager.Instance().getUserId();
        portraitUrl = ChatManager.Instance().getUserInfo(ChatManager.Instance().getUserId(), false).portrait;
        // 以头像为图标生成二维码
        GlideApp.with(this)
                .asBitmap()
                .load(portraitUrl)
                .placeholder(R.mipmap.ic_launcher)
                .into(new CustomViewTarget<ImageView, Bitmap>(imgs) {
                    @Override
                    protected void onResourceCleared(@Nullable Drawable placeholder) {
                    }

                    @Override
                    public void onLoadFailed(@Nullable Drawable errorDrawable) {
                        // On failure a QR is drawn only when the drawable handed over is a
                        // BitmapDrawable; otherwise imgs keeps what it already shows.
                        if (errorDrawable instanceof BitmapDrawable) {
                            Bitmap bitmap = ((BitmapDrawable) errorDrawable).getBitmap();
                            // The QR is 230dp square, converted to pixels for this screen's
                            // density.
                            Bitmap qrBitmap = com.king.zxing.util.CodeUtils.createQRCode(qrContent, AppUtils.dpToPx(TransferActivity.this, 230f), bitmap);
                            imgs.setImageBitmap(qrBitmap);
                        }

                    }

                    @Override
                    public void onResourceReady(@NonNull Bitmap resource, @Nullable com.bumptech.glide.request.transition.Transition transition) {
                        // The portrait bitmap is used only as the logo; the QR bitmap replaces it
                        // on imgs.
                        Bitmap qrBitmap = com.king.zxing.util.CodeUtils.createQRCode(qrContent, AppUtils.dpToPx(TransferActivity.this, 230f), resource);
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
