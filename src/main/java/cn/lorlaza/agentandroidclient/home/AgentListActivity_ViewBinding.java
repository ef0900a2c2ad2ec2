/*
 * Connects an AgentListActivity to its inflated layout. The constructor stores one RecyclerView
 * and two TextViews into the target's fields and attaches debounced listeners to four views, all
 * calling the same target.onClick(View), which must tell them apart by id. Each clicked view is
 * also kept privately so unbind can detach its listener; unbind nulls the target fields, removes
 * the listeners, then drops target.
 */
package cn.lorlaza.agentandroidclient.home;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.lorlaza.agentandroidclient.R;

/**
 * Binds AgentListActivity's views by id and sends clicks on agent_list_tv_back,
 * agent_list_tv_search, er_agent_list_salse and er_agent_list_people to target.onClick. unbind()
 * clears them and may run only once.
 */
public class AgentListActivity_ViewBinding<T extends AgentListActivity> implements Unbinder {
  /**
   * Set to null by unbind; that null is what makes a second unbind throw.
   */
  protected T target;

  /**
   * These four references exist only so unbind can remove listeners; back and search have no field
   * on the target, so this is the only handle on them.
   */
  private View tvPeopleView;

  private View tvSalseView;

  private View agentListTvBackView;

  private View agentListTvSearchView;

  @UiThread
  public AgentListActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if er_agent_list_rv is missing or is not a RecyclerView,
    // naming the field in the message.
    target.rv = Utils.findRequiredViewAsType(source, R.id.er_agent_list_rv, "field 'rv'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.er_agent_list_people, "field 'tvPeople' and method 'onClick'");
    target.tvPeople = Utils.castView(view, R.id.er_agent_list_people, "field 'tvPeople'", TextView.class);
    tvPeopleView = view;
    // DebouncingOnClickListener ignores a second click that arrives before the first has been
    // handled, so a quick double tap reaches onClick once.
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
    // Back and search get only a click route, no field on the target.
    view = Utils.findRequiredView(source, R.id.agent_list_tv_back, "method 'onClick'");
    agentListTvBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.agent_list_tv_search, "method 'onClick'");
    agentListTvSearchView = view;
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
    // Fails fast on a second call instead of dereferencing view fields already set to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.rv = null;
    target.tvPeople = null;
    target.tvSalse = null;

    // Detaching the listeners drops the views' references to the anonymous classes that hold the
    // target.
    tvPeopleView.setOnClickListener(null);
    tvPeopleView = null;
    tvSalseView.setOnClickListener(null);
    tvSalseView = null;
    agentListTvBackView.setOnClickListener(null);
    agentListTvBackView = null;
    agentListTvSearchView.setOnClickListener(null);
    agentListTvSearchView = null;

    this.target = null;
  }
}
