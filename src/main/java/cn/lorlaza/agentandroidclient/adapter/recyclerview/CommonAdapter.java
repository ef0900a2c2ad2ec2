/*
 * Single-layout RecyclerView adapter. Every view type inflates mLayoutId and attaches the base
 * class's click and long-click listeners once per holder, and each position is bound by passing
 * its item to convert. mSelection is only stored here; nothing in this class rebinds items when it
 * changes, so a new selection shows only after the list rebinds.
 */
package cn.lorlaza.agentandroidclient.adapter.recyclerview;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import cn.lorlaza.agentandroidclient.adapter.recyclerview.base.ViewHolder;

import java.util.List;

/**
 * 单一布局的 RecyclerView 通用适配器，子类在 convert 中绑定数据
 */
public abstract class CommonAdapter<T> extends MultiItemTypeAdapter<T> {
    protected int mLayoutId;
    /**
     * 选中的位置，由调用者设置并在 convert 中读取，-1 为未选中
     */
    private int mSelection = -1;

    public CommonAdapter(Context context, int layoutId, List<T> datas) {
        super(context, datas);
        this.mLayoutId = layoutId;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        ViewHolder holder = new ViewHolder(mContext, LayoutInflater.from(mContext).inflate(mLayoutId, parent, false));
        // Listeners are set when the holder is created, not on each bind, so one listener pair
        // serves the holder through all its reuses.
        setListener(holder);
        return holder;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        convert(holder, mDatas.get(position), position);
    }

    public int getSelection() {
        return mSelection;
    }

    public void setSelection(int selection) {
        this.mSelection = selection;
    }

    protected abstract void convert(ViewHolder holder, T t, int position);
}
