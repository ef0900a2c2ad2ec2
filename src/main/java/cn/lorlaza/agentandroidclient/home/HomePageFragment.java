/*
 * Builds a home screen with a banner carousel, a pager of recommended agents and two product lists
 * (P2P and private equity), reloading all of them on pull-to-refresh, on retry and whenever the
 * fragment is shown again. Each load starts with a user-info request. Its result (bound agent id,
 * agent flag, or no token) decides whether agents are fetched, which P2P list type is requested
 * and where the "more" links lead. The banner, agent and product requests then run side by side.
 * RequestsLoadingState tracks the agent, P2P and private equity requests and ends the refresh
 * spinner and loading dialog only after the last of these finishes, then updates the
 * empty-products message. Row, banner and button clicks open detail, list, web or login screens
 * and pass along the bound agent id.
 */
package cn.lorlaza.agentandroidclient.home;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.style.ClickableSpan;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.bingoogolapple.refreshlayout.BGARefreshLayout;
import cn.bingoogolapple.refreshlayout.BGARefreshViewHolder;
import cn.lorlaza.agentandroidclient.R;
import cn.lorlaza.agentandroidclient.activity.OnUserMoreChangeListener;
import cn.lorlaza.agentandroidclient.activity.WebActivity;
import cn.lorlaza.agentandroidclient.adapter.abslistview.CommonAdapter;
import cn.lorlaza.agentandroidclient.adapter.abslistview.ViewHolder;
import cn.lorlaza.agentandroidclient.appliction.App;
import cn.lorlaza.agentandroidclient.customview.ZRBNotifyDialog;
import cn.lorlaza.agentandroidclient.fragment.BaseFragment;
import cn.lorlaza.agentandroidclient.login.LoginActivity;
import cn.lorlaza.agentandroidclient.login.RegisterStateActivity;
import cn.lorlaza.agentandroidclient.model.SearchBean;
import cn.lorlaza.agentandroidclient.model.UserInfoMoreUtil;
import cn.lorlaza.agentandroidclient.model.requestBody.ReqP2pListBody;
import cn.lorlaza.agentandroidclient.model.requestBody.ReqPrivateEquityProductListBody;
import cn.lorlaza.agentandroidclient.model.requestBody.myshop.ReqAgentListBody;
import cn.lorlaza.agentandroidclient.model.responseBody.ResBannerBody;
import cn.lorlaza.agentandroidclient.model.responseBody.ResP2pListBody;
import cn.lorlaza.agentandroidclient.model.responseBody.ResPrivateEquityProductListBody;
import cn.lorlaza.agentandroidclient.model.responseBody.myshop.ResAgentListBody;
import cn.lorlaza.agentandroidclient.model.responseBody.myshop.ResUserMoreBody;
import cn.lorlaza.agentandroidclient.myshop.MyShopDetailActivity;
import cn.lorlaza.agentandroidclient.mytreasure.ProjectDetailActivity;
import cn.lorlaza.agentandroidclient.network.JsonCallback;
import cn.lorlaza.agentandroidclient.network.OKUtil;
import cn.lorlaza.agentandroidclient.network.RequestBodyBean;
import cn.lorlaza.agentandroidclient.products.ProductDetailActivity;
import cn.lorlaza.agentandroidclient.utils.LogUtil;
import cn.lorlaza.agentandroidclient.utils.TextViewUtil;
import cn.lorlaza.agentandroidclient.widget.BGAMyRefreshViewHolder;
import cn.lorlaza.agentandroidclient.widget.LoadingView;
import cn.lorlaza.agentandroidclient.widget.MyListView;
import cn.lorlaza.agentandroidclient.widget.ViewPager;

import com.bumptech.glide.Glide;
import com.lzy.okgo.request.BaseRequest;
import com.youth.banner.Banner;
import com.youth.banner.Transformer;
import com.youth.banner.listener.OnBannerClickListener;
import com.youth.banner.loader.ImageLoader;

import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

public class HomePageFragment extends BaseFragment implements View.OnClickListener, BGARefreshLayout.BGARefreshLayoutDelegate {

    @BindView(R.id.home_tv_search)
    TextView tvSearch;
    @BindView(R.id.home_agent_vp)
    ViewPager viewPager;
    @BindView(R.id.home_tv_more)
    TextView tvMore;

    private CommonAdapter<ResP2pListBody.ProListBean> p2pAdapter;
    private CommonAdapter<ResPrivateEquityProductListBody.ProListBean> smAdapter;
    private List<ResPrivateEquityProductListBody.ProListBean> smlist;
    private List<ResP2pListBody.ProListBean> p2plist;
    @BindView(R.id.banner)
    Banner banner;

    @BindView(R.id.home_rv_p2p)
    MyListView rvP2p;
    @BindView(R.id.home_rv_sm)
    MyListView rvSm;
    @BindView(R.id.home_p2p_fl)
    FrameLayout p2pFl;
    @BindView(R.id.home_sm_fl)
    FrameLayout smFl;
    @BindView(R.id.home_fl_agent)
    FrameLayout flAgent;
    @BindView(R.id.home_fl_vp)
    FrameLayout flVp;


    @BindView(R.id.home_loading)
    LoadingView loadingView;
    /**
     * Retrying from the loading view reloads everything through http(false), so the
     * pull-to-refresh header is not ended afterwards.
     */
    private LoadingView.OnRetryListener retryListener = new LoadingView.OnRetryListener() {
        @Override
        public void onRetry() {
            loadingView.notifyDataChanged(LoadingView.State.error);
            http(false);
        }
    };
    @BindView(R.id.refreshLayout)
    BGARefreshLayout mRefreshLayout;
    /**
     * Id of the agent the user follows, or "" when none; it is set from the user-info reply and
     * cleared when that reply has an empty agent name or there is no token.
     */
    private String beAttentionID = "";
    /**
     * Agent flag copied from the user-info reply; "1" marks the user as an agent, which hides the
     * search box and selects P2P list type "4".
     */
    private String isAgent = "";
    /**
     * Recomputed in httpP2PList as "1" by default, "3" when beAttentionID is non-empty and "4"
     * when isAgent is "1" (the last check wins), and reset to "1" when there is no token; gotoMore
     * reads it to choose its target screen.
     */
    private String typeP2PList = "1";//3是绑定代理人 4是代理人
    ProductTypeAction productTypeAction;
    @BindView(R.id.home_tv_empty)
    TextView tvEmpty;

    /**
     * Last user-info reply, or null when it was null or there is no token; httpP2PList reads it to
     * detect agents who may not sell.
     */
    private ResUserMoreBody resUserMoreBody = null;
    private OnUserMoreChangeListener onUserMoreChangeListener;
    /**
     * Created lazily by the first http() call; the request callbacks share it to decide when the
     * whole home load is over.
     */
    private RequestsLoadingState requestsLoadingState;
    @BindView(R.id.home_tv_sm_unable)
    TextView tvSmUnable;
    /**
     * Built on the first banner click by a non-agent and reused afterwards; onStop dismisses it.
     */
    private ZRBNotifyDialog shareDialog;
    @BindView(R.id.home_tv_no_product)
    TextView tvNoProduct;

    /**
     * The host activity must implement both ProductTypeAction and OnUserMoreChangeListener,
     * otherwise these casts throw ClassCastException when the fragment attaches.
     */
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        //在回调方法中，通过context参数将实例强转为相应的接口
        productTypeAction = (ProductTypeAction) context;
        this.onUserMoreChangeListener = (OnUserMoreChangeListener) context;
    }

    ///////////////////////////////////////////////
    //                 生命周期
    ///////////////////////////////////////////////
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = super.onCreateView(inflater, container, savedInstanceState);
        ButterKnife.bind(this, rootView);

        loadingView.setOnRetryListener(retryListener);
        mRefreshLayout.setDelegate(this);
        // The pull header is a custom view holder and loading more is turned off, so the layout
        // acts only as pull-to-refresh.
        BGARefreshViewHolder refreshViewHolder = new BGAMyRefreshViewHolder(getActivity(), false);
        mRefreshLayout.setRefreshViewHolder(refreshViewHolder);
        mRefreshLayout.setIsShowLoadingMoreView(false);
        // The banner stays invisible until initBanner receives a non-empty list, so no empty
        // carousel is shown.
        banner.setVisibility(View.INVISIBLE);

        viewPager.setPageTransformer(true, new MyTransformation());
        // Keeps three pages on each side of the current one alive, so neighbouring agent cards
        // stay laid out while they show at the edges.
        viewPager.setOffscreenPageLimit(3);// 设置缓存的页面数
        viewPager.setMinPageOffset(0.3f);//相邻的页面显示30%
        // The frame around the pager passes every touch to the pager, so swipes that start on the
        // partly visible neighbouring cards (30% shown) also scroll it.
        flVp.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                return viewPager.dispatchTouchEvent(event);
            }
        });//解决相邻页面显示可以滚动的问题

        // Row click handlers are attached here once, and the adapters are replaced on each load;
        // the handlers read p2plist and smlist at click time, so they always see the latest data.
        initList(rootView);
        return rootView;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }

    @Override
    protected void initView(View view, Bundle savedInstanceState) {

    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_home;
    }

    ///////////////////////////////////////////////
    //            接口实现和设置接口
    ///////////////////////////////////////////////
    @Override
    public void onBGARefreshLayoutBeginRefreshing(BGARefreshLayout refreshLayout) {
        http(true);
    }

    /**
     * Returning false means no load-more step is started.
     */
    @Override
    public boolean onBGARefreshLayoutBeginLoadingMore(BGARefreshLayout refreshLayout) {
        return false;
    }

    /**
     * Both the header "more" text and the P2P "more" button open P2P products (type "1"), and the
     * private equity button opens type "2"; the agent button opens the full agent list.
     */
    @OnClick({R.id.home_tv_search, R.id.home_p2p_more, R.id.home_sm_more, R.id.home_tv_more, R.id.home_agent_more})
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.home_agent_more://优选代理人列表
                Intent intent1 = new Intent(getActivity(), AgentListActivity.class);
                startActivity(intent1);
                break;
            case R.id.home_tv_search://搜索
                Bundle bundle = new Bundle();
                bundle.putSerializable("data", new SearchBean("type.home"));
                Intent intent = new Intent(getContext(), SearchActivity.class);
                intent.putExtras(bundle);
                startActivity(intent);
                break;
            case R.id.home_tv_more:
            case R.id.home_p2p_more:
                gotoMore("1");
                break;
            case R.id.home_sm_more:
                gotoMore("2");
                break;
        }
    }

    /**
     * With list type "1" (no bound agent and not an agent) the product list screen opens with the
     * followed-agent id and a fixed "2" extra. For types "3" and "4" the agent's shop detail opens
     * with its button hidden and receives the list type and product type. Before the first P2P
     * load, typeP2PList is still "1".
     */
    private void gotoMore(String productType) {

        if (typeP2PList.equals("1")) {
                Intent intent = new Intent(getActivity(), ProductListActivity.class);
                Bundle bundle = new Bundle();
                bundle.putString("data", productType);
                bundle.putString("data2", beAttentionID);
                bundle.putString("data3", "2");
                intent.putExtras(bundle);
                startActivity(intent);

        } else {
                Intent intent = new Intent(getActivity(), MyShopDetailActivity.class);
                Bundle bundle = new Bundle();
                bundle.putBoolean("data", MyShopDetailActivity.VALUE_BUNDLE_SHOWBTN_OFF);
                bundle.putString("id", beAttentionID);
                bundle.putString("type", typeP2PList);
                bundle.putString("productType", productType);
                intent.putExtras(bundle);
                startActivity(intent);
        }
    }

    /**
     * Key and value placed in the bundle that opens RegisterStateActivity from the private equity
     * confirmation prompt.
     */
    public static final String INTENT_KEY = "data";
    public static final String INTENT_VALUE = "12345";
    public static final int REQUEST_CODE = 12345;
    ///////////////////////////////////////////////
    //                 加载数据
    ///////////////////////////////////////////////
    private void initList(View view) {
        rvP2p.setFocusable(false);
        // A row opens the project detail only when its lend amount parses to zero or more;
        // negative amounts are drawn greyed out with a flag by initRvP2p, and an unparsable amount
        // is logged and ignored. isFollow is "1" exactly when beAttentionID is non-empty.
        rvP2p.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                try {

                    if (Double.parseDouble(p2plist.get(position).getLendAmount()) >= 0) {
                        //跳转到详情页面
                        Intent intent = new Intent(getActivity(), ProjectDetailActivity.class);
                        intent.putExtra("productId", p2plist.get(position).getProductId());

                        if (TextUtils.isEmpty(beAttentionID)) {
                            intent.putExtra("isFollow", "0");
                        } else {
                            intent.putExtra("isFollow", "1");
                        }
                        intent.putExtra("agentId", beAttentionID);

                        startActivity(intent);
                    }
                } catch (NumberFormatException e) {
                    e.printStackTrace();
                }


            }
        });
        // The private equity list gets a click handler only when sm_invisible is false, the same
        // condition httpProducts uses before loading that list.
        if (!sm_invisible) {
            rvSm.setFocusable(false);
            rvSm.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    //跳转到详情页面
                    Intent intent = new Intent(getActivity(), ProductDetailActivity.class);
                    // The private equity detail screen takes the followed-agent id under
                    // "attentionId", while the P2P detail uses "agentId".
                    intent.putExtra("productId", smlist.get(position).getProductID());

                    if (TextUtils.isEmpty(beAttentionID)) {
                        intent.putExtra("isFollow", "0");
                    } else {
                        intent.putExtra("isFollow", "1");
                    }
                    intent.putExtra("attentionId", beAttentionID);

                    startActivity(intent);
                }
            });
        }
    }

    /**
     * 更新优选代理人
     *
     * @param agentList
     */
    public void initAgentsPager(List<ResAgentListBody.AgentListBean> agentList) {
        // An empty list leaves the pager hidden, because httpAgents hides it before each request;
        // a non-empty list shows it with a new adapter.
        if (agentList.size() > 0) {
            showViewPager(true);
            MyAdapter myAdapter = new MyAdapter(agentList, getContext());
            viewPager.setAdapter(myAdapter);
        }
    }

    /**
     * The pager frame and its surrounding agent section are always shown or hidden together.
     */
    private void showViewPager(boolean show) {
        if (show) {
            flVp.setVisibility(View.VISIBLE);
            flAgent.setVisibility(View.VISIBLE);
        } else {
            flVp.setVisibility(View.GONE);
            flAgent.setVisibility(View.GONE);
        }
    }

    /***
     * 显示代理人的p2p项目列表
     *
     * @param list
     */
    private void initRvP2p(List<ResP2pListBody.ProListBean> list) {

        // Each load replaces the list and creates a new adapter instead of updating the old one,
        // so p2plist always matches what the adapter draws.
        p2plist = list;
        p2pAdapter = new CommonAdapter<ResP2pListBody.ProListBean>(getContext(), R.layout.list_p2p, p2plist) {
            @Override
            protected void convert(ViewHolder holder, ResP2pListBody.ProListBean s, int position) {
                try {

                    // A lend amount of zero or more gets the normal background and colours with
                    // the flag hidden. A negative amount gets the flagged, greyed "full" look on
                    // every text. If parsing fails, the styling is left as it was and only the
                    // texts below are set.
                    if (Double.parseDouble(s.getLendAmount()) >= 0) {
                        holder.setVisible(R.id.p2p_iv_flag, false);
                        holder.setBackgroundRes(R.id.p2p_ll_bg, R.mipmap.icon_product_decoration);
                        holder.setTextColorRes(R.id.p2p_tv_name, R.color.text_333333);
                        holder.setTextColorRes(R.id.p2p_tv_lend_year, R.color.text_333333);
                        holder.setTextColorRes(R.id.p2p_tv_rate, R.color.blue_1ebfe5);
                        holder.setTextColorRes(R.id.p2p_tv_content, R.color.gray_7a7a7a);
                        holder.setTextColorRes(R.id.p2p_tv_value1, R.color.text_333333);
                        holder.setTextColorRes(R.id.p2p_tv_key1, R.color.text_333333);
                        holder.setTextColorRes(R.id.p2p_tv_value2, R.color.text_333333);
                        holder.setTextColorRes(R.id.p2p_tv_key2, R.color.text_333333);
                        holder.setTextColorRes(R.id.p2p_tv_value3, R.color.text_333333);
                        holder.setTextColorRes(R.id.p2p_tv_key3, R.color.text_333333);

                    } else {
                        holder.setVisible(R.id.p2p_iv_flag, true);
                        holder.setBackgroundRes(R.id.p2p_ll_bg, R.mipmap.bg_p2p_full);
                        holder.setTextColorRes(R.id.p2p_tv_name, R.color.gray_b3b3b3);
                        holder.setTextColorRes(R.id.p2p_tv_lend_year, R.color.gray_b3b3b3);
                        holder.setTextColorRes(R.id.p2p_tv_rate, R.color.gray_b3b3b3);
                        holder.setTextColorRes(R.id.p2p_tv_content, R.color.gray_b3b3b3);
                        holder.setTextColorRes(R.id.p2p_tv_value1, R.color.gray_b3b3b3);
                        holder.setTextColorRes(R.id.p2p_tv_key1, R.color.gray_b3b3b3);
                        holder.setTextColorRes(R.id.p2p_tv_value2, R.color.gray_b3b3b3);
                        holder.setTextColorRes(R.id.p2p_tv_key2, R.color.gray_b3b3b3);
                        holder.setTextColorRes(R.id.p2p_tv_value3, R.color.gray_b3b3b3);
                        holder.setTextColorRes(R.id.p2p_tv_key3, R.color.gray_b3b3b3);

                    }
                } catch (NumberFormatException e) {
                    e.printStackTrace();
                }

                holder.setText(R.id.p2p_tv_name, s.getProductName());
                holder.setText(R.id.p2p_tv_rate, s.getInterestRate());
                holder.setText(R.id.p2p_tv_value1, s.getLoanDeadline());
                holder.setText(R.id.p2p_tv_value2, s.getInitialAmountFormat());
                holder.setText(R.id.p2p_tv_value3, s.getLendAmountFormat());
                // The brief is shown after a fixed repayment-method label.
                holder.setText(R.id.p2p_tv_content, "回款方式:" + s.getProductBrief());
            }
        };
        rvP2p.setAdapter(p2pAdapter);

    }

    /**
     * Sets up the private equity list the same way as initRvSM's P2P counterpart: the field and a
     * new adapter are replaced together.
     */
    private void initRvSM(List<ResPrivateEquityProductListBody.ProListBean> list) {
        smlist = list;
        smAdapter = new CommonAdapter<ResPrivateEquityProductListBody.ProListBean>(getContext(), R.layout.list_sm, smlist) {
            @Override
            protected void convert(ViewHolder holder, ResPrivateEquityProductListBody.ProListBean s, int position) {
                holder.setText(R.id.sm_tv_name, s.getProductName());
                holder.setText(R.id.sm_tv_size, s.getFundScale());
                holder.setText(R.id.sm_tv_size_unit, s.getFundScaleMonad());
                holder.setText(R.id.sm_tv_orientation, s.getInvestOrientation());
                holder.setText(R.id.sm_tv_duration, s.getDuration());
                holder.setText(R.id.sm_tv_money, s.getInitialAmount());
                holder.setText(R.id.sm_tv_money_unit, "基金起投(" + s.getInitialAmountMonad() + "):");
                holder.setText(R.id.sm_tv_content, s.getProductBrief());


                // The state string maps "1" to "4" onto four labels; any other value, including an
                // empty string, gets the failed label.
                String state = s.getProductState();
                if (state.equals("1")) {//预热
                    holder.setImageResource(R.id.sm_iv_flag, R.mipmap.icon_private_label_preheating);
                } else if (state.equals("2")) {//募集
                    holder.setImageResource(R.id.sm_iv_flag, R.mipmap.icon_private_label_raise);
                } else if (state.equals("3")) {//完结
                    holder.setImageResource(R.id.sm_iv_flag, R.mipmap.icon_private_label_finish);
                } else if (state.equals("4")) {//投资中
                    holder.setImageResource(R.id.sm_iv_flag, R.mipmap.icon_private_label_investment);
                } else {//流标
                    holder.setImageResource(R.id.sm_iv_flag, R.mipmap.icon_private_label_fail);
                }
            }
        };
        rvSm.setAdapter(smAdapter);
    }


    /*******
     * 加载banner
     *
     * @param list
     */
    private void initBanner(List<ResBannerBody.BannerListBean> list) {
        // A null or empty list leaves the banner hidden and its previous setup untouched.
        if (list == null ||
                list.size() == 0) {
            return;
        }
        banner.setVisibility(View.VISIBLE);
        //设置banner样式
        banner.setBannerStyle(4);
        //设置图片加载器
        banner.setImageLoader(new GlideImageLoader());
        //设置图片集合
        banner.setImages(list);
        //设置banner动画效果
        banner.setBannerAnimation(Transformer.Default);
        //设置自动轮播
        banner.isAutoPlay(true);
        //设置轮播时间
        banner.setDelayTime(3000);
        //设置指示器位置（当banner模式中有指示器时）
        banner.setIndicatorGravity(6);
        // The click position is turned into a list index by subtracting one, and the bounds check
        // drops any position outside the list. Type "1" opens the detail URL in a web page. Type
        // "3" does something only when the user is logged in: users with shop status "22" and
        // agent flag "1" get the page with script support enabled, and everyone else gets the
        // notice dialog. Other types do nothing.
        banner.setOnBannerClickListener(new OnBannerClickListener() {
            @Override
            public void OnBannerClick(int position) {

                if(position - 1 >=0 && position - 1 <list.size()) {
                    if (list.get(position - 1).getType().equals("1")) {//url
                        Intent intent = new Intent(getActivity(), WebActivity.class);
                        intent.putExtra("title", "Banner详情");//点击的banner标题
                        intent.putExtra("url", list.get(position - 1).getDetail());
                        startActivity(intent);
                    } else if (list.get(position - 1).getType().equals("3")) {//新手任务 登录后
                        if (isLogin()) {//如果登录了
                            //1.判断是不是代理人.是代理人才能领任务
                            //2.如果不是代理人则弹出提示框

                            if (App.getApplication().getmRuntimeConfig().getResUserMoreBody().getShopStatus().equals("22") &&
                                    App.getApplication().getmRuntimeConfig().getResUserMoreBody().getIsAgent().equals("1")) {
                                //如果是代理人
                                Intent intent = new Intent(getActivity(), WebActivity.class);
                                intent.putExtra("title", "新手任务");//点击的banner标题
                                intent.putExtra("url", list.get(position - 1).getDetail());
                                intent.putExtra("js", true);
                                startActivity(intent);
                            } else {
                                // The dialog is built only once and shown only when it is not
                                // already on screen, so repeated taps never stack dialogs.
                                if (shareDialog == null) {
                                    ZRBNotifyDialog.Builder builder = new ZRBNotifyDialog.Builder(getContext());
                                    shareDialog = builder.setContent("\n您还不是面包客哦！成为面包客后才能查看此活动。\n")
                                            .setTxtCancel("知道了").create();
                                    shareDialog.setCanceledOnTouchOutside(true);
                                }
                                if (!shareDialog.isShowing()) {
                                    shareDialog.show();
                                }
                          }

                        }
                    }
                }

            }
        });
        //轮播开始
        banner.start();

    }

    @Override
    public void onStop() {
        super.onStop();
        // Closes the notice dialog when the fragment stops, so it is not left on screen over
        // whatever replaces it.
        if (shareDialog != null && shareDialog.isShowing()) {
            shareDialog.dismiss();
        }
    }

    ///////////////////////////////////////////////
    //                 网络请求
    ///////////////////////////////////////////////

    private void http(final boolean isRrfresh) {
        // A call made while a load is in progress returns at once. Overlapping refreshes, retries
        // and visibility changes therefore never start a second set of requests.
        if (requestsLoadingState == null) {
            requestsLoadingState = new RequestsLoadingState();
        }
        if (requestsLoadingState.isLoading) {
            return;
        }
        // Marks the load as started and shows the loading dialog before any request, so finish()
        // has something to close.
        requestsLoadingState.start(isRrfresh);

        //获取用户信息
        UserInfoMoreUtil.get().httpUserMore(new UserInfoMoreUtil.UserMoreCallBack() {

            @Override
            public void onBefore() {

            }

            @Override
            public void onSuccess(ResUserMoreBody o) {
                if (o != null) {
                    resUserMoreBody = o;
                    // The followed-agent id is kept only when the reply also has a non-empty agent
                    // name; otherwise it is cleared.
                    if (o.getBeAttentionName().isEmpty()) {
                        beAttentionID = "";
                    } else {
                        beAttentionID = o.getBeAttentionId();
                    }
                    isAgent = o.getIsAgent();
                    onUserMoreChangeListener.action(resUserMoreBody);
                } else {
                    resUserMoreBody = null;
                }
            }

            @Override
            public void onAfter() {
                // Runs after the user-info request. A user with no followed agent who is not an
                // agent sees the search box and the recommended agents; otherwise both are hidden.
                // The banner and products load in both cases, and they read the fields set in
                // onSuccess.
                if (TextUtils.isEmpty(beAttentionID) && !isAgent.equals("1")) {//没有绑定代理人并且不是代理人
                    tvSearch.setVisibility(View.VISIBLE);
                    httpAgents();

                } else {//绑定了代理人或者是代理人
                    tvSearch.setVisibility(View.GONE);
                    showViewPager(false);
                }
                httpBanner(isRrfresh);
                httpProducts();
            }

            @Override
            public void onError(Exception e) {

            }

            // Without a token, all user state is reset to the logged-out defaults, the same three
            // loads start as for a user without an agent, and the listener is told there is no
            // user info.
            @Override
            public void onTokenNull() {//没有token
                resUserMoreBody = null;
                beAttentionID = "";
                isAgent = "";
                typeP2PList = "1";
                tvSearch.setVisibility(View.VISIBLE);
                httpAgents();
                httpBanner(isRrfresh);
                httpProducts();
                onUserMoreChangeListener.action(null);

            }
        });
    }

    /**
     * The banner request is not tracked by RequestsLoadingState, so the loading dialog can close
     * before the banner arrives.
     */
    private void httpBanner(final boolean isRrfresh) {
        //请求banner图片
        OKUtil.getInstcance().post("https://www.agentapp.example/mobile/app/banner/", "getBannerList", new RequestBodyBean(), this,
                new JsonCallback<ResBannerBody>() {
                    @Override
                    public ResBannerBody toResponseBody(String str) {
                        return ResBannerBody.objectFromData(str);
                    }


                    @Override
                    public void onSuccess(ResBannerBody resBannerBody, Call call, Response response) {
                        // initBanner ignores a null or empty list, so an empty reply keeps the
                        // banner hidden.
                        initBanner(resBannerBody.getBannerList());

                    }

                    @Override
                    public void onAfter(@Nullable ResBannerBody resBannerBody, @Nullable Exception e) {
                        super.onAfter(resBannerBody, e);
                    }


                    @Override
                    public void onError(Call call, Response response, Exception e) {
                        super.onError(call, response, e);

                    }
                });

    }


    private void httpAgents() {
        //优选代理人
        requestsLoadingState.setAgentsLoading(true);
        showViewPager(false);
        OKUtil.getInstcance().postAgentList(new ReqAgentListBody(), this, new JsonCallback<ResAgentListBody>() {
            @Override
            public void onSuccess(ResAgentListBody resAgentListBody, Call call, Response response) {

                // A null agent list leaves the pager hidden; an empty one is handled by
                // initAgentsPager.
                if (resAgentListBody.getAgentList() != null) {
                    initAgentsPager(resAgentListBody.getAgentList());
                }
            }

            @Override
            public ResAgentListBody toResponseBody(String str) {
                return ResAgentListBody.objectFromData(str);
            }

            @Override
            public void onAfter(@Nullable ResAgentListBody resAgentListBody, @Nullable Exception e) {
                super.onAfter(resAgentListBody, e);
                // Clearing the flag and then calling finish() lets the last request to complete
                // end the whole load. Example: if P2P finishes first, finish() sees the agent flag
                // still set and does nothing; when agents then finish, every flag is clear and the
                // load ends.
                requestsLoadingState.setAgentsLoading(false);
                requestsLoadingState.finish();

            }
        });


    }

    /**
     * Joins the separately finishing agent, P2P and private equity requests into one load. start()
     * sets isLoading, shows the dialog and records whether a pull-to-refresh is running. Each
     * request raises its own flag and then clears it and calls finish(). finish() ends the load
     * only when all three flags are clear; it is also called when the P2P request is skipped.
     * isLoading() logs its answer on every call.
     */
    class RequestsLoadingState {
        private boolean isPullToRefresh = false;
        private boolean isAgentsLoading = false;
        private boolean isP2pLoading = false;
        private boolean isSMLoading = false;
        private boolean isLoading = false;

        public boolean isLoading() {
            if(isLoading){
                LogUtil.e("home","首页--请求进行中");
            }else{
                LogUtil.e("home","首页--请求已完成");
            }

            return isLoading;
        }

        public void setPullToRefresh(boolean pullToRefresh) {
            isPullToRefresh = pullToRefresh;
        }

        public void setAgentsLoading(boolean agentsLoading) {
            if(agentsLoading){
                LogUtil.e("home","首页--优质代理人请求开始");
            }else{
                LogUtil.e("home","首页--优质代理人请求结束");
            }
            isAgentsLoading = agentsLoading;
        }

        public void setP2pLoading(boolean p2pLoading) {
            if(p2pLoading){
                LogUtil.e("home","首页--p2p请求开始");
            }else{
                LogUtil.e("home","首页--p2p请求结束");
            }
            isP2pLoading = p2pLoading;
        }

        public void setSMLoading(boolean SMLoading) {
            if(SMLoading){
                LogUtil.e("home","首页--私募请求开始");
            }else{
                LogUtil.e("home","首页--私募请求结束");
            }
            isSMLoading = SMLoading;
        }

        /**
         * Called only from http() once the isLoading guard has passed, so a second start cannot
         * overlap an unfinished load.
         */
        public void start(boolean isPullToRefresh) {
            LogUtil.e("home","首页--全部请求开始");
            this.isPullToRefresh = isPullToRefresh;
            this.isLoading = true;
            HomePageFragment.this.showLoadingDialog("");
        }

        /**
         * Calls made while any request flag is still set do nothing. The call that ends the load
         * closes the refresh header only for a pull-to-refresh, then resets that mark and hides
         * the dialog.
         */
        public void finish() {

            if (!isAgentsLoading && !isP2pLoading && !isSMLoading) {
                isLoading = false;
                if (isPullToRefresh) {
                    mRefreshLayout.endRefreshing();
                    isPullToRefresh = false;
                }
                HomePageFragment.this.hideLoadingDialog();

                LogUtil.e("home","首页--全部请求结束");
            }

        }
    }

    /**
     * The private equity part runs only when sm_invisible is false, and the P2P request always
     * follows. Old rows are cleared and the adapter notified first, so stale products are not
     * shown while the new list loads.
     */
    private void httpProducts() {
        if (!sm_invisible) {
            tvSmUnable.setVisibility(View.GONE);
            if (smlist != null && smlist.size() > 0) {
                smlist.clear();
                if (smAdapter != null) smAdapter.notifyDataSetChanged();
            }

            // Without a login no private equity request is made: the panel shows a clickable
            // prompt that opens the login screen, and the list stays empty.
            if (!(isLoginWithoutAction())) {//如果未登录
                //显示面板
                smFl.setVisibility(View.VISIBLE);
                tvSmUnable.setVisibility(View.VISIBLE);
                //未登录引导登录
                String str = getResources().getString(R.string.text_simu_no_login);
                TextViewUtil.getSpanCharSequenceAndClick(str, tvSmUnable, new ClickableSpan() {
                    @Override
                    public void onClick(View widget) {
                        startActivity(new Intent(getActivity(), LoginActivity.class));
                    }

                    @Override
                    public void updateDrawState(TextPaint ds) {
                        ds.setColor(Color.parseColor("#1556da"));
                        ds.setUnderlineText(false);

                    }
                });
            } else {
                // The request sends the token and fixed paging and filter values. Its flag is
                // raised in onBefore and cleared in onAfter.
                OKUtil.getInstcance().postPrivateEquityList(new ReqPrivateEquityProductListBody(getToken(), "", "1", "1", "", "", "1"), this, new JsonCallback<ResPrivateEquityProductListBody>() {
                    @Override
                    public ResPrivateEquityProductListBody toResponseBody(String str) {
                        return ResPrivateEquityProductListBody.objectFromData(str);
                    }

                    @Override
                    public void onSuccess(ResPrivateEquityProductListBody body, Call call, Response response) {
                        // A null or empty product list changes nothing here; onAfter decides
                        // whether the panel is shown.
                        if (body == null ||
                                body.getProList() == null ||
                                body.getProList().size() <= 0) {

                        } else {
                            // Only when the reply's confirmation flag is "Y" is the list shown.
                            // Otherwise the list is stored without an adapter and a clickable
                            // prompt opens the registration-state screen.
                            if (body.getIsCon().equals("Y")) {
                                initRvSM(body.getProList());
                            } else {
                                smlist = body.getProList();
                                tvSmUnable.setVisibility(View.VISIBLE);
                                //未确认投资人，引导去确认
                                String str = getResources().getString(R.string.text_simu_no_querenhan);
                                TextViewUtil.getSpanCharSequenceAndClick(str, tvSmUnable, new ClickableSpan() {
                                    @Override
                                    public void onClick(View widget) {
                                        Intent intent = new Intent(getActivity(), RegisterStateActivity.class);
                                        Bundle bundle = new Bundle();
                                        bundle.putString(INTENT_KEY, INTENT_VALUE);
                                        intent.putExtras(bundle);
                                        startActivity(intent);
                                    }

                                    @Override
                                    public void updateDrawState(TextPaint ds) {
                                        ds.setColor(Color.parseColor("#1556da"));
                                        ds.setUnderlineText(false);

                                    }
                                });
                            }
                        }
                    }

                    @Override
                    public void onBefore(BaseRequest request) {
                        super.onBefore(request);
                        requestsLoadingState.setSMLoading(true);
                    }

                    @Override
                    public void onAfter(@Nullable ResPrivateEquityProductListBody resProductBody, @Nullable Exception e) {
                        super.onAfter(resProductBody, e);
                        requestsLoadingState.setSMLoading(false);
                        requestsLoadingState.finish();


                        // The panel is hidden when the reply or its list is null, or when the list
                        // is empty and no prompt is visible. An empty list with the confirmation
                        // prompt keeps the panel visible so the prompt can be seen.
                        if (resProductBody == null || resProductBody.getProList() == null || (resProductBody.getProList().size() <= 0&& tvSmUnable.getVisibility()!=View.VISIBLE)) {
                            smFl.setVisibility(View.GONE);
                        } else {
                            smFl.setVisibility(View.VISIBLE);
                            tvNoProduct.setVisibility(View.GONE);

                        }
                        // The empty-products message is refreshed only by the request that ends
                        // the whole load, once both panel visibilities are final.
                        if (!requestsLoadingState.isLoading()) {
                            refreshNoProductView();
                        }
                    }

                    @Override
                    public void onError(Call call, Response response, Exception e) {
                        super.onError(call, response, e);

                    }
                });
            }
        }

        httpP2PList();

    }

    /**
     * The "more" text and the no-products message exclude each other: either panel visible shows
     * "more", and both hidden shows the message.
     */
    private void refreshNoProductView() {

        if (smFl.getVisibility() ==View.VISIBLE||p2pFl.getVisibility() ==View.VISIBLE) {
            tvMore.setVisibility(View.VISIBLE);
            tvNoProduct.setVisibility(View.GONE);
        } else {
            tvMore.setVisibility(View.GONE);
            tvNoProduct.invalidate();
            tvNoProduct.setVisibility(View.VISIBLE);
        }
    }

    private void httpP2PList() {

        // Old P2P rows are cleared before the request, as in httpProducts, so an emptied or failed
        // reply does not leave stale items.
        if (p2plist != null && p2plist.size() > 0) {
            p2plist.clear();
            if (p2pAdapter != null) p2pAdapter.notifyDataSetChanged();
        }

        // An agent whose reply says they cannot sell gets the empty message, and no request is
        // made. finish() is called directly, so the load can still end once the other requests are
        // done.
        if (resUserMoreBody != null && resUserMoreBody.getIsAgent().equals("1") && resUserMoreBody.getIsCanSell().equals("0")) {
            tvEmpty.setVisibility(View.VISIBLE);
            requestsLoadingState.finish();
        } else {
            tvEmpty.setVisibility(View.GONE);
            // The list type is chosen in order: "1" by default, "3" when an agent is followed, "4"
            // when the user is an agent. Example: a user who follows an agent and is also an agent
            // gets "4".
            typeP2PList = "1";//3是绑定代理人 4是代理人
            if (!TextUtils.isEmpty(beAttentionID)) {
                typeP2PList = "3";
            }
            if (isAgent.equals("1")) {
                typeP2PList = "4";
            }

            OKUtil.getInstcance().postP2pList(new ReqP2pListBody(beAttentionID, getToken(), "1", "durationAscend", "", "", "", typeP2PList), this, new JsonCallback<ResP2pListBody>() {
                @Override
                public ResP2pListBody toResponseBody(String str) {
                    return ResP2pListBody.objectFromData(str);
                }

                @Override
                public void onSuccess(ResP2pListBody body, Call call, Response response) {
                    // A null list keeps the cleared rows; a non-null list, even an empty one,
                    // replaces the adapter.
                    if (body.getProList() != null) {
                        tvEmpty.setVisibility(View.GONE);
                        initRvP2p(body.getProList());
                    }
                }

                @Override
                public void onBefore(BaseRequest request) {
                    super.onBefore(request);
                    requestsLoadingState.setP2pLoading(true);
                }

                @Override
                public void onAfter(@Nullable ResP2pListBody resProductBody, @Nullable Exception e) {
                    super.onAfter(resProductBody, e);
                    requestsLoadingState.setP2pLoading(false);
                    requestsLoadingState.finish();

                    // The P2P panel is shown only for a non-empty list, and then the no-products
                    // message is hidden at once.
                    if (resProductBody == null
                            || resProductBody.getProList() == null
                            || resProductBody.getProList().size() <= 0) {
                        p2pFl.setVisibility(View.GONE);
                    } else {
                        p2pFl.setVisibility(View.VISIBLE);
                        tvNoProduct.setVisibility(View.GONE);
                    }

                    // As with private equity, only the request that finishes the load updates the
                    // "more" text and the no-products message.
                    if (!requestsLoadingState.isLoading()) {
                        refreshNoProductView();
                    }
                }

                @Override
                public void onError(Call call, Response response, Exception e) {
                    super.onError(call, response, e);

                }
            });
        }
    }


    /**
     * 刷新状态获取数据
     *
     * @param hidden
     */
    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Every time the fragment is shown again, a full reload runs without pull-to-refresh; the
        // guard in http() drops it if a load is still running.
        if (!hidden) {
            http(false);
        }
    }

    /**
     * 自定义图片加载器
     */
    private class GlideImageLoader implements ImageLoader {
        @Override
        public void displayImage(Context context, Object path, ImageView imageView) {
            // path is always a banner bean, because initBanner passes the bean list to setImages.
            // Its relative URL is appended to the fixed mobile base address. A failed load shows a
            // plain grey colour, and the load is tied to this fragment's lifecycle through
            // Glide.with.
            ResBannerBody.BannerListBean bannerBean = (ResBannerBody.BannerListBean) path;
            String url = "https://www.agentapp.example/mobile" + bannerBean.getUrl();
            Glide.with(HomePageFragment.this).load(url).error(R.color.gray_e8e8e8).into(imageView);
        }
    }

    /**
     * Implemented by the host activity and cast in onAttach; typeAction receives a product type as
     * a string.
     */
    public interface ProductTypeAction {
        void typeAction(String productType);
    }
}
