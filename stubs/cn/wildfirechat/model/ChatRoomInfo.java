// Stands in for cn.wildfirechat.model.ChatRoomInfo of the Wildfire chat client SDK.
package cn.wildfirechat.model;

public class ChatRoomInfo {
    public int memberCount;
}
