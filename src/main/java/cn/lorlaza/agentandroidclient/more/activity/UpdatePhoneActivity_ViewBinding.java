/*
 * Connects UpdatePhoneActivity's annotated fields and click handler to the views under a given
 * root, and removes that connection in unbind. Lookups use required-view helpers, which name the
 * field or method in the error when an id is missing. The clicked view is kept so its listener can
 * be cleared later.
 */
package cn.lorlaza.agentandroidclient.more.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.lorlaza.agentandroidclient.R;

public class UpdatePhoneActivity_ViewBinding<T extends UpdatePhoneActivity> implements Unbinder {
  protected T target;

  private View view2131624454;

  @UiThread
  public UpdatePhoneActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.titleTitle = Utils.findRequiredViewAsType(source, R.id.title_title, "field 'titleTitle'", TextView.class);
    target.activityUpdatePhoneFl = Utils.findRequiredViewAsType(source, R.id.activity_update_phone_fl, "field 'activityUpdatePhoneFl'", FrameLayout.class);
    view = Utils.findRequiredView(source, R.id.title_left, "method 'onClick'");
    view2131624454 = view;
    // DebouncingOnClickListener drops a click that arrives right after another one, so a rapid
    // double tap does not run onClick twice.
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
    // target is cleared at the end, so a second unbind call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.titleTitle = null;
    target.activityUpdatePhoneFl = null;

    // Removing the listener drops the reference to target held by the anonymous listener.
    view2131624454.setOnClickListener(null);
    view2131624454 = null;

    this.target = null;
  }
}
