/*
 * Parses a paged list of recommended agents together with String type and sort settings, turning
 * each agentList element into an AgentListBean. Every top-level value, totalPage included, stays a
 * String with no default, so a missing key leaves null. ISCONCERN_YES and ISCONCERN_NO are the two
 * String codes "1" and "0"; a value outside them, or null, matches neither.
 */
package cn.lorlaza.agentandroidclient.model.responseBody.myshop;

import cn.lorlaza.agentandroidclient.network.ResponseBodyBean;

import com.google.gson.Gson;

import java.io.Serializable;
import java.util.List;

public class ResAgentListBody extends ResponseBodyBean {

    /**
     * Compare with ISCONCERN_YES.equals(value), so a null value gives false instead of a
     * NullPointerException.
     */
    public static final String ISCONCERN_YES = "1";
    public static final String ISCONCERN_NO = "0";
    /**
     * agentNumberType, agentNumberSortType, agentSellType and agentSellSortType are read as plain
     * Strings; nothing here limits which values they hold.
     */
    private String agentNumberType;

    /**
     * Unlike ResAgentAllRelationBody and ResCommissionDataListBody, totalPage has no "1" default,
     * so it is null when the reply omits it.
     */
    private String totalPage;
    private String agentSellType;

    private String agentNumberSortType;
    /**
     * Null when agentList is missing; Gson builds one element per array entry.
     */
    private List<AgentListBean> agentList;
    private String agentSellSortType;

    public static ResAgentListBody objectFromData(String str) {

        return new Gson().fromJson(str, ResAgentListBody.class);
    }

    public String getAgentSellSortType() {
        return agentSellSortType;
    }

    public void setAgentSellSortType(String agentSellSortType) {
        this.agentSellSortType = agentSellSortType;
    }

    public String getAgentNumberType() {
        return agentNumberType;
    }

    public void setAgentNumberType(String agentNumberType) {
        this.agentNumberType = agentNumberType;
    }


    public String getTotalPage() {
        return totalPage;
    }

    public void setTotalPage(String totalPage) {
        this.totalPage = totalPage;
    }

    public String getAgentSellType() {
        return agentSellType;
    }

    public void setAgentSellType(String agentSellType) {
        this.agentSellType = agentSellType;
    }

    public String getAgentNumberSortType() {
        return agentNumberSortType;
    }

    public void setAgentNumberSortType(String agentNumberSortType) {
        this.agentNumberSortType = agentNumberSortType;
    }

    public List<AgentListBean> getAgentList() {
        return agentList;
    }

    public void setAgentList(List<AgentListBean> agentList) {
        this.agentList = agentList;
    }

    /**
     * One recommended agent. It implements Serializable itself and all of its fields are Strings,
     * so it serializes without the outer class.
     */
    public static class AgentListBean  implements Serializable {

        private String recommendAgentId;
        private String recommendAgentNumber;
        /**
         * The outer ISCONCERN_* constants give "1" and "0". Gson stores whatever String the reply
         * sends, without checking it against them.
         */
        private String isConcern;
        private String recommendAgentBrief;
        private String recommendAgentNickName;
        private String recommendAgentHeaderImageUrl;
        /**
         * The only field in this bean with a default: it stays "" when the key is absent, while
         * the others are null.
         */
        private String recommendAgentShopName = "";
        private String recommendAgentBusinessType;

        public String getRecommendAgentShopName() {
            return recommendAgentShopName;
        }

        public void setRecommendAgentShopName(String recommendAgentShopName) {
            this.recommendAgentShopName = recommendAgentShopName;
        }

        /**
         * Parses one agent object on its own. Null input returns null, and malformed JSON throws
         * JsonSyntaxException.
         */
        public static AgentListBean objectFromData(String str) {

            return new Gson().fromJson(str, AgentListBean.class);
        }

        public String getRecommendAgentBrief() {
            return recommendAgentBrief;
        }

        public String getRecommendAgentBusinessType() {
            return recommendAgentBusinessType;
        }

        public void setRecommendAgentBusinessType(String recommendAgentBusinessType) {
            this.recommendAgentBusinessType = recommendAgentBusinessType;
        }

        public void setRecommendAgentBrief(String recommendAgentBrief) {
            this.recommendAgentBrief = recommendAgentBrief;
        }

        public String getRecommendAgentId() {
            return recommendAgentId;
        }

        public void setRecommendAgentId(String recommendAgentId) {
            this.recommendAgentId = recommendAgentId;
        }

        public String getRecommendAgentNumber() {
            return recommendAgentNumber;
        }

        public void setRecommendAgentNumber(String recommendAgentNumber) {
            this.recommendAgentNumber = recommendAgentNumber;
        }

        public String getIsConcern() {
            return isConcern;
        }

        public void setIsConcern(String isConcern) {
            this.isConcern = isConcern;
        }

        public String getRecommendAgentNickName() {
            return recommendAgentNickName;
        }

        public void setRecommendAgentNickName(String recommendAgentNickName) {
            this.recommendAgentNickName = recommendAgentNickName;
        }

        public String getRecommendAgentHeaderImageUrl() {
            return recommendAgentHeaderImageUrl;
        }

        public void setRecommendAgentHeaderImageUrl(String recommendAgentHeaderImageUrl) {
            this.recommendAgentHeaderImageUrl = recommendAgentHeaderImageUrl;
        }
    }
}
