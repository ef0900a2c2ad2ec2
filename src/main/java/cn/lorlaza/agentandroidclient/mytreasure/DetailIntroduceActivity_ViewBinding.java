/*
 * Links DetailIntroduceActivity's ten text-view fields and its click handler to the views of an
 * inflated layout. The constructor finds each required view by id, casts it, and stores it on the
 * target. It then wraps the title_left view in a debounced listener that forwards the clicked
 * view. unbind nulls every field, detaches that listener, and clears the target, so a second call
 * is rejected.
 */
package cn.lorlaza.agentandroidclient.mytreasure;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.lorlaza.agentandroidclient.R;

public class DetailIntroduceActivity_ViewBinding<T extends DetailIntroduceActivity> implements Unbinder {
  protected T target;

  /**
   * Holds a reference to the back view that received the listener; unbind needs it to detach that
   * listener.
   */
  private View view2131624454;

  @UiThread
  public DetailIntroduceActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // If any lookup fails, construction stops with an error naming the field. No partially bound
    // activity is left behind, because the first missing id throws.
    target.titleTitle = Utils.findRequiredViewAsType(source, R.id.title_title, "field 'titleTitle'", TextView.class);
    target.activityDetailIntroduceTvDate = Utils.findRequiredViewAsType(source, R.id.activity_detail_introduce_tv_date, "field 'activityDetailIntroduceTvDate'", TextView.class);
    target.activityDetailIntroduceTvTotalMoney = Utils.findRequiredViewAsType(source, R.id.activity_detail_introduce_totalMoney, "field 'activityDetailIntroduceTvTotalMoney'", TextView.class);
    target.activityDetailIntroduceTvLendRate = Utils.findRequiredViewAsType(source, R.id.activity_detail_introduce_tv_lendRate, "field 'activityDetailIntroduceTvLendRate'", TextView.class);
    target.activityDetailIntroduceTvShortestTime = Utils.findRequiredViewAsType(source, R.id.activity_detail_introduce_tv_shortestTime, "field 'activityDetailIntroduceTvShortestTime'", TextView.class);
    target.tvProductName = Utils.findRequiredViewAsType(source, R.id.tv_productName, "field 'tvProductName'", TextView.class);
    target.tvJoinCondition = Utils.findRequiredViewAsType(source, R.id.tv_joinondition, "field 'tvJoinCondition'", TextView.class);
    target.tvRecoverWay = Utils.findRequiredViewAsType(source, R.id.activity_detail_introduce_tv_recoverWay, "field 'tvRecoverWay'", TextView.class);
    target.tvMinAmount = Utils.findRequiredViewAsType(source, R.id.tv_minAmount, "field 'tvMinAmount'", TextView.class);
    target.tvMinimumAmount = Utils.findRequiredViewAsType(source, R.id.tv_minimumAmount, "field 'tvMinimumAmount'", TextView.class);
    // The description "method 'onClick'" only labels the error raised if title_left is absent from
    // the layout.
    view = Utils.findRequiredView(source, R.id.title_left, "method 'onClick'");
    view2131624454 = view;
    // Debouncing drops rapid repeat taps, so finish() is not triggered twice by one double click.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The clicked view is forwarded because the target's onClick(View) switches on its id.
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A null target means the bindings were already cleared, so the method throws rather than
    // touching nulled fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Every field set in the constructor is cleared here. A field added there must also be nulled
    // here, or the activity will keep holding its view.
    target.titleTitle = null;
    target.activityDetailIntroduceTvDate = null;
    target.activityDetailIntroduceTvTotalMoney = null;
    target.activityDetailIntroduceTvLendRate = null;
    target.activityDetailIntroduceTvShortestTime = null;
    target.tvProductName = null;
    target.tvJoinCondition = null;
    target.tvRecoverWay = null;
    target.tvMinAmount = null;
    target.tvMinimumAmount = null;

    // Detaching the listener before dropping the reference ensures the view stops calling into the
    // activity.
    view2131624454.setOnClickListener(null);
    view2131624454 = null;

    // The target is cleared last, and this serves as the marker that makes a repeated unbind
    // throw.
    this.target = null;
  }
}
