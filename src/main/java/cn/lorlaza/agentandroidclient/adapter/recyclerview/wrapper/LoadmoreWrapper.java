/*
 * Adapter wrapper that appends one footer item of type ITEM_TYPE_LOAD_MORE after the inner
 * adapter's items. The footer appears only while loading more is enabled and a footer layout is
 * set. Binding the footer, which happens when it comes into view, calls onLoadMoreRequested. All
 * other positions, types and holders go to the inner adapter.
 */
package cn.lorlaza.agentandroidclient.adapter.recyclerview.wrapper;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;

/**
 * 加载更多包装：在内部适配器的条目后加一个加载更多条目，它被绑定（滑到底部）时请求下一页
 */
public class LoadmoreWrapper<T> extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * This value is one below EmptyWrapper's type, so the two wrappers can be stacked without
     * their types clashing.
     */
    public static final int ITEM_TYPE_LOAD_MORE = Integer.MAX_VALUE - 2;

    private RecyclerView.Adapter mInnerAdapter;
    private int mLoadMoreLayoutId;
    private boolean mEnableLoadMore = true;
    private OnLoadMoreListener mOnLoadMoreListener;

    public LoadmoreWrapper(RecyclerView.Adapter adapter) {
        this.mInnerAdapter = adapter;
    }

    private boolean hasLoadMore() {
        return mEnableLoadMore && mLoadMoreLayoutId != 0;
    }

    private boolean isLoadMorePosition(int position) {
        // With 10 inner items and a footer, positions 0 to 9 are inner items and position 10 is
        // the footer.
        return hasLoadMore() && position >= mInnerAdapter.getItemCount();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == ITEM_TYPE_LOAD_MORE) {
            return new RecyclerView.ViewHolder(LayoutInflater.from(parent.getContext())
                    .inflate(mLoadMoreLayoutId, parent, false)) {
            };
        }
        return mInnerAdapter.onCreateViewHolder(parent, viewType);
    }

    @Override
    @SuppressWarnings("unchecked")
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (isLoadMorePosition(position)) {
            if (mOnLoadMoreListener != null) {
                // This is called again each time the footer is rebound, for example after
                // notifyDataSetChanged, so the listener has to guard against overlapping loads.
                mOnLoadMoreListener.onLoadMoreRequested();
            }
            return;
        }
        mInnerAdapter.onBindViewHolder(holder, position);
    }

    @Override
    public int getItemViewType(int position) {
        return isLoadMorePosition(position) ? ITEM_TYPE_LOAD_MORE : mInnerAdapter.getItemViewType(position);
    }

    @Override
    public int getItemCount() {
        return mInnerAdapter.getItemCount() + (hasLoadMore() ? 1 : 0);
    }

    public void setLoadMoreView(int layoutId) {
        this.mLoadMoreLayoutId = layoutId;
    }

    /**
     * 打开或关闭加载更多条目；状态改变时刷新，让列表的条目数保持一致
     */
    public void setEnableLoadMore(boolean enableLoadMore) {
        if (this.mEnableLoadMore != enableLoadMore) {
            this.mEnableLoadMore = enableLoadMore;
            notifyDataSetChanged();
        }
    }

    public void setOnLoadMoreListener(OnLoadMoreListener onLoadMoreListener) {
        this.mOnLoadMoreListener = onLoadMoreListener;
    }

    public interface OnLoadMoreListener {
        void onLoadMoreRequested();
    }
}
