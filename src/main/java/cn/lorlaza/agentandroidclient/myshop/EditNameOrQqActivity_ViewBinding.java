/*
 * Binds an EditNameOrQqActivity's title, right-hand title text and edit field to its fields, and
 * routes clicks on the right-hand title and title_left to its onClick through debouncing
 * listeners. unbind() nulls those fields, detaches both listeners and clears the target, so the
 * bindings can be released only once.
 */
package cn.lorlaza.agentandroidclient.myshop;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.lorlaza.agentandroidclient.R;

public class EditNameOrQqActivity_ViewBinding<T extends EditNameOrQqActivity> implements Unbinder {
  /**
   * Non-null until unbind; its null state is the guard against a second unbind.
   */
  protected T target;

  /**
   * Stored so unbind can remove this view's click listener.
   */
  private View view2131624773;

  private View view2131624454;

  @UiThread
  public EditNameOrQqActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.titleTitle = Utils.findRequiredViewAsType(source, R.id.title_title, "field 'titleTitle'", TextView.class);
    // One lookup supplies both the field and the listener, and the description names both for the
    // missing-view error.
    view = Utils.findRequiredView(source, R.id.title_tv_right, "field 'titleTvRight' and method 'onClick'");
    target.titleTvRight = Utils.castView(view, R.id.title_tv_right, "field 'titleTvRight'", TextView.class);
    view2131624773 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.editEt = Utils.findRequiredViewAsType(source, R.id.edit_et, "field 'editEt'", EditText.class);
    // title_left has no field on the target, so this holder alone lets unbind reach its listener.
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
    // target is nulled at the end of the first unbind, so a repeated call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.titleTitle = null;
    target.titleTvRight = null;
    target.editEt = null;

    // Removing the listeners stops the views from keeping the activity reachable.
    view2131624773.setOnClickListener(null);
    view2131624773 = null;
    view2131624454.setOnClickListener(null);
    view2131624454 = null;

    this.target = null;
  }
}
