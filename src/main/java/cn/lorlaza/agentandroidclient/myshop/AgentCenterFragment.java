/*
 * Shows one agent's shop: a header with name, avatar, follower count and intro, and below it two
 * product lists switched by tabs. Options come from the arguments in onAttach. initView binds the
 * views and starts the user-info request, and setData fills the header. setData then either runs
 * the shop securities check first or goes straight to the handler, which builds both product
 * fragments from one shared bundle. Two mirrored radio groups pick the visible list; the second
 * one is a sticky copy shown once scrolling passes the top area. EventBus strings trigger
 * refreshes in both directions.
 */
package cn.lorlaza.agentandroidclient.myshop;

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
import android.view.ViewStub;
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
import cn.lorlaza.agentandroidclient.appliction.App;
import cn.lorlaza.agentandroidclient.fragment.BaseFragment;
import cn.lorlaza.agentandroidclient.model.requestBody.ReqAgentUserInfoByUserIdBody;
import cn.lorlaza.agentandroidclient.model.requestBody.ReqSecuritiesBody;
import cn.lorlaza.agentandroidclient.model.requestBody.ReqShopFollowBody;
import cn.lorlaza.agentandroidclient.model.requestBody.ReqTokenBody;
import cn.lorlaza.agentandroidclient.model.responseBody.ResAgentUserInfoBody;
import cn.lorlaza.agentandroidclient.model.responseBody.ResSecuritiesBody;
import cn.lorlaza.agentandroidclient.model.responseBody.ResSharePullNewBody;
import cn.lorlaza.agentandroidclient.network.DialogCallback;
import cn.lorlaza.agentandroidclient.network.JsonCallback;
import cn.lorlaza.agentandroidclient.network.OKUtil;
import cn.lorlaza.agentandroidclient.network.ResponseBodyBean;
import cn.lorlaza.agentandroidclient.products.ProductP2pFragment;
import cn.lorlaza.agentandroidclient.products.ProductPrivateEquityFragment;
import cn.lorlaza.agentandroidclient.products.SecuritiesAuthActivity;
import cn.lorlaza.agentandroidclient.utils.SDIntentUtil;
import cn.lorlaza.agentandroidclient.utils.ToastUtil;
import cn.lorlaza.agentandroidclient.widget.AutoRadioGroup;
import cn.lorlaza.agentandroidclient.widget.PullLayout;

import com.bumptech.glide.Glide;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 描述：经纪人店铺页面（店铺信息与产品列表）
 */

public class AgentCenterFragment extends BaseFragment implements PullLayout.OnScrollListener, RadioGroup.OnCheckedChangeListener {
    /**
     * 是否显示分享按钮
     */
    private boolean showShare = true;
    /**
     * 是否从关注列表进入
     */
    private boolean isFromAgentList = false;

    /**
     * 是否展示好友拉新分享提示
     */
    private boolean sharePullNew = false;

    /**
     * Set only in setData; the click handlers, notifyData and the permission result all read it
     * without a null check, so they rely on the user-info request having succeeded.
     */
    private ResAgentUserInfoBody resAgentUserInfoBody;

    /**
     * 关注经纪人id
     */
    private String attentionAgentId = "";
    /**
     * Argument keys read in onAttach; the share flag is read under the literal key "data" and the
     * shop-manage flag under "isShowShopManage" instead of through these constants.
     */
    public static final String KEY_IS_FROM_AGENTLIST = "agentlist";
    public static final String KEY_ATTENTIONAGENTID = "id";
    public static final String KEY_TYPE = "type";
    public static final String KEY_PRODUCT_TYPE = "productType";
    public static final String KEY_SHARE_PULL_NEW = "share.pull.new";
    public static final String KEY_SOURCE = "source";

    /**
     * Defaults match those used in onAttach; type is forwarded to the product fragments, and
     * productType "1" makes the handler open the P2P tab, while any other value opens the
     * private-equity tab.
     */
    private String type = "3";
    private String productType = "1";

    /**
     * Scroll events from this layout arrive in onScroll; setF, fresh and the registered header
     * views all tune how it behaves.
     */
    @BindView(R.id.pl)
    PullLayout pl;
    @BindView(R.id.ev)
    CircleImageView shopIconView;
    @BindView(R.id.iv_share)
    ImageView ivShare;
    @BindView(R.id.tv_shop_name)
    TextView tvName;
    @BindView(R.id.tv_attentionNumber)
    TextView tvAttentionNumber;
    @BindView(R.id.iv_attention)
    ImageView ivAttention;
    @BindView(R.id.iv_p2p)
    ImageView ivP2p;
    @BindView(R.id.iv_privateEquity)
    ImageView ivPrivateEquity;
    @BindView(R.id.tv_introContent)
    TextView tvIntroContent;
    /**
     * Inflated only when a share-pull-new tier response arrives in requestSharePullNew.
     */
    @BindView(R.id.product_attention_stubview)
    ViewStub viewStubShare;

    /**
     * Both are created together in the handler and added to the same container; showFragment shows
     * one and hides the other.
     */
    private ProductP2pFragment productP2pFragment;
    private ProductPrivateEquityFragment productPrivateEquityFragment;
    @BindView(R.id.ll_share)
    LinearLayout llShare;
    @BindView(R.id.fragment_product_attention_rb_p2p)
    RadioButton fragmentProductAttentionRbP2p;
    @BindView(R.id.fragment_product_attention_rg)
    AutoRadioGroup fragmentProductAttentionRg;
    /**
     * Sticky copy of the upper tab group, shown by onScroll once the top area has scrolled out;
     * both groups stay in step through show().
     */
    @BindView(R.id.fragment_product_attention_rg1)
    AutoRadioGroup productAttentionRg1;
    @BindView(R.id.fragment_product_attention_rb_p2p1)
    RadioButton fragmentProductAttentionRbP2p1;
    @BindView(R.id.fragment_product_attention_rb_private)
    RadioButton rbPrivate;
    @BindView(R.id.fragment_product_attention_rb_private1)
    RadioButton rbPrivate1;
    @BindView(R.id.fragment_product_attention_fl)
    FrameLayout fragmentProductAttentionFl;
    @BindView(R.id.ll_selector)
    LinearLayout llSelector;

    @BindView(R.id.rl_top)
    RelativeLayout rlTop;
    @BindView(R.id.tv_dname)
    TextView tvDname;
    /**
     * range holds the height of rlTop, refreshed on every layout pass; isSwitch is raised by a tab
     * change so that the next layout pass can jump back to the top; scrollOffset is the last
     * scrollY reported by the pull layout.
     */
    private MyNotify myNotify;
    private int range;
    private boolean isSwitch;
    private int scrollOffset;


    /**
     * The host activity, cast in onAttach; it stays null when the activity does not implement the
     * interface, and the share click then does nothing.
     */
    private UMShareBaseActivity.ShareActionCallBack shareActionCallBack = null;

    /**
     * myNotify is called without a null check in setData (when the agent is already followed) and
     * after a successful follow, so it must be set before the user-info response arrives when
     * coming from the agent list.
     */
    public void setOnAttentionListener(MyNotify myNotify) {
        this.myNotify = myNotify;
    }


    public interface MyNotify {
        void newAttention(boolean isFocus);
    }


    /**
     * Receives every String posted on EventBus, on the main thread. "isFollow" locks the icon in
     * the followed state, and "refreshOpenSecurity" reruns the securities check with null args, so
     * the product fragments are not rebuilt.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void notifyData(String str) {
        if (str.equals("isFollow")) {
            ivAttention.setImageResource(R.mipmap.icon_attention_clicked);
            ivAttention.setClickable(false);
        } else if (str.equals("refreshOpenSecurity")) {
            netRequestOpenSecurity(resAgentUserInfoBody.getShopId(), null);
        }

    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Runs before initView, so every flag is ready before the views are bound; without
        // arguments the field initialisers stay, and source stays null.
        Bundle mBundle = getArguments();
        if (mBundle != null) {
            showShare = mBundle.getBoolean("data", true);
            isFromAgentList = mBundle.getBoolean(KEY_IS_FROM_AGENTLIST, false);
            attentionAgentId = mBundle.getString(KEY_ATTENTIONAGENTID, "");
            type = mBundle.getString(KEY_TYPE, "3");
            productType = mBundle.getString(KEY_PRODUCT_TYPE, "1");
            source = mBundle.getString(KEY_SOURCE, "7");
            isShowShopManage = mBundle.getBoolean("isShowShopManage", false);
            sharePullNew = mBundle.getBoolean(KEY_SHARE_PULL_NEW, false);
        }
        // A host that does not implement ShareActionCallBack throws ClassCastException here; it is
        // caught, and the callback stays null.
        try {
            shareActionCallBack = (UMShareBaseActivity.ShareActionCallBack) context;
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void initView(View view, Bundle savedInstanceState) {
        ButterKnife.bind(this, view);
        // Registered here and unregistered in onDestroy, so events can still arrive after the view
        // is gone but before the fragment is destroyed.
        EventBus.getDefault().register(this);
        // Hiding the share row also passes a smaller value to the pull layout's setF (3.5 instead
        // of 4.5).
        if (!showShare) {
            llShare.setVisibility(View.GONE);
            pl.setF(3.5f);
        } else {
            llShare.setVisibility(View.VISIBLE);
            pl.setF(4.5f);
        }
        if (isShowShopManage) {
            ivShopmanage.setVisibility(View.VISIBLE);
        } else {
            ivShopmanage.setVisibility(View.GONE);
        }
        pl.setIconImageView(shopIconView);
        pl.setShopNameView(tvDname);
        pl.setOnScrollListener(this);
        // The event is posted only while the private-equity list exists and is visible, so
        // scrolling to the bottom on the P2P tab posts nothing.
        pl.registerOnScrollViewScrollToBottom(new PullLayout.OnScrollBottomListener() {
            @Override
            public void srollToBottom() {
                if (productPrivateEquityFragment != null && !productPrivateEquityFragment.isHidden()) {
                    EventBus.getDefault().post("srollToBottom");
                }
            }
        });
        // Runs on every layout pass. After a tab switch, a page that was scrolled (for example
        // scrollOffset 600) is reset to 0. isSwitch is cleared in all cases, so only the first
        // layout after a switch can reset the scroll.
        rlTop.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                // 记录顶部区域高度，切换标签后回到顶部
                range = rlTop.getHeight();
                if (scrollOffset != 0 && isSwitch) {
                    pl.setScrollY(0);
                }
                isSwitch = false;
            }
        });
        fragmentProductAttentionRg.setOnCheckedChangeListener(this);
        productAttentionRg1.setOnCheckedChangeListener(this);
        // Starts the chain: user info, then setData, then the optional securities check, then the
        // handler, which builds the lists.
        netWorkRequest();
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Posts the token and shopId to the securities check. On success it stores the response and a
     * fresh intent for the two open buttons. When args is non-null (only from setData), onAfter
     * passes the product bundle to the handler, so the lists are built only after this check has
     * finished.
     */
    private void netRequestOpenSecurity(String shopId, final Bundle args) {
        final String apiType = "checkShopAuth";
        String reqUrl = "https://www.agent-shop.example/mobile/app/securities/checkShopAuth.htm";
        ReqSecuritiesBody reqSecuritiesBody = new ReqSecuritiesBody(getToken(), shopId);
        OKUtil.getInstcance().postBase(reqUrl, apiType, reqSecuritiesBody, getActivity(), new DialogCallback<ResSecuritiesBody>(getActivity(), false) {
            @Override
            public void onSuccess(ResSecuritiesBody resSecuritiesBody, Call call, Response response) {
                securitiesAuthIntent = new Intent(getActivity(), SecuritiesAuthActivity.class);
                securitiesBody = resSecuritiesBody;
                // For "0" and "2", only an agent user (isAgent "1") sees the account button. The
                // layout grows by height250 only if the button was hidden, so repeated refreshes
                // do not grow it twice. Any type not listed here changes nothing.
                switch (resSecuritiesBody.getType()) {
                    case "0":
                    case "2":
                        if (App.getApplication().getmRuntimeConfig().getResUserMoreBody().getIsAgent().equals("1")) {
                            if (ivOpenAcount.getVisibility() != View.VISIBLE) {
                                pl.fresh((int) getResources().getDimension(R.dimen.height250));
                                ivOpenAcount.setVisibility(View.VISIBLE);
                                mView.setVisibility(View.VISIBLE);
                            }
                        }
                        break;
                    // For "1", an agent user sees both buttons. The layout grows by height500 if
                    // neither was visible, by height250 if one was (for example the account button
                    // left over from an earlier "0"), and not at all if both were.
                    case "1":
                        if (App.getApplication().getmRuntimeConfig().getResUserMoreBody().getIsAgent().equals("1")) {
                            if (ivOpenAcount.getVisibility() != View.VISIBLE && ivOpenSecurity.getVisibility() != View.VISIBLE) {
                                pl.fresh((int) getResources().getDimension(R.dimen.height500));
                            } else if (ivOpenAcount.getVisibility() != View.VISIBLE || ivOpenSecurity.getVisibility() != View.VISIBLE) {
                                pl.fresh((int) getResources().getDimension(R.dimen.height250));
                            }
                            ivOpenAcount.setVisibility(View.VISIBLE);
                            mView.setVisibility(View.VISIBLE);
                            ivOpenSecurity.setVisibility(View.VISIBLE);
                            mView1.setVisibility(View.VISIBLE);
                        } else {
                            // A non-agent user gets only the security button. The layout grows by
                            // height250 if that button was hidden, and 500 ms later the account
                            // button and its divider are hidden.
                            if (ivOpenSecurity.getVisibility() != View.VISIBLE) {
                                pl.fresh((int) getResources().getDimension(R.dimen.height250));
                            }
                            // A posted Runnable runs directly and bypasses handleMessage, so this
                            // delay does not rebuild the product fragments.
                            handler.postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    ivOpenAcount.setVisibility(View.GONE);
                                    mView.setVisibility(View.GONE);
                                    ivOpenSecurity.setVisibility(View.VISIBLE);
                                    mView1.setVisibility(View.VISIBLE);
                                }
                            }, 500);
                        }
                        break;
                }
            }

            @Override
            public ResSecuritiesBody toResponseBody(String json) {
                return ResSecuritiesBody.objectFromData(json);
            }

            @Override
            public void onError(Call call, Response response, Exception e) {
            }

            @Override
            public void onAfter(@Nullable ResSecuritiesBody resSecuritiesBody, @Nullable Exception e) {
                super.onAfter(resSecuritiesBody, e);
                if (args != null) {
                    handler.sendMessage(handler.obtainMessage(1, args));
                }
            }
        });
    }


    /**
     * Viewing one's own shop uses only the token; coming from the agent list fetches the agent
     * given by attentionAgentId. Both responses go through setData.
     */
    private void netWorkRequest() {
        if (!isFromAgentList) {
            OKUtil.getInstcance().postGetAgentUserInfo(new ReqTokenBody(getToken()), this, new DialogCallback<ResAgentUserInfoBody>(getActivity(), true) {
                @Override
                public ResAgentUserInfoBody toResponseBody(String json) {
                    return ResAgentUserInfoBody.objectFromData(json);
                }

                @Override
                public void onSuccess(ResAgentUserInfoBody userInfo, Call call, Response response) {
                    setData(userInfo);
                }
            });
        } else {
            OKUtil.getInstcance().postGetAgentUserInfoByUserId(new ReqAgentUserInfoByUserIdBody(getToken(), attentionAgentId), this, new DialogCallback<ResAgentUserInfoBody>(getActivity(), true) {
                @Override
                public ResAgentUserInfoBody toResponseBody(String json) {
                    return ResAgentUserInfoBody.objectFromData(json);
                }

                @Override
                public void onSuccess(ResAgentUserInfoBody userInfo, Call call, Response response) {
                    setData(userInfo);
                }
            });
        }
    }

    /**
     * Expects msg.obj to be the product Bundle built in setData; the what value is not checked.
     * Each message creates both list fragments with that same bundle and adds them to one
     * container, then checks a tab, and the check listener shows the matching list.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            Bundle bundle = (Bundle) msg.obj;
            productP2pFragment = new ProductP2pFragment();
            productP2pFragment.setArguments(bundle);
            addFragment(productP2pFragment, R.id.fragment_product_attention_fl);
            productPrivateEquityFragment = new ProductPrivateEquityFragment();
            productPrivateEquityFragment.setArguments(bundle);
            addFragment(productPrivateEquityFragment, R.id.fragment_product_attention_fl);

            // Checking rbPrivate1 goes into onCheckedChanged and then show(), which checks
            // rbPrivate. That in turn calls show() again, which shows the private-equity list, so
            // either branch ends with one list visible.
            if (productType.equals("1")) {
                fragmentProductAttentionRbP2p.setChecked(true);
            } else {
                rbPrivate1.setChecked(true);
            }
        }
    };


    /**
     * 是否显示店铺管理按钮
     */
    private boolean isShowShopManage;
    @BindView(R.id.view)
    View mView;
    @BindView(R.id.iv_openAcount)
    ImageView ivOpenAcount;
    @BindView(R.id.iv_openSecurity)
    ImageView ivOpenSecurity;
    @BindView(R.id.view1)
    View mView1;
    /**
     * Both are replaced on each successful securities check. The open-button clicks read them, and
     * those buttons only become visible inside that success handler.
     */
    private ResSecuritiesBody securitiesBody;
    private Intent securitiesAuthIntent;
    @BindView(R.id.iv_shopmanage)
    ImageView ivShopmanage;
    /**
     * Default "7" from onAttach, but only when a bundle exists; it is forwarded to the product
     * fragments.
     */
    private String source;

    private void setData(ResAgentUserInfoBody userInfo) {
        resAgentUserInfoBody = userInfo;
        List<String> agentTypeList = userInfo.getAgentType();
        // Agent type "1" reveals the P2P badge and "2" the private-equity badge; other values are
        // ignored, and neither badge is ever hidden here.
        for (int i = 0; i < agentTypeList.size(); i++) {
            if (agentTypeList.get(i).equals("1")) {
                ivP2p.setVisibility(View.VISIBLE);
            } else if (agentTypeList.get(i).equals("2")) {
                ivPrivateEquity.setVisibility(View.VISIBLE);
            }
        }
        // requestSharePullNew, called at the end of this method, checks ivShare's visibility, so
        // this must be set first; any value other than "Y" leaves the space taken but hides the
        // icon.
        if (userInfo.getIsShare().equals("Y")) {
            ivShare.setVisibility(View.VISIBLE);
        } else {
            ivShare.setVisibility(View.INVISIBLE);
        }
        // 真实姓名
        tvDname.setText(resAgentUserInfoBody.getRealName());
        tvName.setText("店主:  "+resAgentUserInfoBody.getNickName());
        //店铺图标
        Glide.with(getActivity()).load(resAgentUserInfoBody.getUserImgUrl()).placeholder(R.mipmap.icon_shop_img).error(R.mipmap.icon_shop_img).into(shopIconView);
        // 关注数量
        tvAttentionNumber.setText(resAgentUserInfoBody.getShopConcernNo());
        // From the agent list, the icon follows isFollow, and "1" also tells the listener; any
        // other value leaves the icon unchanged. For one's own shop, the icon is always shown as
        // followed and cannot be clicked.
        if (isFromAgentList) {
            String isFollow = resAgentUserInfoBody.getIsFollow();
            switch (isFollow) {
                case "0":
                    ivAttention.setImageResource(R.mipmap.icon_attention);
                    break;
                case "1":
                    ivAttention.setImageResource(R.mipmap.icon_attention_clicked);
                    myNotify.newAttention(true);
                    break;
            }
        } else {
            ivAttention.setImageResource(R.mipmap.icon_attention_clicked);
            ivAttention.setClickable(false);
        }
        // 简介
        tvIntroContent.setText(resAgentUserInfoBody.getDes());
        // The same bundle goes to both product fragments through the handler.
        Bundle bundle = new Bundle();
        bundle.putBoolean("attention", true);
        bundle.putString("isFollow", userInfo.getIsFollow());
        bundle.putString("agentId", attentionAgentId);
        bundle.putString("type", type);
        bundle.putString("realName", resAgentUserInfoBody.getRealName());
        bundle.putString("shopId", userInfo.getShopId());
        bundle.putString("source", source);
        // The securities check runs only when logged in (non-empty token) and already following;
        // otherwise the lists are built at once.
        if (!TextUtils.isEmpty(getToken()) && userInfo.getIsFollow().equals("1")) {
            netRequestOpenSecurity(userInfo.getShopId(), bundle);
        } else {
            handler.sendMessage(handler.obtainMessage(1, bundle));
        }
        // 请求分享拉新活动信息
        requestSharePullNew();

    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        // 111 matches the request code used by the phone click; dialing happens only if the first
        // result is granted.
        if (requestCode == 111 && grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            startActivity(SDIntentUtil.getCallNumberIntent(resAgentUserInfoBody.getMobile()));
        }
    }

    @OnClick({R.id.iv_attention, R.id.iv_phone, R.id.iv_openAcount, R.id.iv_openSecurity, R.id.iv_shopmanage, R.id.iv_share})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_attention:
                // 关注
                if (isLogin() && isFromAgentList) {
                    if (resAgentUserInfoBody.getIsFollow().equals("0")) {
                        // 关注
                        OKUtil.getInstcance().postShopFollow(new ReqShopFollowBody(getToken(), attentionAgentId), getActivity(), new DialogCallback<ResponseBodyBean>(getActivity(), true) {
                            @Override
                            public void onSuccess(ResponseBodyBean responseBodyBean, Call call, Response response) {
                                ivAttention.setImageResource(R.mipmap.icon_attention_clicked);
                                resAgentUserInfoBody.setIsFollow("1");
                                // Adds one to the server count as text, for example "12" becomes
                                // "13"; Integer.parseInt throws NumberFormatException if the count
                                // is not numeric.
                                tvAttentionNumber.setText((Integer.parseInt(resAgentUserInfoBody.getShopConcernNo()) + 1) + "");
                                // 刷新关注列表
                                EventBus.getDefault().post("ShizeIsFollow");
                                // 刷新P2P列表
                                EventBus.getDefault().post("refreshP2P");
                                // Reruns the securities check with null args, so the open buttons
                                // can appear without rebuilding the lists.
                                netRequestOpenSecurity(resAgentUserInfoBody.getShopId(), null);
                                myNotify.newAttention(true);
                            }

                            @Override
                            public ResponseBodyBean toResponseBody(String json) {
                                return null;
                            }
                        });
                    }
                }
                break;
            case R.id.iv_phone:
                // 打电话
                if (!TextUtils.isEmpty(resAgentUserInfoBody.getMobile())) {
                    // On Android M and above, dialing waits for the runtime permission through
                    // onRequestPermissionsResult; on older versions it dials straight away.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                        requestPermissions(new String[]{Manifest.permission.CALL_PHONE}, 111);
                    } else {
                        startActivity(SDIntentUtil.getCallNumberIntent(resAgentUserInfoBody.getMobile()));
                    }
                }
                break;
            case R.id.iv_openAcount:
                // Both open buttons reuse one intent and overwrite its extras: the account button
                // sends shopAuthUrl with flag false, and the security button sends
                // applyOpenAccount with flag true.
                securitiesAuthIntent.putExtra("url", securitiesBody.getShopAuthUrl());
                securitiesAuthIntent.putExtra("shopId", resAgentUserInfoBody.getShopId());
                securitiesAuthIntent.putExtra("flag", false);
                startActivity(securitiesAuthIntent);
                break;
            case R.id.iv_openSecurity:
                securitiesAuthIntent.putExtra("shopId", resAgentUserInfoBody.getShopId());
                securitiesAuthIntent.putExtra("url", securitiesBody.getApplyOpenAccount());
                securitiesAuthIntent.putExtra("flag", true);
                startActivity(securitiesAuthIntent);
                break;
            case R.id.iv_shopmanage:
                // 店铺管理
                startActivity(new Intent(getActivity(), MyShopActivity.class));
                break;
            case R.id.iv_share:
                if (shareActionCallBack != null) {
                    shareActionCallBack.onShare(resAgentUserInfoBody.getShopId());
                }
                break;
            default:
                break;
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_products_attention;
    }

    /**
     * The sticky tab copy appears once scrollY reaches range; for example, with range 400 it is
     * hidden at 399 and shown at 400.
     */
    @Override
    public void onScroll(int scrollY) {
        // 处理切换动画
        scrollOffset = scrollY;

        if (scrollY >= range) {
            productAttentionRg1.setVisibility(View.VISIBLE);
        } else {
            productAttentionRg1.setVisibility(View.GONE);
        }
    }

    /**
     * Both groups share this listener, so mirroring a check from one group into the other calls it
     * again.
     */
    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        show(checkedId);
        isSwitch = true;
    }


    /**
     * Only the upper group's ids switch fragments; a lower id checks its upper twin, which
     * re-enters here to do the switch. Checking a button that is already checked fires no change,
     * and that ends the mirror loop.
     */
    private void show(int checkId) {
        switch (checkId) {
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

    /**
     * Uses commitAllowingStateLoss, so a switch after the state has been saved does not throw, but
     * the change may be lost; an unknown tag commits an empty transaction.
     */
    private void showFragment(@NonNull String fragmentTag) {
        FragmentTransaction transaction = getActivity().getSupportFragmentManager().beginTransaction();
        switch (fragmentTag) {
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

    /**
     * 请求分享拉新活动信息
     */
    private void requestSharePullNew() {
        // Runs only when the share-pull-new flag was passed. When the share icon is hidden, a
        // toast is shown instead of making the request.
        if (sharePullNew) {
            if (ivShare.getVisibility() == View.VISIBLE) {
                OKUtil.getInstcance().postGetTierInfo(this, new JsonCallback<ResSharePullNewBody>() {
                    @Override
                    public ResSharePullNewBody toResponseBody(String json) {
                        return ResSharePullNewBody.objectFromData(json);
                    }

                    @Override
                    public void onSuccess(ResSharePullNewBody tierInfo, Call call, Response response) {
                        if (tierInfo != null) {
                            // ViewStub.inflate replaces the stub in the layout. Later
                            // setVisibility calls on the stub are forwarded to the inflated view,
                            // which is how the click below hides the prompt.
                            viewStubShare.inflate();
                            getView().findViewById(R.id.viewStub_share_iv_share).setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    viewStubShare.setVisibility(View.GONE);
                                }
                            });
                            TextView textView = (TextView) getView().findViewById(R.id.viewStub_share_tv_rule);
                            // The rule text combines the tier's limit and award, both taken from
                            // tierConditions.
                            textView.setText("邀请新用户投资满" + tierInfo.getTierConditions().getLimit() + "，得"
                                    + tierInfo.getTierConditions().getAward() + "大洋!\n快去分享吧!");
                        }
                    }
                });
            } else {
                ToastUtil.showShort(getContext(), "暂无产品，无法分享");
            }
        }
    }

}
