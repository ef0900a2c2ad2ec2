/*
 * Parses sales, commission and payment figures into three Strings, leaving any numeric parsing to
 * callers.
 */
package cn.lorlaza.agentandroidclient.model.responseBody.myshop;

import cn.lorlaza.agentandroidclient.network.ResponseBodyBean;

import com.google.gson.Gson;

public class ResMyContentBody extends ResponseBodyBean {
    /**
     * None of the three fields has a default, so each is null when its key is missing from the
     * reply.
     */
    private String salesAmount;
    private String commissionAmount;
    private String paymentsNumber;

    /**
     * Null input returns null; malformed JSON throws JsonSyntaxException.
     */
    public static ResMyContentBody objectFromData(String str) {

        return new Gson().fromJson(str, ResMyContentBody.class);
    }

    public String getSalesAmount() {
        return salesAmount;
    }

    public void setSalesAmount(String salesAmount) {
        this.salesAmount = salesAmount;
    }

    public String getCommissionAmount() {
        return commissionAmount;
    }

    public void setCommissionAmount(String commissionAmount) {
        this.commissionAmount = commissionAmount;
    }

    public String getPaymentsNumber() {
        return paymentsNumber;
    }

    public void setPaymentsNumber(String paymentsNumber) {
        this.paymentsNumber = paymentsNumber;
    }
}
