package cn.brimetec.chat.kit.ui.utils;

import android.content.Context;

/**
 * dp to pixel conversion for the current screen density.
 */
public class ImageUtils {

    public static int dp2px(Context context, int dp) {
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }
}
