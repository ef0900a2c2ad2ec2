/*
 * Describes an answer to an agent application: which business, which applicant, which application,
 * the chosen operation and the caller's token. The two constants give the operationStatus values,
 * and the constructor fills every field at once.
 */
package cn.lorlaza.agentandroidclient.model.requestBody.myshop;

import cn.lorlaza.agentandroidclient.network.RequestBodyBean;

public class ReqAgentApplyOperateBody extends RequestBodyBean {
    /**
     * Pass one of these two values as operationStatus. The field is a plain String, so nothing in
     * this class rejects other values.
     */
    public static final String OPERATION_STATUS_AGREE = "1";    //同意
    public static final String OPERATION_STATUS_REFUSE = "2";   //拒绝

    private String applyAgentBusiness;
    private String applyAgentId;
    private String applyId;
    private String operationStatus;
    private String token;

    /**
     * Arguments follow field order with the token last. For example, an agree call passes
     * OPERATION_STATUS_AGREE, the string "1", as the fourth argument.
     */
    public ReqAgentApplyOperateBody(String applyAgentBusiness, String applyAgentId, String applyId, String operationStatus, String token) {
        this.applyAgentBusiness = applyAgentBusiness;
        this.applyAgentId = applyAgentId;
        this.applyId = applyId;
        this.operationStatus = operationStatus;
        this.token = token;
    }

    public String getApplyAgentBusiness() {
        return applyAgentBusiness;
    }

    public void setApplyAgentBusiness(String applyAgentBusiness) {
        this.applyAgentBusiness = applyAgentBusiness;
    }

    public String getApplyAgentId() {
        return applyAgentId;
    }

    public void setApplyAgentId(String applyAgentId) {
        this.applyAgentId = applyAgentId;
    }

    public String getApplyId() {
        return applyId;
    }

    public void setApplyId(String applyId) {
        this.applyId = applyId;
    }

    public String getOperationStatus() {
        return operationStatus;
    }

    public void setOperationStatus(String operationStatus) {
        this.operationStatus = operationStatus;
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }
}
