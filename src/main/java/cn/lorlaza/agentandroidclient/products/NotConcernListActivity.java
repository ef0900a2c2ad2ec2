/*
 * Shows a paged, sortable list of agents for one product and one site, fetched from the server.
 * The site tabs in the segmented control, the two sort headers and the pull-to-refresh layout all
 * end in netWorkRequest, which sends the current page, both sort pairs, siteId and productId. Its
 * callback either replaces or appends to agentListBeen, and the adapter holds that same list. Each
 * sort header keeps its own three-state cycle, and both pairs go with every request, so one sort
 * survives a change to the other. The page number advances on load-more and rolls back when that
 * request fails.
 */
package cn.lorlaza.agentandroidclient.products;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.bingoogolapple.refreshlayout.BGARefreshLayout;
import cn.bingoogolapple.refreshlayout.BGARefreshViewHolder;
import cn.lorlaza.agentandroidclient.R;
import cn.lorlaza.agentandroidclient.activity.BaseActivity;
import cn.lorlaza.agentandroidclient.home.SearchActivity;
import cn.lorlaza.agentandroidclient.model.SearchBean;
import cn.lorlaza.agentandroidclient.model.requestBody.ReqAgentListBySiteAndProductIdBody;
import cn.lorlaza.agentandroidclient.model.responseBody.ResAgentListBySiteAndProductIdBody;
import cn.lorlaza.agentandroidclient.myshop.DividerItemDecoration;
import cn.lorlaza.agentandroidclient.myshop.MyShopDetailActivity;
import cn.lorlaza.agentandroidclient.network.DialogCallback;
import cn.lorlaza.agentandroidclient.network.OKUtil;
import cn.lorlaza.agentandroidclient.utils.ToastUtil;
import cn.lorlaza.agentandroidclient.widget.BGAMyRefreshViewHolder;
import cn.lorlaza.agentandroidclient.widget.SegmentedControlGroup;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

/**
 * 关注，未关注列表
 */
public class NotConcernListActivity extends BaseActivity implements BGARefreshLayout.BGARefreshLayoutDelegate, RadioGroup.OnCheckedChangeListener {


    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_sellLimit)
    TextView tvSellLimit;
    @BindView(R.id.iv_sellLimit)
    ImageView ivSellLimit;
    @BindView(R.id.ll_sellLimit)
    LinearLayout llSellLimit;
    @BindView(R.id.tv_attentionNumber)
    TextView tvAttentionNumber;
    @BindView(R.id.iv_attentionNumber)
    ImageView ivAttentionNumber;
    @BindView(R.id.ll_attentionNumber)
    LinearLayout llAttentionNumber;
    @BindView(R.id.rv)
    RecyclerView rv;
    @BindView(R.id.bga)
    BGARefreshLayout myBga;
    @BindView(R.id.include_title_scg)
    SegmentedControlGroup scg;
    /**
     * Attention-count sort cycle: exactly one of these three flags is true at a time. Each header
     * tap moves it from default to up, then down, then back to default.
     */
    private boolean attentionFlagDefault = true;
    private boolean attentionFlagUp;
    private boolean attentionFlagDown;
    /**
     * Sell-limit sort cycle, with the same one-true-at-a-time rule and the same default, up, down
     * order.
     */
    private boolean sellFlagDefault = true;
    private boolean sellFlagUp;
    private boolean sellFlagDown;

    private NotConcernListAdapter notConcernListAdapter;
    private ArrayList<ResAgentListBySiteAndProductIdBody.AgentListBean> agentListBeen;
    /**
     * AGENTSORT1 is "1" when the sell-limit sort is on and "" when it is off. SORT1 is "1" for up,
     * "2" for down and "" for off. AGENTSORT2 and SORT2 hold the same pair for the attention-count
     * header.
     */
    private String AGENTSORT1 = "";
    private String AGENTSORT2 = "";
    private String SORT1 = "";
    private String SORT2 = "";
    /**
     * One-based page number, reset to 1 on pull-to-refresh, on tab switch and on a sort tap.
     */
    private int page = 1;
    /**
     * Last successful response; load-more reads its list and totalPage to decide whether another
     * page exists.
     */
    private ResAgentListBySiteAndProductIdBody agentListBySiteAndProductIdBody;
    /**
     * Sent with each request and passed to search. onCheckedChanged sets "1" for the p2p tab and
     * "2" for the private-equity tab.
     */
    private String siteId = "1";
    private String productId;
    /**
     * Intent extra that picks the title text and which tab starts checked.
     */
    private String showOneTitle;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_not_concern_list;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
        if (getIntent() != null) {
            productId = getIntent().getStringExtra("productId");
            showOneTitle = getIntent().getStringExtra("showOneTitle");
            // Only "privateEquity" and "p2p" make the title visible with a fixed text; any other
            // value leaves tvTitle as the layout defines it.
            if ("privateEquity".equals(showOneTitle)) {
                tvTitle.setVisibility(View.VISIBLE);
                tvTitle.setText("恒远产品");
            } else if ("p2p".equals(showOneTitle)) {
                tvTitle.setVisibility(View.VISIBLE);
                tvTitle.setText("财富产品");
            }
        }
        myBga.setDelegate(this);
        BGARefreshViewHolder refreshViewHolder = new BGAMyRefreshViewHolder(this, true);
        myBga.setRefreshViewHolder(refreshViewHolder);
        // The listener is registered before a tab is checked below, so that check fires
        // onCheckedChanged and makes the first request. Nothing else in onCreate loads data.
        scg.setOnCheckedChangeListener(this);

        rv.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        rv.addItemDecoration(new DividerItemDecoration(this, 1));
        rv.setHasFixedSize(true);

        // This same list instance is later handed to the adapter, so onSuccess changes it in place
        // and then only needs notifyDataSetChanged.
        agentListBeen = new ArrayList<>();


        // A non-empty title other than "p2p" starts on the second tab (siteId "2"). A null or
        // empty title, or "p2p", starts on the first tab (siteId "1").
        if (!TextUtils.isEmpty(showOneTitle) && !showOneTitle.equals("p2p")) {
            RadioButton rb = (RadioButton) scg.getChildAt(1);
            rb.setChecked(true);
        } else {
            RadioButton rb = (RadioButton) scg.getChildAt(0);
            rb.setChecked(true);
        }

    }

    /**
     * Handles back, search and the two sort headers. Each header tap resets to page 1, advances
     * that header's cycle, rebuilds the other header's pair from its flags and requests again.
     */
    @OnClick({R.id.include_title_iv, R.id.ll_sellLimit, R.id.ll_attentionNumber, R.id.iv_title_right})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_title_right:
                Bundle bundle = new Bundle();
                // Search receives the current siteId and productId, so it follows whichever tab is
                // checked.
                SearchBean searchBean = new SearchBean("type.detail", siteId, productId);
                bundle.putSerializable("data", searchBean);
                gotoAct(SearchActivity.class, bundle);
                break;
            case R.id.include_title_iv:
                finish();
                break;
            case R.id.ll_attentionNumber:
                page = 1;
                // Example: from default, one tap sends AGENTSORT2 "1" with SORT2 "1". A second tap
                // keeps AGENTSORT2 "1" and sends SORT2 "2". A third tap clears both to "" and
                // restores the header's default text color and icon.
                if (attentionFlagDefault) {//默认
                    tvAttentionNumber.setTextColor(Color.parseColor("#1ebfe5"));
                    ivAttentionNumber.setImageResource(R.mipmap.icon_page_up);
                    attentionFlagDefault = false;
                    attentionFlagUp = true;
                    AGENTSORT2 = "1";
                    SORT2 = "1";
                    // The sell pair is rebuilt from the sell flags, not taken as stored, so the
                    // request combines both headers' current states.
                    if (sellFlagUp) {
                        AGENTSORT1 = "1";
                        SORT1 = "1";
                    } else if (sellFlagDown) {
                        AGENTSORT1 = "1";
                        SORT1 = "2";
                    } else {
                        AGENTSORT1 = "";
                        SORT1 = "";
                    }
                    netWorkRequest(Integer.toString(page), AGENTSORT1, SORT1, AGENTSORT2, SORT2);
                } else if (attentionFlagUp) {
                    ivAttentionNumber.setImageResource(R.mipmap.icon_page_down);
                    attentionFlagUp = false;
                    attentionFlagDown = true;
                    AGENTSORT2 = "1";
                    SORT2 = "2";
                    if (sellFlagUp) {
                        AGENTSORT1 = "1";
                        SORT1 = "1";
                    } else if (sellFlagDown) {
                        AGENTSORT1 = "1";
                        SORT1 = "2";
                    } else {
                        AGENTSORT1 = "";
                        SORT1 = "";
                    }
                    netWorkRequest(Integer.toString(page), AGENTSORT1, SORT1, AGENTSORT2, SORT2);
                } else if (attentionFlagDown) {
                    tvAttentionNumber.setTextColor(Color.parseColor("#7a7a7a"));
                    ivAttentionNumber.setImageResource(R.mipmap.icon_page);
                    attentionFlagDown = false;
                    attentionFlagDefault = true;
                    AGENTSORT2 = "";
                    SORT2 = "";
                    if (sellFlagUp) {
                        AGENTSORT1 = "1";
                        SORT1 = "1";
                    } else if (sellFlagDown) {
                        AGENTSORT1 = "1";
                        SORT1 = "2";
                    } else {
                        AGENTSORT1 = "";
                        SORT1 = "";
                    }
                    netWorkRequest(Integer.toString(page), AGENTSORT1, SORT1, AGENTSORT2, SORT2);
                }

                break;
            case R.id.ll_sellLimit:
                page = 1;
                // Mirrors the attention branch: this cycle drives AGENTSORT1 and SORT1 and
                // rebuilds AGENTSORT2 and SORT2 from the attention flags. Example: with attention
                // on down, a first sell tap sends "1", "1", "1", "2".
                if (sellFlagDefault) {
                    tvSellLimit.setTextColor(Color.parseColor("#1ebfe5"));
                    ivSellLimit.setImageResource(R.mipmap.icon_page_up);
                    sellFlagDefault = false;
                    sellFlagUp = true;
                    AGENTSORT1 = "1";
                    SORT1 = "1";
                    if (attentionFlagUp) {
                        AGENTSORT2 = "1";
                        SORT2 = "1";
                    } else if (attentionFlagDown) {
                        AGENTSORT2 = "1";
                        SORT2 = "2";
                    } else {
                        AGENTSORT2 = "";
                        SORT2 = "";
                    }
                    netWorkRequest(Integer.toString(page), AGENTSORT1, SORT1, AGENTSORT2, SORT2);
                } else if (sellFlagUp) {
                    ivSellLimit.setImageResource(R.mipmap.icon_page_down);
                    sellFlagUp = false;
                    sellFlagDown = true;
                    AGENTSORT1 = "1";
                    SORT1 = "2";
                    if (attentionFlagUp) {
                        AGENTSORT2 = "1";
                        SORT2 = "1";
                    } else if (attentionFlagDown) {
                        AGENTSORT2 = "1";
                        SORT2 = "2";
                    } else {
                        AGENTSORT2 = "";
                        SORT2 = "";
                    }
                    netWorkRequest(Integer.toString(page), AGENTSORT1, SORT1, AGENTSORT2, SORT2);
                } else if (sellFlagDown) {
                    tvSellLimit.setTextColor(Color.parseColor("#7a7a7a"));
                    ivSellLimit.setImageResource(R.mipmap.icon_page);
                    sellFlagDown = false;
                    sellFlagDefault = true;
                    AGENTSORT1 = "";
                    SORT1 = "";
                    if (attentionFlagUp) {
                        AGENTSORT2 = "1";
                        SORT2 = "1";
                    } else if (attentionFlagDown) {
                        AGENTSORT2 = "1";
                        SORT2 = "2";
                    } else {
                        AGENTSORT2 = "";
                        SORT2 = "";
                    }

                    netWorkRequest(Integer.toString(page), AGENTSORT1, SORT1, AGENTSORT2, SORT2);
                }
                break;
            default:
                break;
        }
    }

    /**
     * Posts one page request with the user token, the current siteId and productId. The arguments
     * go in this order: the sell-limit pair, then the attention pair. The parsed body arrives in
     * onSuccess, and onAfter gets the exception when the request fails.
     */
    private void netWorkRequest(String page, String agentSell, String agentSellSort, String agentNumber, String agentNumberSort) {
        OKUtil.getInstcance().postAgentListBySiteAndProductId(new ReqAgentListBySiteAndProductIdBody(getToken(), page, agentSell, agentSellSort, agentNumber, agentNumberSort, siteId, productId), this, new DialogCallback<ResAgentListBySiteAndProductIdBody>(this, true) {
            @Override
            public void onSuccess(ResAgentListBySiteAndProductIdBody resAgentListBySiteAndProductIdBody, Call call, Response response) {
                // A null body leaves both the list and the adapter untouched.
                if (resAgentListBySiteAndProductIdBody != null) {
                    agentListBySiteAndProductIdBody = resAgentListBySiteAndProductIdBody;
                    List<ResAgentListBySiteAndProductIdBody.AgentListBean> agentList = resAgentListBySiteAndProductIdBody.getAgentList();

                    // The refresh layout's loading-more state decides between append and replace.
                    // Load-more adds the next page after the existing rows. Refresh, tab switches
                    // and sort taps all request page 1 and replace every row.
                    if (myBga.isLoadingMore()) {
                        agentListBeen.addAll(agentList);
                    } else {
                        agentListBeen.clear();
                        agentListBeen.addAll(agentList);
                    }

                    // The adapter is created on the first successful response and reused after
                    // that. Its item listener is attached before setAdapter, so bound rows get
                    // click handlers.
                    if (notConcernListAdapter == null) {
                        notConcernListAdapter = new NotConcernListAdapter(NotConcernListActivity.this, agentListBeen, getToken());
                        notConcernListAdapter.setOnItemClickLitener(new NotConcernListAdapter.OnItemClickLitener() {
                            @Override
                            public void onItemClick(View view, int position) {
                                Intent intent = new Intent(NotConcernListActivity.this, MyShopDetailActivity.class);
                                intent.putExtra("data", false);
                                intent.putExtra("agentlist", true);
                                // The position comes from the adapter at click time and indexes
                                // agentListBeen, which is the adapter's own list.
                                intent.putExtra("id", agentListBeen.get(position).getRecommendAgentId());
                                intent.putExtra("type", "3");
                                intent.putExtra("NotConcernListActivity", true);
                                startActivity(intent);
                                // When the tapped agent's isConcern is "1", this list closes after
                                // launching the detail screen; for other agents it stays open.
                                if (agentListBeen.get(position).getIsConcern().equals("1")) {//已关注
                                    finish();
                                }
                            }
                        });
                        rv.setAdapter(notConcernListAdapter);
                    } else {
                        notConcernListAdapter.notifyDataSetChanged();
                    }
                }
            }

            @Override
            public ResAgentListBySiteAndProductIdBody toResponseBody(String s) {
                // Parses the raw response text into the body type the callback works with.
                return ResAgentListBySiteAndProductIdBody.objectFromData(s);
            }

            @Override
            public void onAfter(@Nullable ResAgentListBySiteAndProductIdBody resAgentListBySiteAndProductIdBody, @Nullable Exception e) {
                super.onAfter(resAgentListBySiteAndProductIdBody, e);
                // Only a failed load-more rolls the page back. Example: after page 2 loads,
                // load-more sets page to 3; if that request fails, page returns to 2, so the next
                // attempt asks for 3 again.
                if (e != null && myBga.isLoadingMore()) {
                    NotConcernListActivity.this.page = NotConcernListActivity.this.page - 1;
                }
                // Both end calls run on every completion, so neither the refresh nor the load-more
                // indicator is left showing.
                myBga.endRefreshing();
                myBga.endLoadingMore();
            }
        });
    }

    @Override
    public void onBGARefreshLayoutBeginRefreshing(BGARefreshLayout refreshLayout) {
        // Pull-to-refresh restarts at page 1 with the current sorts and site.
        page = 1;
        netWorkRequest(Integer.toString(page), AGENTSORT1, SORT1, AGENTSORT2, SORT2);
    }

    @Override
    public boolean onBGARefreshLayoutBeginLoadingMore(BGARefreshLayout refreshLayout) {
        // The page is advanced before the check. Example: with totalPage "3" and page 2, page
        // becomes 3 and is fetched. On the next pull, page becomes 4, which exceeds 3, so a toast
        // shows and false tells the layout there is nothing to load. An empty previous page also
        // stops further loads. totalPage must parse as an integer.
        page = page + 1;
        if (!agentListBySiteAndProductIdBody.getAgentList().isEmpty() && page <= Integer.parseInt(agentListBySiteAndProductIdBody.getTotalPage())) {
            netWorkRequest(Integer.toString(page), AGENTSORT1, SORT1, AGENTSORT2, SORT2);
            return true;
        } else {
            ToastUtil.showShort(this, "没有更多数据");
            return false;
        }
    }

    /**
     * RadioGroup触发监听
     *
     * @param group
     * @param checkedId
     */
    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        // A tab change keeps both sort pairs, swaps only siteId and restarts at page 1. Ids other
        // than the two tabs reset the page but make no request.
        page = 1;
        switch (checkedId) {
            case R.id.include_title_rb_p2p:
                siteId = "1";
                netWorkRequest(Integer.toString(page), AGENTSORT1, SORT1, AGENTSORT2, SORT2);
                break;
            case R.id.include_title_rb_privateEquity:
                siteId = "2";
                netWorkRequest(Integer.toString(page), AGENTSORT1, SORT1, AGENTSORT2, SORT2);
                break;
            default:
                break;
        }
    }
}
