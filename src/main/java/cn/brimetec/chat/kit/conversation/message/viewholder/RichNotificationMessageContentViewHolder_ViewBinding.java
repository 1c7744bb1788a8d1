/*
 * Binds the rich-notification holder's title, description, data container, portrait and name views
 * from the item layout, and forwards clicks on the content item view to the holder's onClick
 * together with the clicked view. The parent binding runs first. unbind nulls the five view
 * fields, removes the click listener, and then lets the parent clear its own bindings.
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

public class RichNotificationMessageContentViewHolder_ViewBinding extends MessageContentViewHolder_ViewBinding {
  private RichNotificationMessageContentViewHolder target;

  private View richNotificationContentItemView;

  @UiThread
  public RichNotificationMessageContentViewHolder_ViewBinding(
      RichNotificationMessageContentViewHolder target, View source) {
    super(target, source);

    this.target = target;

    View view;
    target.titleTextView = Utils.findRequiredViewAsType(source, R.id.titleTextView, "field 'titleTextView'", TextView.class);
    target.descTextView = Utils.findRequiredViewAsType(source, R.id.descTextView, "field 'descTextView'", TextView.class);
    target.dataContainerLayout = Utils.findRequiredViewAsType(source, R.id.dataContainerLayout, "field 'dataContainerLayout'", LinearLayout.class);
    target.exPortraitImageView = Utils.findRequiredViewAsType(source, R.id.exPortraitImageView, "field 'exPortraitImageView'", ImageView.class);
    target.exNameTextView = Utils.findRequiredViewAsType(source, R.id.exNameTextView, "field 'exNameTextView'", TextView.class);
    // This view is looked up only to attach the click listener; the holder keeps no field for it,
    // so the binding keeps its own reference for unbind.
    view = Utils.findRequiredView(source, R.id.richNotificationContentItemView, "method 'onClick'");
    richNotificationContentItemView = view;
    // Debouncing drops further clicks until the current one has been handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    RichNotificationMessageContentViewHolder target = this.target;
    // Running unbind a second time throws instead of silently clearing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleTextView = null;
    target.descTextView = null;
    target.dataContainerLayout = null;
    target.exPortraitImageView = null;
    target.exNameTextView = null;

    // Detaching the listener releases the captured target, so the view no longer refers to the
    // unbound holder.
    richNotificationContentItemView.setOnClickListener(null);
    richNotificationContentItemView = null;

    super.unbind();
  }
}
