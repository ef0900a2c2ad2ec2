/*
 * Looks up the refresh layout, recycler view and empty-state layout in the fragment's view and
 * assigns them to the target's fields; unbind() sets the same three fields back to null. No
 * listeners are attached, so there is nothing else to undo.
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
 * Binds PrivateEquitySmallAllFragment's views by id. unbind() clears them and may run only once.
 */
public class PrivateEquitySmallAllFragment_ViewBinding<T extends PrivateEquitySmallAllFragment> implements Unbinder {
  protected T target;

  @UiThread
  public PrivateEquitySmallAllFragment_ViewBinding(final T target, View source) {
    this.target = target;

    // Each call throws if source has no such id or the found view is of another class, so the
    // layout must contain all three.
    target.myBga = Utils.findRequiredViewAsType(source, R.id.bga, "field 'myBga'", BGARefreshLayout.class);
    target.rv = Utils.findRequiredViewAsType(source, R.id.fragment_p2p_small_rv, "field 'rv'", RecyclerView.class);
    target.llEmpty = Utils.findRequiredViewAsType(source, R.id.ll_empty, "field 'llEmpty'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.myBga = null;
    target.rv = null;
    target.llEmpty = null;

    this.target = null;
  }
}
