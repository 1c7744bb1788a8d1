/*
 * Adapts a search result list into group_item rows held by GroupViewHolder. setSearchResults
 * replaces the whole list and redraws every row. Each row shows the user's portrait and the name
 * ChatManager gives for that uid in this group.
 */
package cn.brimetec.chat.kit.group;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import cn.brimetec.chat.kit.R;
import cn.wildfirechat.model.GroupInfo;
import cn.wildfirechat.model.UserInfo;
import cn.wildfirechat.remote.ChatManager;

/**
 * The members matching a search, one row each, named as in the group.
 */
public class GroupMemberSearchAdapter extends RecyclerView.Adapter<GroupViewHolder> {
    private final GroupInfo groupInfo;
    /**
     * Null until setSearchResults is first called; getItemCount treats null as empty, so
     * onBindViewHolder is not reached before then.
     */
    private List<UserInfo> searchResults;

    public GroupMemberSearchAdapter(GroupInfo groupInfo) {
        this.groupInfo = groupInfo;
    }

    public void setSearchResults(List<UserInfo> searchResults) {
        this.searchResults = searchResults;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public GroupViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new GroupViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.group_item, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull GroupViewHolder holder, int position) {
        UserInfo userInfo = searchResults.get(position);
        // The null category hides the header in every search row.
        holder.onBind(userInfo.portrait, ChatManager.Instance().getGroupMemberDisplayName(groupInfo.target, userInfo.uid), null);
    }

    @Override
    public int getItemCount() {
        return searchResults == null ? 0 : searchResults.size();
    }
}
