/*
 * Holds the four strings of an agent application request: business type, agent id, an applying
 * argument and the token. The constructor sets all of them at once, and each can be changed
 * through its setter.
 */
package cn.lorlaza.agentandroidclient.model.requestBody.myshop;

import cn.lorlaza.agentandroidclient.network.RequestBodyBean;

public class ReqAgentApplyBody extends RequestBodyBean {
    private String agentBusinessType;
    private String agentId;
    private String applyingArgument;
    private String token;

    /**
     * The token is the last parameter here, while several other request bodies take it first, so
     * check the order when calling.
     */
    public ReqAgentApplyBody(String agentBusinessType, String agentId, String applyingArgument, String token) {
        this.agentBusinessType = agentBusinessType;
        this.agentId = agentId;
        this.applyingArgument = applyingArgument;
        this.token = token;
    }

    public String getAgentBusinessType() {
        return agentBusinessType;
    }

    public void setAgentBusinessType(String agentBusinessType) {
        this.agentBusinessType = agentBusinessType;
    }

    public String getAgentId() {
        return agentId;
    }

    public void setAgentId(String agentId) {
        this.agentId = agentId;
    }

    public String getApplyingArgument() {
        return applyingArgument;
    }

    public void setApplyingArgument(String applyingArgument) {
        this.applyingArgument = applyingArgument;
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }
}
