/*
 * Builds its two text views in code rather than from a layout: the title takes all remaining width
 * through weight 1, and the description wraps its text at the end. The title is read once from the
 * styled attributes at construction; only the description can change afterwards, through setDesc.
 */
package cn.brimetec.chat.kit.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.brimetec.chat.kit.R;

/**
 * A clickable settings row: app:title on the left, the text of setDesc on the right.
 */
public class OptionItemView extends LinearLayout {
    private TextView titleTextView;
    private TextView descTextView;

    public OptionItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        setClickable(true);
        // 16dp converted to pixels for this screen, for example 32 px at density 2.0, used on all
        // four sides.
        int padding = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 16, getResources().getDisplayMetrics());
        setPadding(padding, padding, padding, padding);
        titleTextView = new TextView(context);
        descTextView = new TextView(context);
        descTextView.setGravity(Gravity.END);
        addView(titleTextView, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        addView(descTextView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));

        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.OptionItemView);
        titleTextView.setText(a.getString(R.styleable.OptionItemView_title));
        // The TypedArray must be recycled once its value has been read.
        a.recycle();
    }

    public void setDesc(String desc) {
        descTextView.setText(desc);
    }
}
