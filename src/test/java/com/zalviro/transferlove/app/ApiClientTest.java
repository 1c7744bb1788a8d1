package com.zalviro.transferlove.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.zalviro.transferlove.app.model.MoneypackageResult;
import com.zalviro.transferlove.app.model.PeizhiResylt;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import cn.brimetec.chat.kit.config.ApiConfig;
import cn.brimetec.chat.kit.net.JsonCallback;

/** The dispatch every screen rests on: envelope code 0 -> onSuccess in the callback's type, else onFailure(code, message). */
@RunWith(RobolectricTestRunner.class)
public class ApiClientTest {

    @Before
    public void setUp() {
        TestBackend.start();
    }

    @Test
    public void answersReachTheCallbackInItsType() {
        String uid = TestBackend.register("13800000001", "secret", "Alice");
        TestBackend.server().setBalance(uid, "12.5");
        TestBackend.signIn(uid);
        final Object[] got = new Object[4];
        ApiClient.getInstance().getConfig(new JsonCallback<PeizhiResylt>() {
            @Override
            public void onUiSuccess(PeizhiResylt config) {
                got[0] = config.getCashMinMoney();
            }
        });
        ApiClient.getInstance().getWallet(new JsonCallback<MoneypackageResult>() {
            @Override
            public void onUiSuccess(MoneypackageResult wallet) {
                got[1] = wallet.getBalance();
            }
        });
        ApiClient.getInstance().getNewsCategories(new JsonCallback<String>() {
            @Override
            public void onUiSuccess(String body) {
                got[2] = body;
            }
        });
        ApiClient.getInstance().login("13800000001", "wrong", new JsonCallback<String>() {
            @Override
            public void onSuccess(String body) {
                got[3] = "success";
            }

            @Override
            public void onUiFailure(int code, String msg) {
                got[3] = code + " " + msg;
            }
        });
        TestBackend.await(() -> got[0] != null && got[1] != null && got[2] != null && got[3] != null);

        assertEquals("10", got[0]);
        assertEquals("12.50", got[1]);
        assertTrue(((String) got[2]).startsWith("{\"code\":0") && ((String) got[2]).contains("财经"));
        assertEquals("1 账号或密码错误", got[3]);
    }

    @Test
    public void networkErrorReachesTheFailureChain() {
        ApiConfig.setBaseUrl("http://localhost:1");
        final int[] code = {0};
        ApiClient.getInstance().getConfig(new JsonCallback<PeizhiResylt>() {
            @Override
            public void onError(int errorCode, String msg) {
                code[0] = errorCode;
            }
        });
        TestBackend.await(() -> code[0] != 0);
        assertEquals(-1, code[0]);
    }
}
