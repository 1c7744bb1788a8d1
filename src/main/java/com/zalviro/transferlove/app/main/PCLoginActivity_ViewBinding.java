/*
 * Binds a PCLoginActivity's views once it is constructed. It looks up the confirm button and the
 * description text, stores them in the activity's fields, and sets debounced click listeners so
 * the confirm and cancel buttons call confirmPCLogin and cancelPCLogin. unbind undoes all of this
 * and may run only once per binding, since a second call finds target already null and throws.
 */
package com.zalviro.transferlove.app.main;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.brimetec.chat.kit.WfcBaseActivity_ViewBinding;

import com.zalviro.transferlove.R;

public class PCLoginActivity_ViewBinding extends WfcBaseActivity_ViewBinding {
  private PCLoginActivity target;

  private View viewConfirmButton;

  private View viewCancelButton;

  @UiThread
  public PCLoginActivity_ViewBinding(PCLoginActivity target) {
    // Uses the window's decor view as the lookup root, so every ID is searched for in the
    // activity's whole view tree.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PCLoginActivity_ViewBinding(final PCLoginActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.confirmButton, "field 'confirmButton' and method 'confirmPCLogin'");
    target.confirmButton = Utils.castView(view, R.id.confirmButton, "field 'confirmButton'", Button.class);
    // The raw view is kept so unbind can still detach its listener after the activity's
    // confirmButton field has been cleared.
    viewConfirmButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.confirmPCLogin();
      }
    });
    target.descTextView = Utils.findRequiredViewAsType(source, R.id.descTextView, "field 'descTextView'", TextView.class);
    // The cancel button has no field in the activity and only its listener is bound, so this
    // stored view is the only reference unbind has for clearing it.
    view = Utils.findRequiredView(source, R.id.cancelButton, "method 'cancelPCLogin'");
    viewCancelButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.cancelPCLogin();
      }
    });
  }

  @Override
  public void unbind() {
    PCLoginActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.confirmButton = null;
    target.descTextView = null;

    viewConfirmButton.setOnClickListener(null);
    viewConfirmButton = null;
    viewCancelButton.setOnClickListener(null);
    viewCancelButton = null;

    super.unbind();
  }
}
