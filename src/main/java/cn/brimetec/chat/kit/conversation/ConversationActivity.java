package cn.brimetec.chat.kit.conversation;

import cn.brimetec.chat.kit.R;
import cn.brimetec.chat.kit.WfcBaseActivity;

/**
 * A conversation's screen. Extras: `conversation` (Conversation) and `conversationTitle` (String).
 */
public class ConversationActivity extends WfcBaseActivity {

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_container_activity;
    }

    @Override
    protected void initFragment() {
        setTitle(getIntent().getStringExtra("conversationTitle"));
        ConversationFragment fragment = new ConversationFragment();
        fragment.setArguments(getIntent().getExtras());
        getSupportFragmentManager().beginTransaction()
            .replace(R.id.containerFrameLayout, fragment)
            .commit();
    }
}
