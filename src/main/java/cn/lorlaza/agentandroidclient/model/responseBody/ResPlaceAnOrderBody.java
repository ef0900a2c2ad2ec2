/*
 * Holds the reply to placing an order: an order identifier, five separate status strings and a
 * user type, all kept as raw text. objectFromData turns a JSON string into an instance with Gson,
 * which matches each JSON key to the field of exactly the same name and also fills fields
 * inherited from ResponseBodyBean. The getters and setters only read and overwrite those fields.
 */
package cn.lorlaza.agentandroidclient.model.responseBody;

import cn.lorlaza.agentandroidclient.network.ResponseBodyBean;

import com.google.gson.Gson;

public class ResPlaceAnOrderBody extends ResponseBodyBean {

    /**
     * orderId : any
     * authStatus : any
     * realNameAuthStatus : any
     * accreditedInvestorStatus : any
     * riskReviewStatus : any
     * declarationStatus : any
     */
    private String orderId;
    /**
     * Each status is a separate string that nothing here interprets; this class never checks or
     * combines them, so callers decide which values count as passed.
     */
    private String authStatus;
    private String realNameAuthStatus;
    private String accreditedInvestorStatus;
    private String riskReviewStatus;
    private String declarationStatus;

    /**
     * userType is filled from the JSON key userType like the other fields, even though the key
     * list above leaves it out.
     */
    private String userType;



    /**
     * The constructor is for building a reply by hand, and Gson does not call it. Because the
     * class has no no-argument constructor, Gson allocates the object without running any
     * constructor, which leaves absent keys null.
     */
    public ResPlaceAnOrderBody(String orderId, String authStatus, String realNameAuthStatus, String accreditedInvestorStatus, String riskReviewStatus, String declarationStatus, String userType) {
        this.orderId = orderId;
        this.authStatus = authStatus;
        this.realNameAuthStatus = realNameAuthStatus;
        this.accreditedInvestorStatus = accreditedInvestorStatus;
        this.riskReviewStatus = riskReviewStatus;
        this.declarationStatus = declarationStatus;
        this.userType = userType;
    }

    public String getUserType() {
        return userType;
    }

    public void setUserType(String userType) {
        this.userType = userType;
    }

    public String getOrderId() {
        return orderId;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public String getAuthStatus() {
        return authStatus;
    }

    public void setAuthStatus(String authStatus) {
        this.authStatus = authStatus;
    }

    public String getRealNameAuthStatus() {
        return realNameAuthStatus;
    }

    public void setRealNameAuthStatus(String realNameAuthStatus) {
        this.realNameAuthStatus = realNameAuthStatus;
    }

    public String getAccreditedInvestorStatus() {
        return accreditedInvestorStatus;
    }

    public void setAccreditedInvestorStatus(String accreditedInvestorStatus) {
        this.accreditedInvestorStatus = accreditedInvestorStatus;
    }

    public String getRiskReviewStatus() {
        return riskReviewStatus;
    }

    public void setRiskReviewStatus(String riskReviewStatus) {
        this.riskReviewStatus = riskReviewStatus;
    }

    public String getDeclarationStatus() {
        return declarationStatus;
    }

    public void setDeclarationStatus(String declarationStatus) {
        this.declarationStatus = declarationStatus;
    }

    /**
     * Null or empty input returns null instead of an object, and malformed JSON throws
     * JsonSyntaxException, so check the result before use.
     */
    public static ResPlaceAnOrderBody objectFromData(String str) {

        return new Gson().fromJson(str, ResPlaceAnOrderBody.class);
    }
}
