package cn.brimetec.chat.kit.contact;

import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

import cn.brimetec.chat.kit.R;
import cn.brimetec.chat.kit.contact.model.UIUserInfo;
import cn.brimetec.chat.kit.group.GroupViewHolder;
import cn.wildfirechat.model.UserInfo;

/**
 * Users sorted by index category ("#" last) and name, each category under its header. A tap ticks
 * or unticks the row (ticked rows are tinted) before the listener is told.
 */
public class UserListAdapter extends RecyclerView.Adapter<GroupViewHolder> {
    private final List<UIUserInfo> users = new ArrayList<>();
    private OnUserClickListener onUserClickListener;

    public interface OnUserClickListener {
        void onUserClick(UIUserInfo userInfo);
    }

    public void setUsers(List<UserInfo> userInfos) {
        users.clear();
        for (UserInfo userInfo : userInfos) {
            users.add(new UIUserInfo(userInfo));
        }
        users.sort(Comparator.comparing((UIUserInfo u) -> u.getCategory().equals("#"))
                .thenComparing(UIUserInfo::getCategory)
                .thenComparing(u -> String.valueOf(u.getUserInfo().displayName)));
        notifyDataSetChanged();
    }

    public List<UIUserInfo> getCheckedUsers() {
        List<UIUserInfo> checked = new ArrayList<>();
        for (UIUserInfo user : users) {
            if (user.isChecked()) {
                checked.add(user);
            }
        }
        return checked;
    }

    /**
     * The first row of the category, or -1 when it has none.
     */
    public int positionOf(String category) {
        for (int i = 0; i < users.size(); i++) {
            if (users.get(i).getCategory().equals(category)) {
                return i;
            }
        }
        return -1;
    }

    public void setOnUserClickListener(OnUserClickListener onUserClickListener) {
        this.onUserClickListener = onUserClickListener;
    }

    @NonNull
    @Override
    public GroupViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        GroupViewHolder holder = new GroupViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.group_item, parent, false));
        holder.itemView.setOnClickListener(v -> {
            int position = holder.getAdapterPosition();
            if (position == RecyclerView.NO_POSITION) {
                return;
            }
            UIUserInfo user = users.get(position);
            user.setChecked(!user.isChecked());
            notifyItemChanged(position);
            if (onUserClickListener != null) {
                onUserClickListener.onUserClick(user);
            }
        });
        return holder;
    }

    @Override
    public void onBindViewHolder(@NonNull GroupViewHolder holder, int position) {
        UIUserInfo user = users.get(position);
        boolean firstOfCategory = position == 0 || !users.get(position - 1).getCategory().equals(user.getCategory());
        holder.onBind(user.getUserInfo().portrait, user.getUserInfo().displayName, firstOfCategory ? user.getCategory() : null);
        holder.itemView.setBackgroundColor(user.isChecked() ? Color.parseColor("#D6E8FF") : Color.WHITE);
    }

    @Override
    public int getItemCount() {
        return users.size();
    }
}
