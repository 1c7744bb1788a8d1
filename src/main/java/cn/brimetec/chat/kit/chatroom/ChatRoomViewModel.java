package cn.brimetec.chat.kit.chatroom;

import androidx.lifecycle.b0;
import androidx.lifecycle.s;

import cn.brimetec.chat.kit.common.OperateResult;
import cn.wildfirechat.model.ChatRoomInfo;
import cn.wildfirechat.model.ChatRoomMembersInfo;
import cn.wildfirechat.remote.ChatManager;
import cn.wildfirechat.remote.f7;
import cn.wildfirechat.remote.i7;
import cn.wildfirechat.remote.j7;

/**
 * Each method returns a new s at once and fills it later from a ChatManager callback, so the
 * result is not available on return.
 */
public class ChatRoomViewModel extends b0 {
    /**
     * updateDt is passed to D1 unchanged. On success the result carries the info with code 0, and
     * on failure it carries null with the error code.
     */
    public s<OperateResult<ChatRoomInfo>> getChatRoomInfo(String chatRoomId, long updateDt) {
        s<OperateResult<ChatRoomInfo>> liveData = new s<>();
        ChatManager.a().D1(chatRoomId, updateDt, new i7() {
            @Override
            public void q(ChatRoomInfo chatRoomInfo) {
                liveData.p(new OperateResult<>(chatRoomInfo, 0));

            }

            @Override
            public void a(int errorCode) {
                liveData.p(new OperateResult<>(null, errorCode));
            }
        });
        return liveData;
    }

    /**
     * maxCount is passed to E1 unchanged. On failure the result carries null members and the error
     * code.
     */
    public s<OperateResult<ChatRoomMembersInfo>> getChatRoomMembers(String chatRoomId, int maxCount) {
        s<OperateResult<ChatRoomMembersInfo>> liveData = new s<>();
        ChatManager.a().E1(chatRoomId, maxCount, new j7() {
            @Override
            public void w(ChatRoomMembersInfo chatRoomMembersInfo) {
                liveData.p(new OperateResult<>(chatRoomMembersInfo, 0));
            }

            @Override
            public void a(int errorCode) {
                liveData.p(new OperateResult<>(null, errorCode));
            }
        });
        return liveData;
    }

    /**
     * The result is true with code 0 on success, and false with the error code on failure.
     */
    public s<OperateResult<Boolean>> joinChatRoom(String chatRoomId) {
        s<OperateResult<Boolean>> liveData = new s<>();
        ChatManager.a().I3(chatRoomId, new f7() {
            @Override
            public void onSuccess() {
                liveData.p(new OperateResult<>(true, 0));
            }

            @Override
            public void a(int errorCode) {
                liveData.p(new OperateResult<>(false, errorCode));
            }
        });
        return liveData;
    }

    /**
     * Callers get true on success and false on failure.
     */
    public s<OperateResult<Boolean>> quitChatRoom(String chatRoomId) {
        s<OperateResult<Boolean>> liveData = new s<>();
        ChatManager.a().P5(chatRoomId, new f7() {
            @Override
            public void onSuccess() {
                liveData.p(new OperateResult<>(true, 0));
            }

            @Override
            public void a(int errorCode) {
                liveData.p(new OperateResult<>(false, 0));
            }
        });
        return liveData;
    }
}
