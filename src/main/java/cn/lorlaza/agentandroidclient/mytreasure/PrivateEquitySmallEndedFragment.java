/*
 * Lists the user's ended private-equity orders with paging, pull-down refresh and pull-up
 * load-more, driven by a BGARefreshLayout. initView binds the views, registers on EventBus and
 * asks for page 1. Each successful response is stored for its totalPage, then it sets the empty
 * view, decides whether this fragment stays the refresh delegate, and either replaces or appends
 * to one shared order list. The adapter is built without a token, so its cancel request carries a
 * null token. String events "notifyFund", "true" and "false" reload page 1 or toggle pull-down
 * refresh.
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
 * 私募产品（小额私募）已结束
 */

public class PrivateEquitySmallEndedFragment extends BaseFragment implements BGARefreshLayout.BGARefreshLayoutDelegate {

    /**
     * Sent as productType and businessType on every list request from this fragment.
     */
    private static final String PRODUCTTYPE = "2";//productType
    private static final String BUSINESSTYPE = "2";//businessType
    @BindView(R.id.fragment_p2p_small_rv)
    RecyclerView fragmentP2pSmallRv;
    @BindView(R.id.ll_empty)
    LinearLayout llEmpty;
    @BindView(R.id.bga)
    BGARefreshLayout myBga;

    private int page = 1;//当前页面 默认是1
    /**
     * Stores the most recent successful response, read only for its totalPage during load-more.
     */
    private ResMyTreasureP2pListBody treasureP2pListBody;//总页面页面
    private PrivateEquityAdapter privateEquityAdapter;
    /**
     * One list object kept for the fragment's lifetime; the adapter draws directly from it.
     */
    private List<ResMyTreasureP2pListBody.OrderListBean> orderLists;

    /**
     * Called on the main thread for any String on the default bus. Only "notifyFund", "true" and
     * "false" have any effect.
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
        // Registration here is matched by the unregister in onDestroy.
        EventBus.getDefault().register(this);
        BGARefreshViewHolder refreshViewHolder = new BGAMyRefreshViewHolder(getActivity(), true);
        myBga.setRefreshViewHolder(refreshViewHolder);//上拉下拉控件样式
        fragmentP2pSmallRv.setLayoutManager(new LinearLayoutManager(getActivity()));
        //请求网络、添加适配器、设置点击事件

        fragmentP2pSmallRv.setHasFixedSize(true);

        orderLists = new ArrayList<>();

        netWorkRquest(Integer.toString(page));

    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_p2p_small;
    }


    public void netWorkRquest(String page) {

        OKUtil.getInstcance().postMyTreasureList(new ReqMyTreasureP2pListBody(getToken(), BUSINESSTYPE, PRODUCTTYPE, page), getActivity(), new DialogCallback<ResMyTreasureP2pListBody>(getActivity(), true) {
            @Override
            public void onSuccess(ResMyTreasureP2pListBody resMyTreasureP2pListBody, Call call, Response response) {

                List<ResMyTreasureP2pListBody.OrderListBean> orderList = resMyTreasureP2pListBody.getOrderList();
                treasureP2pListBody = resMyTreasureP2pListBody;
                // For example, a response with totalPage "1" and no orders shows the empty view,
                // while totalPage "2" with no orders keeps it hidden.
                if (!(resMyTreasureP2pListBody.getTotalPage().equals("1") && orderList.isEmpty())) {
                    llEmpty.setVisibility(View.GONE);
                } else {
                    llEmpty.setVisibility(View.VISIBLE);
                }

                // A response with 4 orders removes the delegate, so both refresh and load-more
                // stop calling this fragment, and one with 5 restores it. This also ensures
                // treasureP2pListBody is set before load-more can run.
                if (resMyTreasureP2pListBody.getOrderList().size() < 5) {
                    myBga.setDelegate(null);
                } else {
                    setMyBga();
                }

                // Appends while load-more is in progress; otherwise it replaces the whole list.
                if (myBga.isLoadingMore()) {
                    orderLists.addAll(orderList);
                } else {
                    orderLists.clear();
                    orderLists.addAll(orderList);
                }
                if (privateEquityAdapter == null) {
                    // Built once with the two-argument constructor, so the adapter's token stays
                    // null. Later responses only trigger notifyDataSetChanged on the shared list.
                    privateEquityAdapter = new PrivateEquityAdapter(getActivity(), orderLists);
                    fragmentP2pSmallRv.setAdapter(privateEquityAdapter);
                    privateEquityAdapter.setOnItemClickLitener(new PrivateEquityAdapter.OnItemClickLitener() {
                        @Override
                        public void onItemClick(View view, int position) {
                            Intent intent = new Intent(getActivity(), PrivateOrdersDetailActivity.class);
                            intent.putExtra("orderId", orderLists.get(position).getOrderId());
                            startActivity(intent);
                        }
                    });
                } else {
                    privateEquityAdapter.notifyDataSetChanged();
                }
            }

            @Override
            public ResMyTreasureP2pListBody toResponseBody(String json) {
                return ResMyTreasureP2pListBody.objectFromData(json);
            }


            @Override
            public void onError(Call call, Response response, Exception e) {
                // Undoes the increment made for a failed load-more, so the same page is requested
                // again on the next pull.
                if (myBga.isLoadingMore()) {
                    PrivateEquitySmallEndedFragment.this.page--;
                }
                llEmpty.setVisibility(View.VISIBLE);
            }

            @Override
            public void onAfter(@Nullable ResMyTreasureP2pListBody resMyTreasureP2pListBody, @Nullable Exception e) {
                super.onAfter(resMyTreasureP2pListBody, e);
                // Both indicators are ended on every completion, because either kind of request
                // may have started.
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
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onBGARefreshLayoutBeginRefreshing(BGARefreshLayout refreshLayout) {
        // Besides reloading page 1, posts "refreshMyAsset" so other subscribers on the default bus
        // can refresh too.
        page = 1;
        netWorkRquest(Integer.toString(page));
        EventBus.getDefault().post("refreshMyAsset");
    }

    @Override
    public boolean onBGARefreshLayoutBeginLoadingMore(BGARefreshLayout refreshLayout) {
        // page is advanced before the check, reset by a refresh and stepped back by a failed
        // load-more. With totalPage "4", page 5 shows the toast and returns false.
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
}
