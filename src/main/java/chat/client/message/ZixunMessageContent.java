package chat.client.message;

import cn.wildfirechat.message.MessageContent;

/**
 * A news item sent into a conversation: extra is the item's JSON (id, type, name, imagesUrl).
 */
public class ZixunMessageContent extends MessageContent {

    public ZixunMessageContent(String extra) {
        this.extra = extra;
    }
}
