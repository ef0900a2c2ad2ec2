/*
 * Holds a parsed agent search response: the echoed filter and sort settings, the total page count
 * and a list of agents. Each agent carries an id, number, nickname, header image URL, isConcern
 * value, business type, shop name and brief. objectFromData builds an instance from a JSON string
 * with Gson, which matches JSON keys to these field names by reflection, so renaming a field
 * changes the key it reads. The nested AgentListBean is Serializable, so a single agent can be
 * placed in an Intent or Bundle as an extra.
 */
package cn.lorlaza.agentandroidclient.search;

import cn.lorlaza.agentandroidclient.network.ResponseBodyBean;

import com.google.gson.Gson;

import java.io.Serializable;
import java.util.List;

public class ResSearchResultBean extends ResponseBodyBean {

    private String agentNumberSortType;
    private String searchType;
    private String agentSellType;
    private String agentNumberType;
    private String agentSellSortType;
    /**
     * Kept as text, so a JSON number here is read as its string form and must be parsed before any
     * numeric comparison of pages.
     */
    private String totalPage;
    /**
     * Null when the JSON has no agentList key; an empty array yields an empty list.
     */
    private List<AgentListBean> agentList;

    /**
     * A new Gson is created on each call, and malformed JSON throws JsonSyntaxException. Fields
     * inherited from ResponseBodyBean are filled from the same JSON object.
     */
    public static ResSearchResultBean objectFromData(String str) {

        return new Gson().fromJson(str, ResSearchResultBean.class);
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

    public String getSearchType() {
        return searchType;
    }

    public void setSearchType(String searchType) {
        this.searchType = searchType;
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
     * Being static, it holds no reference to an outer ResSearchResultBean, so serializing one
     * agent writes only its eight string fields.
     */
    public static class AgentListBean implements Serializable {

        private String recommendAgentId;
        private String recommendAgentNumber;
        private String recommendAgentNickName;
        private String recommendAgentHeaderImageUrl;
        /**
         * A string, not a boolean, taken unchanged from the response JSON; callers compare its
         * text.
         */
        private String isConcern;
        private String recommendAgentBusinessType;
        private String recommendAgentShopName;
        private String recommendAgentBrief;

        public String getRecommendAgentShopName() {
            return recommendAgentShopName;
        }

        public void setRecommendAgentShopName(String recommendAgentShopName) {
            this.recommendAgentShopName = recommendAgentShopName;
        }

        public String getRecommendAgentBrief() {
            return recommendAgentBrief;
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

        public String getRecommendAgentBusinessType() {
            return recommendAgentBusinessType;
        }

        public void setRecommendAgentBusinessType(String recommendAgentBusinessType) {
            this.recommendAgentBusinessType = recommendAgentBusinessType;
        }

        public String getRecommendAgentHeaderImageUrl() {
            return recommendAgentHeaderImageUrl;
        }

        public void setRecommendAgentHeaderImageUrl(String recommendAgentHeaderImageUrl) {
            this.recommendAgentHeaderImageUrl = recommendAgentHeaderImageUrl;
        }
    }
}
