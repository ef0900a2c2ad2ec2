package cn.lorlaza.agentandroidclient.adapter.abslistview.base;

import cn.lorlaza.agentandroidclient.adapter.abslistview.ViewHolder;

/**
 * Function：ListView、GridView复杂布局的适配器模式设计
 */
public interface ItemViewDelegate<T> {
    /**
     * 根据type加载layout文件
     */
    int getItemViewLayoutId();

    /**
     * 判断该条目是否有当前布局
     */
    boolean isForViewType(T item, int position);

    /**
     * 绘制布局
     */
    void convert(ViewHolder holder, T t, int position);


}
