/*
 * Static UI helpers that share no state: hiding the soft keyboard, copying text to the clipboard
 * with a toast, converting dp to pixels, comparing dotted version strings and masking the middle
 * digits of a phone number.
 */
package com.zalviro.transferlove.app.f;

import android.app.Activity;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Toast;

public class AppUtils {

    public static void hideKeyboard(Activity act) {
        View view = act.getWindow().peekDecorView();
        InputMethodManager inputMethodManager = (InputMethodManager) act.getSystemService(Context.INPUT_METHOD_SERVICE);
        inputMethodManager.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }


    /**
     * Method to copy text to clipboard.
     */
    public static void copyToClipboard(final String txt, final Context mContext) {
        ClipData clip = ClipData.newPlainText("Simple text", txt);
        ClipboardManager clipboard = (ClipboardManager) mContext.getSystemService(Context.CLIPBOARD_SERVICE);
        clipboard.setPrimaryClip(clip);
        Toast.makeText(mContext, "复制成功", Toast.LENGTH_SHORT).show();
    }


    public static int dpToPx(Context context, float dp) {
        DisplayMetrics m = context.getResources().getDisplayMetrics();
        // Adding 0.5 before truncation rounds to the nearest pixel, for example 3dp at density 1.5
        // gives 4.5 + 0.5 = 5.
        return (int) (dp * m.density + 0.5f);
    }

    /**
     * 比较版本号：verNew 高于 ver 时返回 true，否则返回 false
     */
    public static boolean isNewerVersion(String ver, String verNew) {

        // Segments are compared as integers, so "1.10" is newer than "1.9". When all shared
        // segments are equal, the longer string wins, so "1.2.1" is newer than "1.2". A segment
        // that is not a number throws NumberFormatException.
        if (TextUtils.isEmpty(verNew)) {
            return false;
        }

        String[] strVerNew = verNew.split("\\.");
        String[] strVer = ver.split("\\.");

        int commonLength = strVer.length < strVerNew.length ? strVer.length : strVerNew.length;

        // Reached when either string splits into no segments, for example ".".
        if (commonLength == 0) {
            return false;
        } else {
            for (int i = 0; i < commonLength; i++) {

                if (Integer.parseInt(strVerNew[i]) > Integer.parseInt(strVer[i])) {
                    return true;
                } else if (Integer.parseInt(strVerNew[i]) < Integer.parseInt(strVer[i])) {
                    return false;
                }
            }
            return strVerNew.length > strVer.length;
        }
    }

    /**
     * 中间4位打*
     */
    public static String maskPhoneNumber(String number) {
        // Masks every run of 11 digits in the string, for example 13800001234 becomes 138****1234;
        // strings with no such run come back unchanged.
        return number.replaceAll("(\\d{3})\\d{4}(\\d{4})", "$1****$2");
    }
}
