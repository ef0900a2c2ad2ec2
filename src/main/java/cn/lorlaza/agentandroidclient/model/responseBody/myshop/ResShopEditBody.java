/*
 * Response model for a shop name check, holding one result string.
 */
package cn.lorlaza.agentandroidclient.model.responseBody.myshop;

import cn.lorlaza.agentandroidclient.network.ResponseBodyBean;

import com.google.gson.Gson;

/**
 * 店铺名校验结果：result "1" 可用。
 */
public class ResShopEditBody extends ResponseBodyBean {

    /**
     * Null when the key is missing, so compare with "1".equals(result) rather than calling a
     * method on result.
     */
    private String result;

    public static ResShopEditBody objectFromData(String str) {
        return new Gson().fromJson(str, ResShopEditBody.class);
    }

    public String getResult() {
        return result;
    }
}
