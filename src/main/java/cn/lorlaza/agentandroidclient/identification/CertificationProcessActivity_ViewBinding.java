/*
 * Binds the views of a CertificationProcessActivity layout into the activity's fields and routes
 * clicks on the title_left view to the activity's onClick(View). The constructor looks up each id
 * under the source view and casts it to the field's type. unbind reverses this: it nulls every
 * field, detaches the click listener and clears target, so a second unbind throws.
 */
package cn.lorlaza.agentandroidclient.identification;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.lorlaza.agentandroidclient.R;
import cn.lorlaza.agentandroidclient.widget.AutoRadioGroup;

public class CertificationProcessActivity_ViewBinding<T extends CertificationProcessActivity> implements Unbinder {
  /**
   * Holds the activity until unbind; a null here means the bindings were already cleared, which
   * unbind checks first.
   */
  protected T target;

  /**
   * Kept only so unbind can remove the click listener it attached.
   */
  private View titleLeftView;

  @UiThread
  public CertificationProcessActivity_ViewBinding(final T target, View source) {
    this.target = target;

    // findRequiredViewAsType throws, quoting the given field description, if the id is not found
    // under source or the view is not of the requested class, so a missing or retyped layout view
    // fails here at bind time.
    target.titleTitle = Utils.findRequiredViewAsType(source, R.id.title_title, "field 'titleTitle'", TextView.class);
    target.tvTwoStep = Utils.findRequiredViewAsType(source, R.id.tv_two_step, "field 'tvTwoStep'", TextView.class);
    target.tvTwoNumber = Utils.findRequiredViewAsType(source, R.id.tv_two_number, "field 'tvTwoNumber'", TextView.class);
    target.tvThreeStep = Utils.findRequiredViewAsType(source, R.id.tv_three_step, "field 'tvThreeStep'", TextView.class);
    target.tvThreeNumber = Utils.findRequiredViewAsType(source, R.id.tv_three_number, "field 'tvThreeNumber'", TextView.class);
    target.tvFourStep = Utils.findRequiredViewAsType(source, R.id.tv_four_step, "field 'tvFourStep'", TextView.class);
    target.tvFourNumber = Utils.findRequiredViewAsType(source, R.id.tv_four_number, "field 'tvFourNumber'", TextView.class);
    target.nameCheck = Utils.findRequiredViewAsType(source, R.id.name_check, "field 'nameCheck'", TextView.class);
    target.tvRisk = Utils.findRequiredViewAsType(source, R.id.tv_risk, "field 'tvRisk'", TextView.class);
    target.tvBuy = Utils.findRequiredViewAsType(source, R.id.tv_buy, "field 'tvBuy'", TextView.class);
    target.investorCheck = Utils.findRequiredViewAsType(source, R.id.investor_check, "field 'investorCheck'", TextView.class);
    target.fl = Utils.findRequiredViewAsType(source, R.id.frame, "field 'fl'", FrameLayout.class);
    target.rbPersonal = Utils.findRequiredViewAsType(source, R.id.activity_certification_rb_personal, "field 'rbPersonal'", RadioButton.class);
    target.arg = Utils.findRequiredViewAsType(source, R.id.activity_certification_arg, "field 'arg'", AutoRadioGroup.class);
    target.linearLayout = Utils.findRequiredViewAsType(source, R.id.name_liner, "field 'linearLayout'", LinearLayout.class);
    target.tvLine = Utils.findRequiredViewAsType(source, R.id.tv_line, "field 'tvLine'", TextView.class);
    target.linearHead = Utils.findRequiredViewAsType(source, R.id.linear_head, "field 'linearHead'", LinearLayout.class);
    View titleLeft = Utils.findRequiredView(source, R.id.title_left, "method 'onClick'");
    titleLeftView = titleLeft;
    // DebouncingOnClickListener ignores clicks that arrive right after one it has just handled, so
    // a quick double tap reaches onClick once.
    titleLeft.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The clicked view is passed on, so the activity can tell which view fired by its id.
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Guards against a double unbind, which would otherwise act on a cleared binding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Nulling the fields drops the activity's references to the views once it is torn down.
    target.titleTitle = null;
    target.tvTwoStep = null;
    target.tvTwoNumber = null;
    target.tvThreeStep = null;
    target.tvThreeNumber = null;
    target.tvFourStep = null;
    target.tvFourNumber = null;
    target.nameCheck = null;
    target.tvRisk = null;
    target.tvBuy = null;
    target.investorCheck = null;
    target.fl = null;
    target.rbPersonal = null;
    target.arg = null;
    target.linearLayout = null;
    target.tvLine = null;
    target.linearHead = null;

    // Removing the listener also drops the anonymous listener, which holds a reference to target.
    titleLeftView.setOnClickListener(null);
    titleLeftView = null;

    this.target = null;
  }
}
