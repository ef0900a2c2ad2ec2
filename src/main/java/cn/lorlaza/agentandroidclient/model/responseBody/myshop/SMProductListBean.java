/*
 * One page of fund products, made of a max count and a list of RowsBean rows. Gson fills it only
 * inside an enclosing response, since it has no parser of its own.
 */
package cn.lorlaza.agentandroidclient.model.responseBody.myshop;

import java.io.Serializable;
import java.util.List;

/**
 * 店铺私募产品分页（ResShopProductListBody.proList）。
 */
public class SMProductListBean implements Serializable {

    /**
     * An int, read as 0 when absent.
     */
    private int max;
    private List<RowsBean> rows;

    public int getMax() {
        return max;
    }

    public List<RowsBean> getRows() {
        return rows;
    }

    public static class RowsBean implements Serializable {

        private String productName;
        private String fundScale;
        /**
         * The unit text for fundScale. The two arrive as separate strings, so display code must
         * join them itself.
         */
        private String fundScaleMonad;
        private String investOrientation;
        private String duration;
        private String initialAmount;
        /**
         * The unit text for initialAmount, kept separate in the same way as fundScaleMonad.
         */
        private String initialAmountMonad;
        private String productBrief;
        /**
         * Spelled with a capital "ID" here but productId in ProductListBean.RowsBean. Gson maps by
         * exact name, so the getters differ too: getProductID versus getProductId.
         */
        private String productID;
        private String shopProductId;

        public String getProductName() {
            return productName;
        }

        public String getFundScale() {
            return fundScale;
        }

        public String getFundScaleMonad() {
            return fundScaleMonad;
        }

        public String getInvestOrientation() {
            return investOrientation;
        }

        public String getDuration() {
            return duration;
        }

        public String getInitialAmount() {
            return initialAmount;
        }

        public String getInitialAmountMonad() {
            return initialAmountMonad;
        }

        public String getProductBrief() {
            return productBrief;
        }

        public String getProductID() {
            return productID;
        }

        public String getShopProductId() {
            return shopProductId;
        }
    }
}
