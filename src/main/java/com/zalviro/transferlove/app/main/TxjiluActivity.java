/*
 * Lists the user's withdrawal records. initViews sets up the list and a row click handler, then
 * requests records with the strings "1" and "15". Each parsed record is appended to the records
 * field, which is then handed to the adapter, and a row tap opens TixianmsgActivity with that
 * record's id as a string extra. Click lookups index into records, so it must stay in the same
 * order as the adapter's rows.
 */
package com.zalviro.transferlove.app.main;

import android.content.Intent;
import android.util.Log;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import cn.brimetec.chat.kit.WfcBaseActivity;
import cn.brimetec.chat.kit.net.JsonCallback;

import com.zalviro.transferlove.R;
import com.zalviro.transferlove.app.ApiClient;
import com.zalviro.transferlove.app.main.item.WithdrawAdapter;
import com.zalviro.transferlove.app.model.TixianlistResult;

import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class TxjiluActivity extends WfcBaseActivity {
    @BindView(R.id.recycle)
    RecyclerView recycle;

    private WithdrawAdapter recordAdapter;
    /**
     * Backing list shared by the adapter and the click handler; filled only by loadRecords.
     */
    private List<TixianlistResult> records;
    @Override
    protected int getContentLayoutId() {
        return R.layout.activity_txjilu;
    }
    @Override
    protected void initViews() {
        super.initViews();
        setTitle("提现记录");

        records = new ArrayList<>();
        recycle.setLayoutManager(new LinearLayoutManager(this));
        recordAdapter = new WithdrawAdapter();
        recycle.setAdapter(recordAdapter);

        recordAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // position is the adapter row, which matches records because the adapter was given
                // this same list.
                TixianlistResult record = records.get(position);
                // The id travels as a string extra under the key "id".
                startActivity(new Intent(TxjiluActivity.this,TixianmsgActivity.class).putExtra("id",record.getId()+""));
            }
        });

        loadRecords();

    }

    private void loadRecords() {
        ApiClient.getInstance().getWithdrawList("1","15",new JsonCallback<String>() {
            @Override
            public void onUiSuccess(String response) {
                Log.e("onUiSuccess: ",response );
                try {
                    JSONObject jsonObject = new JSONObject(response);
                    // A reply without "result" or its "data" array throws, and no rows are shown.
                    JSONObject resultObject = jsonObject.getJSONObject("result");
                    JSONArray dataArray = resultObject.getJSONArray("data");
                    // Every field below is required: a missing key throws, the catch skips the
                    // rest, and setNewData is never reached, so one bad record leaves this reply's
                    // rows unshown.
                    for (int i = 0; i <dataArray.length(); i++) {
                        JSONObject recordObject = dataArray.getJSONObject(i);
                        int id = recordObject.getInt("id");
                        String userId = recordObject.getString("userId");
                        String sn = recordObject.getString("sn");
                        double money = recordObject.getDouble("money");
                        double chargeMoney = recordObject.getDouble("chargeMoney");
                        double paidMoney = recordObject.getDouble("paidMoney");
                        long createTime = recordObject.getLong("createTime");
                        String finishTime = recordObject.getString("finishTime");
                        int status = recordObject.getInt("status");
                        String reason = recordObject.getString("reason");
                        String remark = recordObject.getString("remark");
                        String address = recordObject.getString("address");

                        TixianlistResult record = new TixianlistResult(id, userId, sn, money, chargeMoney,
                                paidMoney, createTime, finishTime, reason, status, remark, address);
                        records.add(record);

                    }

                    // Passes the records field itself, so the adapter's rows and the click lookups
                    // share one list.
                    recordAdapter.setNewData(records);

                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            // A failed request is ignored and the list stays empty.
            @Override
            public void onUiFailure(int errorCode, String msg) {

            }
        });
    }
}
