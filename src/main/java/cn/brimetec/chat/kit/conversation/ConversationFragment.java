package cn.brimetec.chat.kit.conversation;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import cn.brimetec.chat.kit.R;
import cn.brimetec.chat.kit.chatroom.ChatRoomViewModel;
import cn.brimetec.chat.kit.contact.RedpackageActivity;
import cn.brimetec.chat.kit.group.GroupMemberListActivity;
import cn.brimetec.chat.kit.conversation.message.model.ConversationMessage;
import cn.wildfirechat.message.Message;
import cn.wildfirechat.model.Conversation;
import cn.wildfirechat.remote.ChatManager;
import cn.wildfirechat.remote.OnReceiveMessageListener;

/**
 * Lists a conversation's messages (argument `conversation`), newest at the bottom, and appends the
 * ones received while it is open. A chat room is joined on open and quit on leave. The menu sends
 * a red packet (single and group chats) and lists a group's members.
 */
public class ConversationFragment extends Fragment implements OnReceiveMessageListener {
    private Conversation conversation;
    private RecyclerView recyclerView;
    private ConversationMessageAdapter adapter;
    private ChatRoomViewModel chatRoomViewModel;
    private long lastLoadedId; // messages up to this id came with the first load

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.conversation_fragment, container, false);
        conversation = getArguments().getParcelable("conversation");
        setHasOptionsMenu(true);
        recyclerView = view.findViewById(R.id.msgRecyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        adapter = new ConversationMessageAdapter(this);
        recyclerView.setAdapter(adapter);
        if (conversation.type == Conversation.ConversationType.ChatRoom) {
            chatRoomViewModel = ViewModelProviders.of(this).get(ChatRoomViewModel.class);
            chatRoomViewModel.joinChatRoom(conversation.target).observe(getViewLifecycleOwner(), result -> loadMessages());
        } else {
            loadMessages();
        }
        return view;
    }

    private void loadMessages() {
        List<Message> messages = ChatManager.Instance().getMessages(conversation, 0, true, 100);
        for (Message message : messages) {
            adapter.addMessage(new ConversationMessage(message));
            lastLoadedId = Math.max(lastLoadedId, message.messageId);
        }
        recyclerView.scrollToPosition(adapter.getItemCount() - 1);
        ChatManager.Instance().addOnReceiveMessageListener(this);
    }

    @Override
    public void onCreateOptionsMenu(@NonNull Menu menu, @NonNull MenuInflater inflater) {
        inflater.inflate(R.menu.conversation, menu);
        menu.findItem(R.id.redPacket).setVisible(conversation.type != Conversation.ConversationType.ChatRoom);
        menu.findItem(R.id.groupMembers).setVisible(conversation.type == Conversation.ConversationType.Group);
    }

    @Override
    public boolean onOptionsItemSelected(@NonNull MenuItem item) {
        if (item.getItemId() == R.id.redPacket) {
            // type 0 sends to the other user of a single chat, 1 to the group
            startActivity(new Intent(getContext(), RedpackageActivity.class)
                .putExtra("type", conversation.type == Conversation.ConversationType.Group ? 1 : 0)
                .putExtra("groupid", conversation.target));
            return true;
        } else if (item.getItemId() == R.id.groupMembers) {
            startActivity(new Intent(getContext(), GroupMemberListActivity.class)
                .putExtra("groupInfo", ChatManager.Instance().getGroupInfo(conversation.target, false)));
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onReceiveMessage(List<Message> messages, boolean hasMore) {
        for (Message message : messages) {
            if (conversation.equals(message.conversation) && message.messageId > lastLoadedId) {
                adapter.addMessage(new ConversationMessage(message));
                recyclerView.scrollToPosition(adapter.getItemCount() - 1);
            }
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ChatManager.Instance().removeOnReceiveMessageListener(this);
        if (chatRoomViewModel != null) {
            chatRoomViewModel.quitChatRoom(conversation.target);
        }
    }
}
