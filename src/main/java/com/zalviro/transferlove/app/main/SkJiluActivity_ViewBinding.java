/*
 * Binds the seven view fields of SkJiluActivity, including the list and its refresh layout, from
 * the activity's view tree, and sets no click handlers. Required lookups throw if an ID is missing
 * or belongs to another view type, so the layout must contain all seven. unbind nulls them and
 * then lets the base binding release its own state.
 */
package com.zalviro.transferlove.app.main;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.Utils;

import cn.brimetec.chat.kit.WfcBaseActivity_ViewBinding;

import com.google.android.material.appbar.AppBarLayout;
import com.zalviro.transferlove.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class SkJiluActivity_ViewBinding extends WfcBaseActivity_ViewBinding {
  private SkJiluActivity target;

  @UiThread
  public SkJiluActivity_ViewBinding(SkJiluActivity target) {
    // The activity's decor view serves as the root for every ID lookup.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SkJiluActivity_ViewBinding(SkJiluActivity target, View source) {
    super(target, source);

    this.target = target;

    target.fanhui = Utils.findRequiredViewAsType(source, R.id.fanhui, "field 'fanhui'", ImageView.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.textright = Utils.findRequiredViewAsType(source, R.id.textright, "field 'textright'", TextView.class);
    target.rl = Utils.findRequiredViewAsType(source, R.id.rl, "field 'rl'", RelativeLayout.class);
    target.appbar = Utils.findRequiredViewAsType(source, R.id.appbar, "field 'appbar'", AppBarLayout.class);
    target.recycle = Utils.findRequiredViewAsType(source, R.id.recycle, "field 'recycle'", RecyclerView.class);
    target.refresh = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'refresh'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    SkJiluActivity target = this.target;
    // Guards against a second unbind: the first pass nulls target, so any repeat throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.fanhui = null;
    target.title = null;
    target.textright = null;
    target.rl = null;
    target.appbar = null;
    target.recycle = null;
    target.refresh = null;

    super.unbind();
  }
}
