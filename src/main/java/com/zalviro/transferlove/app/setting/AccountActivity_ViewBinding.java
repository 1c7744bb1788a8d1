/*
 * Wires AccountActivity's two option rows to changePassword and changePayPassword with debouncing
 * click listeners. No view fields are injected into the activity, so unbind only detaches the two
 * listeners before handing over to the superclass.
 */
package com.zalviro.transferlove.app.setting;

import android.view.View;

import androidx.annotation.UiThread;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.brimetec.chat.kit.WfcBaseActivity_ViewBinding;

import com.zalviro.transferlove.R;

public class AccountActivity_ViewBinding extends WfcBaseActivity_ViewBinding {
  private AccountActivity target;

  private View changePasswordView;

  private View changezfView;

  @UiThread
  public AccountActivity_ViewBinding(AccountActivity target) {
    // The decor view is used as root so both ids are found anywhere in the activity's layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AccountActivity_ViewBinding(final AccountActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.changePasswordOptionItemView, "method 'changePassword'");
    changePasswordView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.changePassword();
      }
    });
    view = Utils.findRequiredView(source, R.id.changezf, "method 'changePayPassword'");
    changezfView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.changePayPassword();
      }
    });
  }

  @Override
  public void unbind() {
    // A second call fails here because target was nulled by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    // Detaching the listeners drops their hidden reference to the activity.
    changePasswordView.setOnClickListener(null);
    changePasswordView = null;
    changezfView.setOnClickListener(null);
    changezfView = null;

    super.unbind();
  }
}
