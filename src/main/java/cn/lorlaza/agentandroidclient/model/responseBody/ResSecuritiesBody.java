/*
 * Holds a three-string reply: a shop authorisation url, a type and an apply-open-account value.
 * objectFromData parses these from JSON through Gson's exact key-to-field matching.
 */
package cn.lorlaza.agentandroidclient.model.responseBody;

import cn.lorlaza.agentandroidclient.network.ResponseBodyBean;

import com.google.gson.Gson;

public class ResSecuritiesBody extends ResponseBodyBean {

    /**
     * shopAuthUrl : any
     * type : any
     * applyOpenAccount : any
     */

    private String shopAuthUrl;
    private String type;
    private String applyOpenAccount;

    public String getShopAuthUrl() {
        return shopAuthUrl;
    }

    public void setShopAuthUrl(String shopAuthUrl) {
        this.shopAuthUrl = shopAuthUrl;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getApplyOpenAccount() {
        return applyOpenAccount;
    }

    public void setApplyOpenAccount(String applyOpenAccount) {
        this.applyOpenAccount = applyOpenAccount;
    }

    /**
     * Null or empty input returns null, malformed JSON throws JsonSyntaxException, and a missing
     * key leaves its field null.
     */
    public static ResSecuritiesBody objectFromData(String str) {

        return new Gson().fromJson(str, ResSecuritiesBody.class);
    }
}
