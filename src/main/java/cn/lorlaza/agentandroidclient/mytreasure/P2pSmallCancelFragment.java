/*
 * Shows a paged list of the user's orders for one product type in a RecyclerView inside a
 * BGARefreshLayout. initView binds views, registers on EventBus and requests page 1. onSuccess
 * fills the shared orderLists, toggles the empty view and attaches or detaches the fragment as the
 * layout's delegate. The refresh and load-more callbacks move the page counter and call
 * netWorkRquest again, onError rolls the counter back, and String events "true" or "false" switch
 * pull-down refresh on or off.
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

public class P2pSmallCancelFragment extends BaseFragment implements BGARefreshLayout.BGARefreshLayoutDelegate {
    /**
     * Both constants are sent in every list request, so they fix which orders this fragment
     * receives.
     */
    private static final String BUSINESSTYPE = "1";
    private static final String PRODUCTTYPE = "po050";
    @BindView(R.id.fragment_p2p_small_rv)
    RecyclerView fragmentP2pSmallRv;
    @BindView(R.id.ll_empty)
    LinearLayout empty;
    @BindView(R.id.bga)
    BGARefreshLayout myBga;
    /**
     * The adapter shares this list, and after initView it is only cleared and refilled in place,
     * so notifyDataSetChanged shows the new rows.
     */
    private List<ResMyTreasureP2pListBody.OrderListBean> orderLists;
    private P2pAdapter p2pAdapter;
    private ResMyTreasureP2pListBody treasureP2pListBody;
    /**
     * The 1-based page of the latest request: a refresh resets it to 1, load-more raises it, and a
     * failed load-more lowers it again.
     */
    private int page = 1;
    /**
     * Receives every String posted to the default EventBus, on the main thread; only "true" and
     * "false" act, so the "refreshMyAsset" this fragment posts itself is ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void notifyData(String flag){
        if(flag.equals("true")){
            myBga.setPullDownRefreshEnable(true);
        }else if(flag.equals("false")){
            myBga.setPullDownRefreshEnable(false);
        }
    }
    @Override
    protected void initView(View view, Bundle savedInstanceState) {
        ButterKnife.bind(this,view);
        EventBus.getDefault().register(P2pSmallCancelFragment.this);
        //初始化BGA
        BGARefreshViewHolder refreshViewHolder = new BGAMyRefreshViewHolder(getActivity(),true);
        myBga.setRefreshViewHolder(refreshViewHolder);
        fragmentP2pSmallRv.setLayoutManager(new LinearLayoutManager(getActivity()));

        orderLists = new ArrayList<>();
        //调用网络请求
        netWorkRquest(Integer.toString(page));
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_p2p_small;
    }
    public void netWorkRquest(String page) {
        OKUtil.getInstcance().postMyTreasureList(
                new ReqMyTreasureP2pListBody(getToken(), BUSINESSTYPE, PRODUCTTYPE, page),
                getActivity(), new DialogCallback<ResMyTreasureP2pListBody>(getActivity(),true) {


                    @Override
                    public void onSuccess(ResMyTreasureP2pListBody resMyTreasureP2pListBody, Call call, Response response) {
                        treasureP2pListBody = resMyTreasureP2pListBody;
                        List<ResMyTreasureP2pListBody.OrderListBean> orderList = resMyTreasureP2pListBody.getOrderList();
                        // The empty view shows only for a single page with no orders; totalPage
                        // "2" with an empty list keeps it hidden.
                        if (resMyTreasureP2pListBody.getTotalPage().equals("1") && orderList.isEmpty()) {
                            empty.setVisibility(View.VISIBLE);
                        } else {
                            empty.setVisibility(View.GONE);
                        }
                        //判断是否隐藏上拉加载更多
                        if (resMyTreasureP2pListBody.getOrderList().size() < 5) {
                            // A reply with fewer than 5 orders is taken as the last page: the
                            // fragment stops being the delegate, so the layout no longer calls its
                            // refresh or load-more methods until a full reply reattaches it.
                            myBga.setDelegate(null);
                        } else {
                            setMyBga();
                        }

                        // During a pull-up load the new page is appended, otherwise it replaces
                        // the list; 5 rows plus a 3-row next page gives 8.
                        if (myBga.isLoadingMore()) {
                            orderLists.addAll(orderList);
                        }else {
                            orderLists.clear();
                            orderLists.addAll(orderList);
                        }

                        // The adapter is built on the first success around orderLists itself, so
                        // later replies only need notifyDataSetChanged.
                        if (p2pAdapter == null) {
                            p2pAdapter = new P2pAdapter(getActivity(), orderLists, "3");
                            fragmentP2pSmallRv.setAdapter(p2pAdapter);
                            p2pAdapter.setOnItemClickLitener(new P2pAdapter.OnItemClickLitener() {
                                @Override
                                public void onItemClick(View view, int position) {
                                    Intent intent = new Intent(getActivity(), P2pOrdersDetailActivity.class);
                                    intent.putExtra("p2pBody", (Serializable) orderLists.get(position));
                                    // 3 matches the "3" handed to the adapter; the earnings list
                                    // uses 2 in both places.
                                    intent.putExtra("p2pType", 3);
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
                        empty.setVisibility(View.VISIBLE);
                        // A failed load-more undoes the increment from
                        // onBGARefreshLayoutBeginLoadingMore, so the next pull asks for the same
                        // page.
                        if (myBga.isLoadingMore()) {
                            P2pSmallCancelFragment.this.page--;
                        }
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
        // page is raised before the check: with totalPage "3" and page 3 it becomes 4, which
        // exceeds 3, so a toast is shown and false is returned with no request.
        // treasureP2pListBody is non-null here because the delegate is only set from onSuccess.
        page ++;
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
        EventBus.getDefault().unregister(this);
    }

}
