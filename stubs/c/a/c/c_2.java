// Stands in for one of the chat SDK's notification message contents, under the obfuscated name the kit registers
// (which notice it is can't be told): it shows the notice text it carries.
package c.a.c;

import cn.wildfirechat.message.Message;
import cn.wildfirechat.message.notification.NotificationMessageContent;

public class c_2 extends NotificationMessageContent {
    public String tip;

    public c_2(String tip) {
        this.tip = tip;
    }

    @Override
    public String formatNotification(Message message) {
        return tip;
    }
}
