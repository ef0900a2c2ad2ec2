/*
 * Shows shop totals (sales, commission, payment count) above a paged product list that can be
 * refreshed and extended. onCreate sizes the text from the screen width, sets zero placeholders,
 * configures the list and an optional product-type radio group, then starts the first list request
 * and the totals request. http owns the paging state in requestBody, and its reply goes through
 * setData, which either builds a new adapter over the shared list or appends to it. A pull refresh
 * also fetches the totals again.
 */
package cn.lorlaza.agentandroidclient.myshop;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.DisplayMetrics;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.lorlaza.agentandroidclient.R;
import cn.lorlaza.agentandroidclient.activity.ListBaseActivity;
import cn.lorlaza.agentandroidclient.adapter.recyclerview.CommonAdapter;
import cn.lorlaza.agentandroidclient.adapter.recyclerview.ZrbCommonAdapter;
import cn.lorlaza.agentandroidclient.adapter.recyclerview.base.ViewHolder;
import cn.lorlaza.agentandroidclient.model.requestBody.ReqTokenBody;
import cn.lorlaza.agentandroidclient.model.requestBody.myshop.ReqMyContentListBody;
import cn.lorlaza.agentandroidclient.model.responseBody.myshop.ResMyContentBody;
import cn.lorlaza.agentandroidclient.model.responseBody.myshop.ResMyContentListBody;
import cn.lorlaza.agentandroidclient.network.DialogCallback;
import cn.lorlaza.agentandroidclient.network.JsonCallback;
import cn.lorlaza.agentandroidclient.network.OKUtil;
import cn.lorlaza.agentandroidclient.utils.TextViewUtil;
import cn.lorlaza.agentandroidclient.widget.AutoRadioGroup;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

public class ShopDataActivity extends ListBaseActivity {
    @BindView(R.id.title_title)
    TextView titleTitle;
    @BindView(R.id.shopdata_tv1)
    TextView tv1;
    @BindView(R.id.shopdata_tv2)
    TextView tv2;
    @BindView(R.id.shopdata_tv3)
    TextView tv3;
    @BindView(R.id.shopdata_rg)
    AutoRadioGroup rg;
    @BindView(R.id.shopdata_rv)
    RecyclerView rv;
    int screenWidth;
    private int textSizeBig, textSizeSmall;
    /**
     * Product type sent with each list request; "1" stays in use when the radio group is hidden.
     */
    private String productType = "1";
    private ZrbCommonAdapter<ResMyContentListBody.ProductListBean> adapter;
    /**
     * The same list object backs every adapter built in setData, so appending to it and calling
     * notifyData shows the new rows.
     */
    private List<ResMyContentListBody.ProductListBean> list;
    /**
     * Holds the page of the most recent request; load-more and its rollback both change it in
     * place.
     */
    private ReqMyContentListBody requestBody;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_shopdata;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
        titleTitle.setText("店铺数据");
        DisplayMetrics dm = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(dm);
        screenWidth = dm.widthPixels;
        // Scales a 750-pixel-wide design to the device, e.g. a 1080-pixel screen gives 36 * 1080 /
        // 750 = 51.84, cut to 51, and the small size 24 * 1080 / 750 = 34.56, cut to 34.
        textSizeBig = (int) (36f * screenWidth / 750);
        textSizeSmall = (int) (24f * screenWidth / 750);
        // Zeros stay on screen until httpMoney replies, or for good if that reply never arrives.
        setTopText("0.00", "0.00", "0.00");
        rv.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        rv.addItemDecoration(new DividerItemDecoration(this, 1));
        rv.setHasFixedSize(true);
        if (sm_invisible) {
            rg.setVisibility(View.GONE);
        } else {
            rg.setVisibility(View.VISIBLE);
            rg.clearCheck();
            ((RadioButton) rg.getChildAt(0)).setChecked(true);
            rg.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(RadioGroup radioGroup, int i) {
                    // Only the p2p button selects "1"; every other button selects "2".
                    switch (i) {
                        case R.id.shopdata_rb_p2p:
                            productType = "1";
                            break;
                        default:
                            productType = "2";
                            break;
                    }
                    // A type change restarts the list from page 1 without a pull indicator and
                    // leaves the totals as they are.
                    http(true, false);
                }
            });
        }
        http(true, false);
        httpMoney();
    }

    @Override
    protected int setResfreshViewId() {
        return R.id.refreshLayout;
    }

    @Override
    public void refreshListener() {
        // isPull is true here, so the request also closes the refresh indicator and fetches the
        // totals again.
        http(true, true);
    }

    @Override
    public void loadMoreListener() {
        // Asks for the page after the last one requested.
        http(false, false);
    }

    @OnClick(R.id.title_left)
    public void onClick() {
        finish();
    }

    /**
     * 设置顶部数据
     */
    private void setTopText(String money, String commin, String payCount) {
        // Each figure is paired with its label resource and drawn by TextViewUtil with the two
        // sizes worked out in onCreate.
        String strMoney = getResources().getString(R.string.text_shopdata_sales);
        tv1.setText(TextViewUtil.setAbsoluteSizeSpan(money, strMoney, textSizeBig, textSizeSmall));
        strMoney = getResources().getString(R.string.text_shopdata_money);
        tv2.setText(TextViewUtil.setAbsoluteSizeSpan(commin, strMoney, textSizeBig, textSizeSmall));
        strMoney = getResources().getString(R.string.text_shopdata_payfor);
        tv3.setText(TextViewUtil.setAbsoluteSizeSpan(payCount, strMoney, textSizeBig, textSizeSmall));
    }

    /**
     * 请求列表数据
     */
    private void http(final boolean isRefresh, final boolean isPull) {
        // A refresh empties the rows first, so old items are not shown while page "1" loads.
        if (isRefresh) {
            if (list != null && list.size() > 0) {
                list.clear();
                if (null != adapter) {
                    adapter.notifyData();
                }
            }
            requestBody = new ReqMyContentListBody("1", productType, getToken());
        } else {
            // Page is kept as a string, e.g. "3" becomes "4"; this needs a requestBody from an
            // earlier refresh, which onCreate always issues.
            int page = Integer.parseInt(requestBody.getPage()) + 1;
            requestBody.setPage("" + page);
        }
        setRequestPage(requestBody.getPage());
        // A later refresh puts a new object in requestBody, so comparing against this captured one
        // tells whether a reply is still current.
        final ReqMyContentListBody sentBody = requestBody;
        // The callback receives !isPull, so a pull refresh passes false and other requests pass
        // true.
        OKUtil.getInstcance().postMyContentList(requestBody, this, new DialogCallback<ResMyContentListBody>(this, !isPull) {
            @Override
            public ResMyContentListBody toResponseBody(String json) {
                return ResMyContentListBody.objectFromData(json);
            }

            @Override
            public void onSuccess(ResMyContentListBody body, Call call, Response response) {
                // A null product list, or a reply to a request that a later refresh replaced,
                // leaves the page count and rows as they were.
                if (body.getProductList() != null && sentBody == requestBody) {
                    setTotalPage(body.getTotalPage());
                    setData(body.getProductList(), isRefresh);
                }
            }

            @Override
            public void onAfter(@Nullable ResMyContentListBody resMyContentListBody, @Nullable Exception e) {
                super.onAfter(resMyContentListBody, e);
                if (isPull) {
                    finishRefresh();
                }
                // A failed load-more steps the page back so the next attempt asks for it again.
                if (!isRefresh && e != null && sentBody == requestBody) {
                    // e.g. a failed request for page "4" puts the page back to "3", so the next
                    // load-more asks for "4" again.
                    int page = Integer.parseInt(requestBody.getPage()) - 1;
                    requestBody.setPage("" + page);
                    setRequestPage(requestBody.getPage());
                }

            }
        });
        // Totals are fetched again only on a pull refresh, not on load-more or a type change.
        if (isPull) {
            httpMoney();
        }
    }

    /**
     * A refresh builds a new adapter and puts it on the list view, while load-more appends to the
     * same list and keeps the current adapter.
     */
    private void setData(List<ResMyContentListBody.ProductListBean> body, boolean isRefresh) {
        if (list == null) {
            list = new ArrayList<>();
        }
        if (isRefresh) {
            if (body != null && body.size() > 0) {
                list.addAll(body);
            }
            // The wrapper gets pageSize and the load-more listener, which is how scrolling reaches
            // loadMoreListener.
            adapter = new ZrbCommonAdapter<>(new CommonAdapter<ResMyContentListBody.ProductListBean>(this, R.layout.list_shopdata, list) {
                @Override
                protected void convert(ViewHolder holder, ResMyContentListBody.ProductListBean listBean, int position) {
                    holder.setText(R.id.list_shopdata_tv_name, listBean.getProductName());
                    holder.setText(R.id.list_shopdata_tv_no, listBean.getProductNumber());
                    holder.setText(R.id.list_shopdata_tv_date, listBean.getProductUnderTime());
                    holder.setText(R.id.list_shopdata_tv_payman, listBean.getLenderNickName());
                    holder.setText(R.id.list_shopdata_tv_money, listBean.getLendermoney());
                    holder.setText(R.id.list_shopdata_tv_commission, listBean.getCommissionMoney());
                }
            }, pageSize, getOnLoadMoreListener());
            rv.setAdapter(adapter.getAdapter());
        } else {
            if (body != null && body.size() > 0) {
                list.addAll(body);
                adapter.notifyData();
            }
            // Runs after every load-more reply, including an empty page, with the current adapter.
            closeLoadMore(adapter);
        }
    }

    private void httpMoney() {
        OKUtil.getInstcance().postMyContentCount(new ReqTokenBody(getToken()), this, new JsonCallback<ResMyContentBody>() {
            @Override
            public ResMyContentBody toResponseBody(String json) {
                return ResMyContentBody.objectFromData(json);
            }

            @Override
            public void onSuccess(ResMyContentBody body, Call call, Response response) {
                // A null reply leaves the figures already on screen.
                if (body != null) {
                    setTopText(body.getSalesAmount(), body.getCommissionAmount(), body.getPaymentsNumber());
                }
            }
        });
    }

}
