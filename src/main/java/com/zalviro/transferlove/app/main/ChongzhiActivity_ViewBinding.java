/*
 * Binds ChongzhiActivity's app bar, labels, amount field, keyboard view and congzhi button by id,
 * and forwards debounced congzhi clicks to the activity's no-argument onClick(). unbind() nulls
 * these fields and removes the listener, and it may run only once per binding.
 */
package com.zalviro.transferlove.app.main;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.brimetec.chat.kit.WfcBaseActivity_ViewBinding;
import cn.brimetec.chat.kit.view.MyKeyBoardView;

import com.google.android.material.appbar.AppBarLayout;
import com.zalviro.transferlove.R;

public class ChongzhiActivity_ViewBinding extends WfcBaseActivity_ViewBinding {
  private ChongzhiActivity target;

  private View congzhiView;

  @UiThread
  public ChongzhiActivity_ViewBinding(ChongzhiActivity target) {
    // Binds from the window's decor view, which needs the content layout to be set first.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ChongzhiActivity_ViewBinding(final ChongzhiActivity target, View source) {
    // The base binding handles the parent activity's views before this class binds its own.
    super(target, source);

    this.target = target;

    View view;
    // A missing id or a view of the wrong type makes these required lookups throw.
    target.appbar = Utils.findRequiredViewAsType(source, R.id.appbar, "field 'appbar'", AppBarLayout.class);
    target.huilv = Utils.findRequiredViewAsType(source, R.id.huilv, "field 'huilv'", TextView.class);
    target.text = Utils.findRequiredViewAsType(source, R.id.text, "field 'text'", TextView.class);
    target.edtext = Utils.findRequiredViewAsType(source, R.id.edtext, "field 'edtext'", EditText.class);
    // The keyboard_view element must be a MyKeyBoardView for this cast to succeed.
    target.keyboardView = Utils.findRequiredViewAsType(source, R.id.keyboard_view, "field 'keyboardView'", MyKeyBoardView.class);
    view = Utils.findRequiredView(source, R.id.congzhi, "field 'congzhi' and method 'onClick'");
    target.congzhi = Utils.castView(view, R.id.congzhi, "field 'congzhi'", TextView.class);
    // Kept so unbind() can detach the listener.
    congzhiView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        // No view is passed, because the activity's onClick takes no arguments and handles only
        // this button.
        target.onClick();
      }
    });
  }

  @Override
  public void unbind() {
    // Nulling target first makes a second unbind() throw IllegalStateException.
    ChongzhiActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.appbar = null;
    target.huilv = null;
    target.text = null;
    target.edtext = null;
    target.keyboardView = null;
    target.congzhi = null;

    // Detaching the listener stops clicks from reaching the activity once the binding is released.
    congzhiView.setOnClickListener(null);
    congzhiView = null;

    // The base class's bindings are cleared after this class's own fields.
    super.unbind();
  }
}
