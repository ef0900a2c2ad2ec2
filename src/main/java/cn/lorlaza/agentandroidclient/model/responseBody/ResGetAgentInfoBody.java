/*
 * Parses an agent's identity details (name, ID and type) as strings, together with two lists of
 * agent-type strings. Neither list has a default, so each one is null, not empty, when its key is
 * absent, and callers must check it before iterating.
 */
package cn.lorlaza.agentandroidclient.model.responseBody;

import cn.lorlaza.agentandroidclient.network.ResponseBodyBean;

import com.google.gson.Gson;

import java.util.List;

public class ResGetAgentInfoBody extends ResponseBodyBean{

    private String realNameID;
    private String realName;
    private String realType;
    private List<String> existAgentType;
    private List<String> agencyType;

    /**
     * Builds a new Gson per call, which maps keys to fields by exact name, so the reply must spell
     * realNameID with this casing.
     */
    public static ResGetAgentInfoBody objectFromData(String str) {

        return new Gson().fromJson(str, ResGetAgentInfoBody.class);
    }

    public String getRealName() {
        return realName;
    }

    public void setRealName(String realName) {
        this.realName = realName;
    }

    public String getRealType() {
        return realType;
    }

    public void setRealType(String realType) {
        this.realType = realType;
    }


    public String getRealNameID() {
        return realNameID;
    }

    public void setRealNameID(String realNameID) {
        this.realNameID = realNameID;
    }

    public List<String> getExistAgentType() {
        return existAgentType;
    }

    public void setExistAgentType(List<String> existAgentType) {
        this.existAgentType = existAgentType;
    }

    public List<String> getAgencyType() {
        return agencyType;
    }

    public void setAgencyType(List<String> agencyType) {
        this.agencyType = agencyType;
    }
}
