/*
 * A single shared instance sends every request through post. post flattens alternating key/value
 * arguments into a form map and wraps the caller's callback in a String callback. dispatch then
 * turns the response envelope into onSuccess or onFailure. Methods that take a GeneralCallback
 * pass it through general(), which drops the body. The public static fields are shared state that
 * AppHolder.connect fills and other screens read.
 */
package com.zalviro.transferlove.app;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.lang.reflect.Type;
import java.util.HashMap;
import java.util.Map;

import cn.brimetec.chat.kit.config.ApiConfig;
import cn.brimetec.chat.kit.net.HttpUtil;
import cn.brimetec.chat.kit.net.JsonCallback;
import cn.brimetec.chat.kit.net.base.StatusResult;
import cn.wildfirechat.remote.GeneralCallback;

/**
 * The app's calls to its backend, one method per call. Each posts its form fields to ApiConfig.BASE_URL + path
 * through HttpUtil (which adds the authToken header) and hands the envelope {code, message, result} on: code 0 ->
 * onSuccess with the raw body when the callback's type is String, the whole envelope when it is StatusResult, else
 * "result" parsed into the callback's type; any other code -> onFailure(code, message), as does a failed request.
 */
public class ApiClient {

    // Filled after login from the user's wallet (realName) and the config (siteUrl + recommendCode, cash limits).
    public static String userName = "";
    /**
     * These hold the empty string or "0" until the config and wallet requests in AppHolder
     * succeed; if either request fails, they keep their earlier values.
     */
    public static String inviteUrl = "";
    public static String minWithdraw = "0";
    public static String maxWithdraw = "0";

    /**
     * Created lazily under the class lock, so concurrent first calls still share one instance and
     * one Gson.
     */
    private static ApiClient instance;
    private final Gson gson = new Gson();

    public static synchronized ApiClient getInstance() {
        if (instance == null) {
            instance = new ApiClient();
        }
        return instance;
    }

    // ---- account ----

    /** LoginResult */
    public <T> void login(String account, String password, JsonCallback<T> callback) {
        post("/user/login", callback, "account", account, "password", password);
    }

    public <T> void requestAuthCode(String mobile, JsonCallback<T> callback) {
        post("/user/sendCode", callback, "mobile", mobile);
    }

    /** LoginResult; a mobile not known yet is registered (register = true). */
    public <T> void smsLogin(String mobile, String code, JsonCallback<T> callback) {
        post("/user/smsLogin", callback, "mobile", mobile, "code", code);
    }

    public <T> void changePassword(String oldPassword, String newPassword, JsonCallback<T> callback) {
        post("/user/changePassword", callback, "oldPassword", oldPassword, "newPassword", newPassword);
    }

    public <T> void resetPassword(String mobile, String code, String newPassword, JsonCallback<T> callback) {
        post("/user/resetPassword", callback, "mobile", mobile, "code", code, "newPassword", newPassword);
    }

    public <T> void deregister(JsonCallback<T> callback) {
        // Sends no form fields; the account is identified only by the auth header.
        post("/user/deregister", callback);
    }

    /** PeizhiResylt */
    public <T> void getConfig(JsonCallback<T> callback) {
        post("/config/info", callback);
    }

    /** MoneypackageResult */
    public <T> void getWallet(JsonCallback<T> callback) {
        post("/userInfo/info", callback);
    }

    /** {data: [MingxiResult]} */
    public <T> void getBalanceDetails(String page, String limit, JsonCallback<T> callback) {
        post("/balanceLog/list", callback, "page", page, "limit", limit);
    }

    /** PCSession; the PC's QR code carries the token. */
    public <T> void getPCSession(String token, JsonCallback<T> callback) {
        post("/pcSession/info", callback, "token", token);
    }

    public <T> void confirmPCLogin(String token, JsonCallback<T> callback) {
        post("/pcSession/confirm", callback, "token", token);
    }

    public <T> void cancelPCLogin(String token, JsonCallback<T> callback) {
        post("/pcSession/cancel", callback, "token", token);
    }

    // ---- wallet ----

    public <T> void createOrder(String money, JsonCallback<T> callback) {
        post("/recharge/add", callback, "money", money);
    }

    public void submitRecharge(String orderId, String voucher, GeneralCallback callback) {
        // Through general(), success carries no data and failure passes only the code, so the
        // server's message is lost.
        post("/recharge/submit", general(callback), "id", orderId, "voucher", voucher);
    }

    public <T> void getRechargeList(String page, String limit, JsonCallback<T> callback) {
        post("/recharge/list", callback, "page", page, "limit", limit);
    }

    public <T> void getRechargeDetail(String orderId, JsonCallback<T> callback) {
        post("/recharge/info", callback, "id", orderId);
    }

    public <T> void withdraw(String money, String name, String cardNo, String bankType, String payPassword, JsonCallback<T> callback) {
        post("/withdraw/add", callback, "money", money, "name", name, "card", cardNo, "bankType", bankType, "payPassword", payPassword);
    }

    public <T> void getWithdrawList(String page, String limit, JsonCallback<T> callback) {
        post("/withdraw/list", callback, "page", page, "limit", limit);
    }

    public <T> void getWithdrawDetail(String orderId, JsonCallback<T> callback) {
        post("/withdraw/info", callback, "id", orderId);
    }

    public <T> void transfer(String userId, String money, String remark, String payPassword, JsonCallback<T> callback) {
        post("/transfer/add", callback, "toUserId", userId, "money", money, "remark", remark, "payPassword", payPassword);
    }

    /** Transfers received by me. */
    public <T> void getReceiptRecords(String page, String limit, JsonCallback<T> callback) {
        post("/transfer/list", callback, "page", page, "limit", limit);
    }

    // ---- bank cards, Alipay, addresses ----

    public <T> void getBankList(JsonCallback<T> callback) {
        post("/bank/list", callback);
    }

    public <T> void getBankCards(JsonCallback<T> callback) {
        // The page and limit are fixed, so only the first 100 records come back.
        post("/userBank/list", callback, "page", "1", "limit", "100");
    }

    /** recordId "" adds a card, otherwise edits that card. */
    public <T> void addBank(String recordId, String bankId, String name, String cardNo, JsonCallback<T> callback) {
        // A null recordId also becomes "" in post, so it behaves like an add.
        post("/userBank/save", callback, "id", recordId, "bankId", bankId, "cardName", name, "card", cardNo);
    }

    /** Deletes a bank card or an Alipay account. */
    public <T> void deleteBank(String recordId, JsonCallback<T> callback) {
        post("/userBank/delete", callback, "id", recordId);
    }

    public <T> void getAlipayList(JsonCallback<T> callback) {
        post("/userAlipay/list", callback, "page", "1", "limit", "100");
    }

    public <T> void bindAlipay(String recordId, String name, String account, JsonCallback<T> callback) {
        post("/userAlipay/save", callback, "id", recordId, "cardName", name, "card", account);
    }

    public <T> void getAddressList(String page, String limit, JsonCallback<T> callback) {
        post("/userAddress/list", callback, "page", page, "limit", limit);
    }

    public <T> void bindAddress(String address, JsonCallback<T> callback) {
        post("/userAddress/add", callback, "address", address);
    }

    public void deleteAddress(String id, GeneralCallback callback) {
        post("/userAddress/delete", general(callback), "id", id);
    }

    // ---- news ----

    public <T> void getNewsCategories(JsonCallback<T> callback) {
        post("/newsCategory/list", callback);
    }

    /** categoryId -1 = all (推荐). */
    public <T> void getNewsList(String categoryId, String page, String limit, JsonCallback<T> callback) {
        post("/news/list", callback, "categoryId", categoryId, "page", page, "limit", limit);
    }

    // ---- dispatch ----

    private <T> void post(String path, final JsonCallback<T> callback, String... keyValues) {
        // Arguments are read in pairs. A null value is sent as "" so the key is still present, and
        // an unpaired trailing key is dropped; for example ("id", null, "x") gives {id: ""}.
        Map params = new HashMap<>();
        for (int i = 0; i + 1 < keyValues.length; i += 2) {
            params.put(keyValues[i], keyValues[i + 1] == null ? "" : keyValues[i + 1]);
        }
        // The target type is taken from the caller's callback before the request, because the
        // wrapper below only receives the raw String body.
        final Type type = HttpUtil.resultType(callback);
        HttpUtil.post(ApiConfig.BASE_URL + path, params, new JsonCallback<String>() {
            @Override
            public void onSuccess(String body) {
                dispatch(body, type, callback);
            }

            @Override
            public void onFailure(int code, String msg) {
                // Transport-level failures skip envelope parsing and reach the caller with
                // HttpUtil's own code and message.
                callback.onFailure(code, msg);
            }
        });
    }

    @SuppressWarnings("unchecked")
    private <T> void dispatch(String body, Type type, JsonCallback<T> callback) {
        // value stays null unless code is 0, and message stays "" when the envelope has no message
        // or a null one.
        Object value = null;
        int code;
        String message = "";
        try {
            JsonObject envelope = JsonParser.parseString(body).getAsJsonObject();
            // A missing "code" throws here, and the catch turns that into a -1 failure.
            code = envelope.get("code").getAsInt();
            JsonElement text = envelope.get("message");
            if (text != null && !text.isJsonNull()) {
                message = text.getAsString();
            }
            if (code == 0) {
                // Types are compared by identity, so any other type, including parameterized ones,
                // is parsed from "result". Gson returns null for a missing result, which reaches
                // onSuccess as null.
                value = type == String.class ? body
                        : type == StatusResult.class ? gson.fromJson(envelope, StatusResult.class)
                        : gson.fromJson(envelope.get("result"), type);
            }
        } catch (RuntimeException e) {
            // Any parse problem (a non-JSON body, a non-object body, a missing code, or a result
            // that does not fit the type) becomes code -1 with a fixed parse-failure message.
            code = -1;
            message = "数据解析失败";
        }
        // The callback runs outside the try, so an exception thrown by the caller's own handler is
        // not turned into a -1 failure.
        if (code == 0) {
            callback.onSuccess((T) value);
        } else {
            callback.onFailure(code, message);
        }
    }

    /**
     * Adapts a GeneralCallback to the String-typed path, so dispatch passes the raw body on code 0
     * and this adapter ignores it.
     */
    private static JsonCallback<String> general(final GeneralCallback callback) {
        return new JsonCallback<String>() {
            @Override
            public void onSuccess(String body) {
                callback.onSuccess();
            }

            @Override
            public void onFailure(int code, String msg) {
                callback.onFail(code);
            }
        };
    }
}
