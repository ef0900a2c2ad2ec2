/*
 * Request body for binding a commission bank card, made of eight strings set only in the
 * constructor. It has no getters or setters, so an instance cannot change after it is created.
 */
package cn.lorlaza.agentandroidclient.model.requestBody.myshop;

import cn.lorlaza.agentandroidclient.network.RequestBodyBean;

/**
 * 绑定佣金卡；三个 id 取自银行、省、市列表。
 */
public class ReqBindBankBody extends RequestBodyBean {

    private String cityId;
    private String bankId;
    private String provinceId;
    private String bankCardNo;
    private String branchName;
    private String bankPhone;
    private String smsCode;
    private String token;

    /**
     * The order is cityId, bankId, provinceId, card number, branch, phone, SMS code, then token.
     * Every parameter is a String, so swapping two of them still compiles and goes unnoticed.
     */
    public ReqBindBankBody(String cityId, String bankId, String provinceId, String bankCardNo, String branchName, String bankPhone, String smsCode, String token) {
        this.cityId = cityId;
        this.bankId = bankId;
        this.provinceId = provinceId;
        this.bankCardNo = bankCardNo;
        this.branchName = branchName;
        this.bankPhone = bankPhone;
        this.smsCode = smsCode;
        this.token = token;
    }
}
