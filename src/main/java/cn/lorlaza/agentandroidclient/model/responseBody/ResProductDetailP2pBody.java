/*
 * Holds the detail of one P2P lending product as eighteen strings of its own: descriptive text,
 * yields, limits, a deadline, and one protocol name with its url. objectFromData parses a JSON
 * reply with Gson, matching each key to the field of exactly the same name and leaving absent keys
 * null. The getters and setters only read and replace those strings.
 */
package cn.lorlaza.agentandroidclient.model.responseBody;

import cn.lorlaza.agentandroidclient.network.ResponseBodyBean;

import com.google.gson.Gson;

/**
 * With no explicit constructor, the default one is used, both by Gson and by code that builds an
 * instance by hand.
 */
public class ResProductDetailP2pBody extends ResponseBodyBean {

    /**
     * description : any
     * name : any
     * minAmount : any
     * minimumAmount : any
     * lendAmountFormat : any
     * initalAmoutMonadFormat : any
     * productAffiliationAgentStroe : any
     * individualMaxInvest : any
     * lendPlan : any
     * lendAmount : any
     * initalAmoutMonad : any
     * productName : any
     * commonMaxInvestScope : any
     * protocolName : any
     * individualMaxiYield : any
     * commonMaxiYield : any
     * loanDeadline : any
     * protocolUrl : any
     */

    private String description;
    /**
     * name and productName are two separate keys; both are kept, and nothing here picks one over
     * the other.
     */
    private String name;
    /**
     * minAmount and minimumAmount are likewise distinct keys, each filled only from its own name.
     */
    private String minAmount;
    private String minimumAmount;
    /**
     * The Format fields arrive alongside lendAmount and initalAmoutMonad as separate keys. The
     * class does no formatting itself, so each Format value is exactly the text received.
     */
    private String lendAmountFormat;
    /**
     * Field names such as initalAmoutMonad and productAffiliationAgentStroe must stay spelled as
     * they are, because Gson matches JSON keys to them letter for letter. Renaming a field
     * silently leaves it null.
     */
    private String initalAmoutMonadFormat;
    private String productAffiliationAgentStroe;
    private String individualMaxInvest;
    private String lendPlan;
    private String lendAmount;
    private String initalAmoutMonad;
    private String productName;
    /**
     * Limits and yields are text. Parse them, e.g. with new BigDecimal, before comparing an
     * entered amount against them, and expect null when a key is absent.
     */
    private String commonMaxInvestScope;
    /**
     * A single protocol is described by protocolName and protocolUrl, unlike the list of protocol
     * beans in the private-equity detail.
     */
    private String protocolName;
    private String individualMaxiYield;
    private String commonMaxiYield;
    private String loanDeadline;
    private String protocolUrl;

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getMinAmount() {
        return minAmount;
    }

    public void setMinAmount(String minAmount) {
        this.minAmount = minAmount;
    }

    public String getMinimumAmount() {
        return minimumAmount;
    }

    public void setMinimumAmount(String minimumAmount) {
        this.minimumAmount = minimumAmount;
    }

    public String getLendAmountFormat() {
        return lendAmountFormat;
    }

    public void setLendAmountFormat(String lendAmountFormat) {
        this.lendAmountFormat = lendAmountFormat;
    }

    public String getInitalAmoutMonadFormat() {
        return initalAmoutMonadFormat;
    }

    public void setInitalAmoutMonadFormat(String initalAmoutMonadFormat) {
        this.initalAmoutMonadFormat = initalAmoutMonadFormat;
    }

    public String getProductAffiliationAgentStroe() {
        return productAffiliationAgentStroe;
    }

    public void setProductAffiliationAgentStroe(String productAffiliationAgentStroe) {
        this.productAffiliationAgentStroe = productAffiliationAgentStroe;
    }

    public String getIndividualMaxInvest() {
        return individualMaxInvest;
    }

    public void setIndividualMaxInvest(String individualMaxInvest) {
        this.individualMaxInvest = individualMaxInvest;
    }

    public String getLendPlan() {
        return lendPlan;
    }

    public void setLendPlan(String lendPlan) {
        this.lendPlan = lendPlan;
    }

    public String getLendAmount() {
        return lendAmount;
    }

    public void setLendAmount(String lendAmount) {
        this.lendAmount = lendAmount;
    }

    public String getInitalAmoutMonad() {
        return initalAmoutMonad;
    }

    public void setInitalAmoutMonad(String initalAmoutMonad) {
        this.initalAmoutMonad = initalAmoutMonad;
    }

    public String getProductName() {
        return productName;
    }

    public void setProductName(String productName) {
        this.productName = productName;
    }

    public String getCommonMaxInvestScope() {
        return commonMaxInvestScope;
    }

    public void setCommonMaxInvestScope(String commonMaxInvestScope) {
        this.commonMaxInvestScope = commonMaxInvestScope;
    }

    public String getProtocolName() {
        return protocolName;
    }

    public void setProtocolName(String protocolName) {
        this.protocolName = protocolName;
    }

    public String getIndividualMaxiYield() {
        return individualMaxiYield;
    }

    public void setIndividualMaxiYield(String individualMaxiYield) {
        this.individualMaxiYield = individualMaxiYield;
    }

    public String getCommonMaxiYield() {
        return commonMaxiYield;
    }

    public void setCommonMaxiYield(String commonMaxiYield) {
        this.commonMaxiYield = commonMaxiYield;
    }

    public String getLoanDeadline() {
        return loanDeadline;
    }

    public void setLoanDeadline(String loanDeadline) {
        this.loanDeadline = loanDeadline;
    }

    public String getProtocolUrl() {
        return protocolUrl;
    }

    public void setProtocolUrl(String protocolUrl) {
        this.protocolUrl = protocolUrl;
    }

    /**
     * Null or empty input returns null, and malformed JSON throws JsonSyntaxException.
     */
    public static ResProductDetailP2pBody objectFromData(String str) {

        return new Gson().fromJson(str, ResProductDetailP2pBody.class);
    }
}
