/*
 * Connects MyCardActivity's layout to its fields when constructed. Three text views are stored on
 * the target, and title_left and mycard_btn pass their clicks, together with the clicked view, to
 * the target's single onClick. unbind() undoes each of these steps.
 */
package cn.lorlaza.agentandroidclient.myshop.card;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.lorlaza.agentandroidclient.R;

/**
 * Binds MyCardActivity's views by id and sends clicks on title_left and mycard_btn to
 * target.onClick. unbind() clears them and may run only once.
 */
public class MyCardActivity_ViewBinding<T extends MyCardActivity> implements Unbinder {
  protected T target;

  /**
   * Kept only so unbind() can detach the listener; the target has no field for this view.
   */
  private View titleLeftView;

  private View mycardBtnView;

  @UiThread
  public MyCardActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // Throws if source lacks the id or the view is not a TextView; the quoted text names the field
    // in that error.
    target.titleTitle = Utils.findRequiredViewAsType(source, R.id.title_title, "field 'titleTitle'", TextView.class);
    target.mycardTvBank = Utils.findRequiredViewAsType(source, R.id.mycard_tv_bank, "field 'mycardTvBank'", TextView.class);
    target.mycardTvIdno = Utils.findRequiredViewAsType(source, R.id.mycard_tv_idno, "field 'mycardTvIdno'", TextView.class);
    view = Utils.findRequiredView(source, R.id.title_left, "method 'onClick'");
    titleLeftView = view;
    // The listener captures target, which is why the parameter is final, so this view keeps the
    // activity reachable until unbind().
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.mycard_btn, "method 'onClick'");
    mycardBtnView = view;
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
    target.mycardTvBank = null;
    target.mycardTvIdno = null;

    titleLeftView.setOnClickListener(null);
    titleLeftView = null;
    mycardBtnView.setOnClickListener(null);
    mycardBtnView = null;

    // Nulling this last is what makes a repeat unbind() fail at the check above.
    this.target = null;
  }
}
