/*
 * Shows one of two paged lists of agent applications in a RecyclerView, chosen by a boolean intent
 * extra that getLayoutId reads: applications waiting for this user's answer, or applications this
 * user made. That flag, isUnanswered, then decides the title, the empty text, the request type and
 * the adapter. http builds a new request or advances the current one, posts it through OKUtil, and
 * hands the rows to setDataUnanswered or setDataMy. On a refresh those methods build a new
 * adapter; on load more they append rows and notify the existing one. Agreeing to or refusing a
 * pending item posts the operation and reloads the list from page one.
 */
package cn.lorlaza.agentandroidclient.myshop.applyer;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.lorlaza.agentandroidclient.R;
import cn.lorlaza.agentandroidclient.activity.ListBaseActivity;
import cn.lorlaza.agentandroidclient.activity.MainActivity;
import cn.lorlaza.agentandroidclient.adapter.recyclerview.CommonAdapter;
import cn.lorlaza.agentandroidclient.adapter.recyclerview.ZrbCommonAdapter;
import cn.lorlaza.agentandroidclient.adapter.recyclerview.base.ViewHolder;
import cn.lorlaza.agentandroidclient.model.requestBody.myshop.ReqAgentApplyListBody;
import cn.lorlaza.agentandroidclient.model.requestBody.myshop.ReqAgentApplyOperateBody;
import cn.lorlaza.agentandroidclient.model.requestBody.myshop.ReqMyAgentListBody;
import cn.lorlaza.agentandroidclient.model.responseBody.myshop.ResAgentApplyListBody;
import cn.lorlaza.agentandroidclient.model.responseBody.myshop.ResMyAgentListBody;
import cn.lorlaza.agentandroidclient.myshop.DividerItemDecoration;
import cn.lorlaza.agentandroidclient.network.DialogCallback;
import cn.lorlaza.agentandroidclient.network.OKUtil;
import cn.lorlaza.agentandroidclient.network.ResponseBodyBean;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

//我的申请
public class MyApplyActivity extends ListBaseActivity {

    @BindView(R.id.title_title)
    TextView titleTitle;

    /**
     * Gives ListBaseActivity the id of the refresh view.
     */
    @Override
    protected int setResfreshViewId() {
        return R.id.refreshLayout;
    }

    /**
     * Handles the title back arrow. When isJpush is true, MainActivity is started first; the
     * screen finishes in both cases.
     */
    @OnClick(R.id.title_left)
    public void onClick() {
        if (isJpush) {
            gotoAct(MainActivity.class, null);
        }
        finish();
    }

    /**
     * Pull-to-refresh reloads page one with isPull true. DialogCallback therefore gets false for
     * its flag, and finishRefresh runs when the call ends.
     */
    @Override
    public void refreshListener() {
        http(true, true);
    }

    /**
     * Load more advances the current request by one page and appends the rows. isPull is false, so
     * DialogCallback gets true and finishRefresh is not called.
     */
    @Override
    public void loadMoreListener() {
        http(false, false);
    }

    /**
     * The extra is read here, before the layout is chosen, so isUnanswered is settled before
     * onCreate uses it. A missing bundle or a missing extra leaves it false, which selects the
     * my-applications layout.
     */
    @Override
    protected int getLayoutId() {
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            isUnanswered = bundle.getBoolean(KEY_UNANSWERED_APPLY, false);
        }
        return isUnanswered ? R.layout.activity_unanswered : R.layout.activity_my_answered;
    }


    /**
     * Bound from the same id whatever layout was chosen, so both layouts must contain
     * activity_unanswered_rv or binding fails.
     */
    @BindView(R.id.activity_unanswered_rv)
    RecyclerView rv;
    private boolean isUnanswered = false;
    public static final String KEY_UNANSWERED_APPLY = "unanswered";

    /**
     * The current request for each list. Its string page is the paging cursor that http advances
     * and restores.
     */
    ReqAgentApplyListBody requsetUnanswered;
    ReqMyAgentListBody requsetMy;
    /**
     * Backing lists for the adapters. They are changed in place, so an adapter built on refresh
     * keeps reading the same list object during later load-more calls.
     */
    List<ResAgentApplyListBody.AgentApplyListBean.RowsBean> listUnanswered;
    List<ResMyAgentListBody.AgentApplyListBean.RowsBean> listMy;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binding fills titleTitle and rv, so it must come before they are used below.
        ButterKnife.bind(this);
        if (isUnanswered) {
            titleTitle.setText("待答复的申请");
        } else {
            titleTitle.setText("我的申请");
        }
        // emptyTv is built before the first request because initAdapter passes it to every
        // ZrbCommonAdapter it creates.
        initEmptyView(isUnanswered);
        rv.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        rv.addItemDecoration(new DividerItemDecoration(this, LinearLayoutManager.VERTICAL));
        // The first load requests page one with isPull false: DialogCallback gets true and
        // finishRefresh is not called.
        http(true, false);
    }

    private TextView emptyTv;

    /**
     * Builds a centred TextView that fills its parent; initAdapter later hands it to
     * ZrbCommonAdapter next to the list. Its text depends on which list the screen shows.
     */
    private void initEmptyView(boolean isUnanswered) {
        emptyTv = new TextView(this);
        ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT);
        emptyTv.setLayoutParams(params);
        emptyTv.setGravity(Gravity.CENTER);
        if (isUnanswered) {
            emptyTv.setText("您暂时没有待答复的申请");
        } else {
            emptyTv.setText("您暂时没有申请的内容");
        }
    }

    /**
     * When isRefresh is true, the request is replaced by a new one for page "1". Otherwise the
     * current request's page is incremented, so page "2" becomes "3"; this path needs an earlier
     * request to exist. isPull inverts DialogCallback's flag and makes onAfter call finishRefresh.
     */
    private void http(final boolean isRefresh, final boolean isPull) {
        if (isUnanswered) {
            //待答复列表
            final ReqAgentApplyListBody prevUnanswered = requsetUnanswered;
            final String prevUnansweredPage = prevUnanswered == null ? null : prevUnanswered.getPage();
            if (isRefresh) {
                requsetUnanswered = new ReqAgentApplyListBody(getToken(), "1");
            } else {
                // The page is stored as a decimal string, so it is parsed, incremented and written
                // back into the same object. That in-place change is why the old page was saved
                // first.
                int page = Integer.parseInt(requsetUnanswered.getPage()) + 1;
                requsetUnanswered.setPage("" + page);
            }
            // The page being requested is reported to ListBaseActivity before the call goes out.
            setRequestPage(requsetUnanswered.getPage());
            OKUtil.getInstcance()
                    .postAgentApplyList(requsetUnanswered, this, new DialogCallback<ResAgentApplyListBody>(this, isPull ? false : true) {
                        @Override
                        public ResAgentApplyListBody toResponseBody(String json) {
                            return ResAgentApplyListBody.objectFromData(json);
                        }

                        @Override
                        public void onSuccess(ResAgentApplyListBody body, Call call, Response response) {
                            // A response without a list or without rows leaves the stored data,
                            // the total page count and the adapter unchanged.
                            if (body.getAgentApplyList() == null || body.getAgentApplyList().getRows() == null)
                                return;
                            setTotalPage(body.getAgentApplyList().getMax());
                            setDataUnanswered(body.getAgentApplyList().getRows(), isRefresh);
                        }

                        @Override
                        public void onAfter(@Nullable ResAgentApplyListBody body, @Nullable Exception exception) {
                            super.onAfter(body, exception);
                            // On failure the previous request and its page are restored. For
                            // example, if loading page 3 fails, the cursor goes back to 2, so the
                            // next load more asks for 3 again. If the first load fails there is no
                            // previous request, and the new page-1 request stays.
                            if (exception != null && prevUnanswered != null) {
                                prevUnanswered.setPage(prevUnansweredPage);
                                requsetUnanswered = prevUnanswered;
                                setRequestPage(prevUnansweredPage);
                            }
                            // Stopping the refresh here rather than in onSuccess also covers calls
                            // that end with an exception.
                            if (isPull) finishRefresh();
                        }
                    });
        } else {
            //我的申请列表
            final ReqMyAgentListBody prevMy = requsetMy;
            final String prevMyPage = prevMy == null ? null : prevMy.getPage();
            if (isRefresh) {
                requsetMy = new ReqMyAgentListBody("1", getToken());
            } else {
                int page = Integer.parseInt(requsetMy.getPage()) + 1;
                requsetMy.setPage("" + page);
            }
            setRequestPage(requsetMy.getPage());
            OKUtil.getInstcance()
                    .postMyAgentApplyList(requsetMy, this, new DialogCallback<ResMyAgentListBody>(this, isPull ? false : true) {
                        @Override
                        public ResMyAgentListBody toResponseBody(String json) {
                            return ResMyAgentListBody.objectFromData(json);
                        }

                        @Override
                        public void onSuccess(ResMyAgentListBody body, Call call, Response response) {
                            if (body.getAgentApplyList() == null || body.getAgentApplyList().getRows() == null)
                                return;
                            setTotalPage(body.getAgentApplyList().getMax());
                            setDataMy(body.getAgentApplyList().getRows(), isRefresh);
                        }

                        @Override
                        public void onAfter(@Nullable ResMyAgentListBody body, @Nullable Exception exception) {
                            super.onAfter(body, exception);
                            // Same restore of the previous page on failure as in the unanswered
                            // branch.
                            if (exception != null && prevMy != null) {
                                prevMy.setPage(prevMyPage);
                                requsetMy = prevMy;
                                setRequestPage(prevMyPage);
                            }
                            if (isPull) finishRefresh();
                        }
                    });
        }
    }

    /**
     * On refresh, the list is emptied, refilled with any non-empty rows, and initAdapter builds a
     * new adapter. On load more, non-empty rows are appended and adapterMy is notified; adapterMy
     * exists only if an earlier refresh built it. An empty page changes nothing, but it still
     * reaches closeLoadMore.
     */
    private void setDataMy(List<ResMyAgentListBody.AgentApplyListBean.RowsBean> agentApplyList, boolean isRefresh) {
        if (listMy == null) listMy = new ArrayList<>();
        if (isRefresh) {
            if (listMy != null && listMy.size() > 0) listMy.clear();
            if (agentApplyList != null && agentApplyList.size() != 0)
                listMy.addAll(agentApplyList);
            initAdapter();
        } else {
            //加载更多
            if (agentApplyList != null && agentApplyList.size() != 0) {
                listMy.addAll(agentApplyList);
                adapterMy.notifyData();
            }
        }
        // Called after every page delivered here, on refresh and on load more, with the current
        // adapter.
        closeLoadMore(adapterMy);
    }

    /**
     * Same as setDataMy, but for listUnanswered and adapterUnanswered.
     */
    private void setDataUnanswered(List<ResAgentApplyListBody.AgentApplyListBean.RowsBean> agentApplyList, boolean isRefresh) {
        if (listUnanswered == null) listUnanswered = new ArrayList<>();
        if (isRefresh) {
            if (listUnanswered != null && listUnanswered.size() > 0) listUnanswered.clear();
            if (agentApplyList != null && agentApplyList.size() != 0)
                listUnanswered.addAll(agentApplyList);
            initAdapter();
        } else {
            //加载更多
            if (agentApplyList != null && agentApplyList.size() != 0) {
                listUnanswered.addAll(agentApplyList);
                adapterUnanswered.notifyData();
            }
        }
        closeLoadMore(adapterUnanswered);
    }

    /**
     * Null until the first refresh that returns rows reaches initAdapter. Each later refresh
     * replaces the adapter rather than reusing it.
     */
    ZrbCommonAdapter<ResAgentApplyListBody.AgentApplyListBean.RowsBean> adapterUnanswered = null;
    ZrbCommonAdapter<ResMyAgentListBody.AgentApplyListBean.RowsBean> adapterMy = null;

    /**
     * Builds a CommonAdapter over the current backing list and wraps it in ZrbCommonAdapter
     * together with pageSize, emptyTv and the load-more listener. It then installs the wrapper's
     * adapter on rv. Only the adapter for the active list is created.
     */
    private void initAdapter() {
        if (isUnanswered) {
            /* 待答复适配器*/
            final String[] ss = {"待答复", "已同意", "已超时"};
            CommonAdapter<ResAgentApplyListBody.AgentApplyListBean.RowsBean> commonAdapter = new CommonAdapter<ResAgentApplyListBody.AgentApplyListBean.RowsBean>(this, R.layout.list_apply_answer, listUnanswered) {
                @Override
                protected void convert(ViewHolder h, final ResAgentApplyListBody.AgentApplyListBean.RowsBean s, final int position) {
                    h.setText(R.id.include_apply_answer_tv_name, s.getApplyAgentName());
                    // Business "1" gets the first product label; any other value gets the second.
                    if (s.getApplyAgentBusiness().equals("1")) {
                        h.setText(R.id.include_apply_answer_tv_product, "财富产品");
                    } else {
                        h.setText(R.id.include_apply_answer_tv_product, "世泽产品");
                    }
                    h.setText(R.id.list_apply_answer_tv_content, s.getApplyArgument());

                    // Status "1" is pending: blue background and text, with the divider and the
                    // agree/refuse row shown. Status "2" is agreed and uses green. Any other value
                    // is styled red with that row hidden, and is labelled refused for "3" and
                    // timed out otherwise.
                    final String type = s.getArgumnetStatus();
                    if (type.equals("1")) {
                        h.setBackgroundRes(R.id.list_apply_answer_root, R.drawable.icon__blue);
                        h.setText(R.id.include_apply_answer_tv_status, "待回复");
                        h.setTextColorRes(R.id.include_apply_answer_tv_status, R.color.blue_1ebfe5);
                        h.setVisible(R.id.list_apply_answer_divider, true);
                        h.setVisible(R.id.list_apply_answer_ll, true);
                    } else if (type.equals("2")) {
                        h.setBackgroundRes(R.id.list_apply_answer_root, R.drawable.icon_green);
                        h.setText(R.id.include_apply_answer_tv_status, "已同意");
                        h.setTextColorRes(R.id.include_apply_answer_tv_status, R.color.green_1cdfaf);
                        h.setVisible(R.id.list_apply_answer_divider, false);
                        h.setVisible(R.id.list_apply_answer_ll, false);
                    } else {
                        h.setBackgroundRes(R.id.list_apply_answer_root, R.drawable.icon_red);
                        h.setTextColorRes(R.id.include_apply_answer_tv_status, R.color.red_fc5b72);
                        h.setVisible(R.id.list_apply_answer_divider, false);
                        h.setVisible(R.id.list_apply_answer_ll, false);
                        if (type.equals("3")) {
                            h.setText(R.id.include_apply_answer_tv_status, "已拒绝");
                        } else {
                            h.setText(R.id.include_apply_answer_tv_status, "已超时");
                        }
                    }
                    // These listeners are set on every bind, so each one captures the position
                    // from the latest bind. Agree sends "1" and refuse sends "2".
                    h.setOnClickListener(R.id.list_apply_answer_tv_agree, new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            httpOperate(position, "1");
                        }
                    });
                    h.setOnClickListener(R.id.list_apply_answer_tv_refuse, new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            httpOperate(position, "2");
                        }
                    });
                }
            };
            adapterUnanswered = new ZrbCommonAdapter<>(commonAdapter, pageSize, emptyTv, getOnLoadMoreListener());
            rv.setAdapter(adapterUnanswered.getAdapter());
        } else {
            /* 我的申请适配器*/
            final String[] ss = {"待答复", "已同意", "未同意"};
            CommonAdapter<ResMyAgentListBody.AgentApplyListBean.RowsBean> commonAdapter = new CommonAdapter<ResMyAgentListBody.AgentApplyListBean.RowsBean>(this, R.layout.list_my_apply_new, listMy) {
                @Override
                protected void convert(ViewHolder h, ResMyAgentListBody.AgentApplyListBean.RowsBean s, int position) {
                    h.setText(R.id.my_apply_new_tv_agent, s.getApplyAgentName());
                    // The last row's divider is made invisible but still takes space. getItemCount
                    // here is the count of this CommonAdapter.
                    if (position == getItemCount() - 1) {
                        h.getView(R.id.my_apply_new_view_divider).setVisibility(View.INVISIBLE);
                    } else {
                        h.getView(R.id.my_apply_new_view_divider).setVisibility(View.VISIBLE);
                    }
                    if (s.getApplyAgentBusiness().equals("1")) {
                        h.setText(R.id.my_apply_new_tv_type, "财富产品");
                    } else {
                        h.setText(R.id.my_apply_new_tv_type, "世泽产品");
                    }
                    // Status "1" (pending) and "2" (agreed) hide the action view. Every other
                    // value is shown as refused with the action visible, and tapping it opens
                    // ApplyErActicity and finishes this screen.
                    final String type = s.getArgumnetStatus();
                    if (type.equals("1")) {
                        h.setImageResource(R.id.my_apply_new_iv_state, R.mipmap.icon_answer_ing);
                        h.setText(R.id.my_apply_new_tv_state, "待答复");
                        h.setTextColorRes(R.id.my_apply_new_tv_state, R.color.yellow_feb71e);
                        h.setVisible(R.id.my_apply_new_tv_action, false);
                    } else if (type.equals("2")) {
                        h.setImageResource(R.id.my_apply_new_iv_state, R.mipmap.icon_answer_pass);
                        h.setText(R.id.my_apply_new_tv_state, "已同意");
                        h.setTextColorRes(R.id.my_apply_new_tv_state, R.color.bule_34c5e8);
                        h.setVisible(R.id.my_apply_new_tv_action, false);
                    } else {
                        h.setImageResource(R.id.my_apply_new_iv_state, R.mipmap.icon_answer_fail);
                        h.setText(R.id.my_apply_new_tv_state, "已拒绝");
                        h.setTextColorRes(R.id.my_apply_new_tv_state, R.color.red_f36271);
                        h.setVisible(R.id.my_apply_new_tv_action, true);
                        h.setOnClickListener(R.id.my_apply_new_tv_action, new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                gotoAct(ApplyErActicity.class, null);
                                finish();
                            }
                        });
                    }

                }
            };
            adapterMy = new ZrbCommonAdapter<>(commonAdapter, pageSize, emptyTv, getOnLoadMoreListener());
            rv.setAdapter(adapterMy.getAdapter());
        }
    }

    /**
     * Looks up the row at position in listUnanswered and posts its business, agent id and apply id
     * with the operation and the token. On success the list reloads from page one with isPull
     * false, so the row's new status is read back from the server.
     */
    private void httpOperate(int position, final String opearation) {
        ResAgentApplyListBody.AgentApplyListBean.RowsBean bean = listUnanswered.get(position);
        ReqAgentApplyOperateBody reqAgentApplyOperateBody = new ReqAgentApplyOperateBody(bean.getApplyAgentBusiness(), bean.getApplyAgentId(),
                bean.getApplyId(), opearation, getToken());
        OKUtil.getInstcance().postAgentApplyOperate(reqAgentApplyOperateBody, this, new DialogCallback(MyApplyActivity.this, true) {
            @Override
            public ResponseBodyBean toResponseBody(String json) {
                return null;
            }

            @Override
            public void onSuccess(Object body, Call call, Response response) {
                http(true, false);
            }
        });
    }


    /**
     * Same isJpush handling as the title back arrow, but closing the screen is left to the default
     * back behaviour.
     */
    @Override
    public void onBackPressed() {
        if (isJpush) {
            gotoAct(MainActivity.class, null);
        }
        super.onBackPressed();
    }
}
