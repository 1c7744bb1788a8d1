/*
 * Binds WebviewActivity's back icon, title and WebView under the given root and sends back-icon
 * taps to the activity's onClick. This binding has no base class, so unbind clears only these
 * three fields and the listener.
 */
package com.zalviro.transferlove.app.main;

import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalviro.transferlove.R;

public class WebviewActivity_ViewBinding implements Unbinder {
  private WebviewActivity target;

  private View leftbackView;

  @UiThread
  public WebviewActivity_ViewBinding(WebviewActivity target) {
    // The window's decor view is used as the root to search for views.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WebviewActivity_ViewBinding(final WebviewActivity target, View source) {
    this.target = target;

    View view;
    // Throws if the layout has no view with this id.
    view = Utils.findRequiredView(source, R.id.leftback, "field 'leftback' and method 'onClick'");
    target.leftback = Utils.castView(view, R.id.leftback, "field 'leftback'", ImageView.class);
    // Kept so unbind can still remove the listener after the field on the activity is nulled.
    leftbackView = view;
    // The debouncing listener drops a repeat tap that arrives before the previous one has been
    // released, so finish is requested once per quick double tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick();
      }
    });
    target.titles = Utils.findRequiredViewAsType(source, R.id.titles, "field 'titles'", TextView.class);
    target.webview = Utils.findRequiredViewAsType(source, R.id.webview2, "field 'webview'", WebView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WebviewActivity target = this.target;
    if (target == null) {
      // A second unbind throws, because the first one set target to null.
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    target.leftback = null;
    target.titles = null;
    target.webview = null;

    // Removing the listener stops later taps from reaching the activity once bindings are cleared.
    leftbackView.setOnClickListener(null);
    leftbackView = null;
  }
}
