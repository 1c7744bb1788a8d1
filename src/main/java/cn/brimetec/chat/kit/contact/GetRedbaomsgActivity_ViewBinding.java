/*
 * Finds the thirteen views that GetRedbaomsgActivity marks with BindView in its inflated layout
 * and assigns them to its fields, after the base binding has bound the inherited ones. unbind
 * reverses this: it clears the stored target, nulls the same thirteen fields, and then lets the
 * base class release its own.
 */
package cn.brimetec.chat.kit.contact;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.Utils;

import cn.brimetec.chat.kit.R;
import cn.brimetec.chat.kit.WfcBaseActivity_ViewBinding;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class GetRedbaomsgActivity_ViewBinding extends WfcBaseActivity_ViewBinding {
  private GetRedbaomsgActivity target;

  @UiThread
  public GetRedbaomsgActivity_ViewBinding(GetRedbaomsgActivity target) {
    // With no explicit root, views are searched from the window's decor view, so the content
    // layout must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public GetRedbaomsgActivity_ViewBinding(GetRedbaomsgActivity target, View source) {
    // The parent binding runs first, so inherited fields are set before these.
    super(target, source);

    this.target = target;

    // Each lookup throws IllegalStateException naming the field if the id is absent from the
    // layout or the view has another type.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.sendheadimg = Utils.findRequiredViewAsType(source, R.id.sendheadimg, "field 'sendheadimg'", ImageView.class);
    target.sendname = Utils.findRequiredViewAsType(source, R.id.sendname, "field 'sendname'", TextView.class);
    target.hbmoney = Utils.findRequiredViewAsType(source, R.id.hbmoney, "field 'hbmoney'", TextView.class);
    target.hbnum = Utils.findRequiredViewAsType(source, R.id.hbnum, "field 'hbnum'", TextView.class);
    target.singnametext = Utils.findRequiredViewAsType(source, R.id.singnametext, "field 'singnametext'", TextView.class);
    target.singtimes = Utils.findRequiredViewAsType(source, R.id.singtimes, "field 'singtimes'", TextView.class);
    target.singlingqumoney = Utils.findRequiredViewAsType(source, R.id.singlingqumoney, "field 'singlingqumoney'", TextView.class);
    target.singheadimg = Utils.findRequiredViewAsType(source, R.id.singheadimg, "field 'singheadimg'", ImageView.class);
    target.linears = Utils.findRequiredViewAsType(source, R.id.linears, "field 'linears'", LinearLayout.class);
    target.refresh = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'refresh'", SmartRefreshLayout.class);
    target.remarkss = Utils.findRequiredViewAsType(source, R.id.remarkss, "field 'remarkss'", TextView.class);
    target.recycle = Utils.findRequiredViewAsType(source, R.id.recycle, "field 'recycle'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    GetRedbaomsgActivity target = this.target;
    // A second unbind throws instead of running again, because the first call cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.sendheadimg = null;
    target.sendname = null;
    target.hbmoney = null;
    target.hbnum = null;
    target.singnametext = null;
    target.singtimes = null;
    target.singlingqumoney = null;
    target.singheadimg = null;
    target.linears = null;
    target.refresh = null;
    target.remarkss = null;
    target.recycle = null;

    // Base fields are released last, the reverse of the constructor's order.
    super.unbind();
  }
}
