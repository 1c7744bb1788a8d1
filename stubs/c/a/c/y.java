// Stands in for the chat SDK's red-packet message content, under the obfuscated name the kit uses (its real name
// is unknown): c_4 carries the red packet as JSON (id, groupId, remark, type, isOver, cover, num, totalMoney).
package c.a.c;

import cn.wildfirechat.message.MessageContent;

public class y extends MessageContent {
    public String c_4;

    public y(String json) {
        c_4 = json;
    }
}
