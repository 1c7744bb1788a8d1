package cn.brimetec.chat.kit.contact;

import android.os.Bundle;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.ArrayList;
import java.util.List;

import cn.brimetec.chat.kit.R;
import cn.brimetec.chat.kit.contact.model.UIUserInfo;
import cn.wildfirechat.remote.ChatManager;

/**
 * The contacts (the SDK's friend list) without those in "filterUserList", to tick; the menu's
 * 完成(n) hands the picked uids (ArrayList "pickedUsers") to the host as the fragment result
 * PICKED_USERS. "showChannel": the app has no channel feature, so no channel row is shown.
 */
public class ContactListFragment extends BaseUserListFragment implements UserListAdapter.OnUserClickListener {
    public static final String PICKED_USERS = "pickedUsers";
    private MenuItem confirmMenuItem;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setHasOptionsMenu(true);
        userListAdapter.setOnUserClickListener(this);
        List<String> userIds = ChatManager.Instance().getMyFriendList(false);
        List<String> filterUserList = getArguments().getStringArrayList(ContactListActivity.filterUserListKey);
        if (filterUserList != null) {
            userIds.removeAll(filterUserList);
        }
        userListAdapter.setUsers(ChatManager.Instance().getUserInfos(userIds, null));
    }

    @Override
    public void onCreateOptionsMenu(@NonNull Menu menu, @NonNull MenuInflater inflater) {
        confirmMenuItem = menu.add(Menu.NONE, R.id.confirm, Menu.NONE, "完成");
        confirmMenuItem.setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS);
        onUserClick(null);
    }

    /**
     * Keeps the confirm item's count current.
     */
    @Override
    public void onUserClick(UIUserInfo userInfo) {
        int count = userListAdapter.getCheckedUsers().size();
        confirmMenuItem.setTitle(count == 0 ? "完成" : "完成(" + count + ")");
        confirmMenuItem.setEnabled(count > 0);
    }

    @Override
    public boolean onOptionsItemSelected(@NonNull MenuItem item) {
        if (item.getItemId() == R.id.confirm) {
            ArrayList<String> uids = new ArrayList<>();
            for (UIUserInfo user : userListAdapter.getCheckedUsers()) {
                uids.add(user.getUserInfo().uid);
            }
            Bundle result = new Bundle();
            result.putStringArrayList(PICKED_USERS, uids);
            getParentFragmentManager().setFragmentResult(PICKED_USERS, result);
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
