/*
 * Holds the parameters for a product management request: token, agent and store ids, a business
 * type, a product type key and a page number. Unlike the other bodies, the page here is an int.
 * The single constructor sets all six fields, and the setters can change one of them, such as the
 * page, for the next request.
 */
package cn.lorlaza.agentandroidclient.model.requestBody.myshop;

import cn.lorlaza.agentandroidclient.network.RequestBodyBean;

/**
 * 产品管理（获取上架/下架商品数量）*****/
public class ReqPMBody extends RequestBodyBean{
    /**
     * token
     * attentionAgentId
     * agentStoreId
     */
    private String token;
    private String attentionAgentId;
    private String agentStoreId;
    /**
     * These initial values are assigned before the constructor body runs, which then sets each of
     * these fields from its argument.
     */
    private String agentBusinessType = "1";
    private String productTypeKey = "43";
    private int pageNumber = 1;

    public ReqPMBody(String token, String attentionAgentId, String agentStoreId, String agentBusinessType, String productTypeKey, int pageNumber) {
        this.token = token;
        this.attentionAgentId = attentionAgentId;
        this.agentStoreId = agentStoreId;
        this.agentBusinessType = agentBusinessType;
        this.productTypeKey = productTypeKey;
        this.pageNumber = pageNumber;
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public String getAttentionAgentId() {
        return attentionAgentId;
    }

    public void setAttentionAgentId(String attentionAgentId) {
        this.attentionAgentId = attentionAgentId;
    }

    public String getAgentStoreId() {
        return agentStoreId;
    }

    public void setAgentStoreId(String agentStoreId) {
        this.agentStoreId = agentStoreId;
    }

    public String getAgentBusinessType() {
        return agentBusinessType;
    }

    public void setAgentBusinessType(String agentBusinessType) {
        this.agentBusinessType = agentBusinessType;
    }

    public String getProductTypeKey() {
        return productTypeKey;
    }

    public void setProductTypeKey(String productTypeKey) {
        this.productTypeKey = productTypeKey;
    }

    public int getPageNumber() {
        return pageNumber;
    }

    public void setPageNumber(int pageNumber) {
        this.pageNumber = pageNumber;
    }
}
