/*
 * Shows a list of addresses in a bottom popup over a dimmed activity and reports which entry was
 * tapped. One shared instance, got through getInstance, keeps the listener set by
 * setOnAddressSelectListener across every call to showAddressPopup. Each show inflates a new
 * layout and PopupWindow, fills a RecyclerView through AddressPopAdapter, and restores the window
 * alpha when the popup closes, whether through the quxiao view, an item tap or an outside touch.
 */
package com.zalviro.transferlove.app.view;

import android.app.Activity;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zalviro.transferlove.R;
import com.zalviro.transferlove.app.main.adapter.AddressPopAdapter;
import com.zalviro.transferlove.app.model.AddresslistResult;

import java.util.List;

public class AddressListPopup {
    OnAddressSelectListener listener;
    /**
     * Created on the first getInstance call and never cleared, so the listener outlives each
     * popup.
     */
    private static AddressListPopup mAddressListPopup;

    public static AddressListPopup getInstance(){
        if(mAddressListPopup == null){
            mAddressListPopup = new AddressListPopup();
        }
        return mAddressListPopup;
    }

    public void showAddressPopup(final Activity activity, final List<AddresslistResult> list){

        View view = LayoutInflater.from(activity).inflate(R.layout.pop_uaddress,null);
        final PopupWindow popupWindow = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        final WindowManager.LayoutParams lp = activity.getWindow().getAttributes();

        popupWindow.setFocusable(true);//获取焦点
        popupWindow.setOutsideTouchable(true);

        // Dims the whole activity window to half opacity; the dismiss listener below sets it back
        // to 1.0.
        lp.alpha = 0.5f;
        activity.getWindow().setAttributes(lp);

        //设置popupwindow显示的位置
        popupWindow.showAtLocation(view, Gravity.BOTTOM,0,0);

        // The views are looked up after the popup is already showing, and the list fills in once
        // the adapter gets its data.
        RecyclerView recyclerView = view.findViewById(R.id.recycle);
        TextView quxiao = view.findViewById(R.id.quxiao);
        recyclerView.setLayoutManager(new LinearLayoutManager(activity));
        AddressPopAdapter adapter = new AddressPopAdapter();
        recyclerView.setAdapter(adapter);
        adapter.setNewData(list);
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                WindowManager.LayoutParams lp = activity.getWindow().getAttributes();
                lp.alpha = 1.0f;
                activity.getWindow().setAttributes(lp);
            }
        });

        quxiao.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismissPopup(popupWindow);
            }
        });

        adapter.setOnItemClickListener(new com.chad.library.adapter.base.BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(com.chad.library.adapter.base.BaseQuickAdapter baseAdapter, View view, int position) {
                // The entry's id is turned into a String by concatenation, so id 12 at row 3
                // reaches the listener as ("12", 3). A listener must be set before any tap.
                listener.onAddressSelected(list.get(position).getId()+"",position);
                dismissPopup(popupWindow);
            }
        });
    }

    public void setOnAddressSelectListener(OnAddressSelectListener listener){
        this.listener = listener;
    }

    private void dismissPopup(PopupWindow popupWindow){
        if(popupWindow!=null && popupWindow.isShowing()){
            popupWindow.dismiss();
        }
    }

    public interface OnAddressSelectListener{
        void onAddressSelected(String addressId,int position);
    }
}
