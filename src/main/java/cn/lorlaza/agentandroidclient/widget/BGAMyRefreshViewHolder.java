/*
 * Supplies the pull-to-refresh header as a single centred TextView and switches its text as the
 * refresh layout reports each state: pull, release, refreshing and back to idle.
 */
package cn.lorlaza.agentandroidclient.widget;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import cn.bingoogolapple.refreshlayout.BGARefreshViewHolder;

/**
 * 下拉刷新头部：一行文字显示 下拉刷新 / 释放更新 / 加载中...
 */
public class BGAMyRefreshViewHolder extends BGARefreshViewHolder {
    /**
     * Created together with the header view, so the state callbacks depend on getRefreshHeaderView
     * having run first.
     */
    private TextView mHeaderStatusTv;

    public BGAMyRefreshViewHolder(Context context, boolean isLoadingMoreEnabled) {
        super(context, isLoadingMoreEnabled);
    }

    @Override
    public View getRefreshHeaderView() {
        // Built once and cached in the base class field, so repeated calls return the same view.
        if (mRefreshHeaderView == null) {
            // 15dp of vertical padding converted with the display density, for example 45px at
            // density 3.
            int pad = (int) (15 * mContext.getResources().getDisplayMetrics().density);
            mHeaderStatusTv = new TextView(mContext);
            mHeaderStatusTv.setGravity(Gravity.CENTER);
            mHeaderStatusTv.setPadding(0, pad, 0, pad);
            mHeaderStatusTv.setTextColor(Color.parseColor("#7a7a7a"));
            mHeaderStatusTv.setText("下拉刷新");
            mRefreshHeaderView = mHeaderStatusTv;
        }
        return mRefreshHeaderView;
    }

    /**
     * Left empty: the header has no drag animation, only text changes.
     */
    @Override
    public void handleScale(float scale, int moveYDistance) {
    }

    @Override
    public void changeToIdle() {
        mHeaderStatusTv.setText("下拉刷新");
    }

    @Override
    public void changeToPullDown() {
        mHeaderStatusTv.setText("下拉刷新");
    }

    @Override
    public void changeToReleaseRefresh() {
        mHeaderStatusTv.setText("释放更新");
    }

    @Override
    public void changeToRefreshing() {
        mHeaderStatusTv.setText("加载中...");
    }

    /**
     * Resets to the pull text so that the next pull starts from it.
     */
    @Override
    public void onEndRefreshing() {
        mHeaderStatusTv.setText("下拉刷新");
    }
}
