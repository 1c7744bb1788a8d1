/*
 * Only declares a callback that receives a tapped menu item's view.
 */
package com.zalviro.transferlove.app.view;

import android.view.View;

public class MenuPopup {

    public interface OnMenuItemClickListener {
        void onItemClick(View view);
    }
}
