/*
 * Parses commission totals and page values from a reply, each kept as the String the JSON
 * supplies. No field has a default, so a missing key leaves null, and callers must parse amounts
 * or page counts themselves.
 */
package cn.lorlaza.agentandroidclient.model.responseBody.myshop;

import cn.lorlaza.agentandroidclient.network.ResponseBodyBean;

import com.google.gson.Gson;

public class ResCommissionBaseMsgBody extends ResponseBodyBean{

    /**
     * accountPage and closePage are separate String values read from their own keys; nothing here
     * ties them to commissionForAccount or commissionClose.
     */
    private String accountPage;
    private String closePage;
    private String commissionGrandTotal;
    private String commissionForAccount;
    private String commissionClose;

    /**
     * Malformed JSON throws JsonSyntaxException; null input returns null.
     */
    public static ResCommissionBaseMsgBody objectFromData(String str) {

        return new Gson().fromJson(str, ResCommissionBaseMsgBody.class);
    }

    public String getAccountPage() {
        return accountPage;
    }

    public void setAccountPage(String accountPage) {
        this.accountPage = accountPage;
    }

    public String getCommissionGrandTotal() {
        return commissionGrandTotal;
    }

    public void setCommissionGrandTotal(String commissionGrandTotal) {
        this.commissionGrandTotal = commissionGrandTotal;
    }

    public String getCommissionForAccount() {
        return commissionForAccount;
    }

    public void setCommissionForAccount(String commissionForAccount) {
        this.commissionForAccount = commissionForAccount;
    }

    public String getCommissionClose() {
        return commissionClose;
    }

    public void setCommissionClose(String commissionClose) {
        this.commissionClose = commissionClose;
    }

    public String getClosePage() {
        return closePage;
    }

    public void setClosePage(String closePage) {
        this.closePage = closePage;
    }
}
