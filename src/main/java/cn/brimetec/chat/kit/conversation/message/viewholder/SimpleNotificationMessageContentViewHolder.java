/*
 * Shows each notification content type listed in the annotation as one line of text. On bind, the
 * parent class does its work first, then the content is cast to NotificationMessageContent and its
 * formatNotification result for the message is written into notificationTextView. Any exception
 * during that step, including a failed cast, is printed and replaced by a fixed fallback text, so
 * a bad message still shows a line instead of breaking the list. shouldDisplay accepts every
 * message, whatever the search text.
 */
package cn.brimetec.chat.kit.conversation.message.viewholder;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import c.a.c.h0.a_2;
import c.a.c.h0.b0;
import c.a.c.h0.b_2;
import c.a.c.h0.c0;
import c.a.c.h0.c_2;
import c.a.c.h0.d0;
import c.a.c.h0.j_2;
import c.a.c.h0.k_2;
import c.a.c.h0.l_2;
import c.a.c.h0.m_2;
import c.a.c.h0.o;
import c.a.c.h0.p;
import c.a.c.h0.q;
import c.a.c.h0.s;
import c.a.c.h0.t;
import c.a.c.h0.u;
import c.a.c.h0.x;

import cn.wildfirechat.message.notification.NotificationMessageContent;

import cn.brimetec.chat.kit.R2;
import cn.brimetec.chat.kit.conversation.ConversationFragment;
import cn.brimetec.chat.kit.conversation.message.model.ConversationMessage;
import cn.brimetec.chat.kit.annotation.MessageContentType;

/**
 * 简单通知消息
 *
 */

@MessageContentType(value = {a_2.class, b_2.class, c_2.class, c.a.c.h0.e_2.class, c.a.c.h0.g_2.class, c.a.c.h0.g_2.class, q.class, s.class, t.class, u.class, x.class, d0.class, c0.class, c.a.c.h0.h_2.class, c.a.c.h0.i_2.class, m_2.class, o.class, k_2.class, p.class, l_2.class, j_2.class, c.a.c.c_2.class, b0.class})
public class SimpleNotificationMessageContentViewHolder extends NotificationMessageContentViewHolder {
    @BindView(R2.id.notificationTextView)
    TextView notificationTextView;

    public SimpleNotificationMessageContentViewHolder(ConversationFragment fragment, RecyclerView.Adapter adapter, View itemView) {
        super(fragment, adapter, itemView);
    }

    @Override
    public void onBindMessage(ConversationMessage message, int position) {
        // The parent binding runs first, and only then is the text set.
        super.onBindMessage(message, position);

        updateNotificationText(message);
    }

    // Protected so that subclasses can change how the text is produced while keeping the bind
    // order.
    protected void updateNotificationText(ConversationMessage message) {
        String notificationText;
        try {
            notificationText = ((NotificationMessageContent) message.message.content).formatNotification(message.message);
        } catch (Exception e) {
            e.printStackTrace();
            notificationText = "message is invalid";
        }
        notificationTextView.setText(notificationText);
    }

    // Returns true for every message, whatever the search text, so notifications are never
    // filtered out.
    @Override
    public boolean shouldDisplay(ConversationMessage message, String searchText) {
        return true;
    }

}
