/*
 * Binds TxjiluActivity's recycle field to the R.id.recycle view under the given root, on top of
 * the base activity's bindings, and clears it again on unbind.
 */
package com.zalviro.transferlove.app.main;

import android.view.View;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.Utils;

import cn.brimetec.chat.kit.WfcBaseActivity_ViewBinding;

import com.zalviro.transferlove.R;

public class TxjiluActivity_ViewBinding extends WfcBaseActivity_ViewBinding {
  private TxjiluActivity target;

  @UiThread
  public TxjiluActivity_ViewBinding(TxjiluActivity target) {
    // The window's decor view is used as the root to search for views.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TxjiluActivity_ViewBinding(TxjiluActivity target, View source) {
    super(target, source);

    this.target = target;

    // Throws if the layout has no view with this id or it is not a RecyclerView.
    target.recycle = Utils.findRequiredViewAsType(source, R.id.recycle, "field 'recycle'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    TxjiluActivity target = this.target;
    // A second unbind throws, because the first one set target to null.
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    target.recycle = null;

    // The base class's bindings are cleared last, after this class's own field.
    super.unbind();
  }
}
