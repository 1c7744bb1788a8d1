// Stands in for cn.wildfirechat.message.MessageDirection of the Wildfire chat client SDK.
package cn.wildfirechat.message;

public enum MessageDirection {
    Send(0), Receive(1);

    private final int value;

    MessageDirection(int value) {
        this.value = value;
    }

    public int value() {
        return value;
    }
}
