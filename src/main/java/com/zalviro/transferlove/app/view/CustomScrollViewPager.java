/*
 * A ViewPager with no behavior of its own; both constructors pass straight through, so it acts
 * exactly like ViewPager.
 */
package com.zalviro.transferlove.app.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.viewpager.widget.ViewPager;

/**
 * The home page's ViewPager of news categories.
 */
public class CustomScrollViewPager extends ViewPager {

    public CustomScrollViewPager(Context context) {
        super(context);
    }

    public CustomScrollViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
