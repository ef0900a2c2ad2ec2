/*
 * Connects a MyApplyActivity's title text view and RecyclerView to their views in source. Taps on
 * title_left go through a debouncing listener to the no-argument onClick. unbind nulls both
 * fields, detaches and drops that listener view, then clears target.
 */
package cn.lorlaza.agentandroidclient.myshop.applyer;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.lorlaza.agentandroidclient.R;

public class MyApplyActivity_ViewBinding<T extends MyApplyActivity> implements Unbinder {
  protected T target;

  /**
   * Kept only so unbind can remove the click listener from title_left.
   */
  private View view2131624454;

  @UiThread
  public MyApplyActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.titleTitle = Utils.findRequiredViewAsType(source, R.id.title_title, "field 'titleTitle'", TextView.class);
    target.rv = Utils.findRequiredViewAsType(source, R.id.activity_unanswered_rv, "field 'rv'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.title_left, "method 'onClick'");
    view2131624454 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // target is null only after an earlier unbind, so a second call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.titleTitle = null;
    target.rv = null;

    view2131624454.setOnClickListener(null);
    view2131624454 = null;

    this.target = null;
  }
}
