/*
 * Binds CzjiluActivity's RecyclerView field from its layout after the base class binds its own
 * views, and clears it again on unbind. Unbinding a second time throws, because the target
 * reference is already null.
 */
package com.zalviro.transferlove.app.main;

import android.view.View;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.Utils;

import cn.brimetec.chat.kit.WfcBaseActivity_ViewBinding;

import com.zalviro.transferlove.R;

public class CzjiluActivity_ViewBinding extends WfcBaseActivity_ViewBinding {
  private CzjiluActivity target;

  @UiThread
  public CzjiluActivity_ViewBinding(CzjiluActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CzjiluActivity_ViewBinding(CzjiluActivity target,
      View source) {
    super(target, source);

    this.target = target;

    // Throws if the layout has no view with this id or the view is not a RecyclerView.
    target.recycle = Utils.findRequiredViewAsType(source, R.id.recycle, "field 'recycle'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    CzjiluActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recycle = null;

    super.unbind();
  }
}
