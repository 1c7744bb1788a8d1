package cn.brimetec.chat.kit.chatroom;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.zalviro.transferlove.R;
import com.zalviro.transferlove.app.TestBackend;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import c.a.c.h0.a_2;
import cn.brimetec.chat.kit.conversation.ConversationActivity;
import cn.wildfirechat.model.Conversation;
import cn.wildfirechat.remote.ChatManager;
import cn.wildfirechat.remote.ImStore;

/** The chat room list from the backend; a room opens as a conversation that joins it while open. */
@RunWith(RobolectricTestRunner.class)
public class ChatRoomListTest {
    private String alice;

    @Before
    public void setUp() {
        TestBackend.start();
        alice = TestBackend.register("13800000063", "secret", "Alice");
        TestBackend.signIn(alice);
    }

    private int members(String room) {
        int[] count = {-1};
        ChatManager.Instance().getChatRoomInfo(room, 0, new cn.wildfirechat.remote.GetChatRoomInfoCallback() {
            @Override
            public void onSuccess(cn.wildfirechat.model.ChatRoomInfo info) {
                count[0] = info.memberCount;
            }

            @Override
            public void onFail(int errorCode) {
            }
        });
        shadowOf(Looper.getMainLooper()).idle();
        return count[0];
    }

    @Test
    public void roomsAreListedAndATapOpensTheRoomJoiningItUntilLeft() {
        ChatRoomListActivity activity = Robolectric.buildActivity(ChatRoomListActivity.class).setup().get();
        RecyclerView rooms = activity.findViewById(R.id.recycles);
        TestBackend.await(() -> rooms.getAdapter().getItemCount() == 3);
        View first = TestBackend.row(rooms, 0);
        assertEquals("闲聊大厅", ((TextView) first.findViewById(R.id.roomname)).getText().toString());

        first.performClick();
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(ConversationActivity.class.getName(), intent.getComponent().getClassName());
        Conversation room = intent.getParcelableExtra("conversation");
        assertEquals("chatroom_1", room.target);

        ActivityController<ConversationActivity> conversation = Robolectric.buildActivity(ConversationActivity.class, intent).setup();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("闲聊大厅", conversation.get().getTitle().toString());
        assertEquals(1, members("chatroom_1"));
        ImStore.deliver(TestBackend.register("13800000064", "secret", "Bob"), room, new a_2("Bob 进入了聊天室"));
        RecyclerView messages = conversation.get().findViewById(R.id.msgRecyclerView);
        TestBackend.await(() -> messages.getAdapter().getItemCount() == 1);

        conversation.pause().stop().destroy();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(0, members("chatroom_1"));
    }
}
