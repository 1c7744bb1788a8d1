/*
 * Shows a rich notification message and opens its source link on tap. onBindMessage lets the base
 * class bind first, then fills the title, the description, one text row per data entry, and the
 * source app's name and portrait. onClick does not keep the content from binding; it reads it
 * again from the holder's message field and casts it, so that field must hold a
 * RichNotificationMessageContent when the click arrives.
 */
package cn.brimetec.chat.kit.conversation.message.viewholder;

import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;

import butterknife.BindView;
import butterknife.OnClick;

import cn.brimetec.chat.kit.R2;
import cn.brimetec.chat.kit.annotation.MessageContentType;
import cn.brimetec.chat.kit.conversation.ConversationFragment;
import cn.brimetec.chat.kit.conversation.message.model.ConversationMessage;
import cn.wildfirechat.message.RichNotificationMessageContent;

/**
 * 富通知消息：标题、描述、数据行与来源应用，点击打开来源链接
 */
@MessageContentType(RichNotificationMessageContent.class)
public class RichNotificationMessageContentViewHolder extends MessageContentViewHolder {
    @BindView(R2.id.titleTextView)
    TextView titleTextView;
    @BindView(R2.id.descTextView)
    TextView descTextView;
    @BindView(R2.id.dataContainerLayout)
    LinearLayout dataContainerLayout;
    @BindView(R2.id.exPortraitImageView)
    ImageView exPortraitImageView;
    @BindView(R2.id.exNameTextView)
    TextView exNameTextView;

    public RichNotificationMessageContentViewHolder(ConversationFragment fragment, RecyclerView.Adapter adapter, View itemView) {
        super(fragment, adapter, itemView);
    }

    @Override
    public void onBindMessage(ConversationMessage message, int position) {
        super.onBindMessage(message, position);
        RichNotificationMessageContent content = (RichNotificationMessageContent) message.message.content;
        titleTextView.setText(content.title);
        descTextView.setText(content.desc);
        // Holders are recycled, so the rows left from the previously bound message must be removed
        // first; without this, rows from earlier messages would pile up under the new ones.
        dataContainerLayout.removeAllViews();
        for (RichNotificationMessageContent.Data data : content.datas) {
            TextView row = new TextView(itemView.getContext());
            // Each row is key, full-width colon, value: a key "amount" with value 10 gives
            // "amount：10".
            row.setText(data.key + "：" + data.value);
            dataContainerLayout.addView(row);
        }
        exNameTextView.setText(content.exName);
        // Glide loads exPortrait, as given by the message, into the image view; no placeholder is
        // set here.
        Glide.with(itemView.getContext()).load(content.exPortrait).into(exPortraitImageView);
    }

    @OnClick(R2.id.richNotificationContentItemView)
    void onClick(View view) {
        String url = ((RichNotificationMessageContent) message.message.content).exUrl;
        // A null or empty link does nothing, so the tap has no effect on notifications without a
        // source link.
        if (!TextUtils.isEmpty(url)) {
            view.getContext().startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
        }
    }
}
