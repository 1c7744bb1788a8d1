/*
 * Binds the member list screen's views for ButterKnife. The constructor finds the grid, the search
 * box and the search result list in the root view and assigns them to the fragment's fields. It
 * fails if any view is missing or has another type. unbind nulls the same fields once and throws
 * if called again.
 */
package cn.brimetec.chat.kit.group;

import android.view.View;
import android.widget.EditText;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.brimetec.chat.kit.R;

public class GroupMemberListFragment_ViewBinding implements Unbinder {
    private GroupMemberListFragment target;

    @UiThread
    public GroupMemberListFragment_ViewBinding(GroupMemberListFragment target, View source) {
        this.target = target;

        target.memberRecyclerView = Utils.findRequiredViewAsType(source, R.id.memberRecyclerView, "field 'memberRecyclerView'", RecyclerView.class);
        target.editTexts = Utils.findRequiredViewAsType(source, R.id.editTexts, "field 'editTexts'", EditText.class);
        target.searchpeoplerecycle = Utils.findRequiredViewAsType(source, R.id.searchpeoplerecycle, "field 'searchpeoplerecycle'", RecyclerView.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        GroupMemberListFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared before the fields, so a second unbind fails at the check above.
        this.target = null;

        target.memberRecyclerView = null;
        target.editTexts = null;
        target.searchpeoplerecycle = null;
    }
}
