/*
 * Response model for district lists. The JSON is parsed into AreaListBean entries, each holding a
 * name and an int code.
 */
package cn.lorlaza.agentandroidclient.model.responseBody;

import cn.lorlaza.agentandroidclient.network.ResponseBodyBean;

import com.google.gson.Gson;

import java.io.Serializable;
import java.util.List;

/**
 * 区县列表。
 */
public class ResGetAreaBody extends ResponseBodyBean {

    /**
     * Null when the key is absent, so check it before iterating.
     */
    private List<AreaListBean> areaList;

    public static ResGetAreaBody objectFromData(String str) {
        return new Gson().fromJson(str, ResGetAreaBody.class);
    }

    public List<AreaListBean> getAreaList() {
        return areaList;
    }

    public static class AreaListBean implements Serializable {

        private String areaName;
        /**
         * An int, so a missing code reads as 0 and a non-numeric value makes parsing throw.
         */
        private int areaCode;

        public String getAreaName() {
            return areaName;
        }

        public int getAreaCode() {
            return areaCode;
        }
    }
}
