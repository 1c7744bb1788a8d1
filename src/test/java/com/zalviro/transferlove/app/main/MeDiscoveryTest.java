/*
 * Tests the main screen's "me" and discovery tabs for a signed-in account. setUp registers and
 * signs in an account, then builds MainActivity, and the tests click rows and check the intents
 * those clicks start. The scan helper acts like the capture screen: it feeds a text back as the
 * scan result and returns whatever the discovery tab starts in response. That path covers transfer
 * codes, plain text and PC session codes, and the PC login screen then confirms or cancels the
 * session on the server. Waiting for pending answers at the end keeps late answers out of the next
 * test.
 */
package com.zalviro.transferlove.app.main;

import static com.zalviro.transferlove.app.TestBackend.click;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.provider.Settings;
import android.view.View;
import android.webkit.WebView;

import androidx.fragment.app.FragmentActivity;

import com.king.zxing.CameraScan;
import com.king.zxing.CaptureActivity;
import com.zalviro.transferlove.R;
import com.zalviro.transferlove.app.TestBackend;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import cn.brimetec.chat.kit.chatroom.ChatRoomListActivity;
import cn.brimetec.chat.kit.user.UserInfoActivity;
import cn.wildfirechat.model.UserInfo;

/** The "me" and discovery tabs of the main screen, the QR scan and the PC login it leads to. */
@RunWith(RobolectricTestRunner.class)
public class MeDiscoveryTest {
    /**
     * User id of the signed-in account, compared with the extras of the user-info intent.
     */
    private String me;
    /**
     * Built in setUp; both tabs live in this one screen, so their rows are found through it.
     */
    private MainActivity main;

    @Before
    public void setUp() {
        TestBackend.start();
        me = TestBackend.register("13800000021", "secret", "Alice");
        TestBackend.signIn(me);
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Idled so the fragments' first posted work and layout run before any row is checked.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @After
    public void settle() {
        TestBackend.awaitAnswers(); // answers still on their way would land in the next test
    }

    private static void assertOpens(Class<?> screen, Intent intent) {
        assertEquals(screen.getName(), intent.getComponent().getClassName());
    }

    /** The intent the discovery tab starts for a scanned text (null if it starts none). */
    private Intent scan(String text) {
        main.findViewById(R.id.saoyisao).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The scan row starts the capture screen for a result, so it is read from the for-result
        // queue.
        Intent capture = shadowOf(main).getNextStartedActivityForResult().intent;
        assertOpens(CaptureActivity.class, capture);
        // Clears the started-screen queue, so the intent returned below can only come from
        // handling the result.
        shadowOf(main).clearNextStartedActivities();
        // Delivers the scanned text as RESULT_OK under CameraScan.SCAN_RESULT, as the capture
        // screen would.
        shadowOf(main).receiveResult(capture, Activity.RESULT_OK, new Intent().putExtra(CameraScan.SCAN_RESULT, text));
        shadowOf(Looper.getMainLooper()).idle();
        return shadowOf(main).getNextStartedActivity();
    }

    @Test
    public void meRowsOpenTheirScreens() {
        assertEquals("Alice", ((android.widget.TextView) main.findViewById(R.id.nameTextView)).getText().toString());
        // The favourites, file-record and theme rows are hidden on this tab.
        assertEquals(View.GONE, main.findViewById(R.id.favOptionItemView).getVisibility());
        assertEquals(View.GONE, main.findViewById(R.id.fileRecordOptionItemView).getVisibility());
        assertEquals(View.GONE, main.findViewById(R.id.themeOptionItemView).getVisibility());

        // TestBackend.click idles after the click and returns the started intent, or null if
        // nothing was started.
        Intent info = click(main, R.id.meLinearLayout);
        assertOpens(UserInfoActivity.class, info);
        // The user-info screen receives the signed-in account's own UserInfo.
        assertEquals(me, ((UserInfo) info.getParcelableExtra("userInfo")).uid);
        assertOpens(MoneypackageActivity.class, click(main, R.id.moneypackageOptionItemView));
        assertOpens(MybankActivity.class, click(main, R.id.llyhk));
        // The notification row opens the system's notification settings for the app, not a screen
        // of the app.
        assertEquals(Settings.ACTION_APP_NOTIFICATION_SETTINGS, click(main, R.id.notificationOptionItemView).getAction());
    }

    @Test
    public void discoveryRowsOpenTheirScreens() {
        assertOpens(ChatRoomListActivity.class, click(main, R.id.chatRoomOptionItemView));
        // The moment, conference, robot, channel and cookbook rows are hidden; only the chat room
        // and scan rows stay.
        for (int id : new int[]{R.id.momentOptionItemView, R.id.conferenceOptionItemView, R.id.robotOptionItemView,
                R.id.channelOptionItemView, R.id.cookbookOptionItemView}) {
            assertEquals(View.GONE, main.findViewById(id).getVisibility());
        }
        assertEquals(View.VISIBLE, main.findViewById(R.id.saoyisao).getVisibility());
    }

    @Test
    public void scanOfTransferCodeOpensPaymentForThatUser() {
        String bob = TestBackend.register("13800000022", "secret", "Bob");
        Intent payment = scan("wildfirechat://transfer/" + bob);
        assertOpens(PaymentActivity.class, payment);
        assertEquals(bob, payment.getStringExtra("userid"));
    }

    @Test
    public void scanOfOtherTextShowsIt() {
        // Text that matches no known form starts nothing and is shown as a toast.
        assertEquals(null, scan("hello there"));
        assertEquals("hello there", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void pcLoginConfirmAndCancel() {
        // The server creates a session for a named device; its token becomes the scanned pcsession
        // code.
        String token = TestBackend.server().createPCSession("Windows PC", 3);
        Intent intent = scan("wildfirechat://pcsession/" + token);
        assertOpens(PCLoginActivity.class, intent);
        PCLoginActivity pc = Robolectric.buildActivity(PCLoginActivity.class, intent).setup().get();
        // The confirm button is enabled once the session's details have loaded, and the
        // description then names the device.
        TestBackend.await(() -> pc.confirmButton.isEnabled());
        assertTrue(pc.descTextView.getText().toString().contains("Windows PC"));
        pc.confirmButton.performClick();
        TestBackend.await(pc::isFinishing);
        // After confirming, the server reports status 2 for the session; after cancelling, 3.
        assertEquals(2, TestBackend.server().pcSessionStatus(token));

        String other = TestBackend.server().createPCSession("Mac", 4);
        // The second session is opened through the same scan path as the first.
        PCLoginActivity cancel = Robolectric.buildActivity(PCLoginActivity.class, scan("wildfirechat://pcsession/" + other)).setup().get();
        TestBackend.await(() -> cancel.confirmButton.isEnabled());
        click(cancel, R.id.cancelButton);
        // The cancel is sent to the server before the screen finishes, so the test waits for the
        // status to change.
        TestBackend.await(() -> TestBackend.server().pcSessionStatus(other) == 3);
        assertTrue(cancel.isFinishing());
    }

    @Test
    public void workspaceLinkTapLoadsInSamePage() {
        // A bare FragmentActivity hosts the fragment, so its WebView is tested apart from
        // MainActivity.
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        WorkspaceFragment page = WorkspaceFragment.createWithUrl("https://site.example/");
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, page).commitNow();
        WebView web = page.webView;
        // Returning false means the WebView handles the link itself, and the URL is loaded in the
        // same page.
        assertFalse(shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, "https://site.example/next"));
        assertEquals("https://site.example/next", shadowOf(web).getLastLoadedUrl());
    }
}
