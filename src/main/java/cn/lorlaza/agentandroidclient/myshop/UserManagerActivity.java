/*
 * Shows a paged list of users in two modes, customers or agents, with agents split further by
 * level "2" or "3", and labels the mode buttons with counts. The radio groups set isClient and
 * agentLevel and then start http. http builds or advances a page request, posts it through OKUtil
 * and hands a current reply to setData. setData appends to adapterList and either rebuilds the
 * adapter through initAdapter or notifies it. The base class's pull-to-refresh and load-more hooks
 * also call http, and setRequestPage, setTotalPage and closeLoadMore keep its page bookkeeping in
 * step.
 */
package cn.lorlaza.agentandroidclient.myshop;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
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
import cn.lorlaza.agentandroidclient.model.requestBody.myshop.ReqAgentAllRelationBody;
import cn.lorlaza.agentandroidclient.model.requestBody.myshop.ReqAgentAllUsersBody;
import cn.lorlaza.agentandroidclient.model.responseBody.myshop.ClientListBean;
import cn.lorlaza.agentandroidclient.model.responseBody.myshop.ResAgentAllRelationBody;
import cn.lorlaza.agentandroidclient.model.responseBody.myshop.ResConsumerCountBody;
import cn.lorlaza.agentandroidclient.network.DialogCallback;
import cn.lorlaza.agentandroidclient.network.JsonCallback;
import cn.lorlaza.agentandroidclient.network.OKUtil;
import cn.lorlaza.agentandroidclient.widget.AutoRadioGroup;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

public class UserManagerActivity extends ListBaseActivity {


    @BindView(R.id.title_title)
    TextView titleTitle;
    @BindView(R.id.user_manager_rg1)
    AutoRadioGroup rg1;
    @BindView(R.id.user_manager_rg2)
    AutoRadioGroup rg2;
    @BindView(R.id.user_manager_rv)
    RecyclerView rv;
    @BindView(R.id.user_manager_rb_customers)
    RadioButton rbCustomers;
    @BindView(R.id.user_manager_rb_agents)
    RadioButton rbAgents;

    /**
     * Read by http to choose the endpoint and by the row binder to choose the name field; it stays
     * true until the agents button is checked.
     */
    private boolean isClient = true;
    /**
     * Level sent with agent requests; only "2" or "3" is ever set, and a new value takes effect
     * through the refresh that its radio listener starts.
     */
    private String agentLevel = "2";
    /**
     * Null until the first refresh reply reaches setData; each later refresh replaces it.
     */
    ZrbCommonAdapter<ClientListBean> adapter = null;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_user_manager;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
        titleTitle.setText("用户管理");
        rv.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        rv.addItemDecoration(new DividerItemDecoration(this, LinearLayoutManager.VERTICAL));
        rv.setHasFixedSize(true);

        rg1.clearCheck();
        rg2.clearCheck();
        ((RadioButton) rg2.getChildAt(0)).setChecked(true);
        // Both listeners are attached after rg2's first button is checked, so that check starts no
        // request; the check of rg1's first button below does fire this listener and makes the
        // first customer-list load.
        rg1.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int i) {
                if (i == R.id.user_manager_rb_customers) {
                    rg2.setVisibility(View.GONE);
                    isClient = true;
                } else {
                    rg2.setVisibility(View.VISIBLE);
                    isClient = false;
                }
                http(true, false);
            }
        });

        rg2.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int i) {
                // Any id other than the level-2 button, including -1 from a cleared group, selects
                // level "3".
                if (i == R.id.user_manager_rb_agent2) {
                    agentLevel = "2";
                } else {
                    agentLevel = "3";
                }
                http(true, false);
            }
        });
        ((RadioButton) rg1.getChildAt(0)).setChecked(true);
        // Counts are fetched once here and again only on pull-to-refresh.
        httpCount();

    }


    @OnClick(R.id.title_left)
    public void onClick() {
        finish();
    }

    @Override
    protected int setResfreshViewId() {
        return R.id.refreshLayout;
    }

    @Override
    public void refreshListener() {
        // A pull reloads page 1 and the counts, and onAfter ends the refresh indicator.
        http(true, true);
    }

    @Override
    public void loadMoreListener() {
        // Asks for the next page of the current mode; this needs an earlier refresh in that mode
        // to have created its request object.
        http(false, false);
    }

    //数量统计
    private void httpCount() {
        OKUtil.getInstcance().postGetConsumerCount(new ReqTokenBody(getToken()), this, new JsonCallback<ResConsumerCountBody>() {
            @Override
            public ResConsumerCountBody toResponseBody(String data) {
                return ResConsumerCountBody.objectFromData(data);
            }

            @Override
            public void onSuccess(ResConsumerCountBody resConsumerCountBody, Call call, Response response) {
                // A null reply leaves the labels as they are; otherwise each label gets its count
                // in parentheses, e.g. a consumer count of 12 ends the customer label with "(12)".
                if (resConsumerCountBody != null) {
                    rbCustomers.setText("我的客户(" + resConsumerCountBody.getConsumerNo() + ")");
                    rbAgents.setText("我的面包客(" + resConsumerCountBody.getAgentNo() + ")");
                }
            }
        });
    }

    /**
     * When isRefrsh is true, the list starts again from page 1 with a new request object;
     * otherwise the current request's page goes up by one. isPull marks a pull-to-refresh, which
     * also reloads the counts, passes false instead of true to DialogCallback and calls
     * finishRefresh when the request ends.
     */
    private void http(final boolean isRefrsh, final boolean isPull) {
        // Clearing before the request means a refresh starts from an empty list rather than
        // showing the old rows until the reply arrives.
        if (isRefrsh && adapterList != null && adapterList.size() > 0) {
            adapterList.clear();
            if (adapter != null) {
                adapter.notifyData();
            }
        }

        if (isPull) {
            httpCount();
        }
        if (isClient) {
            if (isRefrsh) {
                // A new object rather than a reset of the old one, so replies to earlier requests
                // fail the sentBody identity checks below.
                clientRequest = new ReqAgentAllUsersBody("1", getToken());
            } else {
                // The page is held as a string, so it is parsed, incremented and stored back, e.g.
                // "3" becomes "4".
                int i = Integer.parseInt(clientRequest.getAgencyPage()) + 1;
                clientRequest.setAgencyPage("" + i);
            }
            setRequestPage(clientRequest.getAgencyPage());
            // Records which request this callback belongs to, for the identity checks in onSuccess
            // and onAfter.
            final ReqAgentAllUsersBody sentBody = clientRequest;
            OKUtil.getInstcance().postGetAgentAllUsers(clientRequest, this, new DialogCallback<ResAgentAllRelationBody>(this, isPull ? false : true) {
                @Override
                public ResAgentAllRelationBody toResponseBody(String data) {
                    return ResAgentAllRelationBody.objectFromData(data);
                }

                @Override
                public void onSuccess(ResAgentAllRelationBody resAgentAllUsersBody, Call call, Response response) {

                    // With a null client list, or a reply to a request that a later refresh or
                    // mode switch replaced, the total page count and the shown rows stay as they
                    // were.
                    if (resAgentAllUsersBody.getClientList() != null && isClient && sentBody == clientRequest) {


                        setTotalPage(resAgentAllUsersBody.getTotalPage());
                        setData(resAgentAllUsersBody.getClientList(), isRefrsh);
                    }
                }

                @Override
                public void onAfter(@Nullable ResAgentAllRelationBody resAgentAllRelationBody, @Nullable Exception e) {
                    super.onAfter(resAgentAllRelationBody, e);
                    // A failed load-more steps the page back so the next attempt asks for it again.
                    if (!isRefrsh && e != null && sentBody == clientRequest) {
                        // Only a request that is still current is stepped back, e.g. a failed
                        // fetch of "4" returns it to "3"; a refresh since then owns a new object
                        // and is left alone.
                        int i = Integer.parseInt(clientRequest.getAgencyPage()) - 1;
                        clientRequest.setAgencyPage("" + i);
                        setRequestPage(clientRequest.getAgencyPage());
                    }
                    if (isPull) {
                        finishRefresh();
                    }
                }
            });
        } else {
            if (isRefrsh) {
                // agentLevel is fixed into the request here, so load-more pages keep the level of
                // the last refresh.
                agentRequest = new ReqAgentAllRelationBody("1", agentLevel, getToken());
            } else {
                int i = Integer.parseInt(agentRequest.getAgencyPage()) + 1;
                agentRequest.setAgencyPage("" + i);
            }
            setRequestPage(agentRequest.getAgencyPage());
            final ReqAgentAllRelationBody sentBody = agentRequest;
            // Follows the same flow as the customer branch, using agentRequest and the relation
            // endpoint, with the guards testing !isClient.
            OKUtil.getInstcance().postGetAgentAllRelation(agentRequest, this, new DialogCallback<ResAgentAllRelationBody>(this, isPull ? false : true) {
                @Override
                public ResAgentAllRelationBody toResponseBody(String data) {
                    return ResAgentAllRelationBody.objectFromData(data);
                }

                @Override
                public void onSuccess(ResAgentAllRelationBody resAgentAllUsersBody, Call call, Response response) {

                    if (resAgentAllUsersBody.getClientList() != null && !isClient && sentBody == agentRequest) {

                        setTotalPage(resAgentAllUsersBody.getTotalPage());
                        setData(resAgentAllUsersBody.getClientList(), isRefrsh);
                    }
                }

                @Override
                public void onAfter(@Nullable ResAgentAllRelationBody resAgentAllRelationBody, @Nullable Exception e) {
                    super.onAfter(resAgentAllRelationBody, e);
                    if (!isRefrsh && e != null && sentBody == agentRequest) {
                        int i = Integer.parseInt(agentRequest.getAgencyPage()) - 1;
                        agentRequest.setAgencyPage("" + i);
                        setRequestPage(agentRequest.getAgencyPage());
                    }
                    if (isPull) {
                        finishRefresh();
                    }
                }
            });

        }
    }

    /**
     * Rows shown by the adapter. It is created on the first setData and kept as the same list
     * object, so each adapter built over it sees every clear and append.
     */
    List<ClientListBean> adapterList;
    private ReqAgentAllRelationBody agentRequest;
    private ReqAgentAllUsersBody clientRequest;

    /**
     * The parameter shadows the field, and a null or empty page adds nothing. A refresh appends
     * into the list that http already cleared and builds a new adapter. A load-more appends and
     * notifies the existing adapter, so a refresh must have built it first.
     */
    private void setData(List<ClientListBean> adapterList, boolean isRrefrsh) {
        if (this.adapterList == null) {
            this.adapterList = new ArrayList<>();
        }
        if (isRrefrsh) {


            if (adapterList != null && adapterList.size() != 0) {
                this.adapterList.addAll(adapterList);
            }
            initAdapter();
        } else {
            if (adapterList != null && adapterList.size() != 0) {
                this.adapterList.addAll(adapterList);
                adapter.notifyData();
            }
        }

        // Runs after both paths, even when the page added no rows.
        closeLoadMore(adapter);
    }

    /**
     * Each refresh makes a new CommonAdapter over the shared adapterList and wraps it in
     * ZrbCommonAdapter with the base class's load-more listener; the wrapper's inner adapter is
     * then set on rv.
     */
    private void initAdapter() {
        adapter = new ZrbCommonAdapter<>(new CommonAdapter<ClientListBean>(this, R.layout.list_user_manager, adapterList) {
            @Override
            protected void convert(ViewHolder holder, ClientListBean bean, int position) {
                holder.setText(R.id.list_user_manager_tv_phone, bean.getMyClientPhone());
                holder.setText(R.id.list_user_manager_tv_count, bean.getMyClientDeal());
                holder.setText(R.id.list_user_manager_tv_money, bean.getDealMoney());
                holder.setText(R.id.list_user_manager_tv_date, bean.getStartTime());
                // isClient is read each time a row is bound, so rows show the name field for the
                // current mode.
                if (isClient) {
                    holder.setText(R.id.list_user_manager_tv_name, bean.getMyClientName());
                    holder.setText(R.id.list_user_manager_tv_date_key, getResources().getString(R.string.text_user_manager_clinet));
                } else {
                    holder.setText(R.id.list_user_manager_tv_name, bean.getApplyAgentName());
                    holder.setText(R.id.list_user_manager_tv_date_key, getResources().getString(R.string.text_user_manager_clinet));
                }

            }
        }, 10, getOnLoadMoreListener());

        rv.setAdapter(adapter.getAdapter());
    }
}
