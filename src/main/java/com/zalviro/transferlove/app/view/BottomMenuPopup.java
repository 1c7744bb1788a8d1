/*
 * Shows a bottom sheet with two actions and a cancel entry over a dimmed activity, and reports
 * which action was tapped. showPopup builds the PopupWindow, keeps it in a field, and routes all
 * three clicks through one handler, which calls the listener with the chosen layout before
 * closing. dismissPopup closes and drops that window. The dismiss listener restores full window
 * opacity however the popup closes.
 */
package com.zalviro.transferlove.app.view;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.zalviro.transferlove.R;

public class BottomMenuPopup {
    private PopupWindow popupWindow;
    private OnMenuItemClickListener listener;

    public interface OnMenuItemClickListener{
        void onItemClick(View view);
    }
    private static BottomMenuPopup mBottomMenuPopup;

    public static BottomMenuPopup getInstance(){
        // Each call creates and stores a fresh instance, so the caller has to set the listener on
        // the object it gets back before showing the popup.
        return mBottomMenuPopup = new BottomMenuPopup();
    }

    public void dismissPopup(){
        if(popupWindow!=null && popupWindow.isShowing()){
            popupWindow.dismiss();
            // Clearing the field makes any later dismissPopup call do nothing until showPopup
            // creates a new window.
            popupWindow = null;
        }
    }

    public void setOnMenuItemClickListener(OnMenuItemClickListener listener){
        this.listener = listener;
    }

    public void showPopup(final Activity activity){
        View popUpView = View.inflate(activity, R.layout.layout_bottom_dialog,null);
        DisplayMetrics displaymetrics = new DisplayMetrics();
        activity.getWindowManager().getDefaultDisplay().getMetrics(displaymetrics);
        TextView tvCancel = popUpView.findViewById(R.id.tv_cancel);
        RelativeLayout baocunLayout = popUpView.findViewById(R.id.rl_baocun);
        RelativeLayout fuzhiLayout = popUpView.findViewById(R.id.rl_fuzhi);

        //宽和高
        popupWindow = new PopupWindow(popUpView, WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        //设置背景
        popupWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        //设置点击外部可消失
        popupWindow.setOutsideTouchable(true);
        //设置可获取焦点，可以响应返回键
        popupWindow.setFocusable(true);
        // The window is dimmed to half opacity before showing, and the onDismiss callback sets
        // alpha back to 1.0.
        WindowManager.LayoutParams lp = activity.getWindow().getAttributes();
        lp.alpha = 0.5f;
        activity.getWindow().setAttributes(lp);
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                WindowManager.LayoutParams lp = activity.getWindow().getAttributes();
                lp.alpha = 1.0f;
                activity.getWindow().setAttributes(lp);
            }
        });
        // 在底部显示
        popupWindow.showAtLocation(activity.getWindow().getDecorView(), Gravity.BOTTOM, 0, 0);

        // One handler switches on the clicked view's id. For an action, the listener receives its
        // layout (for example, rl_fuzhi hands over fuzhiLayout), and then the popup closes.
        View.OnClickListener itemsOnClick = new View.OnClickListener() {
            public void onClick(View v) {
                switch (v.getId()){
                    case R.id.tv_cancel:
                        dismissPopup();
                        break;
                    case R.id.rl_baocun:
                        listener.onItemClick(baocunLayout);
                        dismissPopup();
                        break;
                    case R.id.rl_fuzhi:
                        listener.onItemClick(fuzhiLayout);
                        dismissPopup();
                        break;
                }
            }
        };
        baocunLayout.setOnClickListener(itemsOnClick);
        fuzhiLayout.setOnClickListener(itemsOnClick);
        tvCancel.setOnClickListener(itemsOnClick);
    }
}
