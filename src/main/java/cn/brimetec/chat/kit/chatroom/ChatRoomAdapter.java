package cn.brimetec.chat.kit.chatroom;

import cn.brimetec.chat.kit.KitIds;

import d.b.a.f_2;
import d.b.a.x.h_2;
import d.c.a.c.a.c_2;
import d.c.a.c.a.e_2;

import de.hdodenhof.circleimageview.CircleImageView;

public class ChatRoomAdapter extends c_2<ChatRoomItem, e_2> {

    public ChatRoomAdapter() {
        super(KitIds.LayoutResources.chatroom_item);
    }

    @Override
    protected void j0(e_2 holder, ChatRoomItem groupMember) {
        CircleImageView headimg = holder.b0(KitIds.IdResources.roomheadimg);
        h_2 requestOptions = new h_2().v0(KitIds.ImageResources.avatar_def);
        f_2.D(A).load(groupMember.getPortrait()).a(requestOptions).h1(headimg);
        holder.E0(KitIds.IdResources.roomname, groupMember.getTitle());
        holder.E0(KitIds.IdResources.roompeople, groupMember.getState() + "人参与");
    }
}
