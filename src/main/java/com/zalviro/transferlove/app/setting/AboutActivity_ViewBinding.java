/*
 * Wires AboutActivity to its layout: one TextView field and three clickable rows that call the
 * activity's intro, agreement and privacy methods. The constructor looks up each view from the
 * given root and attaches a debouncing listener. It keeps the row views so unbind can detach those
 * listeners. The superclass binding is set up first and torn down last; unbind may be called only
 * once.
 */
package com.zalviro.transferlove.app.setting;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.brimetec.chat.kit.WfcBaseActivity_ViewBinding;

import com.zalviro.transferlove.R;

public class AboutActivity_ViewBinding extends WfcBaseActivity_ViewBinding {
  private AboutActivity target;

  private View introView;

  private View agreementView;

  private View privacyView;

  @UiThread
  public AboutActivity_ViewBinding(AboutActivity target) {
    // Using the window's decor view as root lets the lookups below search the whole activity
    // layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AboutActivity_ViewBinding(final AboutActivity target, View source) {
    super(target, source);

    this.target = target;

    // Throws if the id is missing from the layout or is not a TextView, so a layout change fails
    // at bind time rather than on first use.
    target.infoTextView = Utils.findRequiredViewAsType(source, R.id.infoTextView, "field 'infoTextView'", TextView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.introOptionItemView, "method 'intro'");
    introView = view;
    // Repeated taps that arrive before the first click has been handled are dropped, so intro is
    // not opened twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.intro();
      }
    });
    view = Utils.findRequiredView(source, R.id.agreementOptionItemView, "method 'agreement'");
    agreementView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.agreement();
      }
    });
    view = Utils.findRequiredView(source, R.id.privacyOptionItemView, "method 'privacy'");
    privacyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.privacy();
      }
    });
  }

  @Override
  public void unbind() {
    AboutActivity target = this.target;
    // Clearing target first makes a second unbind fail here instead of touching already-nulled
    // views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.infoTextView = null;

    // The anonymous listeners capture target, so removing them stops the views from holding the
    // activity after unbind.
    introView.setOnClickListener(null);
    introView = null;
    agreementView.setOnClickListener(null);
    agreementView = null;
    privacyView.setOnClickListener(null);
    privacyView = null;

    super.unbind();
  }
}
