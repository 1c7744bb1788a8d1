/*
 * Tests the home tab of the main screen against the server's seeded news. home() builds
 * MainActivity and finds the HomepageFragment, whose category answer creates the tab titles and
 * one child page per category. list() waits for the first child page's RecyclerView to fill, and
 * loadMore() pulls for the next page and steps the clock until the pull-up has settled. Item
 * clicks open the image or video detail screens, and a refused token makes the category load fail
 * with the server's message.
 */
package com.zalviro.transferlove.app.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.VideoView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.flyco.tablayout.SlidingTabLayout;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.constant.RefreshState;
import com.zalviro.transferlove.R;
import com.zalviro.transferlove.app.TestBackend;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.net.HttpURLConnection;
import java.net.URL;
import java.util.concurrent.TimeUnit;

import cn.brimetec.chat.kit.workspace.ZixunimgmsgActivity;
import cn.brimetec.chat.kit.workspace.ZixunvideomsgActivity;

/** The home tab: news categories as tabs, the paged news lists and the news detail screens. */
@RunWith(RobolectricTestRunner.class)
public class NewsTest {
    /**
     * Set by home() and read by loadMore() and the detail test, which look up views and started
     * screens on it.
     */
    private FragmentActivity main;

    @Before
    public void setUp() {
        TestBackend.start();
        TestBackend.signIn(TestBackend.register("13800000011", "secret", "Alice"));
    }

    @After
    public void settle() {
        TestBackend.awaitAnswers(); // answers still on their way would land in the next test
    }

    /** The main screen (its first tab is the home page). */
    private HomepageFragment home() {
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Idled so the ViewPager has attached its fragments before they are searched.
        shadowOf(Looper.getMainLooper()).idle();
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f instanceof HomepageFragment) {
                return (HomepageFragment) f;
            }
        }
        throw new AssertionError("no HomepageFragment on the main screen");
    }

    /** The news list of the current category page, once its first page has loaded. */
    private RecyclerView list(HomepageFragment home) {
        // Child pages are only added after the category answer, so the test waits for the first
        // one.
        TestBackend.await(() -> home.getChildFragmentManager().getFragments().size() > 0);
        View page = home.getChildFragmentManager().getFragments().get(0).getView();
        RecyclerView list = page.findViewById(R.id.recycle);
        // Its adapter fills only when the first page answer arrives.
        TestBackend.await(() -> list.getAdapter().getItemCount() > 0);
        return list;
    }

    /** Pulls up for more and waits until the answer has been taken in. */
    private void loadMore() {
        SmartRefreshLayout refresh = main.findViewById(R.id.refresh);
        // SmartRefreshLayout's autoLoadMore(delay, duration, drag rate, animation only) with no
        // delay and a 1 ms animation; false lets it call the load listener.
        refresh.autoLoadMore(0, 1, 1f, false);
        // The trigger runs on posted, delayed work, so the clock is moved 2 s rather than only
        // idled.
        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS);
        // the answer's finishing animation needs the clock to move
        TestBackend.await(() -> {
            // Each poll moves the clock 100 ms, so the finishing animation can end and the state
            // can return to None.
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
            return refresh.getState() == RefreshState.None;
        });
    }

    @Test
    public void categoriesBecomeTabsWithRecommendFirst() {
        HomepageFragment home = home();
        SlidingTabLayout tabs = home.getView().findViewById(R.id.tabs);
        // Tabs exist only after the category answer; four are expected, with the recommend tab in
        // front of the server's categories.
        TestBackend.await(() -> tabs.getTabCount() == 4);
        assertEquals("推荐", tabs.getTitleView(0).getText().toString());
        assertEquals("财经", tabs.getTitleView(1).getText().toString());
        assertEquals("生活", tabs.getTitleView(3).getText().toString());
    }

    @Test
    public void newsListPagesThroughLoadMoreUntilTheEnd() {
        RecyclerView list = list(home());
        // The first page holds 15 items; the next pull brings the total to 18.
        assertEquals(15, list.getAdapter().getItemCount());
        loadMore();
        TestBackend.await(() -> list.getAdapter().getItemCount() == 18);
        loadMore();
        // A third pull adds nothing, so 18 is the whole list.
        assertEquals(18, list.getAdapter().getItemCount());
    }

    @Test
    public void imageAndVideoItemsOpenTheirDetailScreens() throws Exception {
        RecyclerView list = list(home());
        // Position 0 is an image item; it opens the image detail screen.
        list.findViewHolderForAdapterPosition(0).itemView.performClick();
        Intent intent = shadowOf(main).getNextStartedActivity();
        assertEquals(ZixunimgmsgActivity.class.getName(), intent.getComponent().getClassName());
        ZixunimgmsgActivity img = Robolectric.buildActivity(ZixunimgmsgActivity.class, intent).setup().get();
        assertEquals("央行公布最新货币政策报告", ((TextView) img.findViewById(R.id.zixuntitle)).getText().toString());
        // One image view is added, for this item's single picture.
        assertEquals(1, ((LinearLayout) img.findViewById(R.id.zixunimgs)).getChildCount());
        // the body is shown by WorkspaceFragment, whose link taps reach the workspace bridge
        WorkspaceFragment body = (WorkspaceFragment) img.getSupportFragmentManager().findFragmentById(R.id.zixuncontent);
        WebView content = body.getView().findViewById(R.id.webview);
        // The body is set with loadDataWithBaseURL, so it is checked in that call's data, not in a
        // loaded URL.
        assertTrue(shadowOf(content).getLastLoadDataWithBaseURL().data.contains("本文为示例资讯正文，介绍央行公布最新货币政策报告的要点"));
        String link = TestBackend.server().url() + "/media/files/seed/news/101_0.png";
        // A tap on a link to a server file is loaded in the same WebView.
        shadowOf(content).getWebViewClient().shouldOverrideUrlLoading(content, link);
        assertEquals(link, shadowOf(content).getLastLoadedUrl());

        // Scrolling makes position 3 laid out, so it has a view holder to click.
        list.scrollToPosition(3);
        shadowOf(Looper.getMainLooper()).idle();
        list.findViewHolderForAdapterPosition(3).itemView.performClick();
        intent = shadowOf(main).getNextStartedActivity();
        assertEquals(ZixunvideomsgActivity.class.getName(), intent.getComponent().getClassName());
        ZixunvideomsgActivity video = Robolectric.buildActivity(ZixunvideomsgActivity.class, intent).setup().get();
        assertEquals("如何安全使用手机银行", ((TextView) video.findViewById(R.id.zixuntitle)).getText().toString());
        VideoView player = video.findViewById(R.id.zixunvideo);
        // The video URI points at the server's media path for this item.
        assertEquals(TestBackend.server().url() + "/media/files/seed/video/104.mp4", shadowOf(player).getVideoURIString());
        // Opening the URI over HTTP checks that the server actually serves the clip as video/mp4,
        // not only that the link was built.
        HttpURLConnection clip = (HttpURLConnection) new URL(shadowOf(player).getVideoURIString()).openConnection();
        assertEquals(HttpURLConnection.HTTP_OK, clip.getResponseCode());
        assertEquals("video/mp4", clip.getContentType());
        assertTrue(video.getSupportFragmentManager().findFragmentById(R.id.zixuncontent) instanceof WorkspaceFragment);
    }

    @Test
    public void failedCategoryLoadShowsTheServersMessage() {
        // The saved token is no longer valid: the server refuses the category list with its message.
        RuntimeEnvironment.getApplication().getSharedPreferences("WFC_OK_HTTP_COOKIES", Context.MODE_PRIVATE).edit().putString("authToken", "expired").commit();
        // The expired token makes the category request fail; the fragment shows the server's
        // message as a toast.
        home();
        TestBackend.await(() -> "登录已失效，请重新登录".equals(ShadowToast.getTextOfLatestToast()));
    }
}
