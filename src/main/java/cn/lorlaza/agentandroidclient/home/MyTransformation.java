/*
 * Shrinks and tilts pager pages as they slide away from the centre, given each page and its offset
 * in page widths. The scale drops toward a floor and the Y-axis rotation grows with the offset,
 * with opposite signs on the two sides.
 */
package cn.lorlaza.agentandroidclient.home;

import android.view.View;

import cn.lorlaza.agentandroidclient.widget.ViewPager;

public class MyTransformation implements ViewPager.PageTransformer {

    /**
     * Lower bound for the scale. Since scale is 1 - |position|, the floor takes over once the
     * offset passes 0.15.
     */
    private static final float MIN_SCALE = 0.85f;

    public MyTransformation() {
    }

    @Override
    public void transformPage(View page, float position) {

        int w = page.getWidth();
        int h = page.getHeight();
        int half = w / 2;
        //缩小范围
        float scale = Math.max(MIN_SCALE, 1 - Math.abs(position));

        //旋转角度
        float rotate = -10 * Math.abs(position);

        // Example: position 0.5 gives scale max(0.85, 0.5) = 0.85 and rotate -5, which the
        // right-side branches apply as +5. Pages past -1 on the left get no new transform and keep
        // their last one.
        if (position < -1) { // [-Infinity,-1)
            // This page is way off-screen to the left.

        } else if (position < 0) { // [-1,0)
            page.setScaleX(scale);
            page.setScaleY(scale);
            page.setRotationY(rotate);
        } else if (position < 1) { // [0,1)
            page.setScaleX(scale);
            page.setScaleY(scale);
            page.setRotationY(-rotate);
        } else if (position >= 1) {
            page.setScaleX(scale);
            page.setScaleY(scale);
            page.setRotationY(-rotate);

        }

    }
}
