/*
 * Shows the agent's commission screen, with three summary amounts at the top and a paged list of
 * monthly commission rows below, filtered by a tab group that chooses unsettled or settled
 * entries. Checking a tab sets type and calls http(true, false), which resets to page 1 and posts
 * a list request. Pull-to-refresh and load-more from ListBaseActivity call http with other flags,
 * and onSuccess passes the rows to setData, which either rebuilds the adapter or extends it over
 * the shared list. httpMoney fills the summary by its own request; it runs at start and again on
 * every pull.
 */
package cn.lorlaza.agentandroidclient.myshop;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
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
import cn.lorlaza.agentandroidclient.activity.MainActivity;
import cn.lorlaza.agentandroidclient.activity.WebActivity;
import cn.lorlaza.agentandroidclient.adapter.recyclerview.CommonAdapter;
import cn.lorlaza.agentandroidclient.adapter.recyclerview.ZrbCommonAdapter;
import cn.lorlaza.agentandroidclient.adapter.recyclerview.base.ViewHolder;
import cn.lorlaza.agentandroidclient.model.requestBody.ReqTokenBody;
import cn.lorlaza.agentandroidclient.model.requestBody.myshop.ReqCommissionDataListBody;
import cn.lorlaza.agentandroidclient.model.responseBody.myshop.ResCommissionBaseMsgBody;
import cn.lorlaza.agentandroidclient.model.responseBody.myshop.ResCommissionDataListBody;
import cn.lorlaza.agentandroidclient.network.DialogCallback;
import cn.lorlaza.agentandroidclient.network.JsonCallback;
import cn.lorlaza.agentandroidclient.network.OKUtil;
import cn.lorlaza.agentandroidclient.utils.TextViewUtil;
import cn.lorlaza.agentandroidclient.widget.AutoRadioGroup;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

/**
 * 我的佣金
 */
public class Commission2Activity extends ListBaseActivity {
    @BindView(R.id.commission_rg)
    AutoRadioGroup rg;

    @BindView(R.id.commission_rv)
    RecyclerView rv;


    @BindView(R.id.title_title)
    TextView titleTitle;

    @BindView(R.id.title_tv_right)
    TextView titleTvRight;

    @BindView(R.id.shopdata_tv1)
    TextView tv1;
    @BindView(R.id.shopdata_tv2)
    TextView tv2;
    @BindView(R.id.shopdata_tv3)
    TextView tv3;

    private ZrbCommonAdapter<ResCommissionDataListBody.CommissListBean> adapter;
    /**
     * Body of the latest list request: load-more advances its page string and a failure rolls it
     * back, and the callbacks compare against this reference to tell current replies from
     * superseded ones.
     */
    private ReqCommissionDataListBody requestBody;
    /**
     * Holds "1" or "2" and is set only by the tab listener; it is read when a request is built and
     * again each time a row is bound.
     */
    private String type;
    private LinearLayoutManager linearLayoutManager;
    private int mSuspensionHeight;

    private int mCurrentPosition = 0;
    /**
     * Shared backing list: the adapter and the decoration callback both read this same instance,
     * so a refresh clears and refills it in place rather than replacing it.
     */
    private List<ResCommissionDataListBody.CommissListBean> list = new ArrayList<>();
    PinnedSectionDecoration pinnedSectionDecoration = null;
    /**
     * Gives PinnedSectionDecoration the live row count and each row's year, read directly from
     * list, so the decoration follows the rows after every clear or append.
     */
    PinnedSectionDecoration.DecorationCallback decorationCallback = new PinnedSectionDecoration.DecorationCallback() {
        @Override
        public int getCount() {
            return list.size();
        }

        @Override
        public String getYear(int position) {
            return list.get(position).getCommissionYear();
        }
    };

    @Override
    protected int getLayoutId() {
        return R.layout.activity_commission2;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
        titleTitle.setText("我的佣金");
        titleTvRight.setText("佣金规则");
        // Both span sizes scale with screen width divided by 750. On a 1080-px-wide screen,
        // textSizeBig is (int)(36*1080/750) = 51 and textSizeSmall is (int)(24*1080/750) = 34.
        DisplayMetrics dm = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(dm);
        screenWidth = dm.widthPixels;
        textSizeBig = (int) (36f * screenWidth / 750);
        textSizeSmall = (int) (24f * screenWidth / 750);
        Drawable drawable = getResources().getDrawable(R.mipmap.icon_wait_commission);
        // All three top icons get the first icon's minimum width and height as bounds.
        // setCompoundDrawables uses the bounds already set on each drawable, so without setBounds
        // the icons would not show.
        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
        tv1.setCompoundDrawables(null, drawable, null, null);
        Drawable drawable2 = getResources().getDrawable(R.mipmap.icon_settlement_commission);
        drawable2.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
        tv2.setCompoundDrawables(null, drawable2, null, null);
        Drawable drawable3 = getResources().getDrawable(R.mipmap.icon_commission_commission);
        drawable3.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
        tv3.setCompoundDrawables(null, drawable3, null, null);
        // Zero placeholders stay until httpMoney replies; this call comes after the text sizes are
        // computed because setTopText uses them.
        setTopText("0.00", "0.00", "0.00");
        // Clearing the group first and attaching the listener before checking a button makes the
        // setChecked below a real change, so the listener fires and sends the first list request.
        rg.clearCheck();
        rg.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                if (checkedId == R.id.commission_rb_none) {
                    type = "1";
                } else {
                    type = "2";
                }
                http(true, false);
            }
        });
        // Either branch fires the listener above, so the initial type and the first page load both
        // follow from whichever button is checked here.
        if (isJpush) {
            ((RadioButton) rg.findViewById(R.id.commission_rb_finish)).setChecked(true);
        } else {
            ((RadioButton) rg.getChildAt(0)).setChecked(true);
        }

        linearLayoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        rv.setLayoutManager(linearLayoutManager);
        if (pinnedSectionDecoration == null) {
            pinnedSectionDecoration = new PinnedSectionDecoration(this, decorationCallback);
        }
        rv.addItemDecoration(pinnedSectionDecoration);
        httpMoney();
    }


    @OnClick({R.id.title_left, R.id.title_tv_right})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.title_left:
                // As in onBackPressed, MainActivity is started before this screen finishes when
                // isJpush is set.
                if (isJpush) {
                    gotoAct(MainActivity.class, null);
                }
                finish();
                break;
            case R.id.title_tv_right:
                //佣金规则
                Intent intent = new Intent(this, WebActivity.class);
                intent.putExtra("title", "平台佣金规则");
                intent.putExtra("url", "http://www.commission-portal.example/mobile/h5/skip/commission.htm");
                startActivity(intent);
                break;
        }
    }

    @Override
    protected int setResfreshViewId() {
        return R.id.refreshLayout;
    }

    /**
     * Pull-to-refresh resets to page 1 and also reloads the summary, while load-more keeps the
     * list and asks for the next page.
     */
    @Override
    public void refreshListener() {
        http(true, true);
    }

    @Override
    public void loadMoreListener() {
        http(false, false);
    }

    /**
     * Each amount is combined with its label from resources and with both scaled sizes by
     * TextViewUtil.setAbsoluteSizeSpan; none, finish and total go to tv1, tv2 and tv3 in that
     * order.
     */
    private void setTopText(String none, String finish, String total) {
        String a = getResources().getString(R.string.text_commission_none);
        tv1.setText(TextViewUtil.setAbsoluteSizeSpan(none, a, textSizeBig, textSizeSmall));
        String b = getResources().getString(R.string.text_commission_finish);
        tv2.setText(TextViewUtil.setAbsoluteSizeSpan(finish, b, textSizeBig, textSizeSmall));
        String c = getResources().getString(R.string.text_commission_total);
        tv3.setText(TextViewUtil.setAbsoluteSizeSpan(total, c, textSizeBig, textSizeSmall));
    }

    int screenWidth;
    private int textSizeBig;
    private int textSizeSmall;

    /**
     * 佣金请求
     *
     * @param isRefresh 是否刷新
     * @param isPull    是否下拉
     */
    private void http(final boolean isRefresh, final boolean isPull) {
        // A refresh empties the shared list right away and notifies the adapter, so old rows
        // disappear before the reply arrives, then starts a new body at page "1" for the current
        // type.
        if (isRefresh) {
            if (list != null && list.size() > 0) {
                list.clear();
                if (adapter != null) {
                    adapter.notifyData();
                }
            }
            requestBody = new ReqCommissionDataListBody("1", type, getToken());
        } else {
            // Load-more advances the page, which is kept as a string, so "3" becomes "4". This
            // needs requestBody to exist already from an earlier refresh.
            requestBody.setCommissionPage((Integer.parseInt(requestBody.getCommissionPage()) + 1) + "");
        }
        setRequestPage(requestBody.getCommissionPage());
        // Captured so the callbacks can check by reference that no newer refresh has replaced
        // requestBody since this request was sent.
        final ReqCommissionDataListBody currentBody = requestBody;
        OKUtil.getInstcance().postCommissionDataList(requestBody, this, new DialogCallback<ResCommissionDataListBody>(this, !isPull) {
            @Override
            public ResCommissionDataListBody toResponseBody(String json) {
                return ResCommissionDataListBody.objectFromData(json);
            }

            @Override
            public void onSuccess(ResCommissionDataListBody response, Call call, Response response2) {
                // A reply to a request that a later refresh replaced leaves the rows untouched.
                if (response.getCommissList() != null && currentBody == requestBody) {
                    setTotalPage(response.getTotalPage());
                    setData(response.getCommissList(), isRefresh);
                }
            }

            @Override
            public void onAfter(@Nullable ResCommissionDataListBody resMyContentListBody, @Nullable Exception e) {
                super.onAfter(resMyContentListBody, e);
                // A failed load-more rolls the page back, for example "4" to "3", so the next
                // load-more asks for the same page again; refresh failures and replies to
                // superseded bodies leave the page unchanged.
                if (e != null && !isRefresh && currentBody == requestBody) {
                    int page = Integer.parseInt(requestBody.getCommissionPage()) - 1;
                    requestBody.setCommissionPage(page + "");
                    setRequestPage(requestBody.getCommissionPage());
                }
                // onAfter receives either the response or the exception, so a pull is ended here
                // whether the request succeeded or failed.
                if (isPull) {
                    finishRefresh();
                }
            }
        });
        // Summary amounts are reloaded with each pull, separately from the list request.
        if (isPull) {
            httpMoney();
        }
    }

    /**
     * On refresh a new adapter is built over the same list and attached to rv; on load-more, rows
     * are appended and the existing adapter is notified. A null or empty page adds nothing, but
     * closeLoadMore still runs in both cases.
     */
    private void setData(List<ResCommissionDataListBody.CommissListBean> productList, boolean isRefresh) {
        if (list == null) {
            list = new ArrayList<>();
        }
        if (isRefresh) {
            if (productList != null && productList.size() > 0) {
                list.addAll(productList);
            }
            adapter = new ZrbCommonAdapter<ResCommissionDataListBody.CommissListBean>(new CommonAdapter<ResCommissionDataListBody.CommissListBean>(this, R.layout.list_commission2, list) {
                @Override
                protected void convert(ViewHolder holder, ResCommissionDataListBody.CommissListBean bean, int position) {
                    bean.getCommissionYear();

                    holder.setText(R.id.list_commission_tv_date, bean.getCommissionMonth());
                    // The field type is read at bind time, so rows get the labels of the tab
                    // currently selected; each tab switch empties the list, so rows from the other
                    // tab are never bound with these labels.
                    if (type.equals("1")) {
                        holder.setText(R.id.list_commission_tv_key1, R.string.text_commission_key1_none);
                        holder.setText(R.id.list_commission_tv_key2, R.string.text_commission_key2_none);
                        holder.setText(R.id.list_commission_tv_key3, R.string.text_commission_key3_none);
                        holder.setText(R.id.list_commission_tv_value1, bean.getSalesAmount());
                        holder.setText(R.id.list_commission_tv_value3, bean.getCommissionmoney());
                        // This local type shadows the field for the rest of the branch and holds
                        // the row's own commission type: "1", "2" and "3" each select a label, and
                        // any other value sets no text for value2.
                        String type = bean.getCommissionType();
                        if (type.equals("1")) {
                            holder.setText(R.id.list_commission_tv_value2, "个人月度佣金");
                        } else if (type.equals("2")) {
                            holder.setText(R.id.list_commission_tv_value2, "二级管理月度津贴");
                        } else if (type.equals("3")) {
                            holder.setText(R.id.list_commission_tv_value2, "三级管理月度津贴");
                        }
                        // The reason line is shown only when the row has a non-empty reason, and
                        // it is hidden explicitly otherwise because holders are reused.
                        if (TextUtils.isEmpty(bean.getReason())) {
                            holder.setVisible(R.id.list_commission_tv_reanson, false);
                        } else {
                            holder.setVisible(R.id.list_commission_tv_reanson, true);
                            holder.setText(R.id.list_commission_tv_reanson, "未结算原因：" + bean.getReason());
                        }
                    } else {
                        // Settled rows show sales amount, commission and balance in the three
                        // value slots.
                        holder.setText(R.id.list_commission_tv_key1, R.string.text_commission_key1_finish);
                        holder.setText(R.id.list_commission_tv_key2, R.string.text_commission_key2_finish);
                        holder.setText(R.id.list_commission_tv_key3, R.string.text_commission_key3_finish);
                        holder.setText(R.id.list_commission_tv_value1, bean.getSalesAmount());
                        holder.setText(R.id.list_commission_tv_value2, bean.getCommissionmoney());
                        holder.setText(R.id.list_commission_tv_value3, bean.getBalancemoney());
                    }
                }
            }, pageSize, getOnLoadMoreListener());
            rv.setAdapter(adapter.getAdapter());
        } else {
            if (productList != null && productList.size() > 0) {
                list.addAll(productList);
                adapter.notifyData();
            }
        }
        closeLoadMore(adapter);
    }

    /**
     * 佣金汇总
     */
    private void httpMoney() {

        // Sends only the token. A null response keeps the current summary, and the account, close
        // and grand-total amounts fill tv1, tv2 and tv3.
        OKUtil.getInstcance().postCommissionBaseMsg(new ReqTokenBody(getToken()), this, new JsonCallback<ResCommissionBaseMsgBody>() {
            @Override
            public ResCommissionBaseMsgBody toResponseBody(String json) {
                return ResCommissionBaseMsgBody.objectFromData(json);
            }

            @Override
            public void onSuccess(ResCommissionBaseMsgBody response, Call call, Response response2) {
                if (response != null) {
                    setTopText(response.getCommissionForAccount(), response.getCommissionClose(), response.getCommissionGrandTotal());
                }
            }
        });
    }

    @Override
    public void onBackPressed() {
        // With isJpush set, MainActivity is started first, and then the default back handling
        // finishes this screen.
        if (isJpush) {
            gotoAct(MainActivity.class, null);
        }
        super.onBackPressed();
    }
}
