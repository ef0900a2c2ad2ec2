/*
 * Wires ApplyErFinishActivity's title into the activity and sends clicks on title_left and
 * apply_er_finish_btn to the no-argument onClick. Because that handler receives no view, both
 * clicks run the same action. Neither clickable view has a field in the activity, so the two
 * references here are what unbind() uses to remove the listeners.
 */
package cn.lorlaza.agentandroidclient.myshop.applyer;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.lorlaza.agentandroidclient.R;

public class ApplyErFinishActivity_ViewBinding<T extends ApplyErFinishActivity> implements Unbinder {
  protected T target;

  private View titleLeftView;

  private View finishBtnView;

  @UiThread
  public ApplyErFinishActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.titleTitle = Utils.findRequiredViewAsType(source, R.id.title_title, "field 'titleTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.title_left, "method 'onClick'");
    titleLeftView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The clicked view p0 is dropped, so onClick cannot tell the back icon from the button.
        target.onClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.apply_er_finish_btn, "method 'onClick'");
    finishBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
  }

  @CallSuper
  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind() throws here, before the nulled titleLeftView and finishBtnView would be
    // used.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.titleTitle = null;

    // Listeners capture the target, so removing them stops the views from keeping the activity
    // reachable.
    titleLeftView.setOnClickListener(null);
    titleLeftView = null;
    finishBtnView.setOnClickListener(null);
    finishBtnView = null;

    this.target = null;
  }
}
