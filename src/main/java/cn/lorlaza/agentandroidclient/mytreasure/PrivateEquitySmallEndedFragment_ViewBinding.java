/*
 * Fills PrivateEquitySmallEndedFragment's recycler view, empty-state layout and refresh layout
 * fields from the same ids that the All fragment's binding uses, with a different recycler field
 * name; unbind() clears those three fields. The binding attaches no listeners, so unbinding only
 * clears fields and the target.
 */
package cn.lorlaza.agentandroidclient.mytreasure;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.bingoogolapple.refreshlayout.BGARefreshLayout;
import cn.lorlaza.agentandroidclient.R;

/**
 * Binds PrivateEquitySmallEndedFragment's views by id. unbind() clears them and may run only once.
 */
public class PrivateEquitySmallEndedFragment_ViewBinding<T extends PrivateEquitySmallEndedFragment> implements Unbinder {
  protected T target;

  @UiThread
  public PrivateEquitySmallEndedFragment_ViewBinding(final T target, View source) {
    this.target = target;

    target.fragmentP2pSmallRv = Utils.findRequiredViewAsType(source, R.id.fragment_p2p_small_rv, "field 'fragmentP2pSmallRv'", RecyclerView.class);
    target.llEmpty = Utils.findRequiredViewAsType(source, R.id.ll_empty, "field 'llEmpty'", LinearLayout.class);
    target.myBga = Utils.findRequiredViewAsType(source, R.id.bga, "field 'myBga'", BGARefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Guards against a repeat unbind(): the first call nulls the target reference at its end.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.fragmentP2pSmallRv = null;
    target.llEmpty = null;
    target.myBga = null;

    this.target = null;
  }
}
