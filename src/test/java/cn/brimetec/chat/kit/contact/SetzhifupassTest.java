/*
 * Drives the pay-password screen under Robolectric against the in-process TestBackend, checking
 * both the local "ispass" flag and the password the server stores. Each test opens the activity
 * with a "type" extra, fills fields by id, clicks, then waits either for the activity to finish
 * (success) or for a toast text (refusal). setUp must run first, because payPasswordIs needs the
 * signed-in user id it stores.
 */
package cn.brimetec.chat.kit.contact;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.zalviro.transferlove.R;
import com.zalviro.transferlove.app.TestBackend;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** The pay password: set, changed with the old one, reset by SMS code (SetzhifupassActivity type 0 / 1). */
@RunWith(RobolectricTestRunner.class)
public class SetzhifupassTest {
    private static final String MOBILE = "13800000091";
    private String me;
    private SetzhifupassActivity screen;

    @Before
    public void setUp() {
        TestBackend.start();
        me = TestBackend.register(MOBILE, "secret", "Me");
        TestBackend.signIn(me);
        // The flag starts false, so the first type 0 screen hides the old-password row; the first
        // test asserts exactly that.
        prefs().edit().putBoolean("ispass", false).commit();
    }

    /**
     * This is the same "config" file the screen writes, so the asserts see the flag the activity
     * stored.
     */
    private static SharedPreferences prefs() {
        return RuntimeEnvironment.getApplication().getSharedPreferences("config", Context.MODE_PRIVATE);
    }

    private void open(int type) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SetzhifupassActivity.class).putExtra("type", type);
        // setup() runs create, start and resume, so views exist before type() and click(); each
        // call replaces the previous screen.
        screen = Robolectric.buildActivity(SetzhifupassActivity.class, intent).setup().get();
    }

    private void type(int id, String text) {
        ((TextView) screen.findViewById(id)).setText(text);
    }

    private void click(int id) {
        // Draining posted main-thread work first makes the click land on a settled screen.
        shadowOf(Looper.getMainLooper()).idle();
        screen.findViewById(id).performClick();
    }

    /** True when the account's pay password is `password` (probed by setting it to itself). */
    private boolean payPasswordIs(String password) {
        // Old, new and repeat values are all the same, so the only way to get code 0 is for the
        // old value to match; the stored password stays unchanged either way.
        return TestBackend.call(me, "/userInfo/setPayPassword", "oldPayPassword", password,
                "payPassword", password, "rePayPassword", password).get("code").getAsInt() == 0;
    }

    @Test
    public void setThenChangePayPasswordAndWrongOldIsRefused() {
        open(0);
        assertEquals(View.GONE, screen.findViewById(R.id.floldpass).getVisibility());
        type(R.id.passnew, "123456");
        type(R.id.passagain, "123456");
        click(R.id.setpass);
        TestBackend.await(screen::isFinishing);
        assertTrue(prefs().getBoolean("ispass", false));
        assertTrue(payPasswordIs("123456"));

        open(0);
        // With "ispass" now true, the same type 0 screen shows the old-password row, so this pass
        // is a change rather than a first set.
        assertEquals(View.VISIBLE, screen.findViewById(R.id.floldpass).getVisibility());
        type(R.id.passold, "000000");
        type(R.id.passnew, "654321");
        type(R.id.passagain, "654321");
        click(R.id.setpass);
        TestBackend.await(() -> "重置密码失败:1 原支付密码错误".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(screen.isFinishing());

        // The new and repeat fields still hold "654321" from the refused attempt, so only the old
        // field is corrected.
        type(R.id.passold, "123456");
        click(R.id.setpass);
        TestBackend.await(screen::isFinishing);
        assertTrue(payPasswordIs("654321"));
    }

    @Test
    public void resetPayPasswordBySmsCodeAndWrongCodeIsRefused() {
        open(1);
        assertEquals(MOBILE, ((TextView) screen.findViewById(R.id.zfpassphonenum)).getText().toString());
        click(R.id.zfpassgetcode);
        TestBackend.await(() -> "验证码已发送".equals(ShadowToast.getTextOfLatestToast()));
        // After the code is sent, the button label turns into a countdown ending in a seconds
        // suffix.
        assertTrue(((TextView) screen.findViewById(R.id.zfpassgetcode)).getText().toString().endsWith("秒 "));

        type(R.id.zfpassyzm, "wrong");
        type(R.id.zfpassnewpass, "112233");
        type(R.id.zfagainpass, "112233");
        click(R.id.zfpasspost);
        TestBackend.await(() -> "重置密码失败:1 验证码错误".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(screen.isFinishing());
        assertFalse(prefs().getBoolean("ispass", false));

        // The backend keeps the last code sent to each mobile, so the correct code is read back
        // from it.
        type(R.id.zfpassyzm, TestBackend.lastSmsCode(MOBILE));
        click(R.id.zfpasspost);
        TestBackend.await(screen::isFinishing);
        assertTrue(prefs().getBoolean("ispass", false));
        assertTrue(payPasswordIs("112233"));
    }
}
