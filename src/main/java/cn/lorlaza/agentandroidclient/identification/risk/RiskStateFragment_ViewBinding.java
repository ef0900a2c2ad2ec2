/*
 * Connects RiskStateFragment to its layout: the constructor finds each required view, stores it in
 * the fragment's field and routes button clicks to the fragment's onClick, and unbind undoes this
 * once.
 */
package cn.lorlaza.agentandroidclient.identification.risk;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.lorlaza.agentandroidclient.R;

public class RiskStateFragment_ViewBinding<T extends RiskStateFragment> implements Unbinder {
  protected T target;

  /**
   * Kept so that unbind can remove the listener from the same button it was added to.
   */
  private View view2131624713;

  @UiThread
  public RiskStateFragment_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.typeImage = Utils.findRequiredViewAsType(source, R.id.type_img, "field 'typeImage'", ImageView.class);
    target.riskMode = Utils.findRequiredViewAsType(source, R.id.risk_mode, "field 'riskMode'", TextView.class);
    target.line1 = Utils.findRequiredViewAsType(source, R.id.line1, "field 'line1'", LinearLayout.class);
    target.riskLevel = Utils.findRequiredViewAsType(source, R.id.risk_level, "field 'riskLevel'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_confirm_order, "field 'btnConfirmOrder' and method 'onClick'");
    target.btnConfirmOrder = Utils.castView(view, R.id.btn_confirm_order, "field 'btnConfirmOrder'", Button.class);
    view2131624713 = view;
    // The debouncing listener filters out repeated taps that arrive together, so the fragment's
    // onClick runs once per press.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target. onClick(p0);
      }
    });
  }

  /**
   * Subclasses that override this must call super. A second call throws, because the first call
   * clears target.
   */
  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.typeImage = null;
    target.riskMode = null;
    target.line1 = null;
    target.riskLevel = null;
    target.btnConfirmOrder = null;

    view2131624713.setOnClickListener(null);
    view2131624713 = null;

    this.target = null;
  }
}
