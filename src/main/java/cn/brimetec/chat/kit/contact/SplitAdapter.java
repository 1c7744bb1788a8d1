package cn.brimetec.chat.kit.contact;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import cn.brimetec.chat.kit.R;
import cn.brimetec.chat.kit.contact.model.SplitItem;
import cn.brimetec.chat.kit.ui.utils.ImageUtils;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;

/**
 * Claim rows of a group red packet (GetRedbaomsgActivity), laid out like its single-packet recipient row.
 */
public class SplitAdapter extends RecyclerView.Adapter<SplitAdapter.Holder> {
    private List<SplitItem> items = new ArrayList<>();

    public void setItems(List<SplitItem> items) {
        this.items = items;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new Holder(LayoutInflater.from(parent.getContext()).inflate(R.layout.split_item, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull Holder holder, int position) {
        SplitItem item = items.get(position);
        holder.name.setText(item.displayName);
        holder.times.setText(new SimpleDateFormat("yyyy-MM-dd HH:mm").format(item.createTime));
        holder.money.setText(item.money + "元");
        RequestOptions options = new RequestOptions()
                .placeholder(R.drawable.avatar_def)
                .transform(new CenterCrop(), new RoundedCorners(ImageUtils.dp2px(holder.itemView.getContext(), 5)));
        Glide.with(holder.itemView.getContext()).load(item.portrait).apply(options).into(holder.headimg);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    static class Holder extends RecyclerView.ViewHolder {
        ImageView headimg;
        TextView name, times, money;

        Holder(View view) {
            super(view);
            headimg = view.findViewById(R.id.headimg);
            name = view.findViewById(R.id.name);
            times = view.findViewById(R.id.times);
            money = view.findViewById(R.id.money);
        }
    }
}
