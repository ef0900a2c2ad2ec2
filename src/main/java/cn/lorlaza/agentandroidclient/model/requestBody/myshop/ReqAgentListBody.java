/*
 * Builds the filter and sort parameters for a paged agent list query. The two constructors give
 * two starting states: the no-argument one sets page 1, empty filters and recommendType "1", while
 * the seven-argument one takes the filters from the caller and sets recommendType to "". Every
 * field is a string, and the setters let a screen adjust single conditions between page loads.
 */
package cn.lorlaza.agentandroidclient.model.requestBody.myshop;

import cn.lorlaza.agentandroidclient.network.RequestBodyBean;

public class ReqAgentListBody extends RequestBodyBean {
    /**
     * Empty strings are used instead of nulls, so every field has a defined value and the getters
     * return "" instead of null.
     */
    public ReqAgentListBody() {//初始化属性
        token = "";
        agentPage = "1";
        agentSellType = "";
        agentSellSortType = "";
        agentNumberType = "";
        agentNumberSortType = "";
        siteId = "";
        recommendType = "1";
    }

    public String getRecommendType() {
        return recommendType;
    }

    public void setRecommendType(String recommendType) {
        this.recommendType = recommendType;
    }

    /**
     * AGENT_SORT_TYPE and AGENT_SORT_TYPE_UP both hold "1" and AGENT_SORT_TYPE_DOWN holds "2",
     * matching the ascending and descending codes noted on the sort fields below.
     */
    public static final String AGENT_SORT_TYPE = "1";
    public static final String AGENT_SORT_TYPE_UP = "1";
    public static final String AGENT_SORT_TYPE_DOWN = "2";
    private String token;                                          //用户令牌（非必传）
    private String agentPage;                                      //分页：初始值为1
    private String agentSellType;                                  //销售量（排序条件，不排则的传值"1"-升序 "2"-降序）
    private String agentSellSortType;                              //'1'-升序（即由少到多）'2'-降序（即由多到少）
    private String agentNumberType;                                //客户数（排序条件）
    private String agentNumberSortType;                            //同上
    private String siteId;                                         //地域筛选（初始值为""）
    private String recommendType;                                  //推荐经销商（"1"）

    /**
     * The parameter gentNumberType fills agentNumberType. recommendType is set to "" here and
     * stays empty until setRecommendType is called.
     */
    public ReqAgentListBody(String token, String agentPage, String agentSellType, String agentSellSortType, String gentNumberType, String agentNumberSortType, String siteId) {
        this.token = token;
        this.agentPage = agentPage;
        this.agentSellType = agentSellType;
        this.agentSellSortType = agentSellSortType;
        this.agentNumberType = gentNumberType;
        this.agentNumberSortType = agentNumberSortType;
        this.siteId = siteId;
        this.recommendType = "";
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
}
