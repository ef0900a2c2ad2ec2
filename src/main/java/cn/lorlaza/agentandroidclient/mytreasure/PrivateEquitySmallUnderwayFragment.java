/*
 * Shows one page at a time of the user's in-progress private-equity orders for business type "2"
 * and product type "1", and appends further pages as the user scrolls. initView binds the views,
 * subscribes to the event bus and requests page 1. netWorkRquest posts the request, and on success
 * either replaces the shared orderLists or appends to it, then refreshes a single adapter. The
 * refresh layout calls back into this fragment for pull-down and load-more only while it is set as
 * the delegate. String events on the bus can force a reload from page 1 or turn pull-down on and
 * off.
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

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 私募资产 小额基金 进行中
 */

public class PrivateEquitySmallUnderwayFragment extends BaseFragment implements BGARefreshLayout.BGARefreshLayoutDelegate {


    /**
     * One-based page counter. Load-more raises it before the request, a failed load-more lowers it
     * again, and a refresh or "notifyFund" sets it back to 1.
     */
    private int page = 1;
    private PrivateEquityAdapter privateEquityAdapter;
    /**
     * The adapter holds this same list instance and item clicks index into it, so it is changed in
     * place and never reassigned after initView.
     */
    private List<ResMyTreasureP2pListBody.OrderListBean> orderLists;
    /**
     * Latest successful response, kept so load-more can read totalPage.
     */
    private ResMyTreasureP2pListBody treasureP2pListBody;
    private static final String PRODUCTTYPE = "1";
    private static final String BUSINESSTYPE = "2";

    @BindView(R.id.fragment_p2p_small_rv)
    RecyclerView fragmentP2pSmallRv;
    @BindView(R.id.bga)
    BGARefreshLayout myBga;
    @BindView(R.id.ll_empty)
    LinearLayout llEmpty;

    /**
     * Gets every String posted on the default bus on the main thread, including the
     * "refreshMyAsset" this fragment posts itself, which matches no branch.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void notifyData(String msg){
        if (msg.equals("notifyFund")){
            page = 1;
           netWorkRquest(Integer.toString(page));
        }
        // Checked separately from "notifyFund", so "true" and "false" only switch pull-down and
        // trigger no request.
        if (msg.equals("true")){
            myBga.setPullDownRefreshEnable(true);
        }else if (msg.equals("false")){
            myBga.setPullDownRefreshEnable(false);
        }
    }

    @Override
    protected void initView(View view, Bundle savedInstanceState) {
        ButterKnife.bind(this, view);
        // Paired with the unregister in onDestroy.
        EventBus.getDefault().register(this);
        BGARefreshViewHolder refreshViewHolder = new BGAMyRefreshViewHolder(getActivity(), true);
        myBga.setRefreshViewHolder(refreshViewHolder);
        fragmentP2pSmallRv.setLayoutManager(new LinearLayoutManager(getActivity()));
        fragmentP2pSmallRv.setHasFixedSize(true);

        orderLists = new ArrayList<>();
        netWorkRquest(Integer.toString(page));
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_p2p_small;
    }


    public void netWorkRquest(String pageindx) {
        ReqMyTreasureP2pListBody reqMyTreasureBody = new ReqMyTreasureP2pListBody(getToken(), BUSINESSTYPE, PRODUCTTYPE, pageindx);
        OKUtil.getInstcance().postMyTreasureList(reqMyTreasureBody, getActivity(), new DialogCallback<ResMyTreasureP2pListBody>(getActivity(), true) {
            @Override
            public void onSuccess(ResMyTreasureP2pListBody resMyTreasureP2pListBody, Call call, Response response) {
                List<ResMyTreasureP2pListBody.OrderListBean> orderList = resMyTreasureP2pListBody.getOrderList();
                treasureP2pListBody = resMyTreasureP2pListBody;
                // The empty view shows only when totalPage is exactly "1" and the list is empty.
                // For example, totalPage "1" with 0 orders shows it, and totalPage "2" with 0
                // orders hides it.
                if (resMyTreasureP2pListBody.getTotalPage().equals("1") && orderList.isEmpty()) {
                    llEmpty.setVisibility(View.VISIBLE);
                } else {
                    llEmpty.setVisibility(View.GONE);
                }

                // A page of fewer than 5 orders detaches this fragment as delegate, so later
                // pull-down and load-more gestures stop reaching it. A later response with 5 or
                // more orders reattaches it. For example, 3 orders detaches it and 5 orders
                // attaches it.
                if (resMyTreasureP2pListBody.getOrderList().size() < 5) {
                    myBga.setDelegate(null);

                } else {
                    setMyBga();
                }
                // Read before onAfter ends the loading state, so this tells a load-more page
                // (append) from a first load or refresh (replace).
                if (myBga.isLoadingMore()) {
                    orderLists.addAll(orderList);
                } else {
                    orderLists.clear();
                    orderLists.addAll(orderList);
                }
                // Built once with the shared list, and later responses only notify it.
                if (privateEquityAdapter == null) {
                    privateEquityAdapter = new PrivateEquityAdapter(getActivity(), orderLists, getToken());
                    fragmentP2pSmallRv.setAdapter(privateEquityAdapter);

                    privateEquityAdapter.setOnItemClickLitener(new PrivateEquityAdapter.OnItemClickLitener() {
                        @Override
                        public void onItemClick(View view, int position) {
                            Intent intent = new Intent(getActivity(), PrivateOrdersDetailActivity.class);
                            // The position indexes the same list the adapter displays.
                            intent.putExtra("orderId", orderLists.get(position).getOrderId());
                            startActivity(intent);
                        }
                    });
                } else {
                    privateEquityAdapter.notifyDataSetChanged();
                }


            }

            @Override
            public ResMyTreasureP2pListBody toResponseBody(String data) {
                return ResMyTreasureP2pListBody.objectFromData(data);
            }

            @Override
            public void onAfter(@Nullable ResMyTreasureP2pListBody resMyTreasureP2pListBody, @Nullable Exception e) {
                super.onAfter(resMyTreasureP2pListBody, e);
                // onAfter ends both animations, so neither spinner stays on after a success or an
                // error.
                myBga.endRefreshing();
                myBga.endLoadingMore();
            }

            @Override
            public void onError(Call call, Response response, Exception e) {
                if (myBga.isLoadingMore()) {
                    // Undoes the increment made in onBGARefreshLayoutBeginLoadingMore, so the next
                    // load-more asks for the same page again.
                    page--;
                }
                llEmpty.setVisibility(View.VISIBLE);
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
        // Also tells other bus subscribers to refresh their asset data.
        EventBus.getDefault().post("refreshMyAsset");
    }

    @Override
    public boolean onBGARefreshLayoutBeginLoadingMore(BGARefreshLayout refreshLayout) {
        page++;
        // For example, with totalPage "3" the page goes from 3 to 4, which exceeds 3, so a toast
        // shows and false ends load-more. The page stays at 4 until a refresh resets it.
        // treasureP2pListBody is set before the delegate is attached, so it is loaded here.
        if (page > Integer.parseInt(treasureP2pListBody.getTotalPage())) {
            ToastUtil.showShort(getActivity(),"没有更多咨询");
            return false;
        } else {
            netWorkRquest(Integer.toString(page));
            return true;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }
}
