/*
 * Request body for a paged record query with productId, token, attentionAgentId and pageIndex, all
 * strings. objectFromData rebuilds one from JSON with Gson, which reads the key "pageIndex" rather
 * than "page" because Gson goes by field names.
 */
package cn.lorlaza.agentandroidclient.model.requestBody;

import cn.lorlaza.agentandroidclient.network.RequestBodyBean;

import com.google.gson.Gson;

public class ReqLendRecord extends RequestBodyBean {


    /**
     * productId : 4dd3e1cf-db6a-44a8-b806-632a5903eb3d
     * token : <token>
     * attentionAgentId : be94cf5a-e744-4b26-9740-db7bf2dbbbca
     * pageIndex : 2
     */

    private String productId;
    private String token;
    private String attentionAgentId;
    private String pageIndex;

    /**
     * The page argument is stored in pageIndex.
     */
    public ReqLendRecord(String productId, String token, String attentionAgentId, String page) {
        this.productId = productId;
        this.token = token;
        this.attentionAgentId = attentionAgentId;
        this.pageIndex = page;
    }

    public String getProductId() {
        return productId;
    }

    public void setProductId(String productId) {
        this.productId = productId;
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public String getAttentionAgentId() {
        return attentionAgentId;
    }

    public void setAttentionAgentId(String attentionAgentId) {
        this.attentionAgentId = attentionAgentId;
    }

    /**
     * getPage and setPage read and write pageIndex, so the accessor names and the field name
     * differ.
     */
    public String getPage() {
        return pageIndex;
    }

    public void setPage(String page) {
        this.pageIndex = page;
    }

    public static ReqLendRecord objectFromData(String str) {
        return new Gson().fromJson(str, ReqLendRecord.class);
    }
}
