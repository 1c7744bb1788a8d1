/*
 * Connects the views of an SMSLoginActivity layout to that activity's fields, and sends their
 * clicks and text edits to its methods, under ButterKnife's Unbinder contract. The constructor
 * finds each view under a source view and assigns it to the activity's field where one exists. It
 * also keeps its own reference to each view and to each text watcher so that unbind can detach
 * them later. Build it once on the UI thread after the layout is in place, then call unbind once;
 * a second call throws.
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

public class SMSLoginActivity_ViewBinding implements Unbinder {
  /**
   * Holds the activity until unbind; null means the bindings are already cleared.
   */
  private SMSLoginActivity target;

  private View leftfanView;

  private View loginButtonView;

  private View phoneNumberView;

  /**
   * Kept so unbind can remove this exact watcher instance; removeTextChangedListener matches by
   * object, so a new watcher would leave this one attached.
   */
  private TextWatcher phoneNumberTextWatcher;

  private View authCodeView;

  private TextWatcher authCodeTextWatcher;

  private View requestAuthCodeView;

  private View checkedView;

  private View passwordLoginView;

  private View agreementView;

  private View privacyView;

  @UiThread
  public SMSLoginActivity_ViewBinding(SMSLoginActivity target) {
    // Searches from the window's decor view, so views anywhere in the activity's content are
    // found; the content must already be set, or the required lookups below fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SMSLoginActivity_ViewBinding(final SMSLoginActivity target, View source) {
    this.target = target;

    View view;
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    // One lookup serves both the field and the click handler, and the description string names
    // both so that an error for a missing id reports what needed it.
    view = Utils.findRequiredView(source, R.id.leftfan, "field 'leftfan' and method 'fanhui'");
    target.leftfan = Utils.castView(view, R.id.leftfan, "field 'leftfan'", ImageView.class);
    leftfanView = view;
    // Debouncing drops repeat clicks that arrive before the listener re-enables, so a fast double
    // tap triggers fanhui once rather than twice.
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
    view = Utils.findRequiredView(source, R.id.phoneNumberEditText, "field 'phoneNumberEditText' and method 'inputPhoneNumber'");
    target.phoneNumberEditText = Utils.castView(view, R.id.phoneNumberEditText, "field 'phoneNumberEditText'", EditText.class);
    phoneNumberView = view;
    // Only afterTextChanged forwards; it passes the whole Editable after each edit, so
    // inputPhoneNumber always sees the full current text rather than the changed range.
    phoneNumberTextWatcher = new TextWatcher() {
      @Override
      public void afterTextChanged(Editable p0) {
        target.inputPhoneNumber(p0);
      }

      @Override
      public void beforeTextChanged(CharSequence p0, int p1, int p2, int p3) {
      }

      @Override
      public void onTextChanged(CharSequence p0, int p1, int p2, int p3) {
      }
    };
    ((TextView) view).addTextChangedListener(phoneNumberTextWatcher);
    view = Utils.findRequiredView(source, R.id.authCodeEditText, "field 'authCodeEditText' and method 'inputAuthCode'");
    target.authCodeEditText = Utils.castView(view, R.id.authCodeEditText, "field 'authCodeEditText'", EditText.class);
    authCodeView = view;
    // Same pattern as the phone watcher: each edit passes the complete current auth code to
    // inputAuthCode, and the instance is kept for removal.
    authCodeTextWatcher = new TextWatcher() {
      @Override
      public void afterTextChanged(Editable p0) {
        target.inputAuthCode(p0);
      }

      @Override
      public void beforeTextChanged(CharSequence p0, int p1, int p2, int p3) {
      }

      @Override
      public void onTextChanged(CharSequence p0, int p1, int p2, int p3) {
      }
    };
    ((TextView) view).addTextChangedListener(authCodeTextWatcher);
    view = Utils.findRequiredView(source, R.id.requestAuthCodeButton, "field 'requestAuthCodeButton' and method 'requestAuthCode'");
    target.requestAuthCodeButton = Utils.castView(view, R.id.requestAuthCodeButton, "field 'requestAuthCodeButton'", TextView.class);
    requestAuthCodeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.requestAuthCode();
      }
    });
    view = Utils.findRequiredView(source, R.id.checked, "field 'checked' and method 'checked'");
    target.checked = Utils.castView(view, R.id.checked, "field 'checked'", ImageView.class);
    checkedView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.checked();
      }
    });
    // This view has no activity field; only its click is bound, so the reference is kept here
    // alone for unbind.
    view = Utils.findRequiredView(source, R.id.passwordLoginTextView, "method 'passwordLogin'");
    passwordLoginView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.passwordLogin();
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
    SMSLoginActivity target = this.target;
    // Reads and checks target before clearing it, so a second unbind fails fast instead of acting
    // on null fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls the activity's view fields so that it holds no views after unbinding.
    target.toolbar = null;
    target.leftfan = null;
    target.loginButton = null;
    target.phoneNumberEditText = null;
    target.authCodeEditText = null;
    target.requestAuthCodeButton = null;
    target.checked = null;

    // Each listener is removed because the anonymous listeners capture target, so left attached
    // they would keep calling into the activity.
    leftfanView.setOnClickListener(null);
    leftfanView = null;
    loginButtonView.setOnClickListener(null);
    loginButtonView = null;
    ((TextView) phoneNumberView).removeTextChangedListener(phoneNumberTextWatcher);
    phoneNumberTextWatcher = null;
    phoneNumberView = null;
    ((TextView) authCodeView).removeTextChangedListener(authCodeTextWatcher);
    authCodeTextWatcher = null;
    authCodeView = null;
    requestAuthCodeView.setOnClickListener(null);
    requestAuthCodeView = null;
    checkedView.setOnClickListener(null);
    checkedView = null;
    passwordLoginView.setOnClickListener(null);
    passwordLoginView = null;
    agreementView.setOnClickListener(null);
    agreementView = null;
    privacyView.setOnClickListener(null);
    privacyView = null;
  }
}
