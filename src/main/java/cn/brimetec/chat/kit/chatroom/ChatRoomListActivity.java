/*
 * Screen for the chat-room list: it puts a new ChatRoomListFragment into containerFrameLayout of
 * the shared fragment-container layout.
 */
package cn.brimetec.chat.kit.chatroom;

import cn.brimetec.chat.kit.R;
import cn.brimetec.chat.kit.WfcBaseActivity;

public class ChatRoomListActivity extends WfcBaseActivity {

    @Override
    protected void initFragment() {
        ChatRoomListFragment fragment = new ChatRoomListFragment();

        getSupportFragmentManager().beginTransaction()
            .replace(R.id.containerFrameLayout, fragment)
            .commit();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_container_activity;
    }
}
