/*
 * Shows a red packet's details from Intent extras and the server. initViews reads the extras and
 * branches on packetType. For a one-to-one packet it may fetch the single recipient through
 * loadSingleSplit into the linears block. For a group packet it shows the claim list, paging
 * through loadSplitLogs into the SplitAdapter. The refresh and load-more listeners share pageIndex
 * with the loadSplitLogs callback, which is the only place the page advances.
 */
package cn.brimetec.chat.kit.contact;

import android.graphics.drawable.Drawable;
import android.os.Build;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import cn.brimetec.chat.kit.R;
import cn.brimetec.chat.kit.R2;
import cn.brimetec.chat.kit.WfcBaseActivity;
import cn.brimetec.chat.kit.contact.model.SplitItem;
import cn.brimetec.chat.kit.net.HttpUtil;
import cn.brimetec.chat.kit.net.JsonCallback;
import cn.brimetec.chat.kit.ui.utils.ImageUtils;
import cn.brimetec.chat.kit.config.ApiConfig;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class GetRedbaomsgActivity extends WfcBaseActivity {
    /**
     * Next page to request, starting at 1; a refresh sets it back to 1, and it advances only after
     * a page is applied.
     */
    private int pageIndex = 1;
    private int packetType;  //0为单聊红包1为群聊红包
    private String packetNum;
    private String sendPortrait;
    private String sendDisplayName;
    /**
     * Status from the "hbtype" extra; the values 0 and 3 keep the one-to-one recipient block
     * hidden and skip its request.
     */
    private int packetStatus = 0;
    /**
     * Count of claimed shares from the "splitNum" extra, used only in the group summary line.
     */
    private int receivedCount = 0;
    private String totalMoneyText;
    private String redPacketId;
    private String remark;
    private String splitMoney;
    private SplitAdapter adapter;
    /**
     * Accumulates rows across pages; it is cleared only when page 1 is applied, and then handed
     * whole to the adapter.
     */
    private List<SplitItem> splitItems;
    @BindView(R2.id.toolbar)
    Toolbar toolbar;
    @BindView(R2.id.sendheadimg)
    ImageView sendheadimg;
    @BindView(R2.id.sendname)
    TextView sendname;
    @BindView(R2.id.hbmoney)
    TextView hbmoney;
    @BindView(R2.id.hbnum)
    TextView hbnum;
    @BindView(R2.id.singnametext)
    TextView singnametext;
    @BindView(R2.id.singtimes)
    TextView singtimes;
    @BindView(R2.id.singlingqumoney)
    TextView singlingqumoney;
    @BindView(R2.id.singheadimg)
    ImageView singheadimg;
    @BindView(R2.id.linears)
    LinearLayout linears;
    @BindView(R2.id.refresh)
    SmartRefreshLayout refresh;
    @BindView(R2.id.remarkss)
    TextView remarkss;
    @BindView(R2.id.recycle)
    RecyclerView recycle;

    @Override
    protected void initViews() {
        super.initViews();
        setTitle("");
        initToolbar();
        splitItems = new ArrayList<>();
        adapter = new SplitAdapter();
        recycle.setLayoutManager(new LinearLayoutManager(this));
        recycle.setAdapter(adapter);
        packetType = getIntent().getIntExtra("type", 0);
        redPacketId = getIntent().getStringExtra("id");
        remark = getIntent().getStringExtra("hbcontent");
        totalMoneyText = getIntent().getStringExtra("totalMoney");
        // Normalises the total to two decimals, e.g. "12.5" becomes "12.50" and "3" becomes
        // "3.00". The extra must be a numeric string, or Double.valueOf throws inside initViews.
        totalMoneyText = new DecimalFormat("0.00").format(Double.valueOf(totalMoneyText));
        packetStatus = getIntent().getIntExtra("hbtype", 0);
        receivedCount = getIntent().getIntExtra("splitNum", 0);
        packetNum = getIntent().getStringExtra("num");
        splitMoney = getIntent().getStringExtra("splitMoney");
        // One-to-one packet: the headline amount is the total, and the claim list stays hidden.
        if (packetType == 0) {
            // For any status other than 0 and 3, the recipient block is shown at once and filled
            // when the reply to loadSingleSplit arrives.
            if (packetStatus == 0 || packetStatus == 3) {
                linears.setVisibility(View.GONE);
            } else {
                loadSingleSplit();
                linears.setVisibility(View.VISIBLE);
            }
            hbnum.setText("一共" + packetNum + "个红包,共" + totalMoneyText + "元");
            hbmoney.setText(totalMoneyText);
            recycle.setVisibility(View.GONE);
        } else {
            // With receivedCount 3, packetNum "10" and total "12.50", this reads
            // 已领取3个,一共10个红包,共12.50元.
            hbnum.setText("已领取" + receivedCount + "个,一共" + packetNum + "个红包," + "共" + totalMoneyText + "元");
            linears.setVisibility(View.GONE);
            recycle.setVisibility(View.VISIBLE);
            pageIndex = 1;
            // In group mode the large amount is the splitMoney extra, not the total, formatted the
            // same way; it too must be numeric.
            hbmoney.setText(new DecimalFormat("0.00").format(Double.valueOf(splitMoney)));
            // First page load for group packets; the refresh listener below repeats this call
            // after setting pageIndex back to 1.
            loadSplitLogs(pageIndex + "", "20", redPacketId);
        }
        remarkss.setText(remark);
        // Load-more cannot trigger while the rows do not fill the screen.
        refresh.setEnableLoadMoreWhenContentNotFull(false);
        refresh.setEnableOverScrollBounce(false);
        refresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                pageIndex = 1;
                loadSplitLogs(pageIndex + "", "20", redPacketId);
                // The indicator closes as soon as the request is posted; the list changes later,
                // when the reply is applied.
                refreshLayout.finishRefresh();
            }
        });
        refresh.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // There is no reset here: pageIndex already points past the last applied page, so
                // after page 1 succeeds this asks for "2". A second pull before that reply asks
                // for the same page again.
                loadSplitLogs(pageIndex + "", "20", redPacketId);
                refreshLayout.finishLoadMore();
            }
        });

        packetNum = getIntent().getStringExtra("num");
        sendDisplayName = getIntent().getStringExtra("sendDisplayName");
        sendPortrait = getIntent().getStringExtra("sendPortrait");
        sendname.setText(sendDisplayName + "发出的红包");
        // The sender avatar is centre-cropped and then given 3 dp rounded corners, with avatar_def
        // shown while it loads.
        RequestOptions options = new RequestOptions()
                .placeholder(R.drawable.avatar_def)
                .transform(new CenterCrop(), new RoundedCorners(ImageUtils.dp2px(this, 3)));
        Glide.with(this).load(sendPortrait).apply(options).into(sendheadimg);
    }

    @Override
    protected int getContentLayoutId() {
        return R.layout.activity_get_redbaomsg;
    }

    public void initToolbar() {
        int color = R.color.orange2;
        int leftStyle = R.drawable.whitefan;
        // 返回图标
        Drawable drawable = getResources().getDrawable(leftStyle);
        // Clearing the tint keeps the back icon's own colours; Drawable.setTintList exists only
        // from API 21, hence the version check.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            drawable.setTintList(null);
        }
        getSupportActionBar().setHomeAsUpIndicator(drawable);
        if (isShowHomeAsUp()) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }
        // The toolbar and status bar both take orange2 through applyToolbarColor.
        applyToolbarColor(color);
    }

    /**
     * Posts one page of claim records. On code 0 it clears the list if pageIndex is 1, appends the
     * rows, passes the whole list to the adapter and advances pageIndex. Any other code, or
     * malformed JSON, leaves both the list and the page unchanged, and so does the answer for a
     * page that is no longer the next one (asked for twice, or before a refresh).
     */
    public void loadSplitLogs(String page, String limit, String redPacketGroupId) {
        String url = ApiConfig.BASE_URL + "/redPacketGroupLog/list";
        Map<String, Object> params = new HashMap<>();
        params.put("page", page);
        params.put("limit", limit);
        params.put("redPacketGroupId", redPacketGroupId);
        HttpUtil.post(url, params, new JsonCallback<String>() {
            @Override
            public void onError(int code, String errorMsg) {
                // Transport failures are only logged; the list, pageIndex and the screen stay as
                // they were.
                Log.e("onUiSuccess: ", code + errorMsg);
            }

            @Override
            public void onSuccess(String json) {
                Log.e("onUiSuccess: ", json);
                // The page is compared as a string against the field's value when the reply
                // arrives, not when the request was sent. For example, page "2" against pageIndex
                // 1 gives "2".equals("1"), which is false.
                if (!page.equals(pageIndex + "")) {
                    return;
                }
                try {
                    JSONObject jsonObject = new JSONObject(json);
                    int code = jsonObject.getInt("code");
                    if (code == 0) {
                        JSONObject result = jsonObject.getJSONObject("result");
                        JSONArray data = result.getJSONArray("data");
                        // Old rows stay on screen until the new page 1 arrives, and are then
                        // replaced in one step.
                        if (pageIndex == 1) {
                            splitItems.clear();
                        }
                        for (int i = 0; i < data.length(); i++) {
                            JSONObject item = data.getJSONObject(i);
                            String splitUserId = item.getString("splitUserId");
                            String splitDisplayName = item.getString("userDisplayName");
                            // The double is turned into text and back before formatting, e.g. 5
                            // gives "5.0" and then "5.00", and 0.1 gives "0.10".
                            String money = item.getDouble("money") + "";
                            money = new DecimalFormat("0.00").format(Double.valueOf(money));
                            String splitPortrait = item.getString("userPortrait");
                            // A missing key in any row throws JSONException, which stops the loop.
                            // Rows added before it stay in splitItems, but the adapter is not
                            // updated and pageIndex does not advance.
                            long createTime = item.getLong("createTime");
                            SplitItem splitItem = new SplitItem(splitUserId,
                                    splitDisplayName, money, splitPortrait, createTime);
                            splitItems.add(splitItem);
                        }
                        adapter.setItems(splitItems);
                        // This runs only after a code-0 page, so a page that failed is requested
                        // again on the next load-more.
                        pageIndex = pageIndex + 1;
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * Posts the one-to-one packet id and fills the recipient block: claim time, recipient name,
     * amount with the 元 suffix, and avatar. A non-zero code or a transport error shows a toast
     * with the message. A JSON error is only printed, which leaves the block as it was.
     */
    public void loadSingleSplit() {
        String url = ApiConfig.BASE_URL + "/redPacketSingle/split";
        Map<String, Object> params = new HashMap<>();
        params.put("redPacketSingleId", redPacketId);

        HttpUtil.post(url, params, new JsonCallback<String>() {
            @Override
            public void onError(int code, String errorMsg) {
                Log.e("onUiSuccess: ", code + errorMsg);
                Toast.makeText(GetRedbaomsgActivity.this,
                        errorMsg, Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onSuccess(String json) {
                Log.e("onUiSuccess: ", json);
                try {
                    JSONObject jsonObject = new JSONObject(json);
                    int code = jsonObject.getInt("code");
                    if (code == 0) {
                        JSONObject result = jsonObject.getJSONObject("result");
                        String money = result.getDouble("totalMoney") + "";
                        // Uses the same two-decimal formatting as the claim rows, e.g. 8 becomes
                        // "8.00".
                        money = new DecimalFormat("0.00").format(Double.valueOf(money));
                        String toDisplayName = result.getString("toDisplayName");
                        long createTime = result.getLong("createTime");
                        String toPortrait = result.getString("toPortrait");
                        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm");
                        // DateFormat.format receives the boxed long as epoch milliseconds and
                        // renders it in the device's default time zone.
                        singtimes.setText(simpleDateFormat.format(createTime));
                        singnametext.setText(toDisplayName);
                        singlingqumoney.setText(money + "元");
                        RequestOptions options = new RequestOptions()
                                .placeholder(R.drawable.avatar_def)
                                .transform(new CenterCrop(), new RoundedCorners(ImageUtils.dp2px(GetRedbaomsgActivity.this, 5)));
                        Glide.with(GetRedbaomsgActivity.this).load(toPortrait).apply(options).into(singheadimg);
                    } else {
                        String message = jsonObject.getString("message");
                        Toast.makeText(GetRedbaomsgActivity.this,
                                message, Toast.LENGTH_SHORT).show();
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * colorId is used both as a background resource and through ContextCompat.getColor, so it must
     * name a color resource. The status bar colour is set only on API 21 and later, where
     * Window.setStatusBarColor exists.
     */
    protected void applyToolbarColor(int colorId) {
        toolbar.setBackgroundResource(colorId);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            getWindow().setStatusBarColor(ContextCompat.getColor(this, colorId));
        }
        WfcBaseActivity.setLightStatusBar(this, false);
    }
}
