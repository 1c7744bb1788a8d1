/*
 * Runs the "me" tab: on each resume it fills the header from the current user's UserInfo in
 * ChatManager, and it turns row taps into screen launches. Most handlers start a single activity.
 * msgNotifySetting opens the system settings page for this app instead, choosing the page by
 * Android version. showMyInfo and showMyInfos both lead to the same profile screen.
 */
package com.zalviro.transferlove.app.main;

import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import butterknife.ButterKnife;

import cn.brimetec.chat.kit.GlideApp;
import cn.brimetec.chat.kit.user.UserInfoActivity;
import cn.brimetec.chat.kit.widget.OptionItemView;
import cn.wildfirechat.model.UserInfo;
import cn.wildfirechat.remote.ChatManager;

import com.zalviro.transferlove.R;
import com.zalviro.transferlove.app.setting.AccountActivity;
import com.zalviro.transferlove.app.setting.SettingActivity;
import com.zalviro.transferlove.app.setting.YaoqingActivity;

/**
 * The "me" tab: my portrait, name and account, and rows to the wallet, cards, invite, account
 * security, notifications and settings.
 */
public class MeFragment extends Fragment {
    LinearLayout meLinearLayout;
    ImageView portraitImageView;
    TextView nameTextView;
    TextView accountTextView;
    OptionItemView notificationOptionItem;
    OptionItemView settingOptionItem;
    OptionItemView fileRecordOptionItem;
    OptionItemView moneypackageOptionItemView;
    OptionItemView accountOptionItemView;
    OptionItemView favOptionItemView;
    OptionItemView themeOptionItemView;
    OptionItemView yaoqing;
    OptionItemView llyhk;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_me, container, false);
        ButterKnife.bind(this, view);
        // No code in the tree for file records, favourites or themes: their rows are hidden.
        fileRecordOptionItem.setVisibility(View.GONE);
        favOptionItemView.setVisibility(View.GONE);
        themeOptionItemView.setVisibility(View.GONE);
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Shown again on every return, so a name or portrait changed elsewhere is picked up.
        UserInfo me = ChatManager.Instance().getUserInfo(ChatManager.Instance().getUserId(), false);
        nameTextView.setText(me.displayName);
        // Shows the mobile number when one is set and falls back to the uid when mobile is null,
        // giving "账号: " followed by one of the two.
        accountTextView.setText("账号: " + (me.mobile == null ? me.uid : me.mobile));
        // avatar_def is shown until the portrait loads; GlideApp.with(this) ties the request to
        // this fragment's lifecycle.
        GlideApp.with(this).load(me.portrait).placeholder(R.mipmap.avatar_def).into(portraitImageView);
    }

    void showMyInfo() {
        Intent intent = new Intent(getActivity(), UserInfoActivity.class);
        // Looks the UserInfo up again at tap time and passes the whole object under "userInfo".
        intent.putExtra("userInfo", ChatManager.Instance().getUserInfo(ChatManager.Instance().getUserId(), false));
        startActivity(intent);
    }

    void showMyInfos() {
        // A second tap target that opens the same profile screen.
        showMyInfo();
    }

    void msgNotifySetting() {
        Intent intent;
        // From Android 8.0 (API 26), the app's own notification settings page can be opened with
        // the package extra; earlier versions get the general app details page, addressed by a
        // "package:" URI.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            intent = new Intent(Settings.ACTION_APP_NOTIFICATION_SETTINGS);
            intent.putExtra(Settings.EXTRA_APP_PACKAGE, requireContext().getPackageName());
        } else {
            intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.parse("package:" + requireContext().getPackageName()));
        }
        startActivity(intent);
    }

    void setting() {
        startActivity(new Intent(getActivity(), SettingActivity.class));
    }

    void files() {
    }

    void moneypackage() {
        startActivity(new Intent(getActivity(), MoneypackageActivity.class));
    }

    void account() {
        startActivity(new Intent(getActivity(), AccountActivity.class));
    }

    void fav() {
    }

    void theme() {
    }

    void yaoqing() {
        startActivity(new Intent(getActivity(), YaoqingActivity.class));
    }

    void llyhk() {
        // Opens the cards screen with an extra "type" of 0.
        startActivity(new Intent(getActivity(), MybankActivity.class).putExtra("type", 0));
    }
}
