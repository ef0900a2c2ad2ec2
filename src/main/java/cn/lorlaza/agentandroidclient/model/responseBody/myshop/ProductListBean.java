/*
 * One page of P2P products, made of a max count and a list of RowsBean rows. It has no parser of
 * its own, so Gson fills it only as part of an enclosing response.
 */
package cn.lorlaza.agentandroidclient.model.responseBody.myshop;

import java.io.Serializable;
import java.util.List;

/**
 * 店铺 P2P 产品分页（ResPMBody.productList）。
 */
public class ProductListBean implements Serializable {

    /**
     * An int, so an absent value reads as 0. It is reported separately from rows, so do not assume
     * it equals rows.size().
     */
    private int max;
    /**
     * Null when absent, so check it before iterating.
     */
    private List<RowsBean> rows;

    public int getMax() {
        return max;
    }

    public List<RowsBean> getRows() {
        return rows;
    }

    /**
     * lendAmount 小于 0 显示为售罄。
     */
    public static class RowsBean implements Serializable {

        private String productName;
        private String interestRate;
        private String loanDeadline;
        private String initialAmount;
        /**
         * A string, so the below-zero test needs parsing first. For example, "-1" parses to -1 and
         * counts as sold out, while "0" does not.
         */
        private String lendAmount;
        private String productBrief;
        /**
         * productId and shopProductId are two different ids; pass the one the target request
         * expects.
         */
        private String productId;
        private String shopProductId;

        public String getProductName() {
            return productName;
        }

        public String getInterestRate() {
            return interestRate;
        }

        public String getLoanDeadline() {
            return loanDeadline;
        }

        public String getInitialAmount() {
            return initialAmount;
        }

        public String getLendAmount() {
            return lendAmount;
        }

        public String getProductBrief() {
            return productBrief;
        }

        public String getProductId() {
            return productId;
        }

        public String getShopProductId() {
            return shopProductId;
        }
    }
}
