/*
 * Registers itself with ChatManager on construction and unregisters in onCleared, so the listener
 * lasts exactly as long as the ViewModel. Each update replaces the LiveData value with the latest
 * batch of changed users rather than a merged list.
 */
package cn.brimetec.chat.kit.user;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import java.util.List;

import cn.wildfirechat.model.UserInfo;
import cn.wildfirechat.remote.ChatManager;
import cn.wildfirechat.remote.OnUserInfoUpdateListener;

/**
 * userInfoLiveData() receives the users whose info the SDK reports changed (or added).
 */
public class UserViewModel extends ViewModel implements OnUserInfoUpdateListener {
    /**
     * Holds only the most recent batch; an observer that attaches later sees only that last batch.
     */
    private final MutableLiveData<List<UserInfo>> userInfoLiveData = new MutableLiveData<>();

    public UserViewModel() {
        ChatManager.Instance().addOnUserInfoUpdateListener(this);
    }

    public MutableLiveData<List<UserInfo>> userInfoLiveData() {
        return userInfoLiveData;
    }

    @Override
    public void onUserInfoUpdate(List<UserInfo> userInfos) {
        userInfoLiveData.setValue(userInfos);
    }

    @Override
    protected void onCleared() {
        ChatManager.Instance().removeOnUserInfoUpdateListener(this);
    }
}
