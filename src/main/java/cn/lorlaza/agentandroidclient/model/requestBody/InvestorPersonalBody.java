/*
 * Request body with a token, one idcardPic string and two picture lists, financeAssetsPic and
 * threeAssetsPic. The constructor sets all four values, and objectFromData rebuilds an instance
 * from JSON with Gson by field name.
 */
package cn.lorlaza.agentandroidclient.model.requestBody;

import cn.lorlaza.agentandroidclient.network.RequestBodyBean;

import com.google.gson.Gson;

import java.util.List;

public class InvestorPersonalBody extends RequestBodyBean {

    private String idcardPic;
    private List<String> financeAssetsPic;
    private List<String> threeAssetsPic;

    public List<String> getFinanceAssetsPic() {
        return financeAssetsPic;
    }

    public void setFinanceAssetsPic(List<String> financeAssetsPic) {
        this.financeAssetsPic = financeAssetsPic;
    }

    public List<String> getThreeAssetsPic() {
        return threeAssetsPic;
    }

    public void setThreeAssetsPic(List<String> threeAssetsPic) {
        this.threeAssetsPic = threeAssetsPic;
    }

    public static InvestorPersonalBody objectFromData(String str) {

        // Gson fills the fields by reflection without running the constructor, so any key absent
        // from the JSON leaves its field null.
        return new Gson().fromJson(str, InvestorPersonalBody.class);
    }

    /**
     * The parameter order is token, idcardPic, then the two lists, which differs from the order
     * the fields are declared in.
     */
    public InvestorPersonalBody(String token, String idcardPic, List<String> financeAssetsPic, List<String> threeAssetsPic) {
        this.token = token;
        this.idcardPic = idcardPic;
        this.financeAssetsPic = financeAssetsPic;
        this.threeAssetsPic = threeAssetsPic;
    }

    /**
     * idcardPic :
     * token : <token>
     */

    private String token;

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public String getIdcardPic() {
        return idcardPic;
    }

    public void setIdcardPic(String idcardPic) {
        this.idcardPic = idcardPic;
    }

}
