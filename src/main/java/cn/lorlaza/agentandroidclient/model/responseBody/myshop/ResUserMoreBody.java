/*
 * Carries the user's extra account state from the server: whether they are an agent and can sell,
 * their agent application and shop review status, and profile links. objectFromData parses reply
 * text with Gson, and jsonToString writes an instance back to JSON. The constants name the codes
 * each status field may hold; all of them are strings, so compare with equals.
 */
package cn.lorlaza.agentandroidclient.model.responseBody.myshop;

import cn.lorlaza.agentandroidclient.network.ResponseBodyBean;

import com.google.gson.Gson;

import java.io.Serializable;
import java.util.List;

/**
 * 查询个人更多信息
 */

public class ResUserMoreBody extends ResponseBodyBean {

    //接口判断是否是代理商时的值
    public static final String IS_AGENT_YES = "1";//是
    /**
     * These are the codes for isAgent; isCanSell uses the same "1"/"0" pair below.
     */
    public static final String IS_AGENT_NO = "0";//否

    public static final String IS_CAN_SELL_YES = "1";//是
    public static final String IS_CAN_SELL_NO = "0";//否

    //代理商状态
    public static final String APPLY_AGENT_STATUS_CHECKING = "0";//审批中
    public static final String APPLY_AGENT_STATUS_SUCCESS = "1";//通过
    public static final String APPLY_AGENT_STATUS_FAIL = "2";//拒绝
    /**
     * These are the values of applyAgentStatus; "-1" is kept apart from the three review outcomes.
     */
    public static final String APPLY_AGENT_STATUS_NONE = "-1";//没有

    //店铺状态
    public static final String SHOP_STATUS_SUCCESS = "22";//已通过
    /**
     * These are the values of shopStatus. Because that field has no default, a reply without it
     * leaves null, which matches none of these codes.
     */
    public static final String SHOP_STATUS_CHECKING = "21";//待审核
    public static final String SHOP_STATUS_FAIL = "23";//拒绝

    /**
     * Only the connected value "Y" has a constant. Any other isCon value, including the default
     * "", fails a check made with IS_CON_STATUS_YES.equals(isCon).
     */
    public static final String IS_CON_STATUS_YES = "Y";//连接

    /**
     * The six fields here with empty-string defaults keep "" when the reply omits their key, so
     * the getters return ""; applyAgentStatus, imageUrl and the other fields without an
     * initializer stay null instead.
     */
    private String isAgent = "";
    private String isCanSell = "";
    private String isCon = "";
    private String aboutUrl = "";
    private String applyAgentStatus;
    private String beAttentionId = "";
    private String beAttentionName = "";
    private String imageUrl;
    private String phoneNumber;
    private String shopStatus;
    private String shopUrl;
    private List<ApplyAgentTypeStatus> applyAgentTypeStatus;//申请代理商的身份状态

    public String getIsCon() {
        return isCon;
    }

    public void setIsCon(String isCon) {
        this.isCon = isCon;
    }

    public String getIsCanSell() {
        return isCanSell;
    }

    public void setIsCanSell(String isCanSell) {
        this.isCanSell = isCanSell;
    }

    public String getIsAgent() {
        return isAgent;
    }

    public void setIsAgent(String isAgent) {
        this.isAgent = isAgent;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public String getPhoneNumber() {
        return phoneNumber;
    }

    public void setPhoneNumber(String phoneNumber) {
        this.phoneNumber = phoneNumber;
    }

    public String getAboutUrl() {
        return aboutUrl;
    }

    public void setAboutUrl(String aboutUrl) {
        this.aboutUrl = aboutUrl;
    }

    public String getApplyAgentStatus() {
        return applyAgentStatus;
    }

    public void setApplyAgentStatus(String applyAgentStatus) {
        this.applyAgentStatus = applyAgentStatus;
    }

    public List<ApplyAgentTypeStatus> getApplyAgentTypeStatus() {
        return applyAgentTypeStatus;
    }

    public void setApplyAgentTypeStatus(List<ApplyAgentTypeStatus> applyAgentTypeStatus) {
        this.applyAgentTypeStatus = applyAgentTypeStatus;
    }

    public String getShopStatus() {
        return shopStatus;
    }

    public void setShopStatus(String shopStatus) {
        this.shopStatus = shopStatus;
    }

    public String getBeAttentionName() {
        return beAttentionName;
    }

    public void setBeAttentionName(String beAttentionName) {
        this.beAttentionName = beAttentionName;
    }

    public String getShopUrl() {
        return shopUrl;
    }

    public void setShopUrl(String shopUrl) {
        this.shopUrl = shopUrl;
    }

    public String getBeAttentionId() {
        return beAttentionId;
    }

    public void setBeAttentionId(String beAttentionId) {
        this.beAttentionId = beAttentionId;
    }

    public static ResUserMoreBody objectFromData(String str) {

        return new Gson().fromJson(str, ResUserMoreBody.class);
    }

    /**
     * Serializes the given body with default Gson settings, which leave out null fields. For
     * example, a body with imageUrl null and isAgent "" gives JSON that has "isAgent":"" and no
     * imageUrl key; parsing that text with objectFromData yields the same field values.
     */
    public static String jsonToString(ResUserMoreBody requestBean) {

        return new Gson().toJson(requestBean);
    }

    public static class ApplyAgentTypeStatus implements Serializable {

        public static ApplyAgentTypeStatus objectFromData(String str) {

            return new Gson().fromJson(str, ApplyAgentTypeStatus.class);
        }
    }

}
