/*
 * Connects a ProductPrivateEquityFragment to its inflated layout. The constructor looks up each
 * required view by id and stores it in the fragment's fields. It also hooks four views to the
 * fragment's single onClick handler. unbind then empties those fields and removes the listeners,
 * and it may run only once. The constructor must run on the UI thread, with a source view that
 * contains every listed id.
 */
package cn.lorlaza.agentandroidclient.products;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.bingoogolapple.refreshlayout.BGARefreshLayout;
import cn.lorlaza.agentandroidclient.R;

public class ProductPrivateEquityFragment_ViewBinding<T extends ProductPrivateEquityFragment> implements Unbinder {
  /**
   * Null after unbind; a non-null value marks the bindings as live.
   */
  protected T target;

  /**
   * The clicked views are kept here only so unbind can remove their listeners; the view stored
   * here is also the fragment's tvInvestorConfirmation field.
   */
  private View view2131624666;

  private View view2131624672;

  private View view2131624116;

  private View view2131624119;

  @UiThread
  public ProductPrivateEquityFragment_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is absent from source or the view is not of the named class;
    // the quoted text names the member in that error message.
    target.fragmentP2pSmallRv = Utils.findRequiredViewAsType(source, R.id.fragment_p2p_small_rv, "field 'fragmentP2pSmallRv'", RecyclerView.class);
    target.btnDuration = Utils.findRequiredViewAsType(source, R.id.fragment_priducts_tv_duration, "field 'btnDuration'", TextView.class);
    target.btnAmount = Utils.findRequiredViewAsType(source, R.id.fragment_priducts_tv_amount, "field 'btnAmount'", TextView.class);
    target.ivDuration = Utils.findRequiredViewAsType(source, R.id.fragment_priducts_iv_duration, "field 'ivDuration'", ImageView.class);
    target.ivAmount = Utils.findRequiredViewAsType(source, R.id.fragment_priducts_iv_amount, "field 'ivAmount'", ImageView.class);
    target.myBga = Utils.findRequiredViewAsType(source, R.id.bga, "field 'myBga'", BGARefreshLayout.class);
    target.linearLayout = Utils.findRequiredViewAsType(source, R.id.fragment_p2p_small_ll, "field 'linearLayout'", LinearLayout.class);
    // The view is found once and then cast, because it both fills a fragment field and takes a
    // click listener.
    view = Utils.findRequiredView(source, R.id.tv_investorConfirmation, "field 'tvInvestorConfirmation' and method 'onClick'");
    target.tvInvestorConfirmation = Utils.castView(view, R.id.tv_investorConfirmation, "field 'tvInvestorConfirmation'", TextView.class);
    view2131624666 = view;
    // DebouncingOnClickListener drops a click that arrives before the main thread has re-enabled
    // clicks after a previous one, so a fast double tap reaches onClick once; all four listeners
    // call the same target.onClick, which must branch on the view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.llNotinvestorConfirmation = Utils.findRequiredViewAsType(source, R.id.ll_notInvestorConfirmation, "field 'llNotinvestorConfirmation'", LinearLayout.class);
    target.ivInvestorConfirmation = Utils.findRequiredViewAsType(source, R.id.iv_notInvestorConfirmation, "field 'ivInvestorConfirmation'", ImageView.class);
    target.llNotLogin = Utils.findRequiredViewAsType(source, R.id.ll_notLogin, "field 'llNotLogin'", LinearLayout.class);
    target.ivNotLogin = Utils.findRequiredViewAsType(source, R.id.iv_notLogin, "field 'ivNotLogin'", ImageView.class);
    target.llEmpty = Utils.findRequiredViewAsType(source, R.id.ll_empty, "field 'llEmpty'", LinearLayout.class);
    target.tvEmptyContent = Utils.findRequiredViewAsType(source, R.id.tv_emptyContent, "field 'tvEmptyContent'", TextView.class);
    target.ivEmptyContent = Utils.findRequiredViewAsType(source, R.id.iv_emptyContent, "field 'ivEmptyContent'", ImageView.class);
    // These three ids only get listeners; no fragment field holds them.
    view = Utils.findRequiredView(source, R.id.tv_login, "method 'onClick'");
    view2131624672 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_duration, "method 'onClick'");
    view2131624116 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_amount, "method 'onClick'");
    view2131624119 = view;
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
    // A second unbind fails here instead of touching views that were already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Nulling the fields lets the fragment outlive its view hierarchy without keeping the views
    // alive; code that reads them after unbind sees null.
    target.fragmentP2pSmallRv = null;
    target.btnDuration = null;
    target.btnAmount = null;
    target.ivDuration = null;
    target.ivAmount = null;
    target.myBga = null;
    target.linearLayout = null;
    target.tvInvestorConfirmation = null;
    target.llNotinvestorConfirmation = null;
    target.ivInvestorConfirmation = null;
    target.llNotLogin = null;
    target.ivNotLogin = null;
    target.llEmpty = null;
    target.tvEmptyContent = null;
    target.ivEmptyContent = null;

    // Listeners are removed before the references are dropped, so the views no longer hold the
    // anonymous listeners that capture target.
    view2131624666.setOnClickListener(null);
    view2131624666 = null;
    view2131624672.setOnClickListener(null);
    view2131624672 = null;
    view2131624116.setOnClickListener(null);
    view2131624116 = null;
    view2131624119.setOnClickListener(null);
    view2131624119 = null;

    this.target = null;
  }
}
