// Stands in for cn.wildfirechat.model.ChatRoomMembersInfo of the Wildfire chat client SDK.
package cn.wildfirechat.model;

public class ChatRoomMembersInfo {
}
