/*
 * Holds a reply whose only data of its own is a nested tierConditions object with award and limit
 * strings. The outer objectFromData parses the whole reply, while the inner one parses only the
 * nested object's JSON.
 */
package cn.lorlaza.agentandroidclient.model.responseBody;

import cn.lorlaza.agentandroidclient.network.ResponseBodyBean;

import com.google.gson.Gson;

import java.io.Serializable;

public class ResSharePullNewBody extends ResponseBodyBean {


    /**
     * tierConditions : {"award":"any","limit":"any"}
     */

    private TierConditionsBean tierConditions;

    public static ResSharePullNewBody objectFromData(String str) {

        return new Gson().fromJson(str, ResSharePullNewBody.class);
    }

    /**
     * This is null when the reply has no tierConditions key, so check it before reading award or
     * limit.
     */
    public TierConditionsBean getTierConditions() {
        return tierConditions;
    }

    public void setTierConditions(TierConditionsBean tierConditions) {
        this.tierConditions = tierConditions;
    }

    public static class TierConditionsBean implements Serializable{
        /**
         * award : any
         * limit : any
         */

        private String award;
        private String limit;


        /**
         * Expects the inner object only, shaped like {"award":...,"limit":...}. Given the outer
         * reply instead, no key matches and both fields stay null.
         */
        public static TierConditionsBean objectFromData(String str) {

            return new Gson().fromJson(str, ResSharePullNewBody.TierConditionsBean.class);
        }

        public String getAward() {
            return award;
        }

        public void setAward(String award) {
            this.award = award;
        }

        public String getLimit() {
            return limit;
        }

        public void setLimit(String limit) {
            this.limit = limit;
        }
    }
}
