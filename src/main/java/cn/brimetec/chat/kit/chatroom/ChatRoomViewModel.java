package cn.brimetec.chat.kit.chatroom;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.MutableLiveData;

import cn.brimetec.chat.kit.common.OperateResult;
import cn.wildfirechat.model.ChatRoomInfo;
import cn.wildfirechat.model.ChatRoomMembersInfo;
import cn.wildfirechat.remote.ChatManager;
import cn.wildfirechat.remote.GeneralCallback;
import cn.wildfirechat.remote.GetChatRoomInfoCallback;
import cn.wildfirechat.remote.GetChatRoomMembersInfoCallback;

/**
 * Each method returns a new MutableLiveData at once and fills it later from a ChatManager callback, so the
 * result is not available on return.
 */
public class ChatRoomViewModel extends ViewModel {
    /**
     * updateDt is passed to getChatRoomInfo unchanged. On success the result carries the info with code 0, and
     * on failure it carries null with the error code.
     */
    public MutableLiveData<OperateResult<ChatRoomInfo>> getChatRoomInfo(String chatRoomId, long updateDt) {
        MutableLiveData<OperateResult<ChatRoomInfo>> liveData = new MutableLiveData<>();
        ChatManager.Instance().getChatRoomInfo(chatRoomId, updateDt, new GetChatRoomInfoCallback() {
            @Override
            public void onSuccess(ChatRoomInfo chatRoomInfo) {
                liveData.postValue(new OperateResult<>(chatRoomInfo, 0));

            }

            @Override
            public void onFail(int errorCode) {
                liveData.postValue(new OperateResult<>(null, errorCode));
            }
        });
        return liveData;
    }

    /**
     * maxCount is passed to getChatRoomMembersInfo unchanged. On failure the result carries null members and the error
     * code.
     */
    public MutableLiveData<OperateResult<ChatRoomMembersInfo>> getChatRoomMembers(String chatRoomId, int maxCount) {
        MutableLiveData<OperateResult<ChatRoomMembersInfo>> liveData = new MutableLiveData<>();
        ChatManager.Instance().getChatRoomMembersInfo(chatRoomId, maxCount, new GetChatRoomMembersInfoCallback() {
            @Override
            public void onSuccess(ChatRoomMembersInfo chatRoomMembersInfo) {
                liveData.postValue(new OperateResult<>(chatRoomMembersInfo, 0));
            }

            @Override
            public void onFail(int errorCode) {
                liveData.postValue(new OperateResult<>(null, errorCode));
            }
        });
        return liveData;
    }

    /**
     * The result is true with code 0 on success, and false with the error code on failure.
     */
    public MutableLiveData<OperateResult<Boolean>> joinChatRoom(String chatRoomId) {
        MutableLiveData<OperateResult<Boolean>> liveData = new MutableLiveData<>();
        ChatManager.Instance().joinChatRoom(chatRoomId, new GeneralCallback() {
            @Override
            public void onSuccess() {
                liveData.postValue(new OperateResult<>(true, 0));
            }

            @Override
            public void onFail(int errorCode) {
                liveData.postValue(new OperateResult<>(false, errorCode));
            }
        });
        return liveData;
    }

    /**
     * Callers get true on success and false on failure.
     */
    public MutableLiveData<OperateResult<Boolean>> quitChatRoom(String chatRoomId) {
        MutableLiveData<OperateResult<Boolean>> liveData = new MutableLiveData<>();
        ChatManager.Instance().quitChatRoom(chatRoomId, new GeneralCallback() {
            @Override
            public void onSuccess() {
                liveData.postValue(new OperateResult<>(true, 0));
            }

            @Override
            public void onFail(int errorCode) {
                liveData.postValue(new OperateResult<>(false, errorCode));
            }
        });
        return liveData;
    }
}
