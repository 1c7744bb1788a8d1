/*
 * Drives a verification-code button: while the countdown runs, each tick makes the TextView
 * unclickable and shows the seconds left with the leading characters in black, and onFinish puts
 * back the prompt text and makes it clickable again.
 */
package com.zalviro.transferlove.app.f;

import android.graphics.Color;
import android.os.CountDownTimer;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.widget.TextView;

public class CodeCountDownTimer extends CountDownTimer {

    private TextView textView;

    public CodeCountDownTimer(TextView v, long millisInFuture, long countDownInterval) {
        super(millisInFuture, countDownInterval);
        this.textView = v;
    }

    @Override
    public void onFinish() {
        textView.setText("获取验证码");
        //设置可点击
        textView.setClickable(true);
    }

    @Override
    public void onTick(long millisUntilFinished) {
        //设置不可点击
        textView.setClickable(false);
        // Integer division truncates, so 59900 ms left shows 59; the trailing space keeps even a
        // one-digit count such as "5秒 " at least 3 characters long, which the span on the next
        // lines needs.
        textView.setText((millisUntilFinished / 1000) + "秒 ");
        //倒计时文字的前3个字符设为黑色
        SpannableString spannableString = new SpannableString(textView.getText().toString());
        ForegroundColorSpan span = new ForegroundColorSpan(Color.parseColor("#000000"));
        spannableString.setSpan(span, 0, 3, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        textView.setText(spannableString);
    }
}
