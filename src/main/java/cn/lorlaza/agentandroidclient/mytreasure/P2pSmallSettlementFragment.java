/*
 * Shows a paged list of orders requested with product type "po040", using the same layout and
 * adapter as P2pSmallFragment. initView binds the views, registers for EventBus and fetches page
 * 1. Each response replaces or extends orderLists, which the adapter reads directly. Refresh and
 * load-more are enabled only after a page with at least three orders. Unlike P2pSmallFragment, the
 * EventBus handler only turns pull-down refresh on or off and has no reload event.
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

public class P2pSmallSettlementFragment extends BaseFragment implements BGARefreshLayout.BGARefreshLayoutDelegate {

    /**
     * Sent with each request, along with BUSINESSTYPE and the page number as a string.
     */
    private static final String PRODUCTTYPE = "po040";
    private static final String BUSINESSTYPE = "1";

    @BindView(R.id.fragment_p2p_small_rv)
    RecyclerView fragmentP2pSmallRv;
    @BindView(R.id.ll_empty)
    LinearLayout empty;
    @BindView(R.id.bga)
    BGARefreshLayout myBga;

    /**
     * Shared with the adapter by reference, so it is only modified in place.
     */
    private List<ResMyTreasureP2pListBody.OrderListBean> orderLists;
    private P2pAdapter p2pAdapter;
    /**
     * One-based page counter, raised by load-more and rolled back when that page's request fails.
     */
    private int page = 1;
    /**
     * Last response, read for its total page count in load-more; it is set before the delegate is
     * ever attached.
     */
    private ResMyTreasureP2pListBody p2PListBody;

    // "true"/"false" toggle pull-down refresh
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void notifyData(String str) {
        if (str.equals("true")) {
            myBga.setPullDownRefreshEnable(true);
        } else if (str.equals("false")) {
            myBga.setPullDownRefreshEnable(false);
        }
    }

    @Override
    protected void initView(View rootview, Bundle savedInstanceState) {
        ButterKnife.bind(this, rootview);
        // Placed after bind because notifyData touches myBga; onDestroy unregisters.
        EventBus.getDefault().register(this);
        final BGARefreshViewHolder refreshViewHolder = new BGAMyRefreshViewHolder(getActivity(), true);
        myBga.setRefreshViewHolder(refreshViewHolder);
        fragmentP2pSmallRv.setLayoutManager(new LinearLayoutManager(getActivity()));
        orderLists = new ArrayList<>();
        // The first fetch happens without a delegate, so gestures have no effect until it
        // succeeds.
        netWorkRquest(Integer.toString(page));
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_p2p_small;
    }

    private void netWorkRquest(final String pages) {
        OKUtil.getInstcance().postMyTreasureList(new ReqMyTreasureP2pListBody(getToken(), BUSINESSTYPE, PRODUCTTYPE, pages), getActivity(), new DialogCallback<ResMyTreasureP2pListBody>(getActivity(), true) {

            @Override
            public void onSuccess(ResMyTreasureP2pListBody treasureP2pListBody, Call call, Response response) {
                p2PListBody = treasureP2pListBody;
                List<ResMyTreasureP2pListBody.OrderListBean> orderLists = treasureP2pListBody.getOrderList();
                // The total is compared as a string; only a single empty page shows the empty
                // view.
                if (treasureP2pListBody.getTotalPage().equals("1") && orderLists.isEmpty()) {
                    empty.setVisibility(View.VISIBLE);
                } else {
                    empty.setVisibility(View.GONE);
                }
                // refresh/load-more is only enabled when the page has at least 3 orders
                if (treasureP2pListBody.getOrderList().size() < 3) {
                    // A null delegate stops both refresh and load-more callbacks.
                    myBga.setDelegate(null);
                } else {
                    setMyBga();
                }
                // Chooses append during load-more and replace otherwise; this relies on onAfter
                // ending the loading state only after this runs.
                if (myBga.isLoadingMore()) {
                    P2pSmallSettlementFragment.this.orderLists.addAll(orderLists);
                } else {
                    P2pSmallSettlementFragment.this.orderLists.clear();
                    P2pSmallSettlementFragment.this.orderLists.addAll(orderLists);
                }
                // Built once on the first success, with adapter type "1"; later responses just
                // notify it.
                if (p2pAdapter == null) {
                    p2pAdapter = new P2pAdapter(getActivity(), P2pSmallSettlementFragment.this.orderLists, "1");
                    fragmentP2pSmallRv.setAdapter(p2pAdapter);
                    p2pAdapter.setOnItemClickLitener(new P2pAdapter.OnItemClickLitener() {
                        @Override
                        public void onItemClick(View view, int position) {
                            Intent intent = new Intent(getActivity(), P2pOrdersDetailActivity.class);
                            // Position maps into the same list the adapter shows.
                            intent.putExtra("p2pBody", (Serializable) P2pSmallSettlementFragment.this.orderLists.get(position));
                            // Tells the detail screen the order came from this list, where
                            // P2pSmallFragment passes 0.
                            intent.putExtra("p2pType", 1);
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
                // Lowers page only when the failure is for the current page; for example, if page
                // 2 fails, page returns to 1 and the next load-more asks for 2 again.
                if (page > 1 && Integer.toString(page).equals(pages)) {
                    page--;
                }
                // The empty view appears on every error, whatever is already listed.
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
        // Asks other EventBus subscribers to refresh as well.
        EventBus.getDefault().post("refreshMyAsset");
    }

    @Override
    public boolean onBGARefreshLayoutBeginLoadingMore(BGARefreshLayout refreshLayout) {
        page++;
        // For example, with a total of "2" and page raised to 3, the check fails, a toast shows
        // and false ends load-more; a non-numeric total makes parseInt throw.
        if (page > Integer.parseInt(p2PListBody.getTotalPage())) {
            ToastUtil.showShort(getActivity(), "没有更多咨询");
            return false;
        }
        netWorkRquest(Integer.toString(page));
        return true;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Matches the register call in initView.
        EventBus.getDefault().unregister(this);
    }
}
