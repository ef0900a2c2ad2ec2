/*
 * Stores a type code, a session token and a push registration id, all exactly as given.
 */
package cn.lorlaza.agentandroidclient.model.requestBody;

import cn.lorlaza.agentandroidclient.network.RequestBodyBean;

/**
 * 上报极光推送 registrationId。type："1" 注册后，"2" 启动或登录后。
 */
public class ReqJPushBody extends RequestBodyBean {

    private String type;
    private String token;
    private String jpushRegistrationId;

    /**
     * Argument order is type, token, then registration id; all are strings, so a swap still
     * compiles.
     */
    public ReqJPushBody(String type, String token, String jpushRegistrationId) {
        this.type = type;
        this.token = token;
        this.jpushRegistrationId = jpushRegistrationId;
    }
}
