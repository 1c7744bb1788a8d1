/*
 * Sends a verification code to the entered number, and on success starts a 60-second countdown on
 * the request button. login checks the number, the code and the consent checkbox, then calls
 * smsLogin; success goes through LoginActivity.onLogin, which saves the session and clears the
 * task. The latest countdown is cancelled in onDestroy.
 */
package com.zalviro.transferlove.app.login;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.brimetec.chat.kit.net.JsonCallback;
import cn.brimetec.chat.kit.net.base.StatusResult;

import com.zalviro.transferlove.R;
import com.zalviro.transferlove.app.ApiClient;
import com.zalviro.transferlove.app.f.CodeCountDownTimer;
import com.zalviro.transferlove.app.login.model.LoginResult;
import com.zalviro.transferlove.app.main.WebviewActivity;

/**
 * 验证码登录, 新手机号自动注册
 */
public class SMSLoginActivity extends AppCompatActivity {
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.leftfan)
    ImageView leftfan;
    @BindView(R.id.loginButton)
    TextView loginButton;
    @BindView(R.id.phoneNumberEditText)
    EditText phoneNumberEditText;
    @BindView(R.id.authCodeEditText)
    EditText authCodeEditText;
    @BindView(R.id.requestAuthCodeButton)
    TextView requestAuthCodeButton;
    @BindView(R.id.checked)
    ImageView checked;

    /**
     * Null until the first code is sent successfully; it holds the newest timer so onDestroy can
     * cancel it.
     */
    private CodeCountDownTimer countDownTimer;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sms_login);
        ButterKnife.bind(this);
    }

    @Override
    protected void onDestroy() {
        // Cancelling stops further ticks from touching the button of a destroyed screen; the null
        // check covers screens where no code was ever sent.
        super.onDestroy();
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
    }

    @OnClick(R.id.leftfan)
    void fanhui() {
        finish();
    }

    @OnClick(R.id.requestAuthCodeButton)
    void requestAuthCode() {
        String phoneNumber = phoneNumberEditText.getText().toString().trim();
        // Only emptiness is checked here; the server judges the number's format and reports any
        // rejection through onUiFailure.
        if (TextUtils.isEmpty(phoneNumber)) {
            Toast.makeText(this, "请输入手机号", Toast.LENGTH_SHORT).show();
            return;
        }
        ApiClient.getInstance().requestAuthCode(phoneNumber, new JsonCallback<StatusResult>() {
            @Override
            public void onUiSuccess(StatusResult result) {
                Toast.makeText(SMSLoginActivity.this, "验证码已发送", Toast.LENGTH_SHORT).show();
                // 60000 ms in total with a tick every 1000 ms gives 60 ticks; what each tick shows
                // on the button is up to CodeCountDownTimer.
                countDownTimer = new CodeCountDownTimer(requestAuthCodeButton, 60000, 1000);
                countDownTimer.start();
            }

            @Override
            public void onUiFailure(int code, String msg) {
                Toast.makeText(SMSLoginActivity.this, msg, Toast.LENGTH_SHORT).show();
            }
        });
    }

    @OnClick(R.id.loginButton)
    void login() {
        String phoneNumber = phoneNumberEditText.getText().toString().trim();
        String authCode = authCodeEditText.getText().toString().trim();
        if (TextUtils.isEmpty(phoneNumber) || TextUtils.isEmpty(authCode)) {
            Toast.makeText(this, "请输入手机号和验证码", Toast.LENGTH_SHORT).show();
            return;
        }
        // This consent state is separate from the login screen's checkbox and starts unselected
        // here.
        if (!checked.isSelected()) {
            Toast.makeText(this, "请先阅读并同意用户协议和隐私政策", Toast.LENGTH_SHORT).show();
            return;
        }
        // The button stays disabled during the request and is re-enabled only on failure.
        loginButton.setEnabled(false);
        ApiClient.getInstance().smsLogin(phoneNumber, authCode, new JsonCallback<LoginResult>() {
            @Override
            public void onUiSuccess(LoginResult result) {
                // Shares the password screen's success path: the session is saved, MainActivity
                // opens in a new task, and both login screens are removed.
                LoginActivity.onLogin(SMSLoginActivity.this, result);
            }

            @Override
            public void onUiFailure(int code, String msg) {
                loginButton.setEnabled(true);
                Toast.makeText(SMSLoginActivity.this, msg, Toast.LENGTH_SHORT).show();
            }
        });
    }

    void inputPhoneNumber(Editable editable) {
        // 登录时再校验
    }

    void inputAuthCode(Editable editable) {
        // 登录时再校验
    }

    @OnClick(R.id.checked)
    void checked() {
        checked.setSelected(!checked.isSelected());
    }

    /**
     * 切回密码登录
     */
    @OnClick(R.id.passwordLoginTextView)
    void passwordLogin() {
        // Finishing returns to the LoginActivity underneath, which opened this screen.
        finish();
    }

    @OnClick(R.id.xy)
    void agreement() {
        startActivity(new Intent(this, WebviewActivity.class).putExtra("type", 0));
    }

    @OnClick(R.id.ys)
    void privacy() {
        startActivity(new Intent(this, WebviewActivity.class).putExtra("type", 1));
    }
}
