// Stands in for cn.wildfirechat.remote.GetChatRoomMembersInfoCallback of the Wildfire chat client SDK.
package cn.wildfirechat.remote;

import cn.wildfirechat.model.ChatRoomMembersInfo;

public interface GetChatRoomMembersInfoCallback {
    void onSuccess(ChatRoomMembersInfo chatRoomMembersInfo);

    void onFail(int errorCode);
}
