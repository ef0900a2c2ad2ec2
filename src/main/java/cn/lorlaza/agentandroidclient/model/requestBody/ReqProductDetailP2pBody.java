/*
 * Stores product id, token and agent id as given, in that constructor order. None is checked, so
 * null or empty values pass through unchanged.
 */
package cn.lorlaza.agentandroidclient.model.requestBody;

import cn.lorlaza.agentandroidclient.network.RequestBodyBean;

/**
 * P2P 产品详情。
 */
public class ReqProductDetailP2pBody extends RequestBodyBean {

    private String productId;
    private String token;
    private String agentId;

    public ReqProductDetailP2pBody(String productId, String token, String agentId) {
        this.productId = productId;
        this.token = token;
        this.agentId = agentId;
    }
}
