/*
 * Shows a paged list of agents from the server that the user can sort by two columns, search from,
 * and pick one of to open ApplyContentActivity. onCreate reads the type, then setSort paints the
 * two sort headers and starts the first load. Pull-to-refresh, load-more and sort clicks all go
 * through httpAgents, which gets its request from geRequestBody and hands each reply to
 * initAgents. State shared across these calls: entity holds the sort states and type, requestBody
 * is the latest request, and list backs the adapter.
 */
package cn.lorlaza.agentandroidclient.myshop.applyer;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.lorlaza.agentandroidclient.R;
import cn.lorlaza.agentandroidclient.activity.ListBaseActivity;
import cn.lorlaza.agentandroidclient.adapter.recyclerview.CommonAdapter;
import cn.lorlaza.agentandroidclient.adapter.recyclerview.MultiItemTypeAdapter;
import cn.lorlaza.agentandroidclient.adapter.recyclerview.ZrbCommonAdapter;
import cn.lorlaza.agentandroidclient.adapter.recyclerview.base.ViewHolder;
import cn.lorlaza.agentandroidclient.home.SearchActivity;
import cn.lorlaza.agentandroidclient.model.SearchBean;
import cn.lorlaza.agentandroidclient.model.requestBody.myshop.ReqAgentListBody;
import cn.lorlaza.agentandroidclient.model.responseBody.myshop.ResAgentListBody;
import cn.lorlaza.agentandroidclient.myshop.DividerItemDecoration;
import cn.lorlaza.agentandroidclient.network.DialogCallback;
import cn.lorlaza.agentandroidclient.network.OKUtil;
import cn.lorlaza.agentandroidclient.utils.TextViewUtil;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

/**
 * //选择一级
 */
public class SelectAgentActivity extends ListBaseActivity {
    /**
     * Latest request sent. A refresh replaces it with a new object, and a load-more advances its
     * page in place. Callbacks compare their own body with it by identity to tell whether they are
     * still current.
     */
    ReqAgentListBody requestBody;
    ZrbCommonAdapter<ResAgentListBody.AgentListBean> adapter;
    /**
     * Backing list shared by the adapter and the item click handler. A refresh clears it; each
     * page appends to it.
     */
    List<ResAgentListBody.AgentListBean> list;
    public static final String KEY_PRODUCT_TYPE = "type";
    /**
     * Indexed by a sort state from 0 to 2. State 0 gets the first colour; states 1 and 2 share the
     * highlight colour.
     */
    private static final int[] colorResArray = new int[]{R.color.text_333333, R.color.blue_1ebfe5, R.color.blue_1ebfe5};
    /**
     * Same index as colorResArray: state 0 shows icon_page, 1 shows icon_page_down and 2 shows
     * icon_page_up.
     */
    private static final int[] drawableResArray = new int[]{R.mipmap.icon_page, R.mipmap.icon_page_down, R.mipmap.icon_page_up};
    @BindView(R.id.er_agent_list_rv)
    RecyclerView rv;
    @BindView(R.id.title_title)
    TextView titleTitle;
    @BindView(R.id.title_right)
    ImageView titleRight;
    @BindView(R.id.er_agent_list_people)
    TextView tvPeople;
    @BindView(R.id.er_agent_list_salse)
    TextView tvSalse;
    private Entity entity;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_er_agent_list;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
        entity = new Entity();
        titleRight.setImageResource(R.mipmap.icon_search_white);
        rv.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        rv.addItemDecoration(new DividerItemDecoration(this, 1));
        rv.setHasFixedSize(true);
        // With no extras the type falls back to "1". With extras that lack the key,
        // Bundle.getString returns null, so type is null.
        if (getIntent().getExtras() != null) {
            entity.type = getIntent().getExtras().getString(KEY_PRODUCT_TYPE);
        } else {
            entity.type = "1";
        }
        titleTitle.setText("选择一级面包客");
        // Besides painting the headers, setSort issues the first refresh request, with isPull
        // false.
        setSort();
    }


    @Override
    protected int setResfreshViewId() {
        return R.id.refreshLayout;
    }

    @Override
    public void refreshListener() {
        // isPull true makes onAfter call finishRefresh and passes false as DialogCallback's second
        // argument.
        httpAgents(true, true);
    }

    @Override
    public void loadMoreListener() {
        // Not a refresh, so geRequestBody advances the page of the existing requestBody instead of
        // starting at "1".
        httpAgents(false, false);
    }

    @OnClick({R.id.title_right, R.id.er_agent_list_people, R.id.er_agent_list_salse,R.id.title_left})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.title_left:
                finish();
                break;
            case R.id.title_right:
                Bundle bundle = new Bundle();
                SearchBean searchBean = new SearchBean("type.er");
                searchBean.setSiteId(entity.type);
                bundle.putSerializable("data", searchBean);
                gotoAct(SearchActivity.class,bundle);
                break;
            case R.id.er_agent_list_people:
                // Each click steps the state 0→1→2→0; for example, 2 becomes 3 and is reset to 0.
                // The other column keeps its state, so both sorts can be sent together.
                entity.funsOrder++;
                if (entity.funsOrder > 2) {
                    entity.funsOrder = 0;
                }
                setSort();
                break;
            case R.id.er_agent_list_salse:
                entity.salesOrder++;
                if (entity.salesOrder > 2) {
                    entity.salesOrder = 0;
                }
                setSort();
                break;
            default:
                break;
        }
    }

    private void setSort() {
        // The current sort states index straight into the colour and icon arrays, so they must
        // stay within 0 to 2.
        setSelectionView(tvPeople, colorResArray[entity.funsOrder], drawableResArray[entity.funsOrder]);
        setSelectionView(tvSalse, colorResArray[entity.salesOrder], drawableResArray[entity.salesOrder]);
        httpAgents(true, false);
    }

    /**
     * 选择效果
     */
    private void setSelectionView(TextView tv, int colorRes, int drawableRes) {
        Log.e("tag", "setSelectionView: "+colorRes+"---"+drawableRes );
        Drawable drawable = getResources().getDrawable(drawableRes);
        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
        tv.setCompoundDrawables(null, null, drawable, null);
        tv.setTextColor(getResources().getColor(colorRes));
    }

    private void httpAgents(final boolean isRefresh, final boolean isPull) {
        // A refresh empties the list before sending, so old rows disappear while the new first
        // page is loading.
        if (isRefresh && list != null && list.size() > 0) {
            list.clear();
            if (adapter != null)
                adapter.notifyData();
        }
        // On load-more this is the same object as requestBody, already advanced to the next page.
        final ReqAgentListBody sentBody = geRequestBody(isRefresh);
        OKUtil.getInstcance().postAgentList(sentBody, this, new DialogCallback<ResAgentListBody>(this, !isPull) {
            @Override
            public void onSuccess(ResAgentListBody resAgentListBody, Call call, Response response) {
                // A reply to a request that a later refresh replaced is dropped.
                if (sentBody != requestBody) return;
                // The total page count is updated only when the list is present, but initAgents
                // still runs with a null list.
                if (resAgentListBody.getAgentList() != null) {
                    setTotalPage(resAgentListBody.getTotalPage());
                }
                initAgents(resAgentListBody.getAgentList(), isRefresh);
            }

            @Override
            public ResAgentListBody toResponseBody(String json) {
                return ResAgentListBody.objectFromData(json);
            }

            @Override
            public void onAfter(@Nullable ResAgentListBody resAgentListBody, @Nullable Exception e) {
                super.onAfter(resAgentListBody, e);
                // A failed load-more steps the page back so the next attempt asks for it again.
                if (!isRefresh && e != null && sentBody == requestBody) {
                    // For example, a failed request for page "3" sets the page back to "2" and
                    // syncs the base class to it.
                    int page = Integer.parseInt(requestBody.getAgentPage()) - 1;
                    requestBody.setAgentPage(page + "");
                    setRequestPage(requestBody.getAgentPage());
                }
                if (isPull)
                    finishRefresh();
            }
        });
    }

    /**
     * Merges a reply into list. A refresh always rebuilds the adapter, even when the reply is
     * empty, so an empty result replaces the old view. A load-more only appends and notifies,
     * relying on an adapter built by an earlier refresh. closeLoadMore runs on every path.
     */
    private void initAgents(List<ResAgentListBody.AgentListBean> agentList, boolean isRefresh) {
        if (list == null) {
            list = new ArrayList<>();
        }
        if (isRefresh) {
            if (agentList != null && agentList.size() != 0) {
                list.addAll(agentList);
            }
            initAdapter();
        } else if (agentList != null && agentList.size() != 0) {
            list.addAll(agentList);
            adapter.notifyData();
        }
        closeLoadMore(adapter);
    }

    private void initAdapter() {
        // The inner CommonAdapter draws the rows. The ZrbCommonAdapter wrapper adds paging using
        // the base class's pageSize and load-more listener.
        adapter = new ZrbCommonAdapter<>(new CommonAdapter<ResAgentListBody.AgentListBean>(this, R.layout.list_er_agent2, list) {
            @Override
            protected void convert(ViewHolder holder, ResAgentListBody.AgentListBean agent, int position) {
                holder.setText(R.id.list_agent_tv_agent, agent.getRecommendAgentNickName());
                holder.setText(R.id.list_agent_tv_shop, "店铺:  " + agent.getRecommendAgentShopName());
                holder.setText(R.id.list_agent_tv_count, TextViewUtil.getSpanCharSequence("{" + agent.getRecommendAgentNumber() + "}人已关注", null, mContext.getResources().getColor(R.color.blue_1ebfe5)));
                holder.setText(R.id.list_agent_tv_content, agent.getRecommendAgentBrief());
                String type = agent.getRecommendAgentBusinessType();
                // The business type is checked for the substrings "1" and "2" separately. A value
                // such as "1,2" shows both icons, and a value with neither hides both.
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
            }
        }, pageSize, getOnLoadMoreListener());
        rv.setAdapter(adapter.getAdapter());
        adapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                Bundle bundle = new Bundle();
                // The position indexes list directly, which works because the adapter renders that
                // same list.
                bundle.putString("id", list.get(position).getRecommendAgentId());
                bundle.putString(KEY_PRODUCT_TYPE, entity.type);
                gotoAct(ApplyContentActivity.class, bundle);
            }

            @Override
            public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
                return false;
            }
        });
    }

    /**
     * Turns each sort state into a pair of request fields. State 0 gives empty strings for both.
     * State 1 gives type "1" with sort type "2". State 2 gives type "1" with sort type "1". The
     * same mapping is used for the fans and sales columns.
     */
    @NonNull
    private ReqAgentListBody geRequestBody(boolean isRefresh) {
        String siteId = entity.type;
        String agentNumberType;
        String agentNumberSortType;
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
        String agentSellType;
        String agentSellSortType;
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
            // A new object with page "1" means any reply still in flight for the old body fails
            // the identity check and is dropped.
            requestBody = new ReqAgentListBody(getToken(), "1", agentSellType, agentSellSortType, agentNumberType, agentNumberSortType, siteId);
        } else {
            // For example, page "2" becomes "3". The sort fields and siteId are rewritten from the
            // current entity, in case they changed since the last page.
            int page = Integer.parseInt(requestBody.getAgentPage()) + 1;
            requestBody.setAgentPage(page + "");
            requestBody.setSiteId(siteId);
            requestBody.setAgentSellType(agentSellType);
            requestBody.setAgentSellSortType(agentSellSortType);
            requestBody.setAgentNumberType(agentNumberType);
            requestBody.setAgentNumberSortType(agentNumberSortType);
        }
        // Keeps the base class's page in step with the page about to be sent.
        setRequestPage(requestBody.getAgentPage());
        return requestBody;
    }


    @Override
    public void onBackPressed() {
        super.onBackPressed();
        finish();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        entity = null;
    }

    /**
     * Per-screen state. funsOrder and salesOrder range from 0 to 2 and serve as array indexes.
     * type is sent as siteId and is passed on to search and to the detail screen.
     */
    static class Entity {
        int funsOrder = 0;
        int salesOrder = 0;
        String type = null;
    }
}
