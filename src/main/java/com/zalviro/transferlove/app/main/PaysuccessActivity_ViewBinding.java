/*
 * Binds the seven view fields of PaysuccessActivity from its view tree and sets no click handlers.
 * Each lookup is required and type-checked, so a missing ID or a mismatched view class throws
 * during construction. unbind clears the same seven fields before handing over to the base
 * binding.
 */
package com.zalviro.transferlove.app.main;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.internal.Utils;

import cn.brimetec.chat.kit.WfcBaseActivity_ViewBinding;

import com.zalviro.transferlove.R;

public class PaysuccessActivity_ViewBinding extends WfcBaseActivity_ViewBinding {
  private PaysuccessActivity target;

  @UiThread
  public PaysuccessActivity_ViewBinding(PaysuccessActivity target) {
    // Falls back to the activity's decor view as the lookup root.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PaysuccessActivity_ViewBinding(PaysuccessActivity target, View source) {
    super(target, source);

    this.target = target;

    target.names = Utils.findRequiredViewAsType(source, R.id.names, "field 'names'", TextView.class);
    target.address = Utils.findRequiredViewAsType(source, R.id.address, "field 'address'", TextView.class);
    target.addressfz = Utils.findRequiredViewAsType(source, R.id.addressfz, "field 'addressfz'", ImageView.class);
    target.nums = Utils.findRequiredViewAsType(source, R.id.nums, "field 'nums'", TextView.class);
    target.uimgs = Utils.findRequiredViewAsType(source, R.id.uimgs, "field 'uimgs'", ImageView.class);
    target.ucz = Utils.findRequiredViewAsType(source, R.id.ucz, "field 'ucz'", LinearLayout.class);
    target.tijiao = Utils.findRequiredViewAsType(source, R.id.tijiao, "field 'tijiao'", TextView.class);
  }

  @Override
  public void unbind() {
    PaysuccessActivity target = this.target;
    // A second unbind finds target null and throws, so each binding can be cleared only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.names = null;
    target.address = null;
    target.addressfz = null;
    target.nums = null;
    target.uimgs = null;
    target.ucz = null;
    target.tijiao = null;

    super.unbind();
  }
}
