/*
 * Finds RegisterStateLastActivity's text view and two radio buttons in source and stores them on
 * the activity. Each radio button gets a debounced listener that passes the clicked view to
 * onClick. Every lookup is required, so a missing id or a view that is not a RadioButton throws
 * while binding. unbind() nulls the three fields and detaches both listeners, and it may run only
 * once.
 */
package cn.lorlaza.agentandroidclient.login;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.lorlaza.agentandroidclient.R;

/**
 * Binds RegisterStateLastActivity's views by id and sends clicks on btn_toSee and btn_toCheck to
 * target.onClick. unbind() clears them and may run only once.
 */
public class RegisterStateLastActivity_ViewBinding<T extends RegisterStateLastActivity> implements Unbinder {
  /**
   * Kept until unbind(); its null value is what marks the binding as cleared.
   */
  protected T target;

  private View btnToCheckView;

  private View btnToSeeView;

  @UiThread
  public RegisterStateLastActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.tvTxt = Utils.findRequiredViewAsType(source, R.id.tv_txt, "field 'tvTxt'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_toCheck, "field 'btnToCheck' and method 'onClick'");
    // The view must be a RadioButton in the layout, since the cast names that class.
    target.btnToCheck = Utils.castView(view, R.id.btn_toCheck, "field 'btnToCheck'", RadioButton.class);
    btnToCheckView = view;
    // A click listener is used rather than a checked-change listener, so onClick runs on each tap,
    // debounced, whether or not the check state changes.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Both radio buttons share this onClick, so the activity tells them apart by the view
        // passed in.
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_toSee, "field 'btnToSee' and method 'onClick'");
    target.btnToSee = Utils.castView(view, R.id.btn_toSee, "field 'btnToSee'", RadioButton.class);
    btnToSeeView = view;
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
    // A second call throws here because the first call cleared target at its end.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvTxt = null;
    target.btnToCheck = null;
    target.btnToSee = null;

    btnToCheckView.setOnClickListener(null);
    btnToCheckView = null;
    btnToSeeView.setOnClickListener(null);
    btnToSeeView = null;

    this.target = null;
  }
}
