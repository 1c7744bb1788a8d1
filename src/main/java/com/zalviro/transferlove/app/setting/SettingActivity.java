/*
 * Settings screen that shows the app version and turns its rows into navigation: deregistering the
 * account, logging out, opening battery optimization settings, an about screen and two web pages.
 * Deregistration asks for confirmation and calls the backend. Only a successful answer leads on to
 * exit(), the same path logout uses. exit() is where the session ends: it removes the stored auth
 * token and user id, disconnects the chat SDK, and restarts the app at the login screen with the
 * old task cleared.
 */
package com.zalviro.transferlove.app.setting;

import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.provider.Settings;
import android.view.View;
import android.widget.Toast;

import androidx.annotation.NonNull;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;

import app.build.BuildConfig;
import cn.brimetec.chat.kit.WfcBaseActivity;
import cn.brimetec.chat.kit.net.JsonCallback;
import cn.brimetec.chat.kit.net.base.StatusResult;
import cn.brimetec.chat.kit.widget.OptionItemView;
import cn.wildfirechat.remote.ChatManager;

import com.zalviro.transferlove.R;
import com.zalviro.transferlove.app.ApiClient;
import com.zalviro.transferlove.app.login.LoginActivity;
import com.zalviro.transferlove.app.main.WebviewActivity;

public class SettingActivity extends WfcBaseActivity {
    OptionItemView diagnoseOptionItemView;
    OptionItemView banben;

    @Override
    protected int getContentLayoutId() {
        return R.layout.activity_setting;
    }

    @Override
    protected void initViews() {
        setTitle("设置");
        // The version shown is the build's VERSION_NAME, fixed when the app is built.
        banben.setDesc(BuildConfig.VERSION_NAME);
        // No code in the tree for diagnosis, privacy settings or log upload: their rows are hidden.
        diagnoseOptionItemView.setVisibility(View.GONE);
        findViewById(R.id.privacySettingOptionItemView).setVisibility(View.GONE);
        findViewById(R.id.uploadLogOptionItemView).setVisibility(View.GONE);
    }

    void diagnose() {
    }


    /** Deregisters the account on the backend after a confirmation, then logs out. */
    void zhuxiao() {
        // Nothing is sent unless the positive button is pressed; no handler is attached to the
        // negative button.
        new MaterialDialog.Builder(this)
                .content("注销后账号将被删除且无法恢复，确定注销吗？")
                .positiveText("注销")
                .negativeText("取消")
                .onPositive(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                        ApiClient.getInstance().deregister(new JsonCallback<StatusResult>() {
                            @Override
                            public void onUiSuccess(StatusResult result) {
                                Toast.makeText(SettingActivity.this, "账号已注销", Toast.LENGTH_SHORT).show();
                                exit();
                            }

                            @Override
                            public void onUiFailure(int code, String msg) {
                                // On failure the account and the session stay as they are, and the
                                // server's message is shown unchanged.
                                Toast.makeText(SettingActivity.this, msg, Toast.LENGTH_SHORT).show();
                            }
                        });
                    }
                })
                .show();
    }

    /** Clears the saved session, disconnects the chat SDK and opens the login screen on a fresh task. */
    void exit() {
        // The chat room list test clears this same store, and the server then refuses requests as
        // from an ended session.
        getSharedPreferences("WFC_OK_HTTP_COOKIES", Context.MODE_PRIVATE).edit().remove("authToken").apply();
        getSharedPreferences("config", Context.MODE_PRIVATE).edit().remove("userId").apply();
        ChatManager.Instance().disconnect(true, true);
        Intent intent = new Intent(this, LoginActivity.class);
        // NEW_TASK combined with CLEAR_TASK drops every activity of the old task, so Back from the
        // login screen cannot return to settings or to any screen behind it.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(intent);
        finish();
    }

    void privacySetting() {
    }

    void uploadLog() {
    }

    void batteryOptimize() {
        // This intent action exists only from API 23 (M); on older devices the call does nothing.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            startActivity(new Intent(Settings.ACTION_IGNORE_BATTERY_OPTIMIZATION_SETTINGS));
        }
    }

    void about() {
        startActivity(new Intent(this, AboutActivity.class));
    }

    void agreement() {
        // The type extra picks which page WebviewActivity shows: 0 here, 1 for privacy below.
        startActivity(new Intent(this, WebviewActivity.class).putExtra("type", 0));
    }

    void privacy() {
        startActivity(new Intent(this, WebviewActivity.class).putExtra("type", 1));
    }
}
