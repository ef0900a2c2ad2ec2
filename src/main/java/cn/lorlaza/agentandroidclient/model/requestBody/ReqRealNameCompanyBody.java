/*
 * Carries the data for a company real-name verification request: the user's token, the enterprise
 * name and credit code, two certificate images given as strings, and an SMS verification code. The
 * constructor takes all six values in field order, and the setters can change any of them
 * afterwards. objectFromData builds an instance back from a JSON string through Gson.
 */
package cn.lorlaza.agentandroidclient.model.requestBody;

import cn.lorlaza.agentandroidclient.network.RequestBodyBean;

import com.google.gson.Gson;

public class ReqRealNameCompanyBody extends RequestBodyBean {
    private String token;                                                   //token
    private String enterpriseName;                                          //公司名称
    private String enterpriseNo;                                            //统一社会信用代码
    private String enterprisePic;                                           //营业执照图片
    private String orgPic;                                                  //组织机构代码证图片
    private String smsCode;                                                 //验证码

    /**
     * Arguments go in the same order as the fields are declared. All six are String, so a call
     * that swaps the two picture values or the code still compiles.
     */
    public ReqRealNameCompanyBody(String token, String enterpriseName, String enterpriseNo, String enterprisePic, String orgPic, String smsCode) {
        this.token = token;
        this.enterpriseName = enterpriseName;
        this.enterpriseNo = enterpriseNo;
        this.enterprisePic = enterprisePic;
        this.orgPic = orgPic;
        this.smsCode = smsCode;
    }

    public String getEnterpriseName() {
        return enterpriseName;
    }

    public void setEnterpriseName(String enterpriseName) {
        this.enterpriseName = enterpriseName;
    }


    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public String getEnterpriseNo() {
        return enterpriseNo;
    }

    public void setEnterpriseNo(String enterpriseNo) {
        this.enterpriseNo = enterpriseNo;
    }

    public String getEnterprisePic() {
        return enterprisePic;
    }

    public void setEnterprisePic(String enterprisePic) {
        this.enterprisePic = enterprisePic;
    }

    public String getOrgPic() {
        return orgPic;
    }

    public void setOrgPic(String orgPic) {
        this.orgPic = orgPic;
    }

    public String getSmsCode() {
        return smsCode;
    }

    public void setSmsCode(String smsCode) {
        this.smsCode = smsCode;
    }

    /**
     * Parses str with a new Gson instance. JSON keys must match the field names exactly, and
     * missing keys leave those fields null.
     */
    public static ReqRealNameCompanyBody objectFromData(String str) {
        return new Gson().fromJson(str, ReqRealNameCompanyBody.class);
    }
}
