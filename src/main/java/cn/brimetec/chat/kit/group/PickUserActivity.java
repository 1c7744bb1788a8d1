/*
 * Wires up the member list for picking. initViews attaches the adapter to the recycler view,
 * registers this activity as its click listener, and feeds it the group's members from
 * GroupViewModel. The menu resource and its setup are both forwarded to subclass hooks through
 * getMenuResId and onMenuCreated. Each user click asks the adapter for its checked users, so the
 * subclass sees the whole current selection rather than only the user clicked.
 */
package cn.brimetec.chat.kit.group;

import android.view.Menu;

import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import cn.brimetec.chat.kit.R;
import cn.brimetec.chat.kit.WfcBaseActivity;
import cn.brimetec.chat.kit.contact.UserListAdapter;
import cn.brimetec.chat.kit.contact.model.UIUserInfo;
import cn.wildfirechat.model.GroupInfo;

/**
 * Lists the members of the group in extra "groupInfo" to tick. Subclasses give the menu
 * (menu(), set up in setupMenu) and follow the picked users in updateConfirmState, called after
 * every tick.
 */
public abstract class PickUserActivity extends WfcBaseActivity implements UserListAdapter.OnUserClickListener {
    /**
     * Created with the activity; it holds both the users shown and their checked state, which
     * onUserClick reads back.
     */
    protected final UserListAdapter userListAdapter = new UserListAdapter();

    protected abstract void setupMenu(Menu menu);

    protected abstract int menu();

    protected abstract void updateConfirmState(List<UIUserInfo> pickedUsers);

    @Override
    protected int getContentLayoutId() {
        return R.layout.activity_pick_user;
    }

    @Override
    protected void initViews() {
        RecyclerView usersRecyclerView = findViewById(R.id.usersRecyclerView);
        usersRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        usersRecyclerView.setAdapter(userListAdapter);
        userListAdapter.setOnUserClickListener(this);
        GroupInfo groupInfo = getIntent().getParcelableExtra("groupInfo");
        // refresh is false here; the list is set once and the adapter receives it through
        // setUsers.
        ViewModelProviders.of(this).get(GroupViewModel.class)
                .getGroupMemberUserInfosLiveData(groupInfo.target, false)
                .observe(this, userListAdapter::setUsers);
    }

    @Override
    protected int getMenuResId() {
        return menu();
    }

    @Override
    protected void onMenuCreated(Menu menu) {
        setupMenu(menu);
    }

    @Override
    public void onUserClick(UIUserInfo userInfo) {
        updateConfirmState(userListAdapter.getCheckedUsers());
    }
}
