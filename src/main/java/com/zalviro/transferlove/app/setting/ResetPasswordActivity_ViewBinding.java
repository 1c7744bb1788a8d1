/*
 * Connects the reset-password screen's views to fields and handlers on ResetPasswordActivity, and
 * later undoes that wiring. The constructor looks up each view by id under a root view and stores
 * it in the activity. It gives both buttons debounced click listeners and gives all three edit
 * fields text watchers that pass the new text to the activity. Views and watchers that carry
 * listeners are also kept in private fields, so unbind can detach those same instances. Call
 * unbind only once, after construction.
 */
package com.zalviro.transferlove.app.setting;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.brimetec.chat.kit.WfcBaseActivity_ViewBinding;

import com.zalviro.transferlove.R;

public class ResetPasswordActivity_ViewBinding extends WfcBaseActivity_ViewBinding {
  /**
   * Held only between construction and unbind; null means the bindings were already cleared.
   */
  private ResetPasswordActivity activity;

  private View confirmButtonView;

  private View authCodeView;

  /**
   * The watcher instance is kept because removeTextChangedListener must be given the same object
   * that was added.
   */
  private TextWatcher authCodeWatcher;

  private View newPasswordView;

  private TextWatcher newPasswordWatcher;

  private View confirmPasswordView;

  private TextWatcher confirmPasswordWatcher;

  private View requestAuthCodeView;

  @UiThread
  public ResetPasswordActivity_ViewBinding(ResetPasswordActivity target) {
    // Uses the window's decor view as the root, so ids are searched across the whole activity
    // window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ResetPasswordActivity_ViewBinding(final ResetPasswordActivity target, View source) {
    // The base class binds its own views from the same root before this class binds its views.
    super(target, source);

    this.activity = target;

    View view;
    // findRequiredView throws if the id is absent, and the description string names the field and
    // method in that error.
    view = Utils.findRequiredView(source, R.id.confirmButton, "field 'confirmButton' and method 'resetPassword'");
    target.confirmButton = Utils.castView(view, R.id.confirmButton, "field 'confirmButton'", Button.class);
    confirmButtonView = view;
    // The debouncing listener drops rapid repeat taps, so a quick double tap calls resetPassword
    // once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.resetPassword();
      }
    });
    // Optional lookups leave the field null when the layout lacks the id, so the activity must
    // null-check llphone and phonenum.
    target.llphone = Utils.findOptionalViewAsType(source, R.id.llphone, "field 'llphone'", LinearLayout.class);
    target.phonenum = Utils.findOptionalViewAsType(source, R.id.phonenum, "field 'phonenum'", TextView.class);
    view = Utils.findRequiredView(source, R.id.authCodeEditText, "field 'authCodeEditText' and method 'authCode'");
    target.authCodeEditText = Utils.castView(view, R.id.authCodeEditText, "field 'authCodeEditText'", EditText.class);
    authCodeView = view;
    // Only afterTextChanged does work: after each edit it hands the field's current full text to
    // authCode.
    authCodeWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence p0, int p1, int p2, int p3) {
      }

      @Override
      public void beforeTextChanged(CharSequence p0, int p1, int p2, int p3) {
      }

      @Override
      public void afterTextChanged(Editable p0) {
        target.authCode(p0);
      }
    };
    ((TextView) view).addTextChangedListener(authCodeWatcher);
    view = Utils.findRequiredView(source, R.id.newPasswordEditText, "field 'newPasswordEditText' and method 'newPassword'");
    target.newPasswordEditText = Utils.castView(view, R.id.newPasswordEditText, "field 'newPasswordEditText'", EditText.class);
    newPasswordView = view;
    newPasswordWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence p0, int p1, int p2, int p3) {
      }

      @Override
      public void beforeTextChanged(CharSequence p0, int p1, int p2, int p3) {
      }

      @Override
      public void afterTextChanged(Editable p0) {
        target.newPassword(p0);
      }
    };
    ((TextView) view).addTextChangedListener(newPasswordWatcher);
    view = Utils.findRequiredView(source, R.id.confirmPasswordEditText, "field 'confirmPasswordEditText' and method 'confirmPassword'");
    target.confirmPasswordEditText = Utils.castView(view, R.id.confirmPasswordEditText, "field 'confirmPasswordEditText'", EditText.class);
    confirmPasswordView = view;
    confirmPasswordWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence p0, int p1, int p2, int p3) {
      }

      @Override
      public void beforeTextChanged(CharSequence p0, int p1, int p2, int p3) {
      }

      @Override
      public void afterTextChanged(Editable p0) {
        target.confirmPassword(p0);
      }
    };
    ((TextView) view).addTextChangedListener(confirmPasswordWatcher);
    // The request-code control is bound as a TextView, not a Button, yet it still takes clicks
    // through the same debounced listener.
    view = Utils.findRequiredView(source, R.id.requestAuthCodeButton, "field 'requestAuthCodeButton' and method 'requestAuthCode'");
    target.requestAuthCodeButton = Utils.castView(view, R.id.requestAuthCodeButton, "field 'requestAuthCodeButton'", TextView.class);
    requestAuthCodeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.requestAuthCode();
      }
    });
    // Optional like llphone, so authCodeFrameLayout may be null on layouts without it.
    target.authCodeFrameLayout = Utils.findOptionalViewAsType(source, R.id.authCodeFrameLayout, "field 'authCodeFrameLayout'", FrameLayout.class);
  }

  @Override
  public void unbind() {
    ResetPasswordActivity target = this.activity;
    // A second unbind call finds the reference already cleared and fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The activity reference is cleared before anything else, so a later call hits the check
    // above.
    this.activity = null;

    target.confirmButton = null;
    target.llphone = null;
    target.phonenum = null;
    target.authCodeEditText = null;
    target.newPasswordEditText = null;
    target.confirmPasswordEditText = null;
    target.requestAuthCodeButton = null;
    target.authCodeFrameLayout = null;

    // Listeners are detached so the retained views stop calling back into the activity after
    // teardown.
    confirmButtonView.setOnClickListener(null);
    confirmButtonView = null;
    ((TextView) authCodeView).removeTextChangedListener(authCodeWatcher);
    authCodeWatcher = null;
    authCodeView = null;
    ((TextView) newPasswordView).removeTextChangedListener(newPasswordWatcher);
    newPasswordWatcher = null;
    newPasswordView = null;
    ((TextView) confirmPasswordView).removeTextChangedListener(confirmPasswordWatcher);
    confirmPasswordWatcher = null;
    confirmPasswordView = null;
    requestAuthCodeView.setOnClickListener(null);
    requestAuthCodeView = null;

    // The base class unbinds last, after this class has released its own views and listeners.
    super.unbind();
  }
}
