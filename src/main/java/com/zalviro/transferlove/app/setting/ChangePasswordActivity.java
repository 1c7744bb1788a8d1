/*
 * Changes the login password given the old one. The three text-change handlers each call
 * updateButton, so the button can be used only when all fields are filled. changePassword then
 * checks locally that the new password was typed the same way twice, sends the old and new
 * passwords to the server, and closes the screen only on success.
 */
package com.zalviro.transferlove.app.setting;

import android.text.Editable;
import android.text.TextUtils;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.Toast;

import cn.brimetec.chat.kit.WfcBaseActivity;
import cn.brimetec.chat.kit.net.JsonCallback;
import cn.brimetec.chat.kit.net.base.StatusResult;

import com.zalviro.transferlove.R;
import com.zalviro.transferlove.app.ApiClient;

/**
 * Changes the login password with the old one.
 */
public class ChangePasswordActivity extends WfcBaseActivity {
    Button confirmButton;
    EditText oldPasswordEditText;
    EditText newPasswordEditText;
    EditText confirmPasswordEditText;
    FrameLayout flayout;

    @Override
    protected int getContentLayoutId() {
        return R.layout.activity_change_password;
    }

    @Override
    protected void initViews() {
        setTitle("修改密码");
    }

    void changePassword() {
        String newPassword = newPasswordEditText.getText().toString();
        // A mismatch stops here with a toast and no request; the comparison is exact, so "abc" and
        // "abc " do not match.
        if (!newPassword.equals(confirmPasswordEditText.getText().toString())) {
            Toast.makeText(this, "两次输入的密码不一致", Toast.LENGTH_SHORT).show();
            return;
        }
        ApiClient.getInstance().changePassword(oldPasswordEditText.getText().toString(), newPassword, new JsonCallback<StatusResult>() {
            @Override
            public void onUiSuccess(StatusResult result) {
                Toast.makeText(ChangePasswordActivity.this, "修改密码成功", Toast.LENGTH_SHORT).show();
                // Closed only on success; on failure the fields keep their text so the user can
                // try again.
                finish();
            }

            @Override
            public void onUiFailure(int code, String msg) {
                Toast.makeText(ChangePasswordActivity.this, "修改密码失败: " + msg, Toast.LENGTH_SHORT).show();
            }
        });
    }

    void oldPassword(Editable editable) {
        updateButton();
    }

    void newPassword(Editable editable) {
        updateButton();
    }

    void confirmPassword(Editable editable) {
        updateButton();
    }

    /** The button is enabled when all three fields are filled. */
    private void updateButton() {
        // TextUtils.isEmpty is true only for null or zero length, so a field holding a single
        // space counts as filled.
        confirmButton.setEnabled(!TextUtils.isEmpty(oldPasswordEditText.getText())
                && !TextUtils.isEmpty(newPasswordEditText.getText())
                && !TextUtils.isEmpty(confirmPasswordEditText.getText()));
    }
}
