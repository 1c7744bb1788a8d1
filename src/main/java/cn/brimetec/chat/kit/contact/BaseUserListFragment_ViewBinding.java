/*
 * Connects three views of a BaseUserListFragment layout to the fragment's fields and later clears
 * them again. The constructor finds the user list, the quick index bar and the index-letter text
 * by id under the given root view and assigns them to the target. Each lookup throws if the view
 * is missing or has another type. unbind sets those fields back to null and may run only once.
 */
package cn.brimetec.chat.kit.contact;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.annotation.CallSuper;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.brimetec.chat.kit.R;
import cn.brimetec.chat.kit.widget.QuickIndexBar;

public class BaseUserListFragment_ViewBinding implements Unbinder {
    private BaseUserListFragment target;

    @UiThread
    public BaseUserListFragment_ViewBinding(BaseUserListFragment target, View source) {
        this.target = target;

        target.usersRecyclerView = Utils.findRequiredViewAsType(source, R.id.usersRecyclerView, "field 'usersRecyclerView'", RecyclerView.class);
        target.quickIndexBar = Utils.findRequiredViewAsType(source, R.id.quickIndexBar, "field 'quickIndexBar'", QuickIndexBar.class);
        target.indexLetterTextView = Utils.findRequiredViewAsType(source, R.id.indexLetterTextView, "field 'indexLetterTextView'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        BaseUserListFragment target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // target is cleared before the fields, so a second unbind call hits the check above and
        // throws.
        this.target = null;

        target.usersRecyclerView = null;
        target.quickIndexBar = null;
        target.indexLetterTextView = null;
    }
}
