/*
 * Binds a ProductManagerActtivity's two radio groups, list, title text and unavailable-notice text
 * to views found under a given root view, and routes clicks on the title's left view to the
 * activity's onClick. The constructor must run before the activity touches those fields. unbind
 * reverses every assignment and can succeed only once per binding.
 */
package cn.lorlaza.agentandroidclient.myshop;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.lorlaza.agentandroidclient.R;
import cn.lorlaza.agentandroidclient.widget.AutoRadioGroup;

public class ProductManagerActtivity_ViewBinding<T extends ProductManagerActtivity> implements Unbinder {
  protected T target;

  private View viewTitleLeft;

  @UiThread
  public ProductManagerActtivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // Each lookup fails at bind time if the id is missing or the view has another type; the quoted
    // string only names the field in that error.
    target.rgType = Utils.findRequiredViewAsType(source, R.id.product_manager_rg, "field 'rgType'", AutoRadioGroup.class);
    target.rgStatus = Utils.findRequiredViewAsType(source, R.id.product_manager_rg2, "field 'rgStatus'", AutoRadioGroup.class);
    target.rv = Utils.findRequiredViewAsType(source, R.id.product_manager_rv, "field 'rv'", RecyclerView.class);
    target.titleTitle = Utils.findRequiredViewAsType(source, R.id.title_title, "field 'titleTitle'", TextView.class);
    target.tvSmUnable = Utils.findRequiredViewAsType(source, R.id.product_manager_tv_on, "field 'tvSmUnable'", TextView.class);
    view = Utils.findRequiredView(source, R.id.title_left, "method 'onClick'");
    // The clicked view is kept so unbind can detach its listener later.
    viewTitleLeft = view;
    // DebouncingOnClickListener drops rapid repeat clicks before they reach doClick, so one tap
    // closes the screen once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
  }

  @CallSuper
  @Override
  public void unbind() {
    T target = this.target;
    // The first unbind nulls target, so a second call lands here and throws instead of failing
    // silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.rgType = null;
    target.rgStatus = null;
    target.rv = null;
    target.titleTitle = null;
    target.tvSmUnable = null;

    // Removing the listener lets the view stop referring to this binding and, through it, to the
    // activity.
    viewTitleLeft.setOnClickListener(null);
    viewTitleLeft = null;

    this.target = null;
  }
}
