/*
 * Connects SearchActivity to its layout. The search EditText and result LinearLayout are stored as
 * plain fields, the agent and shop TextViews as fields with click handling, and the title's right
 * action and clean icon as click-only views. All four clickable views share one debounced route to
 * target.onClick(View), so that method has to branch on the view id. Private copies of the
 * clickable views let unbind remove listeners, after which target fields and target itself are
 * nulled.
 */
package cn.lorlaza.agentandroidclient.home;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.lorlaza.agentandroidclient.R;

/**
 * Binds SearchActivity's views by id and sends clicks on activity_search_tv_agent,
 * activity_search_tv_shop, include_titile_search_right and include_titile_search_iv_clean to
 * target.onClick. unbind() clears them and may run only once.
 */
public class SearchActivity_ViewBinding<T extends SearchActivity> implements Unbinder {
  protected T target;

  private View searchTvAgentView;

  private View searchTvShopView;

  private View includeTitileSearchRightView;

  private View includeTitileSearchIvCleanView;

  @UiThread
  public SearchActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // searchEt and searchLl are only type-checked and stored; they get no listener.
    target.searchEt = Utils.findRequiredViewAsType(source, R.id.include_titile_search_et, "field 'searchEt'", EditText.class);
    target.searchLl = Utils.findRequiredViewAsType(source, R.id.activity_search_ll, "field 'searchLl'", LinearLayout.class);
    // The lookup throws if activity_search_tv_agent is absent, then castView checks it is a
    // TextView before it is stored.
    view = Utils.findRequiredView(source, R.id.activity_search_tv_agent, "field 'searchTvAgent' and method 'onClick'");
    target.searchTvAgent = Utils.castView(view, R.id.activity_search_tv_agent, "field 'searchTvAgent'", TextView.class);
    searchTvAgentView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.activity_search_tv_shop, "field 'searchTvShop' and method 'onClick'");
    target.searchTvShop = Utils.castView(view, R.id.activity_search_tv_shop, "field 'searchTvShop'", TextView.class);
    searchTvShopView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // include_titile_search_right and include_titile_search_iv_clean have no target field, so
    // these private references are the only way unbind can reach them.
    view = Utils.findRequiredView(source, R.id.include_titile_search_right, "method 'onClick'");
    includeTitileSearchRightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.include_titile_search_iv_clean, "method 'onClick'");
    includeTitileSearchIvCleanView = view;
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
    // A second unbind throws because the first one nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.searchEt = null;
    target.searchLl = null;
    target.searchTvAgent = null;
    target.searchTvShop = null;

    // Listeners are removed for exactly the four views that received one in the constructor.
    searchTvAgentView.setOnClickListener(null);
    searchTvAgentView = null;
    searchTvShopView.setOnClickListener(null);
    searchTvShopView = null;
    includeTitileSearchRightView.setOnClickListener(null);
    includeTitileSearchRightView = null;
    includeTitileSearchIvCleanView.setOnClickListener(null);
    includeTitileSearchIvCleanView = null;

    this.target = null;
  }
}
