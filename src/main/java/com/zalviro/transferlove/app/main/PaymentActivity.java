/*
 * Screen for sending money to another user, whose ID arrives in the "userid" intent extra.
 * initViews looks up that user's profile to show the avatar, the name and a masked phone number,
 * and limits the amount field to numbers with two decimals. Tapping the transfer button checks
 * that an amount is entered and that the "ispass" flag in the "config" preferences is set. If the
 * flag is not set, it offers to open the password-setup screen. Otherwise a password dialog
 * collects the password, and submitTransfer sends the request and closes the screen on success.
 */
package com.zalviro.transferlove.app.main;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.text.InputType;
import android.text.TextUtils;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import cn.brimetec.chat.kit.WfcBaseActivity;
import cn.brimetec.chat.kit.contact.SetzhifupassActivity;
import cn.brimetec.chat.kit.net.JsonCallback;
import cn.brimetec.chat.kit.ui.utils.ImageUtils;
import cn.brimetec.chat.kit.utils.MoneyTextWatcher;
import cn.wildfirechat.model.UserInfo;
import cn.wildfirechat.remote.ChatManager;

import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.google.android.material.appbar.AppBarLayout;
import com.zalviro.transferlove.R;
import com.zalviro.transferlove.app.ApiClient;
import com.zalviro.transferlove.app.f.AppUtils;
import com.zalviro.transferlove.app.view.PasswordDialog;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;

public class PaymentActivity extends WfcBaseActivity {


    @BindView(R.id.fanhui)
    ImageView fanhui;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.textright)
    TextView textright;
    @BindView(R.id.rl)
    RelativeLayout rl;
    @BindView(R.id.appbar)
    AppBarLayout appbar;
    @BindView(R.id.headimg)
    ImageView headimg;
    @BindView(R.id.names)
    TextView names;
    @BindView(R.id.money)
    EditText money;
    @BindView(R.id.remarks)
    EditText remarks;
    @BindView(R.id.zhuanzhang)
    TextView zhuanzhang;
    /**
     * Profile of the recipient, looked up by userId in initViews; its portrait, displayName and
     * mobile fill the header.
     */
    private UserInfo recipient;
    private String remark = "";
    private SharedPreferences preferences;
    /**
     * Recipient ID taken from the intent and sent as the target of the transfer request.
     */
    private String userId = "";

    private void submitTransfer(String paypassword) {
        if (TextUtils.isEmpty(remarks.getText().toString())) {
            remark = "";
        } else {
            remark = remarks.getText().toString();
        }
        // The amount is sent as the raw text of the money field, which the MoneyTextWatcher from
        // initViews has already constrained. On failure the server's message is shown and the
        // screen stays open so the user can try again.
        ApiClient.getInstance().transfer(userId, money.getText().toString(), remarks.getText().toString()
                , paypassword, new JsonCallback<String>() {
                    @Override
                    public void onFailure(int errorCode, String msg) {
                        Toast.makeText(PaymentActivity.this, msg, Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onSuccess(String data) {
                        Toast.makeText(PaymentActivity.this, "转账成功", Toast.LENGTH_SHORT).show();
                        finish();
                    }
                });
    }

    @Override
    protected int getContentLayoutId() {
        return R.layout.activity_payment;
    }

    @Override
    protected void initViews() {
        super.initViews();
        setTitle("转账");
        // Preferences file named "config"; onClick reads its "ispass" flag, which counts as false
        // when it is absent.
        preferences = getSharedPreferences("config", Context.MODE_PRIVATE);
        userId = getIntent().getStringExtra("userid");
        recipient = ChatManager.Instance().getUserInfo(userId, false);
        RequestOptions options = new RequestOptions()
                .placeholder(R.mipmap.avatar_def)
                .transform(new CenterCrop(), new RoundedCorners(ImageUtils.dp2px(this, 5)));

        Glide.with(this)
                .load(recipient.portrait)
                .apply(options)
                .into(headimg);
        names.setText("转账给：" + recipient.displayName + "(" + AppUtils.maskPhoneNumber(recipient.mobile) + ")");
        money.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);//数字和小数点
        // Attaches a MoneyTextWatcher set to two decimal places, with Double.MAX_VALUE passed as
        // its bound.
        money.addTextChangedListener(new MoneyTextWatcher(money, null, Double.MAX_VALUE).setDecimalPlaces(2));
    }

    @OnClick(R.id.zhuanzhang)
    public void onClick() {
        // The only local check is that the amount text is non-empty; the value itself is left for
        // the server to judge.
        if (!TextUtils.isEmpty(money.getText().toString())) {
            // Without the flag, a dialog offers to open SetzhifupassActivity with type 0. Its
            // cancel button does nothing, and the return stops the transfer in both cases.
            if (!preferences.getBoolean("ispass", false)) {
                //需要先设置支付密码
                d.k.a.d.DialogHelper.showDialog(PaymentActivity.this, "提示", "请先设置支付密码", "确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        Intent intent = new Intent(PaymentActivity.this, SetzhifupassActivity.class);
                        intent.putExtra("type", 0);
                        startActivity(intent);
                    }
                }, "取消", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {

                    }
                });
                return;
            }
            // The listener receives the typed password, submits it, and dismisses the dialog at
            // once, before the request answers.
            PasswordDialog dialog = new PasswordDialog(this);
            dialog.show();
            dialog.setListener(new PasswordDialog.OnPasswordInputListener() {
                @Override
                public void onPasswordInput(String password) {
                    // 在这里处理密码输入事件
                    // password 是用户输入的密码
                    submitTransfer(password);
                    dialog.dismiss();
                }
            });
        } else {
            Toast.makeText(PaymentActivity.this, "请输人转账金额", Toast.LENGTH_SHORT).show();
        }
    }
}
