/*
 * Stand-in for the UMeng Share SDK 6.x com.umeng.socialize.bean.SHARE_MEDIA: the share platforms,
 * each with the name the share board shows and the package of its client app.
 */
package com.umeng.socialize.bean;

public enum SHARE_MEDIA {
    WEIXIN("微信", "com.tencent.mm"),
    WEIXIN_CIRCLE("微信朋友圈", "com.tencent.mm"),
    WEIXIN_FAVORITE("微信收藏", "com.tencent.mm"),
    QQ("QQ", "com.tencent.mobileqq"),
    QZONE("QQ空间", "com.tencent.mobileqq"),
    SINA("新浪微博", "com.sina.weibo");

    private final String label;
    private final String packageName;

    SHARE_MEDIA(String label, String packageName) {
        this.label = label;
        this.packageName = packageName;
    }

    public String getLabel() {
        return label;
    }

    public String getPackageName() {
        return packageName;
    }
}
