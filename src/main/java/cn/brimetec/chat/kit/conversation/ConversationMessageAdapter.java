package cn.brimetec.chat.kit.conversation;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import cn.brimetec.chat.kit.R;
import cn.brimetec.chat.kit.annotation.ContentMessageMarker;
import cn.brimetec.chat.kit.annotation.MessageContentType;
import cn.brimetec.chat.kit.conversation.message.model.ConversationMessage;
import cn.brimetec.chat.kit.conversation.message.viewholder.MessageContentViewHolder;
import cn.brimetec.chat.kit.conversation.message.viewholder.RedpackageMessageContentViewHolder;
import cn.brimetec.chat.kit.conversation.message.viewholder.RichNotificationMessageContentViewHolder;
import cn.brimetec.chat.kit.conversation.message.viewholder.SimpleNotificationMessageContentViewHolder;
import cn.brimetec.chat.kit.conversation.message.viewholder.VoipMessageViewHolder;
import cn.brimetec.chat.kit.conversation.message.viewholder.ZixunMessageContentViewholder;
import cn.wildfirechat.message.MessageDirection;

/**
 * The conversation's rows. Each holder names its content classes with @MessageContentType; its
 * content layout is inflated into a container: with portrait and name (send or receive side) for
 * a @ContentMessageMarker holder, a plain centred one for notifications.
 */
public class ConversationMessageAdapter extends RecyclerView.Adapter<MessageContentViewHolder> {
    private static final List<Class<? extends MessageContentViewHolder>> holders = new ArrayList<>();
    private static final List<Integer> layouts = new ArrayList<>();
    private static final Map<Class<?>, Integer> holderOfContent = new HashMap<>();

    static {
        register(SimpleNotificationMessageContentViewHolder.class, R.layout.conversation_item_notification);
        register(RichNotificationMessageContentViewHolder.class, R.layout.conversation_item_rich_notification);
        register(ZixunMessageContentViewholder.class, R.layout.conversation_item_zixun);
        register(VoipMessageViewHolder.class, R.layout.conversation_item_voip);
        register(RedpackageMessageContentViewHolder.class, R.layout.conversation_item_redpacket);
    }

    private static void register(Class<? extends MessageContentViewHolder> holder, int layout) {
        for (Class<?> content : holder.getAnnotation(MessageContentType.class).value()) {
            holderOfContent.put(content, holders.size());
        }
        holders.add(holder);
        layouts.add(layout);
    }

    private final ConversationFragment fragment;
    private final List<ConversationMessage> messages = new ArrayList<>();

    public ConversationMessageAdapter(ConversationFragment fragment) {
        this.fragment = fragment;
    }

    public void addMessage(ConversationMessage message) {
        messages.add(message);
        notifyItemInserted(messages.size() - 1);
    }

    @Override
    public int getItemCount() {
        return messages.size();
    }

    /** holder index * 2, + 1 for a sent message. */
    @Override
    public int getItemViewType(int position) {
        ConversationMessage message = messages.get(position);
        // A content of a registered class's subclass is shown by that class's holder.
        Class<?> content = message.message.content.getClass();
        while (!holderOfContent.containsKey(content)) {
            content = content.getSuperclass();
        }
        return holderOfContent.get(content) * 2 + (message.message.direction == MessageDirection.Send ? 1 : 0);
    }

    @NonNull
    @Override
    public MessageContentViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        Class<? extends MessageContentViewHolder> holder = holders.get(viewType / 2);
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        int container = !holder.isAnnotationPresent(ContentMessageMarker.class) ? R.layout.conversation_item_notification_container
            : viewType % 2 == 1 ? R.layout.conversation_item_message_send : R.layout.conversation_item_message_receive;
        View itemView = inflater.inflate(container, parent, false);
        inflater.inflate(layouts.get(viewType / 2), itemView.findViewById(R.id.contentFrameLayout), true);
        try {
            return holder.getConstructor(ConversationFragment.class, RecyclerView.Adapter.class, View.class)
                .newInstance(fragment, this, itemView);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    @Override
    public void onBindViewHolder(@NonNull MessageContentViewHolder holder, int position) {
        holder.onBindMessage(messages.get(position), position);
    }
}
