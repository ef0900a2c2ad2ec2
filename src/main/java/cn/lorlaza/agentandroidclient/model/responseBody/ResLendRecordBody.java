/*
 * Parses a page of lending records: an item count kept as text, and a list of LendListBean rows.
 * Each row holds a yield, an amount, a nick name and a day, all as strings.
 */
package cn.lorlaza.agentandroidclient.model.responseBody;

import cn.lorlaza.agentandroidclient.network.ResponseBodyBean;

import com.google.gson.Gson;

import java.util.List;

public class ResLendRecordBody extends ResponseBodyBean {

    /**
     * A string, so a caller comparing it with a list size must parse it first, for example "20" to
     * 20. Nothing here checks it against lendList's size.
     */
    private String itemCount;
    /**
     * Null when the key is absent.
     */
    private List<LendListBean> lendList;

    public static ResLendRecordBody objectFromData(String str) {

        return new Gson().fromJson(str, ResLendRecordBody.class);
    }

    public String getItemCount() {
        return itemCount;
    }

    public void setItemCount(String itemCount) {
        this.itemCount = itemCount;
    }

    public List<LendListBean> getLendList() {
        return lendList;
    }

    public void setLendList(List<LendListBean> lendList) {
        this.lendList = lendList;
    }

    /**
     * Rows have no defaults, so any key missing from a row leaves that field null.
     */
    public static class LendListBean {

        private String individualYield;
        private String loanMoney;
        private String loanNickName;
        private String loanDay;

        public String getIndividualYield() {
            return individualYield;
        }

        public void setIndividualYield(String individualYield) {
            this.individualYield = individualYield;
        }

        public String getLoanMoney() {
            return loanMoney;
        }

        public void setLoanMoney(String loanMoney) {
            this.loanMoney = loanMoney;
        }

        public String getLoanNickName() {
            return loanNickName;
        }

        public void setLoanNickName(String loanNickName) {
            this.loanNickName = loanNickName;
        }

        public String getLoanDay() {
            return loanDay;
        }

        public void setLoanDay(String loanDay) {
            this.loanDay = loanDay;
        }
    }
}
