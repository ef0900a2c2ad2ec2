/*
 * Fills BindingCityActivity's two RecyclerView fields and its title field from source, then wires
 * the back and search views to target.onClick(View) with debouncing listeners. unbind() must
 * follow the constructor exactly once. It nulls the three fields before detaching the listeners,
 * and clears the target last.
 */
package cn.lorlaza.agentandroidclient.more.activity;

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
 * Binds BindingCityActivity's views by id and sends clicks on title_left and cities_tv_search to
 * target.onClick. unbind() clears them and may run only once.
 */
public class BindingCityActivity_ViewBinding<T extends BindingCityActivity> implements Unbinder {
  protected T target;

  private View titleLeftView;

  private View citiesTvSearchView;

  @UiThread
  public BindingCityActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // cities_rv_province and cities_rv_cities are both required; if either is absent or not a
    // RecyclerView, the constructor throws before any listener is attached.
    target.rvProvince = Utils.findRequiredViewAsType(source, R.id.cities_rv_province, "field 'rvProvince'", RecyclerView.class);
    target.rvCities = Utils.findRequiredViewAsType(source, R.id.cities_rv_cities, "field 'rvCities'", RecyclerView.class);
    target.titleTitle = Utils.findRequiredViewAsType(source, R.id.title_title, "field 'titleTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.title_left, "method 'onClick'");
    titleLeftView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Like title_left, the search view is bound only for clicks, so the activity gets no field for
    // it.
    view = Utils.findRequiredView(source, R.id.cities_tv_search, "method 'onClick'");
    citiesTvSearchView = view;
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

    target.rvProvince = null;
    target.rvCities = null;
    target.titleTitle = null;

    titleLeftView.setOnClickListener(null);
    titleLeftView = null;
    // Leaving this listener in place would keep the activity reachable from the view through the
    // captured target.
    citiesTvSearchView.setOnClickListener(null);
    citiesTvSearchView = null;

    this.target = null;
  }
}
