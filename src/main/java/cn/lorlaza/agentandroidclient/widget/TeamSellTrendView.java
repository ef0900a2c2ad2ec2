/*
 * Draws a fixed-size line chart of twelve monthly values labelled "1月" to "12月". It adds reference
 * lines, a gradient fill under the line, a box and label per month, and a popup with the value at
 * a slider position. init must run first: it stores the values, fixes the 3460 x 600 size and the
 * value-to-y scale, then builds the per-month geometry and the paints that onMeasure and onDraw
 * read. The owner then calls setScrollOffset with a position and its maximum, which picks the
 * highlighted month and moves the popup along the line. Index anchorPoict splits the chart: rings
 * and solid segments up to it, dashed segments after it.
 */
package cn.lorlaza.agentandroidclient.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.DashPathEffect;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PathEffect;
import android.graphics.Point;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.support.v4.content.ContextCompat;
import android.text.TextPaint;
import android.util.AttributeSet;
import android.view.View;

import cn.lorlaza.agentandroidclient.R;
import cn.lorlaza.agentandroidclient.utils.DisplayUtil;
import cn.lorlaza.agentandroidclient.widget.bean.HourItem;

import java.util.ArrayList;
import java.util.List;

public class TeamSellTrendView extends View {
    private Paint windyBoxPaint;
    private Paint linePaint;
    private Paint pointPaint;
    private Paint dashPaint;
    private Paint dashLinePaint;
    private Paint bottomlinePaint;
    private TextPaint textPaint;
    private TextPaint slidingPaint;
    private static final int ITEM_WIDTH = 280;
    private static final int windyBoxAlpha = 80;
    private static final int MARGIN_LEFT_ITEM = 0;
    private static final int MARGIN_RIGHT_ITEM = 100;
    private static final int bottomTextHeight = 60;
    /**
     * Number of months; the array passed to init needs at least this many entries, since
     * initHourItems reads TEMP[0] to TEMP[11].
     */
    private int ITEM_SIZE = 12;
    private int maxScrollOffset = 0;
    private int scrollOffset = 0;
    private int currentItemIndex = 0;

    private int mWidth;
    private int mHeight;
    private int maxTemp = 10000;
    private int minTemp = 0;
    private int[] TEMP = new int[]{5000, 2500, 2300, 1000, 2300, 2200, 9900, 2300, 2300, 2200, 2100, 2100};

    private List<HourItem> listItems;

    private int tempBaseTop;
    private int tempBaseBottom;
    /**
     * Last index with a ring and a solid segment; when the highlighted month lies beyond it, the
     * highlight fill goes to this index's box instead.
     */
    private int anchorPoict = 7;

    public TeamSellTrendView(Context context) {
        this(context, null);
    }

    public TeamSellTrendView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TeamSellTrendView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public void init(int[] TEMP) {
        this.TEMP = TEMP;
        // Fixed size: 280 * 12 + 100 = 3460 wide, 600 high. The plot band runs from tempBaseTop
        // (540 / 8 = 67) down to tempBaseBottom (490), and both must be set before initHourItems
        // places the points.
        int mWidth = ITEM_WIDTH * ITEM_SIZE + MARGIN_RIGHT_ITEM;
        int mHeight = 600;
        this.mWidth = mWidth;
        this.mHeight = mHeight;
        this.tempBaseTop = (mHeight - bottomTextHeight) / 8;
        this.tempBaseBottom = mHeight - 120 + 10;
        initHourItems();
        initPaint();
    }

    private void initPaint() {
        pointPaint = new Paint();
        pointPaint.setColor(Color.parseColor("#1ebfe5"));
        pointPaint.setAntiAlias(true);
        pointPaint.setStyle(Paint.Style.FILL_AND_STROKE);
        pointPaint.setStrokeWidth(5.0F);
        linePaint = new Paint();
        linePaint.setColor(Color.parseColor("#1ebfe5"));
        linePaint.setAntiAlias(true);
        linePaint.setStyle(Paint.Style.STROKE);
        linePaint.setStrokeWidth(6.0F);
        dashPaint = new Paint();
        dashPaint.setColor(Color.parseColor("#1ebfe5"));
        PathEffect pe = new DashPathEffect(new float[]{15, 15, 15, 15}, 1);
        dashPaint.setPathEffect(pe);
        dashPaint.setStrokeWidth(3.0F);
        dashPaint.setAntiAlias(true);
        dashPaint.setStyle(Paint.Style.STROKE);

        bottomlinePaint = new Paint();
        bottomlinePaint.setColor(Color.parseColor("#72d7ef"));
        bottomlinePaint.setAntiAlias(true);
        bottomlinePaint.setStyle(Paint.Style.STROKE);
        bottomlinePaint.setStrokeWidth(1.0F);

        dashLinePaint = new Paint();
        dashLinePaint.setColor(Color.parseColor("#caf1fa"));
        PathEffect pe1 = new DashPathEffect(new float[]{5, 5, 5, 5}, 1);
        dashLinePaint.setPathEffect(pe1);
        dashLinePaint.setStrokeWidth(3.0F);
        dashLinePaint.setAntiAlias(true);
        dashLinePaint.setStyle(Paint.Style.STROKE);

        windyBoxPaint = new Paint();
        windyBoxPaint.setTextSize(1);
        windyBoxPaint.setColor(Color.parseColor("#abe6f3"));
        windyBoxPaint.setAlpha(windyBoxAlpha);
        windyBoxPaint.setAntiAlias(true);


        textPaint = new TextPaint();
        textPaint.setTextSize(DisplayUtil.sp2px(getContext(), 12));
        textPaint.setColor(Color.parseColor("#1befe5"));
        textPaint.setAntiAlias(true);

        slidingPaint = new TextPaint();
        slidingPaint.setTextSize(DisplayUtil.sp2px(getContext(), 12));
        slidingPaint.setColor(0xffffffff);
        slidingPaint.setAntiAlias(true);
    }


    private void initHourItems() {
        listItems = new ArrayList<>();
        for (int i = 0; i < ITEM_SIZE; i++) {
            // init content
            String time = (i + 1) + "月";

            // calculate position
            int boxLeft = MARGIN_LEFT_ITEM + ITEM_WIDTH * i;
            // Neighbouring boxes start 280 apart and are 279 wide; month 0 spans x 0..279 and y
            // 480..540, just above the label strip.
            int boxR = boxLeft + ITEM_WIDTH - 1;
            int boxTop = mHeight - 120;
            int boxBottom = mHeight - bottomTextHeight;
            Rect windyBoxRect = new Rect(boxLeft, boxTop, boxR, boxBottom);

            // calculate temperature point
            Point tempPoint = calculateTempPoint(boxLeft, boxR, TEMP[i]);

            HourItem item = new HourItem();
            item.windyBoxRect = windyBoxRect;
            item.time = time;
            item.temperature = TEMP[i];
            item.tempPoint = tempPoint;
            listItems.add(item);
        }
    }

    private Point calculateTempPoint(int boxLeft, int boxR, int temperature) {
        double top = tempBaseTop;
        double bottom = tempBaseBottom;
        // Linear scale with higher values plotted higher: with top 67 and bottom 490, a value of
        // 5000 gives 490 - 0.5 * 423 = 278, 10000 gives 67 and 0 gives 490. x is the box center,
        // 139 for month 0.
        double y = bottom - (temperature - minTemp) * 1.0 / (maxTemp - minTemp) * (bottom - top);
        int x = (boxLeft + boxR) / 2;
        return new Point(x, (int) y);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // Ignores the parent's specs; before init both sizes are 0, so the view measures 0 x 0.
        setMeasuredDimension(mWidth, mHeight);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        /******draw line********/
        onDrawLine(canvas);

        /******draw temp********/
        int count = canvas.save();
        // 1.构建折线下方区域的Path
        Path backPath = new Path();
        // Closed region from the baseline under the first point, along the line, and back down
        // under the last point; clipping to it keeps the gradient below the line. listItems must
        // not be empty.
        backPath.moveTo(listItems.get(0).tempPoint.x, tempBaseBottom);

        for (int i = 0; i < listItems.size(); i++) {
            Point point = listItems.get(i).tempPoint;
            backPath.lineTo(point.x, point.y);
        }
        backPath.lineTo(listItems.get(listItems.size() - 1).tempPoint.x, tempBaseBottom);
        backPath.close();
        // 3. 进行裁剪
        canvas.clipPath(backPath); // 裁剪后将的显示区域
        // 5.绘制要显示的内容
        Drawable lower = ContextCompat.getDrawable(getContext(), R.drawable.team_gradual);
        // 设置边界
        lower.setBounds(listItems.get(0).tempPoint.x, tempBaseTop, mWidth, tempBaseBottom);
        lower.draw(canvas);
        // 回复到初始状态
        canvas.restoreToCount(count);

        /******draw temp 2********/
        for (int i = 0; i < listItems.size(); i++) {
            // Boxes, segments and labels come first, so the rings and popup drawn afterwards sit
            // on top.
            Rect windyBoxRect = listItems.get(i).windyBoxRect;
            onDrawBox(canvas, windyBoxRect, i);
            onDrawPolyLine(canvas, i);
            onDrawText(canvas, i);
        }
        /******draw temperature point********/
        onDrawHollowCircle(canvas, listItems);
        /******draw temperature text********/
        onDrawTemp(canvas, listItems);

    }


    /**
     * Each quadTo has its control point on its end point, which draws a straight line from x 0 to
     * mWidth - 100; only the baseline uses the solid paint.
     */
    private void onDrawLine(Canvas canvas) {
        Path mPath1 = new Path();
        //绘制顶线
        mPath1.moveTo(0, tempBaseTop);
        //控制点
        mPath1.quadTo(mWidth - 100, tempBaseTop, mWidth - 100, tempBaseTop);
        canvas.drawPath(mPath1, dashLinePaint);

        //绘制底线
        mPath1.reset();
        mPath1.moveTo(0, tempBaseBottom );
        //控制点
        mPath1.quadTo(mWidth - 100, tempBaseBottom , mWidth - 100, tempBaseBottom );
        canvas.drawPath(mPath1, bottomlinePaint);
        //绘制二分之一线
        mPath1.reset();
        // Half of the value range gives 490 - 0.5 * 423 = 278.5. The quarter line gives 490 - 0.25
        // * 423 = 384.25, and the three-quarter line mirrors it about the half line: 2 * 278.5 -
        // 384.25 = 172.75.
        double three_q_y = tempBaseBottom- (maxTemp / 2 - minTemp)* 1.0 / (maxTemp - minTemp) * (tempBaseBottom - tempBaseTop);
        mPath1.moveTo(0, (float) three_q_y);
        //控制点
        mPath1.quadTo(mWidth - 100, (float) three_q_y, mWidth - 100, (float) three_q_y);
        canvas.drawPath(mPath1, dashLinePaint);
        //绘制四分之一线
        mPath1.reset();
        double four_q_y = tempBaseBottom - (maxTemp / 4 -  minTemp) * 1.0 / (maxTemp - minTemp) * (tempBaseBottom - tempBaseTop);
        mPath1.moveTo(0, (float) four_q_y);
        //控制点
        mPath1.quadTo(mWidth - 100, (float) four_q_y, mWidth - 100, (float) four_q_y);
        canvas.drawPath(mPath1, dashLinePaint);

        //绘制四分之三线
        mPath1.reset();
        mPath1.moveTo(0, (float) (three_q_y - four_q_y +three_q_y));
        //控制点
        mPath1.quadTo(mWidth - 100, (float) (three_q_y - four_q_y +three_q_y), mWidth - 100, (float) (three_q_y - four_q_y +three_q_y));
        canvas.drawPath(mPath1, dashLinePaint);
    }

    private void onDrawHollowCircle(Canvas canvas, List<HourItem> listItems) {
        // Decoded on every draw and centered on each point; the loop stops after index
        // anchorPoict, so indices 0..7 get rings.
        Bitmap temperaturePointBitmap = BitmapFactory.decodeResource(getResources(), R.mipmap.ring);
        for (int i = 0; i < listItems.size(); i++) {

            Point point = listItems.get(i).tempPoint;
            canvas.drawBitmap(temperaturePointBitmap, point.x - temperaturePointBitmap.getWidth() / 2, point.y - temperaturePointBitmap.getHeight() / 2, null);

            if (i >= anchorPoict) {
                break;
            }

        }
    }

    private void onDrawSolidCircle(Canvas canvas, int position) {
        // Only indices 0..6 get the solid dot, drawn over their ring.
        if (position < anchorPoict) {
            Bitmap temperaturePointBitmap = BitmapFactory.decodeResource(getResources(), R.mipmap.solid_circle);
            Point point = listItems.get(position).tempPoint;
            canvas.drawBitmap(temperaturePointBitmap, point.x - temperaturePointBitmap.getWidth() / 2, point.y - temperaturePointBitmap.getHeight() / 2, null);
        }

    }

    private void onDrawTemp(Canvas canvas, List<HourItem> listItems) {
        for (int i = 0; i < listItems.size(); i++) {
            int checkItemTemp = listItems.get(i).temperature;
            // Allows 8 px per digit on both sides of the popup background: 2300 widens it by 32 px
            // each way, to 344 px.
            int numWidth = Integer.toString(checkItemTemp).length() * 8;

            /* 小窗口 */
            if (this.currentItemIndex == i) {
                /* 实心点 */
                onDrawSolidCircle(canvas, i);
                int barY = getTempBarY();
                Drawable pop_gradual = ContextCompat.getDrawable(getContext(), R.drawable.icon_team_sliding);
                // The popup spans one column from the slider x and sits between 45 dp and 4 dp
                // above the interpolated line height.
                pop_gradual.setBounds(getScrollBarX() - numWidth, barY - DisplayUtil.dip2px(getContext(), 45), getScrollBarX() + ITEM_WIDTH + numWidth, barY - DisplayUtil.dip2px(getContext(), 4F));
                pop_gradual.draw(canvas);
                int current_res = findCurrentRes(i);
                int temp = ITEM_WIDTH / 2;
                // Text is centered in the left half of the column, unless findCurrentRes finds no
                // res at or before this item; then it uses the full width.
                if (current_res == -1) {
                    temp = ITEM_WIDTH;
                }
                Rect tempRect = new Rect(getScrollBarX(), barY - DisplayUtil.dip2px(getContext(), (float) 55), getScrollBarX() + temp, barY - DisplayUtil.dip2px(getContext(), (float) 4));
                Paint.FontMetricsInt metrics_temp = slidingPaint.getFontMetricsInt();
                // Baseline that centers text vertically: the rectangle's midpoint minus the
                // midpoint of the font's top and bottom.
                int fontTotalHeight_top = (tempRect.bottom + tempRect.top - metrics_temp.bottom - metrics_temp.top) / 2;
                slidingPaint.setTextAlign(Paint.Align.CENTER);

                canvas.drawText(listItems.get(i).temperature + "元", tempRect.centerX(), fontTotalHeight_top, slidingPaint);

            }

        }
    }

    /**
     * Returns this item's res if it is not -1, otherwise the nearest earlier one that is not -1,
     * scanning back to index 0; -1 if none.
     */
    private int findCurrentRes(int curremtIndex) {
        int past = -1;
        if (listItems.get(curremtIndex).res == -1) {
            for (int k = curremtIndex; k >= 0; k--) {
                if (listItems.get(k).res != -1) {
                    past = listItems.get(k).res;
                    return past;
                }
            }
        } else {
            return listItems.get(curremtIndex).res;
        }
        return past;
    }

    private void onDrawBox(Canvas canvas, Rect windyBoxRect, int i) {

        if (i == currentItemIndex && i > anchorPoict) {
            Rect anchorRect = listItems.get(anchorPoict).windyBoxRect;
            int lf = anchorRect.left + 100;
            int tp = anchorRect.top + 20;
            int rt = anchorRect.right - 100;
            int bm = anchorRect.bottom - 10;
            RectF rect = new RectF(lf, tp, rt, bm);
            windyBoxPaint.setAlpha(255);
            canvas.drawRoundRect(rect, 4, 4, windyBoxPaint);
            Paint paint = new Paint();
            paint.setColor(Color.parseColor("#1ebfe5"));
            canvas.drawRoundRect(rect, 4, 4, paint);
        }

        // Insets of 100 px at the sides, 20 at the top and 10 at the bottom leave a 79 px bar;
        // alpha 255 here overrides the 80 set in initPaint.
        int lf = windyBoxRect.left + 100;
        int tp = windyBoxRect.top + 20;
        int rt = windyBoxRect.right - 100;
        int bm = windyBoxRect.bottom - 10;
        RectF rect = new RectF(lf, tp, rt, bm);
        windyBoxPaint.setAlpha(255);
        canvas.drawRoundRect(rect, 4, 4, windyBoxPaint);
        Paint paint = new Paint();
        paint.setColor(Color.parseColor("#1ebfe5"));
        // Only a highlighted month at or before the anchor gets its own filled box.
        if (i == currentItemIndex && i <= anchorPoict) {
            canvas.drawRoundRect(rect, 4, 4, paint);
        }
    }

    private void onDrawPolyLine(Canvas canvas, int i) {
        // paint line
        Point sp = listItems.get(i).tempPoint;
        if (i != 0) {
            Point ep = listItems.get(i - 1).tempPoint;
            Path path = new Path();
            path.moveTo(ep.x, ep.y);
            path.lineTo(sp.x, sp.y);
            // Segment i joins point i - 1 to point i; segments ending past the anchor, from 7 to 8
            // onward, are dashed.
            if (i > anchorPoict) {
                canvas.drawPath(path, dashPaint);
            } else {
                canvas.drawPath(path, linePaint);
            }

        }
    }

    private void onDrawText(Canvas canvas, int i) {

        Rect windyBoxRect = listItems.get(i).windyBoxRect;
        // Label strip directly under the box, centered with the same baseline formula as the
        // popup.
        Rect bottomTextRect = new Rect(windyBoxRect.left, windyBoxRect.bottom, windyBoxRect.right, windyBoxRect.bottom + bottomTextHeight);
        Paint.FontMetricsInt metrics = textPaint.getFontMetricsInt();
        int fontTotalHeight = (bottomTextRect.bottom + bottomTextRect.top - metrics.bottom - metrics.top) / 2;
        textPaint.setTextAlign(Paint.Align.CENTER); // 绘制的文字居中
        String timeItem = listItems.get(i).time;
        canvas.drawText(timeItem, bottomTextRect.centerX(), fontTotalHeight, textPaint);
    }

    public void setScrollOffset(int scrollOffset, int maxScrollOffset) {
        this.maxScrollOffset = maxScrollOffset;
        this.scrollOffset = scrollOffset;
        // Recomputed before invalidate, since the highlighted index depends on the new offset.
        currentItemIndex = calculateItemIndex();
        invalidate();
    }

    private int calculateItemIndex() {
        int scrollBarX = getScrollBarX();
        // Thresholds are 140, 420, 700 and so on, halfway between column starts on the slider
        // scale. x 1540 is not below 1540 (i 5) but is below 1820, giving index 6; past every
        // threshold the last index is returned.
        int start = -ITEM_WIDTH / 2;
        for (int i = 0; i < ITEM_SIZE; i++) {
            start += ITEM_WIDTH;
            if (scrollBarX < start) {
                return i;
            }
        }
        return ITEM_SIZE - 1;
    }

    private int getScrollBarX() {
        // Integer math maps scrollOffset 0..maxScrollOffset onto 0..3080. Half the maximum gives
        // 1540. A zero maxScrollOffset gives the left edge.
        if (maxScrollOffset == 0) {
            return MARGIN_LEFT_ITEM;
        }
        return (ITEM_SIZE - 1) * ITEM_WIDTH * scrollOffset / maxScrollOffset + MARGIN_LEFT_ITEM;
    }

    private int getTempBarY() {
        int scrollBarX = getScrollBarX();
        int start = 0;
        int itemIndex = 0;
        Point sp = null;
        // Finds the column whose 280 px span holds the slider x, then interpolates between its
        // point and the next one by how far x lies into that column.
        for (itemIndex = 0; itemIndex < ITEM_SIZE; itemIndex++) {
            start += ITEM_WIDTH;
            if (scrollBarX < start) {
                sp = listItems.get(itemIndex).tempPoint;
                break;
            }
        }
        // In the last column there is no next point, so the last point's y is used; x 3080 lands
        // here at index 11.
        if (itemIndex + 1 >= ITEM_SIZE || sp == null) {
            return listItems.get(ITEM_SIZE - 1).tempPoint.y;
        }

        // Example x 1540: column 5 spans 1400..1679, the fraction is 140 / 280 = 0.5, so y is
        // halfway between points 5 and 6.
        Point ep = listItems.get(itemIndex + 1).tempPoint;
        Rect windyBoxRect = listItems.get(itemIndex).windyBoxRect;

        // 计算y轴
        return (int) (sp.y + (scrollBarX - windyBoxRect.left) * 1.0 / ITEM_WIDTH * (ep.y - sp.y));

    }
}
