/*
 * Request body for a paged product list filtered by product type. Only page is mutable, through
 * setPage. The same instance can therefore ask for another page without rebuilding productType or
 * token.
 */
package cn.lorlaza.agentandroidclient.model.requestBody.myshop;

import cn.lorlaza.agentandroidclient.network.RequestBodyBean;

/**
 * 店铺数据的产品列表；productType 为 "1"/"2"。
 */
public class ReqMyContentListBody extends RequestBodyBean {

    private String page;
    private String productType;
    private String token;

    public ReqMyContentListBody(String page, String productType, String token) {
        this.page = page;
        this.productType = productType;
        this.token = token;
    }

    public String getPage() {
        return page;
    }

    public void setPage(String page) {
        this.page = page;
    }
}
