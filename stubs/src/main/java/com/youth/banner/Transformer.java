/*
 * Stand-in for the Banner 1.4 library's com.youth.banner.Transformer: the page animations, given
 * to Banner.setBannerAnimation as classes. Only Default (no animation) is used.
 */
package com.youth.banner;

import android.support.v4.view.ViewPager;
import android.view.View;

public class Transformer {
    public static Class<? extends ViewPager.PageTransformer> Default = DefaultTransformer.class;

    /** Leaves the pages as the ViewPager lays them out. */
    public static class DefaultTransformer implements ViewPager.PageTransformer {
        @Override
        public void transformPage(View page, float position) {
        }
    }
}
