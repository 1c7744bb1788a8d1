// Stands in for cn.wildfirechat.message.Message of the Wildfire chat client SDK: conversation is seen from the
// connected user, direction Send for the user's own messages, Receive for others'.
package cn.wildfirechat.message;

import cn.wildfirechat.model.Conversation;

public class Message {
    public long messageId;
    public Conversation conversation;
    public String sender;
    public MessageContent content;
    public MessageDirection direction;
    public long messageUid;
    public long serverTime;
}
