// Shared body of the chat SDK notification contents that stand here under obfuscated names (c.a.c.c_2, c.a.c.h0.*):
// each shows the notice text it carries.
package c.a.c.h0;

import cn.wildfirechat.message.Message;
import cn.wildfirechat.message.notification.NotificationMessageContent;

public class TipNotificationMessageContent extends NotificationMessageContent {
    public String tip;

    @Override
    public String formatNotification(Message message) {
        return tip;
    }
}
