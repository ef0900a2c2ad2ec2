/*
 * Request body for a filtered list query: an attention agent id, a token, agentStaus, four sort
 * flags for duration and initial amount in both directions, and a type code. Public constants name
 * the type codes "1" to "4", and objectFromData rebuilds an instance from JSON through Gson by
 * field name.
 */
package cn.lorlaza.agentandroidclient.model.requestBody;

import cn.lorlaza.agentandroidclient.network.RequestBodyBean;

import com.google.gson.Gson;

public class ReqP2pListBody extends RequestBodyBean {

    /**
     * Codes for the type field; the field comment covers 1 to 3, and TYPE_MY_PRODUCT adds 4.
     */
    public static final String TYPE_JINXUAN = "1";
    public static final String type_NO_ATTENTION ="2";
    public static final String TYPE_HAS_ATTENTION ="3";
    public static final String TYPE_MY_PRODUCT ="4";
    /**
     * agentStaus : 1
     * durationAscend : 1
     * durationDrop : 1
     * initAmountAscend : 1
     * initAmountDrop : 1
     * token : <token>
     * type : 1
     */

    private String attentionAgentId;//用户关注的代售点id
    private String token;
    private String agentStaus;
    /**
     * Each sort direction has its own flag, so ascending and descending for duration and for
     * initial amount are four separate strings, and the sample sets all four to "1".
     */
    private String durationAscend;
    private String durationDrop;
    private String initAmountAscend;
    private String initAmountDrop;
    private String type;//精选推荐(type=1),未关注(type=2），已关注(type=3）


    /**
     * attentionAgentId comes first and token second, and all eight parameters are Strings, so the
     * compiler catches no swap. A call for followed items passes TYPE_HAS_ATTENTION, "3", as the
     * last argument.
     */
    public ReqP2pListBody( String attentionAgentId, String token,String agentStaus, String durationAscend, String durationDrop, String initAmountAscend, String initAmountDrop, String type) {
        this.attentionAgentId = attentionAgentId;

        this.token = token;
        this.agentStaus = agentStaus;
        this.durationAscend = durationAscend;
        this.durationDrop = durationDrop;
        this.initAmountAscend = initAmountAscend;
        this.initAmountDrop = initAmountDrop;
        this.type = type;
    }

    public String getAgentStaus() {
        return agentStaus;
    }

    public void setAgentStaus(String agentStaus) {
        this.agentStaus = agentStaus;
    }

    public String getDurationAscend() {
        return durationAscend;
    }

    public void setDurationAscend(String durationAscend) {
        this.durationAscend = durationAscend;
    }

    public String getDurationDrop() {
        return durationDrop;
    }

    public void setDurationDrop(String durationDrop) {
        this.durationDrop = durationDrop;
    }

    public String getInitAmountAscend() {
        return initAmountAscend;
    }

    public void setInitAmountAscend(String initAmountAscend) {
        this.initAmountAscend = initAmountAscend;
    }

    public String getInitAmountDrop() {
        return initAmountDrop;
    }

    public void setInitAmountDrop(String initAmountDrop) {
        this.initAmountDrop = initAmountDrop;
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getAttentionAgentId() {
        return attentionAgentId;
    }

    public void setAttentionAgentId(String attentionAgentId) {
        this.attentionAgentId = attentionAgentId;
    }

    public static ReqP2pListBody objectFromData(String str) {

        return new Gson().fromJson(str, ReqP2pListBody.class);
    }
}
