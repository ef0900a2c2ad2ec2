/*
 * Stores one order request: token, product id, amount and shop id. The amount is a String and is
 * kept unparsed, so its format is whatever the caller supplies.
 */
package cn.lorlaza.agentandroidclient.model.requestBody;

import cn.lorlaza.agentandroidclient.network.RequestBodyBean;

/**
 * 下单（私募和 P2P 共用）；shopId 可为 ""。
 */
public class ReqPlaceAnOrderBody extends RequestBodyBean {

    private String token;
    private String productId;
    private String money;
    private String shopId;

    public ReqPlaceAnOrderBody(String token, String productId, String money, String shopId) {
        this.token = token;
        this.productId = productId;
        this.money = money;
        this.shopId = shopId;
    }
}
