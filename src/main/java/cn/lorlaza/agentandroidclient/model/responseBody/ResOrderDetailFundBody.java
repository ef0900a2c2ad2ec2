/*
 * Response model for one fund order's details, parsed by Gson. Every field is a read-only string,
 * so amounts, times and status codes reach callers exactly as sent, without conversion.
 */
package cn.lorlaza.agentandroidclient.model.responseBody;

import cn.lorlaza.agentandroidclient.network.ResponseBodyBean;

import com.google.gson.Gson;

/**
 * 私募订单详情。orderStatus 如 o010、o011、o031；buyTime 经 DateUtil.timedate 显示。
 */
public class ResOrderDetailFundBody extends ResponseBodyBean {

    private String productName;
    private String orderId;
    /**
     * Held as text, so parse it before any calculation. monetaryUnit is a separate field that must
     * be read alongside it.
     */
    private String subscriptionAmount;
    private String monetaryUnit;
    /**
     * Raw status code compared as text. orderStatusStr is a separate field, so the code and the
     * status text can be read independently.
     */
    private String orderStatus;
    private String orderStatusStr;
    /**
     * Left exactly as received; no formatting happens in this class.
     */
    private String buyTime;
    private String timeLimit;
    private String earnings;
    private String expectedBenefits;
    private String manageFee;
    private String earningsAllot;
    private String cashType;
    private String productStatusStr;

    /**
     * A fresh Gson per call. Keys missing from the JSON leave their fields null, so any getter
     * here may return null.
     */
    public static ResOrderDetailFundBody objectFromData(String str) {
        return new Gson().fromJson(str, ResOrderDetailFundBody.class);
    }

    public String getProductName() {
        return productName;
    }

    public String getOrderId() {
        return orderId;
    }

    public String getSubscriptionAmount() {
        return subscriptionAmount;
    }

    public String getMonetaryUnit() {
        return monetaryUnit;
    }

    public String getOrderStatus() {
        return orderStatus;
    }

    public String getOrderStatusStr() {
        return orderStatusStr;
    }

    public String getBuyTime() {
        return buyTime;
    }

    public String getTimeLimit() {
        return timeLimit;
    }

    public String getEarnings() {
        return earnings;
    }

    public String getExpectedBenefits() {
        return expectedBenefits;
    }

    public String getManageFee() {
        return manageFee;
    }

    public String getEarningsAllot() {
        return earningsAllot;
    }

    public String getCashType() {
        return cashType;
    }

    public String getProductStatusStr() {
        return productStatusStr;
    }
}
