/*
 * Stores one token as given, with no getter; subclasses such as ReqGetInvestorBody add no fields
 * and only forward to this constructor.
 */
package cn.lorlaza.agentandroidclient.model.requestBody;

import cn.lorlaza.agentandroidclient.network.RequestBodyBean;

/**
 * 只带 token 的请求体。ExitBody、ReqGetInvestorBody 等同样只带 token 的请求体都继承它。
 */
public class ReqTokenBody extends RequestBodyBean {

    private String token;

    public ReqTokenBody(String token) {
        this.token = token;
    }
}
