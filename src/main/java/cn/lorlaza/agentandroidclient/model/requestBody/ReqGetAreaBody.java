/*
 * Request body holding a single areaPid string set through the constructor, for example "460100".
 */
package cn.lorlaza.agentandroidclient.model.requestBody;

import cn.lorlaza.agentandroidclient.network.RequestBodyBean;

public class ReqGetAreaBody extends RequestBodyBean {


    /**
     * areaPid : 460100
     */

    private String areaPid;

    public ReqGetAreaBody(String areaPid) {
        this.areaPid = areaPid;
    }

    public String getAreaPid() {
        return areaPid;
    }

    public void setAreaPid(String areaPid) {
        this.areaPid = areaPid;
    }
}
