/*
 * Drives the launcher screen and the SMS login screen against the in-process server that
 * TestBackend starts, then checks what a finished login leaves behind: the saved token and user
 * id, a connected chat SDK and ApiClient's account fields. Each test begins from
 * TestBackend.start(), with ApiClient's fields blanked so they can only pass once the app writes
 * them again. Each test ends by waiting for any answer still in flight, since it would otherwise
 * be handled during the next test. The tests cover password and SMS login, refusals made by the
 * server and by the screen, the agreement dialog, and a restored session skipping login.
 */
package com.zalviro.transferlove.app.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.Menu;
import android.widget.EditText;

import androidx.viewpager.widget.ViewPager;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.zalviro.transferlove.R;
import com.zalviro.transferlove.app.ApiClient;
import com.zalviro.transferlove.app.TestBackend;
import com.zalviro.transferlove.app.main.MainActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import cn.wildfirechat.remote.ChatManager;

@RunWith(RobolectricTestRunner.class)
public class LoginActivityTest {
    /**
     * Login writes its session into this application's shared preferences, so the tests read them
     * back through it.
     */
    private final Context app = RuntimeEnvironment.getApplication();

    @Before
    public void setUp() {
        TestBackend.start();
        // Blanked so that assertConnectedAs only passes after login has filled them again; "0"
        // matches neither of the limits it expects.
        ApiClient.inviteUrl = "";
        ApiClient.minWithdraw = ApiClient.maxWithdraw = "0";
    }

    @After
    public void settle() {
        TestBackend.awaitAnswers(); // answers still on their way would land in the next test
    }

    /** Starts the launcher; at first start the agreement dialog is answered with agree. */
    private LoginActivity launch() {
        // setup() runs create, start and resume; the agreement dialog, when it appears, is shown
        // during that.
        LoginActivity activity = Robolectric.buildActivity(LoginActivity.class).setup().get();
        Dialog dialog = ShadowDialog.getLatestDialog();
        // No dialog, or a closed one, means consent was already given, so launch also works for
        // later starts.
        if (dialog != null && dialog.isShowing()) {
            dialog.findViewById(R.id.yes).performClick();
        }
        return activity;
    }

    /**
     * Clicking the consent box toggles it, so a second call with consent set to true unticks it
     * again; emptyFieldOrNoConsentSendsNothing relies on that.
     */
    private static void submit(Activity activity, int field1, String text1, int field2, String text2, boolean consent) {
        ((EditText) activity.findViewById(field1)).setText(text1);
        ((EditText) activity.findViewById(field2)).setText(text2);
        if (consent) {
            activity.findViewById(R.id.checked).performClick();
            // Idled so the box's change of state is handled before the login button reads it.
            shadowOf(Looper.getMainLooper()).idle();
        }
        activity.findViewById(R.id.loginButton).performClick();
    }

    /** The chat SDK is connected and ApiClient's account fields come from the config and the wallet. */
    private static void assertConnectedAs(String uid) {
        // The SDK must already be connected under this id, which only happens after login has
        // finished.
        assertEquals(uid, ChatManager.Instance().getUserId());
        // The expected invite link is built from two direct server calls (the site URL and this
        // account's recommend code), so the test hard-codes neither.
        String site = TestBackend.call(null, "/config/info").getAsJsonObject("result").get("siteUrl").getAsString();
        String code = TestBackend.call(uid, "/userInfo/info").getAsJsonObject("result").get("recommendCode").getAsString();
        // Awaited because the app fills inviteUrl from answers that arrive on OkHttp's threads.
        TestBackend.await(() -> (site + code).equals(ApiClient.inviteUrl));
        // These limits are read from the server's config; the test expects 10 and 50000 here.
        assertEquals("10", ApiClient.minWithdraw);
        assertEquals("50000", ApiClient.maxWithdraw);
    }

    @Test
    public void passwordLoginReachesMainActivityAndSavesToken() {
        String uid = TestBackend.register("13800000001", "secret1", "张三");
        LoginActivity activity = launch();
        submit(activity, R.id.phoneNumberEditText, "13800000001", R.id.passwordEditText, "secret1", true);

        // Login answers off the main thread, so the next screen only exists after
        // TestBackend.awaitStarted idles the looper until it shows up.
        Intent next = TestBackend.awaitStarted();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        // The same preference file and key that TestBackend.signIn writes, so a saved session
        // looks the same whichever way it was made.
        String token = app.getSharedPreferences("WFC_OK_HTTP_COOKIES", Context.MODE_PRIVATE).getString("authToken", "");
        assertFalse(token.isEmpty());
        assertEquals(uid, app.getSharedPreferences("config", Context.MODE_PRIVATE).getString("userId", null));
        assertConnectedAs(uid);

        // Builds the screen that login started from its own intent, then checks the landing page:
        // three tab titles, a pager with three pages and the content area visible.
        MainActivity main = Robolectric.buildActivity(MainActivity.class, next).setup().get();
        Menu tabs = ((BottomNavigationView) main.findViewById(R.id.bottomNavigationView)).getMenu();
        assertEquals("首页 发现 我的", tabs.getItem(0).getTitle() + " " + tabs.getItem(1).getTitle() + " " + tabs.getItem(2).getTitle());
        assertEquals(3, ((ViewPager) main.findViewById(R.id.contentViewPager)).getAdapter().getCount());
        assertTrue(main.findViewById(R.id.contentLinearLayout).isShown());
    }

    @Test
    public void smsLoginOfNewMobileRegistersAndLogsIn() {
        LoginActivity login = launch();
        // The SMS screen is opened from the launcher and built from the intent it started, so it
        // gets the same extras the app would pass.
        login.findViewById(R.id.authCodeLoginTextView).performClick();
        Intent sms = shadowOf(login).getNextStartedActivity();
        SMSLoginActivity activity = Robolectric.buildActivity(SMSLoginActivity.class, sms).setup().get();

        ((EditText) activity.findViewById(R.id.phoneNumberEditText)).setText("13900000002");
        activity.findViewById(R.id.requestAuthCodeButton).performClick();
        // The server only records a code once the request has reached it, so this wait proves the
        // button sent it.
        TestBackend.await(() -> TestBackend.lastSmsCode("13900000002") != null);
        // Idled so the request button's answer is handled before the form is filled and sent.
        shadowOf(Looper.getMainLooper()).idle();
        // The mobile is unknown to the server, so logging in with its code has to register a new
        // account.
        submit(activity, R.id.phoneNumberEditText, "13900000002", R.id.authCodeEditText, TestBackend.lastSmsCode("13900000002"), true);

        assertEquals(MainActivity.class.getName(), TestBackend.awaitStarted().getComponent().getClassName());
        // No user id is known beforehand; it is read from what login saved and then checked
        // against the server.
        String uid = app.getSharedPreferences("config", Context.MODE_PRIVATE).getString("userId", null);
        assertTrue(TestBackend.server().exists(uid));
        assertEquals(uid, ChatManager.Instance().getUserId());
    }

    @Test
    public void wrongPasswordShowsServerMessageAndStays() {
        TestBackend.register("13800000003", "secret3", "李四");
        // The expected error text is fetched by making the same bad login directly, so the toast
        // is compared with whatever the server says.
        String message = TestBackend.call(null, "/user/login", "account", "13800000003", "password", "wrong").get("message").getAsString();
        LoginActivity activity = launch();
        submit(activity, R.id.phoneNumberEditText, "13800000003", R.id.passwordEditText, "wrong", true);

        TestBackend.await(() -> message.equals(ShadowToast.getTextOfLatestToast()));
        assertNull(shadowOf(activity).getNextStartedActivity());
        assertFalse(activity.isFinishing());
        // After a refused login the button is enabled again, so the user can try once more.
        assertTrue(activity.loginButton.isEnabled());
    }

    @Test
    public void emptyFieldOrNoConsentSendsNothing() {
        TestBackend.register("13800000004", "secret4", "王五");
        LoginActivity activity = launch();
        // An empty password is refused on the screen itself with a toast, and no request is made.
        submit(activity, R.id.phoneNumberEditText, "13800000004", R.id.passwordEditText, "", true);
        assertEquals("请输入手机号和密码", ShadowToast.getTextOfLatestToast());
        // consent ticked again = unticked: the right password is still not sent
        shadowOf(Looper.getMainLooper()).idle();
        // Second submit with consent true: the box was ticked by the first call, so it is now
        // unticked and the screen asks for consent instead.
        submit(activity, R.id.phoneNumberEditText, "13800000004", R.id.passwordEditText, "secret4", true);
        assertEquals("请先阅读并同意用户协议和隐私政策", ShadowToast.getTextOfLatestToast());
        assertTrue(activity.loginButton.isEnabled());
        // Nothing was started, so neither refusal moved on to the next screen.
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void agreementRefuseClosesAppAndAgreeIsAskedOnce() {
        // First launch with no consent stored: refusing the dialog finishes the screen, which ends
        // the app.
        LoginActivity first = Robolectric.buildActivity(LoginActivity.class).setup().get();
        ShadowDialog.getLatestDialog().findViewById(R.id.no).performClick();
        assertTrue(first.isFinishing());

        // Refusing stored nothing, so the next launch asks again; agreeing closes the dialog and
        // keeps the screen open.
        LoginActivity second = Robolectric.buildActivity(LoginActivity.class).setup().get();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        dialog.findViewById(R.id.yes).performClick();
        assertFalse(dialog.isShowing());
        assertFalse(second.isFinishing());

        // Clearing Robolectric's record of the latest dialog means a null afterwards proves the
        // third launch showed none.
        ShadowDialog.reset();
        Robolectric.buildActivity(LoginActivity.class).setup();
        assertNull(ShadowDialog.getLatestDialog());
    }

    @Test
    public void savedSessionIsRestoredAndGoesStraightToMain() {
        String uid = TestBackend.register("13800000005", "secret5", "赵六");
        // signIn saves the session and connects; disconnecting and rerunning the application's
        // onCreate imitates a cold start that has only the saved preferences to go on.
        TestBackend.signIn(uid);
        ChatManager.Instance().disconnect(false, false);
        RuntimeEnvironment.getApplication().onCreate(); // the app starts again with the saved session
        // The application itself has to reconnect and refill ApiClient from the saved session,
        // before any screen is built.
        assertConnectedAs(uid);
        LoginActivity activity = Robolectric.buildActivity(LoginActivity.class).setup().get();
        // With a session present, the launcher finishes at once and hands over to MainActivity.
        assertTrue(activity.isFinishing());
        assertEquals(MainActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }
}
