/*
 * Shows a paged list of private equity products in a pull-to-refresh RecyclerView, sorted by
 * duration and by amount through two three-state header toggles. Every fetch goes through
 * netWorkRequest, whose callback either appends to or replaces the shared productListBodyList,
 * then shows or hides the empty, investor-confirmation and list panels. Paging state lives in page
 * and totalPage: refresh, sort taps, the "refreshSM" message and activity results reset page to 1,
 * while load-more and the "srollToBottom" event bus message advance it, and a failed load-more
 * steps it back. When created with the attention argument, the sort bar is hidden and the refresh
 * layout gets no delegate, so further pages come only from the event bus message.
 */
package cn.lorlaza.agentandroidclient.products;

import android.app.Activity;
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
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.bingoogolapple.refreshlayout.BGARefreshLayout;
import cn.bingoogolapple.refreshlayout.BGARefreshViewHolder;
import cn.lorlaza.agentandroidclient.R;
import cn.lorlaza.agentandroidclient.customview.DividerItemDecoration;
import cn.lorlaza.agentandroidclient.fragment.BaseFragment;
import cn.lorlaza.agentandroidclient.login.LoginActivity;
import cn.lorlaza.agentandroidclient.login.RegisterStateActivity;
import cn.lorlaza.agentandroidclient.model.requestBody.ReqPrivateEquityProductListBody;
import cn.lorlaza.agentandroidclient.model.responseBody.ResPrivateEquityProductListBody;
import cn.lorlaza.agentandroidclient.network.DialogCallback;
import cn.lorlaza.agentandroidclient.network.OKUtil;
import cn.lorlaza.agentandroidclient.utils.ToastUtil;
import cn.lorlaza.agentandroidclient.widget.BGAMyRefreshViewHolder;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Acts as its own BGARefreshLayout delegate outside attention mode, so pull-down and load-more
 * gestures call back into the two onBGARefreshLayout methods at the end of the class.
 */
public class ProductPrivateEquityFragment extends BaseFragment implements BGARefreshLayout.BGARefreshLayoutDelegate {
    @BindView(R.id.fragment_p2p_small_rv)
    RecyclerView fragmentP2pSmallRv;
    /**
     * Sort header holding the duration and amount toggles; it is hidden in attention mode and
     * whenever there is no token.
     */
    @BindView(R.id.fragment_p2p_small_ll)
    LinearLayout linearLayout;
    @BindView(R.id.bga)
    BGARefreshLayout myBga;
    @BindView(R.id.ll_empty)
    LinearLayout llEmpty;
    /**
     * Shown instead of the list when a response carries isCon equal to "N"; its visibility also
     * decides whether the end-of-data toast appears in notifyData.
     */
    @BindView(R.id.ll_notInvestorConfirmation)
    LinearLayout llNotinvestorConfirmation;
    @BindView(R.id.tv_investorConfirmation)
    TextView tvInvestorConfirmation;
    @BindView(R.id.iv_notInvestorConfirmation)
    ImageView ivInvestorConfirmation;
    @BindView(R.id.tv_emptyContent)
    TextView tvEmptyContent;
    @BindView(R.id.iv_emptyContent)
    ImageView ivEmptyContent;
    @BindView(R.id.fragment_priducts_iv_duration)
    ImageView ivDuration;
    @BindView(R.id.fragment_priducts_tv_duration)
    TextView btnDuration;
    @BindView(R.id.fragment_priducts_iv_amount)
    ImageView ivAmount;
    @BindView(R.id.fragment_priducts_tv_amount)
    TextView btnAmount;
    @BindView(R.id.ll_notLogin)
    LinearLayout llNotLogin;
    @BindView(R.id.iv_notLogin)
    ImageView ivNotLogin;

    /**
     * In requests, SORT3 and SORT4 fill the sortPrice argument from the amount flags, and SORT1
     * and SORT2 fill priodDate from the duration flags; an empty string sends no sort for that
     * column.
     */
    private static final String SORT1 = "1";
    private static final String SORT2 = "2";
    private static final String SORT3 = "3";
    private static final String SORT4 = "4";
    private static final String AGENTSTAUS = "2";
    /**
     * Request codes for startActivityForResult; onActivityResult only compares against LOGINCODE.
     */
    private static final int CONFIRMATION = 1;
    private static final int LOGINCODE = 2;
    /**
     * Sent unchanged in every request body; nothing in this class reassigns it.
     */
    private String isOnsale = "1";
    private boolean listEmpty;//没有更多数据标识，如果是true，就不请求数据，否则就请求更多数据
    /**
     * Set by the event bus paging path so the next response is appended, as it would be during a
     * layout load-more; cleared on success or failure.
     */
    private boolean isToBottom;
    /**
     * Each column cycles default, up, down, then back to default on every tap, so exactly one of
     * its three flags is true at any time.
     */
    private boolean durationFlagDefault = true;//存续期默认排序
    private boolean amountFlagDefault = true;//金额默认排序
    private boolean durationFlagUp = false;//存续期升序标识
    private boolean durationFlagDown = false;//存续期降序标识
    private boolean amountFlagUp = false;//金额升序标识
    private boolean amountFlagDown = false;//金额降序标识

    private ProductPrivateEquityAdapter productPrivateEquityAdapter;
    /**
     * The same list instance is handed to the adapter, so it must be mutated in place, never
     * reassigned, for notifyDataSetChanged to show new rows.
     */
    private List<ResPrivateEquityProductListBody.ProListBean> productListBodyList;
    /**
     * Total page count as a string from the response's getMax; it stays null until the first
     * successful response.
     */
    private String totalPage;
    private int page = 1;
    private boolean attention;
    /**
     * Defaults to "5" unless the arguments supply a source; it is sent with every request.
     */
    private String SOURCE = "5";
    /**
     * These values come from the arguments and are forwarded to ProductDetailActivity on item
     * click; beAttentionId is also sent in each list request.
     */
    private String beAttentionId;
    private String isFollow;
    private String realName;
    private String shopId;

    /**
     * Receives plain string messages from the default EventBus on the main thread, which is
     * registered in initView and unregistered in onDestroy.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void notifyData(String str) {
        // Scroll-to-bottom messages are ignored until a first response has set totalPage.
        if (str.equals("srollToBottom") && totalPage != null) {
            if (page >= Integer.parseInt(totalPage)) {
                // With totalPage "3" and page 3, no request is made, and the toast appears only
                // while the investor-confirmation panel is hidden.
                if (llNotinvestorConfirmation.getVisibility() == View.GONE) {
                    ToastUtil.showShort(getActivity(), "没有更多数据");
                }
            } else {
                isToBottom = true;
                page++;
                // The chain covers all nine combinations of the two three-state columns; the final
                // else is the case where both are default. For example, duration down with amount
                // up sends (SORT3, SORT2, page).
                if (amountFlagUp && durationFlagUp) {
                    netWorkRequest(SORT3, SORT1, Integer.toString(page));
                } else if (amountFlagDown && durationFlagDown) {
                    netWorkRequest(SORT4, SORT2, Integer.toString(page));
                } else if (durationFlagUp && amountFlagDefault) {
                    netWorkRequest("", SORT1, Integer.toString(page));
                } else if (durationFlagDown && amountFlagDefault) {
                    netWorkRequest("", SORT2, Integer.toString(page));
                } else if (amountFlagUp && durationFlagDefault) {
                    netWorkRequest(SORT3, "", Integer.toString(page));
                } else if (amountFlagDown && durationFlagDefault) {
                    netWorkRequest(SORT4, "", Integer.toString(page));
                } else if (durationFlagUp && amountFlagDown) {
                    netWorkRequest(SORT4, SORT1, Integer.toString(page));
                } else if (amountFlagUp && durationFlagDown) {
                    netWorkRequest(SORT3, SORT2, Integer.toString(page));
                } else {
                    netWorkRequest("", "", Integer.toString(page));
                }
            }

        } else if (str.equals("refreshSM")) {
            // Reloads page 1 with no sort values, whatever the current flags are; as this is not a
            // load-more, the response replaces the list.
            page = 1;
            netWorkRequest("", "", Integer.toString(page));
        } else if (str.equals("ShizeIsFollow")) {
            // Sets isFollow to "1", and later item clicks pass that on to the detail screen.
            isFollow = SORT1;
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            attention = getArguments().getBoolean("attention", false);
            isFollow = getArguments().getString("isFollow", "0");
            beAttentionId = getArguments().getString("agentId", "");
            realName = getArguments().getString("realName", "");
            shopId = getArguments().getString("shopId", "");
            SOURCE = getArguments().getString("source", "5");
        }

    }

    @Override
    protected void initView(View view, Bundle savedInstanceState) {
        // Views must be bound before any of the visibility or layout calls below, and registration
        // must come before any event can arrive.
        ButterKnife.bind(this, view);
        EventBus.getDefault().register(this);
        if (attention) {
            linearLayout.setVisibility(View.GONE);
            // A null delegate means pull-to-refresh and load-more never reach this fragment in
            // attention mode.
            myBga.setDelegate(null);
            // The empty image's LayoutParams are mutated and then set on all three image views.
            // The margins are in pixels.
            LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) ivEmptyContent.getLayoutParams();
            layoutParams.topMargin = 60;
            layoutParams.bottomMargin = 60;
            layoutParams.topMargin = 60;

            ivEmptyContent.setLayoutParams(layoutParams);
            ivNotLogin.setLayoutParams(layoutParams);
            ivInvestorConfirmation.setLayoutParams(layoutParams);

        } else {
            btnDuration.setText("存续期");
            linearLayout.setVisibility(View.VISIBLE);
            myBga.setDelegate(this);
        }
        // Set in both modes so the refresh and load-more indicators have a header view.
        BGARefreshViewHolder refreshViewHolder = new BGAMyRefreshViewHolder(getActivity(), true);
        myBga.setRefreshViewHolder(refreshViewHolder);

        fragmentP2pSmallRv.setLayoutManager(new LinearLayoutManager(getActivity()));
        fragmentP2pSmallRv.addItemDecoration(new DividerItemDecoration(getActivity(), 1));
        fragmentP2pSmallRv.setHasFixedSize(true);
        // Created before any request so the success callback always has a list to fill.
        productListBodyList = new ArrayList<>();
        // Without a token, the login panel replaces the list and no request is sent;
        // onActivityResult re-checks the token after LoginActivity returns.
        if (TextUtils.isEmpty(getToken())) {
            llNotLogin.setVisibility(View.VISIBLE);
            myBga.setVisibility(View.GONE);
            linearLayout.setVisibility(View.GONE);
        } else {
            myBga.setVisibility(View.VISIBLE);
            netWorkRequest("", "", Integer.toString(page));
        }

    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_p2p_small;
    }

    /**
     * Sends one page request built from the token, beAttentionId, SOURCE, isOnsale, the two sort
     * values and the page number. The callback runs on response and always ends both refresh
     * indicators in onAfter.
     */
    private void netWorkRequest(String sortPrice, String priodDate, String page) {
        OKUtil.getInstcance().postPrivateEquityList(new ReqPrivateEquityProductListBody(getToken(), beAttentionId, SOURCE, isOnsale, sortPrice, priodDate, page), this, new DialogCallback<ResPrivateEquityProductListBody>(getActivity(), true) {
            @Override
            public void onSuccess(ResPrivateEquityProductListBody resPrivateEquityProductListBody, Call call, Response response) {
                List<ResPrivateEquityProductListBody.ProListBean> proList = resPrivateEquityProductListBody.getProList();
                // totalPage is updated on every response, so the checks in notifyData and
                // load-more use the latest count.
                totalPage = resPrivateEquityProductListBody.getMax();
                // The empty panel appears only when the list is empty and there is a single page;
                // an empty later page of a multi-page result leaves it hidden.
                if (proList.isEmpty() && Integer.parseInt(totalPage) == 1) {
                    LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) llEmpty.getLayoutParams();
                    layoutParams.topMargin = 60;
                    layoutParams.bottomMargin = 60;
                    llEmpty.setVisibility(View.VISIBLE);
                    tvEmptyContent.setVisibility(View.GONE);
                    productListBodyList.clear();
                } else {
                    llEmpty.setVisibility(View.GONE);
                }
                // Checked after the empty-panel step, so an unconfirmed user sees the confirmation
                // panel and the empty panel is hidden again.
                if (resPrivateEquityProductListBody.getIsCon().equals("N")) {
                    llNotinvestorConfirmation.setVisibility(View.VISIBLE);
                    llEmpty.setVisibility(View.GONE);
                    myBga.setVisibility(View.GONE);
                } else {
                    llNotinvestorConfirmation.setVisibility(View.GONE);
                    myBga.setVisibility(View.VISIBLE);
                }
                // While true, this stops onBGARefreshLayoutBeginLoadingMore from requesting further
                // pages.
                if (proList.isEmpty()) {
                    listEmpty = true;//如果是空集合，标志为true，表示已经拿完所有数据
                } else {
                    listEmpty = false;
                }
                // Appends when the layout is loading more or the event bus asked for the next
                // page; every other request (refresh, sort tap, first load) replaces the contents.
                if (myBga.isLoadingMore() || isToBottom) {
                    isToBottom = false;
                    productListBodyList.addAll(proList);
                } else {
                    productListBodyList.clear();
                    productListBodyList.addAll(proList);
                }
                // The adapter is created once on the first success; later responses only refresh
                // it, because it holds the same list instance.
                if (productPrivateEquityAdapter == null) {
                    productPrivateEquityAdapter = new ProductPrivateEquityAdapter(getActivity(), productListBodyList);
                    fragmentP2pSmallRv.setAdapter(productPrivateEquityAdapter);
                    productPrivateEquityAdapter.setOnItemClickLitener(new ProductPrivateEquityAdapter.OnItemClickLitener() {
                        @Override
                        public void onItemClick(View view, int position) {
                            Intent intent = new Intent(getActivity(), ProductDetailActivity.class);
                            // Looks up the product through the fragment's list at the clicked
                            // position, so it always reads the current rows, even after a replace.
                            intent.putExtra("productId", productListBodyList.get(position).getProductID());
                            intent.putExtra("attentionId", beAttentionId);
                            intent.putExtra("isFollow", isFollow);
                            intent.putExtra("realName", realName);
                            intent.putExtra("shopId", shopId);
                            startActivity(intent);
                        }
                    });
                } else {
                    productPrivateEquityAdapter.notifyDataSetChanged();
                }

            }

            @Override
            public ResPrivateEquityProductListBody toResponseBody(String json) {
                // Turns the raw JSON into the response body before onSuccess receives it.
                return ResPrivateEquityProductListBody.objectFromData(json);
            }

            @Override
            public void onAfter(@Nullable ResPrivateEquityProductListBody resPrivateEquityProductListBody, @Nullable Exception e) {
                super.onAfter(resPrivateEquityProductListBody, e);
                // A failed load-more steps the page back so the next attempt asks for it again.
                if (e != null && (myBga.isLoadingMore() || isToBottom)) {
                    isToBottom = false;
                    ProductPrivateEquityFragment.this.page--;
                }
                // Runs on success and failure alike, so the refresh header and the load-more
                // footer never stay spinning.
                myBga.endRefreshing();
                myBga.endLoadingMore();
            }
        });
    }

    /**
     * Sort taps start again from page 1, as pull to refresh does, and since this is not a
     * load-more, the response replaces the list.
     */
    @OnClick({R.id.ll_duration, R.id.ll_amount, R.id.tv_investorConfirmation, R.id.tv_login})
    public void onClick(View view) {
        // Each sort tap moves its column one step through default, up and down, updates its colour
        // and icon, and combines the new state with the other column's flags for the request. For
        // example, amount up, then a duration tap from default gives (SORT3, SORT1, page).
        switch (view.getId()) {
            case R.id.ll_duration:
                page = 1;
                if (durationFlagDefault) {
                    btnDuration.setTextColor(Color.parseColor("#1ebfe5"));
                    ivDuration.setImageResource(R.mipmap.icon_page_up);
                    durationFlagDefault = false;
                    durationFlagUp = true;
                    if (amountFlagUp) {
                        netWorkRequest(SORT3, SORT1, Integer.toString(page));
                    } else if (amountFlagDown) {
                        netWorkRequest(SORT4, SORT1, Integer.toString(page));
                    } else {
                        netWorkRequest("", SORT1, Integer.toString(page));
                    }

                } else if (durationFlagUp) {
                    ivDuration.setImageResource(R.mipmap.icon_page_down);
                    durationFlagUp = false;
                    durationFlagDown = true;
                    if (amountFlagUp) {
                        netWorkRequest(SORT3, SORT2, Integer.toString(page));
                    } else if (amountFlagDown) {
                        netWorkRequest(SORT4, SORT2, Integer.toString(page));
                    } else {
                        netWorkRequest("", SORT2, Integer.toString(page));
                    }
                } else if (durationFlagDown) {
                    // Returning to default also puts the label back to the grey colour and the
                    // neutral icon.
                    btnDuration.setTextColor(Color.parseColor("#7a7a7a"));
                    ivDuration.setImageResource(R.mipmap.icon_page);
                    durationFlagDown = false;
                    durationFlagDefault = true;
                    if (amountFlagUp) {
                        netWorkRequest(SORT3, "", Integer.toString(page));
                    } else if (amountFlagDown) {
                        netWorkRequest(SORT4, "", Integer.toString(page));
                    } else {
                        netWorkRequest("", "", Integer.toString(page));
                    }
                }

                break;
            case R.id.ll_amount:
                page = 1;
                if (amountFlagDefault) {
                    btnAmount.setTextColor(Color.parseColor("#1ebfe5"));
                    ivAmount.setImageResource(R.mipmap.icon_page_up);
                    amountFlagDefault = false;
                    amountFlagUp = true;
                    if (durationFlagUp) {
                        netWorkRequest(SORT3, SORT1, Integer.toString(page));
                    } else if (durationFlagDown) {
                        netWorkRequest(SORT3, SORT2, Integer.toString(page));
                    } else {
                        netWorkRequest(SORT3, "", Integer.toString(page));
                    }
                } else if (amountFlagUp) {
                    ivAmount.setImageResource(R.mipmap.icon_page_down);
                    amountFlagUp = false;
                    amountFlagDown = true;
                    if (durationFlagUp) {
                        netWorkRequest(SORT4, SORT1, Integer.toString(page));
                    } else if (durationFlagDown) {
                        netWorkRequest(SORT4, SORT2, Integer.toString(page));
                    } else {
                        netWorkRequest(SORT4, "", Integer.toString(page));
                    }
                } else if (amountFlagDown) {
                    btnAmount.setTextColor(Color.parseColor("#7a7a7a"));
                    ivAmount.setImageResource(R.mipmap.icon_page);
                    amountFlagDown = false;
                    amountFlagDefault = true;
                    if (durationFlagUp) {
                        netWorkRequest("", SORT1, Integer.toString(page));
                    } else if (durationFlagDown) {
                        netWorkRequest("", SORT2, Integer.toString(page));
                    } else {
                        netWorkRequest("", "", Integer.toString(page));
                    }
                }

                break;
            case R.id.tv_investorConfirmation:
                // Both panel buttons open a screen for a result; onActivityResult reloads or
                // re-checks login when it returns.
                startActivityForResult(new Intent(getActivity(), RegisterStateActivity.class), CONFIRMATION);
                break;
            case R.id.tv_login:
                startActivityForResult(new Intent(getActivity(), LoginActivity.class), LOGINCODE);
                break;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        page = 1;
        productListBodyList.clear();
        // Refetches only when data was returned and the result code is 2.
        if (data != null && resultCode == 2) {
            netWorkRequest("", "", Integer.toString(page));
        }
        // After a cancelled login, the token is checked again, because a token may already be
        // stored even though the result was a cancel.
        if (requestCode == LOGINCODE && resultCode == Activity.RESULT_CANCELED) {
            if (TextUtils.isEmpty(getToken())) {
                llNotLogin.setVisibility(View.VISIBLE);
                myBga.setVisibility(View.GONE);
                linearLayout.setVisibility(View.GONE);
            } else {
                myBga.setVisibility(View.VISIBLE);
                llNotLogin.setVisibility(View.GONE);
                netWorkRequest("", "", Integer.toString(page));
            }
        }

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the registration in initView so the bus stops delivering to this fragment
        // once it is destroyed.
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onBGARefreshLayoutBeginRefreshing(BGARefreshLayout refreshLayout) {
        page = 1;
        if (amountFlagUp && durationFlagUp) {
            netWorkRequest(SORT3, SORT1, Integer.toString(page));
        } else if (amountFlagDown && durationFlagDown) {
            netWorkRequest(SORT4, SORT2, Integer.toString(page));
        } else if (durationFlagUp && amountFlagDefault) {
            netWorkRequest("", SORT1, Integer.toString(page));
        } else if (durationFlagDown && amountFlagDefault) {
            netWorkRequest("", SORT2, Integer.toString(page));
        } else if (amountFlagUp && durationFlagDefault) {
            netWorkRequest(SORT3, "", Integer.toString(page));
        } else if (amountFlagDown && durationFlagDefault) {
            netWorkRequest(SORT4, "", Integer.toString(page));
        } else if (durationFlagUp && amountFlagDown) {
            netWorkRequest(SORT4, SORT1, Integer.toString(page));
        } else if (amountFlagUp && durationFlagDown) {
            netWorkRequest(SORT3, SORT2, Integer.toString(page));
        } else {
            netWorkRequest("", "", Integer.toString(page));
        }
    }

    @Override
    public boolean onBGARefreshLayoutBeginLoadingMore(BGARefreshLayout refreshLayout) {
        // Stops when the last response was empty or the last page is reached. For example, with
        // totalPage "4" and page 4 it shows a toast and returns false; with page 2 it advances to
        // 3 and requests that page.
        if (listEmpty || page >= Integer.parseInt(totalPage)) {
            ToastUtil.showShort(getActivity(), "没有更多数据");
            return false;
        } else {
            page++;
            if (amountFlagUp && durationFlagUp) {
                netWorkRequest(SORT3, SORT1, Integer.toString(page));
            } else if (amountFlagDown && durationFlagDown) {
                netWorkRequest(SORT4, SORT2, Integer.toString(page));
            } else if (durationFlagUp && amountFlagDefault) {
                netWorkRequest("", SORT1, Integer.toString(page));
            } else if (durationFlagDown && amountFlagDefault) {
                netWorkRequest("", SORT2, Integer.toString(page));
            } else if (amountFlagUp && durationFlagDefault) {
                netWorkRequest(SORT3, "", Integer.toString(page));
            } else if (amountFlagDown && durationFlagDefault) {
                netWorkRequest(SORT4, "", Integer.toString(page));
            } else if (durationFlagUp && amountFlagDown) {
                netWorkRequest(SORT4, SORT1, Integer.toString(page));
            } else if (amountFlagUp && durationFlagDown) {
                netWorkRequest(SORT3, SORT2, Integer.toString(page));
            } else {
                netWorkRequest("", "", Integer.toString(page));
            }
            return true;
        }
    }


}
