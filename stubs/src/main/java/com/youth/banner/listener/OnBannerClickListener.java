/*
 * Stand-in for the Banner 1.4 library's com.youth.banner.listener.OnBannerClickListener.
 */
package com.youth.banner.listener;

public interface OnBannerClickListener {
    /** @param position 1-based position of the clicked page */
    void OnBannerClick(int position);
}
