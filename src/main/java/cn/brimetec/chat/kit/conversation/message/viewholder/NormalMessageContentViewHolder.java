package cn.brimetec.chat.kit.conversation.message.viewholder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;

import butterknife.BindView;

import cn.brimetec.chat.kit.R;
import cn.brimetec.chat.kit.R2;
import cn.brimetec.chat.kit.conversation.ConversationFragment;
import cn.brimetec.chat.kit.conversation.message.model.ConversationMessage;
import cn.wildfirechat.model.UserInfo;
import cn.wildfirechat.remote.ChatManager;

/**
 * A content message: the sender's portrait and name beside the holder's content.
 */
public abstract class NormalMessageContentViewHolder extends MessageContentViewHolder {
    @BindView(R2.id.portraitImageView)
    ImageView portraitImageView;
    @BindView(R2.id.nameTextView)
    TextView nameTextView;

    public NormalMessageContentViewHolder(ConversationFragment fragment, RecyclerView.Adapter adapter, View itemView) {
        super(fragment, adapter, itemView);
    }

    @Override
    public void onBindMessage(ConversationMessage message, int position) {
        super.onBindMessage(message, position);
        UserInfo sender = ChatManager.Instance().getUserInfo(message.message.sender, false);
        nameTextView.setText(sender.displayName);
        Glide.with(itemView.getContext()).load(sender.portrait)
            .apply(new RequestOptions().placeholder(R.drawable.avatar_def)).into(portraitImageView);
        onBindMessage(message);
    }

    /**
     * Shows the message's content; holders override this or onBind.
     */
    protected void onBindMessage(ConversationMessage message) {
        onBind(message);
    }

    protected void onBind(ConversationMessage message) {
    }
}
