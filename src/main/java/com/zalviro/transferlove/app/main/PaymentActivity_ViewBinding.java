/*
 * Binds PaymentActivity's ten annotated view fields from its view tree and sets a debounced click
 * listener on the transfer button that calls onClick. Every lookup is required and type-checked,
 * so a missing ID or a view of the wrong class throws while the binding is being constructed.
 * unbind nulls all these fields, detaches the click listener and then hands over to the base
 * binding. A second call to unbind throws.
 */
package com.zalviro.transferlove.app.main;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.brimetec.chat.kit.WfcBaseActivity_ViewBinding;

import com.google.android.material.appbar.AppBarLayout;
import com.zalviro.transferlove.R;

public class PaymentActivity_ViewBinding extends WfcBaseActivity_ViewBinding {
  private PaymentActivity target;

  private View viewZhuanzhang;

  @UiThread
  public PaymentActivity_ViewBinding(PaymentActivity target) {
    // Uses the activity's decor view as the root for every ID lookup.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PaymentActivity_ViewBinding(final PaymentActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    target.fanhui = Utils.findRequiredViewAsType(source, R.id.fanhui, "field 'fanhui'", ImageView.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.textright = Utils.findRequiredViewAsType(source, R.id.textright, "field 'textright'", TextView.class);
    target.rl = Utils.findRequiredViewAsType(source, R.id.rl, "field 'rl'", RelativeLayout.class);
    target.appbar = Utils.findRequiredViewAsType(source, R.id.appbar, "field 'appbar'", AppBarLayout.class);
    target.headimg = Utils.findRequiredViewAsType(source, R.id.headimg, "field 'headimg'", ImageView.class);
    target.names = Utils.findRequiredViewAsType(source, R.id.names, "field 'names'", TextView.class);
    target.money = Utils.findRequiredViewAsType(source, R.id.money, "field 'money'", EditText.class);
    target.remarks = Utils.findRequiredViewAsType(source, R.id.remarks, "field 'remarks'", EditText.class);
    // A single lookup serves both the field and the click handler, so the error message for a
    // missing ID names both.
    view = Utils.findRequiredView(source, R.id.zhuanzhang, "field 'zhuanzhang' and method 'onClick'");
    target.zhuanzhang = Utils.castView(view, R.id.zhuanzhang, "field 'zhuanzhang'", TextView.class);
    // Kept separately so unbind can still clear the listener after target.zhuanzhang has been
    // nulled.
    viewZhuanzhang = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
  }

  @Override
  public void unbind() {
    PaymentActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.fanhui = null;
    target.title = null;
    target.textright = null;
    target.rl = null;
    target.appbar = null;
    target.headimg = null;
    target.names = null;
    target.money = null;
    target.remarks = null;
    target.zhuanzhang = null;

    // The listener is detached before the reference is dropped, so a late tap cannot reach the
    // unbound activity.
    viewZhuanzhang.setOnClickListener(null);
    viewZhuanzhang = null;

    super.unbind();
  }
}
