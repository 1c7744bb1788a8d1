/*
 * A bare RecyclerView holder that only wraps the given item view, with no binding or behavior of
 * its own.
 */
package cn.brimetec.chat.kit.conversation.message.viewholder;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class SimpleMessageViewHolder extends RecyclerView.ViewHolder {
    public SimpleMessageViewHolder(View itemView) {
        super(itemView);
    }
}
