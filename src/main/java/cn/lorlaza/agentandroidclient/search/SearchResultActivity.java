/*
 * Shows the results of an agent or shop search whose query arrives as a serialized SearchBean
 * under the "data" extra, and lets the user follow a listed agent or open its details. onCreate
 * fixes the sort code ("1" or "2") and fires the first refresh. http builds or pages the request
 * body, posts it, and passes non-empty replies to setData. setData rebuilds the adapter on refresh
 * or appends on load-more, and picks the item click target from the bean's type. Following goes
 * through httpAttention, which then reloads user info and returns to MainActivity.
 */
package cn.lorlaza.agentandroidclient.search;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.bingoogolapple.refreshlayout.BGARefreshLayout;
import cn.lorlaza.agentandroidclient.R;
import cn.lorlaza.agentandroidclient.activity.ListBaseActivity;
import cn.lorlaza.agentandroidclient.activity.MainActivity;
import cn.lorlaza.agentandroidclient.adapter.recyclerview.CommonAdapter;
import cn.lorlaza.agentandroidclient.adapter.recyclerview.MultiItemTypeAdapter;
import cn.lorlaza.agentandroidclient.adapter.recyclerview.ZrbCommonAdapter;
import cn.lorlaza.agentandroidclient.adapter.recyclerview.base.ViewHolder;
import cn.lorlaza.agentandroidclient.appliction.App;
import cn.lorlaza.agentandroidclient.home.AgentListActivity;
import cn.lorlaza.agentandroidclient.login.LoginActivity;
import cn.lorlaza.agentandroidclient.model.SearchBean;
import cn.lorlaza.agentandroidclient.model.UserInfoMoreUtil;
import cn.lorlaza.agentandroidclient.model.requestBody.ReqShopFollowBody;
import cn.lorlaza.agentandroidclient.model.responseBody.myshop.ResUserMoreBody;
import cn.lorlaza.agentandroidclient.myshop.DividerItemDecoration;
import cn.lorlaza.agentandroidclient.myshop.MyShopDetailActivity;
import cn.lorlaza.agentandroidclient.myshop.applyer.ApplyContentActivity;
import cn.lorlaza.agentandroidclient.myshop.applyer.SelectAgentActivity;
import cn.lorlaza.agentandroidclient.network.DialogCallback;
import cn.lorlaza.agentandroidclient.network.OKUtil;
import cn.lorlaza.agentandroidclient.network.ResponseBodyBean;
import cn.lorlaza.agentandroidclient.products.NotConcernListActivity;
import cn.lorlaza.agentandroidclient.utils.TextViewUtil;
import cn.lorlaza.agentandroidclient.utils.ToastUtil;
import cn.lorlaza.agentandroidclient.widget.AutoRadioGroup;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

/**
 * The base activity drives pull-to-refresh and load-more through the overridden hooks below, and
 * both end up in http with different flags.
 */
public class SearchResultActivity extends ListBaseActivity implements View.OnClickListener {

    @BindView(R.id.ll_search_title_rect)
    LinearLayout searchTitleRect;
    @BindView(R.id.et_search)
    TextView etSearch;
    @BindView(R.id.iv_search_clear)
    ImageView ivSearchClear;
    @BindView(R.id.iv_search_icon)
    ImageView ivSearchIcon;
    @BindView(R.id.framelayout_serach_result)
    FrameLayout framelayoutSerachResult;
    @BindView(R.id.framelayout_serach_nothing)
    LinearLayout framelayoutSerachNothing;
    @BindView(R.id.iv_search_nothing)
    ImageView ivSearchNothing;
    @BindView(R.id.tv_search_nothing_text)
    TextView tvSearchNothingText;
    @BindView(R.id.tv_show_other_agent)
    TextView tvShowOtherAgent;
    @BindView(R.id.refreshLayout)
    BGARefreshLayout refreshLayout;
    @BindView(R.id.rbtn_search_agent_list)
    RadioButton rbtnSearchAgentList;
    @BindView(R.id.rbtn_search_shop_list)
    RadioButton rbtnSearchShopList;
    @BindView(R.id.autorbtn_search_agent_shop_list)
    AutoRadioGroup rg;
    @BindView(R.id.ll_agent_shop_group)
    LinearLayout llAgentShopGroup;
    @BindView(R.id.search_result_data_rv)
    RecyclerView rv;

    /**
     * index, len, shopIndex and shopLen are only written inside convert, where they hold the match
     * position and the length of the search term in the nickname or shop name.
     */
    private int index;
    private int len;
    private int shopIndex;
    private int shopLen;

    /**
     * Arrives from the bean as "shop", "agent" or something else, and onCreate rewrites it to "1"
     * or "2" before any request. The radio listener, the empty-result texts and convert all read
     * the current value.
     */
    private String searchSort;             //搜索排列 1-面包客  2-面包店

    /**
     * The request in flight or last sent. A refresh replaces the object, while load-more keeps it
     * and only changes its page, so identity tells a stale reply apart.
     */
    private ReqSearchResultBody requestBody;
    /**
     * Created lazily in setData and handed to each new adapter. http clears it at the start of
     * every refresh.
     */
    private List<ResSearchResultBean.AgentListBean> list;
    private ZrbCommonAdapter<ResSearchResultBean.AgentListBean> adapter;
    private SearchBean searchBean;
    /**
     * Filled from the bean's site id and forwarded as the "type" extra to ApplyContentActivity and
     * SelectAgentActivity.
     */
    String applyType = "";

    @Override
    protected int getLayoutId() {
        return R.layout.activity_searchresult;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);

        // Assumes the starting intent carries a "data" extra holding a SearchBean.
        searchBean = (SearchBean) getIntent().getExtras().getSerializable("data");  //获取传递过来的值
        searchSort = searchBean.getSearchSort();
        applyType = searchBean.getSiteId();

        etSearch.setText(searchBean.getSearchContent()); //设置搜索词

        // A vertical list with divider decoration. Fixed size lets the RecyclerView skip
        // re-measuring when rows change.
        rv.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        rv.addItemDecoration(new DividerItemDecoration(this,LinearLayoutManager.VERTICAL));
        rv.setHasFixedSize(true);

        // "shop" and "agent" lock the sort and hide the agent/shop tabs. Any other value shows the
        // tabs and starts on agents.
        if (searchSort != "" && searchSort.equals("shop")) {
            llAgentShopGroup.setVisibility(View.GONE);   //获取到是shop进行查找

            searchSort = "2"; //2 - 面包店

            http(true, false);

            //设置点击事件监听器
            searchTitleRect.setOnClickListener(this);
            tvShowOtherAgent.setOnClickListener(this);

        } else if (searchSort != "" && searchSort.equals("agent")) {
            llAgentShopGroup.setVisibility(View.GONE);   //获取到是 agent 进行查找

            searchSort = "1"; //1 - 面包客
            http(true, false);

            //设置点击事件监听器
            searchTitleRect.setOnClickListener(this);
            tvShowOtherAgent.setOnClickListener(this);

        } else {
            // In the tabbed case, the first radio child is checked before the listener is
            // attached, so that initial check does not trigger a load. The explicit http call
            // after the listener makes the first request instead.
            llAgentShopGroup.setVisibility(View.VISIBLE);   //默认查找全体

            searchSort = "1"; //1 - 面包客
            //设置默认的选中状态
            rg.clearCheck();
            ((RadioButton) rg.getChildAt(0)).setChecked(true);

            // Each tab switch maps the checked id to "1" for the agent button or "2" for any
            // other, then runs a full refresh with the new sort.
            rg.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(RadioGroup group, int checkedId) {
                    //面包客 1 ；面包店 2
                    if (checkedId == R.id.rbtn_search_agent_list) {
                        searchSort = "1";
                    } else {
                        searchSort = "2";
                    }
                    http(true, false);
                }
            });

            // Every branch of onCreate sends one refresh. This ensures requestBody exists before a
            // load-more can read its page.
            http(true, false);

            //设置点击事件监听器
            searchTitleRect.setOnClickListener(this);
            tvShowOtherAgent.setOnClickListener(this);
        }
    }

    @Override
    protected int setResfreshViewId() {
        return R.id.refreshLayout;
    }

    @Override
    protected void refreshListener() {
        // A pull-to-refresh passes isPull true, so onAfter calls finishRefresh to stop the pull
        // indicator.
        http(true, true);
    }

    @Override
    protected void loadMoreListener() {
        // Load-more reuses the current request body and only advances its page.
        http(false, false);
    }

    /**
     * isRefresh chooses between rebuilding the request from the bean and paging the existing one.
     * isPull marks a user pull, which is passed negated to the callback and makes onAfter finish
     * the refresh.
     */
    private void http(final boolean isRefresh, final boolean isPull) {
        if (isRefresh) {
            if (list != null && list.size() > 0) {
                list.clear();
                if (adapter != null)
                    adapter.notifyData();
            }

            // "type.detail" and "type.er" searches also send the bean's product id and site id
            // through the ten-argument constructor. Every other type uses the eight-argument form
            // with four empty strings.
            if (searchBean.getType().equals("type.detail") || searchBean.getType().equals("type.er")) {
                requestBody = new ReqSearchResultBody(getToken(),
                        searchBean.getSearchContent(),
                        "1", searchSort,
                        "", "", "", "",
                        searchBean.getProductId(),
                        searchBean.getSiteId());
            } else {
                requestBody = new ReqSearchResultBody(
                        "",
                        "",
                        "",
                        "",
                        searchSort,
                        "1",
                        searchBean.getSearchContent(),
                        getToken());
            }

        } else {
            // The page is kept as a string, so it is parsed, incremented and stored back. For
            // example, "2" becomes "3". This relies on a refresh having already set requestBody.
            int page = Integer.parseInt(requestBody.getAgentPage()) + 1;
            requestBody.setAgentPage(page + "");
        }
        // The page just computed is reported to the base activity before sending, and onAfter
        // corrects it again if a load-more fails.
        setRequestPage(requestBody.getAgentPage());
        // Captured per call so each callback can compare it with the field. Only a later refresh,
        // which assigns a new object, makes the two differ.
        final ReqSearchResultBody sentBody = requestBody;
        OKUtil.getInstcance().postSearchResultList(requestBody, this, new DialogCallback<ResSearchResultBean>(this, !isPull) {

            @Override
            public void onSuccess(ResSearchResultBean searchResult, Call call, Response response) {
                // A reply to a request that a later refresh replaced is dropped.
                if (sentBody != requestBody) return;
                // Only a non-empty agent list updates the total page count and the rows. An empty
                // or missing list swaps in the "nothing found" panel, whose texts follow the
                // current sort.
                if (searchResult.getAgentList() != null && searchResult.getAgentList().size() > 0) {
                    framelayoutSerachResult.setVisibility(View.VISIBLE);
                    framelayoutSerachNothing.setVisibility(View.GONE);
                    setTotalPage(searchResult.getTotalPage());
                    setData(searchResult.getAgentList(), isRefresh);

                } else {
                    framelayoutSerachResult.setVisibility(View.GONE);   //隐藏搜索结果
                    framelayoutSerachNothing.setVisibility(View.VISIBLE);  //显示没有搜到

                    // Sort "2" shows the shop texts and any other value shows the agent texts.
                    // tvShowOtherAgent then leads to the "see others" branch of onClick.
                    if (searchSort.equals("2")) {  //searchSort  1-面包客  2-面包店
                        tvSearchNothingText.setText("没有找到您搜索的店铺");
                        tvShowOtherAgent.setText("查看其他店铺");

                    } else {
                        tvSearchNothingText.setText("没有找到您搜索的面包客");
                        tvShowOtherAgent.setText("查看其他面包客");
                    }
                }
            }

            @Override
            public ResSearchResultBean toResponseBody(String responseString) {
                return ResSearchResultBean.objectFromData(responseString);
            }

            @Override
            public void onAfter(@Nullable ResSearchResultBean resSearchResultBean, @Nullable Exception e) {
                super.onAfter(resSearchResultBean, e);
                // A failed load-more steps the page back so the next attempt asks for it again.
                if (!isRefresh && e != null && sentBody == requestBody) {
                    // Worked case: a load-more sent page "4" and failed, so the page returns to
                    // "3", and the next load-more asks for "4" again. A reply superseded by a
                    // refresh is left alone, because requestBody is by then a different object.
                    int page = Integer.parseInt(requestBody.getAgentPage()) - 1;
                    requestBody.setAgentPage(page + "");
                    setRequestPage(requestBody.getAgentPage());
                }
                // Only pull-initiated requests end the pull indicator here, whether the request
                // succeeded or failed.
                if (isPull)
                    finishRefresh();
            }
        });
    }

    /**
     * A refresh adds the rows to the list, then builds and sets a fresh adapter over it. A
     * load-more appends and notifies the existing adapter, then calls closeLoadMore. The item
     * click listener is set again on every call.
     */
    private void setData(final List<ResSearchResultBean.AgentListBean> searchResultList, boolean isRefresh) {

        if (list == null)
            list = new ArrayList<>();
        if (isRefresh) {
            if (searchResultList != null && searchResultList.size() > 0) {
                list.addAll(searchResultList);
            }

            //设置 adapter
            adapter = new ZrbCommonAdapter<>(new CommonAdapter<ResSearchResultBean.AgentListBean>(this, R.layout.list_er_agent, list) {
                // Binds one row. The attention flag is hidden only for "type.er" searches. The
                // highlighted name depends on the sort: sort "1" colours the nickname, sort "2"
                // the shop name.
                @Override
                protected void convert(ViewHolder holder, final ResSearchResultBean.AgentListBean agentListBean, final int position) {
                    // The avatar loads from the row's image URL, with icon_avatar passed as both
                    // fallback images.
                    holder.setImageBitmap(R.id.list_agent_iv_photo, agentListBean.getRecommendAgentHeaderImageUrl(), R.mipmap.icon_avatar, R.mipmap.icon_avatar);

                    if (searchBean.getType().equals("type.er")) {//是er找人进来的，就不显示关注
                        holder.setVisible(R.id.list_agent_tv_attention_flag, false);
                    } else {
                        holder.setVisible(R.id.list_agent_tv_attention_flag, true);
                    }

                    String agentNickName = agentListBean.getRecommendAgentNickName();
                    String shopName = agentListBean.getRecommendAgentShopName();
                    // When the nickname contains the search term, it goes through
                    // TextViewUtil.getSpanCharSequence with colour text_ff3535. Otherwise it is
                    // set as plain text. The shop line always gets the "店铺:  " prefix in this
                    // branch.
                    if (searchSort.equals("1")) {       //1-面包客
                        if (agentNickName != null && agentNickName.contains(searchBean.getSearchContent())) {
                            index = agentNickName.indexOf(searchBean.getSearchContent());
                            len = searchBean.getSearchContent().length();
                            String red2 = agentNickName.substring(0, index) + agentNickName.substring(index, index + len) + agentNickName.substring(index + len, agentNickName.length());
                            holder.setText(R.id.list_agent_tv_agent, TextViewUtil.getSpanCharSequence(agentNickName, null, mContext.getResources().getColor(R.color.text_ff3535)));
                        } else {
                            holder.setText(R.id.list_agent_tv_agent, agentNickName);
                        }
                        holder.setText(R.id.list_agent_tv_shop, "店铺:  " + agentListBean.getRecommendAgentShopName());


                    } else if (searchSort.equals("2")) {  //2-面包店
                        // The same check against the shop name. Here the plain fallback sets the
                        // bare shop name without a prefix, and the nickname is always plain.
                        if (shopName != null && shopName.contains(searchBean.getSearchContent())) {
                            shopIndex = shopName.indexOf(searchBean.getSearchContent());
                            shopLen = searchBean.getSearchContent().length();
                            String red = shopName.substring(0, shopIndex) + shopName.substring(shopIndex, shopIndex + shopLen) + shopName.substring(shopIndex + shopLen, shopName.length());
                            Html.fromHtml("店铺:  " + red);
                            holder.setText(R.id.list_agent_tv_shop, TextViewUtil.getSpanCharSequence(shopName, null, mContext.getResources().getColor(R.color.text_ff3535)));
                        } else {
                            holder.setText(R.id.list_agent_tv_shop, shopName);
                        }
                        holder.setText(R.id.list_agent_tv_agent, agentListBean.getRecommendAgentNickName());

                    }

                    // The follower count is concatenated as-is before the "人已关注" suffix.
                    holder.setText(R.id.list_agent_tv_count, agentListBean.getRecommendAgentNumber() + "人已关注");
                    holder.setText(R.id.list_agent_tv_content, agentListBean.getRecommendAgentBrief());

                    // Matching uses substring contains, so "1,2" or "12" shows both type icons,
                    // "2" shows only the sm icon, and a string with neither digit hides both. A
                    // null business type would throw here.
                    String businessType = agentListBean.getRecommendAgentBusinessType();
                    if (businessType.contains("1") && businessType.contains("2")) {
                        //都包含
                        holder.setVisible(R.id.list_agent_iv_type_p2p, true);
                        holder.setVisible(R.id.list_agent_iv_type_sm, true);
                    } else if (businessType.contains("1")) {
                        //只有p2p
                        holder.setVisible(R.id.list_agent_iv_type_p2p, true);
                        holder.setVisible(R.id.list_agent_iv_type_sm, false);
                    } else if (businessType.contains("2")) {
                        //只有sm
                        holder.setVisible(R.id.list_agent_iv_type_p2p, false);
                        holder.setVisible(R.id.list_agent_iv_type_sm, true);
                    } else {
                        holder.setVisible(R.id.list_agent_iv_type_p2p, false);
                        holder.setVisible(R.id.list_agent_iv_type_sm, false);
                    }

                    // Any isConcern other than "0" counts as followed and shows the attention
                    // icon.
                    Drawable drawableA;
                    drawableA = mContext.getResources().getDrawable(R.mipmap.icon_notattention2);
                    if (!agentListBean.getIsConcern().equals("0")) {
                        drawableA = mContext.getResources().getDrawable(R.mipmap.icon_attention2);
                    }
                    // setCompoundDrawables uses the drawable's own bounds, so they are set to its
                    // minimum size first, otherwise the icon would not be drawn.
                    drawableA.setBounds(0, 0, drawableA.getMinimumWidth(), drawableA.getMinimumHeight());
                    TextView tvAttention = holder.getView(R.id.list_agent_tv_attention_flag);
                    tvAttention.setCompoundDrawables(drawableA, null, null, null);
                    holder.setOnClickListener(R.id.list_agent_tv_attention_flag, new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // A click acts only when isConcern is "0", so tapping an agent already
                            // followed does nothing. With an empty token it opens LoginActivity
                            // and shows a not-logged-in toast instead of following.
                            if (agentListBean.getIsConcern().equals("0")) {
                                if (TextUtils.isEmpty(App.getApplication().getToken())) {
                                    startActivity(new Intent(SearchResultActivity.this, LoginActivity.class));
                                    ToastUtil.showShort(SearchResultActivity.this,R.string.toast_not_login);
                                } else
                                    httpAttention(agentListBean.getRecommendAgentId(), position);
                            }
                        }
                    });
                }
            }, pageSize, getOnLoadMoreListener());
            // The RecyclerView shows the inner adapter returned by getAdapter, while pageSize and
            // the load-more listener were handed to the ZrbCommonAdapter wrapper.
            rv.setAdapter(adapter.getAdapter());
        } else {
            // An empty page leaves the list unchanged, but closeLoadMore still runs.
            if (searchResultList != null && searchResultList.size() > 0) {
                list.addAll(searchResultList);
                adapter.notifyData();
            }
            closeLoadMore(adapter);
        }

        //设置 adapter 的点击监听器
        if (searchBean.getType().equals("type.er")) {   //ER 找人
            // For "type.er" searches, a row opens ApplyContentActivity with the agent id and
            // applyType.
            adapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                    Bundle bundle = new Bundle();
                    bundle.putString("id", list.get(position).getRecommendAgentId());
                    bundle.putString("type", applyType);
                    gotoAct(ApplyContentActivity.class, bundle);
                }

                @Override
                public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
                    return false;
                }
            });

        } else if (searchBean.getType().equals("type.detail")) {

            // For "type.detail" searches, a row opens MyShopDetailActivity with flags in extras.
            // This screen also finishes when the tapped agent's isConcern is "1".
            adapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {  //跳转到面包店详情
                @Override
                public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {

                    Intent intent = new Intent(SearchResultActivity.this, MyShopDetailActivity.class);

                    intent.putExtra("data", false);
                    intent.putExtra("agentlist", true);
                    intent.putExtra("id", list.get(position).getRecommendAgentId());
                    intent.putExtra("type", "3");
                    intent.putExtra("NotConcernListActivity", true);
                    startActivity(intent);

                    if (list.get(position).getIsConcern().equals("1")) {
                        finish();
                    }
                }

                @Override
                public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
                    return false;
                }
            });
        } else {

            // For any other type, a row opens MyShopDetailActivity with the show-button flag off
            // and the agent id in a bundle, and this screen stays open.
            adapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {  //跳转到面包店详情
                @Override
                public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                    Intent intent = new Intent(SearchResultActivity.this, MyShopDetailActivity.class);
                    Bundle bundle = new Bundle();
                    bundle.putBoolean("data", MyShopDetailActivity.VALUE_BUNDLE_SHOWBTN_OFF);
                    bundle.putBoolean("agentlist",true);
                    bundle.putString("id", list.get(position).getRecommendAgentId());
                    intent.putExtras(bundle);
                    startActivity(intent);
                }

                @Override
                public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
                    return false;
                }
            });
        }
    }

    @Override
    public void onClick(View v) {
        // The same two click targets are registered in every onCreate branch.
        switch (v.getId()) {
            case R.id.ll_search_title_rect:  //返回作用
                finish();
                break;

            case R.id.tv_show_other_agent:  //查看其他
                // "See others" follows the search type. "type.er" goes to SelectAgentActivity with
                // applyType, "type.detail" goes to NotConcernListActivity for the bean's product
                // id, and any other type opens AgentListActivity and closes this screen.
                if (searchBean.getType().equals("type.er")) { //找人 --> 选择申请的面包客
                    Bundle bb = new Bundle();
                    bb.putString("type", applyType);
                    gotoAct(SelectAgentActivity.class, bb);

                } else if (searchBean.getType().equals("type.detail")) {

                    Intent notConcernIntent = new Intent(this, NotConcernListActivity.class);
                    notConcernIntent.putExtra("showOneTitle", "p2p");
                    notConcernIntent.putExtra("productId", searchBean.getProductId());
                    startActivity(notConcernIntent);
                } else { //跳转到面包客列表
                    Bundle bundles = new Bundle();
                    gotoAct(AgentListActivity.class, bundles);
                    finish();
                }
                break;
        }
    }

    /**
     * Shows a loading dialog and posts a follow request for the agent id with the current token.
     * It hides the dialog on a follow error, or once the user-info reload reaches onTokenNull or
     * onAfter.
     */
    public void httpAttention(String attentionAgentId, final int position) {
        showLoadingDialog("");
        OKUtil.getInstcance().postShopFollow(new ReqShopFollowBody(getToken(), attentionAgentId), this, new DialogCallback<ResponseBodyBean>(this, false) {
            // Returning null means the follow reply body is not parsed, so onSuccess receives a
            // null bean and only the call's success is used.
            @Override
            public ResponseBodyBean toResponseBody(String responseString) {
                return null;
            }

            @Override
            public void onSuccess(ResponseBodyBean responseBodyBean, Call call, Response response) {
                // After a successful follow, user info is reloaded before leaving the screen, and
                // the dialog stays up until that reload ends.
                UserInfoMoreUtil.get().httpUserMore(new UserInfoMoreUtil.UserMoreCallBack() {
                    @Override
                    public void onBefore() {
                    }

                    @Override
                    public void onSuccess(ResUserMoreBody userMoreBody) {
                        ToastUtil.showShort(SearchResultActivity.this, "关注成功");
                        gotoAct(MainActivity.class, null);
                        finish();
                    }

                    @Override
                    public void onError(Exception e) {

                    }

                    @Override
                    public void onTokenNull() {
                        hideLoadingDialog();
                    }

                    @Override
                    public void onAfter() {
                        hideLoadingDialog();
                    }
                });
            }

            // The base error handling runs first, then the dialog shown by httpAttention is
            // hidden.
            @Override
            public void onError(Call call, Response response, Exception e) {
                super.onError(call, response, e);
                hideLoadingDialog();
            }
        });
    }
}
