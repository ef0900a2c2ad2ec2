/*
 * Request body with an orderId and a token, both strings, set through the constructor.
 */
package cn.lorlaza.agentandroidclient.model.requestBody;

import cn.lorlaza.agentandroidclient.network.RequestBodyBean;

public class ReqPayUrlBody extends RequestBodyBean {

    private String orderId;
    private String token;

    public ReqPayUrlBody(String ordereId, String token) {
        this.orderId = ordereId;
        this.token = token;
    }

    /**
     * getOrdereId and setOrdereId read and write the orderId field.
     */
    public String getOrdereId() {
        return orderId;
    }

    public void setOrdereId(String ordereId) {
        this.orderId = ordereId;
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }
}
