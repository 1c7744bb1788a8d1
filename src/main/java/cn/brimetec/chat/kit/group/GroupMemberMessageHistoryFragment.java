/*
 * Loads up to MESSAGE_COUNT of one member's messages in a group from ChatManager in onCreateView.
 * Each message becomes a row map holding its formatted time and a digest, and the rows are shown
 * through a SimpleAdapter in a ListView built in code rather than inflated. The screen title
 * becomes the member's display name in that group. The arguments come from newInstance, so the
 * fragment must be created through it.
 */
package cn.brimetec.chat.kit.group;

import android.os.Bundle;
import android.text.format.DateFormat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.SimpleAdapter;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import c.a.c.RedPacketMessageContent;
import chat.client.message.ZixunMessageContent;
import cn.wildfirechat.message.Message;
import cn.wildfirechat.message.notification.NotificationMessageContent;
import cn.wildfirechat.model.Conversation;
import cn.wildfirechat.remote.ChatManager;

/**
 * One member's messages in a group, newest last: time and a one-line digest each.
 */
public class GroupMemberMessageHistoryFragment extends Fragment {
    /**
     * Upper bound passed to getUserMessages; messages beyond it are not shown.
     */
    private static final int MESSAGE_COUNT = 100;

    public static GroupMemberMessageHistoryFragment newInstance(String groupId, String memberId) {
        Bundle args = new Bundle();
        args.putString("groupId", groupId);
        args.putString("memberId", memberId);
        GroupMemberMessageHistoryFragment fragment = new GroupMemberMessageHistoryFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        String groupId = getArguments().getString("groupId");
        String memberId = getArguments().getString("memberId");
        getActivity().setTitle(ChatManager.Instance().getGroupMemberDisplayName(groupId, memberId));
        // The query returns its list directly, and the rows are built from it once; the list does
        // not change when new messages arrive.
        List<Message> messages = ChatManager.Instance().getUserMessages(memberId,
                new Conversation(Conversation.ConversationType.Group, groupId), 0, true, MESSAGE_COUNT);
        List<Map<String, String>> rows = new ArrayList<>();
        for (Message message : messages) {
            Map<String, String> row = new HashMap<>();
            // serverTime is formatted with the pattern yyyy-MM-dd HH:mm in the device's time zone.
            row.put("time", DateFormat.format("yyyy-MM-dd HH:mm", message.serverTime).toString());
            row.put("digest", digest(message));
            rows.add(row);
        }
        ListView listView = new ListView(getContext());
        // The keys time and digest map to text1 and text2 of the platform two-line row, so each
        // message shows its time above its digest.
        listView.setAdapter(new SimpleAdapter(getContext(), rows, android.R.layout.simple_list_item_2,
                new String[]{"time", "digest"}, new int[]{android.R.id.text1, android.R.id.text2}));
        return listView;
    }

    private static String digest(Message message) {
        // Notification contents describe themselves through formatNotification, so they show that
        // text with no bracketed tag.
        if (message.content instanceof NotificationMessageContent) {
            return ((NotificationMessageContent) message.content).formatNotification(message);
        }
        try {
            if (message.content instanceof RedPacketMessageContent) {
                // optString gives an empty string for a missing key, so a red packet json without
                // "remark" yields just the tag and a space.
                return "[红包] " + new JSONObject(((RedPacketMessageContent) message.content).json).optString("remark");
            }
            if (message.content instanceof ZixunMessageContent) {
                return "[资讯] " + new JSONObject(message.content.extra).optString("name");
            }
        } catch (JSONException e) {
            // shown as a plain message below
        }
        // Reached by every other content type, and by a red packet or info message whose JSON
        // fails to parse.
        return "[消息]";
    }
}
