/*
 * Runs MainActivity for a freshly registered, signed-in account. One test makes the server
 * advertise a newer app version, accepts the update offer and waits for the install intent of the
 * downloaded file. The other opens the toolbar's add menu popup and checks where its rows lead.
 * Each test waits at the end for answers still in flight, so none lands in the next test.
 */
package com.zalviro.transferlove.app.main;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Environment;
import android.view.View;

import androidx.appcompat.app.AlertDialog;

import cn.brimetec.chat.kit.contact.ContactListActivity;

import com.king.zxing.CaptureActivity;
import com.zalviro.transferlove.R;
import com.zalviro.transferlove.app.TestBackend;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    @Before
    public void setUp() {
        TestBackend.start();
        TestBackend.signIn(TestBackend.register("13800000011", "secret", "张三"));
    }

    @After
    public void settle() {
        TestBackend.awaitAnswers(); // answers still on their way would land in the next test
    }

    @Test
    public void newerVersionIsOfferedDownloadedAndInstalled() {
        // The test relies on "1.1" counting as newer than the version the app reports.
        TestBackend.server().setConfig("androidVersion", "1.1");
        // any file the server serves stands for the APK
        TestBackend.server().setConfig("androidDownloadUrl", TestBackend.server().url() + "/config/info");
        // Mounted external storage lets the downloaded file be written.
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        Robolectric.buildActivity(MainActivity.class).setup();
        // The offer only appears after the config answer has been handled, so the test waits for
        // an AlertDialog.
        TestBackend.await(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog);
        AlertDialog offer = (AlertDialog) ShadowDialog.getLatestDialog();
        offer.getButton(Dialog.BUTTON_POSITIVE).performClick();

        // Accepting starts the download; once it ends, the app starts a view intent typed as an
        // Android package archive, which the test waits for.
        Intent install = TestBackend.awaitStarted();
        assertEquals(Intent.ACTION_VIEW, install.getAction());
        assertEquals("application/vnd.android.package-archive", install.getType());
    }

    /**
     * Clicking the add menu item shows a PopupWindow; its content view holds the rows the tests
     * click.
     */
    private View openPlusMenu(MainActivity activity) {
        shadowOf(activity).clickMenuItem(R.id.add);
        return shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
    }

    @Test
    public void plusMenuScansOrCreatesGroupAndHidesAddFriend() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        View menu = openPlusMenu(activity);
        // The add-friend row is hidden in this menu.
        assertEquals(View.GONE, menu.findViewById(R.id.lladdpeople).getVisibility());
        menu.findViewById(R.id.llcreatgroup).performClick();
        assertEquals(ContactListActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());

        // The popup is opened again for the second row, and the scan row starts the capture
        // screen.
        openPlusMenu(activity).findViewById(R.id.llsaoma).performClick();
        assertEquals(CaptureActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }
}
