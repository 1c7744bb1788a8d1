package cn.brimetec.chat.kit.conversation.message.viewholder;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import cn.brimetec.chat.kit.conversation.ConversationFragment;
import cn.brimetec.chat.kit.conversation.message.model.ConversationMessage;

/**
 * Base of the conversation's message holders. itemView is the row (a container holding the
 * holder's content layout); the holder's views are bound on creation.
 */
public abstract class MessageContentViewHolder extends RecyclerView.ViewHolder {
    protected ConversationFragment fragment;
    protected ConversationMessage message;

    public MessageContentViewHolder(ConversationFragment fragment, RecyclerView.Adapter adapter, View itemView) {
        super(itemView);
        this.fragment = fragment;
        ButterKnife.bind(this, itemView);
    }

    public void onBindMessage(ConversationMessage message, int position) {
        this.message = message;
    }

    /**
     * Whether the message is shown when the conversation is filtered by searchText.
     */
    public boolean shouldDisplay(ConversationMessage message, String searchText) {
        return true;
    }
}
