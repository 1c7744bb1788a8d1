/*
 * Binds five MainActivity fields to views from its layout, after the base activity binding has
 * bound its own fields. unbind clears these five fields and then hands over to the base. The
 * one-argument constructor uses the window's decor view as the lookup root, so it needs the
 * content view to be set already.
 */
package com.zalviro.transferlove.app.main;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;

import butterknife.internal.Utils;

import cn.brimetec.chat.kit.WfcBaseActivity_ViewBinding;
import cn.brimetec.chat.kit.widget.ViewPagerFixed;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.zalviro.transferlove.R;

public class MainActivity_ViewBinding extends WfcBaseActivity_ViewBinding {
    private MainActivity target;

    @UiThread
    public MainActivity_ViewBinding(MainActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public MainActivity_ViewBinding(MainActivity target, View source) {
        // super runs first so the base bindings exist before these lookups; each lookup throws if
        // its id is missing or the view has a different type.
        super(target, source);

        this.target = target;

        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        target.bottomNavigationView = Utils.findRequiredViewAsType(source, R.id.bottomNavigationView, "field 'bottomNavigationView'", BottomNavigationView.class);
        target.contentViewPager = Utils.findRequiredViewAsType(source, R.id.contentViewPager, "field 'contentViewPager'", ViewPagerFixed.class);
        target.startingTextView = Utils.findRequiredViewAsType(source, R.id.startingTextView, "field 'startingTextView'", TextView.class);
        target.contentLinearLayout = Utils.findRequiredViewAsType(source, R.id.contentLinearLayout, "field 'contentLinearLayout'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        MainActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // This class's fields are cleared before super.unbind, the reverse of construction order;
        // a repeated call throws at the check above before reaching the base.
        this.target = null;

        target.toolbar = null;
        target.bottomNavigationView = null;
        target.contentViewPager = null;
        target.startingTextView = null;
        target.contentLinearLayout = null;

        super.unbind();
    }
}
