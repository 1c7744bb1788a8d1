/*
 * Binds AddzfbActivity's name, label, input and submit views by id, and forwards debounced clicks
 * on tijiao to onClick(View). unbind() nulls those fields and removes the listener, and it may run
 * only once.
 */
package com.zalviro.transferlove.app.main;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.brimetec.chat.kit.WfcBaseActivity_ViewBinding;

import com.zalviro.transferlove.R;

public class AddzfbActivity_ViewBinding extends WfcBaseActivity_ViewBinding {
  private AddzfbActivity target;

  private View tijiaoView;

  @UiThread
  public AddzfbActivity_ViewBinding(AddzfbActivity target) {
    // Uses the window's decor view as the root, so the content layout must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AddzfbActivity_ViewBinding(final AddzfbActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    // Each required lookup throws if the id is missing or the view is not of the stated type.
    target.srname = Utils.findRequiredViewAsType(source, R.id.srname, "field 'srname'", TextView.class);
    target.relname = Utils.findRequiredViewAsType(source, R.id.relname, "field 'relname'", TextView.class);
    target.etname = Utils.findRequiredViewAsType(source, R.id.etname, "field 'etname'", EditText.class);
    target.cardnum = Utils.findRequiredViewAsType(source, R.id.cardnum, "field 'cardnum'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tijiao, "field 'tijiao' and method 'onClick'");
    target.tijiao = Utils.castView(view, R.id.tijiao, "field 'tijiao'", TextView.class);
    // Kept so unbind() can remove the click listener.
    tijiaoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        // The clicked view is passed on so the activity's switch can match its id.
        target.onClick(clickedView);
      }
    });
  }

  @Override
  public void unbind() {
    // Nulling target first makes a repeated unbind() throw IllegalStateException.
    AddzfbActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.srname = null;
    target.relname = null;
    target.etname = null;
    target.cardnum = null;
    target.tijiao = null;

    // Detaching the listener stops later clicks from reaching the unbound activity.
    tijiaoView.setOnClickListener(null);
    tijiaoView = null;

    // The base class clears its own bindings after this class's fields.
    super.unbind();
  }
}
