/*
 * Lists received transfers page by page in a pull-to-refresh list. initViews builds the adapter
 * and loads page 1. A pull-down resets page to 1 and reloads, and a pull-up loads the current
 * page. loadRecords fetches 15 records, parses each JSON entry into an AccountItem and appends it
 * to records, clearing the list first on page 1; it then advances page and hands the whole list to
 * the adapter. page is shared state that names the next page to fetch, and it advances only after
 * a successful parse.
 */
package com.zalviro.transferlove.app.main;

import android.util.Log;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import cn.brimetec.chat.kit.WfcBaseActivity;
import cn.brimetec.chat.kit.net.JsonCallback;

import com.google.android.material.appbar.AppBarLayout;
import com.zalviro.transferlove.R;
import com.zalviro.transferlove.app.ApiClient;
import com.zalviro.transferlove.app.main.adapter.TransferRecordAdapter;
import com.zalviro.transferlove.app.main.item.AccountItem;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class SkJiluActivity extends WfcBaseActivity {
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
    @BindView(R.id.recycle)
    RecyclerView recycle;
    @BindView(R.id.refresh)
    SmartRefreshLayout refresh;
    private TransferRecordAdapter adapter;
    /**
     * Next page to request, starting at 1. loadRecords advances it after a successful parse, and a
     * refresh resets it to 1.
     */
    private int page = 1;
    /**
     * Collects every loaded page; the adapter is handed this same list each time.
     */
    private List<AccountItem> records;

    @Override
    protected int getContentLayoutId() {
        return R.layout.activity_skjilu;
    }

    @Override
    protected void initViews() {
        super.initViews();
        setTitle("收款记录");
        records = new ArrayList<>();
        adapter = new TransferRecordAdapter();
        recycle.setLayoutManager(new LinearLayoutManager(this));
        recycle.setAdapter(adapter);

        // More records load only on an explicit pull-up
        refresh.setEnableAutoLoadMore(false);
        //刷新
        refresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                page = 1;
                loadRecords();
                // The refresh indicator is closed right after the request is sent, not from the
                // callback.
                refresh.finishRefresh();
            }
        });
        //加载
        refresh.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                loadRecords();
                refresh.finishLoadMore();
            }
        });
        loadRecords();
    }

    private void loadRecords() {
        // The page number is captured at call time so the callback can compare it with page when
        // the reply arrives.
        final int requested = page;
        // Page number and page size are sent as strings, and each request asks for 15 records.
        ApiClient.getInstance().getReceiptRecords(requested + "", "15", new JsonCallback<String>() {
            @Override
            public void onSuccess(String response) {
                Log.e("onUiSuccess: ", response);
                // The answer for a page that is no longer the next one (asked for twice, or
                // before a refresh) is dropped.
                if (requested != page) {
                    return;
                }
                // Page 1 replaces the list and later pages append to it. For example, after pages
                // 1 and 2 of 15 items each, a refresh clears all 30 and loads 15 fresh ones.
                if (page == 1) {
                    records.clear();
                }
                try {
                    JSONObject object = new JSONObject(response);
                    JSONObject jsonObject = object.getJSONObject("result");
                    JSONArray array = jsonObject.getJSONArray("data");
                    // Each entry must carry all nine keys. A missing key throws JSONException,
                    // which abandons the rest of the page without advancing page, though items
                    // added before the failure stay in records.
                    for (int i = 0; i < array.length(); i++) {
                        JSONObject json = array.getJSONObject(i);
                        AccountItem accountItem = new AccountItem(json.getInt("id"),
                                json.getString("fromUserId"),
                                json.getString("toUserId"),
                                json.getString("sn"),
                                json.getDouble("money"),
                                json.getLong("createTime"),
                                json.getString("remark"),
                                json.getString("fromDisplayName"),
                                json.getString("portrait"));
                        records.add(accountItem);
                    }
                    // Because page advances here regardless of the array's length, an empty data
                    // array still moves on to the next page.
                    page++;
                    adapter.setNewData(records);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            // Failures leave page and records unchanged, so the next pull-up asks for the same
            // page again.
            @Override
            public void onFailure(int errorCode, String msg) {

            }
        });
    }
}
