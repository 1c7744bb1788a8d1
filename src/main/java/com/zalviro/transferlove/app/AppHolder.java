/*
 * The Application stores itself as the static context and initialises HttpUtil and ChatManager
 * first. It then restores a stored login from two preference files. saveSession writes those same
 * keys and then calls connect. connect connects to IM and chains a config request into a wallet
 * request that fill ApiClient's static fields and the ispass flag. getContext, hasSession and
 * saveSession depend on onCreate having run first.
 */
package com.zalviro.transferlove.app;

import android.app.Application;
import android.content.Context;
import android.text.TextUtils;

import cn.brimetec.chat.kit.net.HttpUtil;
import cn.brimetec.chat.kit.net.JsonCallback;
import cn.wildfirechat.remote.ChatManager;

import com.zalviro.transferlove.app.model.MoneypackageResult;
import com.zalviro.transferlove.app.model.PeizhiResylt;

public class AppHolder extends Application {
    /**
     * Null until onCreate runs; the static helpers below dereference it.
     */
    private static Context context;

    public static Context getContext() {
        return context;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        context = this;
        // Both libraries are initialised before connect, which uses ChatManager and sends requests
        // through HttpUtil.
        HttpUtil.init(this);
        ChatManager.init(this);
        // 恢复上次登录
        String token = getSharedPreferences("WFC_OK_HTTP_COOKIES", MODE_PRIVATE).getString("authToken", null);
        String userId = getSharedPreferences("config", MODE_PRIVATE).getString("userId", null);
        // IM is connected only when both the token and the user id are stored.
        if (!TextUtils.isEmpty(token) && !TextUtils.isEmpty(userId)) {
            connect(userId, token);
        }
    }

    /**
     * Only the token is checked, not the user id.
     */
    public static boolean hasSession() {
        return !TextUtils.isEmpty(context.getSharedPreferences("WFC_OK_HTTP_COOKIES", MODE_PRIVATE).getString("authToken", null));
    }

    /**
     * 登录成功: 保存token和用户id, 连接IM
     */
    public static void saveSession(String userId, String token) {
        // apply writes to disk asynchronously but updates the in-memory preferences at once, so
        // hasSession returns true immediately afterwards.
        context.getSharedPreferences("WFC_OK_HTTP_COOKIES", MODE_PRIVATE).edit().putString("authToken", token).apply();
        context.getSharedPreferences("config", MODE_PRIVATE).edit().putString("userId", userId).apply();
        connect(userId, token);
    }

    /**
     * 连接IM, 并从配置和钱包取提现限额、邀请链接、实名
     */
    private static void connect(String userId, String token) {
        ChatManager.Instance().connect(userId, token);
        // The wallet request is nested inside the config success because inviteUrl needs config's
        // siteUrl. If the config request fails, neither request fills any field.
        ApiClient.getInstance().getConfig(new JsonCallback<PeizhiResylt>() {
            @Override
            public void onUiSuccess(final PeizhiResylt config) {
                ApiClient.minWithdraw = config.getCashMinMoney();
                ApiClient.maxWithdraw = config.getCashMaxMoney();
                ApiClient.getInstance().getWallet(new JsonCallback<MoneypackageResult>() {
                    @Override
                    public void onUiSuccess(MoneypackageResult wallet) {
                        ApiClient.userName = wallet.getRealName();
                        // siteUrl and recommendCode are joined directly with no separator added.
                        ApiClient.inviteUrl = config.getSiteUrl() + wallet.getRecommendCode();
                        // 支付密码是否已设置 (红包/转账/提现读 config/ispass)
                        context.getSharedPreferences("config", MODE_PRIVATE).edit().putBoolean("ispass", wallet.isHasPayPassword()).apply();
                    }
                });
            }
        });
    }
}
