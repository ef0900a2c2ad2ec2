/*
 * Response model for the user's bound cards, a list of bank name and card number pairs.
 */
package cn.lorlaza.agentandroidclient.model.responseBody.myshop;

import cn.lorlaza.agentandroidclient.network.ResponseBodyBean;

import com.google.gson.Gson;

import java.io.Serializable;
import java.util.List;

/**
 * 用户已绑定的银行卡。
 */
public class ResGetUserBankBody extends ResponseBodyBean {

    /**
     * Null when the key is absent. A missing list and an empty list must be handled separately.
     */
    private List<UserBankListBean> userBankList;

    public static ResGetUserBankBody objectFromData(String str) {
        return new Gson().fromJson(str, ResGetUserBankBody.class);
    }

    public List<UserBankListBean> getUserBankList() {
        return userBankList;
    }

    public static class UserBankListBean implements Serializable {

        private String bankName;
        /**
         * Kept as a string, so leading zeros and the full length of the card number survive; a
         * numeric type would lose them.
         */
        private String bankCardNo;

        public String getBankName() {
            return bankName;
        }

        public String getBankCardNo() {
            return bankCardNo;
        }
    }
}
