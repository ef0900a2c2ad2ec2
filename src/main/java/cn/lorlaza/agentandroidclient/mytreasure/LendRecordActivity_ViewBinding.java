/*
 * Links LendRecordActivity's title, list, refresh layout and count label fields to views in an
 * inflated layout, and routes a debounced tap on title_left to the activity's onClick(View).
 * unbind clears those fields and the listener, and it may be called only once.
 */
package cn.lorlaza.agentandroidclient.mytreasure;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.bingoogolapple.refreshlayout.BGARefreshLayout;
import cn.lorlaza.agentandroidclient.R;

public class LendRecordActivity_ViewBinding<T extends LendRecordActivity> implements Unbinder {
  protected T target;

  /**
   * Holds the back view so that its listener can be detached in unbind.
   */
  private View view2131624454;

  @UiThread
  public LendRecordActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.titleTitle = Utils.findRequiredViewAsType(source, R.id.title_title, "field 'titleTitle'", TextView.class);
    target.activityLendRecordRv = Utils.findRequiredViewAsType(source, R.id.activity_lend_record_rv, "field 'activityLendRecordRv'", RecyclerView.class);
    // The refresh layout must exist as a BGARefreshLayout, because the activity sets its delegate
    // right after binding.
    target.myBga = Utils.findRequiredViewAsType(source, R.id.activity_lend_record_bga, "field 'myBga'", BGARefreshLayout.class);
    target.tvItemCount = Utils.findRequiredViewAsType(source, R.id.tv_itemCount, "field 'tvItemCount'", TextView.class);
    view = Utils.findRequiredView(source, R.id.title_left, "method 'onClick'");
    view2131624454 = view;
    // The debounced wrapper passes the tapped view along, which the activity's id switch requires.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind finds the target already cleared and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.titleTitle = null;
    target.activityLendRecordRv = null;
    target.myBga = null;
    target.tvItemCount = null;

    // The listener is detached before the reference is dropped, so the view no longer calls into
    // the activity.
    view2131624454.setOnClickListener(null);
    view2131624454 = null;

    this.target = null;
  }
}
