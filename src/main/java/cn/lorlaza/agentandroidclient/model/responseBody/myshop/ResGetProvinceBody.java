/*
 * Response model for provinces. Each ProvinceListBean holds a string id, an int provinceCode and a
 * name, all read-only.
 */
package cn.lorlaza.agentandroidclient.model.responseBody.myshop;

import cn.lorlaza.agentandroidclient.network.ResponseBodyBean;

import com.google.gson.Gson;

import java.io.Serializable;
import java.util.List;

/**
 * 省份列表。
 */
public class ResGetProvinceBody extends ResponseBodyBean {

    private List<ProvinceListBean> provinceList;

    public static ResGetProvinceBody objectFromData(String str) {
        return new Gson().fromJson(str, ResGetProvinceBody.class);
    }

    public List<ProvinceListBean> getProvinceList() {
        return provinceList;
    }

    public static class ProvinceListBean implements Serializable {

        private String id;
        /**
         * Distinct from the string id. ReqGetCityBody takes the code as a String, so convert it
         * first: 11 becomes "11".
         */
        private int provinceCode;
        private String provinceName;

        public String getId() {
            return id;
        }

        public int getProvinceCode() {
            return provinceCode;
        }

        public String getProvinceName() {
            return provinceName;
        }
    }
}
