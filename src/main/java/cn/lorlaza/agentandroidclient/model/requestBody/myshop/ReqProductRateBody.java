/*
 * Request body for a product commission-rate query, carrying token, shop id, product id and type.
 * All four are strings set only in the constructor, with no accessors.
 */
package cn.lorlaza.agentandroidclient.model.requestBody.myshop;

import cn.lorlaza.agentandroidclient.network.RequestBodyBean;

/**
 * 查看产品佣金费率；type "1" P2P，"2" 私募。
 */
public class ReqProductRateBody extends RequestBodyBean {

    private String token;
    private String shopId;
    private String productId;
    private String type;

    /**
     * Every parameter is a String, so keep the order token, shopId, productId, type.
     */
    public ReqProductRateBody(String token, String shopId, String productId, String type) {
        this.token = token;
        this.shopId = shopId;
        this.productId = productId;
        this.type = type;
    }
}
