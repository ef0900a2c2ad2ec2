/*
 * Ties AssetDetailActivity's annotated fields and its back-button handler to views in an inflated
 * layout, in the pattern ButterKnife uses. The constructor fills the target's four view fields and
 * hooks a click on title_left to target.onClick(). unbind reverses this, and it may run only once
 * per binding.
 */
package cn.lorlaza.agentandroidclient.mytreasure;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.lorlaza.agentandroidclient.R;
import cn.lorlaza.agentandroidclient.widget.AutoRadioGroup;
import cn.lorlaza.agentandroidclient.widget.PieChartView;

public class AssetDetailActivity_ViewBinding<T extends AssetDetailActivity> implements Unbinder {
  protected T target;

  /**
   * Holds the clicked back view so unbind can remove the listener that was attached to it.
   */
  private View view2131624454;

  @UiThread
  public AssetDetailActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType fails immediately if the id is missing from the layout or is of
    // another type, and the quoted name appears in that error.
    target.title = Utils.findRequiredViewAsType(source, R.id.title_title, "field 'title'", TextView.class);
    target.activityAssetRb = Utils.findRequiredViewAsType(source, R.id.activity_asset_rb_total, "field 'activityAssetRb'", RadioButton.class);
    target.activityAssetArg = Utils.findRequiredViewAsType(source, R.id.activity_asset_arg, "field 'activityAssetArg'", AutoRadioGroup.class);
    target.pcv = Utils.findRequiredViewAsType(source, R.id.activity_asset_pcv, "field 'pcv'", PieChartView.class);
    view = Utils.findRequiredView(source, R.id.title_left, "method 'onClick'");
    view2131624454 = view;
    // The debouncing listener ignores clicks that arrive too quickly after the previous one, so a
    // double tap calls onClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A cleared target marks the binding as already released, so a second unbind throws instead of
    // clearing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.title = null;
    target.activityAssetRb = null;
    target.activityAssetArg = null;
    target.pcv = null;

    // Removing the listener drops the anonymous class's reference to the activity, so the view no
    // longer keeps it reachable.
    view2131624454.setOnClickListener(null);
    view2131624454 = null;

    this.target = null;
  }
}
