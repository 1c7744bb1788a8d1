/*
 * Connects RedpackageMessageContentViewHolder's annotated fields to views in the item layout and
 * sends clicks on the red-packet bubble to onredClick, after the parent binding has done its part.
 * unbind clears those references and the listener, then hands off to the parent, and it throws if
 * called a second time.
 */
package cn.brimetec.chat.kit.conversation.message.viewholder;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.brimetec.chat.kit.R;

public class RedpackageMessageContentViewHolder_ViewBinding extends NormalMessageContentViewHolder_ViewBinding {
  private RedpackageMessageContentViewHolder target;

  private View audiohbleftlinearView;

  @UiThread
  public RedpackageMessageContentViewHolder_ViewBinding(RedpackageMessageContentViewHolder target,
      View source) {
    super(target, source);

    this.target = target;

    View view;
    // Throws if the layout lacks this id, and the message names both the field and the click
    // method bound to it.
    view = Utils.findRequiredView(source, R.id.audiohbleftlinear, "field 'audiohbleftlinear' and method 'onredClick'");
    target.audiohbleftlinear = Utils.castView(view, R.id.audiohbleftlinear, "field 'audiohbleftlinear'", LinearLayout.class);
    audiohbleftlinearView = view;
    // ButterKnife's debouncing listener drops further clicks until the current one has been
    // handled, so a quick double tap does not start two info queries.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onredClick();
      }
    });
    target.tvcontent = Utils.findRequiredViewAsType(source, R.id.tvcontent, "field 'tvcontent'", TextView.class);
  }

  @Override
  public void unbind() {
    RedpackageMessageContentViewHolder target = this.target;
    // A null target means unbind already ran.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.audiohbleftlinear = null;
    target.tvcontent = null;

    audiohbleftlinearView.setOnClickListener(null);
    audiohbleftlinearView = null;

    super.unbind();
  }
}
