/*
 * Request body pairing a token with a list of totallyAssetsPic strings. objectFromData rebuilds
 * one from JSON with Gson, which matches JSON keys to field names.
 */
package cn.lorlaza.agentandroidclient.model.requestBody;

import cn.lorlaza.agentandroidclient.network.RequestBodyBean;

import com.google.gson.Gson;

import java.util.List;

public class InvestorCompanyBody extends RequestBodyBean{

    /**
     * token : <token>
     * totallyAssetsPic : []
     */

    private String token;
    private List<String> totallyAssetsPic;

    public InvestorCompanyBody(String token, List<String> totallyAssetsPic) {
        this.token = token;
        this.totallyAssetsPic = totallyAssetsPic;
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public List<String> getTotallyAssetsPic() {
        return totallyAssetsPic;
    }

    public void setTotallyAssetsPic(List<String> totallyAssetsPic) {
        this.totallyAssetsPic = totallyAssetsPic;
    }

    public static InvestorCompanyBody objectFromData(String str) {

        // Gson returns null for null or empty input and throws JsonSyntaxException on malformed
        // JSON.
        return new Gson().fromJson(str, InvestorCompanyBody.class);
    }
}
