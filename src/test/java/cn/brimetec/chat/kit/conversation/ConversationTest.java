/*
 * Checks how ConversationActivity lists a chat: messages are put into ImStore before or after the
 * screen opens, then each RecyclerView row is checked for its view-holder class and its text.
 * open() builds Bob's single chat, idles the looper so the first load reaches the adapter, and
 * sets `list`, which row() and text() read. The open(Conversation) overload leaves `list` unset
 * and serves only the menu check. Taps under Robolectric only record Intents or call requests, so
 * follow-up screens are built from what was recorded.
 */
package cn.brimetec.chat.kit.conversation;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.Menu;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import com.zalviro.transferlove.R;
import com.zalviro.transferlove.app.TestBackend;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.Collections;

import c.a.c.h0.a_2;
import chat.client.message.ZixunMessageContent;
import cn.brimetec.chat.kit.conversation.message.viewholder.RedpackageMessageContentViewHolder;
import cn.brimetec.chat.kit.conversation.message.viewholder.SimpleNotificationMessageContentViewHolder;
import cn.brimetec.chat.kit.conversation.message.viewholder.ZixunMessageContentViewholder;
import cn.brimetec.chat.kit.workspace.ZixunimgmsgActivity;
import cn.wildfirechat.avenginekit.AVEngineKit;
import cn.wildfirechat.message.CallStartMessageContent;
import cn.wildfirechat.message.Message;
import cn.wildfirechat.message.RichNotificationMessageContent;
import cn.wildfirechat.model.Conversation;
import cn.wildfirechat.remote.ImStore;

/** A single chat between Alice (signed in) and Bob: its messages, each shown by its content's holder. */
@RunWith(RobolectricTestRunner.class)
public class ConversationTest {
    /**
     * The name field is the title the row and the detail screen must show; imagesUrl is itself a
     * JSON string holding an empty array.
     */
    private static final String NEWS = "{\"id\":\"101\",\"type\":1,\"name\":\"央行公布最新货币政策报告\",\"imagesUrl\":\"[]\"}";
    private String alice;
    private String bob;
    private RecyclerView list;

    @Before
    public void setUp() {
        TestBackend.start();
        alice = TestBackend.register("13800000061", "secret", "Alice");
        bob = TestBackend.register("13800000062", "secret", "Bob");
        TestBackend.signIn(alice);
    }

    /** Bob sends content to Alice. */
    private void fromBob(cn.wildfirechat.message.MessageContent content) {
        // Bob is the sender, so the conversation's target is Alice; open() names Bob as target,
        // because each side sees the other's id.
        ImStore.deliver(bob, new Conversation(Conversation.ConversationType.Single, alice), content);
    }

    private ConversationActivity open() {
        Intent intent = new Intent().putExtra("conversation", new Conversation(Conversation.ConversationType.Single, bob))
            .putExtra("conversationTitle", "Bob");
        ConversationActivity activity = Robolectric.buildActivity(ConversationActivity.class, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        list = activity.findViewById(R.id.msgRecyclerView);
        return activity;
    }

    private ConversationActivity open(Conversation conversation) {
        ConversationActivity activity = Robolectric.buildActivity(ConversationActivity.class,
            new Intent().putExtra("conversation", conversation)).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    private RecyclerView.ViewHolder row(int position) {
        // TestBackend.row gives the laid-out child view at an adapter position; the holder is
        // looked up from that view.
        return list.getChildViewHolder(TestBackend.row(list, position));
    }

    private String text(int position, int id) {
        return ((TextView) row(position).itemView.findViewById(id)).getText().toString();
    }

    @Test
    public void notificationNewsAndRedPacketRenderWithTheirHoldersAndNewsTapOpensDetail() {
        fromBob(new a_2("Bob 加入了群聊"));
        fromBob(new ZixunMessageContent(NEWS));
        ImStore.deliverRedPacket(bob, 0, alice, "{\"id\":\"7\",\"remark\":\"恭喜发财\",\"type\":0,\"isOver\":0,\"cover\":\"\",\"totalMoney\":5}");
        // All three are delivered before opening, so they arrive through the initial load at
        // positions 0, 1 and 2 in delivery order.
        ConversationActivity activity = open();

        assertEquals("Bob", activity.getTitle().toString());
        assertTrue(row(0) instanceof SimpleNotificationMessageContentViewHolder);
        assertEquals("Bob 加入了群聊", text(0, R.id.notificationTextView));
        assertTrue(row(1) instanceof ZixunMessageContentViewholder);
        assertEquals("央行公布最新货币政策报告", text(1, R.id.zixuntitle));
        // The news row also shows the sender's display name, so this checks the user lookup as
        // well as the content.
        assertEquals("Bob", text(1, R.id.nameTextView));
        assertTrue(row(2) instanceof RedpackageMessageContentViewHolder);
        assertEquals("恭喜发财", text(2, R.id.tvcontent));

        row(1).itemView.findViewById(R.id.zixunlinear).performClick();
        shadowOf(Looper.getMainLooper()).idle(); // lets ButterKnife's click debounce reset
        // The tap only records the Intent; the detail activity is built from it to prove the
        // Intent carried the news data.
        Intent detail = shadowOf(activity).getNextStartedActivity();
        assertEquals(ZixunimgmsgActivity.class.getName(), detail.getComponent().getClassName());
        ZixunimgmsgActivity news = Robolectric.buildActivity(ZixunimgmsgActivity.class, detail).setup().get();
        assertEquals("央行公布最新货币政策报告", ((TextView) news.findViewById(R.id.zixuntitle)).getText().toString());
    }

    @Test
    public void notificationThatFailsToFormatShowsMessageIsInvalid() {
        // Making formatNotification throw exercises the render fallback: the row must show the
        // fixed text below instead of crashing the list.
        fromBob(new a_2("x") {
            @Override
            public String formatNotification(Message message) {
                throw new IllegalStateException("no such group member");
            }
        });
        open();
        assertEquals("message is invalid", text(0, R.id.notificationTextView));
    }

    @Test
    public void messageDeliveredWhileOpenAppears() {
        open();
        assertEquals(0, list.getAdapter().getItemCount());
        fromBob(new a_2("Bob 撤回了一条消息"));
        // Delivery to an open screen arrives asynchronously, so the test waits for the count
        // instead of asserting at once.
        TestBackend.await(() -> list.getAdapter().getItemCount() == 1);
        assertEquals("Bob 撤回了一条消息", text(0, R.id.notificationTextView));
        // another conversation's message stays out
        ImStore.deliver(bob, new Conversation(Conversation.ConversationType.Single, "someoneElse"), new a_2("elsewhere"));
        // Idling gives any listener a chance to add the message; it targets another conversation,
        // so the count must stay at 1.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, list.getAdapter().getItemCount());
    }

    @Test
    public void richNotificationCardAndCallRecordThatCallsBack() {
        RichNotificationMessageContent card = new RichNotificationMessageContent();
        card.title = "转账到账";
        card.desc = "你收到一笔转账";
        card.datas.add(new RichNotificationMessageContent.Data("金额", "12.50"));
        card.exName = "钱包";
        fromBob(card);
        CallStartMessageContent call = new CallStartMessageContent();
        call.targetIds = Collections.singletonList(alice);
        call.audioOnly = true;
        call.connectTime = 1_000;
        // From 1,000 ms to 66,000 ms is 65 s, which the row shows as 01:05.
        call.endTime = 66_000;
        fromBob(call);
        open();

        assertEquals("转账到账", text(0, R.id.titleTextView));
        assertEquals("钱包", text(0, R.id.exNameTextView));
        // Each data entry becomes one child of the container, shown as name, full-width colon,
        // then value.
        assertEquals("金额：12.50", ((TextView) ((android.view.ViewGroup) row(0).itemView.findViewById(R.id.dataContainerLayout)).getChildAt(0)).getText().toString());
        assertEquals("通话时长 01:05", text(1, R.id.contentTextView));

        // Clearing the recorded requests makes index 0 the one produced by this tap alone.
        AVEngineKit.Instance().calls.clear();
        row(1).itemView.findViewById(R.id.contentTextView).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        AVEngineKit.CallRequest request = AVEngineKit.Instance().calls.get(0);
        // The call goes back to Bob, the sender, not to the targetIds (Alice) stored in the
        // message, and it keeps the audio-only flag.
        assertEquals(Collections.singletonList(bob), request.participants);
        assertTrue(request.audioOnly);
    }

    @Test
    public void menuOffersGroupMembersOnlyInGroupChats() {
        ImStore.createGroup("g1", "家人群", null, alice, java.util.Arrays.asList(alice, bob));
        Menu menu = ((Toolbar) open(new Conversation(Conversation.ConversationType.Group, "g1")).findViewById(R.id.toolbar)).getMenu();
        assertTrue(menu.findItem(R.id.redPacket).isVisible() && menu.findItem(R.id.groupMembers).isVisible());

        menu = ((Toolbar) open(new Conversation(Conversation.ConversationType.Single, bob)).findViewById(R.id.toolbar)).getMenu();
        assertTrue(menu.findItem(R.id.redPacket).isVisible());
        assertFalse(menu.findItem(R.id.groupMembers).isVisible());
    }
}
