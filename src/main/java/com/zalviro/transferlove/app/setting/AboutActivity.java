/*
 * Shows the app name with the build's version name, the config's feature introduction in a dialog,
 * and the agreement and privacy pages. intro asks the server for the config on every tap instead
 * of keeping a copy. agreement and privacy both open WebviewActivity and differ only in the type
 * extra, 0 or 1.
 */
package com.zalviro.transferlove.app.setting;

import android.content.Intent;
import android.widget.TextView;
import android.widget.Toast;

import com.afollestad.materialdialogs.MaterialDialog;

import app.build.BuildConfig;
import cn.brimetec.chat.kit.WfcBaseActivity;
import cn.brimetec.chat.kit.net.JsonCallback;

import com.zalviro.transferlove.R;
import com.zalviro.transferlove.app.ApiClient;
import com.zalviro.transferlove.app.main.WebviewActivity;
import com.zalviro.transferlove.app.model.PeizhiResylt;

public class AboutActivity extends WfcBaseActivity {
    TextView infoTextView;

    @Override
    protected int getContentLayoutId() {
        return R.layout.activity_about;
    }

    @Override
    protected void initViews() {
        setTitle("关于");
        infoTextView.setText(getString(R.string.app_name) + " " + BuildConfig.VERSION_NAME);
    }

    /** Shows the config's aboutContent. */
    void intro() {
        ApiClient.getInstance().getConfig(new JsonCallback<PeizhiResylt>() {
            @Override
            public void onUiSuccess(PeizhiResylt config) {
                // A null aboutContent is shown as an empty dialog body rather than being passed to
                // content().
                new MaterialDialog.Builder(AboutActivity.this)
                        .title("功能介绍")
                        .content(config.getAboutContent() == null ? "" : config.getAboutContent())
                        .positiveText("确定")
                        .show();
            }

            @Override
            public void onUiFailure(int code, String msg) {
                // On failure no dialog opens; only the server's message is shown as a short toast.
                Toast.makeText(AboutActivity.this, msg, Toast.LENGTH_SHORT).show();
            }
        });
    }

    void agreement() {
        startActivity(new Intent(this, WebviewActivity.class).putExtra("type", 0));
    }

    void privacy() {
        startActivity(new Intent(this, WebviewActivity.class).putExtra("type", 1));
    }
}
