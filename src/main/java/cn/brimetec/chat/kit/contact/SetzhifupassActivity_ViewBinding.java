/*
 * Connects SetzhifupassActivity's @BindView fields and @OnClick methods to the views of its
 * layout, and undoes that link in unbind. The constructor finds each view by id inside source and
 * casts it to the field's type. For each of the three clickable views, it also keeps the view and
 * sets a DebouncingOnClickListener that calls requestAuthCode, zfpasspost or setpassword on the
 * activity. unbind clears target, nulls every bound field and removes those listeners, so it can
 * run only once.
 */
package cn.brimetec.chat.kit.contact;

import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.brimetec.chat.kit.WfcBaseActivity_ViewBinding;
import cn.brimetec.chat.kit.R;

public class SetzhifupassActivity_ViewBinding extends WfcBaseActivity_ViewBinding {
  /**
   * Holds the bound activity until unbind, which also uses it to tell whether unbinding has
   * already happened.
   */
  private SetzhifupassActivity target;

  private View zfpassgetcodeView;

  private View zfpasspostView;

  private View setpassView;

  @UiThread
  public SetzhifupassActivity_ViewBinding(SetzhifupassActivity target) {
    // When only the activity is given, its window's decor view is used as the root for every
    // lookup.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SetzhifupassActivity_ViewBinding(final SetzhifupassActivity target, View source) {
    // The base binding runs first, on the same target and source.
    super(target, source);

    this.target = target;

    View view;
    // A required lookup fails with an exception if the id is missing or the view has a different
    // type. The field is never left null.
    target.zfpassphonenum = Utils.findRequiredViewAsType(source, R.id.zfpassphonenum, "field 'zfpassphonenum'", TextView.class);
    target.zfpassyzm = Utils.findRequiredViewAsType(source, R.id.zfpassyzm, "field 'zfpassyzm'", EditText.class);
    target.zfpassnewpass = Utils.findRequiredViewAsType(source, R.id.zfpassnewpass, "field 'zfpassnewpass'", EditText.class);
    target.zfagainpass = Utils.findRequiredViewAsType(source, R.id.zfagainpass, "field 'zfagainpass'", EditText.class);
    // The description string names both the field and the click method, so a missing view is
    // reported for both.
    view = Utils.findRequiredView(source, R.id.zfpassgetcode, "field 'zfpassgetcode' and method 'requestAuthCode'");
    target.zfpassgetcode = Utils.castView(view, R.id.zfpassgetcode, "field 'zfpassgetcode'", TextView.class);
    // The view is kept in a field so that unbind can later remove its listener.
    zfpassgetcodeView = view;
    // The debouncing listener ignores clicks that arrive in quick succession, so one tap triggers
    // one code request.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.requestAuthCode();
      }
    });
    view = Utils.findRequiredView(source, R.id.zfpasspost, "field 'zfpasspost' and method 'zfpasspost'");
    target.zfpasspost = Utils.castView(view, R.id.zfpasspost, "field 'zfpasspost'", TextView.class);
    zfpasspostView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.zfpasspost();
      }
    });
    target.passnew = Utils.findRequiredViewAsType(source, R.id.passnew, "field 'passnew'", EditText.class);
    // passagain is bound as a TextView, matching how the field is declared in the activity.
    target.passagain = Utils.findRequiredViewAsType(source, R.id.passagain, "field 'passagain'", TextView.class);
    view = Utils.findRequiredView(source, R.id.setpass, "field 'setpass' and method 'setpassword'");
    target.setpass = Utils.castView(view, R.id.setpass, "field 'setpass'", TextView.class);
    setpassView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.setpassword();
      }
    });
    target.mmpass = Utils.findRequiredViewAsType(source, R.id.mmpass, "field 'mmpass'", LinearLayout.class);
    target.phonepass = Utils.findRequiredViewAsType(source, R.id.phonepass, "field 'phonepass'", LinearLayout.class);
    target.floldpass = Utils.findRequiredViewAsType(source, R.id.floldpass, "field 'floldpass'", FrameLayout.class);
    target.passold = Utils.findRequiredViewAsType(source, R.id.passold, "field 'passold'", EditText.class);
  }

  @Override
  public void unbind() {
    SetzhifupassActivity target = this.target;
    // A second unbind hits this check and throws, because target was set to null on the first
    // call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.zfpassphonenum = null;
    target.zfpassyzm = null;
    target.zfpassnewpass = null;
    target.zfagainpass = null;
    target.zfpassgetcode = null;
    target.zfpasspost = null;
    target.passnew = null;
    target.passagain = null;
    target.setpass = null;
    target.mmpass = null;
    target.phonepass = null;
    target.floldpass = null;
    target.passold = null;

    // Removing the listeners stops the views from calling back into an activity whose fields have
    // been nulled.
    zfpassgetcodeView.setOnClickListener(null);
    zfpassgetcodeView = null;
    zfpasspostView.setOnClickListener(null);
    zfpasspostView = null;
    setpassView.setOnClickListener(null);
    setpassView = null;

    // The base bindings are cleared last, after this class's own fields and listeners.
    super.unbind();
  }
}
