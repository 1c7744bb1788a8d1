/*
 * Scrolls the whole layout sideways to uncover a second child placed just past its right edge.
 * onInterceptTouchEvent lets taps reach the children until a move goes mostly sideways beyond the
 * touch slop. From then on onTouchEvent scrolls with the finger, clamped between closed (0) and
 * fully open (the second child's width). On release or cancel the row snaps to the nearer end and
 * tells the listener how the swipe ended. Both touch methods share the down position, the last x
 * and the dragging flag.
 */
package com.zalviro.transferlove.app.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;

/**
 * A row whose first child fills it and whose second child (e.g. a delete button) waits beyond its
 * right edge; a left swipe slides it into view, a right swipe hides it again.
 */
public class SwipeDragLayout extends FrameLayout {
    private final int touchSlop;
    private float downX, downY, lastX;
    private boolean dragging;
    private SwipeListener swipeListener;

    public interface SwipeListener {
        void onSwipeStart(SwipeDragLayout layout);

        void onSwipeEnd(SwipeDragLayout layout);

        void onSwipeOpen(SwipeDragLayout layout);

        void onSwipeProgress(SwipeDragLayout layout, float progress);

        void onSwipeClose(SwipeDragLayout layout);

        void onSwipeCancel(SwipeDragLayout layout);

        void onSwipeLayoutReset(SwipeDragLayout layout);
    }

    public SwipeDragLayout(Context context) {
        this(context, null);
    }

    public SwipeDragLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    public void setSwipeListener(SwipeListener swipeListener) {
        this.swipeListener = swipeListener;
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        if (getChildCount() > 1) {
            View menu = getChildAt(1);
            // After FrameLayout has placed the children, the second one is moved to start at the
            // right edge at full height, so it stays out of view until the layout scrolls.
            menu.layout(getWidth(), 0, getWidth() + menu.getMeasuredWidth(), getHeight());
        }
    }

    private int menuWidth() {
        return getChildCount() > 1 ? getChildAt(1).getMeasuredWidth() : 0;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (ev.getActionMasked() == MotionEvent.ACTION_DOWN) {
            downX = lastX = ev.getX();
            downY = ev.getY();
            dragging = false;
        } else if (ev.getActionMasked() == MotionEvent.ACTION_MOVE) {
            startDragIfSideways(ev);
        }
        // Once this returns true, the move that started the drag reaches the children as a cancel
        // and later events come to onTouchEvent. lastX still holds the down x here, so the first
        // scroll step includes the slop distance.
        return dragging;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = lastX = ev.getX();
                downY = ev.getY();
                // Claiming the down keeps the rest of the gesture coming here when no child takes
                // it.
                return true;
            case MotionEvent.ACTION_MOVE:
                startDragIfSideways(ev);
                if (dragging) {
                    // Moving the finger left raises the scroll. Example: menu 200px, scroll 50,
                    // lastX 300, finger at 260 gives 90; values past 200 or below 0 are clamped.
                    int x = (int) Math.max(0, Math.min(menuWidth(), getScrollX() + lastX - ev.getX()));
                    scrollTo(x, 0);
                    // The width check keeps the progress division from dividing by zero when there
                    // is no second child.
                    if (swipeListener != null && menuWidth() > 0) {
                        swipeListener.onSwipeProgress(this, x / (float) menuWidth());
                    }
                }
                lastX = ev.getX();
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (dragging) {
                    dragging = false;
                    // Integer halving: with a 200px menu the row opens from 101px, and 100px
                    // closes it.
                    boolean open = getScrollX() > menuWidth() / 2;
                    scrollTo(open ? menuWidth() : 0, 0);
                    if (swipeListener != null) {
                        swipeListener.onSwipeEnd(this);
                        // onSwipeEnd always comes first; a cancel still snaps but reports
                        // onSwipeCancel instead of open or close.
                        if (ev.getActionMasked() == MotionEvent.ACTION_CANCEL) {
                            swipeListener.onSwipeCancel(this);
                        } else if (open) {
                            swipeListener.onSwipeOpen(this);
                        } else {
                            swipeListener.onSwipeClose(this);
                        }
                    }
                }
                return true;
        }
        return super.onTouchEvent(ev);
    }

    private void startDragIfSideways(MotionEvent ev) {
        float dx = Math.abs(ev.getX() - downX);
        if (!dragging && dx > touchSlop && dx > Math.abs(ev.getY() - downY)) {
            dragging = true;
            // Stops a scrolling parent such as a list from taking the gesture away once the swipe
            // has started.
            getParent().requestDisallowInterceptTouchEvent(true);
            if (swipeListener != null) {
                swipeListener.onSwipeStart(this);
            }
        }
    }

    /**
     * A row that leaves the screen (e.g. recycled by a list) comes back closed.
     */
    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        if (getScrollX() != 0) {
            scrollTo(0, 0);
            if (swipeListener != null) {
                swipeListener.onSwipeLayoutReset(this);
            }
        }
    }
}
