package cn.brimetec.chat.kit.conversation.message.viewholder;

import android.view.View;

import androidx.annotation.UiThread;

import butterknife.Unbinder;

/**
 * The base holder binds no views of its own; subclasses' bindings extend this one.
 */
public class MessageContentViewHolder_ViewBinding implements Unbinder {
  private MessageContentViewHolder target;

  @UiThread
  public MessageContentViewHolder_ViewBinding(MessageContentViewHolder target, View source) {
    this.target = target;
  }

  @Override
  public void unbind() {
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;
  }
}
