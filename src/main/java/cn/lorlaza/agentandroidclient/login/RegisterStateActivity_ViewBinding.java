/*
 * Finds RegisterStateActivity's confirm button and the title_left view in source, stores the
 * button on the activity, and gives both views a debounced listener that forwards to onClick. Both
 * lookups are required and throw if the id is absent. title_left has no activity field, so only
 * this binding keeps it, and unbind() uses that reference to detach its listener.
 */
package cn.lorlaza.agentandroidclient.login;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.lorlaza.agentandroidclient.R;

/**
 * Binds RegisterStateActivity's views by id and sends clicks on btn_confirm and title_left to
 * target.onClick. unbind() clears them and may run only once.
 */
public class RegisterStateActivity_ViewBinding<T extends RegisterStateActivity> implements Unbinder {
  /**
   * Becomes null once unbind() has run, and a second call is refused on that basis.
   */
  protected T target;

  private View btnConfirmView;

  private View titleLeftView;

  @UiThread
  public RegisterStateActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.btn_confirm, "field 'btnConfirm' and method 'onClick'");
    target.btnConfirm = Utils.castView(view, R.id.btn_confirm, "field 'btnConfirm'", Button.class);
    btnConfirmView = view;
    // Quick repeated taps are debounced, so onClick sees one click until the current one has been
    // handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The view is bound for its click only; the activity gets no field for it.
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
    // unbind() may run once; the second call throws because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.btnConfirm = null;

    btnConfirmView.setOnClickListener(null);
    btnConfirmView = null;
    titleLeftView.setOnClickListener(null);
    titleLeftView = null;

    this.target = null;
  }
}
