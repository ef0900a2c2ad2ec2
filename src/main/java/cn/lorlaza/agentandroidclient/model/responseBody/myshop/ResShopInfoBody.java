/*
 * Holds the shop's basic profile returned by the server, parsed from JSON by objectFromData
 * through Gson, which matches each JSON key to the field of the same name. Besides plain profile
 * text, it carries three review-status flags for the shop name, shop head and introduction, whose
 * values are the STATUS_ constants, together with the companion fields shopNameValue, shopHead and
 * introduction. The public constants let callers compare server codes without literals. Every code
 * is a String, so comparisons need equals. Nested SetsBean rows supply the name/key pairs for the
 * business-type lists and sets.
 */
package cn.lorlaza.agentandroidclient.model.responseBody.myshop;

import cn.lorlaza.agentandroidclient.network.ResponseBodyBean;

import com.google.gson.Gson;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

/**
 * 查询店铺基本信息
 */

public class ResShopInfoBody extends ResponseBodyBean {

    //店铺属性的状态值(店铺商品上架自动/手动)
    public static final String AUTO_ON = "31";
    /**
     * These codes are kept as strings like every other code here, so compare with equals, e.g.
     * AUTO_OFF.equals(value), and never with ==.
     */
    public static final String AUTO_OFF = "32";

    //代理商券商账号绑定状态
    public static final String COMMISSION_CAR_STATUS_UNBINDED = "1";//1=未绑定
    /**
     * These are the expected values of commissionCarStatus; any other string, including null when
     * the key is absent, matches neither constant.
     */
    public static final String COMMISSION_CAR_STATUS_BINDED = "2";//2=已绑定

    //修改状态值
    public static final String STATUS_MODOFIED = "0";//“0”=已修改
    /**
     * The same three codes apply to shopNameStatus, shopHeadStatus and introductionStatus, so one
     * check can serve all three fields.
     */
    public static final String STATUS_CHECKING = "1";//“1”=再审核中；
    public static final String STATUS_MODOFY = "2";//“2”=修改未通过；

    private String agentHeaderImageUrl;//头像
    //    shopNameStatus=“0”=已修改；“1”=再审核中；“2”=修改未通过
    private String shopNameStatus;
    /**
     * This is initialized to an empty string so that, when the reply omits the key, the getter
     * returns "" rather than null. Gson builds the object through the no-argument constructor, so
     * the initializer runs before any field is filled. An explicit JSON null still overwrites it.
     */
    private String shopNameValue = "";
    //    shopHeadStatus=“0”=已修改；“1”=再审核中；“2”=修改未通过
    private String shopHeadStatus;
    private String shopHead = "";
    //    introductionStatus=“0”=已修改；“1”=再审核中；“2”=修改未通过
    private String introductionStatus;
    private String introduction = "";
    /**
     * The same default rule as shopNameValue applies here and to shopHead and introduction; fields
     * without an initializer, such as shopName below, stay null when their key is missing.
     */
    private String realType = "";

    /**
     * Gson matches this field to the JSON key "QQ" exactly, upper case included, because no naming
     * policy or annotation changes it.
     */
    private String QQ;
    private String agentId;
    /**
     * 券商开户绑定状态：1=未绑定，2=已绑定
     */
    private String commissionCarStatus;
    private String idCard;
    private String shopName;
    private String agentNumber;
    private String realName;
    private String agentPhoneNumber;
    private String agentShareUrl;
    private String agentNickName;
    /**
     * 商家简评
     */
    private String agentBrief = "";

    /**
     * These lists of SetsBean name/key pairs are parsed from JSON arrays; each stays null when its
     * key is missing, so guard before iterating.
     */
    private List<SetsBean> agentBusinessTypeTwo;

    private List<SetsBean> agentBusinessType;
    private List<SetsBean> sets;
    /**
     * This list holds plain strings, not SetsBean objects, so the JSON array must contain strings;
     * an array of objects makes Gson throw while parsing.
     */
    private List<String> applyAgencyProduct;

    public String getShopNameStatus() {
        return shopNameStatus;
    }

    public void setShopNameStatus(String shopNameStatus) {
        this.shopNameStatus = shopNameStatus;
    }

    public String getShopHeadStatus() {
        return shopHeadStatus;
    }

    public void setShopHeadStatus(String shopHeadStatus) {
        this.shopHeadStatus = shopHeadStatus;
    }

    public String getShopNameValue() {
        return shopNameValue;
    }

    public void setShopNameValue(String shopNameValue) {
        this.shopNameValue = shopNameValue;
    }

    public String getShopHead() {
        return shopHead;
    }

    public void setShopHead(String shopHead) {
        this.shopHead = shopHead;
    }

    public String getIntroduction() {
        return introduction;
    }

    public void setIntroduction(String introduction) {
        this.introduction = introduction;
    }

    public String getRealType() {
        return realType;
    }

    public void setRealType(String realType) {
        this.realType = realType;
    }

    public String getIntroductionStatus() {
        return introductionStatus;
    }

    public void setIntroductionStatus(String introductionStatus) {
        this.introductionStatus = introductionStatus;
    }


    /**
     * Parses the whole reply with a fresh Gson instance; text that is not valid JSON for this
     * shape raises a JsonSyntaxException to the caller.
     */
    public static ResShopInfoBody objectFromData(String str) {

        return new Gson().fromJson(str, ResShopInfoBody.class);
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

    public String getAgentId() {
        return agentId;
    }

    public void setAgentId(String agentId) {
        this.agentId = agentId;
    }

    public String getCommissionCarStatus() {
        return commissionCarStatus;
    }

    public void setCommissionCarStatus(String commissionCarStatus) {
        this.commissionCarStatus = commissionCarStatus;
    }

    public String getIdCard() {
        return idCard;
    }

    public void setIdCard(String idCard) {
        this.idCard = idCard;
    }

    public String getShopName() {
        return shopName;
    }

    public void setShopName(String shopName) {
        this.shopName = shopName;
    }

    public String getAgentNumber() {
        return agentNumber;
    }

    public void setAgentNumber(String agentNumber) {
        this.agentNumber = agentNumber;
    }

    public String getRealName() {
        return realName;
    }

    public void setRealName(String realName) {
        this.realName = realName;
    }

    public String getAgentPhoneNumber() {
        return agentPhoneNumber;
    }

    public void setAgentPhoneNumber(String agentPhoneNumber) {
        this.agentPhoneNumber = agentPhoneNumber;
    }

    public String getAgentShareUrl() {
        return agentShareUrl;
    }

    public void setAgentShareUrl(String agentShareUrl) {
        this.agentShareUrl = agentShareUrl;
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

    public List<SetsBean> getAgentBusinessTypeTwo() {
        return agentBusinessTypeTwo;
    }

    public void setAgentBusinessTypeTwo(List<SetsBean> agentBusinessTypeTwo) {
        this.agentBusinessTypeTwo = agentBusinessTypeTwo;
    }

    public List<SetsBean> getAgentBusinessType() {
        return agentBusinessType;
    }

    public void setAgentBusinessType(List<SetsBean> agentBusinessType) {
        this.agentBusinessType = agentBusinessType;
    }


    public List<SetsBean> getSets() {
        return sets;
    }

    public void setSets(List<SetsBean> sets) {
        this.sets = sets;
    }

    public List<String> getApplyAgencyProduct() {
        return applyAgencyProduct;
    }

    public void setApplyAgencyProduct(List<String> applyAgencyProduct) {
        this.applyAgencyProduct = applyAgencyProduct;
    }


    public static class ShelveStatusBean implements Serializable {

        @SerializedName("41")
        private String value41;
        @SerializedName("42")
        private String value42;
        @SerializedName("43")
        private String value43;

        public static ShelveStatusBean objectFromData(String str) {

            return new Gson().fromJson(str, ShelveStatusBean.class);
        }

        public String getValue41() {
            return value41;
        }

        public void setValue41(String value41) {
            this.value41 = value41;
        }

        public String getValue42() {
            return value42;
        }

        public void setValue42(String value42) {
            this.value42 = value42;
        }

        public String getValue43() {
            return value43;
        }

        public void setValue43(String value43) {
            this.value43 = value43;
        }
    }

    /**
     * A name/key pair used for every element of agentBusinessTypeTwo, agentBusinessType and sets;
     * objectFromData parses a single pair from its own JSON text.
     */
    public static class SetsBean implements Serializable {

        private String name;
        private String key;

        public static SetsBean objectFromData(String str) {

            return new Gson().fromJson(str, SetsBean.class);
        }

        public String getKey() {
            return key;
        }

        public void setKey(String key) {
            this.key = key;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }
    }
}
