/*
 * Checks that a CodeCountDownTimer tied to a TextView shows a running countdown and blocks clicks,
 * then puts back the request label and makes the view clickable again once its 60 000 ms span has
 * passed on Robolectric's paused main looper clock.
 */
package com.zalviro.transferlove.app.f;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class CodeCountDownTimerTest {

    @Test
    public void countsDownThenOffersTheCodeAgain() {
        TextView button = new TextView(RuntimeEnvironment.getApplication());
        new CodeCountDownTimer(button, 60_000, 1_000).start();
        // Moving the clock 10 ms runs the first tick, so the label already ends in the seconds
        // suffix.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10));
        assertTrue(button.getText().toString().endsWith("秒 "));
        assertFalse(button.isClickable());

        // 61 s takes the clock past the whole 60 s span, so the finish callback has run.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(61));
        assertEquals("获取验证码", button.getText().toString());
        assertTrue(button.isClickable());
    }
}
