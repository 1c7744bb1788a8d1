/*
 * Hosts the three main tabs in a view pager tied to the bottom navigation, and shows a connecting
 * notice while ChatManager has no user id. initViews links the pager and the navigation both ways:
 * a page change checks the menu item at the same index, and a tapped item jumps to its page.
 * initData fetches the server config and, when a newer Android version is offered, showUpdate asks
 * the user. If the user accepts, download shows a blocking progress dialog while ApkDownloader
 * fetches the package. The discoveryFragment field is kept so the toolbar's "+" menu can start the
 * scanner through that fragment.
 */
package com.zalviro.transferlove.app.main;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.DialogInterface;
import android.view.MenuItem;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import cn.brimetec.chat.kit.WfcBaseActivity;
import cn.brimetec.chat.kit.contact.ContactListActivity;
import cn.brimetec.chat.kit.net.JsonCallback;
import cn.brimetec.chat.kit.widget.ViewPagerFixed;
import cn.wildfirechat.remote.ChatManager;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.zalviro.transferlove.R;
import com.zalviro.transferlove.app.ApiClient;
import com.zalviro.transferlove.app.f.ApkDownloader;
import com.zalviro.transferlove.app.f.AppUtils;
import com.zalviro.transferlove.app.model.PeizhiResylt;
import com.zalviro.transferlove.app.view.MenuPopup;
import com.zalviro.transferlove.app.view.OpenMenuPopup;

import java.util.ArrayList;
import java.util.List;

import d.k.a.d.DownloadListener;

/**
 * 主页: 首页/发现/我的 三个标签, 右上角"+"菜单, 启动时检查新版本
 */
public class MainActivity extends WfcBaseActivity {
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.bottomNavigationView)
    BottomNavigationView bottomNavigationView;
    @BindView(R.id.contentViewPager)
    ViewPagerFixed contentViewPager;
    @BindView(R.id.startingTextView)
    TextView startingTextView;
    @BindView(R.id.contentLinearLayout)
    LinearLayout contentLinearLayout;

    /**
     * Set in initViews to the pager's second page; the "+" menu's scan item calls saoma on it.
     */
    private DiscoveryFragment discoveryFragment;

    @Override
    protected int getContentLayoutId() {
        return R.layout.activity_main;
    }

    @Override
    protected int getMenuResId() {
        return R.menu.main;
    }

    @Override
    protected boolean isShowHomeAsUp() {
        return false;
    }

    @Override
    protected void initViews() {
        List<Fragment> fragments = new ArrayList<>();
        fragments.add(new HomepageFragment());
        fragments.add(discoveryFragment = new DiscoveryFragment());
        fragments.add(new MeFragment());
        contentViewPager.setAdapter(new FragmentListAdapter(getSupportFragmentManager(), fragments));
        // A limit equal to the page count keeps all three fragments alive once they are created,
        // so switching tabs does not tear the discovery fragment down.
        contentViewPager.setOffscreenPageLimit(fragments.size());
        contentViewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                // Relies on the menu items being in the same order as the fragments: page 1 checks
                // the second menu item.
                bottomNavigationView.getMenu().getItem(position).setChecked(true);
            }
        });
        bottomNavigationView.setOnNavigationItemSelectedListener(new BottomNavigationView.OnNavigationItemSelectedListener() {
            @Override
            public boolean onNavigationItemSelected(@NonNull MenuItem item) {
                int id = item.getItemId();
                // Maps nav_home to page 0, nav_discovery to page 1 and every other item id to page
                // 2; false switches pages without the scroll animation.
                contentViewPager.setCurrentItem(id == R.id.nav_home ? 0 : id == R.id.nav_discovery ? 1 : 2, false);
                return true;
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // IM未连接时显示"正在连接"
        boolean connected = ChatManager.Instance().getUserId() != null;
        startingTextView.setVisibility(connected ? View.GONE : View.VISIBLE);
        contentLinearLayout.setVisibility(connected ? View.VISIBLE : View.GONE);
    }

    @Override
    protected void initData() {
        ApiClient.getInstance().getConfig(new JsonCallback<PeizhiResylt>() {
            @Override
            public void onUiSuccess(PeizhiResylt config) {
                String version;
                try {
                    version = getPackageManager().getPackageInfo(getPackageName(), 0).versionName;
                } catch (PackageManager.NameNotFoundException e) {
                    // If the app's own package info can't be read, no update dialog is shown.
                    return;
                }
                // The installed versionName and the config's Android version are given to
                // AppUtils.isNewerVersion; only a true result opens the update dialog.
                if (AppUtils.isNewerVersion(version, config.getAndroidVersion())) {
                    showUpdate(config);
                }
            }
        });
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.add) {
            // The menu item's own view anchors the popup when it can be found; otherwise the
            // toolbar does.
            View anchor = findViewById(R.id.add);
            OpenMenuPopup.getInstance().setListener(new MenuPopup.OnMenuItemClickListener() {
                @Override
                public void onItemClick(View view) {
                    if (view.getId() == R.id.llsaoma) {
                        // Goes through the fragment so that its onActivityResult receives the
                        // decoded code.
                        discoveryFragment.saoma();
                    } else if (view.getId() == R.id.llcreatgroup) {
                        startActivity(new Intent(MainActivity.this, ContactListActivity.class));
                    }
                }
            });
            OpenMenuPopup.getInstance().showPopup(this, anchor != null ? anchor : toolbar);
            return true;
        }
        // Any other menu item is left to the base activity.
        return super.onOptionsItemSelected(item);
    }

    private void showUpdate(final PeizhiResylt config) {
        // setCancelable(false) means the back key or a tap outside won't close the dialog; only
        // its buttons do.
        AlertDialog.Builder builder = new AlertDialog.Builder(this)
                .setTitle("发现新版本 " + config.getAndroidVersion())
                .setMessage("是否下载并安装新版本？")
                .setCancelable(false)
                .setPositiveButton("更新", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        download(config.getAndroidDownloadUrl());
                    }
                });
        // 强制更新时不能取消
        if (!"1".equals(config.getAndroidForceUpdate())) {
            // Added only when androidForceUpdate is anything other than exactly "1"; without it,
            // 更新 is the only way to leave the non-cancelable dialog.
            builder.setNegativeButton("取消", null);
        }
        builder.show();
    }

    private void download(String url) {
        LinearLayout layout = new LinearLayout(this);
        layout.setOrientation(LinearLayout.VERTICAL);
        // These padding values are raw pixels, not dp.
        layout.setPadding(48, 24, 48, 0);
        ProgressBar progressBar = new ProgressBar(this, null, android.R.attr.progressBarStyleHorizontal);
        // The bar's maximum is 100; the bar and the text view are both handed to ApkDownloader,
        // which updates them as the download runs.
        progressBar.setMax(100);
        TextView progressText = new TextView(this);
        layout.addView(progressBar);
        layout.addView(progressText);
        // Not cancelable and dismissed only in onFinished, so the user waits until the downloader
        // reports that it is done.
        final AlertDialog dialog = new AlertDialog.Builder(this).setTitle("正在下载").setView(layout).setCancelable(false).show();
        new ApkDownloader(this, url, new DownloadListener() {
            @Override
            public void onFinished() {
                dialog.dismiss();
            }
        }, progressBar, progressText).startDownload();
    }
}
