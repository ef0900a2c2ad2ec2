/*
 * Parses one page of an agent list: a total page count, four sort or type codes, and a list of
 * AgentListBean entries. objectFromData is the entry point. Gson maps each JSON key to the field
 * with the same name, so renaming a field changes which key it reads. Counts and codes stay
 * strings, and a JSON number sent for one of them is kept as its text, so callers must parse
 * before doing arithmetic or numeric comparison.
 */
package cn.lorlaza.agentandroidclient.model.responseBody;

import cn.lorlaza.agentandroidclient.network.ResponseBodyBean;

import com.google.gson.Gson;

import java.util.List;

public class ResAgentListBySiteAndProductIdBody extends ResponseBodyBean{

    private String agentSellSortType;
    /**
     * Kept as text, so a caller paging through results must parse it first, for example "3" to 3,
     * and must treat null as a missing key.
     */
    private String totalPage;
    private String agentSellType;
    private String agentNumberSortType;
    private String agentNumberType;

    /**
     * Null rather than empty when the reply has no agentList key.
     */
    private List<AgentListBean> agentList;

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
     * AgentListBean has the implicit no-arg constructor, so Gson runs its initializers. A missing
     * brief, nick name or shop name reads as an empty string, while the other fields read as null.
     */
    public static class AgentListBean {
        /**
         * Kept as the raw string the server sent, so compare it with equals.
         */
        private String isConcern;
        private String recommendAgentBrief = "";
        private String recommendAgentId;
        private String recommendAgentNumber;
        private String recommendAgentNickName = "";
        private String recommendAgentBusinessType;
        private String recommendAgentShopName = "";

        public String getRecommendAgentShopName() {
            return recommendAgentShopName;
        }

        public void setRecommendAgentShopName(String recommendAgentShopName) {
            this.recommendAgentShopName = recommendAgentShopName;
        }

        /**
         * Declared after the shop-name accessors; its position has no effect on parsing, because
         * Gson matches fields by name.
         */
        private String recommendAgentHeaderImageUrl;

        public String getIsConcern() {
            return isConcern;
        }

        public void setIsConcern(String isConcern) {
            this.isConcern = isConcern;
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


    /**
     * Builds a fresh Gson per call. Malformed JSON throws JsonSyntaxException, and keys with no
     * matching field are skipped.
     */
    public static ResAgentListBySiteAndProductIdBody objectFromData(String str) {

        return new Gson().fromJson(str, ResAgentListBySiteAndProductIdBody.class);
    }
}
