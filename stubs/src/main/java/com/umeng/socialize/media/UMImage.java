/*
 * Stand-in for the UMeng Share SDK 6.x com.umeng.socialize.media.UMImage: the image of a share
 * (not used by the stand-in's share board).
 */
package com.umeng.socialize.media;

import android.content.Context;

public class UMImage {
    public UMImage(Context context, String imageUrl) {
    }
}
