package cn.brimetec.chat.kit.user;

import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;

import cn.brimetec.chat.kit.R;
import cn.brimetec.chat.kit.WfcBaseActivity;
import cn.wildfirechat.model.UserInfo;
import cn.wildfirechat.remote.ChatManager;

/**
 * A user's portrait, name and mobile. Extras: "userInfo" (UserInfo) and, when opened from a group,
 * "groupId": the name shown is then the user's display name in that group.
 */
public class UserInfoActivity extends WfcBaseActivity {

    @Override
    protected int getContentLayoutId() {
        return R.layout.activity_user_info;
    }

    @Override
    protected void initViews() {
        UserInfo userInfo = getIntent().getParcelableExtra("userInfo");
        String groupId = getIntent().getStringExtra("groupId");
        ImageView portraitImageView = findViewById(R.id.portraitImageView);
        Glide.with(portraitImageView).load(userInfo.portrait).placeholder(R.mipmap.avatar_def).into(portraitImageView);
        ((TextView) findViewById(R.id.nameTextView)).setText(groupId == null ? userInfo.displayName
                : ChatManager.Instance().getGroupMemberDisplayName(groupId, userInfo.uid));
        ((TextView) findViewById(R.id.mobileTextView)).setText(userInfo.mobile);
    }
}
