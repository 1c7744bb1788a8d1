package com.zalviro.transferlove.app.main.adapter;

import com.zalviro.transferlove.R;
import com.zalviro.transferlove.app.model.AddresslistResult;

/**
 * Popup list with one address text per row.
 */
public class AddressPopAdapter extends d.c.a.c.a.c_2<AddresslistResult, d.c.a.c.a.e_2> {

    public AddressPopAdapter() {
        super(R.layout.popuaddress_item);
    }

    @Override
    protected void j0(d.c.a.c.a.e_2 holder, AddresslistResult item) {
        holder.E0(R.id.name,item.getAddress());
    }
}
