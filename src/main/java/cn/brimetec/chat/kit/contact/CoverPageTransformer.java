package cn.brimetec.chat.kit.contact;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

/**
 * Page transformer of the red-packet cover pager: pages away from the centre shrink and/or fade.
 */
public class CoverPageTransformer implements ViewPager.PageTransformer {
    private static final float MIN_SCALE = 0.85f;
    private static final float MIN_ALPHA = 0.5f;
    private boolean scale;
    private boolean fade;

    public void configure(boolean scale, boolean fade) {
        this.scale = scale;
        this.fade = fade;
    }

    @Override
    public void transformPage(View page, float position) {
        float offset = Math.min(1f, Math.abs(position));
        if (scale) {
            float s = 1f - (1f - MIN_SCALE) * offset;
            page.setScaleX(s);
            page.setScaleY(s);
        }
        if (fade) {
            page.setAlpha(1f - (1f - MIN_ALPHA) * offset);
        }
    }
}
