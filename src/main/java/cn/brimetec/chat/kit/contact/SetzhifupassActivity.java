/*
 * Lets the user set or change a payment password, or reset it with an SMS code, depending on the
 * int extra "type". initViews shows one of two panels. Type 0 shows the password panel, where the
 * old-password field is hidden unless the "ispass" flag in the "config" preferences is true. Any
 * other type shows the phone panel with the user's mobile number and a countdown on the get-code
 * button. setpassword and zfpasspost validate the input fields and then call
 * changePayPasswordWithOld or resetPayPasswordBySms. Both of those send a request through HttpUtil
 * to the same setPayPassword endpoint, and on success they store "ispass" as true and finish.
 */
package cn.brimetec.chat.kit.contact;

import android.content.Context;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import cn.brimetec.chat.kit.WfcBaseActivity;
import cn.brimetec.chat.kit.net.HttpUtil;
import cn.brimetec.chat.kit.net.JsonCallback;
import cn.brimetec.chat.kit.config.ApiConfig;
import com.zalviro.transferlove.app.f.CodeCountDownTimer;
import cn.brimetec.chat.kit.net.base.StatusResult;
import cn.brimetec.chat.kit.R;
import cn.brimetec.chat.kit.R2;
import cn.wildfirechat.model.UserInfo;
import cn.wildfirechat.remote.ChatManager;

import com.afollestad.materialdialogs.MaterialDialog;

import java.util.HashMap;
import java.util.Map;

/**
 * 设置支付密码
 */
public class SetzhifupassActivity extends WfcBaseActivity {

    /*type  0 修改密码 1 找回密码 */

    @BindView(R2.id.zfpassphonenum)
    TextView zfpassphonenum;
    @BindView(R2.id.zfpassyzm)
    EditText zfpassyzm;
    @BindView(R2.id.zfpassnewpass)
    EditText zfpassnewpass;
    @BindView(R2.id.zfagainpass)
    EditText zfagainpass;
    @BindView(R2.id.zfpassgetcode)
    TextView zfpassgetcode;
    @BindView(R2.id.zfpasspost)
    TextView zfpasspost;
    @BindView(R2.id.passnew)
    EditText passnew;
    @BindView(R2.id.passagain)
    TextView passagain;
    @BindView(R2.id.setpass)
    TextView setpass;
    @BindView(R2.id.mmpass)
    LinearLayout mmpass;
    @BindView(R2.id.phonepass)
    LinearLayout phonepass;
    @BindView(R2.id.floldpass)
    FrameLayout floldpass;
    @BindView(R2.id.passold)
    EditText passold;


    /**
     * Created only in the phone-panel branch of initViews. requestAuthCode relies on that branch
     * having run, and the get-code button it uses sits inside that panel.
     */
    CodeCountDownTimer codeTimer;
    /**
     * Read from the "type" extra. Only the value 0 selects the password panel; every other value
     * selects the SMS panel.
     */
    private int type = 0;
    /**
     * Mirrors the stored "ispass" flag, but it is read only in the type 0 branch and otherwise
     * stays false. It decides whether setpassword requires the old password and whether
     * changePayPasswordWithOld sends it.
     */
    private boolean hasOldPayPassword;

    @Override
    protected int getContentLayoutId() {
        return R.layout.activity_setzhifupass;
    }

    @Override
    protected void initViews() {
        super.initViews();
        setTitle("设置支付密码");
        type = getIntent().getIntExtra("type", 0);
        if (type == 0) {
            //修改密码
            mmpass.setVisibility(View.VISIBLE);
            phonepass.setVisibility(View.GONE);
            hasOldPayPassword = getSharedPreferences("config", MODE_PRIVATE).getBoolean("ispass", false);
            if (!hasOldPayPassword) {
                floldpass.setVisibility(View.GONE); // 初次设置，没有旧密码
            }
        } else {
            mmpass.setVisibility(View.GONE);
            phonepass.setVisibility(View.VISIBLE);
            codeTimer = new CodeCountDownTimer(zfpassgetcode, 60000, 1000);
            // Looks up the signed-in user's own profile by their id and shows its mobile field.
            // This number is display only; the code request below does not send it.
            UserInfo userInfo = ChatManager.Instance().getUserInfo(ChatManager.Instance().getUserId(), false);
            zfpassphonenum.setText(userInfo.mobile);
        }
    }

    /**
     * 请求服务端,获取验证码
     */
    @OnClick(R2.id.zfpassgetcode)
    void requestAuthCode() {
        // The countdown starts before the request is sent, so it keeps running even when the
        // request fails.
        codeTimer.start();
        Toast.makeText(this, "请求验证码...", Toast.LENGTH_SHORT).show();
        String url = ApiConfig.BASE_URL + "/userInfo/sendPaypasswordCode";
        // The parameter map is empty, so the request carries no phone number or other field of its
        // own.
        Map map = new HashMap<>();
        HttpUtil.request(url, map, new JsonCallback<StatusResult>() {

            @Override
            public void onFailure(int code, String message) {
                Toast.makeText(SetzhifupassActivity.this, message, Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onSuccess(StatusResult rs) {
                // A result code of 0 counts as success; any other code shows the server's message
                // instead.
                if (rs.getCode() == 0) {
                    Toast.makeText(SetzhifupassActivity.this, "验证码已发送", Toast.LENGTH_SHORT).show();
                } else {
                    Toast.makeText(SetzhifupassActivity.this, rs.getMessage(), Toast.LENGTH_SHORT).show();
                }
            }
        });
    }

    /**
     * 设置支付密码
     */
    @OnClick(R2.id.setpass)
    void setpassword() {
        // Both branches require the new and repeated passwords to be non-empty and equal. Only the
        // change branch also requires the old password first. Both end in the same call, which
        // checks hasOldPayPassword again to decide what to send as oldPayPassword.
        if (hasOldPayPassword) {
            // 修改密码，验证原密码
            if (passold.getText().toString().isEmpty()) {
                Toast.makeText(this, "请输入原支付密码", Toast.LENGTH_SHORT).show();
                return;
            }
            if (passnew.getText().toString().isEmpty() || passagain.getText().toString().isEmpty()) {
                Toast.makeText(this, "请输入新支付密码", Toast.LENGTH_SHORT).show();
                return;
            }
            // Input such as "1234" and "1243" stops here with a toast, and no request is sent.
            if (!passnew.getText().toString().equals(passagain.getText().toString())) {
                Toast.makeText(this, "两次输入的密码不一致", Toast.LENGTH_SHORT).show();
                return;
            }
            changePayPasswordWithOld(passnew.getText().toString());
        } else {
            // 初次设置密码
            if (passnew.getText().toString().isEmpty() || passagain.getText().toString().isEmpty()) {
                Toast.makeText(this, "请输入新支付密码", Toast.LENGTH_SHORT).show();
                return;
            }
            if (!passnew.getText().toString().equals(passagain.getText().toString())) {
                Toast.makeText(this, "两次输入的密码不一致", Toast.LENGTH_SHORT).show();
                return;
            }
            changePayPasswordWithOld(passnew.getText().toString());
        }
    }

    /**
     * 设置或修改支付密码（有原密码时一并提交原密码）
     */
    private void changePayPasswordWithOld(String newPassword) {
        // The dialog cannot be cancelled and shows indeterminate progress. Each path of the
        // callback dismisses it, which keeps the user from submitting twice.
        MaterialDialog dialog = new MaterialDialog.Builder(this).content("正在修改密码...").progress(true, 10).cancelable(false).build();
        dialog.show();

        String url = ApiConfig.BASE_URL + "/userInfo/setPayPassword";
        Map map = new HashMap<>();

        // 如果有旧密码，需要传入oldPayPassword
        if (hasOldPayPassword) {
            map.put("oldPayPassword", passold.getText().toString());
        } else {
            map.put("oldPayPassword", ""); // 初次设置传空字符串
        }

        // The same value fills both payPassword and rePayPassword, because the two inputs were
        // already checked to be equal.
        map.put("payPassword", newPassword);
        map.put("rePayPassword", newPassword);

        HttpUtil.request(url, map, new JsonCallback<StatusResult>() {

            @Override
            public void onFailure(int code, String message) {
                dialog.dismiss();
                Toast.makeText(SetzhifupassActivity.this, "重置密码失败:" + code + " " + message, Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onSuccess(StatusResult rs) {
                // A non-zero code is routed through onFailure, so it also dismisses the dialog and
                // shows the code and message.
                if (rs.getCode() != 0) { onFailure(rs.getCode(), rs.getMessage()); return; }
                Toast.makeText(SetzhifupassActivity.this, "重置密码成功", Toast.LENGTH_SHORT).show();
                dialog.dismiss();
                // The stored flag now says a pay password exists. The next time this screen opens
                // with type 0, it shows the old-password field and requires it.
                getSharedPreferences("config", Context.MODE_PRIVATE).edit().putBoolean("ispass", true).apply();
                finish();
            }
        });
    }

    /**
     * 重置支付密码（通过短信验证码，用于忘记密码）
     */
    private void resetPayPasswordBySms(String smsCode, String newPassword) {
        MaterialDialog dialog = new MaterialDialog.Builder(this).content("正在修改密码...").progress(true, 10).cancelable(false).build();
        dialog.show();

        String url = ApiConfig.BASE_URL + "/userInfo/setPayPassword";
        Map map = new HashMap<>();
        // This variant sends smsCode in place of oldPayPassword, so the map has no oldPayPassword
        // key at all.
        map.put("smsCode", smsCode);
        map.put("payPassword", newPassword);
        map.put("rePayPassword", newPassword);

        HttpUtil.request(url, map, new JsonCallback<StatusResult>() {

            @Override
            public void onFailure(int code, String message) {
                dialog.dismiss();
                Toast.makeText(SetzhifupassActivity.this, "重置密码失败:" + code + " " + message, Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onSuccess(StatusResult rs) {
                if (rs.getCode() != 0) { onFailure(rs.getCode(), rs.getMessage()); return; }
                Toast.makeText(SetzhifupassActivity.this, "重置密码成功", Toast.LENGTH_SHORT).show();
                dialog.dismiss();
                // Sets the same "ispass" flag as the change flow, so after a reset the old
                // password is required again.
                getSharedPreferences("config", Context.MODE_PRIVATE).edit().putBoolean("ispass", true).apply();
                finish();
            }
        });
    }

    /**
     * 去设置 或者 修改 支付密码
     */
    @OnClick(R2.id.zfpasspost)
    void zfpasspost() {
        // All three fields must be filled before the two password fields are compared. The single
        // message covers any one of them being empty.
        if (zfpassyzm.getText().toString().isEmpty() || zfpassnewpass.getText().toString().isEmpty() || zfagainpass.getText().toString().isEmpty()) {
            Toast.makeText(this, "验证码密码不能为空", Toast.LENGTH_SHORT).show();
            return;
        }
        if (!zfpassnewpass.getText().toString().equals(zfagainpass.getText().toString())) {
            Toast.makeText(this, "两次输入的密码不一致", Toast.LENGTH_SHORT).show();
            return;
        }
        // 找回密码，使用短信验证码
        resetPayPasswordBySms(zfpassyzm.getText().toString(), zfpassnewpass.getText().toString());
    }
}
