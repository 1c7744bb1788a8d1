/*
 * Hosts a message history fragment for one group member, built from the "groupId" and
 * "groupMemberId" intent extras and placed into the container frame.
 */
package cn.brimetec.chat.kit.group;

import cn.brimetec.chat.kit.R;
import cn.brimetec.chat.kit.WfcBaseActivity;

public class GroupMemberMessageHistoryActivity extends WfcBaseActivity {
    @Override
    protected int getContentLayoutId() {
        return R.layout.fragment_container_activity;
    }

    @Override
    protected void initFragment() {
        String groupId = getIntent().getStringExtra("groupId");
        String memberId = getIntent().getStringExtra("groupMemberId");
        // A missing extra reaches newInstance as null.
        GroupMemberMessageHistoryFragment fragment = GroupMemberMessageHistoryFragment.newInstance(groupId, memberId);
        // replace leaves only this fragment in the container.
        getSupportFragmentManager().beginTransaction().replace(R.id.containerFrameLayout, fragment).commit();
    }
}
