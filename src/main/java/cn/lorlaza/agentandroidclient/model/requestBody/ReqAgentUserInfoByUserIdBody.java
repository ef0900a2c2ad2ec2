/*
 * Stores the session token and the id of the agent to look up. Both are plain strings, so the
 * compiler cannot catch them being swapped.
 */
package cn.lorlaza.agentandroidclient.model.requestBody;

import cn.lorlaza.agentandroidclient.network.RequestBodyBean;

/**
 * 按代理人 id 查询代理人信息。
 */
public class ReqAgentUserInfoByUserIdBody extends RequestBodyBean {

    private String token;
    private String attentionAgentId;

    public ReqAgentUserInfoByUserIdBody(String token, String attentionAgentId) {
        this.token = token;
        this.attentionAgentId = attentionAgentId;
    }
}
