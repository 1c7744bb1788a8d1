/*
 * Binds a member cell's views for the ButterKnife library. The constructor finds the required
 * portrait and name views in the cell's root view and stores them in the holder's fields. It also
 * routes portrait taps through a debouncing listener to the holder's onClick. unbind reverses this
 * once, clearing the fields and the listener, and throws if called a second time.
 */
package cn.brimetec.chat.kit.group;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.brimetec.chat.kit.R;

public class GroupMemberListAdapter$MemberViewHolder_ViewBinding implements Unbinder {
    private GroupMemberListAdapter.MemberViewHolder target;

    private View portraitClickView;

    @UiThread
    public GroupMemberListAdapter$MemberViewHolder_ViewBinding(GroupMemberListAdapter.MemberViewHolder target, View source) {
        this.target = target;

        View view;
        view = Utils.findRequiredView(source, R.id.portraitImageView, "field 'portraitImageView' and method 'onClick'");
        target.portraitImageView = Utils.castView(view, R.id.portraitImageView, "field 'portraitImageView'", ImageView.class);
        // Kept here so unbind can still detach the click listener after the holder's own field has
        // been nulled.
        portraitClickView = view;
        // ButterKnife's debouncing wrapper drops repeat taps that arrive in quick succession, so a
        // fast double tap reaches onClick once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClick();
            }
        });
        target.nameTextView = Utils.findRequiredViewAsType(source, R.id.nameTextView, "field 'nameTextView'", TextView.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        GroupMemberListAdapter.MemberViewHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared first, so a repeated unbind fails at the check above instead of touching views
        // that were already released.
        this.target = null;

        target.portraitImageView = null;
        target.nameTextView = null;

        portraitClickView.setOnClickListener(null);
        portraitClickView = null;
    }
}
