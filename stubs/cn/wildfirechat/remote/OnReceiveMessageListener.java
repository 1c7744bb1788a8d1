// Stands in for cn.wildfirechat.remote.OnReceiveMessageListener of the Wildfire chat client SDK.
package cn.wildfirechat.remote;

import java.util.List;

import cn.wildfirechat.message.Message;

public interface OnReceiveMessageListener {
    void onReceiveMessage(List<Message> messages, boolean hasMore);
}
