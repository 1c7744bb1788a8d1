/*
 * Lists the user's bank cards and Alipay accounts in two lists, and opens the add or edit screens
 * for them. onResume reloads both lists from the server on each return, so a change made on the
 * next screen appears. Each loader clears its own field list, refills it from the response and
 * passes that same list to its adapter, so a tapped position indexes the field list directly. Taps
 * on existing rows send type 1 together with the row's values, while the add buttons send type 0.
 * The add-Alipay button is shown only while no Alipay account is loaded.
 */
package com.zalviro.transferlove.app.main;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.brimetec.chat.kit.WfcBaseActivity;
import cn.brimetec.chat.kit.net.JsonCallback;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.zalviro.transferlove.R;
import com.zalviro.transferlove.app.ApiClient;
import com.zalviro.transferlove.app.main.adapter.AlipayCardAdapter;
import com.zalviro.transferlove.app.main.adapter.BankCardListAdapter;
import com.zalviro.transferlove.app.main.item.NoticeItem;
import com.zalviro.transferlove.app.main.item.UserProfile;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * The user's bank cards and Alipay account. A tapped card opens AddbankActivity to edit or delete
 * it, the Alipay account opens AddzfbActivity to edit it; both lists reload on return.
 */
public class MybankActivity extends WfcBaseActivity implements View.OnClickListener {
    private BankCardListAdapter bankAdapter;
    private AlipayCardAdapter alipayAdapter;
    private View addzfb;
    /**
     * Cards as UserProfile(id, bankId, holder name, card number, bank name, image, icon), the
     * same shape TixianBankActivity uses.
     */
    private final List<UserProfile> cards = new ArrayList<>();
    /**
     * Alipay accounts as NoticeItem(id, account, holder name, "").
     */
    private final List<NoticeItem> alipays = new ArrayList<>();

    @Override
    protected int getContentLayoutId() {
        return R.layout.activity_mybank;
    }

    @Override
    protected void initViews() {
        super.initViews();
        setTitle("我的银行卡");
        bankAdapter = new BankCardListAdapter();
        alipayAdapter = new AlipayCardAdapter();
        RecyclerView bankRecycle = findViewById(R.id.bankRecycle);
        bankRecycle.setLayoutManager(new LinearLayoutManager(this));
        bankRecycle.setAdapter(bankAdapter);
        RecyclerView zfbRecycle = findViewById(R.id.zfbRecycle);
        zfbRecycle.setLayoutManager(new LinearLayoutManager(this));
        zfbRecycle.setAdapter(alipayAdapter);
        bankAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The position is valid here because the adapter displays this very list.
                UserProfile card = cards.get(position);
                // The extras are read back through UserProfile's getters; the two numeric ids are
                // sent as strings by appending them to an empty string.
                startActivity(new Intent(MybankActivity.this, AddbankActivity.class).putExtra("type", 1)
                        .putExtra("bank_ico", card.getAddress()).putExtra("bank_name", card.getAvatar())
                        .putExtra("bank_num", card.getNickname()).putExtra("id", card.getUserId() + "")
                        .putExtra("bank_id", card.getLevel() + ""));
            }
        });
        alipayAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                NoticeItem account = alipays.get(position);
                // The account's id comes from getType and is sent as a string; the account text
                // comes from getTitle.
                startActivity(new Intent(MybankActivity.this, AddzfbActivity.class).putExtra("type", 1)
                        .putExtra("id", account.getType() + "").putExtra("alipayAccount", account.getTitle()));
            }
        });
        findViewById(R.id.addbank).setOnClickListener(this);
        addzfb = findViewById(R.id.addzfb);
        addzfb.setOnClickListener(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        loadCards();
        loadAlipays();
    }

    @Override
    public void onClick(View view) {
        // Only addbank and addzfb have this listener, so any other id here is the Alipay add
        // button.
        if (view.getId() == R.id.addbank) {
            startActivity(new Intent(this, AddbankActivity.class).putExtra("type", 0));
        } else {
            startActivity(new Intent(this, AddzfbActivity.class).putExtra("type", 0));
        }
    }

    private void loadCards() {
        ApiClient.getInstance().getBankCards(new JsonCallback<String>() {
            @Override
            public void onUiSuccess(String response) {
                try {
                    JSONArray data = new JSONObject(response).getJSONObject("result").getJSONArray("data");
                    // The list is cleared only after the data array has been found; if that lookup
                    // throws, the previous cards stay in place.
                    cards.clear();
                    for (int i = 0; i < data.length(); i++) {
                        JSONObject c = data.getJSONObject(i);
                        // getInt and getString throw JSONException when a key is missing or can't
                        // be converted; the catch then shows whatever cards were added before the
                        // failure.
                        cards.add(new UserProfile(c.getInt("id"), c.getInt("bankId"), c.getString("cardName"), c.getString("card"),
                                c.getString("bankName"), c.getString("bankImage"), c.getString("bankIco")));
                    }
                    bankAdapter.setNewData(cards);
                } catch (JSONException e) {
                    e.printStackTrace();
                    // The adapter still receives the list, which holds either the previous cards
                    // or a partly refilled list.
                    bankAdapter.setNewData(cards);
                }
            }
        });
    }

    private void loadAlipays() {
        ApiClient.getInstance().getAlipayList(new JsonCallback<String>() {
            @Override
            public void onUiSuccess(String response) {
                try {
                    JSONArray data = new JSONObject(response).getJSONObject("result").getJSONArray("data");
                    alipays.clear();
                    for (int i = 0; i < data.length(); i++) {
                        JSONObject c = data.getJSONObject(i);
                        alipays.add(new NoticeItem(c.getInt("id"), c.getString("card"), c.getString("cardName"), ""));
                    }
                    // The add button's visibility is updated only after a successful parse; after
                    // a failure it keeps its last state.
                    alipayAdapter.setNewData(alipays);
                    // One Alipay account: once bound it is edited, not bound again.
                    addzfb.setVisibility(alipays.isEmpty() ? View.VISIBLE : View.GONE);
                } catch (JSONException e) {
                    e.printStackTrace();
                    alipayAdapter.setNewData(alipays);
                }
            }
        });
    }
}
