/*
 * Response model for real-name verification, parsed from JSON into one flat object. It holds
 * personal fields (name, idcard) and enterprise fields (enterpriseName, enterpriseNo,
 * enterprisePic, orgPic) side by side, with three status strings. All fields are read-only.
 */
package cn.lorlaza.agentandroidclient.model.responseBody;

import cn.lorlaza.agentandroidclient.network.ResponseBodyBean;

import com.google.gson.Gson;

/**
 * 实名认证信息（在页面间以 Serializable 传递）。
 * status "-1" 未认证、"0" 审核中、"1" 成功、"2" 失败；type "1" 个人、"2" 企业。
 */
public class ResRealNameInfoBody extends ResponseBodyBean {

    /**
     * A string, so compare with equals: "-1" and "0" are different text values, not numbers to
     * subtract.
     */
    private String status;
    private String type;
    /**
     * A separate status string next to status and fundStatus; each is read independently.
     */
    private String p2pStatus;
    private String fundStatus;
    private String name;
    private String idcard;
    private String enterpriseName;
    private String enterpriseNo;
    private String enterprisePic;
    private String orgPic;
    private String reason;

    /**
     * A fresh Gson per call. Any key the JSON omits leaves its getter returning null.
     */
    public static ResRealNameInfoBody objectFromData(String str) {
        return new Gson().fromJson(str, ResRealNameInfoBody.class);
    }

    public String getStatus() {
        return status;
    }

    public String getType() {
        return type;
    }

    public String getP2pStatus() {
        return p2pStatus;
    }

    public String getFundStatus() {
        return fundStatus;
    }

    public String getName() {
        return name;
    }

    public String getIdcard() {
        return idcard;
    }

    public String getEnterpriseName() {
        return enterpriseName;
    }

    public String getEnterpriseNo() {
        return enterpriseNo;
    }

    public String getEnterprisePic() {
        return enterprisePic;
    }

    public String getOrgPic() {
        return orgPic;
    }

    public String getReason() {
        return reason;
    }
}
