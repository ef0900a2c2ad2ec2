/*
 * Parses the detail of one purchased product order. Amounts, rate, status, times, and provider and
 * product names are kept as strings, the product id as an int, and protocol entries as a list of
 * ProductProtocolListBean name and url pairs. Gson binds JSON keys to fields by exact field name,
 * so retrunMoney and retrunMoneyTime read keys spelled exactly that way, and renaming either field
 * would drop its value. No field has an initializer.
 */
package cn.lorlaza.agentandroidclient.model.responseBody;

import cn.lorlaza.agentandroidclient.network.ResponseBodyBean;

import com.google.gson.Gson;

import java.io.Serializable;
import java.util.List;

public class ResOrderDetailP2pBody extends ResponseBodyBean {

    /**
     * With no initializers, each String field here is null, and productId is 0, when its key is
     * missing.
     */
    private String cancelReason;
    private String expectedBenefits;//实际预期收益
    private String lendInterestRate;//xx%理财期间预期补充
    private String lendMoney;//购买金额
    /**
     * lendStatus and lendStatusStr come from separate keys; neither is computed from the other
     * here.
     */
    private String lendStatus;
    private String lendStatusStr;//状态
    private String lendTime;//购买时间
    private String orderId;//订单号
    private String principalInterest;
    /**
     * Accepts a JSON number or a numeric string; a non-numeric value makes objectFromData throw
     * JsonSyntaxException.
     */
    private int productId;
    private String productName;//理财标题
    private String retrunMoney;
    private String returnMoneyType;//回款方式
    private String shopName;//提供方名称
    private String underTime;//下架时间

    /**
     * Null, not empty, when the key is absent, so check it before iterating.
     */
    private List<ProductProtocolListBean> productProtocolList;
    private String retrunMoneyTime;

    public String getCancelReason() {
        return cancelReason;
    }

    public void setCancelReason(String cancelReason) {
        this.cancelReason = cancelReason;
    }

    public String getExpectedBenefits() {
        return expectedBenefits;
    }

    public void setExpectedBenefits(String expectedBenefits) {
        this.expectedBenefits = expectedBenefits;
    }

    public String getShopName() {
        return shopName;
    }

    public void setShopName(String shopName) {
        this.shopName = shopName;
    }

    public String getRetrunMoneyTime() {
        return retrunMoneyTime;
    }

    public void setRetrunMoneyTime(String retrunMoneyTime) {
        this.retrunMoneyTime = retrunMoneyTime;
    }

    public int getProductId() {
        return productId;
    }

    public void setProductId(int productId) {
        this.productId = productId;
    }

    public String getOrderId() {
        return orderId;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public String getLendMoney() {
        return lendMoney;
    }

    public void setLendMoney(String lendMoney) {
        this.lendMoney = lendMoney;
    }

    public String getPrincipalInterest() {
        return principalInterest;
    }

    public void setPrincipalInterest(String principalInterest) {
        this.principalInterest = principalInterest;
    }

    public String getProductName() {
        return productName;
    }

    public void setProductName(String productName) {
        this.productName = productName;
    }

    public String getLendTime() {
        return lendTime;
    }

    public void setLendTime(String lendTime) {
        this.lendTime = lendTime;
    }

    public String getRetrunMoney() {
        return retrunMoney;
    }

    public void setRetrunMoney(String retrunMoney) {
        this.retrunMoney = retrunMoney;
    }

    public String getLendStatusStr() {
        return lendStatusStr;
    }

    public void setLendStatusStr(String lendStatusStr) {
        this.lendStatusStr = lendStatusStr;
    }

    public String getReturnMoneyType() {
        return returnMoneyType;
    }

    public void setReturnMoneyType(String returnMoneyType) {
        this.returnMoneyType = returnMoneyType;
    }

    public String getLendInterestRate() {
        return lendInterestRate;
    }

    public void setLendInterestRate(String lendInterestRate) {
        this.lendInterestRate = lendInterestRate;
    }

    public String getUnderTime() {
        return underTime;
    }

    public void setUnderTime(String underTime) {
        this.underTime = underTime;
    }

    public String getLendStatus() {
        return lendStatus;
    }

    public void setLendStatus(String lendStatus) {
        this.lendStatus = lendStatus;
    }

    public List<ProductProtocolListBean> getProductProtocolList() {
        return productProtocolList;
    }

    public void setProductProtocolList(List<ProductProtocolListBean> productProtocolList) {
        this.productProtocolList = productProtocolList;
    }

    /**
     * Builds a fresh Gson per call and returns null for null input.
     */
    public static ResOrderDetailP2pBody objectFromData(String str) {

        return new Gson().fromJson(str, ResOrderDetailP2pBody.class);
    }

    /**
     * Each entry pairs a name with a url string. It stays Serializable only while both fields are
     * Strings or other serializable types.
     */
    public static class ProductProtocolListBean implements Serializable {
        private String name;
        private String url;

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getUrl() {
            return url;
        }

        public void setUrl(String url) {
            this.url = url;
        }
    }
}
