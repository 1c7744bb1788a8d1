/*
 * Downloads an APK over HTTP into the app's external files directory and then hands it to the
 * system package installer. startDownload runs only when external storage is mounted: it sets the
 * static apkPath, then a worker thread streams the response into that file in 1024-byte chunks.
 * After each read the worker writes a percentage into the progress field and posts a message, and
 * handler turns these messages into progress-bar updates, the finish callback, installApk or a
 * failure toast. installApk reads apkPath, so it relies on startDownload having set it.
 */
package com.zalviro.transferlove.app.f;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.FileProvider;

import com.zalviro.transferlove.app.AppHolder;

import d.k.a.d.DownloadListener;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

//下载Apk
public class ApkDownloader {

    /**
     * Message codes that the worker thread posts to handler; the messages carry no payload, and
     * handler reads the shared progress field instead.
     */
    private static final int MSG_PROGRESS = 0x01;
    private static final int MSG_COMPLETE = 0x02;
    private static final int MSG_FAILED = 0x03;

    private Context context;
    public String url;
    /**
     * Checked after each chunk, so setting it stops the copy loop after at most one more 1024-byte
     * write.
     */
    private boolean cancelled = false;
    /**
     * Written by the worker thread and read by handler when MSG_PROGRESS arrives, so the bar shows
     * the latest value, not one stored per message.
     */
    private int progress;
    private ProgressBar progressBar;
    private TextView progressText;
    private static final String UPDATE_DIR = "/sdcard/updateAPK/";
    /**
     * Static, so it is shared by every instance; each startDownload call overwrites it before the
     * download begins.
     */
    private static String apkPath;
    private DownloadListener listener;

    public ApkDownloader(Context context, String url, DownloadListener listener, ProgressBar progressBar, TextView progressText) {
        this.context = context;
        this.url = url;
        this.listener = listener;
        this.progressBar = progressBar;
        this.progressText = progressText;
    }

    //开启新线程去下载
    public void startDownload() {
        // When storage is not mounted, no thread starts and no handler message is sent, so the
        // listener never gets onFinished.
        if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
            apkPath = AppHolder.getContext().getExternalFilesDir(null) + "/imgs/2131820601.apk";
            new Thread(new Runnable() {
                @Override
                public void run() {
                    try {
                        URL url = new URL(ApkDownloader.this.url);
                        HttpURLConnection conn = (HttpURLConnection) url.openConnection();
                        //连接
                        conn.connect();
                        //获取文件大小
                        int length = conn.getContentLength();
                        //创建输入流
                        InputStream is = conn.getInputStream();

                        // The parent directories are created before createNewFile; without them
                        // the file creation and the output stream would fail.
                        File apkFile = new File(apkPath);
                        if (!apkFile.exists()) {
                            apkFile.getParentFile().mkdirs();
                            apkFile.createNewFile();
                        }
                        FileOutputStream fos = new FileOutputStream(apkFile);

                        // Running byte total used for the percentage, for example length 2048 and
                        // one 1024-byte read gives (1024/2048)*100 = 50; the float cast keeps the
                        // integer division from giving 0.
                        int count = 0;
                        //缓存
                        byte buf[] = new byte[1024];
                        //写入到文件中
                        do {
                            int numread = is.read(buf);
                            count += numread;
                            // With no content length (-1) the bar stays at 0 until the end.
                            progress = length > 0 ? (int) (((float) count / length) * 100) : 0;
                            Log.e("jindu", progress + "");
                            //更新进度
                            handler.sendEmptyMessage(MSG_PROGRESS);
                            // read returns -1 at end of stream; the progress message for this pass
                            // has already been posted, so the bar updates before MSG_COMPLETE is
                            // handled.
                            if (numread <= 0) {
                                //下载完成
                                handler.sendEmptyMessage(MSG_COMPLETE);
                                break;
                            }
                            //写入文件
                            fos.write(buf, 0, numread);
                        } while (!cancelled);//取消时停止下载.
                        fos.close();
                        is.close();
                    } catch (Exception e) {
                        // Any failure, such as connecting, reading or creating the file, ends up
                        // here and is shown to the user as a network message.
                        handler.sendEmptyMessage(MSG_FAILED);
                        e.printStackTrace();
                    }

                }
            }).start();//线程开始
        } else {
            Log.e("tag", "saveBitmap failure : sdcard not mounted");
        }

    }

    /**
     * Created with the no-argument constructor, so it runs on the Looper of the thread that built
     * this object; that is how the worker's updates reach the UI widgets.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case MSG_PROGRESS:
                    progressBar.setProgress(progress);
                    progressText.setText(progress+"%");
                    break;
                case MSG_COMPLETE:
                    //完成跳转到手机安装页面
                    if (listener != null) listener.onFinished();
                    // onFinished is called before installApk, so the listener runs before the
                    // installer activity starts.
                    installApk();

                    break;
                case MSG_FAILED:
                    Toast.makeText(context, "网络断开，请稍候再试", Toast.LENGTH_LONG).show();
                    if (listener != null) listener.onFinished();
                    break;
            }
        }
    };

    public void installApk() {
        File file = new File(apkPath);
        if (!file.exists()) {
            return;
        }
        //适配安卓7.0
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N) {
            Intent intent = new Intent(Intent.ACTION_VIEW);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.setDataAndType(Uri.parse("file://" + file.toString()),
                    "application/vnd.android.package-archive");
            context.startActivity(intent);
        } else {
            // From Android N on, the file is shared through a FileProvider content URI, and
            // FLAG_GRANT_READ_URI_PERMISSION lets the installer read it.
            Intent intent = new Intent(Intent.ACTION_VIEW);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            System.out.print("installAPK: " + file);
            Uri contentUri = FileProvider.getUriForFile(context, "com.zalviro.transferlove.provider", file);//在AndroidManifest中的android:authorities值
            intent.setDataAndType(contentUri, "application/vnd.android.package-archive");
            context.startActivity(intent);
        }
    }
}
