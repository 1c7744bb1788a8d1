/*
 * Binds no views of its own: it passes target and source to the base message binding, and unbind
 * is the inherited one.
 */
package cn.brimetec.chat.kit.conversation.message.viewholder;

import android.view.View;

import androidx.annotation.UiThread;

public class NotificationMessageContentViewHolder_ViewBinding extends MessageContentViewHolder_ViewBinding {

  @UiThread
  public NotificationMessageContentViewHolder_ViewBinding(NotificationMessageContentViewHolder target, View source) {
    super(target, source);
  }
}
