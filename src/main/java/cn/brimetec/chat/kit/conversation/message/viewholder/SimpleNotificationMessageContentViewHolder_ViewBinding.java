/*
 * Keeps its own reference to the holder so unbind can clear notificationTextView before handing on
 * to the notification binding, which leads to the base message binding.
 */
package cn.brimetec.chat.kit.conversation.message.viewholder;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.internal.Utils;

import cn.brimetec.chat.kit.R;

/**
 * Binds the notification text on top of the base notification holder's bindings. Binding throws
 * if the view is missing.
 */
public class SimpleNotificationMessageContentViewHolder_ViewBinding extends NotificationMessageContentViewHolder_ViewBinding {
  private SimpleNotificationMessageContentViewHolder target;

  @UiThread
  public SimpleNotificationMessageContentViewHolder_ViewBinding(SimpleNotificationMessageContentViewHolder target,
      View source) {
    // super binds the base fields first, so this binding's field is filled last and cleared first.
    super(target, source);

    this.target = target;

    target.notificationTextView = Utils.findRequiredViewAsType(source, R.id.notificationTextView, "field 'notificationTextView'", TextView.class);
  }

  @Override
  public void unbind() {
    SimpleNotificationMessageContentViewHolder target = this.target;
    // A second unbind throws here, before the base unbind runs.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.notificationTextView = null;

    super.unbind();
  }
}
