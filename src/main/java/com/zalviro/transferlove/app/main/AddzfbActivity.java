/*
 * Screen that binds an Alipay account. initViews shows either an editable name field or the stored
 * user name. When the "type" extra is nonzero, it also takes the record id and current account
 * from the intent and prefills the account field. Submitting requires a non-empty name and
 * account, then calls bindAlipay with recordId. The screen finishes on success; on failure it
 * shows the server's message and stays open.
 */
package com.zalviro.transferlove.app.main;

import android.view.View;
import android.widget.EditText;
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

import java.util.List;

public class AddzfbActivity extends WfcBaseActivity {


    @BindView(R.id.srname)
    TextView srname;
    @BindView(R.id.relname)
    TextView relname;
    @BindView(R.id.etname)
    EditText etname;
    @BindView(R.id.cardnum)
    EditText cardnum;
    @BindView(R.id.tijiao)
    TextView tijiao;
    /**
     * 0 from the "type" extra means a new binding, and any other value means editing the record
     * named by the intent.
     */
    private int mode;
    /**
     * Stays "" unless edit mode sets it from the "id" extra, and it is passed as the first
     * argument of bindAlipay.
     */
    private String recordId = "";
    private String alipayAccount;
    private List<OrderInfo> bankList;

    @Override
    protected  void  initViews() {
        super.initViews();
        setTitle("绑定支付宝");
        // When a stored name exists it is shown read-only and also written into etname, since
        // submit reads the name from etname in both cases.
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

        mode = getIntent().getIntExtra("type", 0);
        // Only the account is prefilled here; the name still comes from the stored user name or
        // from what the user types.
        if (mode != 0) {
            recordId = getIntent().getStringExtra("id");
            alipayAccount = getIntent().getStringExtra("alipayAccount");
            cardnum.setText(alipayAccount);



        }


    }

    @Override
    protected int getContentLayoutId() {
        return R.layout.activity_addzfb;
    }

    @OnClick({ R.id.tijiao})
    public void onClick(View view) {
        switch (view.getId()) {

            case R.id.tijiao:
                // The name is checked before the account, and the first empty field shows its
                // toast and cancels the submit.
                if (etname.getText().toString().isEmpty()) {
                    Toast.makeText(this, "请输入姓名", Toast.LENGTH_SHORT).show();
                    return;
                }
                if (cardnum.getText().toString().isEmpty()) {
                    Toast.makeText(this, "请输入支付宝号", Toast.LENGTH_SHORT).show();
                    return;
                }

                // Fields are sent exactly as typed, with no trimming.
                ApiClient.getInstance().bindAlipay(recordId, etname.getText().toString(), cardnum.getText().toString(), new JsonCallback<AddbankResult>() {
                    @Override
                    public void onUiSuccess(AddbankResult result) {
                        Toast.makeText(AddzfbActivity.this, "支付宝绑定成功", Toast.LENGTH_SHORT).show();
                        finish();

                    }

                    @Override
                    public void onUiFailure(int errorCode, String msg) {
                        Toast.makeText(AddzfbActivity.this, msg, Toast.LENGTH_SHORT).show();
                    }
                });
                break;
        }
    }

}
