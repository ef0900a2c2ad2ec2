/*
 * Response model for city lists. Each CityListBean carries a string id, int cityCode and cityPid,
 * a name, and a pinyin field that is the only mutable one.
 */
package cn.lorlaza.agentandroidclient.model.responseBody.myshop;

import cn.lorlaza.agentandroidclient.network.ResponseBodyBean;

import com.google.gson.Gson;

import java.io.Serializable;
import java.util.List;

/**
 * 城市列表。cityPid 是所属省的 provinceCode；pinyin 由客户端填写。
 */
public class ResGetCityBody extends ResponseBodyBean {

    private List<CityListBean> cityList;

    public static ResGetCityBody objectFromData(String str) {
        return new Gson().fromJson(str, ResGetCityBody.class);
    }

    public List<CityListBean> getCityList() {
        return cityList;
    }

    public static class CityListBean implements Serializable {

        private String id;
        /**
         * An int, so a missing code reads as 0.
         */
        private int cityCode;
        /**
         * To group cities by province, compare this int with ProvinceListBean.getProvinceCode. For
         * example, cityPid 11 belongs to provinceCode 11.
         */
        private int cityPid;
        private String cityName;
        /**
         * Null unless the JSON carries it or setPinyin has been called. Anything that sorts or
         * groups by pinyin must run after that step.
         */
        private String pinyin;

        public String getId() {
            return id;
        }

        public int getCityCode() {
            return cityCode;
        }

        public int getCityPid() {
            return cityPid;
        }

        public String getCityName() {
            return cityName;
        }

        public String getPinyin() {
            return pinyin;
        }

        public void setPinyin(String pinyin) {
            this.pinyin = pinyin;
        }
    }
}
