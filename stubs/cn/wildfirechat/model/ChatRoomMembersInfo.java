// Stands in for cn.wildfirechat.model.ChatRoomMembersInfo of the Wildfire chat client SDK.
package cn.wildfirechat.model;

import java.util.List;

public class ChatRoomMembersInfo {
    public int memberCount;
    public List<String> members;
}
