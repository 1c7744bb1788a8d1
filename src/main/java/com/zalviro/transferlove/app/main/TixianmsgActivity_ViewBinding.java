/*
 * Finds the six views TixianmsgActivity needs by id, assigns them to its annotated fields and
 * clears them again in unbind. No click listeners are attached, so unbinding only nulls the fields
 * and then releases the base class bindings. The one-argument constructor searches the activity's
 * whole decor view.
 */
package com.zalviro.transferlove.app.main;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.internal.Utils;

import cn.brimetec.chat.kit.WfcBaseActivity_ViewBinding;

import com.zalviro.transferlove.R;

public class TixianmsgActivity_ViewBinding extends WfcBaseActivity_ViewBinding {
    private TixianmsgActivity target;

    @UiThread
    public TixianmsgActivity_ViewBinding(TixianmsgActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @Override
    public void unbind() {
        TixianmsgActivity target = this.target;
        // A repeated unbind finds target already null and throws instead of silently running
        // again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.zhanghao = null;
        target.money = null;
        target.time = null;
        target.zt = null;
        target.tvyuanyin = null;
        target.llyuanyin = null;

        super.unbind();
    }

    @UiThread
    public TixianmsgActivity_ViewBinding(TixianmsgActivity target, View source) {
        // The base class binds first, so its views are in place before these fields are filled.
        super(target, source);

        this.target = target;

        // A missing id or a view of the wrong type makes this throw, naming the field in the
        // message.
        target.zhanghao = Utils.findRequiredViewAsType(source, R.id.zhanghao, "field 'zhanghao'", TextView.class);
        target.money = Utils.findRequiredViewAsType(source, R.id.money, "field 'money'", TextView.class);
        target.time = Utils.findRequiredViewAsType(source, R.id.time, "field 'time'", TextView.class);
        target.zt = Utils.findRequiredViewAsType(source, R.id.zt, "field 'zt'", TextView.class);
        target.tvyuanyin = Utils.findRequiredViewAsType(source, R.id.tvyuanyin, "field 'tvyuanyin'", TextView.class);
        target.llyuanyin = Utils.findRequiredViewAsType(source, R.id.llyuanyin, "field 'llyuanyin'", LinearLayout.class);
    }
}
