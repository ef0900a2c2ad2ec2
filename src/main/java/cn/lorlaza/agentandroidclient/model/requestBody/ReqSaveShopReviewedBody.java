/*
 * Stores a shop application: session token, phone type, shop name, avatar path and shop URL.
 */
package cn.lorlaza.agentandroidclient.model.requestBody;

import cn.lorlaza.agentandroidclient.network.RequestBodyBean;

/**
 * 提交开店申请；phoneType 固定为 "Android"，shopHead 是上传后的头像路径。
 */
public class ReqSaveShopReviewedBody extends RequestBodyBean {

    private String token;
    private String phoneType;
    private String shopName;
    private String shopHead;
    private String shopUrl;

    /**
     * This class does not fix phoneType itself; whatever string the caller passes is stored, as
     * are the other four values.
     */
    public ReqSaveShopReviewedBody(String token, String phoneType, String shopName, String shopHead, String shopUrl) {
        this.token = token;
        this.phoneType = phoneType;
        this.shopName = shopName;
        this.shopHead = shopHead;
        this.shopUrl = shopUrl;
    }
}
