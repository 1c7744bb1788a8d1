// Stand-in for the VerifyEditText widget (com.songsenior.verifyedittext), which Maven Central does not serve:
// a row of verify_count boxes showing the digits typed into one EditText laid over them (dots when
// verify_password is set); when the last box is filled the input-complete listeners get the whole text.
package com.songsenior.verifyedittext;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zalviro.transferlove.R;

import java.util.ArrayList;
import java.util.List;

public class VerifyEditText extends FrameLayout {

    public interface InputCompleteListener {
        void complete(String content);
    }

    private final List<InputCompleteListener> listeners = new ArrayList<>();
    private final TextView[] boxes;

    public VerifyEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        TypedArray attributes = context.obtainStyledAttributes(attrs, R.styleable.VerifyEditText);
        int count = attributes.getInt(R.styleable.VerifyEditText_verify_count, 6);
        final boolean password = attributes.getBoolean(R.styleable.VerifyEditText_verify_password, false);
        attributes.recycle();

        LinearLayout row = new LinearLayout(context);
        boxes = new TextView[count];
        for (int i = 0; i < count; i++) {
            GradientDrawable border = new GradientDrawable();
            border.setStroke(2, Color.GRAY);
            boxes[i] = new TextView(context);
            boxes[i].setGravity(Gravity.CENTER);
            boxes[i].setTextColor(Color.BLACK);
            boxes[i].setBackground(border);
            row.addView(boxes[i], new LinearLayout.LayoutParams(0, LayoutParams.MATCH_PARENT, 1));
        }
        addView(row, LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);

        EditText input = new EditText(context);
        input.setInputType(InputType.TYPE_CLASS_NUMBER | (password ? InputType.TYPE_NUMBER_VARIATION_PASSWORD : 0));
        input.setFilters(new InputFilter[]{new InputFilter.LengthFilter(count)});
        input.setBackground(null);
        input.setCursorVisible(false);
        input.setTextColor(Color.TRANSPARENT);
        input.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                for (int i = 0; i < boxes.length; i++) {
                    boxes[i].setText(i < s.length() ? (password ? "●" : String.valueOf(s.charAt(i))) : "");
                }
                if (s.length() == boxes.length) {
                    for (InputCompleteListener listener : new ArrayList<>(listeners)) {
                        listener.complete(s.toString());
                    }
                }
            }
        });
        addView(input, LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
    }

    public void addInputCompleteListener(InputCompleteListener listener) {
        listeners.add(listener);
    }
}
