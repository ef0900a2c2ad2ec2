/*
 * Shows a paged list of the user's orders for another product type and works like
 * P2pSmallCancelFragment. initView binds views, registers on EventBus and requests page 1;
 * onSuccess replaces or extends orderLists and sets the empty view and the delegate; the refresh
 * and load-more callbacks drive page. Besides "true" and "false", which switch pull-down refresh,
 * a posted "notify" string reloads page 1. Rows open P2pOrdersDetailActivity with p2pType 2.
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

public class P2pSmallEarningsFragment extends BaseFragment implements BGARefreshLayout.BGARefreshLayoutDelegate {
    private static final String BUSINESSTYPE = "1";
    /**
     * This is sent with BUSINESSTYPE in every request, and it is the only request value that
     * differs from the cancel list.
     */
    private static final String PRODUCTTYPE = "po030";
    @BindView(R.id.fragment_p2p_small_rv)
    RecyclerView fragmentP2pSmallRv;
    @BindView(R.id.ll_empty)
    LinearLayout empty;
    @BindView(R.id.bga)
    BGARefreshLayout myBga;
    @BindView(R.id.fragment_p2p_small_bga)
    LinearLayout linearLayout;
    /**
     * The fragment owns this list and hands it to the adapter, so in-place changes show after
     * notifyDataSetChanged.
     */
    private List<ResMyTreasureP2pListBody.OrderListBean> orderLists;
    /**
     * Holds the latest reply; load-more reads its total page count, and it stays null until the
     * first success.
     */
    private ResMyTreasureP2pListBody treasureP2pListBody;
    private int page = 1;
    private P2pAdapter p2pAdapter;
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void notifyData(String flag){
        // A "notify" post resets to page 1 and refetches; unless a pull-up load is running at that
        // moment, onSuccess replaces the list instead of appending.
        if(flag.equals("notify")){
            page = 1;
            netWorkRquest(Integer.toString(page));
        }
        if(flag.equals("true")){
            myBga.setPullDownRefreshEnable(true);
        }else if(flag.equals("false")){
            myBga.setPullDownRefreshEnable(false);
        }
    }

    @Override
    protected void initView(View view, Bundle savedInstanceState) {
        ButterKnife.bind(this,view);
        EventBus.getDefault().register(P2pSmallEarningsFragment.this);
        //初始化BGA
        BGARefreshViewHolder refreshViewHolder = new BGAMyRefreshViewHolder(getActivity(),true);
        myBga.setRefreshViewHolder(refreshViewHolder);
        fragmentP2pSmallRv.setLayoutManager(new LinearLayoutManager(getActivity()));
        // Declares that adapter changes never resize the RecyclerView itself, letting it skip a
        // full layout on changes.
        fragmentP2pSmallRv.setHasFixedSize(true);
        orderLists = new ArrayList<>();
        //调用网络请求
        netWorkRquest(Integer.toString(page));
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_p2p_small;
    }
    private void netWorkRquest(String page) {
        OKUtil.getInstcance().postMyTreasureList(
                new ReqMyTreasureP2pListBody(getToken(), BUSINESSTYPE, PRODUCTTYPE, page),
                getActivity(),new DialogCallback<ResMyTreasureP2pListBody>(getActivity(),true) {

                    @Override
                    public void onSuccess(ResMyTreasureP2pListBody resMyTreasureP2pListBody, Call call, Response response) {
                        treasureP2pListBody = resMyTreasureP2pListBody;
                        List<ResMyTreasureP2pListBody.OrderListBean> orderList = resMyTreasureP2pListBody.getOrderList();
                        // Only a single page with no orders counts as empty; an empty reply with
                        // totalPage "4" leaves the view hidden.
                        if (resMyTreasureP2pListBody.getTotalPage().equals("1") && orderList.isEmpty()) {
                            empty.setVisibility(View.VISIBLE);
                        } else {
                            empty.setVisibility(View.GONE);
                        }
                        //判断是否隐藏上拉加载更多
                        if (resMyTreasureP2pListBody.getOrderList().size() < 5) {
                            // Under 5 orders means there is no further page, so the fragment is
                            // dropped as delegate and the layout stops calling its refresh and
                            // load-more methods; 5 or more reattaches it.
                            myBga.setDelegate(null);
                        } else {
                            setMyBga();
                        }

                        // Appending only while a pull-up load runs keeps page 1 from being added
                        // twice after a refresh or "notify".
                        if (myBga.isLoadingMore()) {
                            orderLists.addAll(orderList);
                        }else {
                            orderLists.clear();
                            orderLists.addAll(orderList);
                        }

                        if (p2pAdapter == null) {
                            p2pAdapter = new P2pAdapter(getActivity(), orderLists, "2");
                            fragmentP2pSmallRv.setAdapter(p2pAdapter);
                            p2pAdapter.setOnItemClickLitener(new P2pAdapter.OnItemClickLitener() {
                                @Override
                                public void onItemClick(View view, int position) {
                                    Intent intent = new Intent(getActivity(), P2pOrdersDetailActivity.class);
                                    // Reads orderLists at click time, so positions must match the
                                    // list shown; the bean must be Serializable for the cast.
                                    intent.putExtra("p2pBody", (Serializable) orderLists.get(position));
                                    intent.putExtra("p2pType", 2);
                                    startActivity(intent);
                                }
                            });
                        }else{
                            p2pAdapter.notifyDataSetChanged();
                        }
                    }

                    @Override
                    public ResMyTreasureP2pListBody toResponseBody(String s) {
                        return ResMyTreasureP2pListBody.objectFromData(s);
                    }
                    @Override
                    public void onAfter(@Nullable ResMyTreasureP2pListBody resMyTreasureP2pListBody, @Nullable Exception e) {
                        super.onAfter(resMyTreasureP2pListBody, e);

                        myBga.endRefreshing();
                        //刷新动画结束
                        myBga.endLoadingMore();
                    }

                    @Override
                    public void onError(Call call, Response response, Exception e) {
                        // Only a failed load-more steps page back, so the next pull retries that
                        // page; a failed refresh leaves page at 1.
                        if (myBga.isLoadingMore()) {
                            P2pSmallEarningsFragment.this.page--;
                        }
                        empty.setVisibility(View.VISIBLE);
                    }


                });
    }
    private void setMyBga() {
        //添加BGA
        myBga.setDelegate(this);
    }

    @Override
    public void onBGARefreshLayoutBeginRefreshing(BGARefreshLayout refreshLayout) {
        page = 1;
        netWorkRquest(Integer.toString(page));
        EventBus.getDefault().post("refreshMyAsset");
    }

    @Override
    public boolean onBGARefreshLayoutBeginLoadingMore(BGARefreshLayout refreshLayout) {
        boolean result;

        page ++;
        // page is raised first: with totalPage "2" and page 2 it becomes 3, which passes 2, so the
        // method shows a toast and returns false without a request. treasureP2pListBody is set by
        // this point, since the delegate is attached only in onSuccess.
        if (page > Integer.parseInt(treasureP2pListBody.getTotalPage())) {
            ToastUtil.showShort(getActivity(), "没有更多咨询");
            result = false;
        } else {
            netWorkRquest(Integer.toString(page));
            result = true;
        }

        return result;
    }
    @Override
    public void onDestroy() {
        super.onDestroy();
        // Ends the subscription made in initView so the bus stops delivering to this fragment.
        EventBus.getDefault().unregister(this);
    }
}
