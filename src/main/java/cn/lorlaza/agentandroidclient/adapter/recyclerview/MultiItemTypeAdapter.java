/*
 * Base RecyclerView adapter that holds the context and data list. Subclasses create and bind
 * holders, while setListener attaches handlers to each item root that forward to a single
 * OnItemClickListener. A null list counts as zero items.
 */
package cn.lorlaza.agentandroidclient.adapter.recyclerview;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import cn.lorlaza.agentandroidclient.adapter.recyclerview.base.ViewHolder;

import java.util.List;

/**
 * RecyclerView 适配器基类：持有数据，分发条目的点击和长按
 */
public abstract class MultiItemTypeAdapter<T> extends RecyclerView.Adapter<ViewHolder> {
    protected Context mContext;
    protected List<T> mDatas;
    /**
     * The listener is read at click time, so setting or replacing it after holders exist still
     * takes effect.
     */
    protected OnItemClickListener mOnItemClickListener;

    public MultiItemTypeAdapter(Context context, List<T> datas) {
        this.mContext = context;
        this.mDatas = datas;
    }

    @Override
    public int getItemCount() {
        return mDatas == null ? 0 : mDatas.size();
    }

    /**
     * 给条目根布局设置点击和长按，回调的位置是条目在 RecyclerView 所用适配器中的位置
     */
    protected void setListener(final ViewHolder viewHolder) {
        viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mOnItemClickListener != null) {
                    // getAdapterPosition is read on every click, so the position stays correct
                    // after inserts or removals. While an update for the item is pending it is
                    // NO_POSITION (-1), which the listener receives unchanged.
                    mOnItemClickListener.onItemClick(v, viewHolder, viewHolder.getAdapterPosition());
                }
            }
        });
        viewHolder.itemView.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                // Returns false when there is no listener, so the long press is not consumed.
                return mOnItemClickListener != null
                        && mOnItemClickListener.onItemLongClick(v, viewHolder, viewHolder.getAdapterPosition());
            }
        });
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.mOnItemClickListener = onItemClickListener;
    }

    public interface OnItemClickListener {
        void onItemClick(View view, RecyclerView.ViewHolder holder, int position);

        boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position);
    }
}
