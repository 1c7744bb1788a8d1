package com.zalviro.transferlove.app.main;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.a1;

import butterknife.c.c_2;
import butterknife.c.g_2;

import cn.brimetec.chat.kit.WfcBaseActivity_ViewBinding;

import com.zalviro.transferlove.R;

/**
 * Binds AddbankActivity's views by id and sends clicks on llyhk and tijiao to its onClick.
 */
public class AddbankActivity_ViewBinding extends WfcBaseActivity_ViewBinding {
  private AddbankActivity target;

  private View llyhkView;

  private View tijiaoView;

  @a1
  public AddbankActivity_ViewBinding(AddbankActivity target) {
    // With no source view given, ids are looked up under the window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @a1
  public AddbankActivity_ViewBinding(final AddbankActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    target.srname = g_2.f(source, R.id.srname, "field 'srname'", TextView.class);
    target.relname = g_2.f(source, R.id.relname, "field 'relname'", TextView.class);
    target.ivtype = g_2.f(source, R.id.ivtype, "field 'ivtype'", ImageView.class);
    target.names = g_2.f(source, R.id.names, "field 'names'", TextView.class);
    view = g_2.e(source, R.id.llyhk, "field 'llyhk' and method 'onClick'");
    target.llyhk = g_2.c(view, R.id.llyhk, "field 'llyhk'", LinearLayout.class);
    // The clickable views are kept so a() can detach their listeners.
    llyhkView = view;
    view.setOnClickListener(new c_2() {
      @Override
      public void a(View clickedView) {
        target.onClick(clickedView);
      }
    });
    target.etname = g_2.f(source, R.id.etname, "field 'etname'", EditText.class);
    target.cardnum = g_2.f(source, R.id.cardnum, "field 'cardnum'", EditText.class);
    view = g_2.e(source, R.id.tijiao, "field 'tijiao' and method 'onClick'");
    target.tijiao = g_2.c(view, R.id.tijiao, "field 'tijiao'", TextView.class);
    tijiaoView = view;
    view.setOnClickListener(new c_2() {
      @Override
      public void a(View clickedView) {
        target.onClick(clickedView);
      }
    });
  }

  @Override
  public void a() {
    // target is nulled first, so a second call to a() throws instead of clearing twice.
    AddbankActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.srname = null;
    target.relname = null;
    target.ivtype = null;
    target.names = null;
    target.llyhk = null;
    target.etname = null;
    target.cardnum = null;
    target.tijiao = null;

    // Listeners are removed before dropping the references, so the views no longer call back into
    // the activity.
    llyhkView.setOnClickListener(null);
    llyhkView = null;
    tijiaoView.setOnClickListener(null);
    tijiaoView = null;

    // The base binding is cleared last, after this class's own fields.
    super.a();
  }
}
