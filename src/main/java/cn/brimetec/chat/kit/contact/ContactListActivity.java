/*
 * Lets the user pick contacts and turns the pick into a new group. initFragment opens
 * ContactListFragment in pick mode and forwards the showChannel flag (true by default) and the
 * optional user-id list from the intent. It also registers for the fragment's PICKED_USERS result.
 * When that result arrives, createGroup builds the member list and the name and asks ChatManager
 * to create the group. On success it opens the group conversation, and on failure it only shows a
 * toast.
 */
package cn.brimetec.chat.kit.contact;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import cn.brimetec.chat.kit.R;
import cn.brimetec.chat.kit.WfcBaseActivity;
import cn.brimetec.chat.kit.conversation.ConversationActivity;
import cn.wildfirechat.model.Conversation;
import cn.wildfirechat.model.UserInfo;
import cn.wildfirechat.remote.ChatManager;
import cn.wildfirechat.remote.GeneralCallback2;

import java.util.ArrayList;
import java.util.List;

public class ContactListActivity extends WfcBaseActivity {

    /**
     * The same key names both the intent extra and the fragment argument, so the list passes
     * through unchanged.
     */
    public static String filterUserListKey = "filterUserList"; // ArrayList<String>

    @Override
    protected void initFragment() {
        Intent intent = getIntent();
        // Null when the extra is absent, and that null is then stored in the bundle as it is.
        ArrayList<String> filterUserList = intent.getStringArrayListExtra(filterUserListKey);
        Fragment newFragment = new ContactListFragment();
        Bundle bundle = new Bundle();
        bundle.putBoolean("pick", true);
        bundle.putBoolean("showChannel", intent.getBooleanExtra("showChannel", true));
        bundle.putStringArrayList(filterUserListKey, filterUserList);
        newFragment.setArguments(bundle);
        // The listener is tied to this activity's lifecycle, so results are delivered only while
        // it is at least started.
        getSupportFragmentManager().setFragmentResultListener(ContactListFragment.PICKED_USERS, this,
            (key, result) -> createGroup(result.getStringArrayList(ContactListFragment.PICKED_USERS)));

        getSupportFragmentManager().beginTransaction()
            .replace(R.id.containerFrameLayout, newFragment)
            .commit();
    }

    /**
     * The picked users and the current user become a new group (named after them), whose
     * conversation then opens in place of this screen.
     */
    private void createGroup(ArrayList<String> memberIds) {
        // Inserting at index 0 makes the current user first among the members and first in the
        // name. It also changes the list that came from the result bundle.
        memberIds.add(0, ChatManager.Instance().getUserId());
        List<String> names = new ArrayList<>();
        for (UserInfo userInfo : ChatManager.Instance().getUserInfos(memberIds, null)) {
            names.add(userInfo.displayName);
        }
        // The names keep the order of the returned infos, e.g. A, B and C become A、B、C.
        String groupName = TextUtils.join("、", names);
        ChatManager.Instance().createGroup(null, groupName, null, memberIds, new GeneralCallback2() {
            @Override
            public void onSuccess(String groupId) {
                Intent intent = new Intent(ContactListActivity.this, ConversationActivity.class);
                intent.putExtra("conversation", new Conversation(Conversation.ConversationType.Group, groupId));
                intent.putExtra("conversationTitle", groupName);
                startActivity(intent);
                // finish after startActivity takes this picker off the back stack, so going back
                // from the conversation skips it.
                finish();
            }

            @Override
            public void onFail(int errorCode) {
                // The screen stays open, and the toast shows only the numeric error code.
                Toast.makeText(ContactListActivity.this, "创建群聊失败: " + errorCode, Toast.LENGTH_SHORT).show();
            }
        });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_container_activity;
    }
}
