/*
 * Converts dp and sp sizes to whole pixels using the display density and the font-scaled density.
 */
package cn.lorlaza.agentandroidclient.utils;

import android.content.Context;

/**
 * dp、sp与px转换
 */
public class DisplayUtil {

    public static int dip2px(Context context, float dipValue) {
        float scale = context.getResources().getDisplayMetrics().density;
        // Adding 0.5 before the cast rounds to the nearest pixel: 3dp at density 1.5 is 4.5, which
        // becomes 5 where truncation alone gives 4.
        return (int) (dipValue * scale + 0.5f);
    }

    public static int sp2px(Context context, float spValue) {
        float fontScale = context.getResources().getDisplayMetrics().scaledDensity;
        return (int) (spValue * fontScale + 0.5f);
    }
}
