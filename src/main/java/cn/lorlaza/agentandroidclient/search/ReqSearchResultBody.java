/*
 * Carries the parameters of an agent search request: a user token, keyword, page and search type.
 * It can also carry sell and number filters with their sort orders, plus a product id and a site
 * id. The three constructors fill different subsets and leave the other fields null. Setters can
 * change any field afterwards. productId and siteId are set only through the ten-argument
 * constructor or their setters.
 */
package cn.lorlaza.agentandroidclient.search;

import cn.lorlaza.agentandroidclient.network.RequestBodyBean;

public class ReqSearchResultBody extends RequestBodyBean {

    /**
     * All values, including the page number, are held as strings.
     */
    private String token;
    private String keyword;
    private String agentPage;
    private String searchType;
    private String agentSellType;
    private String agentSellSortType;
    private String agentNumberType;
    private String agentNumberSortType;
    private String productId;
    private String siteId;

    public String getProductId() {
        return productId;
    }

    public void setProductId(String productId) {
        this.productId = productId;
    }

    public String getSiteId() {
        return siteId;
    }

    public void setSiteId(String siteId) {
        this.siteId = siteId;
    }

    /**
     * Leaves the four filter fields, productId and siteId null.
     */
    public ReqSearchResultBody(String token, String keyword, String agentPage, String searchType) {
        this.token = token;
        this.keyword = keyword;
        this.agentPage = agentPage;
        this.searchType = searchType;
    }

    /**
     * 按条件查找参数
     */
    public ReqSearchResultBody(String token, String keyword, String agentPage, String searchType, String agentSellType, String agentSellSortType, String agentNumberType, String agentNumberSortType, String productId, String sitId) {
        // Arguments bind by position, so callers must keep this order; the last parameter, spelled
        // sitId, is stored in siteId.
        this.token = token;
        this.keyword = keyword;
        this.agentPage = agentPage;
        this.searchType = searchType;
        this.agentSellType = agentSellType;
        this.agentSellSortType = agentSellSortType;
        this.agentNumberType = agentNumberType;
        this.agentNumberSortType = agentNumberSortType;
        this.productId = productId;
        this.siteId = sitId;
    }

    /**
     * Takes the eight search values in the reverse order of the other constructors, from
     * agentNumberSortType first to token last, and leaves productId and siteId null. Because every
     * parameter is a String, arguments passed in the wrong order still compile without a warning.
     */
    public ReqSearchResultBody(String agentNumberSortType, String agentNumberType, String agentSellSortType, String agentSellType, String searchType, String agentPage, String keyword, String token) {
        this.agentNumberSortType = agentNumberSortType;
        this.agentNumberType = agentNumberType;
        this.agentSellSortType = agentSellSortType;
        this.agentSellType = agentSellType;
        this.searchType = searchType;
        this.agentPage = agentPage;
        this.keyword = keyword;
        this.token = token;
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public String getKeyword() {
        return keyword;
    }

    public void setKeyword(String keyword) {
        this.keyword = keyword;
    }

    public String getAgentPage() {
        return agentPage;
    }

    public void setAgentPage(String agentPage) {
        this.agentPage = agentPage;
    }

    public String getSearchType() {
        return searchType;
    }

    public void setSearchType(String searchType) {
        this.searchType = searchType;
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
}
