/*
 * Request body for updating shop details, with two constructors that fill different fields. The
 * four-argument form sets shopName and introduction, while the three-argument form sets only
 * shopHead, leaving the other field group null.
 */
package cn.lorlaza.agentandroidclient.model.requestBody.myshop;

import cn.lorlaza.agentandroidclient.network.RequestBodyBean;

/**
 * 修改店铺名、简介或头像（updateShopReviewed）；空串表示不改。
 */
public class ReqUpdateShopNameBody extends RequestBodyBean {

    private String agentId;
    private String shopName;
    private String token;
    private String introduction;
    /**
     * Set only by the three-argument constructor; the four-argument one leaves it null.
     */
    private String shopHead;

    public ReqUpdateShopNameBody(String agentId, String shopName, String token, String introduction) {
        this.agentId = agentId;
        this.shopName = shopName;
        this.token = token;
        this.introduction = introduction;
    }

    /**
     * Leaves shopName and introduction null, so this instance carries only the head image with
     * agentId and token.
     */
    public ReqUpdateShopNameBody(String agentId, String token, String shopHead) {
        this.agentId = agentId;
        this.token = token;
        this.shopHead = shopHead;
    }
}
