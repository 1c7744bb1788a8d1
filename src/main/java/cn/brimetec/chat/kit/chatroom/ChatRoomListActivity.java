package cn.brimetec.chat.kit.chatroom;

import cn.brimetec.chat.kit.KitIds;
import cn.brimetec.chat.kit.WfcBaseActivity;

public class ChatRoomListActivity extends WfcBaseActivity {

    @Override
    protected void initFragment() {
        // Hosts a ChatRoomListFragment in the shared fragment container layout and keeps no state
        // of its own.
        ChatRoomListFragment fragment = new ChatRoomListFragment();

        n0().j()
            .C(KitIds.IdResources.containerFrameLayout, fragment)
            .q();
    }

    @Override
    protected int getLayoutId() {
        return KitIds.LayoutResources.fragment_container_activity;
    }
}
