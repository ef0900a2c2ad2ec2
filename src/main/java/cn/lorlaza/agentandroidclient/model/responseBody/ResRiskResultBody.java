/*
 * Response model wrapping one result string. bjectFromData parses it with a fresh Gson.
 */
package cn.lorlaza.agentandroidclient.model.responseBody;

import cn.lorlaza.agentandroidclient.network.ResponseBodyBean;

import com.google.gson.Gson;

/**
 * 风险测评结果：result "-1" 未测评、"1" 保守、"2" 稳健、"3" 积极。
 */
public class ResRiskResultBody extends ResponseBodyBean {

    /**
     * Stays null if the JSON omits it, which is different from the "-1" code.
     */
    private String result;

    public static ResRiskResultBody bjectFromData(String str) {
        return new Gson().fromJson(str, ResRiskResultBody.class);
    }

    public String getResult() {
        return result;
    }
}
