/*
 * Item decoration for LinearLayoutManager lists. getItemOffsets reserves a gap after each item,
 * and onDraw paints the divider drawable into that gap, spanning the list between its paddings.
 */
package cn.lorlaza.agentandroidclient.customview;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * RecyclerView 分割线：竖直列表在每个条目下方画一条线，水平列表在每个条目右侧画一条线，
 * 默认用主题的 android:listDivider
 */
public class DividerItemDecoration extends RecyclerView.ItemDecoration {
    protected Drawable mDivider;
    private int mOrientation;

    public DividerItemDecoration(Context context, int orientation) {
        TypedArray a = context.obtainStyledAttributes(new int[]{android.R.attr.listDivider});
        // The drawable is read from the context's theme, so the divider's look follows the theme.
        mDivider = a.getDrawable(0);
        a.recycle();
        mOrientation = orientation;
    }

    private int size() {
        // Thickness is the drawable's intrinsic height for vertical lists or width for horizontal
        // ones, with a minimum of 1. A drawable reporting -1, as a ColorDrawable does, still gives
        // a 1-pixel line.
        return Math.max(1, mOrientation == LinearLayoutManager.VERTICAL
                ? mDivider.getIntrinsicHeight() : mDivider.getIntrinsicWidth());
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        int size = size();
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            RecyclerView.LayoutParams lp = (RecyclerView.LayoutParams) child.getLayoutParams();
            if (mOrientation == LinearLayoutManager.VERTICAL) {
                // The line starts below the child's bottom margin, so it lands in the offset that
                // getItemOffsets reserved.
                int top = child.getBottom() + lp.bottomMargin;
                mDivider.setBounds(parent.getPaddingLeft(), top, parent.getWidth() - parent.getPaddingRight(), top + size);
            } else {
                int left = child.getRight() + lp.rightMargin;
                mDivider.setBounds(left, parent.getPaddingTop(), left + size, parent.getHeight() - parent.getPaddingBottom());
            }
            mDivider.draw(c);
        }
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        if (mOrientation == LinearLayoutManager.VERTICAL) {
            // The last item also gets the gap, so the list ends with a divider.
            outRect.set(0, 0, 0, size());
        } else {
            outRect.set(0, 0, size(), 0);
        }
    }
}
