/*
 * Parses the reply that carries a store URL as one String.
 */
package cn.lorlaza.agentandroidclient.model.responseBody.myshop;

import cn.lorlaza.agentandroidclient.network.ResponseBodyBean;

import com.google.gson.Gson;

public class ResGetAgentShopUrlBody extends ResponseBodyBean {
    /**
     * Null when the storeUrl key is absent; the value is stored as sent, unchecked.
     */
    private String storeUrl;

    public static ResGetAgentShopUrlBody objectFromData(String str) {

        return new Gson().fromJson(str, ResGetAgentShopUrlBody.class);
    }

    public String getStoreUrl() {
        return storeUrl;
    }

    public void setStoreUrl(String storeUrl) {
        this.storeUrl = storeUrl;
    }

}
