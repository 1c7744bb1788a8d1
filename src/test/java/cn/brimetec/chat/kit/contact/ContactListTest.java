/*
 * Robolectric tests of the contact picker, run against TestBackend with one signed-in user and
 * fifteen other registered users. The first test goes from the main screen's add menu through the
 * popup to the picker, selects two rows and confirms. It then checks the group conversation that
 * is started, the member list held by the chat SDK, and that the picker finishes. The second test
 * touches the quick index bar and checks the letter overlay and where the list scrolls.
 */
package cn.brimetec.chat.kit.contact;

import static com.zalviro.transferlove.app.TestBackend.row;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.zalviro.transferlove.app.TestBackend;
import com.zalviro.transferlove.app.main.MainActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

import cn.brimetec.chat.kit.R;
import cn.brimetec.chat.kit.conversation.ConversationActivity;
import cn.wildfirechat.model.Conversation;
import cn.wildfirechat.model.GroupMember;
import cn.wildfirechat.remote.ChatManager;

/** Create group from the main screen's "+" 创建群聊: pick contacts, the group is made and its conversation opens. */
@RunWith(RobolectricTestRunner.class)
public class ContactListTest {
    private String me;

    @Before
    public void setUp() {
        TestBackend.start();
        me = TestBackend.register("13800000001", "secret", "Me");
        String[] names = {"Zed", "Amy", "Bob", "Dan", "Eve", "Fay", "Gus", "Hal", "Ivy", "Jon", "Kim", "Lee", "Max", "Ned", "用户8888"};
        for (int i = 0; i < names.length; i++) {
            // Phone numbers run from 13900000010 to 13900000024, one per name, none equal to the
            // signed-in user's.
            TestBackend.register("139000000" + (10 + i), "secret", names[i]);
        }
        TestBackend.signIn(me);
    }

    @After
    public void settle() {
        TestBackend.awaitAnswers(); // answers still on their way would land in the next test
    }

    private static String name(View row) {
        return ((TextView) row.findViewById(R.id.nameTextView)).getText().toString();
    }

    @Test
    public void pickedContactsAndMeBecomeAGroupWhoseConversationOpens() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        shadowOf(main).clickMenuItem(R.id.add);
        // The popup opened by the add menu is taken as the application's latest popup window.
        shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView()
                .findViewById(R.id.llcreatgroup).performClick();
        // The picker is built from the intent MainActivity tried to start, since Robolectric does
        // not launch it by itself.
        FragmentActivity activity = Robolectric.buildActivity(ContactListActivity.class,
                shadowOf(main).getNextStartedActivity()).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView users = activity.findViewById(R.id.usersRecyclerView);
        // The list is not in registration order: Amy leads although Zed was registered first, and
        // 用户8888 comes last.
        assertEquals(15, users.getAdapter().getItemCount());
        assertEquals("Amy", name(row(users, 0)));
        assertEquals("用户8888", name(row(users, 14)));

        row(users, 0).performClick(); // Amy
        row(users, 1).performClick(); // Bob
        shadowOf(activity).clickMenuItem(R.id.confirm);
        // Idling lets the group creation finish and the conversation start before anything is
        // checked.
        shadowOf(Looper.getMainLooper()).idle();

        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(ConversationActivity.class.getName(), next.getComponent().getClassName());
        Conversation conversation = next.getParcelableExtra("conversation");
        assertEquals(Conversation.ConversationType.Group, conversation.type);
        // The title puts the creator first, then the picked names.
        assertEquals("Me、Amy、Bob", next.getStringExtra("conversationTitle"));
        List<GroupMember> members = ChatManager.Instance().getGroupMembers(conversation.target, false);
        assertEquals(3, members.size());
        assertEquals(me, members.get(0).memberId);
        assertEquals(GroupMember.GroupMemberType.Owner, members.get(0).type);
        assertTrue(activity.isFinishing());
    }

    @Test
    public void indexBarJumpsToTheTouchedLetter() {
        FragmentActivity activity = Robolectric.buildActivity(ContactListActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        View bar = activity.findViewById(R.id.quickIndexBar);
        TextView letter = activity.findViewById(R.id.indexLetterTextView);
        RecyclerView users = activity.findViewById(R.id.usersRecyclerView);
        // The bar is split into 27 equal slots, and 4.5 slots down is the middle of the fifth
        // slot, which must be E; on a 540px bar that is y = 90.
        float y = bar.getHeight() * (4 + 0.5f) / 27; // "E"
        bar.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 5, y, 0));
        assertEquals(View.VISIBLE, letter.getVisibility());
        assertEquals("E", letter.getText().toString());
        // Idling runs the list's pending scroll so the first visible row can be read.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("Eve", name(users.getChildAt(0)));
        bar.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 5, y, 0));
        // assertFalse rather than a fixed value, so either GONE or INVISIBLE passes.
        assertFalse(letter.getVisibility() == View.VISIBLE);
    }
}
