/*
 * Request body for an agent-info application: token, qqNumber, agencyType, applyImageUrl and des,
 * all held as strings and set together through the constructor. The class only stores values and
 * checks none of them, so empty or null arguments pass through unchanged.
 */
package cn.lorlaza.agentandroidclient.model.requestBody;

import cn.lorlaza.agentandroidclient.network.RequestBodyBean;

public class ReqAddAgentInfoBody  extends RequestBodyBean{


    /**
     * agencyType : 2
     * applyImageUrl : 图片访问地址
     * des : 申请原因
     */

    private String token;
    private String qqNumber;
    private String agencyType;
    private String applyImageUrl;
    private String des;

    /**
     * Argument order matters because every parameter is a String; swapping two of them still
     * compiles.
     */
    public ReqAddAgentInfoBody(String token, String qqNumber, String agencyType, String applyImageUrl, String des) {
        this.token = token;
        this.qqNumber = qqNumber;
        this.agencyType = agencyType;
        this.applyImageUrl = applyImageUrl;
        this.des = des;
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public String getQqNumber() {
        return qqNumber;
    }

    public void setQqNumber(String qqNumber) {
        this.qqNumber = qqNumber;
    }

    public String getAgencyType() {
        return agencyType;
    }

    public void setAgencyType(String agencyType) {
        this.agencyType = agencyType;
    }

    public String getApplyImageUrl() {
        return applyImageUrl;
    }

    public void setApplyImageUrl(String applyImageUrl) {
        this.applyImageUrl = applyImageUrl;
    }

    public String getDes() {
        return des;
    }

    public void setDes(String des) {
        this.des = des;
    }


}
