// Stands in for cn.wildfirechat.avenginekit.AVEngineKit of the Wildfire audio/video engine. A real call needs a
// device (microphone, camera, media network); this stand-in records each call request instead.
package cn.wildfirechat.avenginekit;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import cn.wildfirechat.model.Conversation;

public class AVEngineKit {
    public static class CallRequest {
        public final List<String> participants;
        public final boolean audioOnly;

        CallRequest(List<String> participants, boolean audioOnly) {
            this.participants = participants;
            this.audioOnly = audioOnly;
        }
    }

    private static final AVEngineKit INSTANCE = new AVEngineKit();
    /** Every call started, oldest first. */
    public final List<CallRequest> calls = new CopyOnWriteArrayList<>();

    public static AVEngineKit Instance() {
        return INSTANCE;
    }

    public void startCall(Conversation conversation, List<String> participants, boolean audioOnly) {
        calls.add(new CallRequest(participants, audioOnly));
    }
}
