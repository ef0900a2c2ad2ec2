/*
 * Request body holding a province code and the session token for fetching cities. Both are fixed
 * at construction.
 */
package cn.lorlaza.agentandroidclient.model.requestBody.myshop;

import cn.lorlaza.agentandroidclient.network.RequestBodyBean;

/**
 * 城市列表；provinceCode 为 null 时不发送，取全部城市。
 */
public class ReqGetCityBody extends RequestBodyBean {

    private String provinceCode;
    private String token;

    public ReqGetCityBody(String provinceCode, String token) {
        this.provinceCode = provinceCode;
        this.token = token;
    }
}
