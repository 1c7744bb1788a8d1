/*
 * Wires AddbankActivity's fields to the layout by id, casting each to its declared type. The llyhk
 * and tijiao views get debounced click listeners that forward the clicked view to the activity's
 * onClick(View). unbind() reverses this by nulling the fields and detaching both listeners, and it
 * works only once per binding.
 */
package com.zalviro.transferlove.app.main;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.brimetec.chat.kit.WfcBaseActivity_ViewBinding;

import com.zalviro.transferlove.R;

public class AddbankActivity_ViewBinding extends WfcBaseActivity_ViewBinding {
  private AddbankActivity target;

  private View llyhkView;

  private View tijiaoView;

  @UiThread
  public AddbankActivity_ViewBinding(AddbankActivity target) {
    // Binds against the window's decor view, so the activity's content layout must already be set
    // when this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AddbankActivity_ViewBinding(final AddbankActivity target, View source) {
    // The base binding wires the parent activity's views before this class binds its own.
    super(target, source);

    this.target = target;

    View view;
    // findRequiredViewAsType throws when the id is absent or the view has a different type, so the
    // layout and these fields must agree.
    target.srname = Utils.findRequiredViewAsType(source, R.id.srname, "field 'srname'", TextView.class);
    target.relname = Utils.findRequiredViewAsType(source, R.id.relname, "field 'relname'", TextView.class);
    target.ivtype = Utils.findRequiredViewAsType(source, R.id.ivtype, "field 'ivtype'", ImageView.class);
    target.names = Utils.findRequiredViewAsType(source, R.id.names, "field 'names'", TextView.class);
    view = Utils.findRequiredView(source, R.id.llyhk, "field 'llyhk' and method 'onClick'");
    target.llyhk = Utils.castView(view, R.id.llyhk, "field 'llyhk'", LinearLayout.class);
    // The clickable views are kept so unbind() can detach their listeners.
    llyhkView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        // The clicked view is passed on, so the activity's onClick can switch on its id.
        target.onClick(clickedView);
      }
    });
    target.etname = Utils.findRequiredViewAsType(source, R.id.etname, "field 'etname'", EditText.class);
    target.cardnum = Utils.findRequiredViewAsType(source, R.id.cardnum, "field 'cardnum'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tijiao, "field 'tijiao' and method 'onClick'");
    target.tijiao = Utils.castView(view, R.id.tijiao, "field 'tijiao'", TextView.class);
    tijiaoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
  }

  @Override
  public void unbind() {
    // target is nulled first, so a second call to unbind() throws instead of clearing twice.
    AddbankActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.srname = null;
    target.relname = null;
    target.ivtype = null;
    target.names = null;
    target.llyhk = null;
    target.etname = null;
    target.cardnum = null;
    target.tijiao = null;

    // Removing the listeners stops these views from calling into the activity after unbinding.
    llyhkView.setOnClickListener(null);
    llyhkView = null;
    tijiaoView.setOnClickListener(null);
    tijiaoView = null;

    // The base bindings are cleared last, after this class's own.
    super.unbind();
  }
}
