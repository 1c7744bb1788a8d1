// Stands in for the chat SDK's red-packet message content, in the SDK package the kit uses (its real name is
// unknown): json carries the red packet (id, groupId, remark, type, isOver, cover, num, totalMoney).
package c.a.c;

import cn.wildfirechat.message.MessageContent;

public class RedPacketMessageContent extends MessageContent {
    public String json;

    public RedPacketMessageContent(String json) {
        this.json = json;
    }
}
