/*
 * Connects CreatOrderActivity's annotated fields to the views in its layout and routes three of
 * those views' clicks to its onClick. The constructor finds each view by id, checks its type and
 * assigns it into the activity's fields. For the copy, image and submit views it also stores the
 * view and attaches a click listener, so unbind can remove those listeners later. unbind clears
 * every field and listener, then lets the base class release its own bindings.
 */
package com.zalviro.transferlove.app.main;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.brimetec.chat.kit.WfcBaseActivity_ViewBinding;

import com.zalviro.transferlove.R;

public class CreatOrderActivity_ViewBinding extends WfcBaseActivity_ViewBinding {
    /**
     * Set to null by unbind, which is how a second unbind is detected.
     */
    private CreatOrderActivity target;

    private View addressfzView;
    private View uimgsView;
    private View tijiaoView;

    @UiThread
    public CreatOrderActivity_ViewBinding(CreatOrderActivity target) {
        // With no source view given, lookups run against the whole window's decor view.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public CreatOrderActivity_ViewBinding(final CreatOrderActivity target, View source) {
        // The base class binds its own views before this class binds the order page's views.
        super(target, source);

        this.target = target;

        View view;
        // A required lookup throws if the id is absent from the layout or has a different view
        // type.
        target.names = Utils.findRequiredViewAsType(source, R.id.names, "field 'names'", TextView.class);
        target.address = Utils.findRequiredViewAsType(source, R.id.address, "field 'address'", TextView.class);
        // Found as a plain View first so that the same object can both be cast into the field and
        // keep the click listener.
        view = Utils.findRequiredView(source, R.id.addressfz, "field 'addressfz' and method 'onClick'");
        target.addressfz = Utils.castView(view, R.id.addressfz, "field 'addressfz'", ImageView.class);
        addressfzView = view;
        // The debouncing listener ignores a click that arrives straight after another, so one tap
        // cannot run onClick twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.nums = Utils.findRequiredViewAsType(source, R.id.nums, "field 'nums'", TextView.class);
        view = Utils.findRequiredView(source, R.id.uimgs, "field 'uimgs' and method 'onClick'");
        target.uimgs = Utils.castView(view, R.id.uimgs, "field 'uimgs'", ImageView.class);
        uimgsView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.ucz = Utils.findRequiredViewAsType(source, R.id.ucz, "field 'ucz'", LinearLayout.class);
        view = Utils.findRequiredView(source, R.id.tijiao, "field 'tijiao' and method 'onClick'");
        target.tijiao = Utils.castView(view, R.id.tijiao, "field 'tijiao'", TextView.class);
        tijiaoView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    public void unbind() {
        CreatOrderActivity target = this.target;
        // Unbinding twice throws instead of silently clearing fields that are already null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.names = null;
        target.address = null;
        target.addressfz = null;
        target.nums = null;
        target.uimgs = null;
        target.ucz = null;
        target.tijiao = null;

        // Removing the listeners stops the views from still pointing at the activity once it is
        // unbound.
        addressfzView.setOnClickListener(null);
        addressfzView = null;
        uimgsView.setOnClickListener(null);
        uimgsView = null;
        tijiaoView.setOnClickListener(null);
        tijiaoView = null;

        super.unbind();
    }
}
