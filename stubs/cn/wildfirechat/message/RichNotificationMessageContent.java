// Stands in for cn.wildfirechat.message.RichNotificationMessageContent of the Wildfire chat client SDK: a card
// notice (title, description, key/value rows, and the sending app's name, portrait and link).
package cn.wildfirechat.message;

import java.util.ArrayList;
import java.util.List;

public class RichNotificationMessageContent extends MessageContent {
    public static class Data {
        public String key;
        public String value;

        public Data(String key, String value) {
            this.key = key;
            this.value = value;
        }
    }

    public String title;
    public String desc;
    public List<Data> datas = new ArrayList<>();
    public String exName;
    public String exPortrait;
    public String exUrl;
}
