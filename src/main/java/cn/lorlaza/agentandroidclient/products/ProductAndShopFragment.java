/*
 * Chooses which child screen fills the product/shop container, based on the current user's extra
 * info loaded through UserInfoMoreUtil. The loaded body is cached in resUserMoreBody, and initData
 * turns it into a fragment replacement plus a "shop" or "product" report to the host's NotifyType
 * listener. A reload happens when an EventBus "newAttention" string arrives, and when the fragment
 * becomes visible unless the cached shop status is already "22". The host must call setShow before
 * any load finishes, because initData calls the listener on every path.
 */
package cn.lorlaza.agentandroidclient.products;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.lorlaza.agentandroidclient.R;
import cn.lorlaza.agentandroidclient.fragment.BaseFragment;
import cn.lorlaza.agentandroidclient.model.UserInfoMoreUtil;
import cn.lorlaza.agentandroidclient.model.responseBody.myshop.ResUserMoreBody;
import cn.lorlaza.agentandroidclient.more.fragment.ApplyAgentCheckFragment;
import cn.lorlaza.agentandroidclient.more.fragment.ApplyAgentShopFragment;
import cn.lorlaza.agentandroidclient.myshop.AgentCenterFragment;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 产品和店铺
 */

public class ProductAndShopFragment extends BaseFragment {
	/**
	 * Host callback that is told which side was chosen; initData passes only "shop" or "product".
	 */
	public interface NotifyType {
		void show(String type);
	}

	@BindView(R.id.title)
	TextView title;
	@BindView(R.id.rl)
	RelativeLayout rl;

	/**
	 * Last user info received; null means no load yet or no token, and initData then shows the
	 * plain product center.
	 */
	private ResUserMoreBody resUserMoreBody;
	private NotifyType notifyType;

	/**
	 * Runs on the main thread for any posted String; only "newAttention" triggers a reload, and
	 * other strings are ignored.
	 */
	@Subscribe(threadMode = ThreadMode.MAIN)
	public void notifyData(String string) {
		if (string.equals("newAttention")) {
			httpUserMore();
		}
	}

	@Override
	protected void initView(View view, Bundle savedInstanceState) {
		ButterKnife.bind(this, view);
		// Registration lasts until onDestroy unregisters, so this fragment hears events posted
		// while it is hidden as well.
		EventBus.getDefault().register(this);
	}

	@Override
	protected int getLayoutId() {
		return R.layout.fragment_product_and_shop;
	}

	private void httpUserMore() {
		// initData runs from onAfter, not onSuccess, so the screen is rebuilt even when the
		// request fails; a failed or null result keeps the previously cached body.
		UserInfoMoreUtil.get().httpUserMore(new UserInfoMoreUtil.UserMoreCallBack() {
			@Override
			public void onBefore() {
			}

			@Override
			public void onSuccess(ResUserMoreBody o) {
				if (o != null) {
					resUserMoreBody = o;
				}
			}

			@Override
			public void onAfter() {
				initData();
			}

			@Override
			public void onError(Exception e) {

			}

			@Override
			public void onTokenNull() {
				// Clearing the cache first makes initData fall into the not-logged-in branch.
				resUserMoreBody = null;
				initData();
			}
		});
	}

	@Override
	public void onHiddenChanged(boolean hidden) {
		super.onHiddenChanged(hidden);
		if (!hidden) {
			// An approved shop (status "22") is re-rendered from cache without a request; any
			// other state, such as "21" awaiting review, is fetched again so a status change shows
			// up.
			if (resUserMoreBody != null && resUserMoreBody.getShopStatus().equals("22")) {
				initData();
			} else {
				httpUserMore();
			}
		}
	}

	private void initData() {
		// applyAgentStatus "1" selects the shop side by shopStatus: "21" shows the review page,
		// "22" shows the agent center with this title bar hidden, and "23" or any other value
		// shows the application form; any other applyAgentStatus selects the product side.
		if (resUserMoreBody != null) {
			if (resUserMoreBody.getApplyAgentStatus().equals("1")) {
				switch (resUserMoreBody.getShopStatus()) {
					case "21":
						rl.setVisibility(View.VISIBLE);
						title.setText("我的店铺");
						replaceFragment(new ApplyAgentCheckFragment(), R.id.fragment_product_shop_fl);
						break;
					case "22":
						rl.setVisibility(View.GONE);
						AgentCenterFragment agentCenterFragment = new AgentCenterFragment();
						Bundle bundle = new Bundle();
						bundle.putBoolean("data", false);
						bundle.putBoolean("isShowShopManage", true);
						bundle.putBoolean("agentlist", false);
						bundle.putString("id", resUserMoreBody.getBeAttentionId());
						bundle.putString("type", "3");
						bundle.putString("source", "6");//代理中心
						agentCenterFragment.setArguments(bundle);
						replaceFragment(agentCenterFragment, R.id.fragment_product_shop_fl);
						break;
					case "23":
						rl.setVisibility(View.VISIBLE);
						title.setText("我的店铺");
						ApplyAgentShopFragment applyAgentShopFragment = new ApplyAgentShopFragment();
						// When the application form reports through its listener, the review page
						// replaces it; the string it passes is ignored.
						applyAgentShopFragment.setShowFragmentListener(new ApplyAgentShopFragment.Notify() {
							@Override
							public void show(String s) {
								replaceFragment(new ApplyAgentCheckFragment(), R.id.fragment_product_shop_fl);
							}
						});
						replaceFragment(applyAgentShopFragment, R.id.fragment_product_shop_fl);
						break;
					default:
						rl.setVisibility(View.VISIBLE);
						title.setText("我的店铺");
						ApplyAgentShopFragment agentShopFragment = new ApplyAgentShopFragment();
						agentShopFragment.setShowFragmentListener(new ApplyAgentShopFragment.Notify() {
							@Override
							public void show(String s) {
								replaceFragment(new ApplyAgentCheckFragment(), R.id.fragment_product_shop_fl);
							}
						});
						replaceFragment(agentShopFragment, R.id.fragment_product_shop_fl);
						break;
				}
				notifyType.show("shop");
			} else {
				// A null or empty followed-agent name means no agent is followed, so the generic
				// product center is shown.
				if (TextUtils.isEmpty(resUserMoreBody.getBeAttentionName())) {
					//没有关注代理商
					replaceFragment(new ProductCenterFragment(), R.id.fragment_product_shop_fl);
					notifyType.show("product");
				} else {
					//关注代理商
					ProductCenterAttentionFragment productCenterAttentionFragment = new ProductCenterAttentionFragment();
					Bundle bundle = new Bundle();
					// The followed agent's id goes under the key that
					// ProductCenterAttentionFragment reads in onAttach.
					bundle.putString(ProductCenterAttentionFragment.KEY_ATTENTIONAGENTID, resUserMoreBody.getBeAttentionId());
					bundle.putString("source", "7");//产品中心
					productCenterAttentionFragment.setArguments(bundle);
					replaceFragment(productCenterAttentionFragment, R.id.fragment_product_shop_fl);
					notifyType.show("product");
				}
			}
		} else {
			//没有登录
			replaceFragment(new ProductCenterFragment(), R.id.fragment_product_shop_fl);
			notifyType.show("product");
		}
	}

	public void setShow(NotifyType notifyType) {
		this.notifyType = notifyType;
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		EventBus.getDefault().unregister(this);
	}
}
