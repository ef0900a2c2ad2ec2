/*
 * Binds six views of InvestorPersonalSuccessFragment's layout to its fields by id. None of them
 * gets a listener, so unbind only nulls those fields and then target, and throws if it is called a
 * second time.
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

public class InvestorPersonalSuccessFragment_ViewBinding<T extends InvestorPersonalSuccessFragment> implements Unbinder {
  protected T target;

  @UiThread
  public InvestorPersonalSuccessFragment_ViewBinding(T target, View source) {
    this.target = target;

    // Each lookup fails with a message naming the field if the id is missing from the layout or
    // the view has another type.
    target.ivId = Utils.findRequiredViewAsType(source, R.id.invester_p_s_iv_id, "field 'ivId'", ImageView.class);
    target.tvZcTitle = Utils.findRequiredViewAsType(source, R.id.invester_p_s_tv_zc_title, "field 'tvZcTitle'", TextView.class);
    target.gv = Utils.findRequiredViewAsType(source, R.id.invester_p_s_lv, "field 'gv'", MyGridView.class);
    target.investerSIvImg = Utils.findRequiredViewAsType(source, R.id.invester_s_iv_img, "field 'investerSIvImg'", ImageView.class);
    target.investerSTvState = Utils.findRequiredViewAsType(source, R.id.invester_s_tv_state, "field 'investerSTvState'", TextView.class);
    target.investerSTvStateContent = Utils.findRequiredViewAsType(source, R.id.invester_s_tv_state_content, "field 'investerSTvStateContent'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A null target means unbind already ran, so a repeat call throws instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.ivId = null;
    target.tvZcTitle = null;
    target.gv = null;
    target.investerSIvImg = null;
    target.investerSTvState = null;
    target.investerSTvStateContent = null;

    this.target = null;
  }
}
