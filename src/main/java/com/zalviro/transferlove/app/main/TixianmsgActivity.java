/*
 * Shows one withdrawal record. initViews reads the record id from the "id" extra, and loadDetail
 * fetches the record and fills the number, amount, creation time and status labels. The status
 * code is mapped to a label, and only the failure code -10 reveals the reason row and its text.
 * Nothing is filled in when the response code is not 0, when parsing fails or when the request
 * fails.
 */
package com.zalviro.transferlove.app.main;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import cn.brimetec.chat.kit.WfcBaseActivity;
import cn.brimetec.chat.kit.net.JsonCallback;

import com.zalviro.transferlove.R;
import com.zalviro.transferlove.app.ApiClient;

import java.text.SimpleDateFormat;

import org.json.JSONException;
import org.json.JSONObject;

public class TixianmsgActivity extends WfcBaseActivity {
    @BindView(R.id.zhanghao)
    TextView zhanghao;
    @BindView(R.id.money)
    TextView money;
    @BindView(R.id.time)
    TextView time;
    @BindView(R.id.zt)
    TextView zt;
    @BindView(R.id.tvyuanyin)
    TextView tvyuanyin;
    @BindView(R.id.llyuanyin)
    LinearLayout llyuanyin;
    private String orderId;

    private void loadDetail() {
        ApiClient.getInstance().getWithdrawDetail(orderId,new JsonCallback<String>() {
            @Override
            public void onUiSuccess(String response) {
                try {
                    JSONObject jsonObject = new JSONObject(response);
                    if(jsonObject.getInt("code") == 0){
                        JSONObject object=jsonObject.getJSONObject("result");
                        zhanghao.setText(object.getString("sn"));
                        // Uses Double's string form, so an amount of 12.5 appears as 12.5, not
                        // 12.50.
                        money.setText(""+object.getDouble("money"));
                        // createTime is read as epoch milliseconds and shown to the minute in the
                        // device's default time zone.
                        time.setText(new SimpleDateFormat("yyyy-MM-dd HH:mm").format(object.getLong("createTime")));
                        // Codes 1, 5, 10 and -10 have labels; any other code leaves zt with its
                        // layout text.
                        int status = object.getInt("status");
                        if(status == 1){
                            zt.setText("待提现");
                        }if(status == 5){
                            zt.setText("审核中");
                        } else if (status == 10) {
                            zt.setText("提现成功");
                        } else if (status == -10) {
                            zt.setText("提现失败");
                            // The reason row is made visible only here, so for every other status
                            // it stays as the layout defines it.
                            llyuanyin.setVisibility(View.VISIBLE);
                            tvyuanyin.setText(object.getString("reason"));
                        }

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
    @Override
    protected void initViews() {
        super.initViews();
        setTitle("提现详情");
        // Must be set before loadDetail, which reads the field when it builds the request.
        orderId=getIntent().getStringExtra("id");
        loadDetail();
    }

    @Override
    protected int getContentLayoutId() {
        return R.layout.activity_tixianmsg;
    }
}
