/*
 * Maps the JSON reply of the commission-rate query onto a list of tiers, each holding money
 * bounds, a rate and a commission. Callers turn the reply text into an object with objectFromData
 * and then read getList; ListBean has its own objectFromData for parsing a single tier.
 */
package cn.lorlaza.agentandroidclient.model.responseBody.myshop;

import cn.lorlaza.agentandroidclient.network.ResponseBodyBean;

import com.google.gson.Gson;

import java.io.Serializable;
import java.util.List;

/**
 * 查询分成比例
 */

public class ResProductRateBody extends ResponseBodyBean{

    /**
     * Gson fills this from the JSON key "list"; it stays null when the reply has no such key, so
     * check it before iterating.
     */
    private List<ListBean> list;

    public static ResProductRateBody objectFromData(String str) {

        return new Gson().fromJson(str, ResProductRateBody.class);
    }

    public List<ListBean> getList() {
        return list;
    }

    public void setList(List<ListBean> list) {
        this.list = list;
    }

    public static class ListBean implements Serializable{

        /**
         * The amounts and the rate are kept as the text the server sent and are not parsed here,
         * so any arithmetic or comparison needs the caller to convert them first.
         */
        private String initMoney;
        private String commission;
        private String endMoney;
        private String rate;
        private String minMoney;
        private String maxMoney;

        public static ListBean objectFromData(String str) {

            return new Gson().fromJson(str, ListBean.class);
        }

        public String getInitMoney() {
            return initMoney;
        }

        public void setInitMoney(String initMoney) {
            this.initMoney = initMoney;
        }

        public String getRate() {
            return rate;
        }

        public void setRate(String rate) {
            this.rate = rate;
        }

        public String getMinMoney() {
            return minMoney;
        }

        public void setMinMoney(String minMoney) {
            this.minMoney = minMoney;
        }

        public String getCommission() {
            return commission;
        }

        public void setCommission(String commission) {
            this.commission = commission;
        }

        public String getEndMoney() {
            return endMoney;
        }

        public void setEndMoney(String endMoney) {
            this.endMoney = endMoney;
        }

        public String getMaxMoney() {
            return maxMoney;
        }

        public void setMaxMoney(String maxMoney) {
            this.maxMoney = maxMoney;
        }
    }
}
