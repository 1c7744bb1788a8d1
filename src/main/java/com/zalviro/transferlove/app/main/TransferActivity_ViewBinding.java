/*
 * Binds TransferActivity's seven annotated fields to views in the given source and sends clicks on
 * llsk and fanhui to its onClick. It implements Unbinder directly with no base binding, so neither
 * the constructor nor unbind calls a superclass. The one-argument constructor searches the
 * activity's decor view. unbind nulls every field and detaches both listeners.
 */
package com.zalviro.transferlove.app.main;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalviro.transferlove.R;

public class TransferActivity_ViewBinding implements Unbinder {
    /**
     * Non-null while bound. unbind clears it first, so a repeated unbind throws.
     */
    private TransferActivity target;

    /**
     * Kept only so unbind can detach the click listener; viewFanhui below serves the same purpose.
     */
    private View viewLlsk;

    private View viewFanhui;

    @UiThread
    public TransferActivity_ViewBinding(TransferActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @Override
    @CallSuper
    public void unbind() {
        TransferActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.imgs = null;
        target.llsk = null;
        target.fanhui = null;
        target.title = null;
        target.textright = null;
        target.rl = null;
        target.toolbar = null;

        // The listeners are removed because each one holds a reference to the activity.
        this.viewLlsk.setOnClickListener(null);
        this.viewLlsk = null;
        this.viewFanhui.setOnClickListener(null);
        this.viewFanhui = null;
    }

    @UiThread
    public TransferActivity_ViewBinding(TransferActivity target, View source) {
        this.target = target;

        target.imgs = Utils.findRequiredViewAsType(source, R.id.imgs, "field 'imgs'", ImageView.class);
        View view;
        view = Utils.findRequiredView(source, R.id.llsk, "field 'llsk' and method 'onClick'");
        target.llsk = Utils.castView(view, R.id.llsk, "field 'llsk'", LinearLayout.class);
        viewLlsk = view;
        // DebouncingOnClickListener drops rapid repeat clicks, so a double tap on llsk does not
        // start SkJiluActivity twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.fanhui, "field 'fanhui' and method 'onClick'");
        target.fanhui = Utils.castView(view, R.id.fanhui, "field 'fanhui'", ImageView.class);
        viewFanhui = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        // The toolbar fields are bound without listeners; TransferActivity uses toolbar for the
        // status-bar padding.
        target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
        target.textright = Utils.findRequiredViewAsType(source, R.id.textright, "field 'textright'", TextView.class);
        target.rl = Utils.findRequiredViewAsType(source, R.id.rl, "field 'rl'", RelativeLayout.class);
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    }
}
