// Stands in for cn.wildfirechat.message.notification.NotificationMessageContent of the Wildfire chat client SDK:
// a content shown as one line of notice text.
package cn.wildfirechat.message.notification;

import cn.wildfirechat.message.Message;
import cn.wildfirechat.message.MessageContent;

public abstract class NotificationMessageContent extends MessageContent {
    public abstract String formatNotification(Message message);
}
