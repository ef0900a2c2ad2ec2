/*
 * Request body for a paged list query with token, businessType, orderStatusType and pageNumber as
 * strings. objectFromData rebuilds an instance from JSON through Gson, keyed by these field names.
 */
package cn.lorlaza.agentandroidclient.model.requestBody;

import cn.lorlaza.agentandroidclient.network.RequestBodyBean;

import com.google.gson.Gson;

public class ReqMyTreasureP2pListBody extends RequestBodyBean {


    /**
     * token : <token>
     * businessType : 1
     * orderStatusType : 1
     * pageNumber : 1
     */

    private String token;
    private String businessType;
    private String orderStatusType;//1-待付款,2-已付款,3-已关闭,4-待收货,5-持仓中,6-已卖出,7-起息中
    private String pageNumber;

    /**
     * The third argument is the order status code, for example "2" per the table at that field.
     */
    public ReqMyTreasureP2pListBody(String token, String businessType, String orderStatusType, String pageNumber) {
        this.token = token;
        this.businessType = businessType;
        this.orderStatusType = orderStatusType;
        this.pageNumber = pageNumber;
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public String getBusinessType() {
        return businessType;
    }

    public void setBusinessType(String businessType) {
        this.businessType = businessType;
    }

    /**
     * getProductType and setProductType read and write orderStatusType, so the value they handle
     * is one of the order status codes listed at that field.
     */
    public String getProductType() {
        return orderStatusType;
    }

    public void setProductType(String productType) {
        this.orderStatusType = productType;
    }

    public String getPageNumber() {
        return pageNumber;
    }

    public void setPageNumber(String pageNumber) {
        this.pageNumber = pageNumber;
    }

    public static ReqMyTreasureP2pListBody objectFromData(String str) {

        return new Gson().fromJson(str, ReqMyTreasureP2pListBody.class);
    }
}
