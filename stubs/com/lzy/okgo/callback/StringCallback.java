// Stand-in for OkGo 2.x (com.lzy.okgo.callback.StringCallback): the response body as a String; every method runs
// on the main thread (see request.BaseRequest.execute).
package com.lzy.okgo.callback;

import com.lzy.okgo.request.BaseRequest;

import okhttp3.Call;
import okhttp3.Response;

public abstract class StringCallback {
    public void onBefore(BaseRequest request) {
    }

    public abstract void onSuccess(String s, Call call, Response response);

    public void onError(Call call, Response response, Exception e) {
    }

    public void onAfter(String s, Exception e) {
    }

    /** Declared for callers; this stand-in reports no upload progress. */
    public void upProgress(long currentSize, long totalSize, float progress, long networkSpeed) {
    }
}
