package com.zalviro.transferlove.app;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.zalviro.transferlove.server.BackendServer;

import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;
import java.util.HashMap;
import java.util.Map;
import java.util.function.BooleanSupplier;

import cn.brimetec.chat.kit.config.ApiConfig;
import cn.brimetec.chat.kit.net.HttpUtil;
import cn.wildfirechat.remote.ChatManager;
import cn.wildfirechat.remote.ImStore;
import okhttp3.Dispatcher;
import okhttp3.OkHttpClient;

/**
 * The backend stand-in, in-process for tests. Call start() in @Before: the server runs once per JVM (per Robolectric
 * sandbox) on a free port, and every start() forgets all accounts and records (server and chat SDK stand-in).
 */
public class TestBackend {
    private static BackendServer server;

    public static void start() {
        if (server == null) {
            server = BackendServer.start(0);
        }
        server.reset();
        ImStore.reset();
        ApiConfig.setBaseUrl(server.url());
        HttpUtil.init(RuntimeEnvironment.getApplication());
        // ButterKnife re-enables clicks through a posted Runnable, which a previous test's looper reset may have dropped
        try {
            Field enabled = butterknife.internal.DebouncingOnClickListener.class.getDeclaredField("enabled");
            enabled.setAccessible(true);
            enabled.setBoolean(null, true);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    /** Idles the main looper until cond holds (the server answers on other threads); fails after ~10 s. */
    public static void await(BooleanSupplier cond) {
        long end = System.currentTimeMillis() + 10_000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            if (cond.getAsBoolean()) {
                return;
            }
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("condition not met within 10 s");
            }
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    /** Waits until every request sent so far is answered and its answer taken in on the main looper. */
    public static void awaitAnswers() {
        Dispatcher requests;
        try {
            Field client = HttpUtil.class.getDeclaredField("client");
            client.setAccessible(true);
            requests = ((OkHttpClient) client.get(null)).dispatcher();
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
        await(() -> requests.runningCallsCount() == 0 && shadowOf(Looper.getMainLooper()).isIdle());
    }

    /** The screen started next (waits for it). */
    public static Intent awaitStarted() {
        Intent[] next = new Intent[1];
        await(() -> (next[0] = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null);
        return next[0];
    }

    /** Clicks the view, idles the main looper and answers the screen the click started (null if none). */
    public static Intent click(Activity activity, int id) {
        activity.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        return shadowOf(activity).getNextStartedActivity();
    }

    /** The row at position of a list, laid out first (a list off screen has no rows yet). */
    public static View row(RecyclerView list, int position) {
        shadowOf(Looper.getMainLooper()).idle();
        list.measure(0, 0);
        list.layout(0, 0, 1000, 20000);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /** State and operator actions: reviewRecharge/reviewWithdraw, setConfig, expireRedPacket, createPCSession ... */
    public static BackendServer server() {
        return server;
    }

    /** A new account (11-digit mobile; password may be null) registered in the chat SDK stand-in too; its user id. */
    public static String register(String mobile, String password, String name) {
        return server.register(mobile, password, name);
    }

    public static String lastSmsCode(String mobile) {
        return server.lastSmsCode(mobile);
    }

    public static String balance(String userId) {
        return server.balance(userId);
    }

    /** Saves a session for the account as login does (token, user id) and connects the chat SDK. */
    public static String signIn(String userId) {
        String token = server.token(userId);
        Context context = RuntimeEnvironment.getApplication();
        context.getSharedPreferences("WFC_OK_HTTP_COOKIES", Context.MODE_PRIVATE).edit().putString("authToken", token).commit();
        context.getSharedPreferences("config", Context.MODE_PRIVATE).edit().putString("userId", userId).commit();
        ChatManager.Instance().connect(userId, token);
        return token;
    }

    /** Calls an endpoint as the account (userId null = no token) and answers the envelope {code, message, result}. */
    public static JsonObject call(String userId, String path, String... keyValues) {
        Map<String, String> params = new HashMap<>();
        for (int i = 0; i + 1 < keyValues.length; i += 2) {
            params.put(keyValues[i], keyValues[i + 1]);
        }
        String token = userId == null ? null : server.token(userId);
        return JsonParser.parseString(server.answer(path, token, params)).getAsJsonObject();
    }
}
