/*
 * Base for list screens that support pull-to-refresh and paged loading. baseInit wires an optional
 * refresh layout whose pull gesture calls the subclass's refreshListener. Paging goes through a
 * LoadmoreWrapper listener that forwards to loadMoreListener. Subclasses keep requestPage and
 * totalPage current so that closeLoadMore can switch paging off once the last page is reached.
 */
package cn.lorlaza.agentandroidclient.activity;

import cn.bingoogolapple.refreshlayout.BGARefreshLayout;
import cn.bingoogolapple.refreshlayout.BGARefreshViewHolder;
import cn.lorlaza.agentandroidclient.adapter.recyclerview.ZrbCommonAdapter;
import cn.lorlaza.agentandroidclient.adapter.recyclerview.wrapper.LoadmoreWrapper;
import cn.lorlaza.agentandroidclient.widget.BGAMyRefreshViewHolder;

public abstract class ListBaseActivity extends BaseActivity {
    BGARefreshLayout mRefreshLayout;

    protected int totalPage = 1;
    protected int requestPage = 1;

    @Override
    void baseInit() {
        super.baseInit();
        // A subclass returning 0 gets no refresh layout; mRefreshLayout then stays null, which
        // finishRefresh tolerates.
        initRefresh(setResfreshViewId());
    }

    private void initRefresh(int resid) {
        if (resid != 0) {
            mRefreshLayout = (BGARefreshLayout) findViewById(resid);
            // The delegate field is initialised with the object, so it is already set when
            // baseInit runs.
            mRefreshLayout.setDelegate(delegate);
            BGARefreshViewHolder refreshViewHolder = new BGAMyRefreshViewHolder(this, false);
            mRefreshLayout.setRefreshViewHolder(refreshViewHolder);
            mRefreshLayout.setIsShowLoadingMoreView(false);
        }
    }

    //刷新
    BGARefreshLayout.BGARefreshLayoutDelegate delegate = new BGARefreshLayout.BGARefreshLayoutDelegate() {
        @Override
        public void onBGARefreshLayoutBeginRefreshing(BGARefreshLayout refreshLayout) {
            refreshListener();
        }

        @Override
        public boolean onBGARefreshLayoutBeginLoadingMore(BGARefreshLayout refreshLayout) {
            // Returning false leaves the layout's own load-more unused; paging is handled by the
            // wrapper listener instead.
            return false;
        }
    };

    protected abstract int setResfreshViewId();

    protected abstract void refreshListener();

    public void finishRefresh() {
        if (mRefreshLayout != null) {
            mRefreshLayout.endRefreshing();
        }
    }

    private LoadmoreWrapper.OnLoadMoreListener onLoadMoreListener = new LoadmoreWrapper.OnLoadMoreListener() {
        @Override
        public void onLoadMoreRequested() {
            loadMoreListener();
        }
    };

    protected abstract void loadMoreListener();

    public LoadmoreWrapper.OnLoadMoreListener getOnLoadMoreListener() {
        return onLoadMoreListener;
    }

    protected void setRequestPage(int agencyPage) {
        this.requestPage = agencyPage;
    }

    protected void setTotalPage(int agencyPage) {
        this.totalPage = agencyPage;
    }

    /**
     * On text that is not an integer the exception is printed and the previous page number is
     * kept.
     */
    protected void setRequestPage(String agencyPage) {
        try {
            this.requestPage = Integer.parseInt(agencyPage);
        } catch (NumberFormatException e) {
            e.printStackTrace();
        }
    }

    protected void setTotalPage(String agencyPage) {
        try {
            this.totalPage = Integer.parseInt(agencyPage);
        } catch (NumberFormatException e) {
            e.printStackTrace();
        }
    }

    public int getRequestPage() {
        return this.requestPage;
    }

    protected void closeLoadMore(ZrbCommonAdapter adpater) {
        // For example, totalPage 3 with requestPage 3 disables paging, while requestPage 2 leaves
        // the adapter unchanged; nothing here turns paging back on.
        if (totalPage <= requestPage) {
            adpater.setEnableLoadMore(false);
        }
    }
}
