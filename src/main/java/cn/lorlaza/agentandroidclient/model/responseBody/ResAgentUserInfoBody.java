/*
 * Response model for an agent's profile, filled by Gson from JSON. Every field is read-only except
 * isFollow, the only field with a setter. That setter lets a caller change the follow state on an
 * instance it already holds.
 */
package cn.lorlaza.agentandroidclient.model.responseBody;

import cn.lorlaza.agentandroidclient.network.ResponseBodyBean;

import com.google.gson.Gson;

import java.util.List;

/**
 * 代理人信息。agentType 里 "1" P2P、"2" 私募；isFollow "0"/"1"；shopConcernNo 是关注数（整数串）。
 */
public class ResAgentUserInfoBody extends ResponseBodyBean {

    /**
     * Gson fills this as a list of strings. It stays null if the key is missing, so check it
     * before iterating or calling contains.
     */
    private List<String> agentType;
    private String isShare;
    private String realName;
    private String nickName;
    private String userImgUrl;
    /**
     * Kept as a string, so parse it before any arithmetic: "12" must become 12 before adding one.
     */
    private String shopConcernNo;
    private String isFollow;
    private String des;
    private String shopId;
    private String mobile;

    /**
     * A fresh Gson per call. Keys absent from the JSON leave their fields null, and null input
     * returns null.
     */
    public static ResAgentUserInfoBody objectFromData(String str) {
        return new Gson().fromJson(str, ResAgentUserInfoBody.class);
    }

    public List<String> getAgentType() {
        return agentType;
    }

    public String getIsShare() {
        return isShare;
    }

    public String getRealName() {
        return realName;
    }

    public String getNickName() {
        return nickName;
    }

    public String getUserImgUrl() {
        return userImgUrl;
    }

    public String getShopConcernNo() {
        return shopConcernNo;
    }

    public String getIsFollow() {
        return isFollow;
    }

    public void setIsFollow(String isFollow) {
        this.isFollow = isFollow;
    }

    public String getDes() {
        return des;
    }

    public String getShopId() {
        return shopId;
    }

    public String getMobile() {
        return mobile;
    }
}
