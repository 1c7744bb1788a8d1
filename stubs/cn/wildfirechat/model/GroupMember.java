// Stands in for cn.wildfirechat.model.GroupMember of the Wildfire chat client SDK.
package cn.wildfirechat.model;

public class GroupMember {
    public enum GroupMemberType {
        Normal, Manager, Owner
    }

    public String groupId;
    public String memberId;
    public GroupMemberType type;
}
