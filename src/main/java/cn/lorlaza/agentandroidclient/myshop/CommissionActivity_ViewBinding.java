/*
 * Binds CommissionActivity's view fields and its two click handlers from a source view when
 * constructed, and undoes all of it in unbind. title_tv_right serves as both the field
 * titleTvRight and a click target, while title_left is only a click target. Both listeners pass
 * the clicked view to target.onClick. unbind nulls every bound field, removes both listeners and
 * drops the target, so a second call throws IllegalStateException.
 */
package cn.lorlaza.agentandroidclient.myshop;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.lorlaza.agentandroidclient.R;
import cn.lorlaza.agentandroidclient.widget.AutoRadioGroup;

/**
 * `target` is the activity whose fields get filled; it is set to null when unbinding.
 */
public class CommissionActivity_ViewBinding<T extends CommissionActivity> implements Unbinder {
  protected T target;

  /**
   * Keeps the title_tv_right view so unbind can remove its click listener.
   */
  private View view2131624773;

  private View view2131624454;

  @UiThread
  public CommissionActivity_ViewBinding(final T target, View source) {
    this.target = target;

    target.titleTitle = Utils.findRequiredViewAsType(source, R.id.title_title, "field 'titleTitle'", TextView.class);
    View view;
    // findRequiredView fails if the layout has no view with this id; the message names both the
    // field and the method that need it.
    view = Utils.findRequiredView(source, R.id.title_tv_right, "field 'titleTvRight' and method 'onClick'");
    target.titleTvRight = Utils.castView(view, R.id.title_tv_right, "field 'titleTvRight'", TextView.class);
    view2131624773 = view;
    // DebouncingOnClickListener suppresses rapid repeat clicks before onClick is called.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tv1 = Utils.findRequiredViewAsType(source, R.id.shopdata_tv1, "field 'tv1'", TextView.class);
    target.tv2 = Utils.findRequiredViewAsType(source, R.id.shopdata_tv2, "field 'tv2'", TextView.class);
    target.tv3 = Utils.findRequiredViewAsType(source, R.id.shopdata_tv3, "field 'tv3'", TextView.class);
    target.rg = Utils.findRequiredViewAsType(source, R.id.commission_rg, "field 'rg'", AutoRadioGroup.class);
    target.rv = Utils.findRequiredViewAsType(source, R.id.commission_rv, "field 'rv'", RecyclerView.class);
    target.fl = Utils.findRequiredViewAsType(source, R.id.commission_fl_title, "field 'fl'", FrameLayout.class);
    target.tvYear = Utils.findRequiredViewAsType(source, R.id.commission_tv_title, "field 'tvYear'", TextView.class);
    // title_left is looked up only for its click handler; no field holds it.
    view = Utils.findRequiredView(source, R.id.title_left, "method 'onClick'");
    view2131624454 = view;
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
    // The target being null is what marks the bindings as already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.titleTitle = null;
    target.titleTvRight = null;
    target.tv1 = null;
    target.tv2 = null;
    target.tv3 = null;
    target.rg = null;
    target.rv = null;
    target.fl = null;
    target.tvYear = null;

    // The listeners are removed before the view references are dropped.
    view2131624773.setOnClickListener(null);
    view2131624773 = null;
    view2131624454.setOnClickListener(null);
    view2131624454 = null;

    this.target = null;
  }
}
