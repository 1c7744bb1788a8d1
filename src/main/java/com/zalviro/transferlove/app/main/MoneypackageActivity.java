/*
 * Shows the wallet balance and a list of balance records, and sends each of the four action
 * buttons to its screen. initViews sets up the list and the click handling once. onResume calls
 * loadWallet and loadDetails on every return, so a change made on another screen shows when the
 * user comes back. loadWallet keeps the balance string in a field that the withdraw button
 * forwards. loadDetails pulls the record array out of the response and hands it to the adapter.
 */
package com.zalviro.transferlove.app.main;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.brimetec.chat.kit.WfcBaseActivity;
import cn.brimetec.chat.kit.net.JsonCallback;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.zalviro.transferlove.R;
import com.zalviro.transferlove.app.ApiClient;
import com.zalviro.transferlove.app.main.adapter.DetailRecordAdapter;
import com.zalviro.transferlove.app.model.MingxiResult;
import com.zalviro.transferlove.app.model.MoneypackageResult;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The wallet hub: the balance, the ways to move money (recharge, withdraw, receive, addresses)
 * and the balance details. Both are loaded again whenever the screen comes back.
 */
public class MoneypackageActivity extends WfcBaseActivity implements View.OnClickListener {
    private TextView balanceView;
    private DetailRecordAdapter detailAdapter;
    /**
     * Handed to the withdraw screen as "mymoney", which must not be null.
     */
    private String balance = "0.00";

    @Override
    protected int getContentLayoutId() {
        return R.layout.activity_moneypackage;
    }

    @Override
    protected void initViews() {
        super.initViews();
        setTitle("我的钱包");
        balanceView = findViewById(R.id.balance);
        RecyclerView recycle = findViewById(R.id.recycle);
        recycle.setLayoutManager(new LinearLayoutManager(this));
        detailAdapter = new DetailRecordAdapter();
        recycle.setAdapter(detailAdapter);
        // Only these four buttons get this listener, so onClick only ever sees these ids.
        for (int id : new int[]{R.id.chongzhi, R.id.tixian, R.id.shoukuan, R.id.dizhi}) {
            findViewById(id).setOnClickListener(this);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        loadWallet();
        loadDetails();
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.chongzhi:
                startActivity(new Intent(this, ChongzhiActivity.class));
                break;
            case R.id.tixian:
                // Forwards the balance as last loaded, not a fresh value from the server.
                startActivity(new Intent(this, TixianBankActivity.class).putExtra("mymoney", balance));
                break;
            case R.id.shoukuan:
                startActivity(new Intent(this, TransferActivity.class));
                break;
            case R.id.dizhi:
                startActivity(new Intent(this, UaddressmanageActivity.class));
                break;
        }
    }

    private void loadWallet() {
        ApiClient.getInstance().getWallet(new JsonCallback<MoneypackageResult>() {
            @Override
            public void onUiSuccess(MoneypackageResult result) {
                // Stored before it is displayed, so the withdraw button forwards exactly what the
                // screen shows.
                balance = result.getBalance();
                balanceView.setText(balance);
            }
        });
    }

    /**
     * Expects {"result":{"data":[...]}} with MingxiResult's fields, newest first.
     */
    private void loadDetails() {
        ApiClient.getInstance().getBalanceDetails("1", "15", new JsonCallback<String>() {
            @Override
            public void onUiSuccess(String response) {
                try {
                    // The data array is extracted with org.json and written back to text so that
                    // Gson can bind it to a typed list; a missing "result" or "data" key throws
                    // JSONException.
                    String data = new JSONObject(response).getJSONObject("result").getJSONArray("data").toString();
                    List<MingxiResult> details = new Gson().fromJson(data, new TypeToken<List<MingxiResult>>() {
                    }.getType());
                    // setNewData replaces the adapter's rows instead of appending to them, so
                    // repeated resumes don't duplicate records.
                    detailAdapter.setNewData(details);
                } catch (JSONException e) {
                    // On a parse failure the stack trace is printed and the list keeps its
                    // previous rows.
                    e.printStackTrace();
                }
            }
        });
    }
}
