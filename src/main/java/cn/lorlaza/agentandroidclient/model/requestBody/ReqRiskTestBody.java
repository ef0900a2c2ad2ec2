/*
 * Holds a token and a risk type id for a risk test request, each a string. bjectFromData turns a
 * JSON string back into an instance with Gson, matching keys to these two field names.
 */
package cn.lorlaza.agentandroidclient.model.requestBody;

import cn.lorlaza.agentandroidclient.network.RequestBodyBean;

import com.google.gson.Gson;

public class ReqRiskTestBody extends RequestBodyBean {
    private String token;
    private String riskTypeId;

    public ReqRiskTestBody(String token, String riskTypeId) {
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
     * Gson skips JSON keys other than token and riskTypeId.
     */
    public static ReqRiskTestBody bjectFromData(String str) {
        return new Gson().fromJson(str, ReqRiskTestBody.class);
    }
}
