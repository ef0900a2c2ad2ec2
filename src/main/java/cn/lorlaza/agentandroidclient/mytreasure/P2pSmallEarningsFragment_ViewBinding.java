/*
 * Assigns the earnings fragment's four view fields from its inflated layout, looking each up by id
 * and expected type, and clears them on unbind. A missing or mistyped view makes the constructor
 * fail and name the field; a second unbind throws IllegalStateException.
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

public class P2pSmallEarningsFragment_ViewBinding<T extends P2pSmallEarningsFragment> implements Unbinder {
  protected T target;

  @UiThread
  public P2pSmallEarningsFragment_ViewBinding(T target, View source) {
    this.target = target;

    target.linearLayout = Utils.findRequiredViewAsType(source, R.id.fragment_p2p_small_bga, "field 'linearLayout'", LinearLayout.class);
    target.fragmentP2pSmallRv = Utils.findRequiredViewAsType(source, R.id.fragment_p2p_small_rv, "field 'fragmentP2pSmallRv'", RecyclerView.class);
    target.empty = Utils.findRequiredViewAsType(source, R.id.ll_empty, "field 'empty'", LinearLayout.class);
    target.myBga = Utils.findRequiredViewAsType(source, R.id.bga, "field 'myBga'", BGARefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // The first unbind sets target to null at its end, so this guard rejects any later call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.linearLayout = null;
    target.fragmentP2pSmallRv = null;
    target.empty = null;
    target.myBga = null;

    this.target = null;
  }
}
