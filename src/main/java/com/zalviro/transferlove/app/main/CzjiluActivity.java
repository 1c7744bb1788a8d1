/*
 * Shows the user's recharge records in a list and opens the right page when one is tapped.
 * initData sets up the RecyclerView and adapter, then loadRechargeList fetches the records once
 * and parses each entry of result.data into a CzListResult. The parsed records sit in one shared
 * list that is given to the adapter and also read by the tap handler, so a tapped position points
 * at the same record. A record with status 1 opens CreatOrderActivity with its id, amount and
 * address. Any other status opens PaysuccessActivity with its id.
 */
package com.zalviro.transferlove.app.main;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import cn.brimetec.chat.kit.WfcBaseActivity;
import cn.brimetec.chat.kit.net.JsonCallback;

import com.zalviro.transferlove.R;
import com.zalviro.transferlove.app.ApiClient;
import com.zalviro.transferlove.app.main.adapter.RechargeRecordAdapter;
import com.zalviro.transferlove.app.model.CzListResult;

import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class CzjiluActivity extends WfcBaseActivity {
    @BindView(R.id.recycle)
    RecyclerView recycle;
    private RechargeRecordAdapter rechargeRecordAdapter;
    /**
     * This one instance is given to the adapter and also read by the tap handler, so positions in
     * both refer to the same record.
     */
    private List<CzListResult> list;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_czjilu;
    }


    @Override
    protected void initData() {
        super.initData();
        setTitle("充值记录");
        // Created before the load starts, so the callback and the tap handler never see a null
        // list.
        list = new ArrayList<>();
        rechargeRecordAdapter =new RechargeRecordAdapter();
        recycle.setLayoutManager(new LinearLayoutManager(this));
        recycle.setAdapter(rechargeRecordAdapter);
        rechargeRecordAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
            // Status 1 reopens the order page; any other status shows the result page
            if (list.get(position).getStatus()==1){
                Intent intent = new Intent(CzjiluActivity.this, CreatOrderActivity.class);
                // Numbers are turned into strings because CreatOrderActivity reads them with
                // getStringExtra; a money value of 100.0 arrives there as "100.0".
                intent.putExtra("id",""+list.get(position).getId());
                intent.putExtra("money",""+list.get(position).getMoney());
                intent.putExtra("address",list.get(position).getPlatformAddress());
                startActivity(intent);
            }else {
                startActivity(new Intent(CzjiluActivity.this,PaysuccessActivity.class).putExtra("id",""+list.get(position).getId()));
            }
            }
        });
        // Runs after the adapter is attached, so the parsed records can be shown as soon as the
        // response arrives.
        loadRechargeList();
    }


    private void loadRechargeList() {
        // The fixed arguments "1" and "15" are sent unchanged, and this method is called only
        // once, from initData.
        ApiClient.getInstance().getRechargeList("1", "15", new JsonCallback<String>() {
            @Override
            public void onSuccess(String response) {
                try {
                    // Cleared first so a reload replaces the records instead of appending. If
                    // parsing fails partway, the list keeps only the records read so far, and the
                    // adapter is given it as it is.
                    list.clear();
                    JSONObject jsonObject = new JSONObject(response);
                    JSONObject result = jsonObject.getJSONObject("result");
                    JSONArray array = result.getJSONArray("data");
                    // Each record must have all seven keys read below; if one is missing, a
                    // JSONException stops the loop at that record.
                    for (int i = 0; i < array.length(); i++) {
                        JSONObject record = array.getJSONObject(i);
                        CzListResult czListResult = new CzListResult();
                        czListResult.setId(record.getInt("id"));
                        czListResult.setUserId(record.getString("userId"));
                        czListResult.setSn(record.getString("sn"));
                        czListResult.setStatus(record.getInt("status"));
                        czListResult.setCreateTime(record.getLong("createTime"));
                        czListResult.setMoney(record.getDouble("money"));
                        czListResult.setPlatformAddress(record.getString("platformAddress"));
                        list.add(czListResult);
                    }
                    // After a full parse the adapter shows every record, in the order the server
                    // returned them.
                    rechargeRecordAdapter.setNewData(list);
                } catch (JSONException e) {
                    e.printStackTrace();
                    rechargeRecordAdapter.setNewData(list);
                }

            }

            @Override
            public void onFailure(int errorCode, String msg) {

            }
        });
    }
}
