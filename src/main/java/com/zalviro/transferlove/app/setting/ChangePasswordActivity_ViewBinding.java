/*
 * Binds ChangePasswordActivity's confirm button, three password EditTexts and a FrameLayout into
 * the activity's fields. The confirm button also calls changePassword on click. Each EditText gets
 * a TextWatcher that forwards the edited text to oldPassword, newPassword or confirmPassword after
 * every change. The watcher instances are kept in fields because unbind must remove the very same
 * objects, and unbind clears the injected fields before detaching listeners and calling the
 * superclass.
 */
package com.zalviro.transferlove.app.setting;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.brimetec.chat.kit.WfcBaseActivity_ViewBinding;

import com.zalviro.transferlove.R;

public class ChangePasswordActivity_ViewBinding extends WfcBaseActivity_ViewBinding {
  private ChangePasswordActivity target;

  private View confirmButtonView;

  private View oldPasswordView;

  private TextWatcher oldPasswordTextWatcher;

  private View newPasswordView;

  private TextWatcher newPasswordTextWatcher;

  private View confirmPasswordView;

  private TextWatcher confirmPasswordTextWatcher;

  @UiThread
  public ChangePasswordActivity_ViewBinding(ChangePasswordActivity target) {
    // The decor view serves as root so every id below is searched across the whole window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ChangePasswordActivity_ViewBinding(final ChangePasswordActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    // One view serves both as the confirmButton field and as the click source for changePassword.
    // castView checks that it is a Button.
    view = Utils.findRequiredView(source, R.id.confirmButton, "field 'confirmButton' and method 'changePassword'");
    target.confirmButton = Utils.castView(view, R.id.confirmButton, "field 'confirmButton'", Button.class);
    confirmButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.changePassword();
      }
    });
    // The same view is both injected into oldPasswordEditText and watched for text changes;
    // castView throws if it is not an EditText.
    view = Utils.findRequiredView(source, R.id.oldPasswordEditText, "field 'oldPasswordEditText' and method 'oldPassword'");
    target.oldPasswordEditText = Utils.castView(view, R.id.oldPasswordEditText, "field 'oldPasswordEditText'", EditText.class);
    oldPasswordView = view;
    // Only afterTextChanged forwards anything, so the activity sees the full edited text once per
    // change, including text set from code.
    oldPasswordTextWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence sequence, int start, int before, int count) {
        // no-op
      }

      @Override
      public void beforeTextChanged(CharSequence sequence, int start, int count, int after) {
        // no-op
      }

      @Override
      public void afterTextChanged(Editable editable) {
        target.oldPassword(editable);
      }
    };
    ((TextView) view).addTextChangedListener(oldPasswordTextWatcher);
    view = Utils.findRequiredView(source, R.id.newPasswordEditText, "field 'newPasswordEditText' and method 'newPassword'");
    target.newPasswordEditText = Utils.castView(view, R.id.newPasswordEditText, "field 'newPasswordEditText'", EditText.class);
    newPasswordView = view;
    newPasswordTextWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence sequence, int start, int before, int count) {
        // no-op
      }

      @Override
      public void beforeTextChanged(CharSequence sequence, int start, int count, int after) {
        // no-op
      }

      @Override
      public void afterTextChanged(Editable editable) {
        target.newPassword(editable);
      }
    };
    ((TextView) view).addTextChangedListener(newPasswordTextWatcher);
    // Confirm field follows the same pattern as the two above, forwarding its text to
    // confirmPassword.
    view = Utils.findRequiredView(source, R.id.confirmPasswordEditText, "field 'confirmPasswordEditText' and method 'confirmPassword'");
    target.confirmPasswordEditText = Utils.castView(view, R.id.confirmPasswordEditText, "field 'confirmPasswordEditText'", EditText.class);
    confirmPasswordView = view;
    confirmPasswordTextWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence sequence, int start, int before, int count) {
        // no-op
      }

      @Override
      public void beforeTextChanged(CharSequence sequence, int start, int count, int after) {
        // no-op
      }

      @Override
      public void afterTextChanged(Editable editable) {
        target.confirmPassword(editable);
      }
    };
    ((TextView) view).addTextChangedListener(confirmPasswordTextWatcher);
    // The FrameLayout is bound as a field only, with no listener, so unbind just nulls it.
    target.flayout = Utils.findRequiredViewAsType(source, R.id.flayout, "field 'flayout'", FrameLayout.class);
  }

  @Override
  public void unbind() {
    ChangePasswordActivity target = this.target;
    // Reading target into a local before nulling the field lets the activity fields still be
    // cleared below while a repeat call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the injected fields stops the activity from holding views after unbind; any activity
    // code that still reads them then gets null.
    target.confirmButton = null;
    target.oldPasswordEditText = null;
    target.newPasswordEditText = null;
    target.confirmPasswordEditText = null;
    target.flayout = null;

    // Listeners are removed before the views are dropped, using the stored watcher objects, since
    // removeTextChangedListener only removes the exact instance that was added.
    confirmButtonView.setOnClickListener(null);
    confirmButtonView = null;
    ((TextView) oldPasswordView).removeTextChangedListener(oldPasswordTextWatcher);
    oldPasswordTextWatcher = null;
    oldPasswordView = null;
    ((TextView) newPasswordView).removeTextChangedListener(newPasswordTextWatcher);
    newPasswordTextWatcher = null;
    newPasswordView = null;
    ((TextView) confirmPasswordView).removeTextChangedListener(confirmPasswordTextWatcher);
    confirmPasswordTextWatcher = null;
    confirmPasswordView = null;

    // The superclass binding is released last, after this class has cleared everything it
    // attached.
    super.unbind();
  }
}
