/*
 * Request body carrying the session token and an agent id for fetching that shop's share content.
 * It cannot be changed after construction.
 */
package cn.lorlaza.agentandroidclient.model.requestBody.myshop;

import cn.lorlaza.agentandroidclient.network.RequestBodyBean;

/**
 * 店铺分享信息。
 */
public class ReqShopShareInfoBody extends RequestBodyBean {

    private String token;
    private String agentId;

    public ReqShopShareInfoBody(String token, String agentId) {
        this.token = token;
        this.agentId = agentId;
    }
}
