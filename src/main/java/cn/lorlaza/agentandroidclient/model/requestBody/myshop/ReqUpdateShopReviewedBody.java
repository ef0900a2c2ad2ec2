/*
 * Carries a shop id and a shop head value for a shop review update. Unlike most request bodies
 * here it has no token field, and the constructor sets both strings.
 */
package cn.lorlaza.agentandroidclient.model.requestBody.myshop;

import cn.lorlaza.agentandroidclient.network.RequestBodyBean;

public class ReqUpdateShopReviewedBody extends RequestBodyBean {
    private String shopId;
    private String shopHead;

    public ReqUpdateShopReviewedBody(String shopId, String shopHead) {
        this.shopId = shopId;
        this.shopHead = shopHead;
    }

    public String getShopId() {
        return shopId;
    }

    public void setShopId(String shopId) {
        this.shopId = shopId;
    }

    public String getShopHead() {
        return shopHead;
    }

    public void setShopHead(String shopHead) {
        this.shopHead = shopHead;
    }
}
