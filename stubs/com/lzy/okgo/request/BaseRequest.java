// Stand-in for OkGo 2.x (com.lzy.okgo.request.BaseRequest): url, tag, headers and execute, over OkHttp; the
// callback's methods run on the main thread.
package com.lzy.okgo.request;

import android.os.Handler;
import android.os.Looper;

import com.lzy.okgo.callback.StringCallback;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Headers;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

public abstract class BaseRequest<R extends BaseRequest> {
    /**
     * One client with OkHttp's defaults serves every request, unlike OkGo, whose singleton lets
     * the app set timeouts and other client options.
     */
    private static final OkHttpClient CLIENT = new OkHttpClient();

    protected final String url;
    private Object tag;
    private final Headers.Builder headers = new Headers.Builder();

    protected BaseRequest(String url) {
        this.url = url;
    }

    @SuppressWarnings("unchecked")
    public R tag(Object tag) {
        // The tag only rides on the OkHttp request. Nothing here cancels by it, unlike OkGo, whose
        // cancelTag stops calls carrying it.
        this.tag = tag;
        return (R) this;
    }

    @SuppressWarnings("unchecked")
    public R headers(String key, String value) {
        if (value != null) headers.add(key, value);
        return (R) this;
    }

    protected abstract RequestBody generateRequestBody();

    /** onBefore runs at once; onSuccess or onError, then onAfter, run on the main thread when the call ends. */
    public void execute(final StringCallback callback) {
        final Handler main = new Handler(Looper.getMainLooper());
        callback.onBefore(this);
        Request request = new Request.Builder().url(url).headers(headers.build()).tag(tag).post(generateRequestBody()).build();
        CLIENT.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(final Call call, final IOException e) {
                main.post(new Runnable() {
                    @Override
                    public void run() {
                        callback.onError(call, null, e);
                        callback.onAfter(null, e);
                    }
                });
            }

            @Override
            public void onResponse(final Call call, final Response response) {
                String body = null;
                Exception error = null;
                try {
                    body = response.body().string();
                    if (!response.isSuccessful()) error = new IllegalStateException("HTTP " + response.code());
                } catch (IOException e) {
                    error = e;
                }
                final String result = body;
                final Exception failure = error;
                main.post(new Runnable() {
                    @Override
                    public void run() {
                        if (failure == null) {
                            callback.onSuccess(result, call, response);
                            callback.onAfter(result, null);
                        } else {
                            callback.onError(call, response, failure);
                            callback.onAfter(null, failure);
                        }
                    }
                });
            }
        });
    }
}
