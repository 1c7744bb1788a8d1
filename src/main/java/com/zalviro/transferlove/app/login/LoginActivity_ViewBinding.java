/*
 * Binds LoginActivity's views and callbacks in the Butter Knife style. The constructor looks up
 * each required view by id in source, assigns the typed ones to the activity's fields, and wires
 * debounced click listeners and text watchers that forward to the activity's methods. It keeps its
 * own reference to every view that gets a listener, so unbind can detach those listeners and clear
 * the activity's fields. unbind may be called only once after construction; a second call throws.
 */
package com.zalviro.transferlove.app.login;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalviro.transferlove.R;

/**
* 登录
*/
public class LoginActivity_ViewBinding implements Unbinder {
  /**
   * Set to null in unbind, and unbind uses that null to detect a second call.
   */
  private LoginActivity target;

  /**
   * Kept apart from the activity's fields because the last four views are bound only for their
   * click methods and are never stored on the activity.
   */
  private View leftfanView;
  private View loginButtonView;
  private TextWatcher accountWatcher;
  private View accountInputView;
  private TextWatcher passwordWatcher;
  private View passwordInputView;
  private View checkedView;
  private View authCodeView;
  private View registerView;
  private View agreementView;
  private View privacyView;

  @UiThread
  public LoginActivity_ViewBinding(LoginActivity target) {
    // Uses the window's decor view as the search root, so any view in the activity's layout can be
    // found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LoginActivity_ViewBinding(final LoginActivity target, View source) {
    this.target = target;

    // Throws if the id is missing or the view has the wrong type, and puts the quoted description
    // into the error message.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    View view;
    view = Utils.findRequiredView(source, R.id.leftfan, "field 'leftfan' and method 'fanhui'");
    target.leftfan = Utils.castView(view, R.id.leftfan, "field 'leftfan'", ImageView.class);
    leftfanView = view;
    // The debouncing listener drops rapid repeat taps, so fanhui is not run twice by one double
    // tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.fanhui();
      }
    });
    view = Utils.findRequiredView(source, R.id.loginButton, "field 'loginButton' and method 'login'");
    target.loginButton = Utils.castView(view, R.id.loginButton, "field 'loginButton'", TextView.class);
    loginButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.login();
      }
    });
    // The layout id is phoneNumberEditText but the field it fills is accountEditText.
    view = Utils.findRequiredView(source, R.id.phoneNumberEditText, "field 'accountEditText' and method 'inputAccount'");
    target.accountEditText = Utils.castView(view, R.id.phoneNumberEditText, "field 'accountEditText'", EditText.class);
    accountInputView = view;
    // Only afterTextChanged forwards to the activity, passing the Editable after each change.
    accountWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence p0, int p1, int p2, int p3) {
      }

      @Override
      public void beforeTextChanged(CharSequence p0, int p1, int p2, int p3) {
      }

      @Override
      public void afterTextChanged(Editable p0) {
        target.inputAccount(p0);
      }
    };
    ((TextView) view).addTextChangedListener(accountWatcher);
    view = Utils.findRequiredView(source, R.id.passwordEditText, "field 'passwordEditText' and method 'inputPassword'");
    target.passwordEditText = Utils.castView(view, R.id.passwordEditText, "field 'passwordEditText'", EditText.class);
    passwordInputView = view;
    passwordWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence p0, int p1, int p2, int p3) {
      }

      @Override
      public void beforeTextChanged(CharSequence p0, int p1, int p2, int p3) {
      }

      @Override
      public void afterTextChanged(Editable p0) {
        target.inputPassword(p0);
      }
    };
    ((TextView) view).addTextChangedListener(passwordWatcher);
    view = Utils.findRequiredView(source, R.id.checked, "field 'checked' and method 'checked'");
    target.checked = Utils.castView(view, R.id.checked, "field 'checked'", ImageView.class);
    checkedView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.checked();
      }
    });
    // The four views from here down are bound only to click methods; the activity gets no field
    // for them.
    view = Utils.findRequiredView(source, R.id.authCodeLoginTextView, "method 'authCodeLogin'");
    authCodeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.authCodeLogin();
      }
    });
    view = Utils.findRequiredView(source, R.id.registerTextView, "method 'register'");
    registerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.register();
      }
    });
    view = Utils.findRequiredView(source, R.id.xy, "method 'agreement'");
    agreementView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.agreement();
      }
    });
    view = Utils.findRequiredView(source, R.id.ys, "method 'privacy'");
    privacyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.privacy();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    LoginActivity target = this.target;
    // Guards against clearing twice, because all the view references below would already be null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls the activity's view fields so it stops holding views after unbinding.
    target.toolbar = null;
    target.leftfan = null;
    target.loginButton = null;
    target.accountEditText = null;
    target.passwordEditText = null;
    target.checked = null;

    // The listeners capture target, so removing them drops the views' references back to the
    // activity.
    leftfanView.setOnClickListener(null);
    leftfanView = null;
    loginButtonView.setOnClickListener(null);
    loginButtonView = null;
    ((TextView) accountInputView).removeTextChangedListener(accountWatcher);
    // removeTextChangedListener needs the same watcher instance that was added, so the field is
    // cleared only after removal.
    accountWatcher = null;
    accountInputView = null;
    ((TextView) passwordInputView).removeTextChangedListener(passwordWatcher);
    passwordWatcher = null;
    passwordInputView = null;
    checkedView.setOnClickListener(null);
    checkedView = null;
    authCodeView.setOnClickListener(null);
    authCodeView = null;
    registerView.setOnClickListener(null);
    registerView = null;
    agreementView.setOnClickListener(null);
    agreementView = null;
    privacyView.setOnClickListener(null);
    privacyView = null;
  }
}
