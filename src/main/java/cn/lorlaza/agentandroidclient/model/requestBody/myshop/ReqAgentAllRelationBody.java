/*
 * Stores a page value, a relation level and a session token. Only the page has a getter and a
 * setter.
 */
package cn.lorlaza.agentandroidclient.model.requestBody.myshop;

import cn.lorlaza.agentandroidclient.network.RequestBodyBean;

/**
 * 查询下级代理人；level 为 "2"/"3"。
 */
public class ReqAgentAllRelationBody extends RequestBodyBean {

    private String agencyPage;
    private String level;
    private String token;

    public ReqAgentAllRelationBody(String agencyPage, String level, String token) {
        this.agencyPage = agencyPage;
        this.level = level;
        this.token = token;
    }

    public String getAgencyPage() {
        return agencyPage;
    }

    /**
     * With this setter one instance can be sent again for another page while level and token stay
     * unchanged.
     */
    public void setAgencyPage(String agencyPage) {
        this.agencyPage = agencyPage;
    }
}
