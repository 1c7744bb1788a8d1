/*
 * Binds each ChatRoomItem to one chatroom_item cell: Glide loads the portrait into the round
 * image, showing the default avatar until it arrives, and the title and head-count fill the two
 * text views.
 */
package cn.brimetec.chat.kit.chatroom;

import cn.brimetec.chat.kit.R;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import de.hdodenhof.circleimageview.CircleImageView;

public class ChatRoomAdapter extends BaseQuickAdapter<ChatRoomItem, BaseViewHolder> {

    public ChatRoomAdapter() {
        super(R.layout.chatroom_item);
    }

    @Override
    protected void convert(BaseViewHolder holder, ChatRoomItem room) {
        CircleImageView headimg = holder.getView(R.id.roomheadimg);
        RequestOptions requestOptions = new RequestOptions().placeholder(R.drawable.avatar_def);
        Glide.with(mContext).load(room.getPortrait()).apply(requestOptions).into(headimg);
        holder.setText(R.id.roomname, room.getTitle());
        // state is a String and is appended unchanged, so "12" shows as 12人参与 and a null state
        // shows as null人参与.
        holder.setText(R.id.roompeople, room.getState() + "人参与");
    }
}
