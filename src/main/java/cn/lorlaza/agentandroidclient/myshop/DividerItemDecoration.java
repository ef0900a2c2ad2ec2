/*
 * Extends the customview divider decoration with a constructor that takes the divider drawable
 * from a resource id.
 */
package cn.lorlaza.agentandroidclient.myshop;

import android.content.Context;
import android.support.v4.content.ContextCompat;

/**
 * RecyclerView 分割线，可指定分割线的 drawable
 */
public class DividerItemDecoration extends cn.lorlaza.agentandroidclient.customview.DividerItemDecoration {

    public DividerItemDecoration(Context context, int orientation) {
        super(context, orientation);
    }

    public DividerItemDecoration(Context context, int orientation, int drawableRes) {
        super(context, orientation);
        // Replaces the mDivider that the superclass constructor set, so the decoration draws
        // drawableRes instead.
        mDivider = ContextCompat.getDrawable(context, drawableRes);
    }
}
