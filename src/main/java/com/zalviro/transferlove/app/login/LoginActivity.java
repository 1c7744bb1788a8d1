/*
 * Acts as the entry screen: if a token is stored, it jumps straight to MainActivity. Otherwise it
 * shows the login form and, until the "agreed" flag is stored, a non-cancelable agreement dialog.
 * login checks the fields and the consent checkbox and disables the button during the request.
 * onLogin, which SMSLoginActivity also uses, saves the session and restarts the task on
 * MainActivity.
 */
package com.zalviro.transferlove.app.login;

import android.content.Context;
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

import com.zalviro.transferlove.R;
import com.zalviro.transferlove.app.ApiClient;
import com.zalviro.transferlove.app.AppHolder;
import com.zalviro.transferlove.app.login.model.LoginResult;
import com.zalviro.transferlove.app.main.MainActivity;
import com.zalviro.transferlove.app.main.WebviewActivity;
import com.zalviro.transferlove.app.view.AgreementDialog;

/**
 * 密码登录, 也是启动页: 已登录直接进入主页, 首次启动先同意服务协议
 */
public class LoginActivity extends AppCompatActivity {
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.leftfan)
    ImageView leftfan;
    @BindView(R.id.loginButton)
    TextView loginButton;
    @BindView(R.id.phoneNumberEditText)
    EditText accountEditText;
    @BindView(R.id.passwordEditText)
    EditText passwordEditText;
    @BindView(R.id.checked)
    ImageView checked;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // This check runs before setContentView and binding, and the return keeps a finishing
        // activity from inflating its layout.
        if (AppHolder.hasSession()) {
            startActivity(new Intent(this, MainActivity.class));
            finish();
            return;
        }
        setContentView(R.layout.activity_login);
        ButterKnife.bind(this);
        // "agreed" lives in the same "config" preferences file as userId and ispass.
        if (!getSharedPreferences("config", MODE_PRIVATE).getBoolean("agreed", false)) {
            final AgreementDialog dialog = new AgreementDialog(this);
            dialog.setAgreeListener("同意", new AgreementDialog.OnAgreeListener() {
                @Override
                public void onAgree() {
                    getSharedPreferences("config", MODE_PRIVATE).edit().putBoolean("agreed", true).apply();
                    dialog.dismiss();
                }
            });
            dialog.setRefuseListener("不同意", new AgreementDialog.OnRefuseListener() {
                @Override
                public void onRefuse() {
                    dialog.dismiss();
                    // Refusing stores nothing, so the dialog appears again on the next launch.
                    finish();
                }
            });
            // Back and outside taps cannot dismiss the dialog, so the user must pick one of the
            // two buttons.
            dialog.setCancelable(false);
            dialog.show();
        }
    }

    @OnClick(R.id.leftfan)
    void fanhui() {
        finish();
    }

    @OnClick(R.id.loginButton)
    void login() {
        // Trimming makes input that is only spaces count as empty.
        String account = accountEditText.getText().toString().trim();
        String password = passwordEditText.getText().toString().trim();
        if (TextUtils.isEmpty(account) || TextUtils.isEmpty(password)) {
            Toast.makeText(this, "请输入手机号和密码", Toast.LENGTH_SHORT).show();
            return;
        }
        // Consent is just the checkbox view's selected state, toggled by checked(); it is not
        // saved and starts unselected on every launch.
        if (!checked.isSelected()) {
            Toast.makeText(this, "请先阅读并同意用户协议和隐私政策", Toast.LENGTH_SHORT).show();
            return;
        }
        // This blocks duplicate submissions. Only the failure path re-enables the button; on
        // success the task is cleared.
        loginButton.setEnabled(false);
        ApiClient.getInstance().login(account, password, new JsonCallback<LoginResult>() {
            @Override
            public void onUiSuccess(LoginResult result) {
                onLogin(LoginActivity.this, result);
            }

            @Override
            public void onUiFailure(int code, String msg) {
                loginButton.setEnabled(true);
                // msg is the server's message, the parse-failure text from ApiClient, or the
                // transport error.
                Toast.makeText(LoginActivity.this, msg, Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * 登录成功: 保存会话, 进入主页并关闭登录页
     */
    static void onLogin(Context context, LoginResult result) {
        // The session is saved before MainActivity starts, so that screen already sees the token
        // and the IM connect has begun.
        AppHolder.saveSession(result.getUserId(), result.getToken());
        Intent intent = new Intent(context, MainActivity.class);
        // CLEAR_TASK only takes effect with NEW_TASK; together they remove the login screens, so
        // back cannot return to them.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        context.startActivity(intent);
    }

    void inputAccount(Editable editable) {
        // 登录时再校验
    }

    void inputPassword(Editable editable) {
        // 登录时再校验
    }

    @OnClick(R.id.checked)
    void checked() {
        checked.setSelected(!checked.isSelected());
    }

    @OnClick(R.id.authCodeLoginTextView)
    void authCodeLogin() {
        startActivity(new Intent(this, SMSLoginActivity.class));
    }

    /**
     * Registration also opens the SMS screen, because an SMS login with an unknown number creates
     * the account.
     */
    @OnClick(R.id.registerTextView)
    void register() {
        // 新手机号验证码登录即注册
        startActivity(new Intent(this, SMSLoginActivity.class));
    }

    @OnClick(R.id.xy)
    void agreement() {
        // type 0 is sent from the agreement link and type 1 from the privacy link; WebviewActivity
        // picks what to show from it.
        startActivity(new Intent(this, WebviewActivity.class).putExtra("type", 0));
    }

    @OnClick(R.id.ys)
    void privacy() {
        startActivity(new Intent(this, WebviewActivity.class).putExtra("type", 1));
    }
}
