/*
 * Shows neighbouring pages on both sides by giving the pager side padding derived from
 * mMinPageOffset and drawing into that padding. It also re-bases the transformer's position so
 * that the centred page reads 0.
 */
package cn.lorlaza.agentandroidclient.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

/**
 * 可露出相邻页面的 ViewPager：setMinPageOffset 让左右两侧各露出相邻页面的一部分（按页宽的比例），
 * 切换动画用本类的 {@link PageTransformer}，position 以居中的页面为 0
 */
public class ViewPager extends android.support.v4.view.ViewPager {
    private float mMinPageOffset;

    public ViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Takes this class's PageTransformer and wraps it, so callers receive the shifted position.
     */
    public void setPageTransformer(boolean reverseDrawingOrder, final PageTransformer transformer) {
        super.setPageTransformer(reverseDrawingOrder, new android.support.v4.view.ViewPager.PageTransformer() {
            @Override
            public void transformPage(View page, float position) {
                // 父类按页面左边到内边距外侧计算 position，减去左内边距占页宽的比例，使居中页为 0
                int pageWidth = getMeasuredWidth() - getPaddingLeft() - getPaddingRight();
                // With pad 166 and a page width of 668, about 0.25 is subtracted from every
                // position.
                transformer.transformPage(page, pageWidth > 0 ? position - (float) getPaddingLeft() / pageWidth : position);
            }
        });
    }

    /**
     * 相邻页面露出的宽度，如 0.3f 为露出页宽的 30%
     */
    public void setMinPageOffset(float minPageOffset) {
        this.mMinPageOffset = minPageOffset;
        // Drawing into the padding is what makes the neighbours visible, and requestLayout makes
        // onMeasure recompute the padding.
        setClipToPadding(false);
        requestLayout();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // At 0 or below, the padding already set is kept.
        if (mMinPageOffset > 0) {
            // 页宽 w/(1+2f)，两侧内边距各为页宽的 f
            int pad = (int) (MeasureSpec.getSize(widthMeasureSpec) * mMinPageOffset / (1 + 2 * mMinPageOffset));
            // A width of 1000 with offset 0.25 gives pad 166 and a page width of 668, so each side
            // shows about a quarter of a page.
            setPadding(pad, getPaddingTop(), pad, getPaddingBottom());
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    public interface PageTransformer {
        void transformPage(View page, float position);
    }
}
