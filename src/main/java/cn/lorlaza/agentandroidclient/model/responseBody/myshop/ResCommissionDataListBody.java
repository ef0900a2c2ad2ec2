/*
 * Parses a paged commission list: totalPage plus an array that Gson turns into CommissListBean
 * rows. Row fields default to "", so a missing key reads as empty, except commissionYear, which
 * has no default. CommissListBean can also be built directly with a year, and its Serializable
 * marker lets a row be passed on as one object.
 */
package cn.lorlaza.agentandroidclient.model.responseBody.myshop;

import cn.lorlaza.agentandroidclient.network.ResponseBodyBean;

import com.google.gson.Gson;

import java.io.Serializable;
import java.util.List;

public class ResCommissionDataListBody extends ResponseBodyBean{

    /**
     * Stays "1" when the reply leaves totalPage out, so a missing value gives a page count of one
     * rather than null.
     */
    private String totalPage = "1";
    /**
     * Null when commissList is absent; an empty JSON array gives an empty list.
     */
    private List<CommissListBean> commissList;


    public static ResCommissionDataListBody objectFromData(String str) {

        return new Gson().fromJson(str, ResCommissionDataListBody.class);
    }

    public String getTotalPage() {
        return totalPage;
    }

    public void setTotalPage(String totalPage) {
        this.totalPage = totalPage;
    }

    public List<CommissListBean> getCommissList() {
        return commissList;
    }

    public void setCommissList(List<CommissListBean> commissList) {
        this.commissList = commissList;
    }

    public static class CommissListBean implements Serializable {


        /**
         * These "" defaults hold for objects made through either constructor below. Gson calls the
         * no-arg constructor, so absent keys keep "". An explicit JSON null still overwrites them.
         */
        private String commissionMonth = "";
        private String salesAmount = "";
        private String commissionmoney = "";
        private String commissionType = "";
        /**
         * balancemoney and commissionmoney match those all-lowercase keys exactly, since Gson is
         * case-sensitive.
         */
        private String balancemoney = "";
        private String reason = "";

        /**
         * This constructor takes the year. Gson builds rows through the no-arg constructor,
         * leaving commissionYear null unless the JSON has it.
         */
        public CommissListBean(String year) {
            this.commissionYear = year;
        }

        /**
         * Private, so code outside this class builds rows only through the String constructor or
         * objectFromData.
         */
        private CommissListBean() {
        }

        /**
         * Parses one row. Null input gives null, and malformed JSON throws JsonSyntaxException.
         */
        public static CommissListBean objectFromData(String str) {

            return new Gson().fromJson(str, CommissListBean.class);
        }

        public String getReason() {
            return reason;
        }

        public void setReason(String reason) {
            this.reason = reason;
        }

        public String getBalancemoney() {
            return balancemoney;
        }

        public void setBalancemoney(String balancemoney) {
            this.balancemoney = balancemoney;
        }

        /**
         * Declared below the constructors but still a normal field. It has no "" default, so
         * getCommissionYear may return null where the other getters return "".
         */
        private String commissionYear;

        public String getCommissionYear() {
            return commissionYear;
        }

        public void setCommissionYear(String commissionYear) {
            this.commissionYear = commissionYear;
        }

        public String getCommissionMonth() {
            return commissionMonth;
        }

        public void setCommissionMonth(String commissionMonth) {
            this.commissionMonth = commissionMonth;
        }

        public String getSalesAmount() {
            return salesAmount;
        }

        public void setSalesAmount(String salesAmount) {
            this.salesAmount = salesAmount;
        }

        public String getCommissionmoney() {
            return commissionmoney;
        }

        public void setCommissionmoney(String commissionmoney) {
            this.commissionmoney = commissionmoney;
        }

        public String getCommissionType() {
            return commissionType;
        }

        public void setCommissionType(String commissionType) {
            this.commissionType = commissionType;
        }

    }
}
