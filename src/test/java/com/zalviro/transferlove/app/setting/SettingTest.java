/*
 * Robolectric tests that walk the settings area from the main screen against TestBackend. Before
 * each test, a fresh account is registered and signed in, and MainActivity is built. Each step
 * taps a row through click(), checks which screen the returned intent targets, then builds that
 * screen from the same intent. Backend answers arrive asynchronously, so results are polled with
 * TestBackend.await. canLogin checks credentials straight against /user/login, so password
 * assertions test server state rather than what the app shows.
 */
package com.zalviro.transferlove.app.setting;

import static com.zalviro.transferlove.app.TestBackend.click;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Environment;
import android.os.Looper;
import android.provider.Settings;
import android.view.View;
import android.widget.TextView;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.zalviro.transferlove.R;
import com.zalviro.transferlove.app.ApiClient;
import com.zalviro.transferlove.app.TestBackend;
import com.zalviro.transferlove.app.login.LoginActivity;
import com.zalviro.transferlove.app.main.MainActivity;
import com.zalviro.transferlove.app.main.WebviewActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;

import cn.wildfirechat.remote.ChatManager;

/** Settings, about, account security (login password change and SMS reset), logout, deregister and invite (copy, save image). */
@RunWith(RobolectricTestRunner.class)
public class SettingTest {
    /**
     * The number is used to register, to check logins and to look up the SMS code, and the reset
     * screen must prefill it.
     */
    private static final String MOBILE = "13800000031";
    /**
     * Holds the id returned by register; it is used to sign in and later to check that
     * deregistering removed the account on the server.
     */
    private String me;
    private MainActivity main;

    @Before
    public void setUp() {
        // The backend must run before register, and sign-in happens before MainActivity is built
        // so the screen starts with this account's session.
        TestBackend.start();
        me = TestBackend.register(MOBILE, "secret", "Bob");
        TestBackend.signIn(me);
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Runs the main-thread work queued during setup so the tab's rows exist before the first
        // click.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @After
    public void settle() {
        TestBackend.awaitAnswers(); // answers still on their way would land in the next test
    }

    /** Taps the row of the "me" tab and starts the screen it opens. */
    private <T extends Activity> T open(Class<T> screen, Activity from, int row) {
        // click returns the intent the tap started; the assertion fails early if the row opened
        // the wrong screen.
        Intent intent = click(from, row);
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        // Building from the started intent hands the new screen the same extras the app put there.
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    private static MaterialDialog dialog() {
        // The cast throws ClassCastException if the latest dialog is not a MaterialDialog, so
        // callers wait for it or trigger it first.
        return (MaterialDialog) ShadowDialog.getLatestDialog();
    }

    private static boolean canLogin(String password) {
        // The code field is 0 on success, so a refused or unknown password gives false.
        return TestBackend.call(null, "/user/login", "account", MOBILE, "password", password).get("code").getAsInt() == 0;
    }

    @Test
    public void settingRowsOpenTheirScreens() {
        SettingActivity setting = open(SettingActivity.class, main, R.id.settintOptionItemView);
        // The version text is the row's second child; the row's first child is its label.
        assertEquals("1.0", ((TextView) setting.banben.getChildAt(1)).getText().toString());
        assertEquals(View.GONE, setting.findViewById(R.id.diagnoseOptionItemView).getVisibility());
        assertEquals(View.GONE, setting.findViewById(R.id.privacySettingOptionItemView).getVisibility());
        assertEquals(View.GONE, setting.findViewById(R.id.uploadLogOptionItemView).getVisibility());
        // The type extra picks the page: the agreement row sends 0, the privacy row sends 1.
        assertEquals(0, click(setting, R.id.agreementOptionItemView).getIntExtra("type", -1));
        Intent privacy = click(setting, R.id.privacyOptionItemView);
        assertEquals(WebviewActivity.class.getName(), privacy.getComponent().getClassName());
        assertEquals(1, privacy.getIntExtra("type", -1));
        WebviewActivity page = Robolectric.buildActivity(WebviewActivity.class, privacy).setup().get();
        android.webkit.WebView web = page.findViewById(R.id.webview2);
        // The page loads its HTML only after the config answer arrives, so the test waits before
        // comparing it with privacyPolicy.
        TestBackend.await(() -> shadowOf(web).getLastLoadDataWithBaseURL() != null);
        String policy = TestBackend.call(null, "/config/info").getAsJsonObject("result").get("privacyPolicy").getAsString();
        assertTrue(shadowOf(web).getLastLoadDataWithBaseURL().data.contains(policy));
        // Only the system intent's action is checked, because that settings screen is outside the
        // app.
        assertEquals(Settings.ACTION_IGNORE_BATTERY_OPTIMIZATION_SETTINGS, click(setting, R.id.batteryOptionItemView).getAction());

        AboutActivity about = open(AboutActivity.class, setting, R.id.aboutOptionItemView);
        assertTrue(about.infoTextView.getText().toString().endsWith("1.0"));
        about.findViewById(R.id.introOptionItemView).performClick();
        String aboutContent = TestBackend.call(null, "/config/info").getAsJsonObject("result").get("aboutContent").getAsString();
        // The intro dialog appears only once aboutContent has been fetched.
        TestBackend.await(() -> ShadowDialog.getLatestDialog() instanceof MaterialDialog);
        assertEquals(aboutContent, dialog().getContentView().getText().toString());
    }

    @Test
    public void logoutReturnsToLoginAndClearsToken() {
        SettingActivity setting = open(SettingActivity.class, main, R.id.settintOptionItemView);
        Intent login = click(setting, R.id.exitOptionItemView);
        assertEquals(LoginActivity.class.getName(), login.getComponent().getClassName());
        // CLEAR_TASK drops the settings screens, so Back cannot return to a logged-out session.
        assertTrue((login.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TASK) != 0);
        // Logging out must remove the stored token and the chat client's user id.
        assertNull(setting.getSharedPreferences("WFC_OK_HTTP_COOKIES", Context.MODE_PRIVATE).getString("authToken", null));
        assertNull(ChatManager.Instance().getUserId());
    }

    @Test
    public void deregisterRemovesTheAccount() {
        SettingActivity setting = open(SettingActivity.class, main, R.id.settintOptionItemView);
        click(setting, R.id.zhuxiao);
        dialog().getActionButton(DialogAction.POSITIVE).performClick();
        // Deregistering finishes on a backend answer, so awaitStarted waits for the login screen
        // to start.
        assertEquals(LoginActivity.class.getName(), TestBackend.awaitStarted().getComponent().getClassName());
        assertFalse(TestBackend.server().exists(me));
        assertFalse(canLogin("secret"));
    }

    /** AccountActivity's login-password row offers reset (0) and change (1). */
    private <T extends Activity> T passwordScreen(Class<T> screen, int item) {
        AccountActivity account = open(AccountActivity.class, main, R.id.accountOptionItemView);
        click(account, R.id.changePasswordOptionItemView);
        // The items are rows of the dialog's list, clicked by adapter position.
        dialog().getRecyclerView().findViewHolderForAdapterPosition(item).itemView.performClick();
        // The item starts the screen from the dialog, not from click(), so the intent is read from
        // the activity's started queue.
        Intent intent = shadowOf(account).getNextStartedActivity();
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    @Test
    public void changePasswordRefusesWrongOldAndMismatch() {
        ChangePasswordActivity change = passwordScreen(ChangePasswordActivity.class, 1);
        change.oldPasswordEditText.setText("wrong");
        change.newPasswordEditText.setText("newpass");
        // The button stays disabled until the confirm field is filled too.
        assertFalse(change.confirmButton.isEnabled());
        change.confirmPasswordEditText.setText("other");
        assertTrue(change.confirmButton.isEnabled());
        click(change, R.id.confirmButton);
        // A mismatch is reported straight away, without waiting on the backend.
        assertEquals("两次输入的密码不一致", ShadowToast.getTextOfLatestToast());

        change.confirmPasswordEditText.setText("newpass");
        change.confirmButton.performClick();
        // The server rejects the wrong old password and the toast comes later; String.valueOf
        // keeps the check from failing while no toast exists yet.
        TestBackend.await(() -> String.valueOf(ShadowToast.getTextOfLatestToast()).contains("原密码错误"));
        // A refused change must leave the old password working.
        assertTrue(canLogin("secret"));

        change.oldPasswordEditText.setText("secret");
        // Lets work queued by the text change run before the click.
        shadowOf(Looper.getMainLooper()).idle();
        change.confirmButton.performClick();
        // The screen finishes only after the server accepts the change.
        TestBackend.await(change::isFinishing);
        assertTrue(canLogin("newpass"));
        assertFalse(canLogin("secret"));
    }

    @Test
    public void resetPasswordBySmsCode() {
        ResetPasswordActivity reset = passwordScreen(ResetPasswordActivity.class, 0);
        assertEquals(MOBILE, reset.phonenum.getText().toString());
        click(reset, R.id.requestAuthCodeButton);
        // The backend records the code it sent, and the test waits until it exists.
        TestBackend.await(() -> TestBackend.lastSmsCode(MOBILE) != null);
        // While the countdown runs, the button shows seconds and cannot be clicked.
        assertTrue(reset.requestAuthCodeButton.getText().toString().contains("秒"));
        assertFalse(reset.requestAuthCodeButton.isClickable());
        reset.authCodeEditText.setText(TestBackend.lastSmsCode(MOBILE));
        reset.newPasswordEditText.setText("fresh1");
        reset.confirmPasswordEditText.setText("fresh1");
        reset.confirmButton.performClick();
        TestBackend.await(reset::isFinishing);
        assertTrue(canLogin("fresh1"));
    }

    @Test
    public void inviteCopiesTheUrlAndSavesTheImage() {
        // The static field is set before the screen opens, because the screen reads it to show the
        // address.
        ApiClient.inviteUrl = "https://transferlove.example/invite?code=B0B";
        YaoqingActivity invite = open(YaoqingActivity.class, main, R.id.yaoqing);
        assertEquals(ApiClient.inviteUrl, ((TextView) invite.findViewById(R.id.dizhi)).getText().toString());
        invite.findViewById(R.id.fuzhi).performClick();
        ClipboardManager clipboard = (ClipboardManager) invite.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals(ApiClient.inviteUrl, clipboard.getPrimaryClip().getItemAt(0).getText().toString());

        // The device: emulated, mounted storage (the usual phone) lets the share image be saved at once.
        ShadowEnvironment.setIsExternalStorageEmulated(true);
        // Storage must be mounted for the save to write its file.
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        invite.findViewById(R.id.yaoqing).performClick();
        // The image file is written; adding it to the gallery (MediaStore) is the host's part.
        File imgs = new File(invite.getExternalFilesDir(null), "imgs");
        // list() returns null until the directory exists; the wait ends when exactly one non-empty
        // file is present.
        TestBackend.await(() -> imgs.list() != null && imgs.list().length == 1 && imgs.listFiles()[0].length() > 0);
    }
}
