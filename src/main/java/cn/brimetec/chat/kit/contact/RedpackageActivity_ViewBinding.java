/*
 * Finds the seven views that RedpackageActivity marks with BindView and assigns them to its fields
 * after the base binding runs. unbind nulls the same seven fields and then calls the base unbind.
 * Each lookup throws IllegalStateException if the view is missing or has the wrong type, so the
 * layout must contain all seven ids.
 */
package cn.brimetec.chat.kit.contact;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.internal.Utils;

import cn.brimetec.chat.kit.R;
import cn.brimetec.chat.kit.WfcBaseActivity_ViewBinding;

public class RedpackageActivity_ViewBinding extends WfcBaseActivity_ViewBinding {
  private RedpackageActivity target;

  @UiThread
  public RedpackageActivity_ViewBinding(RedpackageActivity target) {
    // Uses the window's decor view as the root for every lookup.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RedpackageActivity_ViewBinding(RedpackageActivity target, View source) {
    super(target, source);

    this.target = target;

    target.num = Utils.findRequiredViewAsType(source, R.id.num, "field 'num'", EditText.class);
    target.llnum = Utils.findRequiredViewAsType(source, R.id.llnum, "field 'llnum'", LinearLayout.class);
    target.money = Utils.findRequiredViewAsType(source, R.id.money, "field 'money'", EditText.class);
    target.content = Utils.findRequiredViewAsType(source, R.id.content, "field 'content'", EditText.class);
    target.allmoney = Utils.findRequiredViewAsType(source, R.id.allmoney, "field 'allmoney'", TextView.class);
    target.sendhb = Utils.findRequiredViewAsType(source, R.id.sendhb, "field 'sendhb'", TextView.class);
    target.llfm = Utils.findRequiredViewAsType(source, R.id.llfm, "field 'llfm'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    RedpackageActivity target = this.target;
    // Calling unbind twice throws, since the first call clears target before nulling the fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.num = null;
    target.llnum = null;
    target.money = null;
    target.content = null;
    target.allmoney = null;
    target.sendhb = null;
    target.llfm = null;

    super.unbind();
  }
}
