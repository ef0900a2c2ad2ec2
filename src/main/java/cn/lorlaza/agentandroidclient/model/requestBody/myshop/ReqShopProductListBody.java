/*
 * Holds an agent id, a product type key, a page index and the token for a paged shop product list
 * request. All are strings, set together by the constructor and changeable through the setters.
 */
package cn.lorlaza.agentandroidclient.model.requestBody.myshop;

import cn.lorlaza.agentandroidclient.network.RequestBodyBean;

public class ReqShopProductListBody extends RequestBodyBean {
    private String attentionAgentId;
    private String productTypeKey;
    private String pageIndex;
    private String token;

    /**
     * Argument order is agent id, type key, page index, token. The page index is a string, so a
     * caller turning to page 2 passes "2" here or to setPageIndex.
     */
    public ReqShopProductListBody(String attentionAgentId, String productTypeKey, String pageIndex, String token) {
        this.attentionAgentId = attentionAgentId;
        this.productTypeKey = productTypeKey;
        this.pageIndex = pageIndex;
        this.token = token;
    }

    public String getAttentionAgentId() {
        return attentionAgentId;
    }

    public void setAttentionAgentId(String attentionAgentId) {
        this.attentionAgentId = attentionAgentId;
    }

    public String getProductTypeKey() {
        return productTypeKey;
    }

    public void setProductTypeKey(String productTypeKey) {
        this.productTypeKey = productTypeKey;
    }

    public String getPageIndex() {
        return pageIndex;
    }

    public void setPageIndex(String pageIndex) {
        this.pageIndex = pageIndex;
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }
}
