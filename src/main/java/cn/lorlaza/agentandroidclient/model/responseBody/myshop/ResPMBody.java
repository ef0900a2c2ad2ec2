/*
 * Parses a reply holding a single productList object into a ProductListBean.
 */
package cn.lorlaza.agentandroidclient.model.responseBody.myshop;

import cn.lorlaza.agentandroidclient.network.ResponseBodyBean;

import com.google.gson.Gson;

public class ResPMBody extends ResponseBodyBean{

    /**
     * One object rather than a list; null when the productList key is absent.
     */
    private ProductListBean productList;

    public static ResPMBody objectFromData(String str) {

        return new Gson().fromJson(str, ResPMBody.class);
    }

    public ProductListBean getProductList() {
        return productList;
    }

    public void setProductList(ProductListBean productList) {
        this.productList = productList;
    }
}
