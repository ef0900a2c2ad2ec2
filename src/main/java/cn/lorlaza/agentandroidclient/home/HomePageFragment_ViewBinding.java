/*
 * Binds HomePageFragment's views and click handlers for ButterKnife. The constructor looks up each
 * view in source, stores it on the target's fields, and routes five clickable views to
 * target.onClick through debouncing listeners. Those clickable views are also kept here so that
 * unbind can detach their listeners. unbind then clears the target's fields and this object's
 * references, and may run only once.
 */
package cn.lorlaza.agentandroidclient.home;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.bingoogolapple.refreshlayout.BGARefreshLayout;
import cn.lorlaza.agentandroidclient.R;
import cn.lorlaza.agentandroidclient.widget.LoadingView;
import cn.lorlaza.agentandroidclient.widget.MyListView;
import cn.lorlaza.agentandroidclient.widget.ViewPager;

import com.youth.banner.Banner;

public class HomePageFragment_ViewBinding<T extends HomePageFragment> implements Unbinder {
  /**
   * Set in the constructor and nulled by unbind; a null value means the bindings are already
   * cleared.
   */
  protected T target;

  /**
   * This and the views below are kept only so that unbind can remove their click listeners.
   */
  private View tvMoreView;

  private View tvSearchView;

  private View agentMoreView;

  private View p2pMoreView;

  private View smMoreView;

  @UiThread
  public HomePageFragment_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is absent or the view has another type; the quoted
    // text names the field in that error.
    target.banner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'banner'", Banner.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.home_agent_vp, "field 'viewPager'", ViewPager.class);
    target.flAgent = Utils.findRequiredViewAsType(source, R.id.home_fl_agent, "field 'flAgent'", FrameLayout.class);
    target.flVp = Utils.findRequiredViewAsType(source, R.id.home_fl_vp, "field 'flVp'", FrameLayout.class);
    target.rvP2p = Utils.findRequiredViewAsType(source, R.id.home_rv_p2p, "field 'rvP2p'", MyListView.class);
    target.rvSm = Utils.findRequiredViewAsType(source, R.id.home_rv_sm, "field 'rvSm'", MyListView.class);
    target.smFl = Utils.findRequiredViewAsType(source, R.id.home_sm_fl, "field 'smFl'", FrameLayout.class);
    target.p2pFl = Utils.findRequiredViewAsType(source, R.id.home_p2p_fl, "field 'p2pFl'", FrameLayout.class);
    // tvMore needs both a field and a click handler, so the view is found once and then cast for
    // the field.
    view = Utils.findRequiredView(source, R.id.home_tv_more, "field 'tvMore' and method 'onClick'");
    target.tvMore = Utils.castView(view, R.id.home_tv_more, "field 'tvMore'", TextView.class);
    tvMoreView = view;
    // DebouncingOnClickListener drops taps that come too soon after a previous one; every bound
    // click goes to the same target.onClick, which tells them apart by view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'mRefreshLayout'", BGARefreshLayout.class);
    target.loadingView = Utils.findRequiredViewAsType(source, R.id.home_loading, "field 'loadingView'", LoadingView.class);
    target.tvEmpty = Utils.findRequiredViewAsType(source, R.id.home_tv_empty, "field 'tvEmpty'", TextView.class);
    target.tvNoProduct = Utils.findRequiredViewAsType(source, R.id.home_tv_no_product, "field 'tvNoProduct'", TextView.class);
    view = Utils.findRequiredView(source, R.id.home_tv_search, "field 'tvSearch' and method 'onClick'");
    target.tvSearch = Utils.castView(view, R.id.home_tv_search, "field 'tvSearch'", TextView.class);
    tvSearchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvSmUnable = Utils.findRequiredViewAsType(source, R.id.home_tv_sm_unable, "field 'tvSmUnable'", TextView.class);
    // The three "more" views get only a click handler, with no field on the target.
    view = Utils.findRequiredView(source, R.id.home_agent_more, "method 'onClick'");
    agentMoreView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.home_p2p_more, "method 'onClick'");
    p2pMoreView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.home_sm_more, "method 'onClick'");
    smMoreView = view;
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
    // A second unbind fails fast instead of working on cleared references.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.banner = null;
    target.viewPager = null;
    target.flAgent = null;
    target.flVp = null;
    target.rvP2p = null;
    target.rvSm = null;
    target.smFl = null;
    target.p2pFl = null;
    target.tvMore = null;
    target.mRefreshLayout = null;
    target.loadingView = null;
    target.tvEmpty = null;
    target.tvNoProduct = null;
    target.tvSearch = null;
    target.tvSmUnable = null;

    // Listeners are detached before the references are dropped, so these views no longer call into
    // the fragment.
    tvMoreView.setOnClickListener(null);
    tvMoreView = null;
    tvSearchView.setOnClickListener(null);
    tvSearchView = null;
    agentMoreView.setOnClickListener(null);
    agentMoreView = null;
    p2pMoreView.setOnClickListener(null);
    p2pMoreView = null;
    smMoreView.setOnClickListener(null);
    smMoreView = null;

    this.target = null;
  }
}
