/*
 * Wires RechargeResultActivity to its layout. The constructor looks up each view in source by id
 * and stores it in the activity's field. It gives tvBig, tvSmall and the title's left view a
 * debouncing listener, and all three forward the tapped view to the one onClick(View), so the
 * activity tells them apart by id. The three clickable views are kept here so unbind() can detach
 * their listeners. unbind() then nulls every field and the target, so a second call throws.
 */
package cn.lorlaza.agentandroidclient.products;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.lorlaza.agentandroidclient.R;

/**
 * Binds RechargeResultActivity's views by id and sends clicks on title_left,
 * activity_recharge_result_tv_big and activity_recharge_result_tv_small to target.onClick. unbind()
 * clears them and may run only once.
 */
public class RechargeResultActivity_ViewBinding<T extends RechargeResultActivity> implements Unbinder {
  /**
   * Set to null by unbind(), and that null is what makes a second unbind() throw.
   */
  protected T target;

  private View tvBigView;

  private View tvSmallView;

  private View titleLeftView;

  @UiThread
  public RechargeResultActivity_ViewBinding(final T target, View source) {
    this.target = target;

    // One variable is reused for each clickable view: the view is looked up once, cast into the
    // field, remembered for unbind, and given its listener.
    View view;
    target.titleTitle = Utils.findRequiredViewAsType(source, R.id.title_title, "field 'titleTitle'", TextView.class);
    target.ivIcon = Utils.findRequiredViewAsType(source, R.id.activity_recharge_result_iv_icon, "field 'ivIcon'", ImageView.class);
    // findRequiredView throws when the id is absent from source, and the description string names
    // the field and method in that message.
    view = Utils.findRequiredView(source, R.id.activity_recharge_result_tv_big, "field 'tvBig' and method 'onClick'");
    target.tvBig = Utils.castView(view, R.id.activity_recharge_result_tv_big, "field 'tvBig'", TextView.class);
    tvBigView = view;
    // DebouncingOnClickListener drops taps that arrive right after one it has just passed on, so a
    // quick double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.activity_recharge_result_tv_small, "field 'tvSmall' and method 'onClick'");
    target.tvSmall = Utils.castView(view, R.id.activity_recharge_result_tv_small, "field 'tvSmall'", TextView.class);
    tvSmallView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // title_left has no field on the activity; it is bound only for its click.
    view = Utils.findRequiredView(source, R.id.title_left, "method 'onClick'");
    titleLeftView = view;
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
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.titleTitle = null;
    target.ivIcon = null;
    target.tvBig = null;
    target.tvSmall = null;

    // Each listener is removed before its view reference is dropped, so the views stop holding
    // listeners that reach the activity.
    tvBigView.setOnClickListener(null);
    tvBigView = null;
    tvSmallView.setOnClickListener(null);
    tvSmallView = null;
    titleLeftView.setOnClickListener(null);
    titleLeftView = null;

    this.target = null;
  }
}
