/*
 * Parses an account summary of three amounts: total, invested and accumulated earnings. Each
 * amount is kept as the string the server sent, so any arithmetic or formatting needs a parse
 * first, and a missing key leaves its field null.
 */
package cn.lorlaza.agentandroidclient.model.responseBody;

import cn.lorlaza.agentandroidclient.network.ResponseBodyBean;

import com.google.gson.Gson;

public class ResAssetBody extends ResponseBodyBean{

    private String assetTotal;
    private String assetInvestment;
    private String accumulatedEarnings;

    public String getAssetTotal() {
        return assetTotal;
    }

    public void setAssetTotal(String assetTotal) {
        this.assetTotal = assetTotal;
    }

    public String getAssetInvestment() {
        return assetInvestment;
    }

    public void setAssetInvestment(String assetInvestment) {
        this.assetInvestment = assetInvestment;
    }

    public String getAccumulatedEarnings() {
        return accumulatedEarnings;
    }

    public void setAccumulatedEarnings(String accumulatedEarnings) {
        this.accumulatedEarnings = accumulatedEarnings;
    }

    /**
     * Returns null for null input; malformed JSON throws JsonSyntaxException.
     */
    public static ResAssetBody objectFromData(String str) {

        return new Gson().fromJson(str, ResAssetBody.class);
    }
}
