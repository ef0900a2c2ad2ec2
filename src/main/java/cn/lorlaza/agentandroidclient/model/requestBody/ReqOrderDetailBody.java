/*
 * Stores a session token and an order id as given, with no getters; subclasses reuse this
 * constructor unchanged.
 */
package cn.lorlaza.agentandroidclient.model.requestBody;

import cn.lorlaza.agentandroidclient.network.RequestBodyBean;

/**
 * 订单详情（P2P 和私募共用），取消订单的 ReqCanelOrderBody 继承它。
 */
public class ReqOrderDetailBody extends RequestBodyBean {

    private String token;
    private String orderId;

    public ReqOrderDetailBody(String token, String orderId) {
        this.token = token;
        this.orderId = orderId;
    }
}
