/*
 * Response model for a page of shop products plus a totalPage string. Its nested ProductListBean
 * is a separate type from the myshop ProductListBean class of the same name, so check imports when
 * using either.
 */
package cn.lorlaza.agentandroidclient.model.responseBody.myshop;

import cn.lorlaza.agentandroidclient.network.ResponseBodyBean;

import com.google.gson.Gson;

import java.io.Serializable;
import java.util.List;

/**
 * 店铺数据的产品列表。
 */
public class ResMyContentListBody extends ResponseBodyBean {

    private List<ProductListBean> productList;
    /**
     * Parse this before comparing it with an int page counter. As text, "10" sorts before "9".
     */
    private String totalPage;

    public static ResMyContentListBody objectFromData(String str) {
        return new Gson().fromJson(str, ResMyContentListBody.class);
    }

    public List<ProductListBean> getProductList() {
        return productList;
    }

    public String getTotalPage() {
        return totalPage;
    }

    public static class ProductListBean implements Serializable {

        private String productName;
        private String productNumber;
        private String productUnderTime;
        private String lenderNickName;
        /**
         * The lowercase "m" must match the JSON key, because Gson maps fields by exact name.
         */
        private String lendermoney;
        /**
         * Held as text like the other amounts here, so parse it before any arithmetic.
         */
        private String commissionMoney;

        public String getProductName() {
            return productName;
        }

        public String getProductNumber() {
            return productNumber;
        }

        public String getProductUnderTime() {
            return productUnderTime;
        }

        public String getLenderNickName() {
            return lenderNickName;
        }

        public String getLendermoney() {
            return lendermoney;
        }

        public String getCommissionMoney() {
            return commissionMoney;
        }
    }
}
