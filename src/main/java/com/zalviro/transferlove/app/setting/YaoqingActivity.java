/*
 * Shows an invite screen built around ApiClient.inviteUrl: the URL as text and as a QR code with
 * the launcher icon as its centre logo. The copy button puts the shown URL on the clipboard. The
 * invite button first checks storage access. On API 30+ with non-emulated storage it opens the
 * all-files settings screen and continues in onActivityResult; below API 30 it asks for runtime
 * permissions and continues in onRequestPermissionsResult. Once access is settled, a background
 * thread renders an off-screen share layout (a second QR code plus the URL) to a bitmap. It saves
 * that bitmap as a JPEG and adds it to the gallery, and a main-thread Handler then shows a toast.
 */
package com.zalviro.transferlove.app.setting;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.provider.MediaStore;
import android.provider.Settings;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;

import cn.brimetec.chat.kit.GlideApp;
import cn.brimetec.chat.kit.util.ViewCaptureHelper;

import com.king.zxing.util.CodeUtils;
import com.zalviro.transferlove.R;
import com.zalviro.transferlove.app.ApiClient;
import com.zalviro.transferlove.app.f.AppUtils;

import com.bumptech.glide.request.target.CustomViewTarget;
import com.gyf.immersionbar.ImmersionBar;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

public class YaoqingActivity extends AppCompatActivity {

    private ImageView qrImage,backButton,downloadImage;
    private TextView copyButton,inviteButton,addressText,downloadAddressText;
    private LinearLayout shareLayout;
    private Toolbar toolbar;

    /**
     * Holds the file written by the latest saveBitmap call; it is assigned on the background save
     * thread.
     */
    private File savedFile;

    /**
     * Passed to requestPermissions; the answer comes back in onRequestPermissionsResult.
     */
    private static int storagePermissionRequestCode = 2;
    /**
     * The order matters: onRequestPermissionsResult reads grantResults[1], which is
     * WRITE_EXTERNAL_STORAGE.
     */
    private static String[] storagePermissions = new String[]{Manifest.permission.READ_EXTERNAL_STORAGE,Manifest.permission.WRITE_EXTERNAL_STORAGE};

    private void requestStoragePermission() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            // On API 30+, emulated storage saves straight away with no prompt; otherwise the
            // system all-files-access screen opens under request code 1024, which onActivityResult
            // matches.
            if (!Environment.isExternalStorageEmulated()) {
                Intent intent = new Intent(Settings.ACTION_MANAGE_ALL_FILES_ACCESS_PERMISSION);
                intent.setData(Uri.parse("package:" + getPackageName()));
                startActivityForResult(intent, 1024);
            } else {
                saveShareImageInBackground();
            }
        } else {
            // Below API 30, only WRITE is checked; if it is already granted, saving starts without
            // asking.
            if (ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                androidx.core.app.ActivityCompat.requestPermissions(this, storagePermissions, storagePermissionRequestCode);
            } else {
                saveShareImageInBackground();
            }
        }
    }

    private void initViews() {
        toolbar = findViewById(R.id.toolbar);
        backButton = findViewById(R.id.fanhui);

        // ImmersionBar's titleBar pads the toolbar so it sits below the status bar.
        ImmersionBar.with(this)
            .titleBar(toolbar)
            .init();
        setTitle("邀请好友");

        qrImage = findViewById(R.id.imgs);
        addressText = findViewById(R.id.dizhi);
        inviteButton = findViewById(R.id.yaoqing);
        copyButton = findViewById(R.id.fuzhi);

        // The copy button reads this TextView's text, so whatever is shown here is what gets
        // copied.
        addressText.setText(ApiClient.inviteUrl);

        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        // Load the launcher icon and use it as the logo in the middle of the QR code
        GlideApp.with(this).asBitmap().load(R.mipmap.ic_launcher)
                .into(new CustomViewTarget<ImageView, Bitmap>(qrImage) {
                    @Override
                    public void onLoadFailed(@Nullable Drawable errorDrawable) {
                        // With no error drawable, or one that is not a BitmapDrawable, no QR code
                        // is drawn and the image stays empty.
                        if (errorDrawable instanceof BitmapDrawable) {
                            Bitmap logo = ((BitmapDrawable) errorDrawable).getBitmap();
                            // The QR side length is 150dp in pixels, for example 450 px at density
                            // 3.0.
                            Bitmap bitmap = CodeUtils.createQRCode(ApiClient.inviteUrl, dpToPx(150), logo);
                            qrImage.setImageBitmap(bitmap);

                        }
                    }

                    @Override
                    public void onResourceReady(@NonNull Bitmap resource, @Nullable com.bumptech.glide.request.transition.Transition transition) {
                        Bitmap bitmap = CodeUtils.createQRCode(ApiClient.inviteUrl, dpToPx(150), resource);
                        qrImage.setImageBitmap(bitmap);
                    }

                    // Left empty, so the QR bitmap set above stays in place when Glide clears its
                    // request.
                    @Override
                    protected void onResourceCleared(@Nullable Drawable placeholder) {
                    }
                });


        inviteButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Starts the access check; the share image is only saved once that check passes.
                requestStoragePermission();
            }
        });

        copyButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AppUtils.copyToClipboard(addressText.getText().toString(),YaoqingActivity.this);
            }
        });
        // The share view is built at creation time so its QR code can load before any capture.
        setupShareView();
    }

    private Bitmap captureShareLayout() {
        // Renders whatever the off-screen layout holds at that moment; if its QR load has not
        // finished, the image area is captured empty.
        return new ViewCaptureHelper().createBitmap(shareLayout);
    }

    private void setupShareView() {
        DisplayMetrics metrics = new DisplayMetrics();
        // Screen size in pixels, used as the layout bounds for the detached share view.
        getWindowManager().getDefaultDisplay().getMetrics(metrics);
        int widthPixels = metrics.widthPixels;
        int heightPixels = metrics.heightPixels;

        // Off-screen view, laid out at screen size so it can be rendered into a bitmap
        View shareView = LayoutInflater.from(this).inflate(R.layout.yaoqimg_img, null, false);
        ViewCaptureHelper.layoutView(shareView, widthPixels, heightPixels);

        // These lookups go through the inflated view, not the activity, because the share layout
        // is never part of the content view.
        shareLayout = shareView.findViewById(R.id.linear);
        downloadImage = shareView.findViewById(R.id.dwimg);
        downloadAddressText = shareView.findViewById(R.id.dwaddress);

        downloadAddressText.setText(ApiClient.inviteUrl);

        // Same logo-centred QR code as in initViews, drawn into the off-screen image that gets
        // captured.
        GlideApp.with(this)
            .asBitmap()
            .load(R.mipmap.ic_launcher)
            .into(new CustomViewTarget<ImageView, Bitmap>(downloadImage) {
                @Override
                public void onLoadFailed(@Nullable Drawable errorDrawable) {
                    if (errorDrawable instanceof BitmapDrawable) {
                        Bitmap logo = ((BitmapDrawable) errorDrawable).getBitmap();
                        Bitmap bitmap = CodeUtils.createQRCode(ApiClient.inviteUrl, dpToPx(150), logo);
                        downloadImage.setImageBitmap(bitmap);
                    }
                }

                @Override
                public void onResourceReady(@NonNull Bitmap resource, @Nullable com.bumptech.glide.request.transition.Transition transition) {
                    Bitmap bitmap = CodeUtils.createQRCode(ApiClient.inviteUrl, dpToPx(150), resource);
                    downloadImage.setImageBitmap(bitmap);
                }

                @Override
                protected void onResourceCleared(@Nullable Drawable placeholder) {}
            });
    }

    private void saveShareImageInBackground() {
        // Capture, compression and file I/O run off the main thread; the toast must be posted back
        // through saveHandler.
        new Thread() {
            @Override
            public void run() {
                try {
                    // saveBitmap logs its own failures and returns normally, so message 0 is sent
                    // whenever it returns; only exceptions thrown past it skip the message.
                    saveBitmap(captureShareLayout());
                    Message message = new Message();
                    message.what = 0;
                    saveHandler.sendMessage(message);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }.start();
    }

    /**
     * The no-argument Handler binds to the looper of the thread creating the activity, which is
     * the main thread, so the Toast runs there.
     */
    Handler saveHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            if (msg.what == 0) {
                Toast.makeText(YaoqingActivity.this, "保存成功", Toast.LENGTH_SHORT).show();
            }
        }
    };
    public int dpToPx(float dp) {
        final float scale = getResources().getDisplayMetrics().density;
        // Adding 0.5 before truncating rounds to the nearest pixel: 150dp at density 2.75 gives
        // 412.5 + 0.5, which is 413.
        return (int) (dp * scale + 0.5f);
    }

    public void saveBitmap(Bitmap bitmap) {
        if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
            // Seconds since the epoch; two saves in the same second reuse one name, and the
            // existing file is overwritten.
            long timeStamp = System.currentTimeMillis()/1000;
            final String filePath = getApplicationContext().getExternalFilesDir(null) + "/imgs/" + timeStamp + ".jpg";
            try {
                savedFile = new File(filePath);
                if (!savedFile.exists()) {
                    // On the first save this creates the imgs folder under the app's external
                    // files directory.
                    savedFile.getParentFile().mkdirs();
                    savedFile.createNewFile();
                }
                FileOutputStream stream = new FileOutputStream(savedFile);
                // JPEG at quality 100; any transparency in the captured bitmap is lost.
                bitmap.compress(Bitmap.CompressFormat.JPEG, 100, stream);
                stream.flush();
                stream.close();
                // Also adds the image to the shared gallery via MediaStore, titled with the same
                // timestamp name.
                MediaStore.Images.Media.insertImage(getContentResolver(), savedFile.getAbsolutePath(), timeStamp + ".jpg", null);
            } catch (IOException e) {
                Log.e("tag", "saveBitmap: " + e.getMessage());
                // Returning here skips the success log below, leaving only the error entry.
                return;
            }
            Log.i("tag", "saveBitmap success: " + savedFile.getAbsolutePath());
        } else {
            Log.e("tag", "saveBitmap failure : sdcard not mounted");
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only an OK result from the request-1024 settings screen is handled; a cancel does
        // nothing.
        if (resultCode == RESULT_OK && requestCode == 1024) {
            // Saves if storage still reports non-emulated; otherwise it shows the toast asking the
            // user to grant access in settings.
            if (!Environment.isExternalStorageEmulated()) {
                saveShareImageInBackground();
            } else {
                Toast.makeText(this, "该功能需要获取读写权限后才能正常使用，快去手机设置中添加权限吧", Toast.LENGTH_SHORT).show();
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before initViews, whose findViewById calls look in it.
        setContentView(R.layout.activity_yaoqing);
        initViews();
    }
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // requestCode is not checked, so any permission result here is read as the storage
        // request; index 1 is the WRITE entry by storagePermissions order.
        if (grantResults.length > 0 && grantResults[1] == PackageManager.PERMISSION_GRANTED) {
            saveShareImageInBackground();
        } else {
            Toast.makeText(this, "该功能需要获取读写权限后才能正常使用，快去手机设置中添加权限吧", Toast.LENGTH_SHORT).show();
        }
    }
}
