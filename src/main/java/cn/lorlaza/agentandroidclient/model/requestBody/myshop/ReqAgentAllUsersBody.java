/*
 * Carries a page value and the user's token for a paged request that lists an agent's users. Both
 * are strings, set by the constructor in that order, and this class has no JSON parsing helper.
 */
package cn.lorlaza.agentandroidclient.model.requestBody.myshop;

import cn.lorlaza.agentandroidclient.network.RequestBodyBean;

public class ReqAgentAllUsersBody extends RequestBodyBean {
    private String agencyPage;
    private String token;

    public ReqAgentAllUsersBody(String agencyPage, String token) {
        this.agencyPage = agencyPage;
        this.token = token;
    }

    public String getAgencyPage() {
        return agencyPage;
    }

    public void setAgencyPage(String agencyPage) {
        this.agencyPage = agencyPage;
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }
}
