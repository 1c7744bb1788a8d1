package cn.brimetec.chat.kit.conversation.message.model;

import cn.wildfirechat.message.Message;

/**
 * One row of the conversation list: the SDK message it shows.
 */
public class ConversationMessage {
    public Message message;

    public ConversationMessage(Message message) {
        this.message = message;
    }
}
