/*
 * Builds a one-shot LiveData of member user infos: it reads the group's members from ChatManager,
 * collects their ids in member order, and asks for the matching user infos. The value is set
 * before the method returns, so an observer gets it at once, and the LiveData is not updated
 * afterwards.
 */
package cn.brimetec.chat.kit.group;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import java.util.ArrayList;
import java.util.List;

import cn.wildfirechat.model.GroupMember;
import cn.wildfirechat.model.UserInfo;
import cn.wildfirechat.remote.ChatManager;

public class GroupViewModel extends ViewModel {

    /**
     * The user infos of the group's members, in member order.
     */
    public MutableLiveData<List<UserInfo>> getGroupMemberUserInfosLiveData(String groupId, boolean refresh) {
        MutableLiveData<List<UserInfo>> data = new MutableLiveData<>();
        List<String> memberIds = new ArrayList<>();
        // refresh is passed through to getGroupMembers unchanged.
        for (GroupMember member : ChatManager.Instance().getGroupMembers(groupId, refresh)) {
            memberIds.add(member.memberId);
        }
        data.setValue(ChatManager.Instance().getUserInfos(memberIds, groupId));
        return data;
    }
}
