/*
 * Fills each popup row with the NoticeItem's title and nothing else.
 */
package com.zalviro.transferlove.app.main.adapter;

import com.zalviro.transferlove.R;
import com.zalviro.transferlove.app.main.item.NoticeItem;

public class AlipayPopAdapter extends com.chad.library.adapter.base.BaseQuickAdapter<NoticeItem, com.chad.library.adapter.base.BaseViewHolder> {

    public AlipayPopAdapter() {
        super(R.layout.popzfb_item);
    }

    @Override
    protected void convert(com.chad.library.adapter.base.BaseViewHolder holder, NoticeItem item) {
        holder.setText(R.id.name,item.getTitle());
    }
}
