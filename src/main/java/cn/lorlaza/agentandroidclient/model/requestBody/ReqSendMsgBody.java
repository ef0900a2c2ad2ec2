/*
 * Builds an SMS code request from a template number and a mobile number. The public constants hold
 * the template numbers callers pass in, and objectFromData rebuilds an instance from JSON with
 * Gson.
 */
package cn.lorlaza.agentandroidclient.model.requestBody;

import cn.lorlaza.agentandroidclient.network.RequestBodyBean;

import com.google.gson.Gson;

public class ReqSendMsgBody extends RequestBodyBean {

    /**
     * Each template number is a string, not an int, so it can be passed straight in as templateNo.
     */
    public static final String TEMPLATE_NO_REQUEST = "10216";//提交请求
    public static final String TEMPLATE_NO_FINDBACK_OR_RESET = "10217";//登入密码:找回code 和 重置code
    public static final String TEMPLATE_NO_REALNAME = "10218";//实名认证
    public static final String TEMPLATE_NO_CHANGE_PHONE = "10219";//修改手机号 验证原手机号
    public static final String TEMPLATE_NO_P2P_CARD = "10228";  //P2P联合账号
    public static final String TEMPLATE_NO_COMMISSION_CARD = "10229";
    public static final String TEMPLATE_NO_CHANGE_PHONE_NEW = "10230";                              //修改手机号 验证新手机号

    private String templateNo;
    private String mobile;

    public static ReqSendMsgBody objectFromData(String str) {
        return new Gson().fromJson(str, ReqSendMsgBody.class);
    }

    /**
     * The template number comes first and the mobile second. Both are String, so swapping them
     * still compiles.
     */
    public ReqSendMsgBody( String templateNo,String mobile) {
        this.templateNo = templateNo;
        this.mobile = mobile;
    }

    public String getTemplateNo() {
        return templateNo;
    }

    public void setTemplateNo(String templateNo) {
        this.templateNo = templateNo;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }
}
