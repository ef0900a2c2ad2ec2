/*
 * Binds InvestorActivity's title text, content frame, loading view and scroll view to its fields
 * and routes debounced clicks on title_left to its no-argument onClick. unbind nulls those fields,
 * detaches the listener and clears target, and it throws if called a second time.
 */
package cn.lorlaza.agentandroidclient.identification.investor;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.NestedScrollView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.lorlaza.agentandroidclient.R;
import cn.lorlaza.agentandroidclient.widget.LoadingView;

public class InvestorActivity_ViewBinding<T extends InvestorActivity> implements Unbinder {
  protected T target;

  /**
   * Kept only so unbind can detach the listener set in the constructor.
   */
  private View titleLeftView;

  @UiThread
  public InvestorActivity_ViewBinding(final T target, View source) {
    this.target = target;

    target.includeTitleTv = Utils.findRequiredViewAsType(source, R.id.title_title, "field 'includeTitleTv'", TextView.class);
    target.investorContent = Utils.findRequiredViewAsType(source, R.id.investor_content, "field 'investorContent'", FrameLayout.class);
    target.loadingView = Utils.findRequiredViewAsType(source, R.id.investor_loading, "field 'loadingView'", LoadingView.class);
    // The cast must match the field's declared NestedScrollView type, or findRequiredViewAsType
    // throws while binding.
    target.sv = Utils.findRequiredViewAsType(source, R.id.investor_sv, "field 'sv'", NestedScrollView.class);
    View titleLeft = Utils.findRequiredView(source, R.id.title_left, "method 'onClick'");
    titleLeftView = titleLeft;
    titleLeft.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // onClick takes no argument, so the clicked view is dropped here.
        target.onClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind throws instead of acting on cleared bindings.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.includeTitleTv = null;
    target.investorContent = null;
    target.loadingView = null;
    target.sv = null;

    // Detaching the listener drops the anonymous listener, which holds a reference to target.
    titleLeftView.setOnClickListener(null);
    titleLeftView = null;

    this.target = null;
  }
}
