// Stands in for cn.wildfirechat.remote.OnUserInfoUpdateListener of the Wildfire chat client SDK: told on the main
// thread when users are added or their info changes.
package cn.wildfirechat.remote;

import java.util.List;

import cn.wildfirechat.model.UserInfo;

public interface OnUserInfoUpdateListener {
    void onUserInfoUpdate(List<UserInfo> userInfos);
}
