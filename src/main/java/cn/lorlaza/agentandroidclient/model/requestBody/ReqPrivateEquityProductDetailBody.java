/*
 * Stores a product id and a session token as given. productId comes first here, unlike token-first
 * bodies such as ReqOrderDetailBody.
 */
package cn.lorlaza.agentandroidclient.model.requestBody;

import cn.lorlaza.agentandroidclient.network.RequestBodyBean;

/**
 * 私募产品详情。
 */
public class ReqPrivateEquityProductDetailBody extends RequestBodyBean {

    private String productId;
    private String token;

    public ReqPrivateEquityProductDetailBody(String productId, String token) {
        this.productId = productId;
        this.token = token;
    }
}
