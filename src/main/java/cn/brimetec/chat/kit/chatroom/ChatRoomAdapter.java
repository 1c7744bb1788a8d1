package cn.brimetec.chat.kit.chatroom;

import cn.brimetec.chat.kit.KitIds;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import de.hdodenhof.circleimageview.CircleImageView;

public class ChatRoomAdapter extends BaseQuickAdapter<ChatRoomItem, BaseViewHolder> {

    public ChatRoomAdapter() {
        super(KitIds.LayoutResources.chatroom_item);
    }

    @Override
    protected void convert(BaseViewHolder holder, ChatRoomItem groupMember) {
        CircleImageView headimg = holder.getView(KitIds.IdResources.roomheadimg);
        RequestOptions requestOptions = new RequestOptions().placeholder(KitIds.ImageResources.avatar_def);
        Glide.with(mContext).load(groupMember.getPortrait()).apply(requestOptions).into(headimg);
        holder.setText(KitIds.IdResources.roomname, groupMember.getTitle());
        holder.setText(KitIds.IdResources.roompeople, groupMember.getState() + "人参与");
    }
}
