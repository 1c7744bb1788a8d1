// Stands in for cn.wildfirechat.remote.GetChatRoomInfoCallback of the Wildfire chat client SDK.
package cn.wildfirechat.remote;

import cn.wildfirechat.model.ChatRoomInfo;

public interface GetChatRoomInfoCallback {
    void onSuccess(ChatRoomInfo chatRoomInfo);

    void onFail(int errorCode);
}
