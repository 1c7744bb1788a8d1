/*
 * Renders a call record and starts a new call on tap. onBind turns the record's connect and end
 * times into a duration text and picks the icon from audioOnly. call builds the participant list
 * from the conversation and the record, then starts the call through AVEngineKit with the record's
 * audioOnly flag, so a video call is placed again as video.
 */
package cn.brimetec.chat.kit.conversation.message.viewholder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.Collections;
import java.util.List;

import butterknife.BindView;
import butterknife.OnClick;

import cn.brimetec.chat.kit.R2;
import cn.brimetec.chat.kit.annotation.ContentMessageMarker;
import cn.brimetec.chat.kit.annotation.MessageContentType;
import cn.brimetec.chat.kit.conversation.ConversationFragment;
import cn.brimetec.chat.kit.conversation.message.model.ConversationMessage;
import cn.wildfirechat.avenginekit.AVEngineKit;
import cn.wildfirechat.message.CallStartMessageContent;
import cn.wildfirechat.model.Conversation;

/**
 * 通话记录：通话时长或未接通，语音/视频图标，点击再次发起同类通话
 */
@ContentMessageMarker
@MessageContentType(CallStartMessageContent.class)
public class VoipMessageViewHolder extends NormalMessageContentViewHolder {
    @BindView(R2.id.contentTextView)
    TextView textView;
    @BindView(R2.id.callTypeImageView)
    ImageView callTypeImageView;

    public VoipMessageViewHolder(ConversationFragment fragment, RecyclerView.Adapter adapter, View itemView) {
        super(fragment, adapter, itemView);
    }

    @Override
    protected void onBind(ConversationMessage message) {
        CallStartMessageContent content = (CallStartMessageContent) message.message.content;
        // Both checks matter: a connect time of 0 means the call never connected, and an end time
        // not after the connect time gives no positive duration; both cases show the not-connected
        // text.
        if (content.connectTime > 0 && content.endTime > content.connectTime) {
            // The times are divided by 1000 as milliseconds: connect 1000 and end 126000 give 125
            // s, shown as 02:05. Minutes are not split into hours, so an hour-long call shows
            // 60:00.
            long seconds = (content.endTime - content.connectTime) / 1000;
            textView.setText(String.format("通话时长 %02d:%02d", seconds / 60, seconds % 60));
        } else {
            textView.setText("未接通");
        }
        // Audio-only records get the platform call icon and video records the camera icon.
        callTypeImageView.setImageResource(content.audioOnly ? android.R.drawable.sym_action_call : android.R.drawable.ic_menu_camera);
    }

    @OnClick(R2.id.contentTextView)
    void call(View view) {
        CallStartMessageContent content = (CallStartMessageContent) message.message.content;
        Conversation conversation = message.message.conversation;
        // A single chat calls the other user; a group calls the record's participants again.
        List<String> participants = conversation.type == Conversation.ConversationType.Single
            ? Collections.singletonList(conversation.target) : content.targetIds;
        AVEngineKit.Instance().startCall(conversation, participants, content.audioOnly);
    }
}
