/*
 * Request body for fetching a page of agents filtered by siteId and productId, with type and sort
 * fields for sell and number. Every value, the page number included, is a String, so callers pass
 * numbers as text such as "1". The class only holds values and has no JSON parsing helper.
 */
package cn.lorlaza.agentandroidclient.model.requestBody;

import cn.lorlaza.agentandroidclient.network.RequestBodyBean;

public class ReqAgentListBySiteAndProductIdBody extends RequestBodyBean {


    /**
     * token : <token>
     * agentPage : 1
     * agentSellType : 1
     * agentSellSortType : 1
     * agentNumberType : 1
     * agentNumberSortType : 1
     * siteId : 4dd3e1cf-db6a-44a8-b806-632a5903eb3d
     * productId : 7afb76b1-f5d1-4b1d-875c-ddc8831e2dc0
     */

    private String token;
    /**
     * Page number as text; the sample in the class comment uses "1".
     */
    private String agentPage;
    /**
     * The four type and sort fields come in two pairs, sell and number, and each takes a String
     * code such as "1" in the sample above.
     */
    private String agentSellType;
    private String agentSellSortType;
    private String agentNumberType;
    private String agentNumberSortType;
    private String siteId;
    private String productId;

    /**
     * Eight String parameters in fixed order: token, page, the sell pair, the number pair, siteId,
     * then productId. Because all share one type, a call with arguments out of order still
     * compiles.
     */
    public ReqAgentListBySiteAndProductIdBody(String token, String agentPage, String agentSellType, String agentSellSortType, String agentNumberType, String agentNumberSortType, String siteId, String productId) {
        this.token = token;
        this.agentPage = agentPage;
        this.agentSellType = agentSellType;
        this.agentSellSortType = agentSellSortType;
        this.agentNumberType = agentNumberType;
        this.agentNumberSortType = agentNumberSortType;
        this.siteId = siteId;
        this.productId = productId;
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public String getAgentPage() {
        return agentPage;
    }

    public void setAgentPage(String agentPage) {
        this.agentPage = agentPage;
    }

    public String getAgentSellType() {
        return agentSellType;
    }

    public void setAgentSellType(String agentSellType) {
        this.agentSellType = agentSellType;
    }

    public String getAgentSellSortType() {
        return agentSellSortType;
    }

    public void setAgentSellSortType(String agentSellSortType) {
        this.agentSellSortType = agentSellSortType;
    }

    public String getAgentNumberType() {
        return agentNumberType;
    }

    public void setAgentNumberType(String agentNumberType) {
        this.agentNumberType = agentNumberType;
    }

    public String getAgentNumberSortType() {
        return agentNumberSortType;
    }

    public void setAgentNumberSortType(String agentNumberSortType) {
        this.agentNumberSortType = agentNumberSortType;
    }

    public String getSiteId() {
        return siteId;
    }

    public void setSiteId(String siteId) {
        this.siteId = siteId;
    }

    public String getProductId() {
        return productId;
    }

    public void setProductId(String productId) {
        this.productId = productId;
    }
}
