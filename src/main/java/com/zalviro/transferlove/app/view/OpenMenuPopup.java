/*
 * Shows a small drop-down menu anchored under a given view and hands the tapped entry to a
 * listener. One shared instance from getInstance keeps the listener from setListener, while each
 * showPopup call builds a new PopupWindow and stores it in a field. Each entry's click passes its
 * layout to the listener and then dismisses the popup.
 */
package com.zalviro.transferlove.app.view;

import android.app.Activity;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.PopupWindow;

import com.zalviro.transferlove.R;

public class OpenMenuPopup {
    private LinearLayout createGroupLayout;
    private LinearLayout addPeopleLayout;
    private LinearLayout scanLayout;
    /**
     * Set through setListener and kept across shows; it receives the clicked LinearLayout.
     */
    private MenuPopup.OnMenuItemClickListener listener;
    PopupWindow popupWindow;

    private static OpenMenuPopup instance;

    public static OpenMenuPopup getInstance() {
        if (instance == null) {
            instance = new OpenMenuPopup();
        }
        return instance;
    }

    private void dismissPopup(PopupWindow popupWindow){
        if(popupWindow!=null && popupWindow.isShowing()){
            popupWindow.dismiss();
        }
    }

    public void showPopup(final Activity activity, View view){
        View customView = LayoutInflater.from(activity).inflate(R.layout.pop_opens,null);
        popupWindow = new PopupWindow(customView,ViewGroup.LayoutParams.WRAP_CONTENT,ViewGroup.LayoutParams.WRAP_CONTENT);
        WindowManager.LayoutParams lp = activity.getWindow().getAttributes();
        popupWindow.setFocusable(true);//获取焦点
        popupWindow.setOutsideTouchable(true);
        // Alpha is set to 1.0, which keeps the activity at full opacity while the menu is open.
        lp.alpha = 1.0f;
        activity.getWindow().setAttributes(lp);

        // The menu drops below the anchor, shifted 10 pixels up and aligned to the anchor's right
        // edge.
        popupWindow.showAsDropDown(view, 0, -10, Gravity.RIGHT);
        createGroupLayout = customView.findViewById(R.id.llcreatgroup);
        addPeopleLayout = customView.findViewById(R.id.lladdpeople);
        scanLayout = customView.findViewById(R.id.llsaoma);
        addPeopleLayout.setVisibility(View.GONE); // 添加朋友: no feature behind it in this app

        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                WindowManager.LayoutParams lp = activity.getWindow().getAttributes();
                lp.alpha = 1.0f;
                activity.getWindow().setAttributes(lp);
            }
        });
        createGroupLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener is called first, and then the popup closes, which triggers
                // onDismiss.
                listener.onItemClick(createGroupLayout);
                dismissPopup(popupWindow);
            }
        });
        // This entry is hidden above with GONE, so a tap can't reach its handler.
        addPeopleLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onItemClick(addPeopleLayout);
                dismissPopup(popupWindow);
            }
        });
        scanLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onItemClick(scanLayout);
                dismissPopup(popupWindow);
            }
        });
    }

    public void setListener(MenuPopup.OnMenuItemClickListener listener){
        this.listener = listener;
    }

    public interface OnOpenMenuClickListener{
        void onItemClick(View view);
    }
}
