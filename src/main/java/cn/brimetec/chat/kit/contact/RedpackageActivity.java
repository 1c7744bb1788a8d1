/*
 * Collects an amount, an optional greeting and, for group packets, a count, then sends a red
 * packet once the pay password is entered. The "type" extra picks the mode: 0 hides the count row
 * and posts through sendSingleRedPacket, while any other value posts through sendGroupRedPacket.
 * Sending first requires the "ispass" flag in the "config" preferences; otherwise the screen
 * offers the password-setup screen. The cover picked on RedpackagefmActivity is kept in cover and
 * sent with either request, and a code-0 reply closes the screen.
 */
package cn.brimetec.chat.kit.contact;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;

import butterknife.BindView;

import cn.brimetec.chat.kit.R;
import cn.brimetec.chat.kit.R2;
import cn.brimetec.chat.kit.WfcBaseActivity;
import cn.brimetec.chat.kit.net.HttpUtil;
import cn.brimetec.chat.kit.net.JsonCallback;
import cn.brimetec.chat.kit.config.ApiConfig;
import cn.brimetec.chat.kit.utils.MoneyTextWatcher;
import cn.brimetec.chat.kit.view.PayPasswordDialog;

import d.k.a.d.DialogHelper;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class RedpackageActivity extends WfcBaseActivity {
    /**
     * Cover id sent with each packet; it stays "0" until a cover comes back from the picker.
     */
    private String cover = "0";
    private int packetType;
    /**
     * Holds the "groupid" extra, which goes out as groupId for a group packet and as toUserId for
     * a one-to-one packet.
     */
    private String groupId;
    /**
     * The greeting actually sent; it is set each time a password is completed.
     */
    private String remark;
    private int pendingCount;
    SharedPreferences prefs;
    @BindView(R2.id.num)
    EditText num;
    @BindView(R2.id.llnum)
    LinearLayout llnum;
    @BindView(R2.id.money)
    EditText money;
    @BindView(R2.id.content)
    EditText content;
    @BindView(R2.id.allmoney)
    TextView allmoney;
    @BindView(R2.id.sendhb)
    TextView sendhb;
    @BindView(R2.id.llfm)
    LinearLayout llfm;

    @Override
    protected void initViews() {
        super.initViews();
        packetType = getIntent().getIntExtra("type", 0);
        groupId = getIntent().getStringExtra("groupid");
        setTitle("发红包");

        if (packetType == 0) {
            llnum.setVisibility(View.GONE);
        } else {
            llnum.setVisibility(View.VISIBLE);
        }
        prefs = getSharedPreferences("config", MODE_PRIVATE);
        // Limits the keyboard to digits and a decimal point.
        money.setInputType(android.text.InputType.TYPE_CLASS_NUMBER | android.text.InputType.TYPE_NUMBER_FLAG_DECIMAL);
        // The request later reads allmoney, not this field, so whatever the watcher puts there is
        // what the server receives. The watcher is given 99999.99 and two decimal places.
        money.addTextChangedListener(new MoneyTextWatcher(money, allmoney, 99999.99).setDecimalPlaces(2));
        num.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // The empty check keeps Integer.valueOf("") from throwing when the field is
                // cleared. Typing "6000" is replaced by "5000", which re-enters this method and
                // stops there, because 5000 is not above 5000.
                if (s.length() != 0) {
                    if (Integer.valueOf(s.toString()) > 5000) {
                        num.setText("5000");
                    }
                }
            }
        });
        sendhb.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String amount = money.getText().toString();
                // Only emptiness is checked for the amount; the count is required only when
                // packetType is 1.
                if (amount.isEmpty()) {
                    Toast.makeText(RedpackageActivity.this, "请输入红包金额", Toast.LENGTH_SHORT).show();
                } else if (packetType == 1 && num.getText().toString().isEmpty()) {
                    Toast.makeText(RedpackageActivity.this, "请输入红包数量", Toast.LENGTH_SHORT).show();
                } else {
                    // The flag defaults to false, so a device with no stored flag always gets the
                    // setup prompt.
                    if (!prefs.getBoolean("ispass", false)) {
                        DialogHelper.showDialog(RedpackageActivity.this, "提示", "请先设置支付密码", "确定", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                Intent intent = new Intent(RedpackageActivity.this, SetzhifupassActivity.class);
                                // This screen stays underneath, and the flag is read again on the
                                // next tap of send.
                                intent.putExtra("type", 0);
                                startActivity(intent);
                            }
                        }, "取消", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {

                            }
                        });
                    } else {
                        PayPasswordDialog dialog = new PayPasswordDialog(RedpackageActivity.this);
                        dialog.show();
                        dialog.setListener(new PayPasswordDialog.OnPasswordListener() {
                            @Override
                            public void onInputComplete(String password) {
                                // Read again on each completion, so an empty greeting falls back
                                // to the default every time.
                                if (content.getText().toString().isEmpty()) {
                                    remark = "恭喜发财，大吉大利";
                                } else {
                                    remark = content.getText().toString();
                                }
                                if (packetType == 0) {
                                    sendSingleRedPacket(allmoney.getText().toString(), groupId, password, remark);
                                } else {
                                    sendGroupRedPacket(allmoney.getText().toString(), num.getText().toString(), groupId, password, remark);
                                }
                                // The dialog closes as soon as the request is posted; a failure is
                                // reported only by toast, and the form stays filled for another
                                // try.
                                dialog.dismiss();
                            }
                        });
                    }
                }
            }
        });
        llfm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(RedpackageActivity.this, RedpackagefmActivity.class);
                // Request code 100 is the only one onActivityResult handles.
                startActivityForResult(intent, 100);
            }
        });
    }

    @Override
    protected int getContentLayoutId() {
        return R.layout.activity_redpackage;
    }

    /**
     * Posts a group packet with the same handling as sendSingleRedPacket. Code 0 finishes, any
     * other code shows the server message as a toast, a transport error shows its message, and a
     * JSON error is only printed.
     */
    public void sendGroupRedPacket(String totalMoney, String num, String groupId, String password, String remark) {
        String url = ApiConfig.BASE_URL + "/redPacketGroup/add";
        Map<String, Object> params = new HashMap<>();
        params.put("cover", cover);
        params.put("remark", remark);
        params.put("totalMoney", totalMoney);
        params.put("num", num);
        params.put("groupId", groupId);
        params.put("payPassword", password);
        HttpUtil.post(url, params, new JsonCallback<String>() {
            @Override
            public void onError(int code, String errorMsg) {
                Log.e("onUiSuccess: ", code + errorMsg);
                Toast.makeText(RedpackageActivity.this, errorMsg, Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onSuccess(String json) {
                Log.e("onUiSuccess: ", json);
                try {
                    JSONObject jsonObject = new JSONObject(json);
                    int code = jsonObject.getInt("code");
                    if (code == 0) {
                        finish();
                    } else {
                        String msg = jsonObject.getString("message");
                        Toast.makeText(RedpackageActivity.this, msg, Toast.LENGTH_SHORT).show();
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled picker keeps the previous cover; with RESULT_OK, the returned "cover" extra
        // replaces it.
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                case 100:
                    cover = data.getStringExtra("cover");
                    break;
            }
        }
    }

    /**
     * Posts a one-to-one packet. Code 0 closes the screen, any other code shows the server
     * message, and a transport error shows its message.
     */
    public void sendSingleRedPacket(String totalMoney, String userId, String password, String remark) {
        // The recipient goes out as toUserId, taken from whatever the caller passes as userId;
        // initViews passes groupId here.
        String url = ApiConfig.BASE_URL + "/redPacketSingle/add";
        Map<String, Object> params = new HashMap<>();
        params.put("cover", cover);
        params.put("remark", remark);
        params.put("totalMoney", totalMoney);
        params.put("toUserId", userId);
        params.put("payPassword", password);
        HttpUtil.post(url, params, new JsonCallback<String>() {
            @Override
            public void onError(int code, String errorMsg) {
                Log.e("onUiSuccess: ", code + errorMsg);
                Toast.makeText(RedpackageActivity.this, errorMsg, Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onSuccess(String json) {
                Log.e("onUiSuccess: ", json);
                try {
                    JSONObject jsonObject = new JSONObject(json);
                    int code = jsonObject.getInt("code");
                    if (code == 0) {
                        finish();
                    } else {
                        String msg = jsonObject.getString("message");
                        Toast.makeText(RedpackageActivity.this, msg, Toast.LENGTH_SHORT).show();
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }
}
