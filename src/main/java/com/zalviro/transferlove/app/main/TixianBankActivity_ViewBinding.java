/*
 * Connects TixianBankActivity's annotated fields to views found by id and sends clicks on tixian,
 * llyhk and chongzhi to its onClick. unbind undoes all of this. The one-argument constructor
 * searches the activity's decor view, and the two-argument one does the lookups. Each clickable
 * view is kept in a field so unbind can detach its listener. The base class binds its own views
 * first through super and is released last.
 */
package com.zalviro.transferlove.app.main;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.brimetec.chat.kit.WfcBaseActivity_ViewBinding;

import com.zalviro.transferlove.R;

public class TixianBankActivity_ViewBinding extends WfcBaseActivity_ViewBinding {
    /**
     * Non-null while bound. unbind nulls it first, so a second unbind finds null and throws.
     */
    private TixianBankActivity target;

    /**
     * Kept only so unbind can detach the click listener; the same holds for the two fields below.
     */
    private View viewTixian;

    private View viewLlyhk;

    private View viewChongzhi;

    @UiThread
    public TixianBankActivity_ViewBinding(TixianBankActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @Override
    public void unbind() {
        TixianBankActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.money = null;
        target.allmoney = null;
        target.tixian = null;
        target.ivtype = null;
        target.names = null;
        target.yhktype = null;
        target.llyhk = null;
        target.chongzhi = null;

        // Detaching the listeners matters because each one holds a reference to the activity.
        this.viewTixian.setOnClickListener(null);
        this.viewTixian = null;
        this.viewLlyhk.setOnClickListener(null);
        this.viewLlyhk = null;
        this.viewChongzhi.setOnClickListener(null);
        this.viewChongzhi = null;

        // Base bindings are released after this class's own, the reverse of construction order.
        super.unbind();
    }

    @UiThread
    public TixianBankActivity_ViewBinding(TixianBankActivity target, View source) {
        super(target, source);

        this.target = target;

        // findRequiredViewAsType throws if the id is missing or the view has a different type, and
        // the field name in the message says which binding failed.
        target.money = Utils.findRequiredViewAsType(source, R.id.money, "field 'money'", EditText.class);
        target.allmoney = Utils.findRequiredViewAsType(source, R.id.allmoney, "field 'allmoney'", TextView.class);
        View view;
        view = Utils.findRequiredView(source, R.id.tixian, "field 'tixian' and method 'onClick'");
        target.tixian = Utils.castView(view, R.id.tixian, "field 'tixian'", TextView.class);
        viewTixian = view;
        // DebouncingOnClickListener drops rapid repeat clicks, which keeps a double tap from
        // running onClick twice in a row.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.ivtype = Utils.findRequiredViewAsType(source, R.id.ivtype, "field 'ivtype'", ImageView.class);
        target.names = Utils.findRequiredViewAsType(source, R.id.names, "field 'names'", TextView.class);
        target.yhktype = Utils.findRequiredViewAsType(source, R.id.yhktype, "field 'yhktype'", TextView.class);
        view = Utils.findRequiredView(source, R.id.llyhk, "field 'llyhk' and method 'onClick'");
        target.llyhk = Utils.castView(view, R.id.llyhk, "field 'llyhk'", LinearLayout.class);
        viewLlyhk = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.chongzhi, "field 'chongzhi' and method 'onClick'");
        target.chongzhi = Utils.castView(view, R.id.chongzhi, "field 'chongzhi'", TextView.class);
        viewChongzhi = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
    }
}
