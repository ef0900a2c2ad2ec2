/*
 * Stand-in for the Banner 1.4 library's com.youth.banner.loader.ImageLoader (an interface in 1.4).
 */
package com.youth.banner.loader;

import android.content.Context;
import android.widget.ImageView;

public interface ImageLoader {
    /** Shows the item given to Banner.setImages in the page's ImageView. */
    void displayImage(Context context, Object path, ImageView imageView);
}
