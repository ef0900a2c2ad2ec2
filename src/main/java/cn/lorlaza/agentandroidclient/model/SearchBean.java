/*
 * Holds the parameters of one search. type, siteId and productId come from the constructors, and
 * searchContent and searchSort are set later through setters. type and productId have no setter,
 * so they stay as constructed.
 */
package cn.lorlaza.agentandroidclient.model;

import java.io.Serializable;

/**
 * 搜索参数，经 Bundle 传给 SearchActivity 和 SearchResultActivity。
 * type："type.home"、"type.er"（找人）、"type.detail"（产品详情）。
 */
public class SearchBean implements Serializable {

    private String type;
    private String siteId;
    private String productId;
    private String searchContent;
    private String searchSort;

    /**
     * Leaves siteId, productId, searchContent and searchSort null.
     */
    public SearchBean(String type) {
        this.type = type;
    }

    public SearchBean(String type, String siteId, String productId) {
        this.type = type;
        this.siteId = siteId;
        this.productId = productId;
    }

    /**
     * Leaves every field null, type included, and type has no setter to fill it in later.
     */
    public SearchBean() {
    }

    public String getType() {
        return type;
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

    public String getSearchContent() {
        return searchContent;
    }

    public void setSearchContent(String searchContent) {
        this.searchContent = searchContent;
    }

    public String getSearchSort() {
        return searchSort;
    }

    public void setSearchSort(String searchSort) {
        this.searchSort = searchSort;
    }
}
