/*
 * Combines a CommonAdapter with a load-more footer and, optionally, an empty-list view, and
 * decides when the footer is active. The item adapter can be wrapped first in an EmptyWrapper,
 * then in a LoadmoreWrapper. getAdapter returns the adapter the RecyclerView should use. After
 * each data change, callers run notifyData, which notifies that adapter and recomputes from the
 * item count and page size whether another page may exist.
 */
package cn.lorlaza.agentandroidclient.adapter.recyclerview;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import cn.lorlaza.agentandroidclient.R;
import cn.lorlaza.agentandroidclient.adapter.recyclerview.wrapper.EmptyWrapper;
import cn.lorlaza.agentandroidclient.adapter.recyclerview.wrapper.LoadmoreWrapper;

public class ZrbCommonAdapter<T> {

    private CommonAdapter<T> commonAdapter = null;
    private LoadmoreWrapper<T> loadmoreWrapper = null;
    private EmptyWrapper<T> emptyWrapper = null;
    /**
     * Page size used to decide whether more pages may follow. It must not be zero once the adapter
     * has items, or the modulo below throws ArithmeticException.
     */
    private int pageCount = -1;
    private boolean enableLoadMore = true;
    private boolean needEmpty = false;
    LoadmoreWrapper.OnLoadMoreListener onLoadMoreListener;

    /**
     * Uses the default load-more layout and no empty view.
     */
    public ZrbCommonAdapter(CommonAdapter<T> commonAdapter, int pageCount, LoadmoreWrapper.OnLoadMoreListener onLoadMoreListener) {
        this.init(commonAdapter,pageCount,R.layout.layout_load_more,onLoadMoreListener);
    }

    public ZrbCommonAdapter(CommonAdapter<T> commonAdapter, int pageCount,View emptyView,LoadmoreWrapper.OnLoadMoreListener onLoadMoreListener) {
        this.commonAdapter = commonAdapter;
        this.pageCount = pageCount;
        // With an empty view, the chain is CommonAdapter, then EmptyWrapper, then LoadmoreWrapper.
        // Without one, the load-more wrapper sits directly on the item adapter.
        if(emptyView != null){
            this.emptyWrapper = new EmptyWrapper<>(this.commonAdapter);
            this.emptyWrapper.setEmptyView(emptyView);
            this.loadmoreWrapper = new LoadmoreWrapper<>(this.emptyWrapper);
        }else{
            this.loadmoreWrapper = new LoadmoreWrapper<>(this.commonAdapter);
        }
        this.loadmoreWrapper.setLoadMoreView(R.layout.layout_load_more);
        this.loadmoreWrapper.setOnLoadMoreListener(onLoadMoreListener);
        setEnableLoadMore();
    }

    public void init(CommonAdapter<T> commonAdapter, int pageCount,int loadMoreLayoutRes, LoadmoreWrapper.OnLoadMoreListener onLoadMoreListener) {
        this.commonAdapter = commonAdapter;
        this.pageCount = pageCount;
        // Even when the empty wrapper is built here, the load-more wrapper below wraps
        // commonAdapter, not emptyWrapper.
        if(needEmpty){
            this.emptyWrapper = new EmptyWrapper<>(this.commonAdapter);
            this.emptyWrapper.setEmptyView(R.layout.layout_empty_list);
        }
        this.loadmoreWrapper = new LoadmoreWrapper<>(this.commonAdapter);
        this.loadmoreWrapper.setLoadMoreView(loadMoreLayoutRes);
        this.loadmoreWrapper.setOnLoadMoreListener(onLoadMoreListener);
        setEnableLoadMore();
    }

    private void setEnableLoadMore() {
        // Load more is on only when the list is non-empty and an exact multiple of pageCount. With
        // pageCount 10, 20 items enable it, while 25 (a short last page) and 0 disable it. With
        // the default of -1, any positive count passes.
        this.enableLoadMore = this.commonAdapter.getItemCount() > 0 && this.commonAdapter.getItemCount() % this.pageCount == 0;
        this.loadmoreWrapper.setEnableLoadMore(this.enableLoadMore);
    }

    /**
     * Call this after changing the data. It notifies the outermost adapter, then recomputes the
     * load-more state from the new count.
     */
    public void notifyData(){
        if(needEmpty) {
            this.emptyWrapper.notifyDataSetChanged();
        }else{
            if(loadmoreWrapper != null) {
                this.loadmoreWrapper.notifyDataSetChanged();
            }else{
                this.commonAdapter.notifyDataSetChanged();
            }
        }
        setEnableLoadMore();
    }

    public CommonAdapter<T> getCommonAdapter() {
        return commonAdapter;
    }

    public void setCommonAdapter(CommonAdapter<T> commonAdapter) {
        this.commonAdapter = commonAdapter;
    }

    public LoadmoreWrapper<T> getLoadmoreWrapper() {
        return loadmoreWrapper;
    }

    public void setLoadmoreWrapper(LoadmoreWrapper<T> loadmoreWrapper) {
        this.loadmoreWrapper = loadmoreWrapper;
    }

    public int getPageCount() {
        return pageCount;
    }

    /**
     * A new page size takes effect at the next notifyData.
     */
    public void setPageCount(int pageCount) {
        this.pageCount = pageCount;
    }

    public boolean isEnableLoadMore() {
        return enableLoadMore;
    }

    /**
     * Overrides the computed state only until notifyData recomputes it.
     */
    public void setEnableLoadMore(boolean enableLoadMore) {
        this.enableLoadMore = enableLoadMore;
        this.loadmoreWrapper.setEnableLoadMore(enableLoadMore);
    }

    /**
     * This is the adapter to set on the RecyclerView, the outermost one built.
     */
    public RecyclerView.Adapter getAdapter(){
        return needEmpty?emptyWrapper:(loadmoreWrapper != null? loadmoreWrapper:this.commonAdapter);
    }

    public void setOnItemClickListener(MultiItemTypeAdapter.OnItemClickListener onItemClickListener){
        // Does nothing when no item adapter is set.
        if(this.commonAdapter != null)
            this.commonAdapter.setOnItemClickListener(onItemClickListener);
    }

}
