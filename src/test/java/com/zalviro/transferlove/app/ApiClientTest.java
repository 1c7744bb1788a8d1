/*
 * Exercises ApiClient's answer dispatch against TestBackend: the type parameter of each
 * JsonCallback decides what onUiSuccess receives, either a parsed model or the raw body string.
 * Answers arrive asynchronously, so each callback writes into an array slot and the test waits
 * until every slot is set.
 */
package com.zalviro.transferlove.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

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
        TestBackend.signIn(TestBackend.register("13800000001", "secret", "Alice"));
        // There is one slot per request; await returns only once all three are non-null.
        final Object[] got = new Object[3];
        ApiClient.getInstance().getConfig(new JsonCallback<PeizhiResylt>() {
            @Override
            public void onUiSuccess(PeizhiResylt config) {
                got[0] = config.getCashMinMoney();
            }
        });
        ApiClient.getInstance().getNewsCategories(new JsonCallback<String>() {
            @Override
            public void onUiSuccess(String body) {
                got[1] = body;
            }
        });
        // onSuccess is overridden so that a wrong login which reached success would be visible; a
        // refusal arrives as the envelope code and message.
        ApiClient.getInstance().login("13800000001", "wrong", new JsonCallback<String>() {
            @Override
            public void onSuccess(String body) {
                got[2] = "success";
            }

            @Override
            public void onUiFailure(int code, String msg) {
                got[2] = code + " " + msg;
            }
        });
        TestBackend.await(() -> got[0] != null && got[1] != null && got[2] != null);

        assertEquals("10", got[0]);
        assertTrue(((String) got[1]).startsWith("{\"code\":0") && ((String) got[1]).contains("财经"));
        assertEquals("1 账号或密码错误", got[2]);
    }

    @Test
    public void networkErrorReachesTheFailureChain() {
        // Nothing normally listens on port 1, so the request fails at transport level and reaches
        // onError with -1 instead of the envelope path.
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
