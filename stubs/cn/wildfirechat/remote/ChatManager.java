// Stands in for cn.wildfirechat.remote.ChatManager of the Wildfire chat client SDK: the connected user's view of
// the in-memory IM store (ImStore). Callbacks and receive listeners run on the main thread, after the call returns.
package cn.wildfirechat.remote;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

import cn.wildfirechat.message.Message;
import cn.wildfirechat.model.ChatRoomInfo;
import cn.wildfirechat.model.ChatRoomMembersInfo;
import cn.wildfirechat.model.Conversation;
import cn.wildfirechat.model.GroupInfo;
import cn.wildfirechat.model.GroupMember;
import cn.wildfirechat.model.UserInfo;

public class ChatManager {
    private static final ChatManager INSTANCE = new ChatManager();

    /** The store lives in this process, so there is nothing to set up. */
    public static void init(Context context) {
    }

    public static ChatManager Instance() {
        return INSTANCE;
    }

    public void connect(String userId, String token) {
        synchronized (ImStore.class) {
            ImStore.me = userId;
        }
    }

    public void disconnect(boolean disablePush, boolean clearSession) {
        synchronized (ImStore.class) {
            ImStore.me = null;
        }
    }

    public String getUserId() {
        synchronized (ImStore.class) {
            return ImStore.me;
        }
    }

    /** Never null: an unknown user comes back with its uid as the display name. */
    public UserInfo getUserInfo(String userId, boolean refresh) {
        synchronized (ImStore.class) {
            UserInfo user = ImStore.users.get(userId);
            if (user == null) {
                user = new UserInfo();
                user.uid = userId;
                user.displayName = userId;
            }
            return user;
        }
    }

    public List<UserInfo> getUserInfos(List<String> userIds, String groupId) {
        List<UserInfo> result = new ArrayList<>();
        for (String uid : userIds) {
            result.add(getUserInfo(uid, false));
        }
        return result;
    }

    /** The stand-in has no friend feature: every other registered user. */
    public List<String> getMyFriendList(boolean refresh) {
        synchronized (ImStore.class) {
            List<String> result = new ArrayList<>(ImStore.users.keySet());
            result.remove(ImStore.me);
            return result;
        }
    }

    /** Null for an unknown group. */
    public GroupInfo getGroupInfo(String groupId, boolean refresh) {
        synchronized (ImStore.class) {
            return ImStore.groups.get(groupId);
        }
    }

    public List<GroupMember> getGroupMembers(String groupId, boolean forceUpdate) {
        synchronized (ImStore.class) {
            List<GroupMember> list = ImStore.members.get(groupId);
            return list == null ? new ArrayList<>() : new ArrayList<>(list);
        }
    }

    /** Null when memberId is not in the group. */
    public GroupMember getGroupMember(String groupId, String memberId) {
        return ImStore.member(groupId, memberId);
    }

    public String getGroupMemberDisplayName(String groupId, String memberId) {
        return getUserInfo(memberId, false).displayName;
    }

    /** The connected user owns the new group; callback gets its id. */
    public void createGroup(String groupId, String groupName, String groupPortrait, List<String> memberIds, GeneralCallback2 callback) {
        String id = ImStore.createGroup(groupId, groupName, groupPortrait, getUserId(), memberIds).target;
        ImStore.post(() -> callback.onSuccess(id));
    }

    /** The room is created on first use. */
    public void getChatRoomInfo(String chatRoomId, long updateDt, GetChatRoomInfoCallback callback) {
        ChatRoomInfo info = new ChatRoomInfo();
        info.memberCount = ImStore.roomSize(chatRoomId);
        ImStore.post(() -> callback.onSuccess(info));
    }

    public void getChatRoomMembersInfo(String chatRoomId, int maxCount, GetChatRoomMembersInfoCallback callback) {
        ImStore.post(() -> callback.onSuccess(new ChatRoomMembersInfo()));
    }

    public void joinChatRoom(String chatRoomId, GeneralCallback callback) {
        synchronized (ImStore.class) {
            ImStore.room(chatRoomId).add(ImStore.me);
        }
        ImStore.post(callback::onSuccess);
    }

    public void quitChatRoom(String chatRoomId, GeneralCallback callback) {
        synchronized (ImStore.class) {
            ImStore.room(chatRoomId).remove(ImStore.me);
        }
        ImStore.post(callback::onSuccess);
    }

    /** The newest count messages, oldest first (every caller reads from the newest: fromIndex 0, before). */
    public List<Message> getMessages(Conversation conversation, long fromIndex, boolean before, int count) {
        return ImStore.messages(conversation, null, count);
    }

    /** As getMessages, only userId's messages. */
    public List<Message> getUserMessages(String userId, Conversation conversation, long fromIndex, boolean before, int count) {
        return ImStore.messages(conversation, userId, count);
    }

    public void addOnReceiveMessageListener(OnReceiveMessageListener listener) {
        ImStore.listeners.add(listener);
    }

    public void removeOnReceiveMessageListener(OnReceiveMessageListener listener) {
        ImStore.listeners.remove(listener);
    }

    public void addOnUserInfoUpdateListener(OnUserInfoUpdateListener listener) {
        ImStore.userInfoListeners.add(listener);
    }

    public void removeOnUserInfoUpdateListener(OnUserInfoUpdateListener listener) {
        ImStore.userInfoListeners.remove(listener);
    }
}
