/*
 * Stand-in for the AutoLayout library's com.zhy.autolayout.utils.AutoUtils, which no registry here
 * serves. autoSize scales a view's layout size and margins from a 750px-wide design to the screen.
 */
package com.zhy.autolayout.utils;

import android.view.View;
import android.view.ViewGroup;

public class AutoUtils {
    /** Width of the design the sizes are written for, in px. */
    private static final int DESIGN_WIDTH = 750;

    /**
     * Scales the LayoutParams width/height and margins of the view by screenWidth / 750.
     * MATCH_PARENT, WRAP_CONTENT and 0 are left alone; a view without LayoutParams is unchanged.
     */
    public static void autoSize(View view) {
        ViewGroup.LayoutParams lp = view.getLayoutParams();
        if (lp == null) {
            return;
        }
        float scale = view.getResources().getDisplayMetrics().widthPixels / (float) DESIGN_WIDTH;
        lp.width = scale(lp.width, scale);
        lp.height = scale(lp.height, scale);
        if (lp instanceof ViewGroup.MarginLayoutParams) {
            ViewGroup.MarginLayoutParams mlp = (ViewGroup.MarginLayoutParams) lp;
            mlp.leftMargin = scale(mlp.leftMargin, scale);
            mlp.topMargin = scale(mlp.topMargin, scale);
            mlp.rightMargin = scale(mlp.rightMargin, scale);
            mlp.bottomMargin = scale(mlp.bottomMargin, scale);
        }
        view.setLayoutParams(lp);
    }

    private static int scale(int px, float scale) {
        return px > 0 ? Math.max(1, (int) (px * scale)) : px;
    }
}
