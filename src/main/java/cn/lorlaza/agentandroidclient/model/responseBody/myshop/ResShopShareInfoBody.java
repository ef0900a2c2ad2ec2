/*
 * Response model for shop share content, made of an image url, a name, a description and a link.
 * All are read-only strings parsed by Gson.
 */
package cn.lorlaza.agentandroidclient.model.responseBody.myshop;

import cn.lorlaza.agentandroidclient.network.ResponseBodyBean;

import com.google.gson.Gson;

/**
 * 店铺分享内容。
 */
public class ResShopShareInfoBody extends ResponseBodyBean {

    private String activityImgUrl;
    private String activityName;
    private String activityDes;
    private String url;

    /**
     * A fresh Gson per call. Any missing key leaves its getter returning null, and null input
     * returns null.
     */
    public static ResShopShareInfoBody objectFromData(String str) {
        return new Gson().fromJson(str, ResShopShareInfoBody.class);
    }

    public String getActivityImgUrl() {
        return activityImgUrl;
    }

    public String getActivityName() {
        return activityName;
    }

    public String getActivityDes() {
        return activityDes;
    }

    public String getUrl() {
        return url;
    }
}
