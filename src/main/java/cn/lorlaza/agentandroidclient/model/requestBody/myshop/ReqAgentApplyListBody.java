/*
 * Request body holding a session token and a page number for a paged list. Both are strings. Only
 * page can change after construction, through setPage.
 */
package cn.lorlaza.agentandroidclient.model.requestBody.myshop;

import cn.lorlaza.agentandroidclient.network.RequestBodyBean;

/**
 * 收到的代理申请列表，ReqMyAgentListBody 继承它。
 */
public class ReqAgentApplyListBody extends RequestBodyBean {

    private String token;
    private String page;

    public ReqAgentApplyListBody(String token, String page) {
        this.token = token;
        this.page = page;
    }

    public String getPage() {
        return page;
    }

    public void setPage(String page) {
        this.page = page;
    }
}
