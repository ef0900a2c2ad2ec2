/*
 * Wires SelectAgentActivity's agent list, title and sort headers into the activity. title_right,
 * er_agent_list_people and er_agent_list_salse are both fields and click sources, while title_left
 * is click-only. All four clicks reach target.onClick(View), which must branch on the view.
 * unbind() nulls the five target fields, then removes the four listeners through this object's
 * private references. It may run once.
 */
package cn.lorlaza.agentandroidclient.myshop.applyer;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.lorlaza.agentandroidclient.R;

/**
 * Binds SelectAgentActivity's views by id and sends clicks on title_right, er_agent_list_people,
 * er_agent_list_salse and title_left to target.onClick. unbind() clears them and may run only once.
 */
public class SelectAgentActivity_ViewBinding<T extends SelectAgentActivity> implements Unbinder {
  /**
   * Null once unbind() has run; a second call is detected by this.
   */
  protected T target;

  private View titleRightView;

  private View tvPeopleView;

  private View tvSalseView;

  private View titleLeftView;

  @UiThread
  public SelectAgentActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // Throws if er_agent_list_rv is missing or is not a RecyclerView, so the list's layout id and
    // field type must match.
    target.rv = Utils.findRequiredViewAsType(source, R.id.er_agent_list_rv, "field 'rv'", RecyclerView.class);
    target.titleTitle = Utils.findRequiredViewAsType(source, R.id.title_title, "field 'titleTitle'", TextView.class);
    // castView requires title_right to be an ImageView; a layout that uses a TextView there fails
    // at bind time.
    view = Utils.findRequiredView(source, R.id.title_right, "field 'titleRight' and method 'onClick'");
    target.titleRight = Utils.castView(view, R.id.title_right, "field 'titleRight'", ImageView.class);
    titleRightView = view;
    // The listener captures the final parameter target, so only unbind() stops it from calling
    // into the activity.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The people and sales headers are kept as fields as well as click sources, so the activity
    // can change them after a click.
    view = Utils.findRequiredView(source, R.id.er_agent_list_people, "field 'tvPeople' and method 'onClick'");
    target.tvPeople = Utils.castView(view, R.id.er_agent_list_people, "field 'tvPeople'", TextView.class);
    tvPeopleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.er_agent_list_salse, "field 'tvSalse' and method 'onClick'");
    target.tvSalse = Utils.castView(view, R.id.er_agent_list_salse, "field 'tvSalse'", TextView.class);
    tvSalseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // title_left has no field, so its only handling is through onClick and its only reference is
    // titleLeftView.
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
    // Checking before any field is touched makes a repeated unbind() fail cleanly, not on a null
    // view reference.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.rv = null;
    target.titleTitle = null;
    target.titleRight = null;
    target.tvPeople = null;
    target.tvSalse = null;

    // Listeners are cleared before the references are dropped; otherwise each view still holds a
    // listener that holds the activity.
    titleRightView.setOnClickListener(null);
    titleRightView = null;
    tvPeopleView.setOnClickListener(null);
    tvPeopleView = null;
    tvSalseView.setOnClickListener(null);
    tvSalseView = null;
    titleLeftView.setOnClickListener(null);
    titleLeftView = null;

    this.target = null;
  }
}
