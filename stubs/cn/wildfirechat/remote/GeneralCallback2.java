// Stands in for cn.wildfirechat.remote.GeneralCallback2 of the Wildfire chat client SDK.
package cn.wildfirechat.remote;

public interface GeneralCallback2 {
    void onSuccess(String result);

    void onFail(int errorCode);
}
