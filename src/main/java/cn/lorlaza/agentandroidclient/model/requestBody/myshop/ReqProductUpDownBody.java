/*
 * Carries a shop product id, its business type, the target productStatus and the token for a
 * request that changes a product's sale state. Setting productStatus to "1" or "0" picks the state
 * given in that field's note.
 */
package cn.lorlaza.agentandroidclient.model.requestBody.myshop;

import cn.lorlaza.agentandroidclient.network.RequestBodyBean;

public class ReqProductUpDownBody extends RequestBodyBean {
    private String token;
    private String shopProductId;
    private String agentBusinessType;
    private String productStatus;   //商品状态：0-仓库中，1-销售中

    /**
     * The token is taken first here, followed by the product id, the business type and the status,
     * all as strings.
     */
    public ReqProductUpDownBody(String token, String shopProductId, String agentBusinessType, String productStatus) {
        this.token = token;
        this.shopProductId = shopProductId;
        this.agentBusinessType = agentBusinessType;
        this.productStatus = productStatus;
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public String getShopProductId() {
        return shopProductId;
    }

    public void setShopProductId(String shopProductId) {
        this.shopProductId = shopProductId;
    }

    public String getAgentBusinessType() {
        return agentBusinessType;
    }

    public void setAgentBusinessType(String agentBusinessType) {
        this.agentBusinessType = agentBusinessType;
    }

    public String getProductStatus() {
        return productStatus;
    }

    public void setProductStatus(String productStatus) {
        this.productStatus = productStatus;
    }
}
