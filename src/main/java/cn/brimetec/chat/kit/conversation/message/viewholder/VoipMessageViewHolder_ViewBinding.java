/*
 * Connects a VoipMessageViewHolder to its layout. The superclass binding runs first, then the
 * content text view is found and cast, and its debounced taps are forwarded to call(v); the
 * call-type icon is found last. unbind() reverses this once and then defers to the superclass.
 */
package cn.brimetec.chat.kit.conversation.message.viewholder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.brimetec.chat.kit.R;

public class VoipMessageViewHolder_ViewBinding extends NormalMessageContentViewHolder_ViewBinding {
  private VoipMessageViewHolder target;

  private View clickedView;

  @UiThread
  public VoipMessageViewHolder_ViewBinding(final VoipMessageViewHolder target, View source) {
    super(target, source);

    this.target = target;

    View view;
    // findRequiredView throws if the id is absent from the layout; the description string only
    // appears in that error message.
    view = Utils.findRequiredView(source, R.id.contentTextView, "field 'textView' and method 'call'");
    target.textView = Utils.castView(view, R.id.contentTextView, "field 'textView'", TextView.class);
    // Kept so that unbind() can remove the click listener from the same view.
    clickedView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.call(v);
      }
    });
    target.callTypeImageView = Utils.findRequiredViewAsType(source, R.id.callTypeImageView, "field 'callTypeImageView'", ImageView.class);
  }

  @Override
  public void unbind() {
    VoipMessageViewHolder target = this.target;
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    // Clearing target first makes a second unbind() hit the exception above.
    this.target = null;

    target.textView = null;
    target.callTypeImageView = null;

    clickedView.setOnClickListener(null);
    clickedView = null;

    super.unbind();
  }
}
