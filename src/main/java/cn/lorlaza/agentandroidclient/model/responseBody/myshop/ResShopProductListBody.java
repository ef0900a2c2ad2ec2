/*
 * Wraps the reply of the shop product list query, whose products sit under the JSON key "proList"
 * and are parsed into an SMProductListBean by objectFromData through Gson.
 */
package cn.lorlaza.agentandroidclient.model.responseBody.myshop;

import cn.lorlaza.agentandroidclient.network.ResponseBodyBean;

import com.google.gson.Gson;

/**
 * 查询店铺商品信息列表
 */

public class ResShopProductListBody extends ResponseBodyBean {

    private SMProductListBean proList;

    public static ResShopProductListBody objectFromData(String str) {

        return new Gson().fromJson(str, ResShopProductListBody.class);
    }

    public SMProductListBean getProList() {
        return proList;
    }

    public void setProList(SMProductListBean proList) {
        this.proList = proList;
    }
}
