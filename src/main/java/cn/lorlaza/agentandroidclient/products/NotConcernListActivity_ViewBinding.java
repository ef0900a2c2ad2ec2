/*
 * Connects NotConcernListActivity's layout. Title, text and image views, a recycler view, a
 * refresh layout and a segmented control become fields, and four views pass their clicks, with the
 * clicked view, to target.onClick. ll_sellLimit and ll_attentionNumber are both fields and click
 * sources, while include_title_iv and iv_title_right are click-only. unbind() nulls the ten
 * fields, removes the four listeners and then drops the target.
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
import cn.lorlaza.agentandroidclient.widget.SegmentedControlGroup;

/**
 * Binds NotConcernListActivity's views by id and sends clicks on include_title_iv, ll_sellLimit,
 * ll_attentionNumber and iv_title_right to target.onClick. unbind() clears them and may run only
 * once.
 */
public class NotConcernListActivity_ViewBinding<T extends NotConcernListActivity> implements Unbinder {
  protected T target;

  /**
   * The binding's own copies of the four clickable views, needed to clear their listeners even
   * though two of them also live on the target.
   */
  private View llSellLimitView;

  private View llAttentionNumberView;

  private View includeTitleIvView;

  private View ivTitleRightView;

  @UiThread
  public NotConcernListActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvSellLimit = Utils.findRequiredViewAsType(source, R.id.tv_sellLimit, "field 'tvSellLimit'", TextView.class);
    target.ivSellLimit = Utils.findRequiredViewAsType(source, R.id.iv_sellLimit, "field 'ivSellLimit'", ImageView.class);
    // Fetched once as a View, then cast to LinearLayout for the field; the same instance gets the
    // listener, so the field and the click source cannot diverge.
    view = Utils.findRequiredView(source, R.id.ll_sellLimit, "field 'llSellLimit' and method 'onClick'");
    target.llSellLimit = Utils.castView(view, R.id.ll_sellLimit, "field 'llSellLimit'", LinearLayout.class);
    llSellLimitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The attention-number row repeats the sell-limit pattern: text and image first, then the
    // clickable container.
    target.tvAttentionNumber = Utils.findRequiredViewAsType(source, R.id.tv_attentionNumber, "field 'tvAttentionNumber'", TextView.class);
    target.ivAttentionNumber = Utils.findRequiredViewAsType(source, R.id.iv_attentionNumber, "field 'ivAttentionNumber'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.ll_attentionNumber, "field 'llAttentionNumber' and method 'onClick'");
    target.llAttentionNumber = Utils.castView(view, R.id.ll_attentionNumber, "field 'llAttentionNumber'", LinearLayout.class);
    llAttentionNumberView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // rv and myBga sit between the click bindings but are plain fields with no listener.
    target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", RecyclerView.class);
    target.myBga = Utils.findRequiredViewAsType(source, R.id.bga, "field 'myBga'", BGARefreshLayout.class);
    // SegmentedControlGroup is the app's own widget; the call throws if include_title_scg holds
    // another type.
    target.scg = Utils.findRequiredViewAsType(source, R.id.include_title_scg, "field 'scg'", SegmentedControlGroup.class);
    // Click-only views: they have no field, so only the binding holds them.
    view = Utils.findRequiredView(source, R.id.include_title_iv, "method 'onClick'");
    includeTitleIvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_title_right, "method 'onClick'");
    ivTitleRightView = view;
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
    // Only the first unbind() passes this check, because it nulls this.target at its end.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvTitle = null;
    target.tvSellLimit = null;
    target.ivSellLimit = null;
    target.llSellLimit = null;
    target.tvAttentionNumber = null;
    target.ivAttentionNumber = null;
    target.llAttentionNumber = null;
    target.rv = null;
    target.myBga = null;
    target.scg = null;

    // Each listener captured target, so detaching it is what frees the activity from these views.
    llSellLimitView.setOnClickListener(null);
    llSellLimitView = null;
    llAttentionNumberView.setOnClickListener(null);
    llAttentionNumberView = null;
    includeTitleIvView.setOnClickListener(null);
    includeTitleIvView = null;
    ivTitleRightView.setOnClickListener(null);
    ivTitleRightView = null;

    this.target = null;
  }
}
