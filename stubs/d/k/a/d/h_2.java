// Stand-in for an unidentified dialog helper reached as d.k.a.d.h_2 (no real name known, DESIGN 2): a static
// two-button message dialog over AlertDialog.
package d.k.a.d;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;

public class h_2 {
    public static AlertDialog H(Context context, String title, String message,
                                String positiveText, DialogInterface.OnClickListener positiveListener,
                                String negativeText, DialogInterface.OnClickListener negativeListener) {
        return new AlertDialog.Builder(context)
                .setTitle(title)
                .setMessage(message)
                .setPositiveButton(positiveText, positiveListener)
                .setNegativeButton(negativeText, negativeListener)
                .show();
    }
}
