// Stands in for cn.wildfirechat.remote.SendMessageCallback of the Wildfire chat client SDK.
package cn.wildfirechat.remote;

public interface SendMessageCallback {
    void onSuccess(long messageUid, long timestamp);

    void onFail(int errorCode);

    void onPrepare(long messageId, long savedTime);
}
