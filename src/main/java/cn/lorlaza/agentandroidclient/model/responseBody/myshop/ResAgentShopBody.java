/*
 * Parses an agent's shop profile: identifiers, contact fields, display text, a share link and a
 * list of site strings. Gson fills each field from the JSON key with the same name. None of the
 * fields has a default, so each is null when its key is absent. Only siteList is not a String.
 */
package cn.lorlaza.agentandroidclient.model.responseBody.myshop;

import cn.lorlaza.agentandroidclient.network.ResponseBodyBean;

import com.google.gson.Gson;

import java.util.List;

public class ResAgentShopBody extends ResponseBodyBean{
    /**
     * The field name is all capitals, so the JSON key must be QQ in that case, since Gson matching
     * is case-sensitive. The accessors are getQQ and setQQ.
     */
    private String QQ;
    private String agentHeaderImageUrl;
    /**
     * agentId, agentStoreId and agentNumber are three separate keys read as Strings; none is
     * derived from another here.
     */
    private String agentId;
    private String agentPhoneNumber;
    private String shopName;
    private String agentShareUrl;
    private String agentStoreId;
    private String agentNumber;
    private String agentNickName;
    private String agentBrief;
    /**
     * Gson builds this list from a JSON array of strings; null when the key is missing.
     */
    private List<String> siteList;

    /**
     * Null input gives null; malformed JSON throws JsonSyntaxException.
     */
    public static ResAgentShopBody objectFromData(String str) {

        return new Gson().fromJson(str, ResAgentShopBody.class);
    }

    public String getQQ() {
        return QQ;
    }

    public void setQQ(String QQ) {
        this.QQ = QQ;
    }

    public String getAgentHeaderImageUrl() {
        return agentHeaderImageUrl;
    }

    public void setAgentHeaderImageUrl(String agentHeaderImageUrl) {
        this.agentHeaderImageUrl = agentHeaderImageUrl;
    }

    public String getAgentStoreId() {
        return agentStoreId;
    }

    public void setAgentStoreId(String agentStoreId) {
        this.agentStoreId = agentStoreId;
    }

    public String getAgentId() {
        return agentId;
    }

    public void setAgentId(String agentId) {
        this.agentId = agentId;
    }

    public String getAgentPhoneNumber() {
        return agentPhoneNumber;
    }

    public void setAgentPhoneNumber(String agentPhoneNumber) {
        this.agentPhoneNumber = agentPhoneNumber;
    }

    public String getShopName() {
        return shopName;
    }

    public void setShopName(String shopName) {
        this.shopName = shopName;
    }

    public String getAgentShareUrl() {
        return agentShareUrl;
    }

    public void setAgentShareUrl(String agentShareUrl) {
        this.agentShareUrl = agentShareUrl;
    }


    public String getAgentNumber() {
        return agentNumber;
    }

    public void setAgentNumber(String agentNumber) {
        this.agentNumber = agentNumber;
    }




    public String getAgentNickName() {
        return agentNickName;
    }

    public void setAgentNickName(String agentNickName) {
        this.agentNickName = agentNickName;
    }

    public String getAgentBrief() {
        return agentBrief;
    }

    public void setAgentBrief(String agentBrief) {
        this.agentBrief = agentBrief;
    }



    public List<String> getSiteList() {
        return siteList;
    }

    public void setSiteList(List<String> siteList) {
        this.siteList = siteList;
    }
}
