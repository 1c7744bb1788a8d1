/*
 * Lets the user approve or refuse a PC sign-in for the session token scanned by DiscoveryFragment.
 * initViews reads the token, keeps the confirm button disabled and asks the server for the
 * session; only a successful reply names the device and enables the button. confirmPCLogin and
 * cancelPCLogin send the same token. The confirm path closes the screen only on success, while the
 * cancel path closes it at once.
 */
package com.zalviro.transferlove.app.main;

import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import cn.brimetec.chat.kit.WfcBaseActivity;
import cn.brimetec.chat.kit.net.JsonCallback;

import com.zalviro.transferlove.R;
import com.zalviro.transferlove.app.ApiClient;
import com.zalviro.transferlove.app.login.model.PCSession;

/**
 * Confirms or cancels a PC login whose code was scanned. Extra `token`: the PC session's token.
 */
public class PCLoginActivity extends WfcBaseActivity {
    Button confirmButton;
    TextView descTextView;

    private String token;

    @Override
    protected int getContentLayoutId() {
        return R.layout.activity_pc_login;
    }

    @Override
    protected void initViews() {
        setTitle("电脑端登录");
        token = getIntent().getStringExtra("token");
        // The button stays disabled if the session lookup fails, so confirming needs a session
        // that the server returned.
        confirmButton.setEnabled(false);
        // Marks the session scanned and tells which device asks to sign in.
        ApiClient.getInstance().getPCSession(token, new JsonCallback<PCSession>() {
            @Override
            public void onUiSuccess(PCSession session) {
                descTextView.setText("允许 " + session.getDevice_name() + " 登录");
                confirmButton.setEnabled(true);
            }

            @Override
            public void onUiFailure(int code, String msg) {
                // The server's message replaces the description, and the confirm button stays off.
                descTextView.setText(msg);
            }
        });
    }

    void confirmPCLogin() {
        ApiClient.getInstance().confirmPCLogin(token, new JsonCallback<PCSession>() {
            @Override
            public void onUiSuccess(PCSession session) {
                Toast.makeText(PCLoginActivity.this, "登录成功", Toast.LENGTH_SHORT).show();
                finish();
            }

            @Override
            public void onUiFailure(int code, String msg) {
                // On failure the screen stays open, so the user can tap confirm again.
                Toast.makeText(PCLoginActivity.this, msg, Toast.LENGTH_SHORT).show();
            }
        });
    }

    void cancelPCLogin() {
        ApiClient.getInstance().cancelPCLogin(token, new JsonCallback<PCSession>() {
            @Override
            public void onUiFailure(int code, String msg) {
                Toast.makeText(PCLoginActivity.this, msg, Toast.LENGTH_SHORT).show();
            }
        });
        // Runs right away, before the cancel reply arrives; a failure is reported only by a toast.
        finish();
    }
}
