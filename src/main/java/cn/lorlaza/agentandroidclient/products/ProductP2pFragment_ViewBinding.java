/*
 * Wires a ProductP2pFragment's view fields and click handling to an inflated layout through Butter
 * Knife. The constructor looks up each view in source by id, stores it in a field of target, and
 * attaches debounced click listeners to the duration and amount layouts. Both listeners forward to
 * target.onClick. unbind() reverses all of this and may be called only once per binding.
 */
package cn.lorlaza.agentandroidclient.products;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.bingoogolapple.refreshlayout.BGARefreshLayout;
import cn.lorlaza.agentandroidclient.R;

public class ProductP2pFragment_ViewBinding<T extends ProductP2pFragment> implements Unbinder {
  protected T target;

  /**
   * Kept so unbind() can remove the click listener from this layout later. The fragment itself
   * does not hold this layout.
   */
  private View llDurationView;

  private View llAmountView;

  @UiThread
  public ProductP2pFragment_ViewBinding(final T target, View source) {
    this.target = target;

    // Each lookup throws if the id is absent from source or the view has a different type. The
    // quoted text names the field in that error.
    target.fragmentP2pSmallRv = Utils.findRequiredViewAsType(source, R.id.fragment_p2p_small_rv, "field 'fragmentP2pSmallRv'", RecyclerView.class);
    target.btnDuration = Utils.findRequiredViewAsType(source, R.id.fragment_priducts_tv_duration, "field 'btnDuration'", TextView.class);
    target.btnAmount = Utils.findRequiredViewAsType(source, R.id.fragment_priducts_tv_amount, "field 'btnAmount'", TextView.class);
    target.ivDuration = Utils.findRequiredViewAsType(source, R.id.fragment_priducts_iv_duration, "field 'ivDuration'", ImageView.class);
    target.ivAmount = Utils.findRequiredViewAsType(source, R.id.fragment_priducts_iv_amount, "field 'ivAmount'", ImageView.class);
    target.linearLayout = Utils.findRequiredViewAsType(source, R.id.fragment_p2p_small_ll, "field 'linearLayout'", LinearLayout.class);
    target.myBga = Utils.findRequiredViewAsType(source, R.id.bga, "field 'myBga'", BGARefreshLayout.class);
    target.llEmpty = Utils.findRequiredViewAsType(source, R.id.ll_empty, "field 'llEmpty'", LinearLayout.class);
    target.tvEmptyContent = Utils.findRequiredViewAsType(source, R.id.tv_emptyContent, "field 'tvEmptyContent'", TextView.class);
    target.ivEmptyContent = Utils.findRequiredViewAsType(source, R.id.iv_emptyContent, "field 'ivEmptyContent'", ImageView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.ll_duration, "method 'onClick'");
    llDurationView = view;
    // Both layouts call the same target.onClick, so the fragment must tell them apart by the
    // clicked view's id. The debouncing base class ignores a tap that arrives before the previous
    // one has been handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_amount, "method 'onClick'");
    llAmountView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @CallSuper
  @Override
  public void unbind() {
    T target = this.target;
    // A null target means unbind() already ran, so a second call fails here instead of clearing
    // the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.fragmentP2pSmallRv = null;
    target.btnDuration = null;
    target.btnAmount = null;
    target.ivDuration = null;
    target.ivAmount = null;
    target.linearLayout = null;
    target.myBga = null;
    target.llEmpty = null;
    target.tvEmptyContent = null;
    target.ivEmptyContent = null;

    // This relies on the constructor having set both layout fields. It detaches the listeners so
    // they no longer reach the fragment after unbinding.
    llDurationView.setOnClickListener(null);
    llDurationView = null;
    llAmountView.setOnClickListener(null);
    llAmountView = null;
  }
}
