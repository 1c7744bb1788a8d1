/*
 * Shows a group's members in a five-column grid, plus a search box that swaps the grid for a list
 * of members whose group display name contains the typed text. newInstance puts the group into the
 * arguments, and onCreate reads it back before onViewCreated builds both adapters from it. Member
 * data comes from the activity-scoped GroupViewModel, and loadMembers also runs again whenever
 * UserViewModel publishes user info. Tapping a member opens UserInfoActivity for that member and
 * group, unless the group's private-chat setting blocks it.
 */
package cn.brimetec.chat.kit.group;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.brimetec.chat.kit.R;
import cn.brimetec.chat.kit.user.UserInfoActivity;
import cn.brimetec.chat.kit.user.UserViewModel;
import cn.brimetec.chat.kit.widget.ProgressFragment;
import cn.wildfirechat.model.GroupInfo;
import cn.wildfirechat.model.GroupMember;
import cn.wildfirechat.model.UserInfo;
import cn.wildfirechat.remote.ChatManager;

import java.util.ArrayList;
import java.util.List;

public class GroupMemberListFragment extends ProgressFragment implements GroupMemberListAdapter.OnMemberClickListener {
    @BindView(4339)
    RecyclerView memberRecyclerView;
    @BindView(3997)
    EditText editTexts;
    @BindView(4644)
    RecyclerView searchpeoplerecycle;
    private GroupMemberListAdapter adapter;
    private GroupInfo groupInfo;
    private GroupMemberSearchAdapter searchAdapter;
    /**
     * Latest list from the view model, shared by reference with the grid adapter. It stays null
     * until the first load, and search is ignored until then.
     */
    private List<UserInfo> members;
    /**
     * One list reused for every search and handed to the search adapter each time.
     */
    private List<UserInfo> searchResults;

    @Override
    protected int getContentLayoutId() {
        return R.layout.group_member_list;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Requires arguments set by newInstance; onViewCreated depends on groupInfo being present.
        groupInfo = getArguments().getParcelable("groupInfo");
    }

    public static GroupMemberListFragment newInstance(GroupInfo groupInfo) {
        Bundle args = new Bundle();
        args.putParcelable("groupInfo", groupInfo);
        GroupMemberListFragment fragment = new GroupMemberListFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected void onViewCreated(View view) {
        super.onViewCreated(view);
        ButterKnife.bind(this, view);
        searchResults = new ArrayList<>();
        searchpeoplerecycle.setLayoutManager(new LinearLayoutManager(getContext()));
        adapter = new GroupMemberListAdapter(groupInfo);
        searchAdapter = new GroupMemberSearchAdapter(groupInfo);
        searchpeoplerecycle.setAdapter(searchAdapter);
        memberRecyclerView.setLayoutManager(new GridLayoutManager(getActivity(), 5));
        memberRecyclerView.setAdapter(adapter);
        adapter.setOnMemberClickListener(this);

        UserViewModel userViewModel = ViewModelProviders.of(this).get(UserViewModel.class);
        // Any change to user info reloads the member list, so names and avatars shown in the grid
        // are refreshed.
        userViewModel.userInfoLiveData()
                .observe(this, userInfos -> loadMembers());

        loadMembers();
        editTexts.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable editable) {

                // Text typed before the first member load arrives is ignored.
                if (members == null) {
                    return;
                }
                searchResults.clear();
                String key = editable.toString();
                // Clearing the box shows the full grid again and hides the search list.
                if (key.equals("")) {
                    searchpeoplerecycle.setVisibility(View.GONE);
                    memberRecyclerView.setVisibility(View.VISIBLE);
                } else {
                    searchpeoplerecycle.setVisibility(View.VISIBLE);
                    memberRecyclerView.setVisibility(View.GONE);
                    for (UserInfo member : members) {
                        // Matching is a case-sensitive substring test on the group display name,
                        // so the key "an" matches "Dan" but not "AN".
                        if (ChatManager.Instance().getGroupMemberDisplayName(groupInfo.target, member.uid).contains(key)) {
                            searchResults.add(member);
                        }
                    }
                    searchAdapter.setSearchResults(searchResults);
                }
            }
        });
    }

    private void loadMembers() {
        GroupViewModel model = ViewModelProviders.of(getActivity()).get(GroupViewModel.class);
        // Tied to the fragment's lifecycle. Each emission replaces the list, leaves the loading
        // state and redraws the whole grid. An open search keeps its old results until the text
        // changes again.
        model.getGroupMemberUserInfosLiveData(groupInfo.target, false).observe(this, groupMembers -> {
            this.members = groupMembers;
            showContent();
            adapter.setMembers(groupMembers);
            adapter.notifyDataSetChanged();
        });
    }

    @Override
    public void onMemberClick(UserInfo member) {
        // With private chat disabled, ordinary members may only open the owner or managers
        if (groupInfo != null && groupInfo.privateChat == 1) {
            // Blocked only when the current user is neither owner nor manager and the tapped
            // member is neither the group owner nor a manager. For example, an ordinary member
            // tapping another ordinary member gets the toast and nothing opens.
            GroupMember groupMember = ChatManager.Instance().getGroupMember(groupInfo.target, member.uid);
            GroupMember me = ChatManager.Instance().getGroupMember(groupInfo.target, ChatManager.Instance().getUserId());
            if (me.type != GroupMember.GroupMemberType.Owner
                    && me.type != GroupMember.GroupMemberType.Manager
                    && !member.uid.equals(groupInfo.owner)
                    && groupMember.type != GroupMember.GroupMemberType.Manager) {
                Toast.makeText(getActivity(), "管理员关闭了群聊私聊权限", Toast.LENGTH_SHORT).show();
                return;
            }
        }
        Intent intent = new Intent(getActivity(), UserInfoActivity.class);
        // UserInfoActivity receives the member under "userInfo" and the group id under "groupId".
        intent.putExtra("userInfo", member);
        intent.putExtra("groupId", groupInfo.target);
        startActivity(intent);
    }
}
