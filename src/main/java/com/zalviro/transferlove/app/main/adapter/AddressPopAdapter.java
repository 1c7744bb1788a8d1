/*
 * Fills each popup row with the entry's address text, and binds nothing else.
 */
package com.zalviro.transferlove.app.main.adapter;

import com.zalviro.transferlove.R;
import com.zalviro.transferlove.app.model.AddresslistResult;

public class AddressPopAdapter extends com.chad.library.adapter.base.BaseQuickAdapter<AddresslistResult, com.chad.library.adapter.base.BaseViewHolder> {

    public AddressPopAdapter() {
        super(R.layout.popuaddress_item);
    }

    @Override
    protected void convert(com.chad.library.adapter.base.BaseViewHolder holder, AddresslistResult item) {
        holder.setText(R.id.name,item.getAddress());
    }
}
