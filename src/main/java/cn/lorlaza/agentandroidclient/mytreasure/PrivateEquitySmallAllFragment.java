/*
 * Shows one page at a time of the user's private-equity orders, with pull-down refresh and pull-up
 * load-more through a BGARefreshLayout. initView registers for EventBus events and requests page
 * 1. Each response either replaces or extends one list that the adapter shares, and also decides
 * whether the empty view shows and whether this fragment stays the refresh delegate. page tracks
 * the last page asked for: a refresh resets it, load-more increments it, a failed load-more steps
 * it back, and "notifyFund" events reset it. It compares the stored response's totalPage to decide
 * when loading more should stop.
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
 * 私募产品（小额私募）全部
 */

public class PrivateEquitySmallAllFragment extends BaseFragment implements BGARefreshLayout.BGARefreshLayoutDelegate {

    /**
     * Sent as productType and businessType in every list request; the two constants are fixed for
     * this fragment.
     */
    private static final String PRODUCTTYPE = "0";//productType
    private static final String BUSINESSTYPE = "2";//businessType
    @BindView(R.id.bga)
    BGARefreshLayout myBga;
    @BindView(R.id.fragment_p2p_small_rv)
    RecyclerView rv;//产品展示
    @BindView(R.id.ll_empty)
    LinearLayout llEmpty;

    private int page = 1;//当前页面 默认是1
    /**
     * The most recent successful response; load-more reads its totalPage as the upper bound for
     * page.
     */
    private ResMyTreasureP2pListBody treasureP2pListBody;//总页面页面
    private PrivateEquityAdapter privateEquityAdapter;
    /**
     * One list instance for the fragment's lifetime, handed to the adapter by reference, so clear
     * and addAll here change what the adapter shows.
     */
    private List<ResMyTreasureP2pListBody.OrderListBean> orderLists;

    /**
     * Runs on the main thread for every String posted on the default bus. "notifyFund" (posted by
     * the adapter after a cancel) reloads page 1, and "true" or "false" switch pull-down refresh
     * on or off; other strings are ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void notifyData(String string) {
        if (string.equals("notifyFund")) {
            page = 1;
            netWorkRquest(Integer.toString(page));
        }
        if (string.equals("true")) {
            myBga.setPullDownRefreshEnable(true);
        } else if (string.equals("false")) {
            myBga.setPullDownRefreshEnable(false);
        }
    }

    @Override
    protected void initView(View fragment, Bundle savedInstanceState) {
        ButterKnife.bind(this, fragment);
        // Pairs with the unregister in onDestroy; String events are delivered between these two
        // points.
        EventBus.getDefault().register(this);
        BGARefreshViewHolder refreshViewHolder = new BGAMyRefreshViewHolder(getActivity(), true);
        myBga.setRefreshViewHolder(refreshViewHolder);//上拉下拉控件样式
        rv.setLayoutManager(new LinearLayoutManager(getActivity()));
        rv.setHasFixedSize(true);
        orderLists = new ArrayList<>();
        netWorkRquest(Integer.toString(page));
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_p2p_small;
    }


    /**
     * 网络请求
     *
     * @param page 页码
     */
    public void netWorkRquest(String page) {
        OKUtil.getInstcance().postMyTreasureList(new ReqMyTreasureP2pListBody(getToken(), BUSINESSTYPE, PRODUCTTYPE, page), getActivity(), new DialogCallback<ResMyTreasureP2pListBody>(getActivity(), false) {


            @Override
            public void onSuccess(ResMyTreasureP2pListBody resMyTreasureP2pListBody, Call call, Response response) {

                List<ResMyTreasureP2pListBody.OrderListBean> orderList = resMyTreasureP2pListBody.getOrderList();
                treasureP2pListBody = resMyTreasureP2pListBody;
                //当前页面等于1的时候才会进行判断


                if (!(resMyTreasureP2pListBody.getTotalPage().equals("1") && orderList.isEmpty())) {
                    llEmpty.setVisibility(View.GONE);
                } else {
                    llEmpty.setVisibility(View.VISIBLE);
                }

                // Five orders is taken as a full page. With 4 orders the delegate is removed, so
                // neither refresh nor load-more reaches this fragment; with 5 it is reinstalled.
                // Because the delegate is set only here, after the response is stored,
                // treasureP2pListBody is non-null whenever load-more runs.
                if (resMyTreasureP2pListBody.getOrderList().size() < 5) {
                    myBga.setDelegate(null);
                } else {
                    setMyBga();
                }

                // A load-more response is added after the current orders, while a refresh or
                // reload replaces them all.
                if (myBga.isLoadingMore()) {
                    orderLists.addAll(orderList);
                } else {
                    orderLists.clear();
                    orderLists.addAll(orderList);
                }
                // The adapter is built on the first success only; later responses change the
                // shared list and call notifyDataSetChanged.
                if (privateEquityAdapter == null) {
                    privateEquityAdapter = new PrivateEquityAdapter(getActivity(), orderLists, getToken());
                    rv.setAdapter(privateEquityAdapter);
                    privateEquityAdapter.setOnItemClickLitener(new PrivateEquityAdapter.OnItemClickLitener() {
                        @Override
                        public void onItemClick(View view, int position) {
                            Intent intent = new Intent(getActivity(), PrivateOrdersDetailActivity.class);
                            // The clicked position indexes the same list the adapter draws from,
                            // so it maps straight to the clicked order.
                            intent.putExtra("orderId", orderLists.get(position).getOrderId());
                            startActivity(intent);
                        }
                    });
                } else {
                    privateEquityAdapter.notifyDataSetChanged();
                }
            }

            @Override
            public void onError(Call call, Response response, Exception e) {
                // Steps page back after a failed load-more, so the next pull asks for the same
                // page again.
                llEmpty.setVisibility(View.VISIBLE);
                if (myBga.isLoadingMore()) {
                    PrivateEquitySmallAllFragment.this.page--;
                }
            }

            @Override
            public ResMyTreasureP2pListBody toResponseBody(String json) {
                return ResMyTreasureP2pListBody.objectFromData(json);
            }

            @Override
            public void onAfter(@Nullable ResMyTreasureP2pListBody resMyTreasureP2pListBody, @Nullable Exception e) {
                super.onAfter(resMyTreasureP2pListBody, e);
                // Ends both the refresh and the load-more indicators whichever one was running.
                myBga.endRefreshing();
                myBga.endLoadingMore();
            }
        });
    }


    /**
     * 上拉下拉 监听
     */
    private void setMyBga() {
        myBga.setDelegate(this);
    }

    @Override
    public void onBGARefreshLayoutBeginRefreshing(BGARefreshLayout refreshLayout) {
        // Resets to page 1 and also posts "refreshMyAsset" for other subscribers on the default
        // bus.
        page = 1;
        netWorkRquest(Integer.toString(page));
        EventBus.getDefault().post("refreshMyAsset");
    }

    @Override
    public boolean onBGARefreshLayoutBeginLoadingMore(BGARefreshLayout refreshLayout) {
        // page is incremented before the check, reset by a refresh and stepped back by a failed
        // load-more. With totalPage "2", page 3 shows the toast and returns false, so no load
        // starts.
        page++;
        boolean boo = true;
        if (page > Integer.parseInt(treasureP2pListBody.getTotalPage())) {
            ToastUtil.showShort(getActivity(), "没有更多咨询");
            boo = false;
        } else {
            netWorkRquest(Integer.toString(page));
            boo = true;
        }
        return boo;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unregisters only in onDestroy, matching the registration made in initView.
        EventBus.getDefault().unregister(this);
    }
}
