/*
 * Reserves a gap above the first item of each run of adapter positions that share the same year
 * string, and draws a pinned year header into that gap. getItemOffsets uses isFirstInGroup to give
 * such items a top offset of topGap, the height of the header drawable. onDrawOver walks the
 * visible children and draws the drawable and year text for each new group. The header stays
 * pinned at the top, and the last item of its group pushes it up as the next group arrives. The
 * callback supplies group names and the item count on every layout and draw pass.
 */
package cn.lorlaza.agentandroidclient.myshop;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.RecyclerView;
import android.text.TextPaint;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;

import cn.lorlaza.agentandroidclient.R;

public class PinnedSectionDecoration extends RecyclerView.ItemDecoration {

    private static final String TAG = "PinnedSectionDecoration";
    private static int COLOR_TITLE_FONT = Color.parseColor("#FF333333");
    private Paint.FontMetrics fontMetrics;
    private DecorationCallback callback;
    private TextPaint textPaint;
    private Paint paint;

    /**
     * Header height in pixels; the same value sizes the item offset and places the drawn header,
     * so the two line up.
     */
    private int topGap;
    private final int mTitleFontSize;
    private Drawable mDivider;


    public PinnedSectionDecoration(Context context, DecorationCallback decorationCallback) {
        Resources res = context.getResources();
        callback = decorationCallback;
        mDivider = context.getResources().getDrawable(R.mipmap.icon_date_commission);

        paint = new Paint();
        paint.setColor(res.getColor(R.color.colorAccent));

        textPaint = new TextPaint();
        textPaint.setAntiAlias(true);
        // Converts 14sp to pixels with the display metrics, e.g. a scaled density of 3.0 gives
        // 42px.
        mTitleFontSize = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 14, context.getResources().getDisplayMetrics());
        textPaint.setTextSize(mTitleFontSize);
        textPaint.setColor(Color.WHITE);
        textPaint.getFontMetrics(fontMetrics);
        textPaint.setTextAlign(Paint.Align.LEFT);
        fontMetrics = new Paint.FontMetrics();

        // Header height follows the divider drawable's height
        topGap = mDivider.getMinimumHeight();
    }

    /**
     * getYear gives the group key for an adapter position, and getCount bounds which positions are
     * grouped; both must agree with the adapter.
     */
    public interface DecorationCallback {
        String getYear(int position);
        int getCount();
    }


    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        super.getItemOffsets(outRect, view, parent, state);
        int pos = parent.getChildAdapterPosition(view);
        int count = callback.getCount();
        // Skips views outside the callback's range, including RecyclerView.NO_POSITION (-1) for a
        // view being removed.
        if (pos < 0 || pos >= count) return;

        if (pos >= 0 && pos < count && isFirstInGroup(pos)) {
            outRect.top = topGap;
        } else {
            outRect.top = 0;
        }

    }

    /**
     * Draws the year header above the first item of each group; the header is pushed
     * up by the last item of the group when the next group scrolls in.
     */
    @Override
    public void onDrawOver(Canvas c, RecyclerView parent, RecyclerView.State state) {
        super.onDrawOver(c, parent, state);
        int itemCount = state.getItemCount();
        int childCount = parent.getChildCount();
        int left = parent.getPaddingLeft();
        int right = parent.getWidth() - parent.getPaddingRight();
        float pivotFontY_base = textPaint.getTextSize() + fontMetrics.descent;


        // Holds the previous child's group, so only the first visible child of each group draws a
        // header.
        String year = "";
        for (int i = 0; i < childCount; i++) {
            View view = parent.getChildAt(i);
            int layoutPosition = parent.getChildAdapterPosition(view);
            // Children past the callback's count end the pass, so nothing after them gets a
            // header.
            if (layoutPosition >= callback.getCount()) {
                break;
            }
            String preYear = year;
            year = callback.getYear(layoutPosition);
            if (TextUtils.isEmpty(year)) {
                continue;
            }
            if (!year.equals(preYear)) {
                final String year2 = "  " + callback.getYear(layoutPosition);
                if (!TextUtils.isEmpty(year2)) {
                    int viewBottom = view.getBottom();
                    // Pins the header: its bottom never rises above topGap, e.g. topGap 40 and
                    // view top -30 put the header bottom at 40.
                    float pivotFontY = Math.max(topGap, view.getTop());
                    if (callback.getCount() == 1) {
                        mDivider.setBounds(left, (int) (pivotFontY - topGap), left + mDivider.getMinimumWidth(), (int) pivotFontY);
                        mDivider.draw(c);
                        c.drawText(year2, left, pivotFontY - (topGap - mTitleFontSize), textPaint);
                    } else {
                        // The last position reuses its own year, so it never triggers the push-up.
                        String nextYear = layoutPosition + 1 < callback.getCount() ? callback.getYear(layoutPosition + 1) : year;
                        // If this child ends its group and its bottom (say 25) is above the pinned
                        // line (40), the header follows it to span -15..25.
                        if (!year.equals(nextYear) && viewBottom < pivotFontY) {
                            pivotFontY = viewBottom;
                        }
                        mDivider.setBounds(left, (int) (pivotFontY - topGap), left + mDivider.getMinimumWidth(), (int) pivotFontY);
                        mDivider.draw(c);
                        // Baseline sits mTitleFontSize below the header top, e.g. pivot 60, topGap
                        // 60, font 42 gives baseline 42.
                        c.drawText(year2, left, pivotFontY - (topGap - mTitleFontSize), textPaint);
                    }
                }
            }
        }
    }


    /**
     * All header drawing happens in onDrawOver, so headers paint over the items instead of under
     * them.
     */
    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        super.onDraw(c, parent, state);


    }


    /**
     * Position 0 always starts a group; otherwise the year is compared with the previous
     * position's. getYear must not return null for pos - 1, since equals is called on it.
     */
    private boolean isFirstInGroup(int pos) {
        if (pos == 0) {
            return true;
        } else {
            String prevGroupName = callback.getYear(pos - 1);
            String groupName = callback.getYear(pos);
            return !prevGroupName.equals(groupName);
        }
    }
}
