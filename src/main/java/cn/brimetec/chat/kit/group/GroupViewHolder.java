/*
 * The constructor calls ButterKnife.bind on the item view, and onBind sets the image, name and
 * category header on every call. Because RecyclerView reuses holders, setting all three each time
 * keeps a reused row from showing values left over from its last position.
 */
package cn.brimetec.chat.kit.group;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;

import butterknife.ButterKnife;

import cn.brimetec.chat.kit.R;

/**
 * A list row (layout group_item): portrait and name under an optional category header.
 */
public class GroupViewHolder extends RecyclerView.ViewHolder {
    public ImageView portraitImageView;
    public TextView nameTextView;
    public TextView categoryTextView;
    public View dividerLine;

    public GroupViewHolder(View itemView) {
        super(itemView);
        ButterKnife.bind(this, itemView);
    }

    /**
     * A null category hides the header.
     */
    public void onBind(String portrait, String name, String category) {
        // The default avatar is shown while the portrait loads.
        Glide.with(portraitImageView).load(portrait).placeholder(R.mipmap.avatar_def).into(portraitImageView);
        nameTextView.setText(name);
        categoryTextView.setText(category);
        categoryTextView.setVisibility(category == null ? View.GONE : View.VISIBLE);
    }
}
