/*
 * Holds the detail of one private-equity product as strings, plus two lists: named content
 * sections and protocol documents with links. objectFromData hands the JSON to Gson, which fills
 * every field whose name equals a JSON key, builds the two lists from JSON arrays of objects and
 * leaves any missing key null. Amounts travel in pairs, such as fundScale with fundScaleMonad or
 * maxAmount with maxAmountMonad. The class keeps both halves as independent text and never joins
 * or converts them.
 */
package cn.lorlaza.agentandroidclient.model.responseBody;

import cn.lorlaza.agentandroidclient.network.ResponseBodyBean;

import com.google.gson.Gson;

import java.io.Serializable;
import java.util.List;

/**
 * With no explicit constructor, the class gets Java's default one, which Gson uses when it builds
 * an instance.
 */
public class ResPrivateEquityProductDetailBody extends ResponseBodyBean {

    /**
     * productId : any
     * productName : any
     * investOrientation : any
     * duration : any
     * fundScaleMonad : any
     * fundScale : any
     * maxAmountMonad : any
     * maxAmount : any
     * increaseAmountMonad : any
     * increaseAmount : any
     * initialAmountMonad : any
     * initialAmount : any
     * productState : any
     * productExplain : any
     * productDetailsList : [{"name":"any","content":"any"}]
     * productProtocolList : [{"name":"any","url":"any"}]
     */
    private String productId;
    private String productName;
    private String investOrientation;
    private String duration;
    /**
     * productBrief and wapProductExplain are filled from keys of the same names, even though the
     * key list above does not include them. wapProductExplain sits beside productExplain as a
     * second, separate text.
     */
    private String productBrief;
    private String fundScaleMonad;

    /**
     * Amounts arrive as text, so a caller doing arithmetic must parse them, e.g. new
     * BigDecimal(getMaxAmount()), and handle null or non-numeric values itself.
     */
    private String fundScale;
    private String maxAmountMonad;
    private String maxAmount;
    private String increaseAmountMonad;
    private String wapProductExplain;

    private String increaseAmount;
    private String initialAmountMonad;
    private String initialAmount;
    private String productState;
    private String productExplain;
    /**
     * appProductId is a separate key from productId; both may be present, and nothing here relates
     * one to the other.
     */
    private String appProductId;//app端产品ID

    /**
     * This is null rather than empty when the JSON has no productDetailsList key; an empty JSON
     * array gives an empty list.
     */
    private List<ProductDetailsListBean> productDetailsList;
    private List<ProductProtocolListBean> productProtocolList;

    public String getAppProductId() {
        return appProductId;
    }

    public void setAppProductId(String appProductId) {
        this.appProductId = appProductId;
    }

    /**
     * Returns null for null or empty input and throws JsonSyntaxException for malformed JSON; the
     * nested beans are filled in the same pass.
     */
    public static ResPrivateEquityProductDetailBody objectFromData(String str) {

        return new Gson().fromJson(str, ResPrivateEquityProductDetailBody.class);
    }

    /**
     * Returns the field itself, so any change made to the returned list shows up in this object.
     */
    public List<ProductDetailsListBean> getProductDetailsList() {
        return productDetailsList;
    }

    public void setProductDetailsList(List<ProductDetailsListBean> productDetailsList) {
        this.productDetailsList = productDetailsList;
    }

    public String getWapProductExplain() {
        return wapProductExplain;
    }

    public void setWapProductExplain(String wapProductExplain) {
        this.wapProductExplain = wapProductExplain;
    }

    public String getProductId() {
        return productId;
    }

    public void setProductId(String productId) {
        this.productId = productId;
    }

    public String getFundScaleMonad() {
        return fundScaleMonad;
    }

    public void setFundScaleMonad(String fundScaleMonad) {
        this.fundScaleMonad = fundScaleMonad;
    }

    public String getMaxAmountMonad() {
        return maxAmountMonad;
    }

    public void setMaxAmountMonad(String maxAmountMonad) {
        this.maxAmountMonad = maxAmountMonad;
    }

    public String getIncreaseAmount() {
        return increaseAmount;
    }

    public void setIncreaseAmount(String increaseAmount) {
        this.increaseAmount = increaseAmount;
    }

    public String getInitialAmountMonad() {
        return initialAmountMonad;
    }

    public void setInitialAmountMonad(String initialAmountMonad) {
        this.initialAmountMonad = initialAmountMonad;
    }

    public String getProductState() {
        return productState;
    }

    public void setProductState(String productState) {
        this.productState = productState;
    }

    public String getProductName() {
        return productName;
    }

    public void setProductName(String productName) {
        this.productName = productName;
    }

    public String getInvestOrientation() {
        return investOrientation;
    }

    public void setInvestOrientation(String investOrientation) {
        this.investOrientation = investOrientation;
    }

    public String getDuration() {
        return duration;
    }

    public void setDuration(String duration) {
        this.duration = duration;
    }

    public String getProductBrief() {
        return productBrief;
    }

    public void setProductBrief(String productBrief) {
        this.productBrief = productBrief;
    }

    public String getIncreaseAmountMonad() {
        return increaseAmountMonad;
    }

    public void setIncreaseAmountMonad(String increaseAmountMonad) {
        this.increaseAmountMonad = increaseAmountMonad;
    }

    public String getProductExplain() {
        return productExplain;
    }

    public void setProductExplain(String productExplain) {
        this.productExplain = productExplain;
    }

    public String getInitialAmount() {
        return initialAmount;
    }

    public void setInitialAmount(String initialAmount) {
        this.initialAmount = initialAmount;
    }

    public String getFundScale() {
        return fundScale;
    }

    public void setFundScale(String fundScale) {
        this.fundScale = fundScale;
    }

    public String getMaxAmount() {
        return maxAmount;
    }

    public void setMaxAmount(String maxAmount) {
        this.maxAmount = maxAmount;
    }

    public List<ProductProtocolListBean> getProductProtocolList() {
        return productProtocolList;
    }

    public void setProductProtocolList(List<ProductProtocolListBean> productProtocolList) {
        this.productProtocolList = productProtocolList;
    }

    /**
     * One named section of content. Because it implements Serializable, the list's items can be
     * written with Java serialization along with the rest of the detail.
     */
    public static class ProductDetailsListBean implements Serializable {
        /**
         * order : any
         * name : any
         * content : any
         */

        private String name;
        private String content;
        /**
         * order is text, so sorting sections by it as strings puts "10" before "2"; parse it to a
         * number to order sections numerically.
         */
        private String order;

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public String getOrder() {
            return order;
        }

        public void setOrder(String order) {
            this.order = order;
        }
    }

    /**
     * One protocol document: a display name, a url to open, and an order value kept as text, like
     * the section bean.
     */
    public static class ProductProtocolListBean implements Serializable {
        /**
         * name : any
         * url : any
         * order : any
         */

        private String name;
        /**
         * url is stored exactly as received; nothing here checks that it is present or well
         * formed.
         */
        private String url;
        private String order;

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

        public String getOrder() {
            return order;
        }

        public void setOrder(String order) {
            this.order = order;
        }
    }
}
