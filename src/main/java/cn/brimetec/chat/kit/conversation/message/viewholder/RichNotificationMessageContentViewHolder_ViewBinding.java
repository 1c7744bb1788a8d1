package cn.brimetec.chat.kit.conversation.message.viewholder;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.a1;

import butterknife.c.c_2;
import butterknife.c.g_2;

import cn.brimetec.chat.kit.KitIds;

public class RichNotificationMessageContentViewHolder_ViewBinding extends MessageContentViewHolder_ViewBinding {
  private RichNotificationMessageContentViewHolder target;

  private View richNotificationContentItemView;

  @a1
  public RichNotificationMessageContentViewHolder_ViewBinding(
      RichNotificationMessageContentViewHolder target, View source) {
    // The parent bindings are set up first, before this class binds its own fields.
    super(target, source);

    this.target = target;

    View view;
    target.titleTextView = g_2.f(source, KitIds.id.titleTextView, "field 'titleTextView'", TextView.class);
    target.descTextView = g_2.f(source, KitIds.id.descTextView, "field 'descTextView'", TextView.class);
    target.dataContainerLayout = g_2.f(source, KitIds.id.dataContainerLayout, "field 'dataContainerLayout'", LinearLayout.class);
    target.exPortraitImageView = g_2.f(source, KitIds.id.exPortraitImageView, "field 'exPortraitImageView'", ImageView.class);
    target.exNameTextView = g_2.f(source, KitIds.id.exNameTextView, "field 'exNameTextView'", TextView.class);
    // This view is bound only for its click, not as a field, and is kept so unbind can detach the
    // listener.
    view = g_2.e(source, KitIds.id.richNotificationContentItemView, "method 'onClick'");
    richNotificationContentItemView = view;
    view.setOnClickListener(new c_2() {
      @Override
      public void a(View v) {
        target.onClick(v);
      }
    });
  }

  /**
   * A second call throws. The holder's fields are nulled, and the stored view's listener is
   * removed before the parent unbinds.
   */
  @Override
  public void unbind() {
    RichNotificationMessageContentViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleTextView = null;
    target.descTextView = null;
    target.dataContainerLayout = null;
    target.exPortraitImageView = null;
    target.exNameTextView = null;

    richNotificationContentItemView.setOnClickListener(null);
    richNotificationContentItemView = null;

    super.unbind();
  }
}
