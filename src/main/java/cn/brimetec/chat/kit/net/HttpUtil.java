/*
 * Posts form parameters through one shared OkHttp client and reads the body on OkHttp's callback
 * thread. It then resolves the callback's type argument by reflection to choose between passing
 * the raw string on and parsing it with Gson. init must be called first, because post reads the
 * stored token through the saved context. Every outcome is posted to the main looper, through fail
 * or a Handler.
 */
package cn.brimetec.chat.kit.net;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.google.gson.Gson;

import java.io.IOException;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Form-encoded POST requests to the backend, sent with the saved authToken. An HTTP 200 body goes
 * to onSuccess, parsed into the callback's type (a String callback gets the body as it is);
 * anything else goes to onFailure (code -1 when the request did not get through). Both are
 * called on the main thread.
 */
public class HttpUtil {
    private static final OkHttpClient client = new OkHttpClient();
    private static final Gson gson = new Gson();
    private static Context context;

    public static void init(Context ctx) {
        context = ctx.getApplicationContext();
    }

    public static <T> void request(String url, Map params, JsonCallback<T> callback) {
        // Only delegates to post; both go through the same path.
        post(url, params, callback);
    }

    public static <T> void post(String url, Map params, final JsonCallback<T> callback) {
        FormBody.Builder form = new FormBody.Builder();
        for (Object o : params.entrySet()) {
            Map.Entry entry = (Map.Entry) o;
            // Entries with a null value are left out of the form, and keys and values are turned
            // into text with String.valueOf.
            if (entry.getValue() != null) {
                form.add(String.valueOf(entry.getKey()), String.valueOf(entry.getValue()));
            }
        }
        Request.Builder builder = new Request.Builder().url(url).post(form.build());
        // The token is read again on every request, so a token saved after login is sent from the
        // next call on.
        String token = context.getSharedPreferences("WFC_OK_HTTP_COOKIES", Context.MODE_PRIVATE).getString("authToken", null);
        if (token != null) {
            builder.header("authToken", token);
        }
        client.newCall(builder.build()).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                fail(callback, -1, e.getMessage());
            }

            @Override
            public void onResponse(Call call, Response response) {
                try {
                    // The body is read before the status check; a non-200 reply reports the HTTP
                    // code and reason instead of the body.
                    String body = response.body().string();
                    if (response.code() != 200) {
                        fail(callback, response.code(), response.message());
                        return;
                    }
                    // A callback that is not an anonymous parameterized subclass makes the cast in
                    // resultType throw; that exception, like a Gson parse error, is caught below
                    // and reported as code -1.
                    Type type = resultType(callback);
                    final T result = (T) (type == String.class ? body : gson.fromJson(body, type));
                    new Handler(Looper.getMainLooper()).post(new Runnable() {
                        @Override
                        public void run() {
                            callback.onSuccess(result);
                        }
                    });
                } catch (Exception e) {
                    fail(callback, -1, e.getMessage());
                }
            }
        });
    }

    /** T of the caller's anonymous new JsonCallback<T>() {}. */
    public static Type resultType(JsonCallback<?> callback) {
        // Works only when the callback's class directly extends JsonCallback with a concrete type
        // argument, for example new JsonCallback<StatusResult>() {}, which yields StatusResult.
        return ((ParameterizedType) callback.getClass().getGenericSuperclass()).getActualTypeArguments()[0];
    }

    private static void fail(final JsonCallback<?> callback, final int code, final String msg) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                callback.onFailure(code, msg);
            }
        });
    }
}
