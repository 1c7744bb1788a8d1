/*
 * Draws a fixed column of 27 labels in equal-height cells and maps the finger's vertical position
 * back to one of those cells. touchedIndex remembers the last cell reported, so sliding within one
 * cell reports its letter only once. On lift or cancel it resets to -1, so the next touch reports
 * again even on the same letter. The listener is optional and may be null.
 */
package cn.brimetec.chat.kit.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;

/**
 * A vertical A-Z (+ #) index. Touching or sliding over it reports the letter under the finger
 * to the listener, once per letter; lifting the finger reports the end of the touch.
 */
public class QuickIndexBar extends View {
    /**
     * The same array order drives both drawing and hit testing, so adding or removing an entry
     * rescales every cell.
     */
    private static final String[] LETTERS = {"A", "B", "C", "D", "E", "F", "G", "H", "I", "J", "K", "L", "M",
            "N", "O", "P", "Q", "R", "S", "T", "U", "V", "W", "X", "Y", "Z", "#"};
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * -1 means no touch is in progress; it never equals a real index, so the first ACTION_DOWN
     * always reports.
     */
    private int touchedIndex = -1;
    private OnLetterTouchListener listener;

    public interface OnLetterTouchListener {
        void onLetterTouched(String letter);

        void onTouchEnd();
    }

    public QuickIndexBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setColor(Color.DKGRAY);
        paint.setTextAlign(Paint.Align.CENTER);
        // 11sp is converted to pixels so the labels follow the user's font-size setting.
        paint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 11, getResources().getDisplayMetrics()));
    }

    public void setOnLetterTouchListener(OnLetterTouchListener listener) {
        this.listener = listener;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // Each label gets an equal slice of the height; for a 540 px view, cell = 540 / 27 = 20
        // px.
        float cell = getHeight() / (float) LETTERS.length;
        for (int i = 0; i < LETTERS.length; i++) {
            // The baseline sits at the cell's middle plus half the text size, which roughly
            // centres the glyph vertically; for i = 0, cell 20 and text 30 px, y = 0 + 10 + 15 =
            // 25.
            canvas.drawText(LETTERS[i], getWidth() / 2f, cell * i + cell / 2 + paint.getTextSize() / 2, paint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
            case MotionEvent.ACTION_MOVE:
                // Proportional position to index; for y = 250 in a 540 px view, 250 / 540 * 27 =
                // 12.5, truncated to 12, which is "M".
                int index = (int) (event.getY() / getHeight() * LETTERS.length);
                // The view keeps receiving moves after the finger leaves its bounds, so y can be
                // negative or past the height; the clamp pins those to "A" or "#".
                index = Math.max(0, Math.min(LETTERS.length - 1, index));
                if (index != touchedIndex) {
                    touchedIndex = index;
                    if (listener != null) {
                        listener.onLetterTouched(LETTERS[index]);
                    }
                }
                // Returning true for ACTION_DOWN is what makes the view receive the following MOVE
                // and UP events.
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                touchedIndex = -1;
                if (listener != null) {
                    listener.onTouchEnd();
                }
                return true;
        }
        // Any other action falls back to the default View handling.
        return super.onTouchEvent(event);
    }
}
