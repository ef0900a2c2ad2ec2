/*
 * Holds one client row for a client list reply. Gson fills it from JSON keys that match the field
 * names exactly, and ResAgentAllRelationBody keeps a list of these rows. Every value, counts and
 * amounts included, stays a String, so callers parse what they need.
 */
package cn.lorlaza.agentandroidclient.model.responseBody.myshop;

import com.google.gson.Gson;

import java.io.Serializable;

public class ClientListBean  implements Serializable {
    /**
     * The "" default stays when the reply lacks this key, because Gson builds the object through
     * the implicit no-arg constructor. The same holds for myClientName, while the other fields
     * start null.
     */
    private String applyAgentName = "";

    private String myClientName = "";
    private String myClientPhone;
    private String level;
    private String totalPage;
    private String startTime;
    private String myClientDeal;
    private String dealMoney;

    /**
     * Parses one JSON object. Gson returns null for null input and throws JsonSyntaxException on
     * malformed JSON.
     */
    public static ClientListBean objectFromData(String str) {

        return new Gson().fromJson(str, ClientListBean.class);
    }

    public String getMyClientName() {
        return myClientName;
    }

    public void setMyClientName(String myClientName) {
        this.myClientName = myClientName;
    }

    public String getMyClientPhone() {
        return myClientPhone;
    }

    public void setMyClientPhone(String myClientPhone) {
        this.myClientPhone = myClientPhone;
    }

    public String getApplyAgentName() {
        return applyAgentName;
    }

    public void setApplyAgentName(String applyAgentName) {
        this.applyAgentName = applyAgentName;
    }

    public String getLevel() {
        return level;
    }

    public void setLevel(String level) {
        this.level = level;
    }

    public String getTotalPage() {
        return totalPage;
    }

    public void setTotalPage(String totalPage) {
        this.totalPage = totalPage;
    }

    public String getStartTime() {
        return startTime;
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }

    public String getMyClientDeal() {
        return myClientDeal;
    }

    public void setMyClientDeal(String myClientDeal) {
        this.myClientDeal = myClientDeal;
    }

    public String getDealMoney() {
        return dealMoney;
    }

    public void setDealMoney(String dealMoney) {
        this.dealMoney = dealMoney;
    }
}
