/*
 * Request body holding a cash amount and a token, both as strings, with the amount passed as text
 * such as "1233".
 */
package cn.lorlaza.agentandroidclient.model.requestBody;

import cn.lorlaza.agentandroidclient.network.RequestBodyBean;

public class ReqBigFinancePayBody extends RequestBodyBean {

    /**
     * CashAmount : 1233
     * token : <token>
     */

    private String CashAmount;
    private String token;

    /**
     * The amount comes before the token here, so callers must not pass the token first.
     */
    public ReqBigFinancePayBody(String CashAmount, String token) {
        this.CashAmount = CashAmount;
        this.token = token;
    }

    public String getCashAmount() {
        return CashAmount;
    }

    public void setCashAmount(String CashAmount) {
        this.CashAmount = CashAmount;
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }
}
