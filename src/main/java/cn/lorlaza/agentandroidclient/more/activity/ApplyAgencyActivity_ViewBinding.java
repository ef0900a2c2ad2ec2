/*
 * Butter Knife view binding for ApplyAgencyActivity. The constructor looks up the title text view
 * and the back view from source and keeps a reference to the back view. The required lookups throw
 * if an id is missing from the layout, and the message names the field or method.
 */
package cn.lorlaza.agentandroidclient.more.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.lorlaza.agentandroidclient.R;

/**
 * Binds ApplyAgencyActivity's views by id and sends clicks on title_left to target.onClick.
 * unbind() clears them and may run only once.
 */
public class ApplyAgencyActivity_ViewBinding<T extends ApplyAgencyActivity> implements Unbinder {
  protected T target;

  /**
   * Kept so unbind can detach the listener, because target holds no field for this view.
   */
  private View titleLeftView;

  @UiThread
  public ApplyAgencyActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.titleTitle = Utils.findRequiredViewAsType(source, R.id.title_title, "field 'titleTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.title_left, "method 'onClick'");
    titleLeftView = view;
    // DebouncingOnClickListener ignores further clicks until the main thread re-enables it after
    // the current click.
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
    // A local copy is taken so the null check and the clearing below act on the same reference.
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Clearing the field means the activity no longer holds this view after unbind.
    target.titleTitle = null;

    titleLeftView.setOnClickListener(null);
    titleLeftView = null;

    // Setting target to null marks the binding as cleared, which makes a second unbind throw at
    // the check above.
    this.target = null;
  }
}
