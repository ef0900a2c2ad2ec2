/*
 * Response model for the bank list. Each BankListBean pairs a string id with a bank name.
 */
package cn.lorlaza.agentandroidclient.model.responseBody.myshop;

import cn.lorlaza.agentandroidclient.network.ResponseBodyBean;

import com.google.gson.Gson;

import java.io.Serializable;
import java.util.List;

/**
 * 银行列表。
 */
public class ResGetBankListBody extends ResponseBodyBean {

    /**
     * Null when the key is absent, so check it before iterating.
     */
    private List<BankListBean> bankList;

    public static ResGetBankListBody objectFromData(String str) {
        return new Gson().fromJson(str, ResGetBankListBody.class);
    }

    public List<BankListBean> getBankList() {
        return bankList;
    }

    public static class BankListBean implements Serializable {

        /**
         * A string id; it is read back unchanged through getId.
         */
        private String id;
        private String bankName;

        public String getId() {
            return id;
        }

        public String getBankName() {
            return bankName;
        }
    }
}
