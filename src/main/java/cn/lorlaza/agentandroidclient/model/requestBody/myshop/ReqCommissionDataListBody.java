/*
 * Carries the page, the commission type and the token for a paged commission data request. The two
 * constants are the commissionType codes a caller can choose from.
 */
package cn.lorlaza.agentandroidclient.model.requestBody.myshop;

import cn.lorlaza.agentandroidclient.network.RequestBodyBean;

public class ReqCommissionDataListBody extends RequestBodyBean {
    public static final String COMMISSION_TYPE_NONE = "1";            //没有设置任何交易类型的佣金数据
    public static final String COMMISSION_TYPE_FINISH = "2";          //有完成交易佣金数据
    private String commissionPage;
    private String commissionType;
    private String token;
    /**
     * Argument order is page, type, token. For the finished-trade list, a caller passes
     * COMMISSION_TYPE_FINISH, the string "2", as commissionType.
     */
    public ReqCommissionDataListBody(String commissionPage, String commissionType, String token) {
        this.commissionPage = commissionPage;
        this.commissionType = commissionType;
        this.token = token;
    }

    public String getCommissionPage() {
        return commissionPage;
    }

    public void setCommissionPage(String commissionPage) {
        this.commissionPage = commissionPage;
    }

    public String getCommissionType() {
        return commissionType;
    }

    public void setCommissionType(String commissionType) {
        this.commissionType = commissionType;
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }
}
