/*
 * Robolectric tests of the chat room list against TestBackend, each starting with a fresh backend
 * and a signed-in user. The first test checks that three rooms load and that tapping one starts a
 * conversation for that room. It also checks the room's head count, read from a newly built list
 * each time: one while the conversation lives, back to zero once it is destroyed. The second test
 * ends the session by clearing the stored cookies, then checks that a refused answer still shows
 * its message after the list screen is already gone.
 */
package cn.brimetec.chat.kit.chatroom;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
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
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import c.a.c.h0.a_2;
import cn.brimetec.chat.kit.conversation.ConversationActivity;
import cn.wildfirechat.model.Conversation;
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

    /** The list as opened from Discovery, once loaded: the first room's row. */
    private static View firstRoom() {
        // setup() runs create, start, resume and visible, so loading begins at once; each call
        // builds a new screen and starts a new fetch.
        ChatRoomListActivity activity = Robolectric.buildActivity(ChatRoomListActivity.class).setup().get();
        RecyclerView rooms = activity.findViewById(R.id.recycles);
        TestBackend.await(() -> rooms.getAdapter().getItemCount() == 3);
        return TestBackend.row(rooms, 0);
    }

    private static String headCount(View row) {
        return ((TextView) row.findViewById(R.id.roompeople)).getText().toString();
    }

    @Test
    public void roomsAreListedAndATapOpensTheRoomJoiningItUntilLeft() {
        View first = firstRoom();
        assertEquals("闲聊大厅", ((TextView) first.findViewById(R.id.roomname)).getText().toString());
        assertEquals("0人参与", headCount(first));

        first.performClick();
        Intent intent = TestBackend.awaitStarted();
        assertEquals(ConversationActivity.class.getName(), intent.getComponent().getClassName());
        Conversation room = intent.getParcelableExtra("conversation");
        assertEquals("chatroom_1", room.target);

        // another member speaks while the user's join is on its way: the message shows once
        ActivityController<ConversationActivity> conversation = Robolectric.buildActivity(ConversationActivity.class, intent).create();
        String bob = TestBackend.register("13800000064", "secret", "Bob");
        // Posted to the main looper, the delivery runs only when the looper is next idled, after
        // the conversation has started.
        new Handler(Looper.getMainLooper()).post(() -> ImStore.deliver(bob, room, new a_2("Bob 进入了聊天室")));
        conversation.start().resume().visible();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("闲聊大厅", conversation.get().getTitle().toString());
        RecyclerView messages = conversation.get().findViewById(R.id.msgRecyclerView);
        TestBackend.await(() -> messages.getAdapter().getItemCount() >= 1);
        // Waiting for at least one message and then demanding exactly one fails if the message was
        // added twice.
        assertEquals(1, messages.getAdapter().getItemCount());
        assertEquals("1人参与", headCount(firstRoom()));

        conversation.pause().stop().destroy();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("0人参与", headCount(firstRoom()));
    }

    @Test
    public void leavingBeforeARefusedListAnswersShowsTheMessage() {
        // the session has ended on the server; the user leaves before its answer comes
        RuntimeEnvironment.getApplication().getSharedPreferences("WFC_OK_HTTP_COOKIES", Context.MODE_PRIVATE).edit().clear().commit();
        // The screen is created and destroyed while the server object's lock is held; answers are
        // awaited only after the lock is released.
        synchronized (TestBackend.server()) {
            Robolectric.buildActivity(ChatRoomListActivity.class).setup().pause().stop().destroy();
        }
        TestBackend.awaitAnswers();
        assertEquals("登录已失效，请重新登录", ShadowToast.getTextOfLatestToast());
    }
}
