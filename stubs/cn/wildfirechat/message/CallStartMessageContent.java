// Stands in for cn.wildfirechat.message.CallStartMessageContent of the Wildfire chat client SDK: the record of an
// audio or video call; connectTime/endTime are 0 when the call was never connected.
package cn.wildfirechat.message;

import java.util.List;

public class CallStartMessageContent extends MessageContent {
    public List<String> targetIds;
    public boolean audioOnly;
    public long connectTime;
    public long endTime;
}
