/*
 * Covers the group member screen reached the way a user reaches it: from a group
 * ConversationActivity's menu, building each next activity from the Intent the previous one
 * recorded. setUp registers three users, signs in Alice and creates group g1 by her with Bob and
 * Carol, so the grid lists Alice, Bob, Carol at positions 0 to 2. Tests change group and member
 * fields in place to switch permission paths. They feed results back with receiveResult to follow
 * the pick-then-history flow.
 */
package cn.brimetec.chat.kit.group;

import static com.zalviro.transferlove.app.TestBackend.row;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.zalviro.transferlove.app.TestBackend;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;
import java.util.List;
import java.util.Map;

import cn.brimetec.chat.kit.R;
import cn.brimetec.chat.kit.conversation.ConversationActivity;
import cn.brimetec.chat.kit.user.UserInfoActivity;
import cn.wildfirechat.model.Conversation;
import cn.wildfirechat.model.GroupInfo;
import cn.wildfirechat.model.GroupMember;
import cn.wildfirechat.model.UserInfo;
import cn.wildfirechat.remote.ChatManager;
import cn.wildfirechat.remote.ImStore;

/** The group member screen as the conversation menu opens it: grid, search, user info, member pick, member messages. */
@RunWith(RobolectricTestRunner.class)
public class GroupMemberListTest {
    private String me;
    private String bob;
    private String carol;
    private GroupInfo group;

    @Before
    public void setUp() {
        TestBackend.start();
        me = TestBackend.register("13800000001", "secret", "Alice");
        bob = TestBackend.register("13800000002", "secret", "Bob");
        carol = TestBackend.register("13800000003", "secret", "Carol");
        TestBackend.signIn(me);
        // The GroupInfo is kept so a test can change privateChat in place; the screen reads it
        // when a member is tapped.
        group = ImStore.createGroup("g1", "Team", null, me, Arrays.asList(bob, carol));
    }

    /** Through the group conversation's menu item 群成员. */
    private Activity openMemberScreen() {
        Intent chat = new Intent(RuntimeEnvironment.getApplication(), ConversationActivity.class);
        chat.putExtra("conversation", new Conversation(Conversation.ConversationType.Group, "g1"));
        Activity conversation = Robolectric.buildActivity(ConversationActivity.class, chat).setup().get();
        // Idling lets the conversation finish loading the group before its menu item is clicked.
        shadowOf(Looper.getMainLooper()).idle();
        shadowOf(conversation).clickMenuItem(R.id.groupMembers);
        Intent intent = shadowOf(conversation).getNextStartedActivity();
        // Building the member screen from the recorded Intent gives it exactly the extras the
        // conversation supplied.
        Activity activity = Robolectric.buildActivity(GroupMemberListActivity.class, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    private static String name(View row) {
        return ((TextView) row.findViewById(R.id.nameTextView)).getText().toString();
    }

    @Test
    public void memberGridShowsAllMembersAndSearchFiltersThem() {
        Activity activity = openMemberScreen();
        RecyclerView grid = activity.findViewById(R.id.memberRecyclerView);
        assertEquals(3, grid.getAdapter().getItemCount());
        assertEquals("Alice", name(row(grid, 0)));
        assertEquals("Carol", name(row(grid, 2)));

        ((EditText) activity.findViewById(R.id.editTexts)).setText("ob");
        RecyclerView results = activity.findViewById(R.id.searchpeoplerecycle);
        assertEquals(View.VISIBLE, results.getVisibility());
        assertEquals(View.GONE, grid.getVisibility());
        assertEquals(1, results.getAdapter().getItemCount());
        assertEquals("Bob", name(row(results, 0)));

        ((EditText) activity.findViewById(R.id.editTexts)).setText("");
        assertEquals(View.GONE, results.getVisibility());
        assertEquals(View.VISIBLE, grid.getVisibility());
    }

    @Test
    public void memberTapOpensUserInfoUnlessPrivateChatIsOff() {
        Activity activity = openMemberScreen();
        RecyclerView grid = activity.findViewById(R.id.memberRecyclerView);
        // Position 1 is Bob in the member order described above.
        row(grid, 1).findViewById(R.id.portraitImageView).performClick();
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(UserInfoActivity.class.getName(), next.getComponent().getClassName());
        Activity info = Robolectric.buildActivity(UserInfoActivity.class, next).setup().get();
        assertEquals("Bob", ((TextView) info.findViewById(R.id.nameTextView)).getText().toString());
        assertEquals("13800000002", ((TextView) info.findViewById(R.id.mobileTextView)).getText().toString());

        // private chat off: an ordinary member may open only the owner or managers
        group.privateChat = 1;
        ChatManager.Instance().getGroupMember("g1", me).type = GroupMember.GroupMemberType.Normal;
        row(grid, 1).findViewById(R.id.portraitImageView).performClick();
        // A refused tap starts nothing, so there is no next Intent; the toast is the only
        // feedback.
        assertNull(shadowOf(activity).getNextStartedActivity());
        assertEquals("管理员关闭了群聊私聊权限", ShadowToast.getTextOfLatestToast());

        // Making Carol a manager lets her be opened under the same restriction that just blocked
        // Bob.
        ChatManager.Instance().getGroupMember("g1", carol).type = GroupMember.GroupMemberType.Manager;
        row(grid, 2).findViewById(R.id.portraitImageView).performClick();
        UserInfo opened = shadowOf(activity).getNextStartedActivity().getParcelableExtra("userInfo");
        assertEquals(carol, opened.uid);
    }

    @Test
    public void pickedMembersAreReturnedAndTheirMessagesShown() {
        // Both red packets are sent into g1 before the member screen opens, so the history can
        // find them later.
        ImStore.deliverRedPacket(bob, 1, "g1", "{\"remark\":\"恭喜发财\",\"type\":1}");
        ImStore.deliverRedPacket(carol, 1, "g1", "{\"remark\":\"大吉大利\",\"type\":1}");
        Activity activity = openMemberScreen();
        shadowOf(activity).clickMenuItem(R.id.memberMessages);
        Intent pickIntent = shadowOf(activity).getNextStartedActivity();
        assertEquals(PickGroupMemberActivity.class.getName(), pickIntent.getComponent().getClassName());

        Activity pick = Robolectric.buildActivity(PickGroupMemberActivity.class, pickIntent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        TextView confirm = pick.findViewById(R.id.confirm_tv);
        // Confirm stays disabled until at least one member is picked; the label then carries the
        // count.
        assertFalse(confirm.isEnabled());
        RecyclerView users = pick.findViewById(R.id.usersRecyclerView);
        row(users, 2).performClick(); // Carol
        // Carol is picked before Bob, yet the result below lists Bob then Carol, so the returned
        // order is not the click order.
        row(users, 1).performClick(); // Bob
        assertEquals("完成(2)", confirm.getText().toString());
        confirm.performClick();
        assertEquals(Activity.RESULT_OK, shadowOf(pick).getResultCode());
        List<String> picked = shadowOf(pick).getResultIntent().getStringArrayListExtra(PickGroupMemberActivity.PICKED_MEMBER_IDS);
        assertEquals(Arrays.asList(bob, carol), picked);

        // Passing the result back plays the role of onActivityResult, which makes the member
        // screen start the history screen.
        shadowOf(activity).receiveResult(pickIntent, Activity.RESULT_OK, shadowOf(pick).getResultIntent());
        Intent historyIntent = shadowOf(activity).getNextStartedActivity();
        assertEquals(GroupMemberMessageHistoryActivity.class.getName(), historyIntent.getComponent().getClassName());
        Activity history = Robolectric.buildActivity(GroupMemberMessageHistoryActivity.class, historyIntent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        // The message list is the first child of the container; each adapter item is a map with a
        // "digest" key.
        ListView messages = (ListView) ((ViewGroup) history.findViewById(R.id.containerFrameLayout)).getChildAt(0);
        assertEquals("Bob", history.getTitle().toString()); // the first picked
        // Only the first picked member's messages are listed, so Carol's packet is absent and the
        // count is 1.
        assertEquals(1, messages.getAdapter().getCount());
        assertEquals("[红包] 恭喜发财", ((Map<?, ?>) messages.getAdapter().getItem(0)).get("digest"));
    }
}
