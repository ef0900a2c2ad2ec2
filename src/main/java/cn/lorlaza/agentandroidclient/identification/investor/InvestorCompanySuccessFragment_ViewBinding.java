/*
 * Fills the four view fields of InvestorCompanySuccessFragment from the inflated layout and clears
 * them on unbind. It wires no click handlers.
 */
package cn.lorlaza.agentandroidclient.identification.investor;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.lorlaza.agentandroidclient.R;
import cn.lorlaza.agentandroidclient.widget.MyGridView;

public class InvestorCompanySuccessFragment_ViewBinding<T extends InvestorCompanySuccessFragment> implements Unbinder {
  protected T target;

  @UiThread
  public InvestorCompanySuccessFragment_ViewBinding(T target, View source) {
    this.target = target;

    // Each lookup throws an exception naming the field if the view is missing or has another type.
    target.gv = Utils.findRequiredViewAsType(source, R.id.invester_company_c_lv, "field 'gv'", MyGridView.class);
    target.investerSIvImg = Utils.findRequiredViewAsType(source, R.id.invester_s_iv_img, "field 'investerSIvImg'", ImageView.class);
    target.investerSTvState = Utils.findRequiredViewAsType(source, R.id.invester_s_tv_state, "field 'investerSTvState'", TextView.class);
    target.investerSTvStateContent = Utils.findRequiredViewAsType(source, R.id.invester_s_tv_state_content, "field 'investerSTvStateContent'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind call fails here; after the first, the fragment no longer holds the four
    // views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.gv = null;
    target.investerSIvImg = null;
    target.investerSTvState = null;
    target.investerSTvStateContent = null;

    this.target = null;
  }
}
