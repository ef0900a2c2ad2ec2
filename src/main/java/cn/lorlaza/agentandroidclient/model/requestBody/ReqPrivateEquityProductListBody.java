/*
 * Holds the query parameters for fetching a paged list of private equity products: the caller's
 * token, a deputy user id, source, on-sale flag, two sort directions and a page, all carried as
 * strings. The class extends RequestBodyBean, and objectFromData rebuilds an instance from JSON
 * with Gson.
 */
package cn.lorlaza.agentandroidclient.model.requestBody;

import cn.lorlaza.agentandroidclient.network.RequestBodyBean;

import com.google.gson.Gson;

public class ReqPrivateEquityProductListBody extends RequestBodyBean {
    private String token;
    private String deputyUserId;
    private String source;
    private String isOnsale;
    private String amountSort; //投资金额排序：1-升序，2-降序
    private String durationSort; //期限排序:1-升序，2-降序
    private String page;
    public ReqPrivateEquityProductListBody(String token, String deputyUserId, String source, String isOnsale, String amountSort, String durationSort, String page) {
        this.token = token;
        this.deputyUserId = deputyUserId;
        this.source = source;
        this.isOnsale = isOnsale;
        this.amountSort = amountSort;
        this.durationSort = durationSort;
        this.page = page;
    }

    /**
     * Reads deputyUserId. The accessor pair for that field is named after attentionAgentId, while
     * the field name and its JSON key stay deputyUserId.
     */
    public String getAttentionAgentId() {
        return deputyUserId;
    }

    public void setAttentionAgentId(String attentionAgentId) {
        this.deputyUserId = attentionAgentId;
    }

    public String getSource() {
        return source;
    }

    public void setSource(String source) {
        this.source = source;
    }

    public String getAmountSort() {
        return amountSort;
    }

    public void setAmountSort(String amountSort) {
        this.amountSort = amountSort;
    }

    public String getDurationSort() {
        return durationSort;
    }

    public void setDurationSort(String durationSort) {
        this.durationSort = durationSort;
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public String getIsOnsale() {
        return isOnsale;
    }

    public void setIsOnsale(String isOnsale) {
        this.isOnsale = isOnsale;
    }

    public String getPage() {
        return page;
    }

    public void setPage(String page) {
        this.page = page;
    }

    /**
     * Gson matches JSON keys to field names, so any key absent from str leaves its field null. A
     * new Gson is built on every call.
     */
    public static ReqPrivateEquityProductListBody objectFromData(String str) {
        return new Gson().fromJson(str, ReqPrivateEquityProductListBody.class);
    }
}
