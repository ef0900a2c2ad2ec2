/*
 * Stores the registration phone, SMS code, password and agreement flag as given.
 */
package cn.lorlaza.agentandroidclient.model.requestBody;

import cn.lorlaza.agentandroidclient.network.RequestBodyBean;

/**
 * 注册；checked 是是否同意协议（"0"/"1"）。
 */
public class ReqRegisterBody extends RequestBodyBean {

    private String phone;
    private String smsCode;
    private String password;
    private String checked;

    /**
     * checked is a String, not a boolean, so the caller passes the flag as text; nothing here
     * checks its value.
     */
    public ReqRegisterBody(String phone, String smsCode, String password, String checked) {
        this.phone = phone;
        this.smsCode = smsCode;
        this.password = password;
        this.checked = checked;
    }
}
