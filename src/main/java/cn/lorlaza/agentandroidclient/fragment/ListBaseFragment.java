/*
 * Base class for list fragments that wires pull-to-refresh through `BGARefreshLayout` and paging
 * through a `LoadmoreWrapper` listener. Subclasses supply the refresh layout id and the refresh
 * and load-more actions. They also record the current and total page counts, which `closeLoadMore`
 * compares to switch paging off on the last page.
 */
package cn.lorlaza.agentandroidclient.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;

import cn.bingoogolapple.refreshlayout.BGARefreshLayout;
import cn.bingoogolapple.refreshlayout.BGARefreshViewHolder;
import cn.lorlaza.agentandroidclient.adapter.recyclerview.ZrbCommonAdapter;
import cn.lorlaza.agentandroidclient.adapter.recyclerview.wrapper.LoadmoreWrapper;
import cn.lorlaza.agentandroidclient.widget.BGAMyRefreshViewHolder;

/**
 * 下拉刷新上拉加载的fragment基类
 */

public abstract class ListBaseFragment extends BaseFragment {

    /**
     * Stays null when `setResfreshViewId` returns 0, which is why `finishRefresh` checks for null.
     */
    BGARefreshLayout mRefreshLayout;
    // 总页数
    protected int totalPage = 1;
    // 已经请求到的页数
    protected int requestPage = 1;

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Runs after the view is inflated so that `findViewById` can find the refresh layout.
        initRefresh(view,setResfreshViewId());
    }

    /**
     * 初始化刷新加载控件
     */
    private void initRefresh(View view, int resid) {
        // An id of 0 means the subclass has no refresh layout, so refreshing is never set up.
        if (resid!=0){
            mRefreshLayout = (BGARefreshLayout) view.findViewById(resid);
            mRefreshLayout.setDelegate(delegate);
            BGARefreshViewHolder refreshViewHolder=new BGAMyRefreshViewHolder(getContext(),false);
            mRefreshLayout.setRefreshViewHolder(refreshViewHolder);
            // The layout's own load-more view is turned off because paging goes through the
            // adapter wrapper instead.
            mRefreshLayout.setIsShowLoadingMoreView(false);
        }
    }

    /**
     * 子类实现刷新控件id
     */
    protected abstract int setResfreshViewId();

    /**
     * 结束下拉刷新
     */
    public void finishRefresh(){
        if (mRefreshLayout!=null){
            mRefreshLayout.endRefreshing();
        }
    }


    BGARefreshLayout.BGARefreshLayoutDelegate delegate=new BGARefreshLayout.BGARefreshLayoutDelegate() {
        @Override
        public void onBGARefreshLayoutBeginRefreshing(BGARefreshLayout refreshLayout) {
            refreshListener();
        }

        @Override
        public boolean onBGARefreshLayoutBeginLoadingMore(BGARefreshLayout refreshLayout) {
            // Returns false so the refresh layout does not start its own load-more; paging comes
            // from `getOnLoadMoreListener` instead.
            return false;
        }
    };

    /**
     * Subclasses pass this listener to their `LoadmoreWrapper` through `getOnLoadMoreListener`; it
     * only forwards to `loadMoreListener`.
     */
    private LoadmoreWrapper.OnLoadMoreListener onLoadMoreListener=new LoadmoreWrapper.OnLoadMoreListener() {
        @Override
        public void onLoadMoreRequested() {
            loadMoreListener();
        }
    };

    protected abstract void loadMoreListener();

    protected abstract void refreshListener();


    public LoadmoreWrapper.OnLoadMoreListener getOnLoadMoreListener() {
        return onLoadMoreListener;
    }

    protected void setRequestPage(int agencyPage) {
        this.requestPage = agencyPage;
    }

    protected void setTotalPage(int agencyPage) {
        this.totalPage = agencyPage;
    }

    protected void setRequestPage(String agencyPage) {

        // Text that is not a number keeps the previous value; for example, "3" sets 3, while "abc"
        // only logs the stack trace.
        try {
            this.requestPage = Integer.parseInt(agencyPage);
        } catch (NumberFormatException e) {
            e.printStackTrace();
        }
    }

    protected void setTotalPage(String agencyPage) {
        // Same rule as `setRequestPage(String)`: an unparseable value leaves `totalPage`
        // unchanged.
        try {
            this.totalPage = Integer.parseInt(agencyPage);
        } catch (NumberFormatException e) {
            e.printStackTrace();
        }
    }

    public int getRequestPage() {
        return requestPage;
    }

    /**
     * 关闭上拉加载
     */
    protected void closeLoadMore(ZrbCommonAdapter adapter){
        // Paging is disabled once the requested page reaches the total; for example, total 3 with
        // request 3 disables it, and so does total 0 with request 1. Nothing here ever enables it
        // again.
        if (totalPage<=requestPage) {
            adapter.setEnableLoadMore(false);
        }
    }
}
