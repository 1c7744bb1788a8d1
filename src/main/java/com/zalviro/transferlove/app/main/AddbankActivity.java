/*
 * Screen that adds or edits a bank card. initViews reads the "type" extra: 0 means add; any other
 * value means edit, and the intent then supplies the existing card's record id, bank id, name,
 * number and icon. initViews also starts loadBankList, whose asynchronous result fills bankList.
 * The picker opened from llyhk shows that list, and picking an entry sets bankId, the bank name
 * and the icon. Submitting checks bankId, name and card number, then calls addBank and finishes on
 * success. The menu's invite item calls deleteBank with recordId.
 */
package com.zalviro.transferlove.app.main;

import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import cn.brimetec.chat.kit.WfcBaseActivity;
import cn.brimetec.chat.kit.net.JsonCallback;

import com.zalviro.transferlove.R;
import com.zalviro.transferlove.app.ApiClient;
import com.zalviro.transferlove.app.main.item.OrderInfo;
import com.zalviro.transferlove.app.model.AddbankResult;
import com.zalviro.transferlove.app.f.AppUtils;
import com.zalviro.transferlove.app.view.BankPickerDialog;

import com.bumptech.glide.Glide;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class AddbankActivity extends WfcBaseActivity {

    @BindView(R.id.srname)
    TextView srname;
    @BindView(R.id.relname)
    TextView relname;
    @BindView(R.id.ivtype)
    ImageView ivtype;
    @BindView(R.id.names)
    TextView names;
    @BindView(R.id.llyhk)
    LinearLayout llyhk;
    @BindView(R.id.etname)
    EditText etname;
    @BindView(R.id.cardnum)
    EditText cardnum;
    @BindView(R.id.tijiao)
    TextView tijiao;
    /**
     * 0 from the "type" extra means adding a card, and any other value means editing the one
     * described by the intent.
     */
    private int mode;
    /**
     * Keeps its initial "" in add mode, and in edit mode comes from the "id" extra; both addBank
     * and deleteBank receive it.
     */
    private String recordId = "";
    /**
     * Set by the "bank_id" extra or by a picker selection, and submit is refused while it equals
     * "".
     */
    private String bankId = "";
    private String bankName;
    private String bankNum;
    private String bankIco;
    /**
     * Created in initViews before loadBankList runs; the picker's selection position is used
     * directly as an index into it.
     */
    private List<OrderInfo> bankList;
    private String bankExtra;



    /**
     * Fills bankList from the response string passed to onUiSuccess, which must have the shape
     * {"result":{"data":[{id,name,image,ico},...]}}. If a key is missing or has the wrong type,
     * the JSONException stops the loop, and entries added before it stay in the list.
     */
    private void loadBankList() {

        ApiClient.getInstance().getBankList(new JsonCallback<String>() {
            @Override
            public void onUiSuccess(String result) {
                Log.e("ssssssssss", result);
                try {
                    JSONObject  jsonObject = new JSONObject(result).getJSONObject("result");
                    JSONArray resultList = jsonObject.getJSONArray("data");
                    // Cleared before filling, so each successful response replaces the earlier
                    // contents instead of adding to them.
                    bankList.clear();
                    for(int i=0;i<resultList.length();i++){
                        JSONObject data = resultList.getJSONObject(i);
                        int id = data.getInt("id");
                        String name = data.getString("name");
                        String image = data.getString("image");
                        String ico = data.getString("ico");
                        OrderInfo orderInfo = new OrderInfo( id, name,  image,  ico);
                        bankList.add(orderInfo);
                    }

                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
            @Override
            public void onUiFailure(int errorCode, String msg) {
                // On failure only the message is shown, and bankList keeps whatever it held
                // before.
                Toast.makeText(AddbankActivity.this, msg, Toast.LENGTH_SHORT).show();
            }
        });
    }

    @Override
    protected void onMenuCreated(Menu menu) {
        super.onMenuCreated(menu);
        MenuItem menuItem = menu.findItem(R.id.invite);
        // The delete item is shown only in edit mode, where recordId names an existing record.
        if (mode == 0) {
            menuItem.setVisible(false);
        } else {
            menuItem.setVisible(true);
        }
    }

    @Override
    protected void initViews() {
        super.initViews();

        // With no stored user name the editable name field is shown. Otherwise the name is shown
        // read-only and also copied into etname, because submit always reads the name from etname.
        if (ApiClient.userName.equals("")) {
            etname.setVisibility(View.VISIBLE);
            relname.setVisibility(View.GONE);
            srname.setText("输入姓名");
        } else {
            etname.setVisibility(View.GONE);
            relname.setVisibility(View.VISIBLE);
            relname.setText(ApiClient.userName);
            etname.setText(ApiClient.userName);
            srname.setText("姓名");
        }

        // Any nonzero "type" switches to edit mode and prefills the form from the intent extras.
        mode = getIntent().getIntExtra("type", 0);
        if (mode == 0) {
            setTitle("添加银行卡");
        } else {
            setTitle("银行卡管理");
            bankIco = getIntent().getStringExtra("bank_ico");
            bankName = getIntent().getStringExtra("bank_name");
            bankNum = getIntent().getStringExtra("bank_num");
            recordId = getIntent().getStringExtra("id");
            bankId = getIntent().getStringExtra("bank_id");
            names.setText(bankName);
            cardnum.setText(bankNum);
            // Glide loads the icon given by the "bank_ico" extra into ivtype.
            Glide.with(this).load(bankIco).into(ivtype);


        }

        // The list must exist before loadBankList, because its callback clears it and appends to
        // it.
        bankList = new ArrayList<>();
        loadBankList();
    }

    @Override
    protected int getContentLayoutId() {
        return R.layout.activity_addbank;
    }


    @OnClick({R.id.llyhk, R.id.tijiao})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.llyhk:
                AppUtils.hideKeyboard(this);
                // The picker comes from getInstance and is re-initialised with the current
                // bankList on each tap. Before the bank request returns, that list is empty.
                BankPickerDialog bankPicker = BankPickerDialog.getInstance();
                bankPicker.init(AddbankActivity.this, bankList);
                bankPicker.setOnBankSelectListener(new BankPickerDialog.OnBankSelectListener() {
                    @Override
                    public void onBankSelected(String bankName, int selectionPosition) {
                         // The selected position indexes bankList, and the entry's id is turned
                         // into a string by concatenation, so id 3 gives "3".
                         bankId = bankList.get(selectionPosition).getOrderId() + "";
                         names.setText(bankList.get(selectionPosition).getOrderName());
                         Glide.with(AddbankActivity.this).load(bankList.get(selectionPosition).getOrderTime()).into(ivtype);
                    }
                });
                break;
            case R.id.tijiao:

                // Checks run in order: bank type, then name, then card number. The first one that
                // fails shows its toast and stops the submit.
                if(bankId.equals("")){
                    Toast.makeText(this, "请选择银行卡类型", Toast.LENGTH_SHORT).show();
                    return;
                }
                if(etname.getText().toString().isEmpty()){
                    Toast.makeText(this, "请输入姓名", Toast.LENGTH_SHORT).show();
                    return;
                }
                if(cardnum.getText().toString().isEmpty()){
                    Toast.makeText(this, "请输入银行卡号", Toast.LENGTH_SHORT).show();
                    return;
                }

                // In add mode recordId is still "", and in edit mode it is the record from the
                // intent. The screen closes only after the server reports success.
                ApiClient.getInstance().addBank(recordId, bankId, etname.getText().toString(), cardnum.getText().toString(), new JsonCallback<AddbankResult>() {
                    @Override
                    public void onUiSuccess(AddbankResult result) {
                        Toast.makeText(AddbankActivity.this, "银行卡添加成功", Toast.LENGTH_SHORT).show();
                        finish();

                    }

                    @Override
                    public void onUiFailure(int errorCode, String msg) {
                        Toast.makeText(AddbankActivity.this, msg, Toast.LENGTH_SHORT).show();


                    }
                });
                break;
        }
    }

    @Override
    protected int getMenuResId() {
        return R.menu.addbank;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.invite) {//删除按钮

                // The activity finishes only when deletion succeeds. On failure it stays open and
                // shows the message.
                ApiClient.getInstance().deleteBank(recordId, new JsonCallback<String>() {
                    @Override
                    public void onUiSuccess(String response) {
                        Toast.makeText(AddbankActivity.this, "银行卡已删除", Toast.LENGTH_SHORT).show();
                        finish();
                    }
                    @Override
                    public void onUiFailure(int errorCode, String msg) {
                        Toast.makeText(AddbankActivity.this, msg, Toast.LENGTH_SHORT).show();
                    }
                });

        }
        // The superclass handler runs for every item, including right after the delete request is
        // sent.
        return super.onOptionsItemSelected(item);
    }
}
