/*
 * ButterKnife binding for AreaActivity. The constructor looks up the title, search and list views
 * by id and stores them in the activity's fields. It also sends clicks on title_left to onClick
 * through a DebouncingOnClickListener. unbind clears those fields and the listener, and a second
 * call throws IllegalStateException.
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

public class AreaActivity_ViewBinding<T extends AreaActivity> implements Unbinder {
  protected T target;

  /**
   * Holds the clicked view so that unbind can remove its listener.
   */
  private View view2131624454;

  @UiThread
  public AreaActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.titleTitle = Utils.findRequiredViewAsType(source, R.id.title_title, "field 'titleTitle'", TextView.class);
    target.citiesTvSearch = Utils.findRequiredViewAsType(source, R.id.cities_tv_search, "field 'citiesTvSearch'", TextView.class);
    target.citiesRvArea = Utils.findRequiredViewAsType(source, R.id.cities_rv_area, "field 'citiesRvArea'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.title_left, "method 'onClick'");
    view2131624454 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
  }

  @CallSuper
  @Override
  public void unbind() {
    T target = this.target;
    // The target is set to null at the end, so calling unbind twice fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.titleTitle = null;
    target.citiesTvSearch = null;
    target.citiesRvArea = null;

    view2131624454.setOnClickListener(null);
    view2131624454 = null;

    this.target = null;
  }
}
