/*
 * Binds address entries into swipeable rows that show the address text, and reports taps on each
 * row's trash view to a listener set by the caller, with the row's current adapter position.
 */
package com.zalviro.transferlove.app.main.adapter;

import android.view.View;
import android.widget.TextView;

import com.zalviro.transferlove.R;
import com.zalviro.transferlove.app.model.AddresslistResult;
import com.zalviro.transferlove.app.view.SwipeDragLayout;

public class AddressAdapter extends com.chad.library.adapter.base.BaseQuickAdapter<AddresslistResult, com.chad.library.adapter.base.BaseViewHolder> {

    /**
     * Set through setOnItemClickListener, and must be set before any trash view is tapped because
     * the click handler calls it directly.
     */
    OnItemClickListener onItemClickListener;

    public AddressAdapter() {
        super(R.layout.uaddress_item);
    }

    public interface OnItemClickListener {
        void onItemClick(View view, int position);
    }

    @Override
    protected void convert(com.chad.library.adapter.base.BaseViewHolder holder, AddresslistResult item) {
        SwipeDragLayout swipeDragLayout = holder.getView(R.id.sample);
        TextView trash = holder.getView(R.id.trash);
        // Every swipe callback is empty, so swiping only moves the layout to reveal the trash view
        // and triggers nothing here.
        swipeDragLayout.setSwipeListener(new SwipeDragLayout.SwipeListener() {
            @Override
            public void onSwipeStart(SwipeDragLayout layout) {
            }

            @Override
            public void onSwipeEnd(SwipeDragLayout layout) {

            }

            @Override
            public void onSwipeOpen(SwipeDragLayout layout) {

            }

            @Override
            public void onSwipeProgress(SwipeDragLayout layout, float progress) {

            }

            @Override
            public void onSwipeClose(SwipeDragLayout layout) {

            }

            @Override
            public void onSwipeCancel(SwipeDragLayout layout) {

            }

            @Override
            public void onSwipeLayoutReset(SwipeDragLayout layout) {

            }
        });
        holder.setText(R.id.name, item.getAddress());
        trash.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The position is read when the click happens rather than at bind time, so it
                // matches the row's current place after items are inserted or removed.
                onItemClickListener.onItemClick(trash, holder.getAdapterPosition());
            }
        });

    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }
}
