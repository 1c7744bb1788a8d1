/*
 * Lets the user pick group members and returns their uids as the activity result. It extends
 * PickUserActivity with its own menu, whose confirm item shows a custom action view. That view's
 * text forwards taps to onOptionsItemSelected, because an action view does not fire the menu item
 * by itself. updateConfirmState stores the picked list and enables confirm only while that list is
 * non-empty.
 */
package cn.brimetec.chat.kit.group;

import android.app.Activity;
import android.content.Intent;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;

import cn.brimetec.chat.kit.R;
import cn.brimetec.chat.kit.contact.model.UIUserInfo;

import java.util.ArrayList;
import java.util.List;

public class PickGroupMemberActivity extends PickUserActivity {

    private MenuItem confirmMenuItem;
    private TextView confirmTextView;
    private List<UIUserInfo> pickedMembers;

    /**
     * Result extra key under which the callers read the picked uids.
     */
    public static final String PICKED_MEMBER_IDS = "pickedMemberIds";

    @Override
    protected void setupMenu(Menu menu) {
        confirmMenuItem = menu.findItem(R.id.confirm);
        View actionView = confirmMenuItem.getActionView();
        confirmTextView = actionView.findViewById(R.id.confirm_tv);
        // Both the text and the menu item start disabled, so confirm cannot fire before anything
        // is picked.
        confirmTextView.setEnabled(false);
        confirmTextView.setOnClickListener(v -> onOptionsItemSelected(confirmMenuItem));
        confirmMenuItem.setEnabled(false);
    }

    @Override
    protected int menu() {
        return R.menu.group_member_pick;
    }

    @Override
    protected void updateConfirmState(List<UIUserInfo> pickedContacts) {
        pickedMembers = pickedContacts;
        if (pickedContacts != null && !pickedContacts.isEmpty()) {
            // The count is appended to the label, so three picks show "完成(3)".
            confirmTextView.setText("完成(" + pickedContacts.size() + ")");
            confirmTextView.setEnabled(true);
            confirmMenuItem.setEnabled(true);
        } else {
            confirmTextView.setText("完成");
            confirmTextView.setEnabled(false);
            confirmMenuItem.setEnabled(false);
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.confirm) {
            Intent intent = new Intent();
            ArrayList<String> ids = new ArrayList<>();
            // pickedMembers is set by updateConfirmState, and confirm is enabled only when that
            // list is non-empty. Uids keep the picked order.
            for (UIUserInfo member : pickedMembers) {
                ids.add(member.getUserInfo().uid);
            }
            intent.putStringArrayListExtra(PICKED_MEMBER_IDS, ids);

            // Returns RESULT_OK with the uid list and closes the picker.
            setResult(Activity.RESULT_OK, intent);
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
