/*
 * Request body carrying the session token and a candidate shop name. Both fields are set only by
 * the constructor and cannot be read back.
 */
package cn.lorlaza.agentandroidclient.model.requestBody.myshop;

import cn.lorlaza.agentandroidclient.network.RequestBodyBean;

/**
 * 校验店铺名是否可用。
 */
public class ReqShopNameValidateBody extends RequestBodyBean {

    private String token;
    private String shopName;

    public ReqShopNameValidateBody(String token, String shopName) {
        this.token = token;
        this.shopName = shopName;
    }
}
