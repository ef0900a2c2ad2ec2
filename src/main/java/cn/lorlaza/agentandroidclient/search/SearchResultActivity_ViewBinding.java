/*
 * Binds the views of the search-result screen to fields of a SearchResultActivity, and later
 * releases them. The constructor must run with the inflated layout's root view before the activity
 * uses any of those fields. It looks up fifteen ids under that view and stores each cast result in
 * the target. unbind reverses this by setting every field to null and dropping the target, and it
 * can succeed only once per binding.
 */
package cn.lorlaza.agentandroidclient.search;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.bingoogolapple.refreshlayout.BGARefreshLayout;
import cn.lorlaza.agentandroidclient.R;
import cn.lorlaza.agentandroidclient.widget.AutoRadioGroup;

/**
 * Keeps the activity until unbind. The type parameter lets subclasses of SearchResultActivity use
 * the same binding.
 */
public class SearchResultActivity_ViewBinding<T extends SearchResultActivity> implements Unbinder {
  protected T target;

  @UiThread
  public SearchResultActivity_ViewBinding(T target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing under source or if the view is not of the given
    // class. The quoted text names the field in that error. The class passed is the type the field
    // receives, so the search box arrives as a TextView and framelayout_serach_nothing as a
    // LinearLayout.
    target.ivSearchIcon = Utils.findRequiredViewAsType(source, R.id.iv_search_icon, "field 'ivSearchIcon'", ImageView.class);
    target.etSearch = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'etSearch'", TextView.class);
    target.ivSearchClear = Utils.findRequiredViewAsType(source, R.id.iv_search_clear, "field 'ivSearchClear'", ImageView.class);
    target.rbtnSearchAgentList = Utils.findRequiredViewAsType(source, R.id.rbtn_search_agent_list, "field 'rbtnSearchAgentList'", RadioButton.class);
    target.rbtnSearchShopList = Utils.findRequiredViewAsType(source, R.id.rbtn_search_shop_list, "field 'rbtnSearchShopList'", RadioButton.class);
    target.rg = Utils.findRequiredViewAsType(source, R.id.autorbtn_search_agent_shop_list, "field 'rg'", AutoRadioGroup.class);
    target.rv = Utils.findRequiredViewAsType(source, R.id.search_result_data_rv, "field 'rv'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", BGARefreshLayout.class);
    target.framelayoutSerachResult = Utils.findRequiredViewAsType(source, R.id.framelayout_serach_result, "field 'framelayoutSerachResult'", FrameLayout.class);
    target.llAgentShopGroup = Utils.findRequiredViewAsType(source, R.id.ll_agent_shop_group, "field 'llAgentShopGroup'", LinearLayout.class);
    target.ivSearchNothing = Utils.findRequiredViewAsType(source, R.id.iv_search_nothing, "field 'ivSearchNothing'", ImageView.class);
    target.tvSearchNothingText = Utils.findRequiredViewAsType(source, R.id.tv_search_nothing_text, "field 'tvSearchNothingText'", TextView.class);
    target.tvShowOtherAgent = Utils.findRequiredViewAsType(source, R.id.tv_show_other_agent, "field 'tvShowOtherAgent'", TextView.class);
    target.framelayoutSerachNothing = Utils.findRequiredViewAsType(source, R.id.framelayout_serach_nothing, "field 'framelayoutSerachNothing'", LinearLayout.class);
    target.searchTitleRect = Utils.findRequiredViewAsType(source, R.id.ll_search_title_rect, "field 'searchTitleRect'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Clearing every field lets the views be garbage-collected even while the activity object
    // stays alive.
    target.ivSearchIcon = null;
    target.etSearch = null;
    target.ivSearchClear = null;
    target.rbtnSearchAgentList = null;
    target.rbtnSearchShopList = null;
    target.rg = null;
    target.rv = null;
    target.refreshLayout = null;
    target.framelayoutSerachResult = null;
    target.llAgentShopGroup = null;
    target.ivSearchNothing = null;
    target.tvSearchNothingText = null;
    target.tvShowOtherAgent = null;
    target.framelayoutSerachNothing = null;
    target.searchTitleRect = null;

    // Dropping the target marks the binding as used up, and the null check at the top depends on
    // this.
    this.target = null;
  }
}
