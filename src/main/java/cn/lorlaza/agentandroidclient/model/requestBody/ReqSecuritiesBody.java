/*
 * Stores the session token and shop id as given; an empty shop id passes through unchanged.
 */
package cn.lorlaza.agentandroidclient.model.requestBody;

import cn.lorlaza.agentandroidclient.network.RequestBodyBean;

/**
 * 查询券商开户/授权地址。
 */
public class ReqSecuritiesBody extends RequestBodyBean {

    private String token;
    private String shopId;

    public ReqSecuritiesBody(String token, String shopId) {
        this.token = token;
        this.shopId = shopId;
    }
}
