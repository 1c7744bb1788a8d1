/*
 * Finds WorkspaceFragment's webView under a root view passed in by the caller, as from
 * onCreateView, and clears the field on unbind.
 */
package com.zalviro.transferlove.app.main;

import android.view.View;
import android.webkit.WebView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalviro.transferlove.R;

public class WorkspaceFragment_ViewBinding implements Unbinder {
  private WorkspaceFragment target;

  @UiThread
  public WorkspaceFragment_ViewBinding(WorkspaceFragment target, View source) {
    this.target = target;

    // Throws if the layout has no view with this id or it is not a WebView.
    target.webView = Utils.findRequiredViewAsType(source, R.id.webview, "field 'webView'", WebView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WorkspaceFragment target = this.target;
    if (target == null) {
      // A second unbind throws, because the first one set target to null.
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    target.webView = null;
  }
}
