/*
 * Request body for a product's share information, carrying token, product id and product type. All
 * are strings fixed at construction.
 */
package cn.lorlaza.agentandroidclient.model.requestBody.myshop;

import cn.lorlaza.agentandroidclient.network.RequestBodyBean;

/**
 * 产品分享信息。
 */
public class ReqShareInfoBody extends RequestBodyBean {

    private String token;
    private String productId;
    private String type;

    public ReqShareInfoBody(String token, String productId, String type) {
        this.token = token;
        this.productId = productId;
        this.type = type;
    }
}
