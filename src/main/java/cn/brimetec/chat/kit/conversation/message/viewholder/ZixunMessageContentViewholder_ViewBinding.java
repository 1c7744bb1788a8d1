/*
 * Binds ZixunMessageContentViewholder after the parent binding has run, so the inherited views are
 * set before zixunlinear, zixunimg and zixuntitle. unbind() clears these fields and the listener,
 * then hands off to the parent, and may run only once per binding.
 */
package cn.brimetec.chat.kit.conversation.message.viewholder;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.brimetec.chat.kit.R;

/**
 * Wires taps on zixunlinear to onZixunClick() and fills the image and title fields. Binding throws
 * if any of these views is missing.
 */
public class ZixunMessageContentViewholder_ViewBinding extends NormalMessageContentViewHolder_ViewBinding {
  private ZixunMessageContentViewholder target;

  /**
   * The clickable container, kept so unbind() can detach its listener.
   */
  private View clickedView;

  @UiThread
  public ZixunMessageContentViewholder_ViewBinding(final ZixunMessageContentViewholder target,
      View source) {
    super(target, source);

    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.zixunlinear, "field 'zixunlinear' and method 'onZixunClick'");
    target.zixunlinear = Utils.castView(view, R.id.zixunlinear, "field 'zixunlinear'", LinearLayout.class);
    clickedView = view;
    // DebouncingOnClickListener ignores further taps until the current one has been dispatched, so
    // a quick double tap opens one detail screen.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onZixunClick();
      }
    });
    target.zixunimg = Utils.findRequiredViewAsType(source, R.id.zixunimg, "field 'zixunimg'", ImageView.class);
    target.zixuntitle = Utils.findRequiredViewAsType(source, R.id.zixuntitle, "field 'zixuntitle'", TextView.class);
  }

  @Override
  public void unbind() {
    ZixunMessageContentViewholder target = this.target;
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    // Nulling target before the rest means a repeated unbind() fails fast instead of touching
    // views that were already cleared.
    this.target = null;

    target.zixunlinear = null;
    target.zixunimg = null;
    target.zixuntitle = null;

    clickedView.setOnClickListener(null);
    clickedView = null;

    super.unbind();
  }
}
