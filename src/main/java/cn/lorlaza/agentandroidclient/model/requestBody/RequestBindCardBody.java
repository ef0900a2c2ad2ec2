/*
 * Stores every field of a card-binding request: the holder's name and ID card, the region as names
 * and codes, contact details, card, bank, branch, password and SMS code. Each value is kept
 * exactly as passed, with no validation and no getters.
 */
package cn.lorlaza.agentandroidclient.model.requestBody;

import cn.lorlaza.agentandroidclient.network.RequestBodyBean;

/**
 * 绑定投资卡（P2P 联合账户）。bankId 是银行 id（调用方放在 extra "bankName" 里传来）。
 */
public class RequestBindCardBody extends RequestBodyBean {

    private String token;
    private String name;
    private String idcard;
    private String provinceName;
    private String cityName;
    private String areaName;
    private String provinceCode;
    private String cityCode;
    private String areaCode;
    private String contractPhone;
    private String contractUser;
    private String email;
    private String bankCard;
    private String bankId;
    private String subbranch;
    private String password;
    private String smsCode;

    /**
     * All seventeen parameters are Strings, so the compiler cannot catch two swapped arguments.
     * Callers must follow the declared order: the three region names come before the three region
     * codes, and bankId sits between bankCard and subbranch.
     */
    public RequestBindCardBody(String token, String name, String idcard, String provinceName, String cityName, String areaName, String provinceCode, String cityCode, String areaCode, String contractPhone, String contractUser, String email, String bankCard, String bankId, String subbranch, String password, String smsCode) {
        this.token = token;
        this.name = name;
        this.idcard = idcard;
        this.provinceName = provinceName;
        this.cityName = cityName;
        this.areaName = areaName;
        this.provinceCode = provinceCode;
        this.cityCode = cityCode;
        this.areaCode = areaCode;
        this.contractPhone = contractPhone;
        this.contractUser = contractUser;
        this.email = email;
        this.bankCard = bankCard;
        this.bankId = bankId;
        this.subbranch = subbranch;
        this.password = password;
        this.smsCode = smsCode;
    }
}
