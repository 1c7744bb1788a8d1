package cn.brimetec.chat.kit.conversation;

import cn.brimetec.chat.kit.KitIds;
import cn.brimetec.chat.kit.WfcBaseActivity;

/**
 * A conversation's screen. Extras: `conversation` (Conversation) and `conversationTitle` (String).
 */
public class ConversationActivity extends WfcBaseActivity {

    @Override
    protected int getLayoutId() {
        return KitIds.layout.fragment_container_activity;
    }

    @Override
    protected void initFragment() {
        setTitle(getIntent().getStringExtra("conversationTitle"));
        ConversationFragment fragment = new ConversationFragment();
        fragment.setArguments(getIntent().getExtras());
        getSupportFragmentManager().beginTransaction()
            .replace(KitIds.IdResources.containerFrameLayout, fragment)
            .commit();
    }
}
