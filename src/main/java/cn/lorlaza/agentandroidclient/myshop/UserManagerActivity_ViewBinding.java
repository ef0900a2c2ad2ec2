/*
 * Attaches a UserManagerActivity to its layout view. Each required view is found by id, checked
 * against the expected class and stored in the activity's matching field. The title_left view gets
 * a debouncing listener that calls onClick, which finishes the activity. unbind clears the six
 * fields and the click listener, then the target.
 */
package cn.lorlaza.agentandroidclient.myshop;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.lorlaza.agentandroidclient.R;
import cn.lorlaza.agentandroidclient.widget.AutoRadioGroup;

public class UserManagerActivity_ViewBinding<T extends UserManagerActivity> implements Unbinder {
  protected T target;

  private View titleLeftView;

  @UiThread
  public UserManagerActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.titleTitle = Utils.findRequiredViewAsType(source, R.id.title_title, "field 'titleTitle'", TextView.class);
    target.rg1 = Utils.findRequiredViewAsType(source, R.id.user_manager_rg1, "field 'rg1'", AutoRadioGroup.class);
    target.rg2 = Utils.findRequiredViewAsType(source, R.id.user_manager_rg2, "field 'rg2'", AutoRadioGroup.class);
    target.rv = Utils.findRequiredViewAsType(source, R.id.user_manager_rv, "field 'rv'", RecyclerView.class);
    target.rbCustomers = Utils.findRequiredViewAsType(source, R.id.user_manager_rb_customers, "field 'rbCustomers'", RadioButton.class);
    target.rbAgents = Utils.findRequiredViewAsType(source, R.id.user_manager_rb_agents, "field 'rbAgents'", RadioButton.class);
    // This view is kept in its own field only so unbind can remove its listener later.
    view = Utils.findRequiredView(source, R.id.title_left, "method 'onClick'");
    titleLeftView = view;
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
    // target is nulled at the end of the first unbind, so a repeat call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.titleTitle = null;
    target.rg1 = null;
    target.rg2 = null;
    target.rv = null;
    target.rbCustomers = null;
    target.rbAgents = null;

    // Removing the listener frees the anonymous listener's captured reference to the activity.
    titleLeftView.setOnClickListener(null);
    titleLeftView = null;

    this.target = null;
  }
}
