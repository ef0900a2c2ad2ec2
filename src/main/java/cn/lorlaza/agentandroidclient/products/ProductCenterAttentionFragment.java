/*
 * Shows one agent's shop page, header and follow state, and hosts two product tabs whose content
 * comes from child fragments. The data path is a chain: initView calls netWorkRequest, its success
 * calls setData, setData builds the child arguments and calls netRequestOpenSecurity, and that
 * request's onAfter posts the arguments to handler, which creates and adds both tab fragments. Two
 * radio groups select the tab: the inline one, and a sticky copy that onScroll shows once the
 * scroll reaches the header height measured in the layout listener. show keeps the two groups
 * checked in step, and showFragment swaps which child is visible. Click handlers use the loaded
 * profile for following, calling, opening securities and sharing.
 */
package cn.lorlaza.agentandroidclient.products;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentTransaction;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.lorlaza.agentandroidclient.R;
import cn.lorlaza.agentandroidclient.activity.UMShareBaseActivity;
import cn.lorlaza.agentandroidclient.fragment.BaseFragment;
import cn.lorlaza.agentandroidclient.model.requestBody.ReqAgentUserInfoByUserIdBody;
import cn.lorlaza.agentandroidclient.model.requestBody.ReqSecuritiesBody;
import cn.lorlaza.agentandroidclient.model.requestBody.ReqShopFollowBody;
import cn.lorlaza.agentandroidclient.model.responseBody.ResAgentUserInfoBody;
import cn.lorlaza.agentandroidclient.model.responseBody.ResSecuritiesBody;
import cn.lorlaza.agentandroidclient.network.DialogCallback;
import cn.lorlaza.agentandroidclient.network.OKUtil;
import cn.lorlaza.agentandroidclient.network.ResponseBodyBean;
import cn.lorlaza.agentandroidclient.utils.SDIntentUtil;
import cn.lorlaza.agentandroidclient.widget.AutoRadioGroup;
import cn.lorlaza.agentandroidclient.widget.PullLayout;

import com.bumptech.glide.Glide;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

import org.greenrobot.eventbus.EventBus;

/**
 * 产品中心
 */
public class ProductCenterAttentionFragment extends BaseFragment implements PullLayout.OnScrollListener, RadioGroup.OnCheckedChangeListener {

	/**
	 * Argument keys that callers use; "id" is the agent whose shop is shown.
	 */
	public static final String KEY_ATTENTIONAGENTID = "id";
	public static final String KEY_IS_FROM_AGENTLIST = "agentlist";
	@BindView(R.id.tv_shop_name)
	TextView tvName;
	@BindView(R.id.ev)
	CircleImageView iconView;
	@BindView(R.id.pl)
	PullLayout pl;
	@BindView(R.id.ll_selector)
	LinearLayout llSelector;
	@BindView(R.id.fragment_product_attention_fl)
	FrameLayout fragmentProductAttentionFl;
	@BindView(R.id.fragment_product_attention_rb_p2p)
	RadioButton fragmentProductAttentionRbP2p;
	@BindView(R.id.fragment_product_attention_rb_private)
	RadioButton rbPrivate;
	@BindView(R.id.fragment_product_attention_rb_p2p1)
	RadioButton fragmentProductAttentionRbP2p1;
	@BindView(R.id.fragment_product_attention_rb_private1)
	RadioButton rbPrivate1;
	@BindView(R.id.fragment_product_attention_rg)
	AutoRadioGroup fragmentProductAttentionRg;
	@BindView(R.id.fragment_product_attention_rg1)
	AutoRadioGroup productAttentionRg1;
	@BindView(R.id.tv_attentionNumber)
	TextView tvAttentionNumber;
	@BindView(R.id.tv_introContent)
	TextView tvIntroContent;
	@BindView(R.id.iv_attention)
	ImageView ivAttention;
	@BindView(R.id.tv_dname)
	TextView tvDname;
	@BindView(R.id.ll_share)
	LinearLayout llShare;
	@BindView(R.id.rl_top)
	RelativeLayout rlTop;
	@BindView(R.id.iv_p2p)
	ImageView ivP2p;
	@BindView(R.id.iv_privateEquity)
	ImageView ivPrivateEquity;
	@BindView(R.id.iv_phone)
	ImageView ivPhone;
	@BindView(R.id.iv_share)
	ImageView ivShare;
	@BindView(R.id.iv_openSecurity)
	ImageView ivOpenSecurity;
	@BindView(R.id.view1)
	View view;
	private ResAgentUserInfoBody resAgentUserInfoBody;
	private boolean showShare = true;
	private ProductPrivateEquityFragment productPrivateEquityFragment;
	private ProductP2pFragment productP2pFragment;
	/**
	 * Height of the top header, updated on every layout pass; it is 0 before the first layout, and
	 * then onScroll keeps the sticky group hidden.
	 */
	private int range;
	private int scrollY;
	/**
	 * Set when a tab changes, so the next layout pass scrolls back to the top.
	 */
	private boolean isSwitch;
	private boolean isFromAgentList = false;
	private String attentionAgentId = "";
	private UMShareBaseActivity.ShareActionCallBack shareActionCallBack = null;
	private String source;
	private String applyUserAuthUrl;
	/**
	 * Built on the thread that constructs the fragment. It receives the Bundle from
	 * netRequestOpenSecurity and adds both children to one container. Checking the P2P button then
	 * fires onCheckedChanged when it was not already checked, which leads to showFragment("P2P")
	 * and hides private equity.
	 */
	private Handler handler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			super.handleMessage(msg);
			Bundle bundle = (Bundle) msg.obj;
			//初始化P2pFragment
			productP2pFragment = new ProductP2pFragment();
			productP2pFragment.setArguments(bundle);
			addFragment(productP2pFragment, R.id.fragment_product_attention_fl);
			//初始化PrivateEquityFragment
			productPrivateEquityFragment = new ProductPrivateEquityFragment();
			productPrivateEquityFragment.setArguments(bundle);
			addFragment(productPrivateEquityFragment, R.id.fragment_product_attention_fl);
			fragmentProductAttentionRbP2p.setChecked(true);
		}
	};

	@Override
	public void onAttach(Context context) {
		super.onAttach(context);
		Bundle bundle = getArguments();
		if (bundle != null) {
			// Missing arguments fall back to share shown, not opened from the list, an empty agent
			// id and source "5".
			showShare = bundle.getBoolean("data", true);//是否显示分享按钮
			isFromAgentList = bundle.getBoolean("agentlist", false);//是否从列表进入，是则可以加入关注
			attentionAgentId = bundle.getString("id", "");
			source = bundle.getString("source", "5");
		}
		// A host activity that does not implement ShareActionCallBack leaves the field null, and
		// share clicks then do nothing.
		try {
			shareActionCallBack = (UMShareBaseActivity.ShareActionCallBack) context;
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	@Override
	protected void initView(View view, Bundle savedInstanceState) {
		ButterKnife.bind(this, view);
		if (!showShare) {
			llShare.setVisibility(View.GONE);
		} else {
			llShare.setVisibility(View.VISIBLE);
		}
		pl.setIconImageView(iconView);
		pl.setShopNameView(tvDname);
		pl.setF(4.5f);
		pl.setOnScrollListener(this);
		// The bottom-reached event is posted only while the private-equity child exists and is
		// visible.
		pl.registerOnScrollViewScrollToBottom(new PullLayout.OnScrollBottomListener() {
			@Override
			public void srollToBottom() {
				if (productPrivateEquityFragment != null && !productPrivateEquityFragment.isHidden()) {
					EventBus.getDefault().post("srollToBottom");
				}
			}
		});
		// This listener runs on every layout pass. It records the header height used as the sticky
		// threshold and, right after a tab switch, resets a non-zero scroll to 0. isSwitch is
		// cleared on every pass, so only the first layout after a switch resets the scroll.
		rlTop.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
			@Override
			public void onGlobalLayout() {
				range = rlTop.getHeight();
				if (scrollY != 0 && isSwitch) {
					pl.setScrollY(0);
				}
				isSwitch = false;
			}
		});
		fragmentProductAttentionRg.setOnCheckedChangeListener(this);
		productAttentionRg1.setOnCheckedChangeListener(this);
		// Starts the request chain; the tab fragments exist only after both requests have
		// returned.
		netWorkRequest();
	}

	private void netRequestOpenSecurity(String shopId, Bundle bundle) {
		OKUtil.getInstcance().postBase("https://api.example/mobile/app/securities/checkShopAuth.htm", "checkShopAuth", new ReqSecuritiesBody(getToken(), shopId), getActivity(), new DialogCallback<ResSecuritiesBody>(getActivity(), false) {

			@Override
			public ResSecuritiesBody toResponseBody(String body) {
				return ResSecuritiesBody.objectFromData(body);
			}

			@Override
			public void onSuccess(ResSecuritiesBody resSecuritiesBody, Call call, Response response) {
				applyUserAuthUrl = resSecuritiesBody.getApplyOpenAccount();
				// Type "1" reveals the open-securities button and divider and enlarges the
				// PullLayout header; the visibility check stops the enlargement from being applied
				// twice when this request runs again.
				if (resSecuritiesBody.getType().equals("1")) {
					if (ivOpenSecurity.getVisibility() != View.VISIBLE) {
						pl.fresh((int) getResources().getDimension(R.dimen.height250));
						ivOpenSecurity.setVisibility(View.VISIBLE);
						view.setVisibility(View.VISIBLE);
					}
				}
			}

			@Override
			public void onError(Call call, Response response, Exception e) {

			}

			@Override
			public void onAfter(@Nullable ResSecuritiesBody resSecuritiesBody, @Nullable Exception e) {
				super.onAfter(resSecuritiesBody, e);
				// The tab fragments are created here, so they are added only once this check has
				// completed.
				handler.sendMessage(handler.obtainMessage(1, bundle));
			}
		});
	}

	private void netWorkRequest() {
		OKUtil.getInstcance().postGetAgentUserInfoByUserId(new ReqAgentUserInfoByUserIdBody(getToken(), attentionAgentId), this, new DialogCallback<ResAgentUserInfoBody>(getActivity(), true) {
			@Override
			public ResAgentUserInfoBody toResponseBody(String body) {
				return ResAgentUserInfoBody.objectFromData(body);
			}

			@Override
			public void onSuccess(ResAgentUserInfoBody o, Call call, Response response) {
				setData(o);
			}
		});
	}

	private void setData(ResAgentUserInfoBody o) {
		this.resAgentUserInfoBody = o;
		List<String> agentTypeList = o.getAgentType();
		// Agent type "1" reveals the P2P badge and "2" the private-equity badge; other values are
		// skipped, and badges are only ever shown, never hidden again.
		for (int i = 0; i < agentTypeList.size(); i++) {
			if (agentTypeList.get(i).equals("1")) {
				ivP2p.setVisibility(View.VISIBLE);
			} else if (agentTypeList.get(i).equals("2")) {
				ivPrivateEquity.setVisibility(View.VISIBLE);
			}
		}
		if (o.getIsShare().equals("Y")) {
			ivShare.setVisibility(View.VISIBLE);
		} else {
			// INVISIBLE rather than GONE keeps the icon's space in the layout.
			ivShare.setVisibility(View.INVISIBLE);
		}
		tvDname.setText(resAgentUserInfoBody.getRealName());
		tvName.setText("店主:  " + resAgentUserInfoBody.getNickName());
		Glide.with(getActivity()).load(resAgentUserInfoBody.getUserImgUrl()).placeholder(R.mipmap.icon_shop_img).error(R.mipmap.icon_shop_img).into(iconView);
		tvAttentionNumber.setText(resAgentUserInfoBody.getShopConcernNo());
		// Only a shop opened from the agent list can be followed: "0" shows the unfollowed icon,
		// "1" the followed one, and any other value leaves the icon as it is. From anywhere else
		// the icon shows followed and ignores taps.
		if (isFromAgentList) {
			String isFollow = resAgentUserInfoBody.getIsFollow();
			switch (isFollow) {
				case "0":
					ivAttention.setImageResource(R.mipmap.icon_attention);
					break;
				case "1":
					ivAttention.setImageResource(R.mipmap.icon_attention_clicked);
					break;
			}
		} else {
			ivAttention.setImageResource(R.mipmap.icon_attention_clicked);
			ivAttention.setClickable(false);
		}
		tvIntroContent.setText(resAgentUserInfoBody.getDes());
		// These arguments reach both tab fragments through the handler message.
		Bundle bundle = new Bundle();
		bundle.putBoolean("attention", true);
		bundle.putString("isFollow", o.getIsFollow());
		bundle.putString("agentId", attentionAgentId);
		bundle.putString("type", "3");
		bundle.putString("shopId", o.getShopId());
		bundle.putString("source", source);
		netRequestOpenSecurity(o.getShopId(), bundle);
	}

	@Override
	public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
		// 111 matches the code used by the phone click; the call starts only if the first
		// permission was granted, and a denial does nothing.
		if (requestCode == 111 && grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
			startActivity(SDIntentUtil.getCallNumberIntent(resAgentUserInfoBody.getMobile()));
		}
	}

	@OnClick({R.id.iv_share, R.id.iv_phone, R.id.iv_openSecurity, R.id.iv_attention})
	public void onClick(View view) {
		switch (view.getId()) {
			case R.id.iv_attention:
				// Following needs login, entry from the agent list and a current state of "0".
				// Success marks the local copy "1" and reloads the profile, so counts and
				// arguments are refreshed.
				if (isLogin() && isFromAgentList && resAgentUserInfoBody.getIsFollow().equals("0")) {
					OKUtil.getInstcance().postShopFollow(new ReqShopFollowBody(getToken(), attentionAgentId), getActivity(), new DialogCallback<ResponseBodyBean>(getActivity(), true) {
						@Override
						public void onSuccess(ResponseBodyBean o, Call call, Response response) {
							ivAttention.setImageResource(R.mipmap.icon_attention_clicked);
							resAgentUserInfoBody.setIsFollow("1");
							netWorkRequest();
						}

						@Override
						public ResponseBodyBean toResponseBody(String body) {
							// Returning null means the follow response body is never parsed; only
							// success matters.
							return null;
						}
					});
				}
				break;
			case R.id.iv_phone:
				// An empty mobile number makes the phone icon do nothing.
				if (!TextUtils.isEmpty(resAgentUserInfoBody.getMobile())) {
					// From Android 6.0 (API 23) CALL_PHONE is a runtime permission, so the call
					// waits for onRequestPermissionsResult; older versions dial directly.
					if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
						requestPermissions(new String[]{Manifest.permission.CALL_PHONE}, 111);
					} else {
						startActivity(SDIntentUtil.getCallNumberIntent(resAgentUserInfoBody.getMobile()));
					}
				}
				break;
			case R.id.iv_openSecurity:
				// The activity gets the URL from the securities check, the shop id, and a true
				// "flag".
				Intent intent = new Intent(getActivity(), SecuritiesAuthActivity.class);
				intent.putExtra("url", applyUserAuthUrl);
				intent.putExtra("shopId", resAgentUserInfoBody.getShopId());
				intent.putExtra("flag", true);
				startActivity(intent);
				break;
			case R.id.iv_share:
				if (shareActionCallBack != null) {
					// Passes the shop id to the host activity, which handles the sharing.
					shareActionCallBack.onShare(resAgentUserInfoBody.getShopId());
				}
				break;
		}
	}

	/**
	 * 当点击选择按钮时，显示隐藏相应的fragment
	 */
	private void show(int btId) {
		// The groups mirror each other. Checking an inline button checks its sticky twin and
		// switches the child, while checking a sticky button checks its inline twin, whose own
		// callback does the switch. For example, tapping the sticky private button checks
		// rbPrivate, which fires onCheckedChanged and then showFragment("PrivateEquity").
		switch (btId) {
			case R.id.fragment_product_attention_rb_p2p:
				fragmentProductAttentionRbP2p1.setChecked(true);
				showFragment("P2P");
				break;
			case R.id.fragment_product_attention_rb_private:
				rbPrivate1.setChecked(true);
				showFragment("PrivateEquity");
				break;
			case R.id.fragment_product_attention_rb_p2p1:
				fragmentProductAttentionRbP2p.setChecked(true);
				break;
			case R.id.fragment_product_attention_rb_private1:
				rbPrivate.setChecked(true);
				break;
		}
	}

	private void showFragment(String string) {
		// Uses the activity's fragment manager. An unknown string commits an empty transaction,
		// and commitAllowingStateLoss lets the switch go through even after state has been saved.
		FragmentTransaction transaction = getActivity().getSupportFragmentManager().beginTransaction();
		switch (string) {
			case "P2P":
				transaction.show(productP2pFragment);
				transaction.hide(productPrivateEquityFragment);
				break;
			case "PrivateEquity":
				transaction.show(productPrivateEquityFragment);
				transaction.hide(productP2pFragment);
				break;
		}
		transaction.commitAllowingStateLoss();
	}

	@Override
	protected int getLayoutId() {
		return R.layout.fragment_products_attention;
	}

	@Override
	public void onScroll(int scroll) {
		scrollY = scroll;
		// For example, with a header 600 px tall, scroll 599 hides the sticky group and scroll 600
		// shows it.
		if (scroll >= range && range != 0) {
			productAttentionRg1.setVisibility(View.VISIBLE);
		} else {
			productAttentionRg1.setVisibility(View.GONE);
		}
	}

	@Override
	public void onCheckedChanged(RadioGroup group, int checkedId) {
		show(checkedId);
		// Set after show so that the layout caused by the show/hide triggers the scroll reset in
		// the global layout listener.
		isSwitch = true;
	}
}
