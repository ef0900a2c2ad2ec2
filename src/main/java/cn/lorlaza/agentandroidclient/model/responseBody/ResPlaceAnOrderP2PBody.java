/*
 * Holds the reply to placing a P2P order: an order number, a post status and a cash amount.
 * objectFromData fills them from JSON through Gson's exact key-to-field matching.
 */
package cn.lorlaza.agentandroidclient.model.responseBody;

import cn.lorlaza.agentandroidclient.network.ResponseBodyBean;

import com.google.gson.Gson;

public class ResPlaceAnOrderP2PBody extends ResponseBodyBean {

    /**
     * orderId : 交易号
     * orderPostStatus : 状态
     */

    private String orderId;
    private String orderPostStatus;
    /**
     * Because the field name is capitalised, the JSON key must be exactly CashAmount; a key
     * spelled cashAmount leaves it null.
     */
    private String CashAmount;

    /**
     * The constructor sets only two fields, so CashAmount stays null until setCashAmount is
     * called.
     */
    public ResPlaceAnOrderP2PBody(String orderId, String orderPostStatus) {
        this.orderId = orderId;
        this.orderPostStatus = orderPostStatus;
    }

    public String getCashAmount() {
        return CashAmount;
    }

    public void setCashAmount(String cashAmount) {
        CashAmount = cashAmount;
    }

    public String getOrderId() {
        return orderId;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public String getOrderPostStatus() {
        return orderPostStatus;
    }

    public void setOrderPostStatus(String orderPostStatus) {
        this.orderPostStatus = orderPostStatus;
    }

    public static ResPlaceAnOrderP2PBody objectFromData(String str) {

        return new Gson().fromJson(str, ResPlaceAnOrderP2PBody.class);
    }
}
