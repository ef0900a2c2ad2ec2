/*
 * Lists a product's lend records one page at a time, with pull-to-refresh and load-more. onCreate
 * requests page 1. A refresh resets to page 1, and load-more asks for the next page. Every request
 * goes through netWorkRequest, whose callback either replaces or appends to lendRecordLists, the
 * list the adapter displays. The callback's onAfter stops both loading indicators and, when a
 * load-more fails, steps the page counter back.
 */
package cn.lorlaza.agentandroidclient.mytreasure;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.bingoogolapple.refreshlayout.BGARefreshLayout;
import cn.bingoogolapple.refreshlayout.BGARefreshViewHolder;
import cn.lorlaza.agentandroidclient.R;
import cn.lorlaza.agentandroidclient.activity.BaseActivity;
import cn.lorlaza.agentandroidclient.customview.DividerItemDecoration;
import cn.lorlaza.agentandroidclient.model.requestBody.ReqLendRecord;
import cn.lorlaza.agentandroidclient.model.responseBody.ResLendRecordBody;
import cn.lorlaza.agentandroidclient.network.DialogCallback;
import cn.lorlaza.agentandroidclient.network.OKUtil;
import cn.lorlaza.agentandroidclient.utils.ToastUtil;
import cn.lorlaza.agentandroidclient.widget.BGAMyRefreshViewHolder;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

/*
* 出借记录
*/
public class LendRecordActivity extends BaseActivity implements BGARefreshLayout.BGARefreshLayoutDelegate {
    @BindView(R.id.title_title)
    TextView titleTitle;
    @BindView(R.id.activity_lend_record_rv)
    RecyclerView activityLendRecordRv;
    @BindView(R.id.activity_lend_record_bga)
    BGARefreshLayout myBga;
    @BindView(R.id.tv_itemCount)
    TextView tvItemCount;

    /**
     * productId and agentId come from the launching intent and are sent with every page request.
     */
    private String productId;
    /**
     * If the intent lacks the "agentId" extra, getStringExtra returns null and overwrites this
     * empty default.
     */
    private String agentId ="";
    private P2pLendRecordAdapter p2pLendRecordAdapter;
    /**
     * The latest page as received; it is copied into lendRecordLists and not shown directly.
     */
    private List<ResLendRecordBody.LendListBean> lendList;
    /**
     * This is the list the adapter displays. It is changed in place, never replaced, so
     * notifyDataSetChanged picks up each change.
     */
    private ArrayList<ResLendRecordBody.LendListBean> lendRecordLists;
    /**
     * The count string from the most recent successful response, checked against "0" before
     * loading more.
     */
    private String itemCount;
    /**
     * The page number is 1-based and is kept in step with the requests; on failure, onAfter undoes
     * a load-more increment.
     */
    private int page = 1;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_lend_record;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
        titleTitle.setText("出借记录");

        Intent intent = getIntent();
        if (intent != null) {
            productId = intent.getStringExtra("productId");
            agentId = intent.getStringExtra("agentId");
            // The first page is requested as soon as the ids are known, using the initial page
            // value of 1.
            netWorkRequest(productId, Integer.toString(page));
        }
        myBga.setDelegate(this);
        // The second argument is passed to the custom refresh header's constructor. The header is
        // used for both pulling down and loading more.
        BGARefreshViewHolder refreshViewHolder = new BGAMyRefreshViewHolder(this, true);
        myBga.setRefreshViewHolder(refreshViewHolder);

        activityLendRecordRv.setLayoutManager(new LinearLayoutManager(this));
        activityLendRecordRv.addItemDecoration(new DividerItemDecoration(this, 1));
        activityLendRecordRv.setHasFixedSize(true);
        lendRecordLists = new ArrayList<>();
    }

    /**
     * The page is sent as a string together with the product, the session token, and the agent.
     * The dialog callback handles progress display and forwards results to the overrides below.
     */
    private void netWorkRequest(String productId, String page) {
        OKUtil.getInstcance().postLendRecord(new ReqLendRecord(productId, getToken(),agentId, page), this, new DialogCallback<ResLendRecordBody>(this, true) {
            @Override
            public ResLendRecordBody toResponseBody(String responseBody) {
                return ResLendRecordBody.objectFromData(responseBody);
            }

            @Override
            public void onSuccess(ResLendRecordBody resLendRecordBody, Call call, Response response) {
                // The count is stored even when it is "0", so a later load-more sees it and stops.
                itemCount = resLendRecordBody.getItemCount();
                // A count of "0" leaves both the list and the "共N条出借记录" label unchanged.
                if (!resLendRecordBody.getItemCount().equals("0")) {
                    tvItemCount.setText("共" + resLendRecordBody.getItemCount() + "条出借记录");
                    lendList = resLendRecordBody.getLendList();
                    // The load-more state chooses between appending and replacing. Page 2 from
                    // load-more adds its rows after page 1's rows, while a refresh clears the list
                    // and refills it with page 1.
                    if (myBga.isLoadingMore()) {
                        lendRecordLists.addAll(lendList);
                    } else {
                        lendRecordLists.clear();
                        lendRecordLists.addAll(lendList);
                    }
                    // The adapter is created on the first non-empty response and attached then.
                    // Later responses only need to be notified, because the adapter shares
                    // lendRecordLists.
                    if (p2pLendRecordAdapter == null) {
                        p2pLendRecordAdapter = new P2pLendRecordAdapter(LendRecordActivity.this, lendRecordLists);
                        activityLendRecordRv.setAdapter(p2pLendRecordAdapter);
                    } else {
                        p2pLendRecordAdapter.notifyDataSetChanged();
                    }
                }
            }

            @Override
            public void onAfter(@Nullable ResLendRecordBody resLendRecordBody, @Nullable Exception e) {
                super.onAfter(resLendRecordBody, e);
                // A failed load-more steps the page back so the next attempt asks for it again.
                if (e != null && myBga.isLoadingMore()) {
                    LendRecordActivity.this.page--;
                }
                // Both indicators are stopped whatever the request was for and whether it
                // succeeded, so neither stays spinning.
                myBga.endRefreshing();
                myBga.endLoadingMore();
            }
        });
    }

    @OnClick(R.id.title_left)
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.title_left:
                finish();
                break;
        }
    }

    @Override
    public void onBGARefreshLayoutBeginRefreshing(BGARefreshLayout refreshLayout) {
        // A refresh always starts again from page 1, and its response replaces the list because no
        // load-more is in progress.
        page = 1;
        netWorkRequest(productId, Integer.toString(page));
    }

    @Override
    public boolean onBGARefreshLayoutBeginLoadingMore(BGARefreshLayout refreshLayout) {
        // When the last response reported "0", load-more is refused. Returning false tells the
        // layout that no loading began, and a toast tells the user there is nothing more.
        if (itemCount.equals("0")) {
            ToastUtil.showShort(this, "没有更多出借记录了");
            return false;
        }
        // The page is incremented before the request. If that request fails, onAfter decrements
        // it, for example page 2 → 3 → back to 2, so the next attempt asks for page 3 again.
        page++;
        netWorkRequest(productId, Integer.toString(page));
        return true;
    }
}
