/*
 * Shows a paged list of recommended agents that the user can sort by follower count and by sales,
 * follow, or open in a shop detail screen. Sort taps and pull-to-refresh build a fresh page-1
 * ReqAgentListBody through geRequestBody, while load-more bumps the page on that same body.
 * httpAgents posts the body, and initAgents either rebuilds the adapter or appends to the shared
 * list. Entity holds the sort state that both the header arrows and the request read. requestBody
 * is the one current request, used to drop stale replies and to undo a failed page bump.
 */
package cn.lorlaza.agentandroidclient.home;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.lorlaza.agentandroidclient.R;
import cn.lorlaza.agentandroidclient.activity.ListBaseActivity;
import cn.lorlaza.agentandroidclient.activity.MainActivity;
import cn.lorlaza.agentandroidclient.adapter.recyclerview.CommonAdapter;
import cn.lorlaza.agentandroidclient.adapter.recyclerview.MultiItemTypeAdapter;
import cn.lorlaza.agentandroidclient.adapter.recyclerview.ZrbCommonAdapter;
import cn.lorlaza.agentandroidclient.adapter.recyclerview.base.ViewHolder;
import cn.lorlaza.agentandroidclient.appliction.App;
import cn.lorlaza.agentandroidclient.login.LoginActivity;
import cn.lorlaza.agentandroidclient.model.SearchBean;
import cn.lorlaza.agentandroidclient.model.UserInfoMoreUtil;
import cn.lorlaza.agentandroidclient.model.requestBody.ReqShopFollowBody;
import cn.lorlaza.agentandroidclient.model.requestBody.myshop.ReqAgentListBody;
import cn.lorlaza.agentandroidclient.model.responseBody.myshop.ResAgentListBody;
import cn.lorlaza.agentandroidclient.model.responseBody.myshop.ResUserMoreBody;
import cn.lorlaza.agentandroidclient.myshop.DividerItemDecoration;
import cn.lorlaza.agentandroidclient.myshop.MyShopDetailActivity;
import cn.lorlaza.agentandroidclient.network.DialogCallback;
import cn.lorlaza.agentandroidclient.network.OKUtil;
import cn.lorlaza.agentandroidclient.network.ResponseBodyBean;
import cn.lorlaza.agentandroidclient.utils.TextViewUtil;
import cn.lorlaza.agentandroidclient.utils.ToastUtil;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

public class AgentListActivity extends ListBaseActivity{
    public static final String KEY_PRODUCT_TYPE = "type";

    @BindView(R.id.er_agent_list_rv)
    RecyclerView rv;
    //排序方式
    private Entity entity;
    @BindView(R.id.er_agent_list_people)
    TextView tvPeople;
    @BindView(R.id.er_agent_list_salse)
    TextView tvSalse;
    /**
     * Indexed by funsOrder or salesOrder: 0 gives grey text with the neutral icon, 1 blue with the
     * down icon, 2 blue with the up icon, so each array needs exactly three entries for the 0..2
     * range the click handler keeps.
     */
    private static final int[] colorResArray = {R.color.text_333333, R.color.blue_1ebfe5, R.color.blue_1ebfe5};
    private static final int[] drawableResArray = {R.mipmap.icon_page, R.mipmap.icon_page_down, R.mipmap.icon_page_up};
    /**
     * Replaced by a new instance on every refresh in initAdapter; load-more only notifies the
     * existing one.
     */
    private ZrbCommonAdapter<ResAgentListBody.AgentListBean> adapter;
    /**
     * The single current request: a refresh replaces it and load-more changes its page in place,
     * and each callback compares its own body to it to spot stale replies.
     */
    private ReqAgentListBody requestBody;
    /**
     * Backs the adapter's rows, so clearing or appending here changes what is shown once
     * notifyData runs; created lazily on the first reply.
     */
    List<ResAgentListBody.AgentListBean> list;

    /**
     * Sort state: each order field steps 0→1→2→0 on tap, where 0 means that column is not sorted;
     * type is sent as siteId and is never set in this class.
     */
    class Entity {
        int funsOrder = 0;
        int salesOrder = 0;
        String type = "";
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_agent_list;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must run first, since rv, tvPeople and tvSalse are filled in by the binding.
        ButterKnife.bind(this);
        // Created before setSort, which indexes the resource arrays with its fields.
        entity = new Entity();
        rv.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        rv.addItemDecoration(new DividerItemDecoration(this, LinearLayoutManager.VERTICAL));
        rv.setHasFixedSize(true);
        // Draws both sort headers in their initial state and sends the first page-1 request,
        // without the pull flag.
        setSort();
    }

    @Override
    protected int setResfreshViewId() {
        return R.id.refreshLayout;
    }

    @Override
    public void refreshListener() {
        // Page 1 with isPull true, so onAfter ends the refresh indicator.
        httpAgents(true, true);
    }

    @Override
    public void loadMoreListener() {
        // Asks for the next page on the current body, which the first refresh from onCreate has
        // already set.
        httpAgents(false, false);
    }

    @OnClick({R.id.agent_list_tv_back, R.id.agent_list_tv_search, R.id.er_agent_list_salse, R.id.er_agent_list_people})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.agent_list_tv_back:
                // The back button leaves the same way onBackPressed does.
                gotoAct(MainActivity.class, null);
                finish();
                break;
            case R.id.agent_list_tv_search:
                Bundle bundle = new Bundle();
                bundle.putSerializable("data",new SearchBean("type.home"));
                gotoAct(SearchActivity.class, bundle);
                break;
            case R.id.er_agent_list_people:
                // Each tap cycles the order, e.g. 2 becomes 3 and wraps to 0; the other column is
                // left as it is, so both sorts can be sent together.
                entity.funsOrder++;
                if (entity.funsOrder > 2) {
                    entity.funsOrder = 0;
                }
                // Redraws both headers and reloads from page 1 with the new order.
                setSort();
                break;
            case R.id.er_agent_list_salse:
                entity.salesOrder++;
                if (entity.salesOrder > 2) {
                    entity.salesOrder = 0;
                }
                setSort();
                break;

        }
    }

    private void setSort() {
        setSelectionView(tvPeople, colorResArray[entity.funsOrder], drawableResArray[entity.funsOrder]);
        setSelectionView(tvSalse, colorResArray[entity.salesOrder], drawableResArray[entity.salesOrder]);
        httpAgents(true, false);
    }

    private void setSelectionView(TextView tv, int colorRes, int drawableRes) {
        // Bounds are set by hand because setCompoundDrawables draws with the drawable's current
        // bounds; the icon goes to the right of the text.
        Drawable drawable = getResources().getDrawable(drawableRes);
        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
        tv.setCompoundDrawables(null, null, drawable, null);
        tv.setTextColor(getResources().getColor(colorRes));
    }

    private void httpAgents(boolean isRefresh, boolean isPull) {
        // A refresh empties the shared list before sending, so old rows vanish at once instead of
        // mixing with the new first page.
        if (isRefresh ) {
            if (list != null && list.size() > 0) {
                list.clear();
                if (adapter != null)
                    adapter.notifyData();
            }
        }
        // sentPage keeps the page string as sent, so onError can tell whether the body has moved
        // on since.
        final ReqAgentListBody body = geRequestBody(isRefresh);
        final String sentPage = body.getAgentPage();
        // The flag handed to DialogCallback is false for pull-to-refresh and true for the other
        // loads.
        OKUtil.getInstcance().postAgentList(body, this, new DialogCallback<ResAgentListBody>(this, !isPull) {
            @Override
            public void onError(Call call, Response response, Exception e) {
                super.onError(call, response, e);
                // A failed load-more steps the page back, so the next attempt asks for it again.
                if (!isRefresh && body == requestBody && sentPage.equals(body.getAgentPage())) {
                    // E.g. page "3" fails and becomes "2", so the next load-more asks for 3 again;
                    // the guard skips this if a refresh swapped the body or the page has already
                    // changed.
                    body.setAgentPage((Integer.parseInt(sentPage) - 1) + "");
                    // Keeps the base class's page in step with the stepped-back body.
                    setRequestPage(body.getAgentPage());
                }
            }
            @Override
            public void onSuccess(ResAgentListBody resAgentListBody, Call call, Response response) {
                // A reply to a request that a later refresh replaced is dropped.
                if (body != requestBody) return;
                // The total page count is updated only when the reply carries a list.
                if (resAgentListBody.getAgentList() != null) {
                    AgentListActivity.this.setTotalPage(resAgentListBody.getTotalPage());
                }
                AgentListActivity.this.initAgents(resAgentListBody.getAgentList(), isRefresh);
            }

            @Override
            public ResAgentListBody toResponseBody(String responseText) {
                return ResAgentListBody.objectFromData(responseText);
            }

            @Override
            public void onAfter(@Nullable ResAgentListBody resAgentListBody, @Nullable Exception e) {
                super.onAfter(resAgentListBody, e);
                // Only pull-to-refresh calls finishRefresh; onAfter runs after success and after
                // error alike.
                if (isPull) {
                    AgentListActivity.this.finishRefresh();
                }
            }
        });
    }

    private void initAgents(List<ResAgentListBody.AgentListBean> agentList, boolean isRefresh) {
        if (list == null) {
            list = new ArrayList<>();
        }
        // A refresh always rebuilds the adapter, even for an empty reply, so the screen shows an
        // empty list; a load-more with no rows leaves list and adapter untouched.
        if (isRefresh) {
            if (!(agentList == null || agentList.size() == 0))
                list.addAll(agentList);
            initAdapter();
        } else {
            if (agentList == null || agentList.size() == 0) {
            } else {
                // Appending relies on the adapter that an earlier refresh built.
                list.addAll(agentList);
                //刷新adapter
                adapter.notifyData();
            }
        }
        // Runs on both paths, so the load-more state is updated after every reply.
        closeLoadMore(adapter);
    }

    private void initAdapter() {

        // The inner CommonAdapter binds each row from list, and the wrapper adds paging with
        // pageSize and the base class's load-more listener.
        adapter = new ZrbCommonAdapter<>(new CommonAdapter<ResAgentListBody.AgentListBean>(this, R.layout.list_er_agent, list) {
            @Override
            protected void convert(ViewHolder holder, ResAgentListBody.AgentListBean agent ,final int pos) {
                final ResAgentListBody.AgentListBean bean = agent;
                holder.setText(R.id.list_agent_tv_agent, agent.getRecommendAgentNickName());
                holder.setText(R.id.list_agent_tv_shop, "店铺:  " + agent.getRecommendAgentShopName());
                // The follower count is wrapped in braces and passed with the blue colour to
                // getSpanCharSequence.
                holder.setText(R.id.list_agent_tv_count, TextViewUtil.getSpanCharSequence("{" + agent.getRecommendAgentNumber() + "}人已关注", null, mContext.getResources().getColor(R.color.blue_1ebfe5)));
                holder.setText(R.id.list_agent_tv_content, agent.getRecommendAgentBrief());

                String type = agent.getRecommendAgentBusinessType();
                // Business type is matched by substring, so a value holding both "1" and "2" shows
                // both icons; each icon is hidden explicitly otherwise, so a recycled row never
                // keeps the previous row's state.
                if (type.contains("1")) {
                    holder.setVisible(R.id.list_agent_iv_type_p2p, true);
                } else {
                    holder.setVisible(R.id.list_agent_iv_type_p2p, false);

                }
                if (type.contains("2")) {
                    holder.setVisible(R.id.list_agent_iv_type_sm, true);
                } else {
                    holder.setVisible(R.id.list_agent_iv_type_sm, false);
                }
                holder.setImageBitmap(R.id.list_agent_iv_photo, agent.getRecommendAgentHeaderImageUrl(), R.mipmap.icon_avatar, R.mipmap.icon_avatar);
                // An isConcern of "0" shows the not-followed icon; any other value shows the
                // followed one.
                Drawable drawable = mContext.getResources().getDrawable(R.mipmap.icon_notattention2);
                if (!agent.getIsConcern().equals("0")) {
                    drawable = mContext.getResources().getDrawable(R.mipmap.icon_attention2);
                }
                drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                ((TextView) holder.getView(R.id.list_agent_tv_attention_flag)).setCompoundDrawables(drawable, null, null, null);
                // The tap acts only when the agent is not yet followed: with a token it posts the
                // follow, without one it opens login and shows a toast.
                holder.setOnClickListener(R.id.list_agent_tv_attention_flag, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (bean.getIsConcern().equals("0")) {
                            if (!TextUtils.isEmpty(App.getApplication().getToken())) {
                                httpAttention(bean.getRecommendAgentId(), pos);
                            } else {
                                startActivity(new Intent(AgentListActivity.this, LoginActivity.class));
                                ToastUtil.showShort(AgentListActivity.this, R.string.toast_not_login);
                            }
                        }


                    }
                });
            }
        }, pageSize, getOnLoadMoreListener());
        // The RecyclerView gets the adapter returned by the wrapper, not the inner CommonAdapter.
        rv.setAdapter(adapter.getAdapter());
        adapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                Intent intent = new Intent(AgentListActivity.this, MyShopDetailActivity.class);
                Bundle bundle = new Bundle();
                bundle.putBoolean("data", MyShopDetailActivity.VALUE_BUNDLE_SHOWBTN_OFF);
                bundle.putBoolean("agentlist", true);
                // The position indexes list directly to pick the agent id for the detail screen.
                bundle.putString("id", list.get(position).getRecommendAgentId());
                intent.putExtras(bundle);
                startActivity(intent);
            }

            @Override
            public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
                // Long clicks are not consumed.
                return false;
            }
        });
    }

    @NonNull
    private ReqAgentListBody geRequestBody(boolean isRefresh) {
        String agentSellType;
        String agentSellSortType;
        String agentNumberType;
        String agentNumberSortType;
        String siteId;
        siteId = entity.type;
        // Follower sort: order 0 sends empty type and sort fields, 1 sends type "1" with sort "2",
        // and 2 sends type "1" with sort "1".
        if (entity.funsOrder == 0) {
            agentNumberType = "";
            agentNumberSortType = "";
        } else {
            agentNumberType = "1";
            if (entity.funsOrder == 1) {
                agentNumberSortType = "2";
            } else {
                agentNumberSortType = "1";
            }
        }
        // Sales sort uses the same mapping as the follower sort, read from salesOrder.
        if (entity.salesOrder == 0) {
            agentSellType = "";
            agentSellSortType = "";
        } else {
            agentSellType = "1";
            if (entity.salesOrder == 1) {
                agentSellSortType = "2";
            } else {
                agentSellSortType = "1";
            }
        }




        if (isRefresh) {
            // A refresh starts a new body at page "1" with the current token, which makes any
            // reply still in flight for the old body stale.
            requestBody = new ReqAgentListBody(getToken(), "1", agentSellType, agentSellSortType, agentNumberType, agentNumberSortType, siteId);
        } else {
            // Load-more reuses the current body, e.g. page "2" becomes "3", and the sort fields
            // are rewritten from entity.
            int page = Integer.parseInt(requestBody.getAgentPage()) + 1;
            requestBody.setAgentPage(page+"");
            requestBody.setSiteId(siteId);
            requestBody.setAgentSellType(agentSellType);
            requestBody.setAgentSellSortType(agentSellSortType);
            requestBody.setAgentNumberType(agentNumberType);
            requestBody.setAgentNumberSortType(agentNumberSortType);
        }

        // Keeps the base class's page in step with the body being sent.
        setRequestPage(requestBody.getAgentPage());
        return requestBody;
    }

    /**
     * Follows an agent, then reloads the user profile and, on success, returns to MainActivity;
     * whichever callback ends the chain hides the loading dialog.
     */
    public void httpAttention(String attentionAgentId, final int position) {
        showLoadingDialog("");
        OKUtil.getInstcance().postShopFollow(new ReqShopFollowBody(getToken(), attentionAgentId), this, new DialogCallback<ResponseBodyBean>(this, false) {
            @Override
            public void onSuccess(ResponseBodyBean responseBodyBean, Call call, Response response) {
                // The profile reload starts only after the follow succeeds; the toast and the
                // return to MainActivity wait for it.
                UserInfoMoreUtil.get().httpUserMore(new UserInfoMoreUtil.UserMoreCallBack() {
                    @Override
                    public void onBefore() {

                    }

                    @Override
                    public void onSuccess(ResUserMoreBody userMore) {
                        ToastUtil.showShort(AgentListActivity.this, "关注成功");
                        AgentListActivity.this.gotoAct(MainActivity.class, null);
                        AgentListActivity.this.finish();
                    }

                    @Override
                    public void onAfter() {
                        // Hides the dialog once the profile reload ends; onTokenNull hides it as
                        // well.
                        AgentListActivity.this.hideLoadingDialog();
                    }

                    @Override
                    public void onError(Exception e) {

                    }

                    @Override
                    public void onTokenNull() {
                        AgentListActivity.this.hideLoadingDialog();
                    }
                });
            }

            @Override
            public void onError(Call call, Response response, Exception e) {
                // A failed follow hides the dialog here, since the profile reload never starts.
                super.onError(call, response, e);
                AgentListActivity.this.hideLoadingDialog();
            }

            @Override
            public ResponseBodyBean toResponseBody(String responseText) {
                // No body is parsed, so onSuccess receives null and reads nothing from it.
                return null;
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        entity = null;
    }

    @Override
    public void onBackPressed() {
        // Back always opens MainActivity and closes this screen.
        gotoAct(MainActivity.class, null);
        finish();
    }
}
