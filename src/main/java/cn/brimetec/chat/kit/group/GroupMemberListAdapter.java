/*
 * Shows group members as RecyclerView cells with an avatar and a name, and reports avatar taps to
 * a single listener. setMembers hands the adapter the caller's list by reference. removeMembers,
 * addMembers and updateMember then edit that list in place and tell the RecyclerView what changed.
 * Names come from the chat SDK's group display name for the group given at construction, so
 * groupInfo must be non-null before any member is bound.
 */
package cn.brimetec.chat.kit.group;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.brimetec.chat.kit.R;
import cn.brimetec.chat.kit.ui.utils.ImageUtils;
import cn.wildfirechat.model.GroupInfo;
import cn.wildfirechat.model.UserInfo;
import cn.wildfirechat.remote.ChatManager;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;

import java.util.Iterator;
import java.util.List;

public class GroupMemberListAdapter extends RecyclerView.Adapter<GroupMemberListAdapter.MemberViewHolder> {
    private List<UserInfo> members;
    private OnMemberClickListener memberClickListener;
    private GroupInfo groupInfo;

    public interface OnMemberClickListener {
        void onMemberClick(UserInfo member);
    }

    /**
     * Non-static so it can read the adapter's groupInfo and memberClickListener.
     */
    class MemberViewHolder extends RecyclerView.ViewHolder {
        @BindView(4508)
        ImageView portraitImageView;
        @BindView(4423)
        TextView nameTextView;

        /**
         * The member from the latest bind call; onClick reports this one, so a recycled cell
         * reports what it shows now.
         */
        private UserInfo boundMember;

        public MemberViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        /**
         * A null member gets an empty name and the default avatar, and its cell no longer opens the
         * member it showed before.
         */
        public void bind(UserInfo member) {
            this.boundMember = member;
            if (member == null) {
                nameTextView.setText("");
                portraitImageView.setImageResource(R.mipmap.avatar_def);
            } else {
                nameTextView.setVisibility(View.VISIBLE);
                nameTextView.setText(ChatManager.Instance().getGroupMemberDisplayName(groupInfo.target, member.uid));
                // CenterCrop fills the cell, then a corner radius far larger than the cell rounds
                // the cropped avatar fully.
                RequestOptions options = new RequestOptions()
                        .placeholder(R.mipmap.avatar_def)
                        .transform(new CenterCrop(), new RoundedCorners(ImageUtils.dp2px(portraitImageView.getContext(), 360)));
                // Glide ties the load to the view, and loading into a reused view replaces that
                // view's earlier request.
                Glide.with(portraitImageView)
                        .load(member.portrait)
                        .apply(options)
                        .into(portraitImageView);
            }
        }

        /**
         * Taps are ignored when no listener is set or when the cell was bound to null.
         */
        @OnClick(4508)
        void onClick() {
            if (memberClickListener == null) {
                return;
            }

            if (boundMember != null) {
                memberClickListener.onMemberClick(boundMember);
            }
        }
    }

    public GroupMemberListAdapter(GroupInfo groupInfo) {
        this.groupInfo = groupInfo;
    }

    /**
     * Removes each member whose uid is in memberIds and also removes matched ids from the caller's
     * list, so that list is changed. Scanning stops once no ids remain. For example, ids [a,b]
     * over members [a,x,b,y] remove a, then b, and stop before y. Each id occurrence removes one
     * member only. The members list must already be set.
     */
    public void removeMembers(List<String> memberIds) {
        Iterator<UserInfo> iterator = members.iterator();
        while (iterator.hasNext()) {
            UserInfo member = iterator.next();
            if (memberIds.contains(member.uid)) {
                iterator.remove();
                memberIds.remove(member.uid);
            }
            if (memberIds.size() == 0) {
                break;
            }
        }

        // Removed positions are not tracked, so the whole list is refreshed.
        notifyDataSetChanged();
    }

    /**
     * Appends to the end of the list, so with 10 members and 3 added, positions 10 to 12 are
     * announced as inserted. setMembers must have been called first.
     */
    public void addMembers(List<UserInfo> members) {
        int originSize = this.members.size();
        this.members.addAll(members);
        notifyItemRangeInserted(originSize, members.size());
    }

    /**
     * Replaces only the first member with the same uid. It does nothing if no member matches or no
     * list is set.
     */
    public void updateMember(UserInfo newUserInfo) {
        if (this.members == null) {
            return;
        }

        for (int i = 0; i < this.members.size(); i++) {
            if (this.members.get(i).uid.equals(newUserInfo.uid)) {
                this.members.set(i, newUserInfo);
                notifyItemChanged(i);
                break;
            }
        }
    }

    @NonNull
    @Override
    public MemberViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.conversation_item_member_info, parent, false);
        return new MemberViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(@NonNull MemberViewHolder holder, int position) {
        holder.bind(this.members.get(position));
    }

    @Override
    public int getItemCount() {
        if (this.members == null) {
            return 0;
        } else {
            return this.members.size();
        }
    }

    /**
     * Does not notify the RecyclerView, so the caller must refresh it afterwards.
     */
    public void setMembers(List<UserInfo> members) {
        this.members = members;
    }

    public void setOnMemberClickListener(OnMemberClickListener onMemberClickListener) {
        this.memberClickListener = onMemberClickListener;
    }

}
