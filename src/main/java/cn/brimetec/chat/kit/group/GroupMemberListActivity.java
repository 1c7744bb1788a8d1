/*
 * Shows a group's member list in the shared fragment container and offers a menu route to one
 * member's message history. initFragment reads the group from the intent before the menu can be
 * used, because the picker request and the history screen both take it from the field. The picked
 * member ids come back through onActivityResult, and the first one goes to
 * GroupMemberMessageHistoryActivity together with the group id.
 */
package cn.brimetec.chat.kit.group;

import android.app.Activity;
import android.content.Intent;
import android.view.MenuItem;

import androidx.annotation.Nullable;

import java.util.List;

import cn.brimetec.chat.kit.R;
import cn.brimetec.chat.kit.WfcBaseActivity;
import cn.wildfirechat.model.GroupInfo;

/**
 * Hosts GroupMemberListFragment for the group in extra "groupInfo". Its menu picks a member
 * (PickGroupMemberActivity) and opens that member's messages in the group.
 */
public class GroupMemberListActivity extends WfcBaseActivity {
    /**
     * Request code that lets onActivityResult tell the member picker's result apart from other
     * results.
     */
    private static final int REQUEST_PICK_MEMBER = 100;
    private GroupInfo groupInfo;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_container_activity;
    }

    @Override
    protected void initFragment() {
        // Kept in a field because onOptionsItemSelected and onActivityResult both read it later.
        groupInfo = getIntent().getParcelableExtra("groupInfo");
        setTitle("群成员");
        getSupportFragmentManager().beginTransaction()
                .replace(R.id.containerFrameLayout, GroupMemberListFragment.newInstance(groupInfo))
                .commit();
    }

    @Override
    protected int getMenuResId() {
        return R.menu.group_member_list;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.memberMessages) {
            Intent intent = new Intent(this, PickGroupMemberActivity.class);
            intent.putExtra("groupInfo", groupInfo);
            startActivityForResult(intent, REQUEST_PICK_MEMBER);
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Opens the messages of the first picked member.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled picks and other request codes fall through with no action.
        if (requestCode == REQUEST_PICK_MEMBER && resultCode == Activity.RESULT_OK) {
            List<String> memberIds = data.getStringArrayListExtra(PickGroupMemberActivity.PICKED_MEMBER_IDS);
            Intent intent = new Intent(this, GroupMemberMessageHistoryActivity.class);
            // The history screen gets the group id under "groupId" and the member id under
            // "groupMemberId".
            intent.putExtra("groupId", groupInfo.target);
            intent.putExtra("groupMemberId", memberIds.get(0));
            startActivity(intent);
        }
    }
}
