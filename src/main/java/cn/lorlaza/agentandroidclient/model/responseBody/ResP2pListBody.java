/*
 * Parses a list of products. Each product is a ProListBean with a name, brief, id, amounts,
 * durations and an interest rate, all kept as strings. Each amount appears twice, as initialAmount
 * or lendAmount and as its Format companion, and each is read from its own key; nothing here
 * computes one from the other. ProListBean has its own objectFromData, so a single product can be
 * parsed from a lone JSON object, and it is Serializable, so an entry can be written out whole.
 */
package cn.lorlaza.agentandroidclient.model.responseBody;

import cn.lorlaza.agentandroidclient.network.ResponseBodyBean;

import com.google.gson.Gson;

import java.io.Serializable;
import java.util.List;

public class ResP2pListBody extends ResponseBodyBean {

    /**
     * Null, not empty, when the key is absent.
     */
    private List<ProListBean> proList;

    public List<ProListBean> getProList() {
        return proList;
    }

    public void setProList(List<ProListBean> proList) {
        this.proList = proList;
    }

    /**
     * Builds a new Gson per call; malformed JSON throws JsonSyntaxException.
     */
    public static ResP2pListBody objectFromData(String str) {

        return new Gson().fromJson(str, ResP2pListBody.class);
    }

    public static class ProListBean implements Serializable{

        private String productBrief;
        private String loanDeadline;
        private String initialAmount;
        private String productName;
        /**
         * A string here, while the order classes hold productId as an int. Compare across them
         * only after converting, for example Integer.parseInt("12") gives 12.
         */
        private String productId;
        private String lendAmount;
        private String duration;
        private String initialAmountFormat;
        private String lendAmountFormat;
        private String interestRate;

        /**
         * Expects the JSON of one product. Given a whole list reply, it ignores the unmatched
         * proList key and returns a bean whose fields are all null.
         */
        public static ProListBean objectFromData(String str) {

            return new Gson().fromJson(str, ProListBean.class);
        }

        /**
         * Read from its own key, so it can be null even when initialAmount is set.
         */
        public String getInitialAmountFormat() {
            return initialAmountFormat;
        }

        public void setInitialAmountFormat(String initialAmountFormat) {
            this.initialAmountFormat = initialAmountFormat;
        }

        public String getLendAmountFormat() {
            return lendAmountFormat;
        }

        public void setLendAmountFormat(String lendAmountFormat) {
            this.lendAmountFormat = lendAmountFormat;
        }

        public String getProductBrief() {
            return productBrief;
        }

        public void setProductBrief(String productBrief) {
            this.productBrief = productBrief;
        }

        public String getProductId() {
            return productId;
        }

        public void setProductId(String productId) {
            this.productId = productId;
        }

        public String getProductName() {
            return productName;
        }

        public void setProductName(String productName) {
            this.productName = productName;
        }

        public String getLoanDeadline() {
            return loanDeadline;
        }

        public void setLoanDeadline(String loanDeadline) {
            this.loanDeadline = loanDeadline;
        }

        public String getDuration() {
            return duration;
        }

        public void setDuration(String duration) {
            this.duration = duration;
        }

        public String getInitialAmount() {
            return initialAmount;
        }

        public void setInitialAmount(String initialAmount) {
            this.initialAmount = initialAmount;
        }

        public String getLendAmount() {
            return lendAmount;
        }

        public void setLendAmount(String lendAmount) {
            this.lendAmount = lendAmount;
        }

        public String getInterestRate() {
            return interestRate;
        }

        public void setInterestRate(String interestRate) {
            this.interestRate = interestRate;
        }
    }
}
