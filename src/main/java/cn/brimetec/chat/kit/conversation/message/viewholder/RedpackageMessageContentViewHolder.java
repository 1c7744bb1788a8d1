/*
 * Shows a red-packet chat message and runs the flow for opening it over HTTP. Binding parses the
 * message's JSON into fields such as id, type, group id, cover and amount, and picks the bubble
 * background from a per-packet flag kept in the "config" SharedPreferences. A click calls the
 * group or single info endpoint according to type. The response sets status and remark, and
 * showRedPacketState then either opens a receive dialog, whose open button calls the matching
 * split endpoint, or marks the packet opened and shows a detail activity or dialog. The click
 * handler and callbacks read the instance fields, so a recycled holder acts on the message it was
 * last bound to.
 */
package cn.brimetec.chat.kit.conversation.message.viewholder;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import c.a.c.RedPacketMessageContent;

import cn.brimetec.chat.kit.contact.GetRedbaomsgActivity;
import cn.brimetec.chat.kit.conversation.ConversationFragment;
import cn.brimetec.chat.kit.conversation.message.model.ConversationMessage;
import cn.brimetec.chat.kit.R;
import cn.brimetec.chat.kit.R2;
import cn.brimetec.chat.kit.net.HttpUtil;
import cn.brimetec.chat.kit.net.JsonCallback;
import cn.brimetec.chat.kit.config.ApiConfig;
import cn.brimetec.chat.kit.view.ReceiveRedPacketDialog;
import cn.brimetec.chat.kit.view.RedPacketDetailDialog;
import cn.brimetec.chat.kit.annotation.ContentMessageMarker;
import cn.brimetec.chat.kit.annotation.MessageContentType;
import cn.wildfirechat.model.UserInfo;
import cn.wildfirechat.remote.ChatManager;

import java.text.DecimalFormat;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Registered for RedPacketMessageContent. The fields below hold the state of the last bound message, and
 * the click handler and network callbacks read them later.
 */
@ContentMessageMarker
@MessageContentType(RedPacketMessageContent.class)
public class RedpackageMessageContentViewHolder extends NormalMessageContentViewHolder {

    /**
     * Taken from the fragment when the holder is built; it is read only to open the preferences in
     * onBindMessage.
     */
    Context context;

    public RedpackageMessageContentViewHolder(ConversationFragment fragment, RecyclerView.Adapter adapter, View itemView) {
        super(fragment, adapter, itemView);
        context = fragment.getContext();
    }

    @BindView(R2.id.tvcontent)
    TextView tvcontent;

    RedPacketMessageContent content;
    /**
     * Opened-packet flags, keyed by redPacketId + groupId with a non-zero value once the packet
     * has been opened. For example, id "42" in group "g7" gives the key "42g7", while a single
     * packet's key is its id alone because groupId is reset to empty on each bind.
     */
    SharedPreferences prefs;
    String redPacketId = "";
    String groupId = "";
    /**
     * Default remark, replaced by the remark from each info response and passed to the receive
     * dialog and to the detail activity as "hbcontent".
     */
    String remark = "恭喜发财,大吉大利";
    long messageUid;
    /**
     * 1 marks a group packet; every other value is handled as a single packet by the click handler
     * and by the open listener.
     */
    int type;
    String senderId;
    String senderName;
    String senderPortrait;
    /**
     * Numeric value of the message direction: 0 selects the drawables ending in 1, and any other
     * value selects those ending in 2.
     */
    int direction;
    int isOver;
    String coverUrl;
    int num = 1;
    String totalMoney;
    String contentJson;
    /**
     * Set from the latest info or split response. showRedPacketState switches on it (0 opens the
     * receive dialog, 1 shows details, 2 and 3 share one branch, other values do nothing), and
     * startDetailActivity sends it as "hbtype".
     */
    int status;

    @BindView(R2.id.audiohbleftlinear)
    LinearLayout audiohbleftlinear;

    @Override
    protected void onBindMessage(ConversationMessage message) {
        // The content-type annotation routes only red-packet content to this holder, so the cast
        // matches what the adapter delivers.
        content = (RedPacketMessageContent) message.message.content;
        messageUid = message.message.messageUid;
        prefs = context.getSharedPreferences("config", Context.MODE_PRIVATE);
        contentJson = content.json;
        direction = message.message.direction.value();
        senderId = message.message.sender;
        // The dialogs use the sender name and portrait taken from here, not the sendDisplayName
        // and sendPortrait returned by the server.
        UserInfo senderInfo = ChatManager.Instance().getUserInfo(message.message.sender, false);
        senderName = senderInfo.displayName;
        senderPortrait = senderInfo.portrait;
        // A missing key throws at that getter. Fields assigned before it keep their new values,
        // while later fields keep the previous bind's values; for example, if "cover" is absent,
        // coverUrl still holds the last bound message's cover.
        try {
            JSONObject jo = new JSONObject(contentJson);
            redPacketId = jo.getString("id");
            type = jo.getInt("type");
            // Cleared before the type check so that a single packet bound after a group packet
            // does not carry the old group id into its preference key.
            groupId = "";
            if (type == 1) {
                groupId = jo.getString("groupId");
            }
            // A non-zero entry marks a red packet that has already been opened
            if (prefs.getInt(redPacketId + groupId, 0) != 0) {
                if (direction == 0) {
                    audiohbleftlinear.setBackgroundResource(R.drawable.lqchatbg1);
                } else {
                    audiohbleftlinear.setBackgroundResource(R.drawable.lqchatbg2);
                }
            } else {
                if (direction == 0) {
                    audiohbleftlinear.setBackgroundResource(R.drawable.chatbg1);
                } else {
                    audiohbleftlinear.setBackgroundResource(R.drawable.chatbg2);
                }
            }
            // The bubble text comes from the message JSON; the remark field keeps its old value
            // until an info response arrives.
            tvcontent.setText(jo.getString("remark"));
            isOver = jo.getInt("isOver");
            coverUrl = jo.getString("cover");
            if (type == 1) {
                num = jo.getInt("num");
            }
            // Formats to two decimals: 5 becomes "5.00" and 3.456 becomes "3.46".
            totalMoney = new DecimalFormat("0.00").format(jo.getDouble("totalMoney"));
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @OnClick(R2.id.audiohbleftlinear)
    void onredClick() {
        // Dispatches on the type parsed at the latest bind and queries with that bind's
        // redPacketId.
        if (type == 1) {
            queryGroupRedPacket(redPacketId);
        } else {
            querySingleRedPacket(redPacketId);
        }
    }

    /**
     * Loads the group red packet's info and shows its current state.
     */
    public void queryGroupRedPacket(String redPacketGroupId) {
        // Posts the group id and, on code 0, passes the result's amounts, count, sender data and
        // split figures to showRedPacketState. A non-zero code shows the server's message in a
        // toast, and transport failures are only logged.
        String url = ApiConfig.BASE_URL + "/redPacketGroup/info";
        Map params = new HashMap<>();
        params.put("redPacketGroupId", redPacketGroupId);
        HttpUtil.post(url, params, new JsonCallback<String>() {
            @Override
            public void onFailure(int errorCode, String msg) {
                Log.e("onUiSuccess: ", "" + errorCode + msg);
            }

            @Override
            public void onUiSuccess(String data) {
                Log.e("onUiSuccess: ", data);
                try {
                    JSONObject job = new JSONObject(data);
                    if (job.getInt("code") == 0) {
                        JSONObject result = job.getJSONObject("result");
                        status = result.getInt("status");
                        remark = result.getString("remark");
                        // A local value from the server is passed on to showRedPacketState; the
                        // num field is left unchanged.
                        int num = result.getInt("num");
                        String totalMoney = new DecimalFormat("0.00").format(result.getDouble("totalMoney"));
                        String sendDisplayName = result.getString("sendDisplayName");
                        String sendPortrait = result.getString("sendPortrait");
                        String myRedPacketMoney = result.getString("myRedPacketMoney");
                        int splitNum = result.getInt("splitNum");
                        showRedPacketState(totalMoney, num, sendDisplayName, sendPortrait, myRedPacketMoney, splitNum);
                    } else {
                        Toast.makeText(itemView.getContext(), job.getString("message"), Toast.LENGTH_SHORT).show();
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }


    /**
     * Loads the single red packet's info and shows its current state.
     */
    public void querySingleRedPacket(String redPacketSingleId) {
        // Like the group query, except that a direction of 0 goes straight to the detail activity
        // without checking status. In that path, and in the showRedPacketState call, the count is
        // 1, the user's share equals the total and splitNum is 0.
        String url = ApiConfig.BASE_URL + "/redPacketSingle/info";
        Map params = new HashMap<>();
        params.put("redPacketSingleId", redPacketSingleId);
        HttpUtil.post(url, params, new JsonCallback<String>() {
            @Override
            public void onFailure(int errorCode, String msg) {
                Log.e("onUiSuccess: ", "" + errorCode + msg);
            }

            @Override
            public void onUiSuccess(String data) {
                Log.e("onUiSuccess: ", data);
                try {
                    JSONObject job = new JSONObject(data);
                    if (job.getInt("code") == 0) {
                        JSONObject result = job.getJSONObject("result");
                        status = result.getInt("status");
                        remark = result.getString("remark");
                        String totalMoney = new DecimalFormat("0.00").format(result.getDouble("totalMoney"));
                        String sendDisplayName = result.getString("sendDisplayName");
                        String sendPortrait = result.getString("sendPortrait");
                        if (direction == 0) {
                            startDetailActivity(totalMoney, "1", sendDisplayName, sendPortrait, totalMoney, 0);
                        } else {
                            showRedPacketState(totalMoney, 1, sendDisplayName, sendPortrait, totalMoney, 0);
                        }
                    } else {
                        Toast.makeText(itemView.getContext(), job.getString("message"), Toast.LENGTH_SHORT).show();
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * Called from the receive dialog's open listener, where imageView is the dialog's animated
     * button. Every path clears that animation: transport failure, a non-zero code, a JSON error
     * and success. The dialog is dismissed only when the response code is 0.
     */
    public void grabGroupRedPacket(String redPacketGroupId, ImageView imageView, Dialog dialog) {
        String url = ApiConfig.BASE_URL + "/redPacketGroup/split";
        Map params = new HashMap<>();
        params.put("redPacketGroupId", redPacketGroupId);
        HttpUtil.post(url, params, new JsonCallback<String>() {
            @Override
            public void onFailure(int errorCode, String msg) {
                imageView.clearAnimation();
                Log.e("onUiSuccess: ", "" + errorCode + msg);
            }

            @Override
            public void onUiSuccess(String data) {
                Log.e("onUiSuccess: ", data);
                try {
                    JSONObject job = new JSONObject(data);
                    if (job.getInt("code") == 0) {
                        // The opened flag is written before the result is parsed, so a later parse
                        // failure still leaves the packet recorded as opened.
                        prefs.edit().putInt(redPacketId + groupId, 1).apply();
                        if (direction == 0) {
                            audiohbleftlinear.setBackgroundResource(R.drawable.lqchatbg1);
                        } else {
                            audiohbleftlinear.setBackgroundResource(R.drawable.lqchatbg2);
                        }
                        JSONObject result = job.getJSONObject("result");
                        int num = result.getInt("num");
                        status = result.getInt("status");
                        String totalMoney = new DecimalFormat("0.00").format(result.getDouble("totalMoney"));
                        String sendDisplayName = result.getString("sendDisplayName");
                        String sendPortrait = result.getString("sendPortrait");
                        String myRedPacketMoney = result.getString("myRedPacketMoney");
                        int splitNum = result.getInt("splitNum");
                        imageView.clearAnimation();
                        dialog.dismiss();
                        // A split that reports status 2 or 3 shows the detail dialog, using the
                        // sender data from bind time, instead of the detail activity.
                        if (status == 2 || status == 3) {
                            prefs.edit().putInt(redPacketId + groupId, 1).apply();
                            new RedPacketDetailDialog(itemView.getContext(), senderName, senderPortrait, status, coverUrl).show();
                        } else {
                            startDetailActivity(totalMoney, num + "", sendDisplayName, sendPortrait, myRedPacketMoney, splitNum);
                        }
                    } else {
                        imageView.clearAnimation();
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    imageView.clearAnimation();
                }
            }
        });
    }

    /**
     * Takes the packet id from the field set at bind time, not from a parameter, and unlike the
     * group split it shows the server's message in a toast when the code is non-zero.
     */
    public void grabSingleRedPacket(ImageView imageView, Dialog dialog) {
        String url = ApiConfig.BASE_URL + "/redPacketSingle/split";
        Map params = new HashMap<>();
        params.put("redPacketSingleId", redPacketId);
        HttpUtil.post(url, params, new JsonCallback<String>() {
            @Override
            public void onFailure(int errorCode, String msg) {
                imageView.clearAnimation();
                Log.e("onUiSuccess: ", "" + errorCode + msg);
            }

            @Override
            public void onUiSuccess(String data) {
                Log.e("onUiSuccess: ", data);
                try {
                    JSONObject job = new JSONObject(data);
                    if (job.getInt("code") == 0) {
                        prefs.edit().putInt(redPacketId + groupId, 1).apply();
                        if (direction == 0) {
                            audiohbleftlinear.setBackgroundResource(R.drawable.lqchatbg1);
                        } else {
                            audiohbleftlinear.setBackgroundResource(R.drawable.lqchatbg2);
                        }
                        JSONObject result = job.getJSONObject("result");
                        String totalMoney = new DecimalFormat("0.00").format(result.getDouble("totalMoney"));
                        String sendDisplayName = result.getString("sendDisplayName");
                        String sendPortrait = result.getString("sendPortrait");
                        status = result.getInt("status");
                        imageView.clearAnimation();
                        dialog.dismiss();
                        // A single packet goes to one recipient, so the count is "1", the user's
                        // share equals the total and splitNum is 0.
                        startDetailActivity(totalMoney, "1", sendDisplayName, sendPortrait, totalMoney, 0);
                    } else {
                        imageView.clearAnimation();
                        Toast.makeText(itemView.getContext(), job.getString("message"), Toast.LENGTH_SHORT).show();
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    imageView.clearAnimation();
                }
            }
        });
    }

    /**
     * Acts on the status field set by the latest response. The num parameter shadows the field of
     * the same name.
     */
    public void showRedPacketState(String totalMoney, int
            num, String sendDisplayName, String sendPortrait, String myRedPacketMoney, int splitNum) {
        switch (status) {
            case 0:
                ReceiveRedPacketDialog dialog = new ReceiveRedPacketDialog(itemView.getContext(), senderName, senderPortrait, remark, coverUrl);
                dialog.show();
                // The listener is attached after show(); tapping open calls the split endpoint
                // that matches type, which is read at tap time.
                dialog.setListener(new ReceiveRedPacketDialog.OnOpenListener() {
                    @Override
                    public void onOpen(ImageView imageView) {
                        if (type == 1) {
                            grabGroupRedPacket(redPacketId, imageView, dialog);
                        } else {
                            grabSingleRedPacket(imageView, dialog);
                        }
                    }
                });
                break;
            case 1:
                // Status 1 marks the packet opened, switches the bubble to the opened background
                // and opens the detail activity.
                prefs.edit().putInt(redPacketId + groupId, 1).apply();
                if (direction == 0) {
                    audiohbleftlinear.setBackgroundResource(R.drawable.lqchatbg1);
                } else {
                    audiohbleftlinear.setBackgroundResource(R.drawable.lqchatbg2);
                }
                startDetailActivity(totalMoney, num + "", sendDisplayName, sendPortrait, myRedPacketMoney, splitNum);
                break;
            case 2:
            case 3:
                // For statuses 2 and 3, a group packet with direction 0 opens the detail activity,
                // and every other case shows the detail dialog. Both branches mark the packet
                // opened first.
                if (type == 1 && direction == 0) {
                    prefs.edit().putInt(redPacketId + groupId, 1).apply();
                    if (direction == 0) {
                        audiohbleftlinear.setBackgroundResource(R.drawable.lqchatbg1);
                    } else {
                        audiohbleftlinear.setBackgroundResource(R.drawable.lqchatbg2);
                    }
                    startDetailActivity(totalMoney, num + "", sendDisplayName, sendPortrait, myRedPacketMoney, splitNum);
                } else {
                    prefs.edit().putInt(redPacketId + groupId, 1).apply();
                    if (direction == 0) {
                        audiohbleftlinear.setBackgroundResource(R.drawable.lqchatbg1);
                    } else {
                        audiohbleftlinear.setBackgroundResource(R.drawable.lqchatbg2);
                    }
                    new RedPacketDetailDialog(itemView.getContext(), senderName, senderPortrait, status, coverUrl).show();
                }
                break;
        }
    }

    /**
     * Packs the response values together with the fields type, status, remark and redPacketId into
     * extras for GetRedbaomsgActivity. The count is passed as a string, and status travels under
     * "hbtype".
     */
    private void startDetailActivity(String totalMoney, String num, String sendDisplayName, String sendPortrait, String
            myRedPacketMoney, int splitNum) {
        Intent intent = new Intent(itemView.getContext(), GetRedbaomsgActivity.class);
        intent.putExtra("splitMoney", myRedPacketMoney);
        intent.putExtra("splitNum", splitNum);
        intent.putExtra("type", type);
        intent.putExtra("hbtype", status);
        intent.putExtra("hbcontent", remark);
        intent.putExtra("id", redPacketId);
        intent.putExtra("totalMoney", totalMoney);
        intent.putExtra("num", num);
        intent.putExtra("sendDisplayName", sendDisplayName);
        intent.putExtra("sendPortrait", sendPortrait);

        itemView.getContext().startActivity(intent);
    }
}
