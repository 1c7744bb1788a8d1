/*
 * Resets the login password using an SMS code sent to the mobile number in the current user's
 * profile. requestAuthCode starts a countdown on the code button and asks the server to send the
 * code. resetPassword checks that the two new passwords match and then sends the mobile, code and
 * password together. The text handlers keep the confirm button enabled only while all three fields
 * have text, and the timer is cancelled when the screen is destroyed.
 */
package com.zalviro.transferlove.app.setting;

import android.text.Editable;
import android.text.TextUtils;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import cn.brimetec.chat.kit.WfcBaseActivity;
import cn.brimetec.chat.kit.net.JsonCallback;
import cn.brimetec.chat.kit.net.base.StatusResult;
import cn.wildfirechat.remote.ChatManager;

import com.zalviro.transferlove.R;
import com.zalviro.transferlove.app.ApiClient;
import com.zalviro.transferlove.app.f.CodeCountDownTimer;

/**
 * Resets the login password with an SMS code sent to my mobile.
 */
public class ResetPasswordActivity extends WfcBaseActivity {
    Button confirmButton;
    LinearLayout llphone;
    TextView phonenum;
    EditText authCodeEditText;
    EditText newPasswordEditText;
    EditText confirmPasswordEditText;
    TextView requestAuthCodeButton;
    FrameLayout authCodeFrameLayout;

    private String mobile;
    private CodeCountDownTimer codeTimer;

    @Override
    protected int getContentLayoutId() {
        return R.layout.activity_reset_password;
    }

    @Override
    protected void initViews() {
        setTitle("重置密码");
        // Read once when the screen opens; both requests use this number, and it is also shown in
        // phonenum.
        mobile = ChatManager.Instance().getUserInfo(ChatManager.Instance().getUserId(), false).mobile;
        phonenum.setText(mobile);
        // 60000 ms in total with a 1000 ms tick: a 60-second countdown that updates once per
        // second on the code button.
        codeTimer = new CodeCountDownTimer(requestAuthCodeButton, 60000, 1000);
    }

    void requestAuthCode() {
        // Started before the request goes out, so the countdown begins on the tap itself rather
        // than on the server's reply.
        codeTimer.start();
        ApiClient.getInstance().requestAuthCode(mobile, new JsonCallback<StatusResult>() {
            @Override
            public void onUiSuccess(StatusResult result) {
                Toast.makeText(ResetPasswordActivity.this, "验证码已发送", Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onUiFailure(int code, String msg) {
                // cancel stops the ticks, and onFinish is then called directly so the timer's
                // finish handling runs at once instead of after the 60 seconds.
                codeTimer.cancel();
                codeTimer.onFinish();
                Toast.makeText(ResetPasswordActivity.this, msg, Toast.LENGTH_SHORT).show();
            }
        });
    }

    void resetPassword() {
        String newPassword = newPasswordEditText.getText().toString();
        // A mismatch stops here with a toast, and no request is sent.
        if (!newPassword.equals(confirmPasswordEditText.getText().toString())) {
            Toast.makeText(this, "两次输入的密码不一致", Toast.LENGTH_SHORT).show();
            return;
        }
        ApiClient.getInstance().resetPassword(mobile, authCodeEditText.getText().toString(), newPassword, new JsonCallback<StatusResult>() {
            @Override
            public void onUiSuccess(StatusResult result) {
                Toast.makeText(ResetPasswordActivity.this, "重置密码成功", Toast.LENGTH_SHORT).show();
                // Closed only on success; after a failure the entered code and passwords stay for
                // another try.
                finish();
            }

            @Override
            public void onUiFailure(int code, String msg) {
                Toast.makeText(ResetPasswordActivity.this, "重置密码失败: " + msg, Toast.LENGTH_SHORT).show();
            }
        });
    }

    void authCode(Editable editable) {
        updateButton();
    }

    void newPassword(Editable editable) {
        updateButton();
    }

    void confirmPassword(Editable editable) {
        updateButton();
    }

    /** The button is enabled when the code and both passwords are filled. */
    private void updateButton() {
        // The mobile number is not checked here; only the code field and the two password fields
        // are.
        confirmButton.setEnabled(!TextUtils.isEmpty(authCodeEditText.getText())
                && !TextUtils.isEmpty(newPasswordEditText.getText())
                && !TextUtils.isEmpty(confirmPasswordEditText.getText()));
    }

    @Override
    protected void onDestroy() {
        // Cancelled before super.onDestroy so that no tick reaches the button after the screen is
        // gone.
        codeTimer.cancel();
        super.onDestroy();
    }
}
