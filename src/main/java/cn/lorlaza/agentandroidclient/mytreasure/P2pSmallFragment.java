/*
 * Shows a paged list of orders requested with product type "po010" in a RecyclerView with
 * pull-down refresh and load-more. initView binds the views, registers for EventBus and requests
 * page 1. Each response either replaces or extends orderLists, which the P2pAdapter reads
 * directly. The refresh delegate is attached only after a response with at least three orders, so
 * refresh and load-more callbacks can run only once a page has arrived. String events on EventBus
 * can reload page 1 or turn pull-down refresh on and off.
 */
package cn.lorlaza.agentandroidclient.mytreasure;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.bingoogolapple.refreshlayout.BGARefreshLayout;
import cn.bingoogolapple.refreshlayout.BGARefreshViewHolder;
import cn.lorlaza.agentandroidclient.R;
import cn.lorlaza.agentandroidclient.fragment.BaseFragment;
import cn.lorlaza.agentandroidclient.model.requestBody.ReqMyTreasureP2pListBody;
import cn.lorlaza.agentandroidclient.model.responseBody.ResMyTreasureP2pListBody;
import cn.lorlaza.agentandroidclient.network.DialogCallback;
import cn.lorlaza.agentandroidclient.network.OKUtil;
import cn.lorlaza.agentandroidclient.utils.ToastUtil;
import cn.lorlaza.agentandroidclient.widget.BGAMyRefreshViewHolder;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class P2pSmallFragment extends BaseFragment implements BGARefreshLayout.BGARefreshLayoutDelegate {

    /**
     * Sent with every list request, together with BUSINESSTYPE and the page number as a string.
     */
    private static final String PRODUCTTYPE = "po010";
    private static final String BUSINESSTYPE = "1";

    @BindView(R.id.fragment_p2p_small_rv)
    RecyclerView fragmentP2pSmallRv;
    @BindView(R.id.ll_empty)
    LinearLayout empty;
    @BindView(R.id.bga)
    BGARefreshLayout myBga;

    /**
     * The adapter is built on this exact list, so it must be changed in place with clear and
     * addAll, never reassigned.
     */
    private List<ResMyTreasureP2pListBody.OrderListBean> orderLists;
    private P2pAdapter p2pAdapter;
    /**
     * One-based page counter: load-more raises it before requesting, and onError lowers it again
     * if that request fails.
     */
    private int page = 1;
    /**
     * Last response, kept so load-more can read the total page count; it is non-null whenever the
     * delegate is set, since setMyBga runs only inside onSuccess.
     */
    private ResMyTreasureP2pListBody treasureP2pListBody;

    // "notify" reloads the first page; "true"/"false" toggle pull-down refresh
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void notifyData(String str) {
        if (str.equals("notify")) {
            // Resetting to 1 means the result replaces the list, because the layout is not in
            // load-more state.
            page = 1;
            netWorkRquest(Integer.toString(page));
        }
        if (str.equals("true")) {
            myBga.setPullDownRefreshEnable(true);
        } else if (str.equals("false")) {
            myBga.setPullDownRefreshEnable(false);
        }
    }

    @Override
    protected void initView(View rootview, Bundle savedInstanceState) {
        ButterKnife.bind(this, rootview);
        // Must follow ButterKnife.bind, since notifyData uses myBga; onDestroy unregisters.
        EventBus.getDefault().register(this);
        final BGARefreshViewHolder refreshViewHolder = new BGAMyRefreshViewHolder(getActivity(), true);
        myBga.setRefreshViewHolder(refreshViewHolder);
        fragmentP2pSmallRv.setLayoutManager(new LinearLayoutManager(getActivity()));
        fragmentP2pSmallRv.setHasFixedSize(true);
        orderLists = new ArrayList<>();
        // The first request runs before any delegate is set, so refresh and load-more gestures do
        // nothing until it succeeds.
        netWorkRquest(Integer.toString(page));
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_p2p_small;
    }

    public void netWorkRquest(final String pages) {
        OKUtil.getInstcance().postMyTreasureList(new ReqMyTreasureP2pListBody(getToken(),BUSINESSTYPE,PRODUCTTYPE,pages), getActivity(),new DialogCallback<ResMyTreasureP2pListBody>(getActivity(), false) {

            @Override
            public void onSuccess(ResMyTreasureP2pListBody treasureP2pListBody, Call call, Response response) {
                P2pSmallFragment.this.treasureP2pListBody = treasureP2pListBody;
                List<ResMyTreasureP2pListBody.OrderListBean> orderLists = treasureP2pListBody.getOrderList();
                // The total page count is a string here; the empty view shows only for a single
                // page with no orders.
                if (treasureP2pListBody.getTotalPage().equals("1") && orderLists.isEmpty()) {
                    empty.setVisibility(View.VISIBLE);
                } else {
                    empty.setVisibility(View.GONE);
                }
                // refresh/load-more is only enabled when the page has at least 3 orders
                if (treasureP2pListBody.getOrderList().size() < 3) {
                    // With no delegate the layout calls neither refresh nor load-more, so a short
                    // page also ends paging.
                    myBga.setDelegate(null);
                } else {
                    setMyBga();
                }
                // Loading state decides append versus replace, so this check must run before
                // onAfter calls endLoadingMore.
                if (myBga.isLoadingMore()) {
                    P2pSmallFragment.this.orderLists.addAll(orderLists);
                } else {
                    P2pSmallFragment.this.orderLists.clear();
                    P2pSmallFragment.this.orderLists.addAll(orderLists);
                }
                // The adapter is created once, on the first success; later responses only notify
                // it about the changed shared list.
                if (p2pAdapter == null) {
                    p2pAdapter = new P2pAdapter(getActivity(), P2pSmallFragment.this.orderLists, "0");
                    fragmentP2pSmallRv.setAdapter(p2pAdapter);
                    p2pAdapter.setOnItemClickLitener(new P2pAdapter.OnItemClickLitener() {
                        @Override
                        public void onItemClick(View view, int position) {
                            Intent intent = new Intent(getActivity(),P2pOrdersDetailActivity.class);
                            // Position indexes the same list the adapter displays, so it points at
                            // the tapped order.
                            intent.putExtra("p2pBody",(Serializable) P2pSmallFragment.this.orderLists.get(position));
                            intent.putExtra("p2pType",0);
                            startActivity(intent);
                        }
                    });
                } else {
                    p2pAdapter.notifyDataSetChanged();
                }
            }

            @Override
            public ResMyTreasureP2pListBody toResponseBody(String responseData) {
                return ResMyTreasureP2pListBody.objectFromData(responseData);
            }

            @Override
            public void onAfter(@Nullable ResMyTreasureP2pListBody responseEntity, @Nullable Exception e) {
                super.onAfter(responseEntity, e);
                myBga.endRefreshing();
                myBga.endLoadingMore();
            }
            @Override
            public void onError(Call call, Response response, Exception e) {
                // Rolls back only if the failed request is still the current page; for example, if
                // page 3 fails, page becomes 2 and the next load-more asks for 3 again.
                if (page > 1 && pages.equals(Integer.toString(page))) {
                    page--;
                }
                // Shown on every error, even when orders from earlier pages are still listed.
                empty.setVisibility(View.VISIBLE);
            }
        });
    }


    private void setMyBga() {
        myBga.setDelegate(this);
    }

    @Override
    public void onBGARefreshLayoutBeginRefreshing(BGARefreshLayout refreshLayout) {
        page = 1;
        netWorkRquest(Integer.toString(page));
        // Lets other EventBus subscribers refresh along with this list.
        EventBus.getDefault().post("refreshMyAsset");
    }

    @Override
    public boolean onBGARefreshLayoutBeginLoadingMore(BGARefreshLayout refreshLayout) {
        page++;
        // Increments first, then compares; with a total of "3" and page 3, page becomes 4, which
        // is over 3, so a toast shows and false is returned. parseInt throws if the total is not
        // numeric.
        if (page > Integer.parseInt(treasureP2pListBody.getTotalPage())) {
            ToastUtil.showShort(getActivity(), "没有更多咨询");
            return false;
        }
        netWorkRquest(Integer.toString(page));
        return true;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the register call in initView so events stop reaching this destroyed
        // fragment.
        EventBus.getDefault().unregister(this);
    }
}
