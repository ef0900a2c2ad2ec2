/*
 * Holds the same token and riskTypeId pair as ReqRiskTestBody, with a two-argument constructor,
 * accessors for both strings, and bjectFromData to rebuild an instance from JSON through Gson.
 */
package cn.lorlaza.agentandroidclient.model.requestBody;

import cn.lorlaza.agentandroidclient.network.RequestBodyBean;

import com.google.gson.Gson;

public class RiskTestBody extends RequestBodyBean {
    private String token;
    private String riskTypeId;

    public RiskTestBody(String token, String riskTypeId) {
        this.token = token;
        this.riskTypeId = riskTypeId;
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public String getRiskTypeId() {
        return riskTypeId;
    }

    public void setRiskTypeId(String riskTypeId) {
        this.riskTypeId = riskTypeId;
    }

    /**
     * A key missing from str leaves its field null.
     */
    public static RiskTestBody bjectFromData(String str) {
        return new Gson().fromJson(str, RiskTestBody.class);
    }
}
