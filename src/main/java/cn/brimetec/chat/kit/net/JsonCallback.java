package cn.brimetec.chat.kit.net;

/**
 * Callback of HttpUtil, called on the main thread. Callers override the pair they need; the
 * defaults hand on, so onSuccess reaches onUiSuccess and onFailure reaches onError, then
 * onUiFailure.
 */
public abstract class JsonCallback<T> {

    public void onSuccess(T t) {
        onUiSuccess(t);
    }

    public void onUiSuccess(T t) {
    }

    public void onFailure(int code, String msg) {
        onError(code, msg);
    }

    public void onError(int code, String msg) {
        onUiFailure(code, msg);
    }

    public void onUiFailure(int code, String msg) {
    }
}
