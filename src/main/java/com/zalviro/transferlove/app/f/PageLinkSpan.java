/*
 * A clickable text span that opens WebviewActivity with pageType passed as the "type" extra, and
 * draws its text in the app's blue2 color.
 */
package com.zalviro.transferlove.app.f;

import android.content.Context;
import android.content.Intent;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import com.zalviro.transferlove.R;
import com.zalviro.transferlove.app.main.WebviewActivity;

public class PageLinkSpan extends ClickableSpan {

    String label;
    Context context;
    int pageType;

    public PageLinkSpan(String label, Context context, int pageType) {
        this.label = label;
        this.context = context;
        this.pageType = pageType;
    }

    @Override
    public void onClick(@NonNull View widget) {
        context.startActivity(new Intent(context, WebviewActivity.class)
                .putExtra("type",pageType));
    }

    /**
     * Does not call super, so only the color is set and the link keeps the text's own underline
     * state.
     */
    @Override
    public void updateDrawState(TextPaint ds) {
        ds.setColor(ContextCompat.getColor(context, R.color.blue2));
    }
}
