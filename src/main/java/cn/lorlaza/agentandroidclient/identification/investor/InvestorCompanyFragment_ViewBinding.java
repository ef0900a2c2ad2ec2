/*
 * Connects InvestorCompanyFragment's view fields and submit-button click to the inflated layout,
 * and releases them again. The constructor looks each view up by id and writes it into the target;
 * unbind clears those fields, detaches the click listener, and refuses a second call.
 */
package cn.lorlaza.agentandroidclient.identification.investor;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.lorlaza.agentandroidclient.R;
import cn.lorlaza.agentandroidclient.widget.MyGridView;

public class InvestorCompanyFragment_ViewBinding<T extends InvestorCompanyFragment> implements Unbinder {
  protected T target;

  private View view2131624809;

  @UiThread
  public InvestorCompanyFragment_ViewBinding(final T target, View source) {
    this.target = target;

    // The required lookup throws an exception naming the field if the view is missing or has
    // another type.
    target.tvState = Utils.findRequiredViewAsType(source, R.id.investor_c_tv_state, "field 'tvState'", TextView.class);
    target.tvStateReason = Utils.findRequiredViewAsType(source, R.id.investor_c_tv_state_reason, "field 'tvStateReason'", TextView.class);
    target.llState = Utils.findRequiredViewAsType(source, R.id.investor_c_ll_state, "field 'llState'", LinearLayout.class);
    target.gv = Utils.findRequiredViewAsType(source, R.id.invester_company_lv, "field 'gv'", MyGridView.class);
    target.investerCompanyRoot = Utils.findRequiredViewAsType(source, R.id.invester_company_root, "field 'investerCompanyRoot'", FrameLayout.class);
    View view;
    // view2131624809 keeps the submit button so unbind can detach its listener.
    view = Utils.findRequiredView(source, R.id.invester_company_btn, "method 'onClick'");
    view2131624809 = view;
    // Repeated clicks in quick succession are dropped, so a double tap does not submit twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind call fails here because target was cleared by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvState = null;
    target.tvStateReason = null;
    target.llState = null;
    target.gv = null;
    target.investerCompanyRoot = null;

    view2131624809.setOnClickListener(null);
    view2131624809 = null;

    this.target = null;
  }
}
