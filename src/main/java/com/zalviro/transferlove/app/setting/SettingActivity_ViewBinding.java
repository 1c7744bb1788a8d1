/*
 * Binds a SettingActivity's layout to its fields and click handlers through ButterKnife's internal
 * helpers. The constructor looks up each required view by id under the source view, stores two of
 * them in the activity's fields, and keeps nine clickable views in its own fields. Each clickable
 * view gets a debouncing listener that forwards to one activity method. unbind undoes this: it
 * clears the activity's fields, detaches every listener, drops the references, then hands off to
 * the superclass; a second call throws.
 */
package com.zalviro.transferlove.app.setting;

import android.view.View;

import androidx.annotation.UiThread;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.brimetec.chat.kit.WfcBaseActivity_ViewBinding;
import cn.brimetec.chat.kit.widget.OptionItemView;

import com.zalviro.transferlove.R;

public class SettingActivity_ViewBinding extends WfcBaseActivity_ViewBinding {
  /**
   * Held only so unbind can null the activity's bound fields; set to null by unbind, which marks
   * this binding as used up.
   */
  private SettingActivity target;

  /**
   * Each View field below keeps one clicked view so unbind can remove its listener later.
   */
  private View diagnoseView;

  private View exitView;

  private View zhuxiaoView;

  private View privacySettingView;

  private View uploadLogView;

  private View batteryView;

  private View aboutView;

  private View agreementView;

  private View privacyView;

  @UiThread
  public SettingActivity_ViewBinding(SettingActivity target) {
    // Defaults the lookup root to the window's decor view, so ids anywhere in the window's content
    // can be found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SettingActivity_ViewBinding(final SettingActivity target, View source) {
    // The superclass binds its own views first, against the same target and root.
    super(target, source);

    this.target = target;

    View view;
    // findRequiredView throws if the id is not under source; the description string goes into that
    // error to name what was being bound.
    view = Utils.findRequiredView(source, R.id.diagnoseOptionItemView, "field 'diagnoseOptionItemView' and method 'diagnose'");
    target.diagnoseOptionItemView = Utils.castView(view, R.id.diagnoseOptionItemView, "field 'diagnoseOptionItemView'", OptionItemView.class);
    diagnoseView = view;
    // ButterKnife's debouncing listener drops a click that follows another on the same frame, so a
    // fast double tap calls diagnose once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.diagnose();
      }
    }
    );
    // banben is bound as a field only, with no click handler, so no View reference is kept for it.
    target.banben = Utils.findRequiredViewAsType(source, R.id.banben, "field 'banben'", OptionItemView.class);
    // From here on, views are bound for their click method only; the activity gets no field for
    // them.
    view = Utils.findRequiredView(source, R.id.exitOptionItemView, "method 'exit'");
    exitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.exit();
      }
    }
    );
    view = Utils.findRequiredView(source, R.id.zhuxiao, "method 'zhuxiao'");
    zhuxiaoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.zhuxiao();
      }
    }
    );
    view = Utils.findRequiredView(source, R.id.privacySettingOptionItemView, "method 'privacySetting'");
    privacySettingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.privacySetting();
      }
    }
    );
    view = Utils.findRequiredView(source, R.id.uploadLogOptionItemView, "method 'uploadLog'");
    uploadLogView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.uploadLog();
      }
    }
    );
    view = Utils.findRequiredView(source, R.id.batteryOptionItemView, "method 'batteryOptimize'");
    batteryView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.batteryOptimize();
      }
    }
    );
    view = Utils.findRequiredView(source, R.id.aboutOptionItemView, "method 'about'");
    aboutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.about();
      }
    }
    );
    view = Utils.findRequiredView(source, R.id.agreementOptionItemView, "method 'agreement'");
    agreementView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.agreement();
      }
    }
    );
    view = Utils.findRequiredView(source, R.id.privacyOptionItemView, "method 'privacy'");
    privacyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.privacy();
      }
    }
    );
  }

  @Override
  public void unbind() {
    SettingActivity target = this.target;
    // Guards against a second unbind, which would otherwise call setOnClickListener on the nulled
    // View fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.diagnoseOptionItemView = null;
    target.banben = null;

    // Removing the listeners drops the views' references to the activity held by the anonymous
    // listeners.
    diagnoseView.setOnClickListener(null);
    diagnoseView = null;
    exitView.setOnClickListener(null);
    exitView = null;
    zhuxiaoView.setOnClickListener(null);
    zhuxiaoView = null;
    privacySettingView.setOnClickListener(null);
    privacySettingView = null;
    uploadLogView.setOnClickListener(null);
    uploadLogView = null;
    batteryView.setOnClickListener(null);
    batteryView = null;
    aboutView.setOnClickListener(null);
    aboutView = null;
    agreementView.setOnClickListener(null);
    agreementView = null;
    privacyView.setOnClickListener(null);
    privacyView = null;

    // The superclass is unbound last, after this class has released everything it bound.
    super.unbind();
  }
}
