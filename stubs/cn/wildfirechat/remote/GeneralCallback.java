// Stands in for cn.wildfirechat.remote.GeneralCallback of the Wildfire chat client SDK.
package cn.wildfirechat.remote;

public interface GeneralCallback {
    void onSuccess();

    void onFail(int errorCode);
}
