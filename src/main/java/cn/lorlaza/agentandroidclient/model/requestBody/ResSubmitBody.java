/*
 * Models a response that carries one isCon string, parsed from JSON by objectFromData with Gson.
 * It extends ResponseBodyBean, not the RequestBodyBean base used by the other bodies in this
 * package.
 */
package cn.lorlaza.agentandroidclient.model.requestBody;

import cn.lorlaza.agentandroidclient.network.ResponseBodyBean;

import com.google.gson.Gson;

public class ResSubmitBody extends ResponseBodyBean{

    /**
     * isCon : 1
     */

    private String isCon;



    public String getIsCon() {
        return isCon;
    }

    public void setIsCon(String isCon) {
        this.isCon = isCon;
    }


    public static ResSubmitBody objectFromData(String str) {
        return new Gson().fromJson(str, ResSubmitBody.class);
    }
}
