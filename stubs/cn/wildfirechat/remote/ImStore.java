// Stands in for the Wildfire IM server behind the chat client SDK: users, groups with their members, chat rooms
// and the messages of every conversation, kept in memory in this JVM. The backend stand-in registers accounts and
// delivers server-sent messages (red packets) here; ChatManager works on it as the connected user. Objects it hands
// out are the stored ones. Receive listeners are called on the main thread.
package cn.wildfirechat.remote;

import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArrayList;

import c.a.c.RedPacketMessageContent;
import cn.wildfirechat.message.Message;
import cn.wildfirechat.message.MessageContent;
import cn.wildfirechat.message.MessageDirection;
import cn.wildfirechat.model.Conversation;
import cn.wildfirechat.model.GroupInfo;
import cn.wildfirechat.model.GroupMember;
import cn.wildfirechat.model.UserInfo;

public class ImStore {
    static final Map<String, UserInfo> users = new LinkedHashMap<>();
    static final Map<String, GroupInfo> groups = new HashMap<>();
    static final Map<String, List<GroupMember>> members = new HashMap<>();
    static final Map<String, Set<String>> rooms = new HashMap<>();
    static final List<Message> messages = new ArrayList<>();
    static final List<OnReceiveMessageListener> listeners = new CopyOnWriteArrayList<>();
    static final List<OnUserInfoUpdateListener> userInfoListeners = new CopyOnWriteArrayList<>();
    /** The connected user's uid, null when disconnected. */
    static String me;
    private static long seq;

    public static synchronized void reset() {
        users.clear();
        groups.clear();
        members.clear();
        rooms.clear();
        messages.clear();
        listeners.clear();
        userInfoListeners.clear();
        me = null;
    }

    /** Adds the user, or updates the one with this uid. */
    public static synchronized void registerUser(String uid, String displayName, String portrait, String mobile) {
        UserInfo user = users.get(uid);
        if (user == null) {
            user = new UserInfo();
            user.uid = uid;
            users.put(uid, user);
        }
        user.displayName = displayName;
        user.portrait = portrait;
        user.mobile = mobile;
        List<UserInfo> changed = Collections.singletonList(user);
        post(() -> userInfoListeners.forEach(l -> l.onUserInfoUpdate(changed)));
    }

    public static synchronized void removeUser(String uid) {
        users.remove(uid);
        for (List<GroupMember> list : members.values()) {
            list.removeIf(m -> m.memberId.equals(uid));
        }
        for (Set<String> room : rooms.values()) {
            room.remove(uid);
        }
    }

    /** A group owned by owner with memberIds (owner included once); a null groupId gets a new one. */
    public static synchronized GroupInfo createGroup(String groupId, String name, String portrait, String owner, List<String> memberIds) {
        GroupInfo group = new GroupInfo();
        group.target = groupId != null ? groupId : "group" + (++seq);
        group.name = name;
        group.portrait = portrait;
        group.owner = owner;
        List<GroupMember> list = new ArrayList<>();
        addMember(list, group.target, owner, GroupMember.GroupMemberType.Owner);
        for (String uid : memberIds) {
            if (!uid.equals(owner)) {
                addMember(list, group.target, uid, GroupMember.GroupMemberType.Normal);
            }
        }
        groups.put(group.target, group);
        members.put(group.target, list);
        return group;
    }

    private static void addMember(List<GroupMember> list, String groupId, String uid, GroupMember.GroupMemberType type) {
        GroupMember member = new GroupMember();
        member.groupId = groupId;
        member.memberId = uid;
        member.type = type;
        list.add(member);
    }

    static synchronized GroupMember member(String groupId, String uid) {
        for (GroupMember m : members.getOrDefault(groupId, Collections.emptyList())) {
            if (m.memberId.equals(uid)) {
                return m;
            }
        }
        return null;
    }

    /** How many users are in the chat room now. */
    public static synchronized int roomSize(String roomId) {
        return room(roomId).size();
    }

    static synchronized Set<String> room(String roomId) {
        Set<String> room = rooms.get(roomId);
        if (room == null) {
            room = new LinkedHashSet<>();
            rooms.put(roomId, room);
        }
        return room;
    }

    /** type 0: a single chat from fromUid to the user target, 1: a message in the group target. */
    public static void deliverRedPacket(String fromUid, int type, String target, String json) {
        deliver(fromUid, new Conversation(type == 0 ? Conversation.ConversationType.Single : Conversation.ConversationType.Group, target), new RedPacketMessageContent(json));
    }

    /**
     * Stores a message from fromUid (a single chat's target is the receiver) and, when the connected user is in
     * that conversation, hands it to the receive listeners.
     */
    public static void deliver(String fromUid, Conversation conversation, MessageContent content) {
        Message seen;
        synchronized (ImStore.class) {
            Message message = store(fromUid, conversation, content);
            if (me == null || !visible(message, me)) {
                return;
            }
            seen = view(message, me);
        }
        post(() -> {
            for (OnReceiveMessageListener listener : listeners) {
                listener.onReceiveMessage(Collections.singletonList(seen), false);
            }
        });
    }

    private static Message store(String sender, Conversation conversation, MessageContent content) {
        Message message = new Message();
        message.messageId = message.messageUid = ++seq;
        message.conversation = conversation;
        message.sender = sender;
        message.content = content;
        message.serverTime = System.currentTimeMillis();
        messages.add(message);
        return message;
    }

    private static boolean visible(Message message, String uid) {
        Conversation c = message.conversation;
        switch (c.type) {
            case Single:
                return uid.equals(message.sender) || uid.equals(c.target);
            case Group:
                return member(c.target, uid) != null;
            default:
                return rooms.getOrDefault(c.target, Collections.emptySet()).contains(uid);
        }
    }

    /** Whether the stored message belongs to conversation as uid sees it. */
    private static boolean in(Message message, String uid, Conversation conversation) {
        Conversation c = message.conversation;
        if (c.type != conversation.type) {
            return false;
        }
        if (c.type == Conversation.ConversationType.Single) {
            return uid.equals(message.sender) && c.target.equals(conversation.target)
                    || conversation.target.equals(message.sender) && c.target.equals(uid);
        }
        return c.target.equals(conversation.target);
    }

    /** A copy of the stored message seen by uid: its conversation from uid's side, and its direction. */
    private static Message view(Message message, String uid) {
        Message m = new Message();
        m.messageId = message.messageId;
        m.messageUid = message.messageUid;
        m.serverTime = message.serverTime;
        m.sender = message.sender;
        m.content = message.content;
        boolean mine = uid.equals(message.sender);
        m.direction = mine ? MessageDirection.Send : MessageDirection.Receive;
        Conversation c = message.conversation;
        m.conversation = c.type == Conversation.ConversationType.Single && !mine ? new Conversation(c.type, message.sender) : c;
        return m;
    }

    /** The newest count messages of the connected user's conversation (only sender's when not null), oldest first. */
    static synchronized List<Message> messages(Conversation conversation, String sender, int count) {
        LinkedList<Message> result = new LinkedList<>();
        for (int i = messages.size() - 1; i >= 0 && result.size() < count; i--) {
            Message m = messages.get(i);
            if (in(m, me, conversation) && (sender == null || sender.equals(m.sender))) {
                result.addFirst(view(m, me));
            }
        }
        return result;
    }

    static void post(Runnable runnable) {
        new Handler(Looper.getMainLooper()).post(runnable);
    }
}
