/*
 * Reads the item JSON from the "extra" intent string and fills in the title and the creation time.
 * It puts the HTML body into a WorkspaceFragment in the zixuncontent container and then calls
 * showMedia, which subclasses override. A JSONException, such as a missing name, createTime or
 * imagesUrl, skips every remaining step and is only printed.
 */
package cn.brimetec.chat.kit.workspace;

import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.zalviro.transferlove.app.f.WebViewHelper;
import com.zalviro.transferlove.app.main.WorkspaceFragment;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.text.SimpleDateFormat;
import java.util.Date;

import cn.brimetec.chat.kit.R;
import cn.brimetec.chat.kit.WfcBaseActivity;

/**
 * 图文资讯详情：extra 为资讯条目的 JSON（name、createTime、content 为 HTML 正文、imagesUrl 为 JSON 数组字符串）
 */
public class ZixunimgmsgActivity extends WfcBaseActivity {

    @Override
    protected int getContentLayoutId() {
        return R.layout.activity_zixunmsg;
    }

    @Override
    protected void initViews() {
        setTitle("资讯详情");
        try {
            JSONObject json = new JSONObject(getIntent().getStringExtra("extra"));
            ((TextView) findViewById(R.id.zixuntitle)).setText(json.getString("name"));
            ((TextView) findViewById(R.id.zixuntime)).setText(new SimpleDateFormat("yyyy-MM-dd HH:mm").format(new Date(json.getLong("createTime"))));
            // createTime is read as epoch milliseconds and formatted in the device's time zone.
            // optString turns a missing content field into an empty page rather than an exception.
            getSupportFragmentManager().beginTransaction()
                .replace(R.id.zixuncontent, WorkspaceFragment.createWithHtml(WebViewHelper.formatHtml(json.optString("content"))))
                .commit();
            // This runs last, so a failure here leaves the title, time and body already shown; the
            // catch below absorbs it.
            showMedia(json);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * 图文资讯：依次显示 imagesUrl 中的全部图片
     */
    protected void showMedia(JSONObject json) throws JSONException {
        // imagesUrl holds a JSON array encoded as a string, so it is parsed a second time here.
        JSONArray images = new JSONArray(json.getString("imagesUrl"));
        LinearLayout container = findViewById(R.id.zixunimgs);
        for (int i = 0; i < images.length(); i++) {
            ImageView imageView = new ImageView(this);
            imageView.setAdjustViewBounds(true);
            // Each image spans the full width, and adjustViewBounds lets its height follow the
            // loaded picture's aspect ratio.
            container.addView(imageView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            Glide.with(this).load(images.getString(i)).into(imageView);
        }
    }
}
