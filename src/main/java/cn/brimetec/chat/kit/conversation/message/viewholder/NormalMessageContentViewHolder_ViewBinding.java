/*
 * Connects a NormalMessageContentViewHolder's portrait and name fields to views found under the
 * item view, after the base message binding has bound its own fields. unbind clears these two
 * fields and then hands on to the base unbind, and a second call throws before anything is
 * cleared.
 */
package cn.brimetec.chat.kit.conversation.message.viewholder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.internal.Utils;

import cn.brimetec.chat.kit.R;

public class NormalMessageContentViewHolder_ViewBinding extends MessageContentViewHolder_ViewBinding {
  private NormalMessageContentViewHolder target;

  @UiThread
  public NormalMessageContentViewHolder_ViewBinding(NormalMessageContentViewHolder target, View source) {
    super(target, source);

    this.target = target;

    // findRequiredViewAsType throws when source lacks the id or the view has another type, so the
    // item layout must hold both views.
    target.portraitImageView = Utils.findRequiredViewAsType(source, R.id.portraitImageView, "field 'portraitImageView'", ImageView.class);
    target.nameTextView = Utils.findRequiredViewAsType(source, R.id.nameTextView, "field 'nameTextView'", TextView.class);
  }

  @Override
  public void unbind() {
    NormalMessageContentViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.portraitImageView = null;
    target.nameTextView = null;

    super.unbind();
  }
}
