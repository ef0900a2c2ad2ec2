/*
 * Stores the session token and the id of the agent to follow, both unchecked.
 */
package cn.lorlaza.agentandroidclient.model.requestBody;

import cn.lorlaza.agentandroidclient.network.RequestBodyBean;

/**
 * 关注店铺（代理人）。
 */
public class ReqShopFollowBody extends RequestBodyBean {

    private String token;
    private String agentId;

    public ReqShopFollowBody(String token, String agentId) {
        this.token = token;
        this.agentId = agentId;
    }
}
