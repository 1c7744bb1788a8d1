/*
 * Shows one recharge order and lets the user pick a proof image, then submits that image for the
 * order. The order id, amount and address come from Intent extras read in initData, which also
 * loads the auth token. Tapping the image opens the picker; onActivityResult stores the chosen
 * file's path and previews it. Submit uploads that file as multipart, reads the returned URL, and
 * passes it with the order id to ApiClient.submitRecharge. On success it opens PaysuccessActivity
 * with the same id and closes this page.
 */
package com.zalviro.transferlove.app.main;

import android.content.Intent;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import cn.brimetec.chat.kit.WfcBaseActivity;
import cn.brimetec.chat.kit.config.ApiConfig;
import cn.brimetec.chat.kit.utils.image.ImageFileUtils;
import cn.wildfirechat.remote.GeneralCallback;

import com.zalviro.transferlove.R;
import com.zalviro.transferlove.app.ApiClient;
import com.zalviro.transferlove.app.f.AppUtils;

import com.bumptech.glide.Glide;
import com.lqr.imagepicker.ImagePicker;
import com.lqr.imagepicker.bean.ImageItem;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.request.PostRequest;

import java.io.File;
import java.util.ArrayList;

import okhttp3.Call;
import okhttp3.Response;

import org.json.JSONException;
import org.json.JSONObject;

public class CreatOrderActivity extends WfcBaseActivity {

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
    /**
     * Read in initData from the cookie preferences and sent as the "authToken" header on the
     * upload; it stays null if that key was never stored.
     */
    private String authToken;
    /**
     * Taken from the "id" extra; it is sent with the recharge and passed on to PaysuccessActivity.
     */
    private String orderId;
    private String money;
    private String addressText;
    /**
     * Stays null until an image is picked, and while it is null the submit button does nothing.
     */
    private String imagePath;
    /**
     * Lets onActivityResult tell the picker's result apart from other results, which it passes to
     * super.
     */
    private static final int REQUEST_PICK_IMAGE = 100;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_creatorder;
    }

    @OnClick({R.id.addressfz, R.id.uimgs, R.id.tijiao})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.addressfz:
                // Copies the address text that initData filled in from the Intent.
                AppUtils.copyToClipboard(address.getText().toString(), this);
                break;
            case R.id.uimgs:
                // The chosen image comes back through onActivityResult with this request code.
                ImagePicker.picker().showCamera(true).pick(this, REQUEST_PICK_IMAGE);
                break;
            case R.id.tijiao:
                uploadImage(imagePath);
                break;
        }
    }

    // Upload the selected image, then submit its URL with the order
    private void uploadImage(String path) {
        if (path == null) {
            return;
        }
        // Builds a multipart POST that sends the picked file as the "file" part with the auth
        // token header; tag(this) groups the request under this activity.
        PostRequest post = com.lzy.okgo.OkGo.
                post(ApiConfig.BASE_URL + "/media/upload/" + 0).tag(this).isMultipart(true).headers("authToken", authToken)
                .params("file", (new File(path)));
        post.execute(new StringCallback() {


            @Override
            public void onBefore(com.lzy.okgo.request.BaseRequest request) {
                super.onBefore(request);

            }

            @Override
            public void onError(Call call, Response response, Exception e) {
                super.onError(call, response, e);
                // On a network error there is no response, only the exception.
                Log.e("onError: ", response != null ? response.message() : String.valueOf(e));
            }

            @Override
            public void onAfter(String response, Exception e) {
                super.onAfter(response, e);

            }


            @Override
            public void upProgress(long bytesWritten, long countLength, float dataTransferPercent, long bytePerSecond) {
            }

            @Override
            public void onSuccess(String response, Call call, Response httpResponse) {
                try {
                    JSONObject json = new JSONObject(response);
                    // Only code 0 counts as success; any other code shows the server's "message"
                    // text and submits nothing.
                    if (json.getInt("code") == 0) {
                        JSONObject object = json.getJSONObject("result");
                        // The URL of the uploaded image is what the recharge request sends for the
                        // order.
                        recharge(object.getString("url"));
                    } else {
                        Toast.makeText(CreatOrderActivity.this, json.getString("message"), Toast.LENGTH_SHORT).show();
                    }

                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

        });


    }


    /**
     * Sends the order id and uploaded image URL; a failure shows a toast and keeps this page open
     * so the user can submit again.
     */
    private void recharge(String imageUrl) {
        ApiClient.getInstance().submitRecharge(orderId, imageUrl, new GeneralCallback() {
            @Override
            public void onFail(int errorCode) {
                Toast.makeText(CreatOrderActivity.this, "充值失败", Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onSuccess() {
                Toast.makeText(CreatOrderActivity.this, "充值成功", Toast.LENGTH_SHORT).show();
                startActivity(new Intent(CreatOrderActivity.this, PaysuccessActivity.class).putExtra("id", orderId));
                // Closes this page so going back from the success page does not return to a
                // finished order.
                finish();
            }
        });
    }

    @Override
    protected void initData() {
        super.initData();
        setTitle("");
        authToken = getSharedPreferences("WFC_OK_HTTP_COOKIES", MODE_PRIVATE).getString("authToken", null);
        // All three extras are read as strings, so any caller must put them in as strings.
        orderId = getIntent().getStringExtra("id");
        money = getIntent().getStringExtra("money");
        addressText = getIntent().getStringExtra("address");
        // Shows the amount and address exactly as received, with no formatting.
        nums.setText(money);
        address.setText(addressText);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode == REQUEST_PICK_IMAGE && resultCode == RESULT_OK) {
            // Only the first selected item is used, even if the picker returns several.
            ArrayList<ImageItem> selectPhotos = (ArrayList<ImageItem>) data.getSerializableExtra(ImagePicker.EXTRA_RESULT_ITEMS);
            if (selectPhotos == null || selectPhotos.isEmpty()) {
                Toast.makeText(CreatOrderActivity.this, "获取前图片失败 ", Toast.LENGTH_SHORT).show();
                return;
            }
            // The picked path is turned into a File first; a null result counts as a failed pick,
            // and the earlier path is kept.
            File file = ImageFileUtils.toImageFile(selectPhotos.get(0).path);
            if (file == null) {
                Toast.makeText(CreatOrderActivity.this, "获取前图片失败", Toast.LENGTH_SHORT).show();
                return;
            }
            imagePath = file.getAbsolutePath();
            // The preview goes into the same view that opens the picker, so tapping it again
            // replaces the choice.
            Glide.with(CreatOrderActivity.this).load(imagePath).into(uimgs);
        } else {
            super.onActivityResult(requestCode, resultCode, data);
        }
    }


}
