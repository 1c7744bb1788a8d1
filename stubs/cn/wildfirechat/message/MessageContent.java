// Stands in for cn.wildfirechat.message.MessageContent of the Wildfire chat client SDK: the base of every message
// content; extra is the content's free-form payload.
package cn.wildfirechat.message;

public abstract class MessageContent {
    public String extra;
}
