/*
 * Response model for the banner list. objectFromData parses the JSON into BannerListBean entries,
 * whose type, detail and url can only be read.
 */
package cn.lorlaza.agentandroidclient.model.responseBody;

import cn.lorlaza.agentandroidclient.network.ResponseBodyBean;

import com.google.gson.Gson;

import java.io.Serializable;
import java.util.List;

/**
 * 首页 banner 列表。
 */
public class ResBannerBody extends ResponseBodyBean {

    /**
     * Null when the JSON has no bannerList key, so check it before iterating.
     */
    private List<BannerListBean> bannerList;

    /**
     * Creates a new Gson on each call; malformed JSON throws instead of returning an empty list.
     */
    public static ResBannerBody objectFromData(String str) {
        return new Gson().fromJson(str, ResBannerBody.class);
    }

    public List<BannerListBean> getBannerList() {
        return bannerList;
    }

    /**
     * type "1" 打开 detail 网页，"3" 新手任务；url 是图片路径（拼在 /mobile 后）。
     */
    public static class BannerListBean implements Serializable {

        /**
         * Compared as text, so the match must be on the string "1", not a number.
         */
        private String type;
        private String detail;
        private String url;

        public String getType() {
            return type;
        }

        public String getDetail() {
            return detail;
        }

        public String getUrl() {
            return url;
        }
    }
}
