/*
 * Wires UaddressmanageActivity to its layout: finds the address field, the list and the bindu view
 * under the given root, and routes bindu taps to the activity's onClick. unbind clears those
 * fields and the click listener, then lets the base binding clear its own, in that order.
 */
package com.zalviro.transferlove.app.main;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.brimetec.chat.kit.WfcBaseActivity_ViewBinding;

import com.zalviro.transferlove.R;

public class UaddressmanageActivity_ViewBinding extends WfcBaseActivity_ViewBinding {
  private UaddressmanageActivity target;

  private View binduView;

  @UiThread
  public UaddressmanageActivity_ViewBinding(UaddressmanageActivity target) {
    // The window's decor view is used as the root to search for views.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public UaddressmanageActivity_ViewBinding(final UaddressmanageActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    // Each required lookup throws if the layout lacks the id or the view has another type.
    target.etDizhi = Utils.findRequiredViewAsType(source, R.id.et_dizhi, "field 'etDizhi'", EditText.class);
    target.recycle = Utils.findRequiredViewAsType(source, R.id.recycle, "field 'recycle'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.bindu, "field 'bindu' and method 'onClick'");
    target.bindu = Utils.castView(view, R.id.bindu, "field 'bindu'", TextView.class);
    // Kept so unbind can still remove the listener after the field on the activity is nulled.
    binduView = view;
    // The debouncing listener drops a repeat click that arrives before the previous one has been
    // released, so a quick double tap calls onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick();
      }
    });
  }

  @Override
  public void unbind() {
    UaddressmanageActivity target = this.target;
    // A second unbind throws, because the first one set target to null.
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    target.etDizhi = null;
    target.recycle = null;
    target.bindu = null;

    // Removing the listener stops later taps from reaching the activity once bindings are cleared.
    binduView.setOnClickListener(null);
    binduView = null;

    super.unbind();
  }
}
