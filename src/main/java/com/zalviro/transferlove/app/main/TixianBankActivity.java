/*
 * Lets the user withdraw part or all of their balance to a saved bank card. initViews reads the
 * balance from the launching intent, limits the amount field to two decimals and caps it at that
 * balance, and fetches the card list. onRestart fetches the list again whenever the screen comes
 * back into view. Picking a card in BankPickerDialog fills the selected* fields. The submit button
 * checks the amount against the balance and the ApiClient limits, requires a card and a stored
 * pay-password flag, then collects the password through PasswordDialog and passes it to
 * submitWithdraw. The bankCards list is shared by the loader and the picker and is refilled in
 * place on each load.
 */
package com.zalviro.transferlove.app.main;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.text.InputType;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import cn.brimetec.chat.kit.WfcBaseActivity;
import cn.brimetec.chat.kit.net.JsonCallback;
import cn.brimetec.chat.kit.contact.SetzhifupassActivity;
import cn.brimetec.chat.kit.utils.MoneyTextWatcher;
import cn.brimetec.chat.kit.net.base.StatusResult;

import com.zalviro.transferlove.R;
import com.zalviro.transferlove.app.ApiClient;
import com.zalviro.transferlove.app.main.item.UserProfile;
import com.zalviro.transferlove.app.f.AppUtils;
import com.zalviro.transferlove.app.view.BankPickerDialog;
import com.zalviro.transferlove.app.view.PasswordDialog;

import com.bumptech.glide.Glide;
import d.k.a.d.DialogHelper;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class TixianBankActivity extends WfcBaseActivity {
    @BindView(R.id.money)
    EditText money;
    @BindView(R.id.allmoney)
    TextView allmoney;
    @BindView(R.id.tixian)
    TextView tixian;
    @BindView(R.id.ivtype)
    ImageView ivtype;
    @BindView(R.id.names)
    TextView names;
    @BindView(R.id.yhktype)
    TextView yhktype;
    @BindView(R.id.llyhk)
    LinearLayout llyhk;
    @BindView(R.id.chongzhi)
    TextView chongzhi;
    /**
     * Cards from the last successful load, in server order. The picker callback's pos is used as
     * an index into this list, so it relies on the list not being refilled while the picker is
     * open.
     */
    private List<UserProfile> bankCards;
    /**
     * Stays empty until a card is picked, and the submit handler refuses to go on while it is
     * empty.
     */
    private String selectedBankId = "";
    private String selectedBankType = "";

    /**
     * Holder name and card number of the picked card; both stay null until a card is chosen and
     * are sent with the withdrawal request.
     */
    private String selectedName;
    private String selectedCardNumber;
    /**
     * Replaced in initViews by the intent extra. It serves as the cap for the amount watcher, the
     * value the all-amount button copies in and the bound checked on submit.
     */
    private String balance = "0.00"; // 默认余额
    private int withdrawType = 0; // 提现类型
    /**
     * Opened on the "config" file; only the "ispass" boolean is read here, and this class never
     * writes it.
     */
    private SharedPreferences prefs; // 偏好设置，用于检查是否设置支付密码
    /**
     * Uses the decor view's window token, so the keyboard is hidden whichever view holds focus; no
     * flags are passed.
     */
    public static void hideKeyboard(Activity activity) {
        InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.hideSoftInputFromWindow(activity.getWindow().getDecorView().getWindowToken(), 0);
        }
    }

    @Override
    protected void onMenuCreated(Menu menu) {
        super.onMenuCreated(menu);
    }

    /**
     * Sends the amount text as typed, the picked card's holder name, card number and type, and the
     * entered password in one request. All validation happens in onClick before this is reached.
     * On success the screen closes; on failure the server message is shown and the user stays to
     * retry.
     */
    private void submitWithdraw(String payPassword) {
        ApiClient.getInstance().withdraw(money.getText().toString(), selectedName,
                selectedCardNumber, selectedBankType,payPassword,new JsonCallback<StatusResult>() {
                    @Override
                    public void onUiFailure(int code, String msg) {
                        Toast.makeText(TixianBankActivity.this, msg, Toast.LENGTH_SHORT).show();
                        hideKeyboard(TixianBankActivity.this);
                    }

                    @Override
                    public void onUiSuccess(StatusResult result) {
                        Toast.makeText(TixianBankActivity.this, "提现申请已提交", Toast.LENGTH_SHORT).show();
                        hideKeyboard(TixianBankActivity.this);
                        finish();
                    }
                });
    }
    @Override
    protected void initViews() {
        super.initViews();

        withdrawType = getIntent().getIntExtra("type", 0);
        setTitle("提现到银行卡");

        // 获取当前余额
        balance = getIntent().getStringExtra("mymoney");
        // No default is applied when the extra is absent, so callers must pass "mymoney" as a
        // decimal string: both the watcher below and the submit check parse it with
        // Double.valueOf.
        allmoney.setText("当前余额" + balance);
        // Starts empty so the card row offers to add a card until the first load returns.
        bankCards = new ArrayList<>();

        // Must be set before any click can reach the submit branch, which reads ispass from it.
        prefs = this.getSharedPreferences("config", Context.MODE_PRIVATE);
        // 设置金额输入框为小数类型
        money.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
        // 限制金额输入格式，保留两位小数
        money.addTextChangedListener(new MoneyTextWatcher(money, null, Double.valueOf(balance)).setDecimalPlaces(2));
        // 加载银行卡列表
        loadBankCards();
    }

    /**
     * One handler serves three views, chosen by id: tixian fills in the full balance, chongzhi
     * validates and submits, and llyhk picks a card.
     */
    @OnClick({R.id.tixian, R.id.llyhk, R.id.chongzhi})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tixian:
                // 全部提现（使用当前余额）
                money.setText(balance);
                break;
            case R.id.chongzhi:
                // 提现操作
                if (money.getText().toString().isEmpty()) {
                    Toast.makeText(this, "请输入提现金额", Toast.LENGTH_SHORT).show();
                } else {
                    // 验证提现金额
                    double maxAmount = Double.valueOf(ApiClient.maxWithdraw);
                    // The limits are static fields on ApiClient and are parsed again on every
                    // click, so a change to them applies without reopening the screen.
                    double minAmount = Double.valueOf(ApiClient.minWithdraw);
                    double withdrawAmount = Double.valueOf(money.getText().toString());

                    // The rules run in a fixed order and only the first failure is shown: balance,
                    // then minimum, then maximum, then card. With balance 100, min 10 and max 50,
                    // an amount of 120 reports the balance, 5 reports the minimum, 60 reports the
                    // maximum, and 30 goes on to the card check.
                    if (withdrawAmount > Double.valueOf(balance)) {
                        Toast.makeText(this, "已超出您账户余额", Toast.LENGTH_SHORT).show();
                    } else if (withdrawAmount < minAmount) {
                        Toast.makeText(this, "提现金额不能少于"+ApiClient.minWithdraw, Toast.LENGTH_SHORT).show();
                    } else if (withdrawAmount > maxAmount) {
                        Toast.makeText(this, "提现金额不能多于"+ApiClient.maxWithdraw, Toast.LENGTH_SHORT).show();
                    } else if (selectedBankId.equals("")) {
                        Toast.makeText(this, "请选择银行卡", Toast.LENGTH_SHORT).show();
                    } else {
                        // Without the flag the user is sent to set a password, with type 0,
                        // instead of being asked for one; nothing is submitted on that path.
                        if (!prefs.getBoolean("ispass", false)) {
                            DialogHelper.showDialog(TixianBankActivity.this, "提示",
                                    "请先设置支付密码",
                                    "确定",
                                    new DialogInterface.OnClickListener() {
                                        @Override
                                        public void onClick(DialogInterface dialog, int which) {
                                            // 跳转到设置支付密码页面
                                            Intent intent = new Intent(TixianBankActivity.this, SetzhifupassActivity.class);
                                            intent.putExtra("type", 0);
                                            startActivity(intent);
                                        }
                                    },
                                    "取消",
                                    new DialogInterface.OnClickListener() {
                                        @Override
                                        public void onClick(DialogInterface dialog, int which) {
                                            // 取消操作，无需处理
                                        }
                                    });
                        } else {
                            // 创建并显示支付密码输入对话框
                            PasswordDialog dialog = new PasswordDialog(this);
                            dialog.show();
                            // 设置密码输入监听器
                            dialog.setListener(new PasswordDialog.OnPasswordInputListener() {
                                @Override
                                public void onPasswordInput(String password) {
                                    // The dialog closes as soon as the request starts, so the
                                    // result reaches the user only as a toast.
                                    submitWithdraw(password);
                                    dialog.dismiss();
                                }
                            });
                        }
                    }
                }
                break;
            case R.id.llyhk:
                // The keyboard is hidden first so it does not cover the picker or the dialog.
                AppUtils.hideKeyboard(this);
                // 选择银行卡
                if (bankCards.size() == 0) {
                    // With no cards loaded, the dialog offers the card management screen;
                    // onRestart reloads the list when the user comes back from it.
                    DialogHelper.showDialog(TixianBankActivity.this, "提示",
                            "请添加银行卡",
                            "确定",
                            new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    // 跳转到银行卡管理页面
                                    startActivity(new Intent(TixianBankActivity.this, MybankActivity.class).putExtra("type",0));
                                }
                            },
                            "取消",
                            new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    // 取消操作，无需处理
                                }
                            });
                } else {
                    // The listener is attached after show(), and the pos it receives indexes
                    // bankCards.
                    BankPickerDialog bankPicker = BankPickerDialog.getInstance();
                    bankPicker.show(this, bankCards);
                    bankPicker.setOnBankSelectListener(new BankPickerDialog.OnBankSelectListener() {
                        @Override
                        public void onBankSelected(String bankCardId, int pos) {
                            // UserProfile is reused as a card record. These getters must stay in
                            // step with the constructor call in loadBankCards, which passes card
                            // id, bank id, holder name, card number, bank name, image URL and
                            // icon URL in that order.
                            names.setText(bankCards.get(pos).getAvatar());
                            yhktype.setText(bankCards.get(pos).getNickname());
                            Glide.with(TixianBankActivity.this).load(bankCards.get(pos).getAddress()).into(ivtype);
                            // Prefixing with "" turns the int card id into a string, which the
                            // submit check tests for emptiness.
                            selectedBankId = "" + bankCards.get(pos).getUserId();
                            // These stored values, not the visible labels, are what submitWithdraw
                            // sends.
                            selectedBankType = bankCards.get(pos).getAvatar();
                            selectedName = bankCards.get(pos).getPhone();
                            selectedCardNumber = bankCards.get(pos).getNickname();
                        }
                    });
                }

                break;
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The invite item opens the withdrawal history. super is still called for every item, this
        // one included.
        if (item.getItemId() == R.id.invite) {
            // 查看提现记录
            startActivity(new Intent(this, TxjiluActivity.class));
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void onRestart() {
        // Runs when the user returns from another screen, such as the card management screen, so a
        // newly added card can be picked.
        super.onRestart();
        // 重新加载银行卡列表
        loadBankCards();
    }

    @Override
    protected int getContentLayoutId() {
        return R.layout.activity_tixian_bank;
    }

    @Override
    protected int getMenuResId() {
        return R.menu.tixian;
    }

    /**
     * Fetches the cards as raw JSON and rebuilds bankCards from result.data. The list is cleared
     * only after that array has been found, so a response without that path keeps the earlier
     * cards. A card missing a field stops the loop but keeps the cards parsed before it. Network
     * failures are ignored and the list keeps its previous contents.
     */
    public void loadBankCards() {
        ApiClient.getInstance().getBankCards(new JsonCallback<String>() {
            @Override
            public void onUiSuccess(String response) {
                Log.e("onUiSuccess: ", response);
                try {
                    JSONArray jsonArray = new JSONObject(response).getJSONObject("result").getJSONArray("data");
                    bankCards.clear();
                    for (int i = 0; i < jsonArray.length(); i++) {
                        JSONObject card = jsonArray.getJSONObject(i);
                        int id = card.getInt("id");
                        int bankId = card.getInt("bankId");
                        String cardNumber = card.getString("card");
                        String bankName = card.getString("bankName");
                        String bankImageUrl = card.getString("bankImage");
                        String bankIconUrl = card.getString("bankIco");

                        bankCards.add(new UserProfile(id, bankId,card.getString("cardName"),cardNumber,bankName,bankImageUrl,bankIconUrl));
                    }

                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onUiFailure(int code, String msg) {

            }
        });
    }
}
