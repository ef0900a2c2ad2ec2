/*
 * Wires CityActivity's title and its province and city lists into the activity. Clicks on
 * title_left and cities_tv_search go to target.onClick(View), which tells them apart by view.
 * Neither clickable view is a field of the activity, so unbind() removes their listeners through
 * the two private references held here. A second unbind() throws.
 */
package cn.lorlaza.agentandroidclient.myshop.card;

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
 * Binds CityActivity's views by id and sends clicks on title_left and cities_tv_search to
 * target.onClick. unbind() clears them and may run only once.
 */
public class CityActivity_ViewBinding<T extends CityActivity> implements Unbinder {
  protected T target;

  private View titleLeftView;

  private View citiesTvSearchView;

  @UiThread
  public CityActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.titleTitle = Utils.findRequiredViewAsType(source, R.id.title_title, "field 'titleTitle'", TextView.class);
    // The two lists are separate RecyclerViews; each lookup throws if its id is missing or the
    // view has another type.
    target.rvProvince = Utils.findRequiredViewAsType(source, R.id.cities_rv_province, "field 'rvProvince'", RecyclerView.class);
    target.rvCities = Utils.findRequiredViewAsType(source, R.id.cities_rv_cities, "field 'rvCities'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.title_left, "method 'onClick'");
    titleLeftView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The search view is click-only. The debouncing listener lets a fast double tap through to
    // onClick once.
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
    // Guarding first keeps a second unbind() from reaching titleLeftView and citiesTvSearchView
    // after they are null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.titleTitle = null;
    target.rvProvince = null;
    target.rvCities = null;

    titleLeftView.setOnClickListener(null);
    titleLeftView = null;
    citiesTvSearchView.setOnClickListener(null);
    citiesTvSearchView = null;

    this.target = null;
  }
}
