package com.zalviro.transferlove.app.main.adapter;

import com.zalviro.transferlove.R;
import com.zalviro.transferlove.app.main.item.NoticeItem;

/**
 * Popup rows that show only the account title.
 */
public class AlipayPopAdapter extends d.c.a.c.a.c_2<NoticeItem, d.c.a.c.a.e_2> {

    public AlipayPopAdapter() {
        super(R.layout.popzfb_item);
    }

    @Override
    protected void j0(d.c.a.c.a.e_2 holder, NoticeItem item) {
        holder.E0(R.id.name,item.getTitle());
    }
}
