/*
 * Shows the details of one recharge order, whose ID comes in the "id" intent extra. initViews asks
 * the API for that order. When the answer arrives, it fills in the platform address, the amount
 * and the voucher image, and sets the status line from the order's status code.
 */
package com.zalviro.transferlove.app.main;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import cn.brimetec.chat.kit.WfcBaseActivity;
import cn.brimetec.chat.kit.net.JsonCallback;

import com.zalviro.transferlove.R;
import com.zalviro.transferlove.app.ApiClient;
import com.zalviro.transferlove.app.model.PaysuccessResult;

import com.bumptech.glide.Glide;

public class PaysuccessActivity extends WfcBaseActivity {


    @BindView(R.id.names)
    TextView names;
    @BindView(R.id.address)
    TextView address;
    @BindView(R.id.addressfz)
    ImageView addressfz;
    @BindView(R.id.nums)
    TextView nums;
    @BindView(R.id.uimgs)
    ImageView uimgs;
    @BindView(R.id.ucz)
    LinearLayout ucz;
    @BindView(R.id.tijiao)
    TextView tijiao;
    String orderId;

    @Override
    protected int getContentLayoutId() {
        return R.layout.activity_paysuccess;
    }

    @Override
    protected void initViews() {
        super.initViews();
        setTitle("");

        orderId = getIntent().getStringExtra("id");
        ApiClient.getInstance().getRechargeDetail(orderId, new JsonCallback<PaysuccessResult>() {
            @Override
            public void onSuccess(PaysuccessResult result) {
                address.setText(result.getPlatformAddress());
                // Concatenating with an empty string turns the numeric amount into text that
                // setText accepts.
                nums.setText(result.getMoney() + "");
                Glide.with(PaysuccessActivity.this).load(result.getVoucher()).into(uimgs);

                // Status codes map to labels: -10 shows the server's reason text, while 1, 5 and
                // 10 show fixed labels. Any other code leaves the status view unchanged.
                switch (result.getStatus()) {
                    case -10:
                        tijiao.setText(result.getReason());
                        break;
                    case 1:
                        tijiao.setText("待充值");
                        break;
                    case 5:
                        tijiao.setText("审核中");
                        break;
                    case 10:
                        tijiao.setText("充值成功");
                        break;
                }
                nums.setText(result.getMoney() + "");
            }

            // Failures are ignored, so the views keep whatever the layout gave them.
            @Override
            public void onFailure(int errorCode, String msg) {

            }
        });
    }
}
