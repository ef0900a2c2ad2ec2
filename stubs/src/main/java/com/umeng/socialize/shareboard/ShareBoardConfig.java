/*
 * Stand-in for the UMeng Share SDK 6.x com.umeng.socialize.shareboard.ShareBoardConfig. The
 * stand-in's share board is a plain list, so the settings have no effect.
 */
package com.umeng.socialize.shareboard;

public class ShareBoardConfig {
    public static final int BG_SHAPE_NONE = 0;

    public ShareBoardConfig setIndicatorColor(int normalColor, int selectedColor) {
        return this;
    }

    public ShareBoardConfig setMenuItemBackgroundShape(int shape) {
        return this;
    }
}
