/*
 * Shows a ZixunMessageContent row by parsing its extra JSON string into a title and the first
 * image URL, which Glide loads into the image view. onBind stores the raw JSON and the parsed type
 * in fields that the click handler reads later, so a tap acts on whatever row was bound last. Type
 * 1 opens the image-text detail screen and any other value opens the video screen. Each screen
 * receives the unparsed JSON as the "extra" intent extra.
 */
package cn.brimetec.chat.kit.conversation.message.viewholder;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import chat.client.message.ZixunMessageContent;

import cn.brimetec.chat.kit.R;
import cn.brimetec.chat.kit.annotation.ContentMessageMarker;
import cn.brimetec.chat.kit.annotation.MessageContentType;
import cn.brimetec.chat.kit.conversation.ConversationFragment;
import cn.brimetec.chat.kit.conversation.message.model.ConversationMessage;
import cn.brimetec.chat.kit.workspace.ZixunimgmsgActivity;
import cn.brimetec.chat.kit.workspace.ZixunvideomsgActivity;

import com.bumptech.glide.Glide;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 资讯消息：展示标题与首张图片，点击后按类型打开图文或视频详情
 */
@ContentMessageMarker
@MessageContentType({ZixunMessageContent.class})
public class ZixunMessageContentViewholder extends NormalMessageContentViewHolder {

    // Content of the most recently bound message, replaced on every onBind.
    ZixunMessageContent messageContent;

    @BindView(R.id.zixunlinear)
    LinearLayout zixunlinear;
    @BindView(R.id.zixunimg)
    ImageView zixunimg;
    @BindView(R.id.zixuntitle)
    TextView zixuntitle;
    private String extraJson;
    private String zixunId;
    // Set by onBind and read by onZixunClick. If parsing fails before "type" is read, it stays at
    // 0, which sends taps to the video screen.
    private int zixunType;
    public ZixunMessageContentViewholder(ConversationFragment fragment, RecyclerView.Adapter adapter, View itemView) {
        super(fragment, adapter, itemView);
    }

    @Override
    protected void onBind(ConversationMessage message) {
        messageContent = (ZixunMessageContent) message.message.content;
        extraJson = messageContent.extra;
        // extra must be a JSON object with id, type, name and imagesUrl. A missing key throws and
        // stops the remaining fields from being set, so a recycled row is cleared first.
        zixunType = 0;
        zixuntitle.setText("");
        zixunimg.setVisibility(View.GONE);
        try {
            JSONObject json = new JSONObject(extraJson);
            zixunId = json.getString("id");
            zixunType = json.getInt("type");
            zixuntitle.setText(json.getString("name"));
            String imagesUrl = json.getString("imagesUrl");
            // imagesUrl holds a JSON array encoded as a string, so it is parsed a second time. For
            // example, "[\"a.jpg\",\"b.jpg\"]" shows only a.jpg.
            JSONArray array = new JSONArray(imagesUrl);
            if (array.length() == 0) {
                zixunimg.setVisibility(View.GONE);
            } else {
                zixunimg.setVisibility(View.VISIBLE);
                Glide.with(itemView.getContext()).load(array.getString(0)).into(zixunimg);
            }
        }catch (JSONException e){
            // Errors are only logged. The row keeps the cleared title and hidden image, plus any
            // fields set before the failing key.
            e.printStackTrace();
        }

    }

    @OnClick(R.id.zixunlinear)
    void onZixunClick(){
        if (zixunType==1){
            // Both screens are started from the item view's context and get the whole JSON rather
            // than the parsed fields.
            itemView.getContext().startActivity(new Intent(itemView.getContext(), ZixunimgmsgActivity.class).putExtra("extra",extraJson));
        }else{
            itemView.getContext().startActivity(new Intent(itemView.getContext(), ZixunvideomsgActivity.class).putExtra("extra",extraJson));
        }
    }
}
