/*
 * Shows the agent's commission records as a paged list grouped by year, with three commission
 * totals above it and a floating year header over the list. The radio group sets `type` to "1" or
 * "2", and each change starts a fresh page-1 request through http. Pull-to-refresh also reloads
 * page 1 and re-fetches the totals through httpMoney, while load-more asks for the next page on
 * the same `requestBody`. Each callback compares its captured body with the current `requestBody`,
 * so replies to a request that a later refresh replaced are ignored. setData fills the shared
 * `list` and builds the adapter, and the scroll listener reads that list to slide the header `fl`
 * and change its year text.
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
import android.util.Log;
import android.view.View;
import android.widget.FrameLayout;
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
 * The generated binding class fills the view fields below, and the base class supplies the refresh
 * layout, paging and `isJpush`.
 */
@Deprecated
public class CommissionActivity extends ListBaseActivity {
    @BindView(R.id.shopdata_tv1)
    TextView tv1;
    @BindView(R.id.shopdata_tv2)
    TextView tv2;
    @BindView(R.id.shopdata_tv3)
    TextView tv3;
    @BindView(R.id.commission_rg)
    AutoRadioGroup rg;
    @BindView(R.id.commission_rv)
    RecyclerView rv;
    @BindView(R.id.commission_fl_title)
    FrameLayout fl;
    @BindView(R.id.commission_tv_title)
    TextView tvYear;
    @BindView(R.id.title_title)
    TextView titleTitle;
    @BindView(R.id.title_tv_right)
    TextView titleTvRight;
    private LinearLayoutManager linearLayoutManager;
    /**
     * Text sizes are scaled from this width against a 750 px wide design.
     */
    int screenWidth;
    private int textSizeBig;
    private int textSizeSmall;
    /**
     * Holds "1" or "2" from the radio group; it is sent in the request, and convert reads it to
     * choose each row's labels and values.
     */
    private String type;
    private ZrbCommonAdapter<ResCommissionDataListBody.CommissListBean> adapter;
    /**
     * The paging request in use; each refresh replaces this object, and callbacks compare against
     * it to detect stale replies.
     */
    private ReqCommissionDataListBody requestBody;
    /**
     * Backing list shared with the adapter; setData creates it lazily, and a refresh clears it in
     * place so the adapter keeps the same reference.
     */
    private List<ResCommissionDataListBody.CommissListBean> list;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_commission;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
        titleTitle.setText("我的佣金");
        titleTvRight.setText("佣金规则");
        DisplayMetrics dm = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(dm);
        screenWidth = dm.widthPixels;
        // Worked example: a 1080 px wide screen gives 1080 * 36 / 750 = 51.84, truncated to 51,
        // and 24 / 750 gives 34.56, truncated to 34.
        textSizeBig = (int) (screenWidth * 36F / 750);
        textSizeSmall = (int) (screenWidth * 24F / 750);

        Drawable drawable = getResources().getDrawable(R.mipmap.icon_wait_commission);
        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
        tv1.setCompoundDrawables(null, drawable, null, null);
        Drawable drawable2 = getResources().getDrawable(R.mipmap.icon_settlement_commission);
        drawable2.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
        tv2.setCompoundDrawables(null, drawable2, null, null);

        Drawable drawable3 = getResources().getDrawable(R.mipmap.icon_commission_commission);
        drawable3.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
        tv3.setCompoundDrawables(null, drawable3, null, null);

        // Placeholder amounts show until httpMoney answers.
        setTopText("0.00", "0.00", "0.00");

        // The floating year header stays hidden until list data arrives.
        setYearTv("");

        //初始化选中
        rg.clearCheck();
        // The listener is attached after the group is cleared and before a button is checked, so
        // the setChecked call below counts as a change and triggers the first list request.
        rg.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // Any checked button other than commission_rb_none selects type "2".
                if (checkedId == R.id.commission_rb_none) {
                    type = "1";
                } else {
                    type = "2";
                }
                // Starts a new page-1 request for the selected type; the old rows are cleared
                // first.
                http(true, false);
            }
        });

        // When `isJpush` is set the screen opens on the commission_rb_finish button, otherwise on
        // the group's first child.
        if (isJpush) {
            ((RadioButton) rg.findViewById(R.id.commission_rb_finish)).setChecked(true);
        } else {
            ((RadioButton) rg.getChildAt(0)).setChecked(true);
        }

        //初始化RV
        linearLayoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        rv.setLayoutManager(linearLayoutManager);
        // Drives the floating year header from the list's scroll position.
        rv.addOnScrollListener(new RecyclerView.OnScrollListener() {

            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // Caches the header height on each scroll state change; it stays 0 until the first
                // such change.
                mSuspensionHeight = fl.getHeight();
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // Checks the row just after the tracked one; it is non-null only while that row is
                // laid out on screen.
                View stickyInfoView = linearLayoutManager.findViewByPosition(mCurrentPosition + 1);
                if (stickyInfoView != null) {
                    Log.e("onScrolled: ", "mCurrentPosition" + mCurrentPosition);
                    String oldTitle = list.get(mCurrentPosition).getCommissionYear();
                    String title = tvYear.getText() + "";
                    if (!oldTitle.equals(title)) {//如果oldTitle.equals(title)不会做任何处理，保持title不变
                        // As that row's top moves inside the header height, the header is pushed
                        // up by the overlap: with a 60 px header and a row top at 40,
                        // fl.setY(-20).
                        if (stickyInfoView.getTop() <= mSuspensionHeight) {
                            fl.setY(-(mSuspensionHeight - stickyInfoView.getTop()));
                        } else {
                            fl.setY(0);
                        }
                        // When the first visible row changes, it becomes the tracked row, the
                        // header returns to 0, and the year text changes only if that row is row 0
                        // or starts a new year.
                        if (mCurrentPosition != linearLayoutManager.findFirstVisibleItemPosition()) {
                            mCurrentPosition = linearLayoutManager.findFirstVisibleItemPosition();
                            fl.setY(0);
                            String year = list.get(mCurrentPosition).getCommissionYear();
                            if (mCurrentPosition != 0) {
                                String currentYear = list.get(mCurrentPosition - 1).getCommissionYear();
                                if (!year.equals(currentYear)) {
                                    setYearTv(year);
                                }
                            } else {
                                setYearTv(year);
                            }
                        }
                    }
                }
            }
        });

        httpMoney();
    }

    /**
     * Index of the row whose year the floating header tracks; setData resets it to 0 on every
     * refresh.
     */
    private int mCurrentPosition = 0;//悬浮枕第一次是时间头，第一个title与之覆盖，向上滑动的时候，决策是否整体向上移动
    /**
     * Height of the floating header, read from `fl` in onScrollStateChanged.
     */
    private int mSuspensionHeight;

    /**
     * Back finishes the screen, first opening MainActivity when `isJpush` is set; the right title
     * opens WebActivity with a title and a url extra.
     */
    @OnClick({R.id.title_left, R.id.title_tv_right})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.title_left:
                if (isJpush) {
                    gotoAct(MainActivity.class, null);
                }
                finish();
                break;
            case R.id.title_tv_right:// 跳转规则
                Intent intent = new Intent(this, WebActivity.class);
                intent.putExtra("title", "平台佣金规则");
                intent.putExtra("url", "http://www.agent-shop.example/mobile/h5/skip/commission.htm");
                startActivity(intent);
                break;
        }
    }

    @Override
    protected int setResfreshViewId() {
        // Tells the base class which view is the refresh layout.
        return R.id.refreshLayout;
    }

    /**
     * Pull-to-refresh hides the year header, reloads page 1 and, because isPull is true, reloads
     * the totals as well.
     */
    @Override
    public void refreshListener() {
        setYearTv("");
        http(true, true);
    }

    @Override
    public void loadMoreListener() {
        // Requests the next page on the current request body.
        http(false, false);
    }

    /**
     * Each amount is joined with its label string by TextViewUtil, using the large and small sizes
     * worked out in onCreate.
     */
    private void setTopText(String none, String finish, String total) {
        String str1 = getResources().getString(R.string.text_commission_none);
        tv1.setText(TextViewUtil.setAbsoluteSizeSpan(none, str1, textSizeBig, textSizeSmall));

        String str2 = getResources().getString(R.string.text_commission_finish);
        tv2.setText(TextViewUtil.setAbsoluteSizeSpan(finish, str2, textSizeBig, textSizeSmall));

        String str3 = getResources().getString(R.string.text_commission_total);
        tv3.setText(TextViewUtil.setAbsoluteSizeSpan(total, str3, textSizeBig, textSizeSmall));
    }

    /**
     * isRefresh starts over at page "1" with the current type; otherwise the page string goes up
     * by one, e.g. "3" to "4". isPull is true only when called from refreshListener.
     */
    private void http(boolean isRefresh, boolean isPull) {
        if (isRefresh) {
            // Clears the rows at once, so old data is gone while the request is pending.
            if (list != null && list.size() > 0) {
                list.clear();
                if (adapter != null) {
                    adapter.notifyData();
                }
            }
            // A new body object; any callback still holding the old one now counts as stale.
            requestBody = new ReqCommissionDataListBody("1", type, getToken());
        } else {
            // Needs an earlier refresh to have created `requestBody`.
            int page = Integer.parseInt(requestBody.getCommissionPage()) + 1;
            requestBody.setCommissionPage(page + "");
        }
        // Passes the page being requested to the base class.
        setRequestPage(requestBody.getCommissionPage());
        final ReqCommissionDataListBody currentBody = requestBody;
        // The callback's second argument is true for every call except pull-to-refresh.
        OKUtil.getInstcance().postCommissionDataList(requestBody, this, new DialogCallback<ResCommissionDataListBody>(this, !isPull) {
            @Override
            public ResCommissionDataListBody toResponseBody(String json) {
                return ResCommissionDataListBody.objectFromData(json);
            }

            @Override
            public void onSuccess(ResCommissionDataListBody body, Call call, Response response) {
                // A null list, or a reply to a request that a later refresh replaced, leaves the
                // rows and total page count untouched.
                if (body.getCommissList() != null && currentBody == requestBody) {
                    // The page count from the server goes to the base class before the rows are
                    // added.
                    setTotalPage(body.getTotalPage());
                    setData(body.getCommissList(), isRefresh);
                }
            }

            @Override
            public void onAfter(@Nullable ResCommissionDataListBody resMyContentListBody, @Nullable Exception e) {
                super.onAfter(resMyContentListBody, e);
                // A failed load-more rolls the page back, e.g. "4" to "3", so the next load-more
                // asks for the same page again; this happens only if no refresh has replaced the
                // body.
                if (e != null && !isRefresh && currentBody == requestBody) {
                    int page = Integer.parseInt(requestBody.getCommissionPage()) - 1;
                    requestBody.setCommissionPage(page + "");
                    setRequestPage(requestBody.getCommissionPage());
                }
                // Ends the pull-to-refresh animation whether the request worked or failed.
                if (isPull) {
                    finishRefresh();
                }
            }
        });
        // The totals request runs alongside the list request, not after it.
        if (isPull) {
            httpMoney();
        }
    }

    /**
     * On refresh, resets the sticky header state and builds a new adapter over `list`; otherwise
     * it appends the new rows and notifies. closeLoadMore runs in both cases.
     */
    private void setData(List<ResCommissionDataListBody.CommissListBean> productList, boolean isRefresh) {
        if (list == null) {
            list = new ArrayList<>();
        }
        if (isRefresh) {
            mCurrentPosition = 0;
            fl.setY(0);
            if (productList != null && productList.size() > 0) {
                list.addAll(productList);
                setYearTv(list.get(0).getCommissionYear());
            } else {
                setYearTv("");
            }
            // ZrbCommonAdapter wraps the row adapter with `pageSize` and the base class's
            // load-more listener.
            adapter = new ZrbCommonAdapter<>(new CommonAdapter<ResCommissionDataListBody.CommissListBean>(this, R.layout.list_commission, list) {
                @Override
                protected void convert(ViewHolder holder, ResCommissionDataListBody.CommissListBean bean, int position) {
                    String year = bean.getCommissionYear();
                    // A row shows its year title only at position 0 or where the year differs from
                    // the row before; e.g. years 2019, 2019, 2018 show the title on rows 0 and 2.
                    // INVISIBLE keeps the title's space, so every row keeps the same layout.
                    if (position != 0) {
                        if (year.equals(list.get(position - 1).getCommissionYear())) {
                            holder.getView(R.id.list_commission_tv_title).setVisibility(View.INVISIBLE);
                        } else {
                            holder.getView(R.id.list_commission_tv_title).setVisibility(View.VISIBLE);
                            holder.setText(R.id.list_commission_tv_title, year);
                        }
                    } else {
                        holder.getView(R.id.list_commission_tv_title).setVisibility(View.VISIBLE);
                        holder.setText(R.id.list_commission_tv_title, year);
                    }
                    holder.setText(R.id.list_commission_tv_date, bean.getCommissionMonth());
                    // Type "1" rows show sales, a text for commission type code "1", "2" or "3",
                    // and the commission amount.
                    if (type.equals("1")) {
                        holder.setText(R.id.list_commission_tv_key1, R.string.text_commission_key1_none);
                        holder.setText(R.id.list_commission_tv_key2, R.string.text_commission_key2_none);
                        holder.setText(R.id.list_commission_tv_key3, R.string.text_commission_key3_none);
                        holder.setText(R.id.list_commission_tv_value1, bean.getSalesAmount());
                        holder.setText(R.id.list_commission_tv_value3, bean.getCommissionmoney());
                        String commisionType = bean.getCommissionType();
                        if (commisionType.equals("1")) {
                            holder.setText(R.id.list_commission_tv_value2, "个人月度佣金");
                        } else if (commisionType.equals("2")) {
                            holder.setText(R.id.list_commission_tv_value2, "二级管理月度津贴");
                        } else if (commisionType.equals("3")) {
                            holder.setText(R.id.list_commission_tv_value2, "三级管理月度津贴");
                        }
                        // The unsettled reason appears only when it is non-empty, with a fixed
                        // prefix added.
                        if (TextUtils.isEmpty(bean.getReason())) {
                            holder.setVisible(R.id.list_commission_tv_reanson, false);
                        } else {
                            holder.setVisible(R.id.list_commission_tv_reanson, true);
                            holder.setText(R.id.list_commission_tv_reanson, "未结算原因：" + bean.getReason());
                        }
                    } else {
                        // All other types show the sales, commission and balance amounts.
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
        // Runs after both the refresh path and the append path.
        closeLoadMore(adapter);
    }


    // 顶部总数
    private void httpMoney() {
        // Fetches the three totals with only the token; its callback is given no dialog argument.
        OKUtil.getInstcance().postCommissionBaseMsg(new ReqTokenBody(getToken()), this, new JsonCallback<ResCommissionBaseMsgBody>() {
            @Override
            public ResCommissionBaseMsgBody toResponseBody(String json) {
                return ResCommissionBaseMsgBody.objectFromData(json);
            }

            @Override
            public void onSuccess(ResCommissionBaseMsgBody body, Call call, Response response) {
                // A null body keeps whatever totals are already shown.
                if (body != null) {
                    setTopText(body.getCommissionForAccount(), body.getCommissionClose(), body.getCommissionGrandTotal());
                }
            }
        });
    }

    /**
     * A null or empty year hides the header with INVISIBLE, which keeps its layout space.
     */
    private void setYearTv(String year) {
        if (TextUtils.isEmpty(year)) {
            tvYear.setVisibility(View.INVISIBLE);
        } else {
            tvYear.setVisibility(View.VISIBLE);
            tvYear.setText(year);
        }
    }

    @Override
    public void onBackPressed() {
        // When opened from a push, MainActivity is started before the usual back handling.
        if (isJpush) {
            gotoAct(MainActivity.class, null);
        }
        super.onBackPressed();
    }
}
