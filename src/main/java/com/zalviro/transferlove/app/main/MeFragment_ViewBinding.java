/*
 * Connects a MeFragment to its layout. The constructor finds thirteen views by id and assigns each
 * one to a fragment field. Eleven of them get a debouncing click listener that calls a fragment
 * method, while the name and account text views are bound without listeners. Views with listeners
 * are also kept here, so unbind can first null the fragment's thirteen fields and then detach all
 * eleven listeners. Construction runs on the UI thread after inflation, and unbind may be called
 * only once.
 */
package com.zalviro.transferlove.app.main;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.brimetec.chat.kit.widget.OptionItemView;

import com.zalviro.transferlove.R;

public class MeFragment_ViewBinding implements Unbinder {
    /**
     * Non-null from construction until the first unbind; the null value is what marks this binding
     * as spent.
     */
    private MeFragment target;

    /**
     * Views with listeners are tracked separately because the fragment's fields are cleared first
     * in unbind, and the listeners must still be reachable for removal.
     */
    private View meLinearLayoutView;
    /**
     * This field has the same name as target.portraitImageView; the unqualified uses in the
     * constructor and in unbind refer to this binding's field.
     */
    private View portraitImageView;
    private View notificationView;
    private View settingView;
    private View fileRecordView;
    private View moneypackageView;
    private View accountView;
    private View favView;
    private View themeView;
    private View yaoqingView;
    private View llyhkView;

    @UiThread
    public MeFragment_ViewBinding(final MeFragment target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws IllegalStateException, naming this description, when the id is
        // missing; castView throws when the view is not a LinearLayout.
        view = Utils.findRequiredView(source, R.id.meLinearLayout, "field 'meLinearLayout' and method 'showMyInfo'");
        target.meLinearLayout = Utils.castView(view, R.id.meLinearLayout, "field 'meLinearLayout'", LinearLayout.class);
        meLinearLayoutView = view;
        // The anonymous listener captures the final target parameter, which keeps the fragment
        // reachable from the view until unbind detaches it; the debouncing base ignores further
        // taps until the main thread runs its re-enable step.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.showMyInfo();
            }
        });
        view = Utils.findRequiredView(source, R.id.portraitImageView, "field 'portraitImageView' and method 'showMyInfos'");
        target.portraitImageView = Utils.castView(view, R.id.portraitImageView, "field 'portraitImageView'", ImageView.class);
        portraitImageView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.showMyInfos();
            }
        });
        // These two text views are looked up and type-checked in one call each, because they need
        // no listener and no entry among the view fields above.
        target.nameTextView = Utils.findRequiredViewAsType(source, R.id.nameTextView, "field 'nameTextView'", TextView.class);
        target.accountTextView = Utils.findRequiredViewAsType(source, R.id.accountTextView, "field 'accountTextView'", TextView.class);
        view = Utils.findRequiredView(source, R.id.notificationOptionItemView, "field 'notificationOptionItem' and method 'msgNotifySetting'");
        target.notificationOptionItem = Utils.castView(view, R.id.notificationOptionItemView, "field 'notificationOptionItem'", OptionItemView.class);
        notificationView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.msgNotifySetting();
            }
        });
        // The id passed to both calls must match the layout resource exactly as spelled, even
        // though it differs from the field name.
        view = Utils.findRequiredView(source, R.id.settintOptionItemView, "field 'settingOptionItem' and method 'setting'");
        target.settingOptionItem = Utils.castView(view, R.id.settintOptionItemView, "field 'settingOptionItem'", OptionItemView.class);
        settingView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.setting();
            }
        });
        view = Utils.findRequiredView(source, R.id.fileRecordOptionItemView, "field 'fileRecordOptionItem' and method 'files'");
        target.fileRecordOptionItem = Utils.castView(view, R.id.fileRecordOptionItemView, "field 'fileRecordOptionItem'", OptionItemView.class);
        fileRecordView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.files();
            }
        });
        view = Utils.findRequiredView(source, R.id.moneypackageOptionItemView, "field 'moneypackageOptionItemView' and method 'moneypackage'");
        target.moneypackageOptionItemView = Utils.castView(view, R.id.moneypackageOptionItemView, "field 'moneypackageOptionItemView'", OptionItemView.class);
        moneypackageView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.moneypackage();
            }
        });
        view = Utils.findRequiredView(source, R.id.accountOptionItemView, "field 'accountOptionItemView' and method 'account'");
        target.accountOptionItemView = Utils.castView(view, R.id.accountOptionItemView, "field 'accountOptionItemView'", OptionItemView.class);
        accountView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.account();
            }
        });
        view = Utils.findRequiredView(source, R.id.favOptionItemView, "field 'favOptionItemView' and method 'fav'");
        target.favOptionItemView= Utils.castView(view, R.id.favOptionItemView, "field 'favOptionItemView'", OptionItemView.class);
        favView= view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.fav();
            }
        });
        view = Utils.findRequiredView(source, R.id.themeOptionItemView, "field 'themeOptionItemView' and method 'theme'");
        target.themeOptionItemView= Utils.castView(view, R.id.themeOptionItemView, "field 'themeOptionItemView'", OptionItemView.class);
        themeView= view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.theme();
            }
        });
        view = Utils.findRequiredView(source, R.id.yaoqing, "field 'yaoqing' and method 'yaoqing'");
        target.yaoqing = Utils.castView(view, R.id.yaoqing, "field 'yaoqing'", OptionItemView.class);
        yaoqingView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.yaoqing();
            }
        });

        // As with every row above, a missing id or a view that is not an OptionItemView stops
        // construction with an exception, leaving the earlier rows' listeners attached and
        // returning no binding.
        view = Utils.findRequiredView(source, R.id.llyhk, "field 'llyhk' and method 'llyhk'");
        target.llyhk = Utils.castView(view, R.id.llyhk, "field 'llyhk'", OptionItemView.class);
        llyhkView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.llyhk();
            }
        });

    }

    @Override
    @CallSuper
    public void unbind() {
        MeFragment target = this.target;
        // The check comes before this.target is cleared, so only the first call proceeds; a second
        // call throws without touching the fragment or the views.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Fragment fields are nulled first, including the two text views that never had listeners,
        // so the fragment no longer refers to the old views.
        target.meLinearLayout = null;
        target.portraitImageView = null;
        target.nameTextView = null;
        target.accountTextView = null;
        target.notificationOptionItem = null;
        target.settingOptionItem = null;
        target.fileRecordOptionItem = null;
        target.moneypackageOptionItemView = null;
        target.accountOptionItemView = null;
        target.favOptionItemView= null;
        target.themeOptionItemView= null;
        target.yaoqing= null;
        target.llyhk = null;
        // Detaching each listener drops the captured fragment from the view, and nulling the field
        // drops this binding's hold on it; these calls need all eleven view fields to be non-null,
        // which holds once the constructor has completed.
        meLinearLayoutView.setOnClickListener(null);
        meLinearLayoutView = null;
        portraitImageView.setOnClickListener(null);
        portraitImageView = null;
        notificationView.setOnClickListener(null);
        notificationView = null;
        settingView.setOnClickListener(null);
        settingView = null;
        fileRecordView.setOnClickListener(null);
        fileRecordView = null;
        moneypackageView.setOnClickListener(null);
        moneypackageView = null;
        accountView.setOnClickListener(null);
        accountView = null;
        favView.setOnClickListener(null);
        favView = null;
        themeView.setOnClickListener(null);
        themeView = null;
        yaoqingView.setOnClickListener(null);
        yaoqingView = null;
        llyhkView.setOnClickListener(null);
        llyhkView = null;
    }
}
