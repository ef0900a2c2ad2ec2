/*
 * Response model with no fields of its own. objectFromData runs Gson, which fills only fields that
 * ResponseBodyBean declares.
 */
package cn.lorlaza.agentandroidclient.model.responseBody.myshop;

import cn.lorlaza.agentandroidclient.network.ResponseBodyBean;

import com.google.gson.Gson;

/**
 * 产品分享信息；调用方不读任何字段。
 */
public class ResShareInfoBody extends ResponseBodyBean {

    public static ResShareInfoBody objectFromData(String str) {
        return new Gson().fromJson(str, ResShareInfoBody.class);
    }
}
