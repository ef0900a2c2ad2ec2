/*
 * Parses one page of the user's product orders: a total page count and a list of OrderListBean
 * entries. OrderListBean implements Serializable, so Java serialization can write out a whole
 * entry, for example as a Serializable extra on Android. Every entry field is a string except
 * productId, which is an int and reads as 0 when its key is missing.
 */
package cn.lorlaza.agentandroidclient.model.responseBody;

import cn.lorlaza.agentandroidclient.network.ResponseBodyBean;

import com.google.gson.Gson;

import java.io.Serializable;
import java.util.List;

public class ResMyTreasureP2pListBody extends ResponseBodyBean {

    /**
     * Null when the reply has no orderList key.
     */
    private List<OrderListBean> orderList;
    /**
     * Text; parse it before comparing it with a page index.
     */
    private String totalPage;

    public String getTotalPage() {
        return totalPage;
    }

    public void setTotalPage(String totalPage) {
        this.totalPage = totalPage;
    }

    public List<OrderListBean> getOrderList() {
        return orderList;
    }

    public void setOrderList(List<OrderListBean> orderList) {
        this.orderList = orderList;
    }

    /**
     * Builds a new Gson per call. A null str gives null, and malformed JSON or a non-numeric
     * productId throws JsonSyntaxException.
     */
    public static ResMyTreasureP2pListBody objectFromData(String str) {

        return new Gson().fromJson(str, ResMyTreasureP2pListBody.class);
    }

    /**
     * Serializable holds because every field is a String or an int. Adding a field of a
     * non-serializable type would make serializing an entry throw NotSerializableException.
     */
    public static class OrderListBean implements Serializable {

        private String interest;//预期年化收益率
        private String earnings;
        /**
         * orderStatus and orderStatusStr are read from separate keys, and this class derives
         * neither from the other.
         */
        private String orderStatusStr;
        private String investmentIncome;
        private String timeLimit;//周期
        private String orderId;
        private String orderStatus;
        private String investmentIncomeTime;
        private String subscriptionAmount;
        private String productName;
        private String cancelReason;
        /**
         * Gson accepts a JSON number or a numeric string such as "12" here and reads 12; a
         * non-numeric value makes parsing fail.
         */
        private int productId;

        public String getCancelReason() {
            return cancelReason;
        }

        public void setCancelReason(String cancelReason) {
            this.cancelReason = cancelReason;
        }

        public String getInterest() {
            return interest;
        }

        public void setInterest(String interest) {
            this.interest = interest;
        }

        public String getInvestmentIncome() {
            return investmentIncome;
        }

        public void setInvestmentIncome(String investmentIncome) {
            this.investmentIncome = investmentIncome;
        }

        public String getInvestmentIncomeTime() {
            return investmentIncomeTime;
        }

        public void setInvestmentIncomeTime(String investmentIncomeTime) {
            this.investmentIncomeTime = investmentIncomeTime;
        }

        public String getProductName() {
            return productName;
        }

        public void setProductName(String productName) {
            this.productName = productName;
        }

        public String getEarnings() {
            return earnings;
        }

        public void setEarnings(String earnings) {
            this.earnings = earnings;
        }

        public String getTimeLimit() {
            return timeLimit;
        }

        public void setTimeLimit(String timeLimit) {
            this.timeLimit = timeLimit;
        }

        public int getProductId() {
            return productId;
        }

        public void setProductId(int productId) {
            this.productId = productId;
        }

        public String getOrderId() {
            return orderId;
        }

        public void setOrderId(String orderId) {
            this.orderId = orderId;
        }

        public String getOrderStatusStr() {
            return orderStatusStr;
        }

        public void setOrderStatusStr(String orderStatusStr) {
            this.orderStatusStr = orderStatusStr;
        }


        public String getSubscriptionAmount() {
            return subscriptionAmount;
        }

        public void setSubscriptionAmount(String subscriptionAmount) {
            this.subscriptionAmount = subscriptionAmount;
        }

        public String getOrderStatus() {
            return orderStatus;
        }

        public void setOrderStatus(String orderStatus) {
            this.orderStatus = orderStatus;
        }
    }
}
