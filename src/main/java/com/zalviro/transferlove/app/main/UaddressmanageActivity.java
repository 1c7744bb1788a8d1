/*
 * Manages the user's bound addresses. initViews sets up the list and requests the addresses; a row
 * tap deletes that row's address and then reloads the whole list; the bindu view binds the typed
 * address and puts the returned entry at the top. The addresses field is the one list shared by
 * the adapter and the click handler, so row positions index straight into it. Each change to the
 * list happens in a request callback, when its reply arrives.
 */
package com.zalviro.transferlove.app.main;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.brimetec.chat.kit.WfcBaseActivity;
import cn.brimetec.chat.kit.net.JsonCallback;
import cn.wildfirechat.remote.GeneralCallback;

import com.zalviro.transferlove.R;
import com.zalviro.transferlove.app.ApiClient;
import com.zalviro.transferlove.app.main.adapter.AddressAdapter;
import com.zalviro.transferlove.app.model.AddresslistResult;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class UaddressmanageActivity extends WfcBaseActivity {

    @BindView(R.id.et_dizhi)
    EditText etDizhi;
    @BindView(R.id.recycle)
    RecyclerView recycle;
    @BindView(R.id.bindu)
    TextView bindu;


    @Override
    protected int getContentLayoutId() {
        return R.layout.activity_uaddressmanage;
    }

    private AddressAdapter addressAdapter;
    /**
     * Same list object as the adapter's data; the click handler looks rows up in it by position.
     */
    private List<AddresslistResult> addresses;

    @Override
    protected void initViews() {
        super.initViews();
        setTitle("地址绑定");
        addresses = new ArrayList<>();
        addressAdapter = new AddressAdapter();
        recycle.setLayoutManager(new LinearLayoutManager(this));
        recycle.setAdapter(addressAdapter);
        addressAdapter.setOnItemClickListener(new AddressAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // A tap on a row deletes that address straight away; the id goes to the server as
                // a string.
                deleteAddress(addresses.get(position).getId()+"");
            }
        });
        loadAddresses();
    }
    /**
     * On success the list is fetched again rather than the row removed locally, so the rows match
     * the server; on failure the list is left unchanged.
     */
    public void deleteAddress(String id) {
        ApiClient.getInstance().deleteAddress(id, new GeneralCallback() {
            @Override
            public void onFail(int errorCode) {
                Toast.makeText(UaddressmanageActivity.this,"删除失败",Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onSuccess() {
                loadAddresses();
                Toast.makeText(UaddressmanageActivity.this,"已删除",Toast.LENGTH_SHORT).show();
            }
        });
    }
    public  void  loadAddresses(){
        // Requests with the strings "1" and "15".
        ApiClient.getInstance().getAddressList("1","15",new JsonCallback<String>() {
            @Override
            public void onUiSuccess(String response) {
                try {
                    // Cleared before parsing so a reload replaces the rows instead of appending
                    // duplicates. If parsing then fails, the list is empty or partial, and the
                    // adapter is given it as it is.
                    addresses.clear();
                    JSONObject jsonObject = new JSONObject(response);
                    JSONObject resultObject = jsonObject.getJSONObject("result");
                    JSONArray dataArray = resultObject.getJSONArray("data");

                    // Every field is required; a missing key throws, and the catch shows the rows
                    // parsed so far.
                    for (int i = 0; i < dataArray.length(); i++) {
                        JSONObject addressObject = dataArray.getJSONObject(i);
                        int id = addressObject.getInt("id");
                        int type = addressObject.getInt("type");
                        String address = addressObject.getString("address");
                        String remark = addressObject.getString("remark");
                        long createTime = addressObject.getLong("createTime");
                        String userId = addressObject.getString("userId");
                        AddresslistResult addressResult = new AddresslistResult(id, type, address, remark, createTime, userId);
                        addresses.add(addressResult);
                    }
                    addressAdapter.setNewData(addresses);
                } catch (JSONException e) {
                    e.printStackTrace();
                    addressAdapter.setNewData(addresses);
                }
            }

            @Override
            public void onUiFailure(int errorCode, String msg) {
                Toast.makeText(UaddressmanageActivity.this, msg, Toast.LENGTH_SHORT).show();
            }
        });
    }





    @OnClick(R.id.bindu)
    public void onClick() {
        // An empty field does nothing; whitespace-only text is not empty and is still sent.
        if (!etDizhi.getText().toString().isEmpty()){
            // The callback delivers the reply already turned into an AddresslistResult.
            ApiClient.getInstance().bindAddress(etDizhi.getText().toString(), new JsonCallback<AddresslistResult>() {
                @Override
                public void onUiFailure(int errorCode, String msg) {
                    Toast.makeText(UaddressmanageActivity.this,"绑定失败",Toast.LENGTH_SHORT).show();
                }

                @Override
                public void onUiSuccess(AddresslistResult result) {
                    // The field is cleared only on success, so after a failed bind the typed text
                    // stays for another try.
                    etDizhi.setText("");
                    // Inserted at index 0 so the new address shows first without a reload; older
                    // rows shift down by one, e.g. the former row 0 becomes row 1, and tap lookups
                    // follow since they use the same list.
                    addresses.add(0,result);
                    addressAdapter.setNewData(addresses);
                    Toast.makeText(UaddressmanageActivity.this,"绑定成功",Toast.LENGTH_SHORT).show();
                }
            });

        }


    }

}
