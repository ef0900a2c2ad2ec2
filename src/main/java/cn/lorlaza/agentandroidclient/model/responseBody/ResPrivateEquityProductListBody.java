/*
 * Holds one page of a private-equity product listing: the products on that page plus paging data.
 * objectFromData parses the reply with Gson, which fills isCon, page, total and max as text and
 * builds proList from a JSON array of product objects. A caller compares isCon with
 * ISCON_STATUS_YES to decide whether to request the next page. Gson skips static fields, so the
 * two constants never change with the data.
 */
package cn.lorlaza.agentandroidclient.model.responseBody;

import cn.lorlaza.agentandroidclient.network.ResponseBodyBean;

import com.google.gson.Gson;

import java.util.List;

public class ResPrivateEquityProductListBody extends ResponseBodyBean {

    /**
     * isCon : any
     * proList : [{"productID":"any","productName":"any","investOrientation":"any","duration":"any","fundScaleMonad":"any","fundScale":"any","maxAmountMonad":"any","maxAmount":"any","increaseAmountMonad":"any","increaseAmount":"any","initialAmountMonad":"any","initialAmount":"any","productState":"any","productExplain":"any"}]
     * page : any  当前页
     * total : any  总页数
     * max : any 总条数
     */

    public static final String ISCON_STATUS_YES = "Y";
    /**
     * Compare with ISCON_STATUS_YES.equals(getIsCon()) rather than getIsCon().equals(...), because
     * isCon is null when the key is missing. A value other than Y or N matches neither constant.
     */
    public static final String ISCON_STATUS_NO = "N";

    private String isCon;//是否有下一页
    /**
     * This is null when the JSON omits proList, and an empty page gives an empty list, so check
     * both before indexing.
     */
    private List<ProListBean> proList;
    /**
     * page, total and max are strings, so paging arithmetic needs Integer.parseInt. For example,
     * page "2" and total "5" give 5 - 2 = 3 pages still to fetch, and a null or non-numeric value
     * throws NumberFormatException.
     */
    private String page;//当前页
    private String total;//总页数
    private String max;//总条数

    public String getIsCon() {
        return isCon;
    }

    public void setIsCon(String isCon) {
        this.isCon = isCon;
    }

    public List<ProListBean> getProList() {
        return proList;
    }

    public void setProList(List<ProListBean> proList) {
        this.proList = proList;
    }

    public String getPage() {
        return page;
    }

    public void setPage(String page) {
        this.page = page;
    }

    public String getTotal() {
        return total;
    }

    public void setTotal(String total) {
        this.total = total;
    }

    public String getMax() {
        return max;
    }

    public void setMax(String max) {
        this.max = max;
    }

    /**
     * Null or empty input returns null and malformed JSON throws JsonSyntaxException; list items
     * are parsed in the same pass.
     */
    public static ResPrivateEquityProductListBody objectFromData(String str) {

        return new Gson().fromJson(str, ResPrivateEquityProductListBody.class);
    }

    /**
     * One product summary in the list. It carries the summary fields of the detail reply but has
     * no detail sections, protocols, appProductId or wapProductExplain.
     */
    public static class ProListBean {
        /**
         * productID : any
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
         */
        private String productID;
        private String productName;
        private String investOrientation;
        private String duration;
        /**
         * productBrief is filled from a key of that name, even though the key list above leaves it
         * out.
         */
        private String productBrief;
        private String fundScaleMonad;

        /**
         * Each amount here pairs with the Monad field declared before it, and both are kept as raw
         * text, as in the detail reply.
         */
        private String fundScale;
        private String maxAmountMonad;
        private String maxAmount;
        private String increaseAmountMonad;

        private String increaseAmount;
        private String initialAmountMonad;
        private String initialAmount;
        private String productState;
        private String productExplain;

        /**
         * The field is productID with a capital ID, so Gson fills it only from the key productID.
         * A key productId, as the detail reply uses, would leave it null.
         */
        public String getProductID() {
            return productID;
        }

        public void setProductID(String productID) {
            this.productID = productID;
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
    }
}
