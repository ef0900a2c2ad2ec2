/*
 * Draws a pie for a fraction from 0 to 1, starting at the top and running clockwise. A white
 * centre disc turns it into a ring, with the percentage written in the middle. setPercent animates
 * mDrawPercent towards the new fraction and each frame redraws, while onDraw only reads
 * mDrawPercent. Set the restart flag and duration before setPercent, since each call reads them
 * when it builds its animator.
 */
package cn.lorlaza.agentandroidclient.widget;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

/**
 * 饼图：整圆为灰色，蓝色扇形表示所占比例（0-1），设置比例时以动画画出，中间白色圆内显示百分比
 */
public class PieChartView extends View {
    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF mOval = new RectF();
    /**
     * 当前画出的比例
     */
    private float mDrawPercent;
    /**
     * true 时每次从 0 开始画，false 时从当前比例画到新比例
     */
    private boolean mIsDrawRestart;
    private int mAnimateDuration;
    private ValueAnimator mAnimator;

    public PieChartView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setIsDrawRestart(boolean isDrawRestart) {
        this.mIsDrawRestart = isDrawRestart;
    }

    public void setAnimateDuration(int animateDuration) {
        this.mAnimateDuration = animateDuration;
    }

    public void setPercent(float percent) {
        // Cancelling stops the old animator writing mDrawPercent, so two animations cannot fight
        // over it.
        if (mAnimator != null) {
            mAnimator.cancel();
        }
        // With 0.4 drawn and restart off, setPercent(0.7) animates from 0.4 to 0.7; with restart
        // on it goes from 0 to 0.7. The duration stays 0 until it is set.
        mAnimator = ValueAnimator.ofFloat(mIsDrawRestart ? 0 : mDrawPercent, percent);
        mAnimator.setDuration(mAnimateDuration);
        mAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                mDrawPercent = (Float) animation.getAnimatedValue();
                invalidate();
            }
        });
        mAnimator.start();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // The pie is the largest circle that fits the shorter side, centred in the view.
        float r = Math.min(getWidth(), getHeight()) / 2f;
        float cx = getWidth() / 2f;
        float cy = getHeight() / 2f;
        mOval.set(cx - r, cy - r, cx + r, cy + r);
        mPaint.setColor(Color.parseColor("#e8e8e8"));
        canvas.drawCircle(cx, cy, r, mPaint);
        mPaint.setColor(Color.parseColor("#1ebfe5"));
        // -90 degrees is twelve o'clock, and a fraction of 0.25 sweeps 90 degrees.
        canvas.drawArc(mOval, -90, 360 * mDrawPercent, true, mPaint);
        mPaint.setColor(Color.WHITE);
        canvas.drawCircle(cx, cy, r * 0.6f, mPaint);
        mPaint.setColor(Color.parseColor("#333333"));
        mPaint.setTextSize(r / 3);
        mPaint.setTextAlign(Paint.Align.CENTER);
        // Subtracting half of descent plus ascent centres the text vertically on cy; a fraction of
        // 0.254 prints as 25%.
        canvas.drawText(Math.round(mDrawPercent * 100) + "%", cx, cy - (mPaint.descent() + mPaint.ascent()) / 2, mPaint);
    }
}
