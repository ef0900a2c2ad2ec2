/*
 * Parses a paged client list reply: Gson fills clientList with ClientListBean rows and sets
 * totalPage, alongside whatever ResponseBodyBean maps.
 */
package cn.lorlaza.agentandroidclient.model.responseBody.myshop;

import cn.lorlaza.agentandroidclient.network.ResponseBodyBean;

import com.google.gson.Gson;

import java.util.List;

public class ResAgentAllRelationBody extends ResponseBodyBean{
    private List<ClientListBean> clientList;

    /**
     * Keeps "1" when the reply omits totalPage. clientList has no default and is null if its key
     * is absent.
     */
    private String totalPage = "1";

    public String getTotalPage() {
        return totalPage;
    }

    public void setTotalPage(String totalPage) {
        this.totalPage = totalPage;
    }

    public static ResAgentAllRelationBody objectFromData(String str) {

        return new Gson().fromJson(str, ResAgentAllRelationBody.class);
    }

    public List<ClientListBean> getClientList() {
        return clientList;
    }

    public void setClientList(List<ClientListBean> clientList) {
        this.clientList = clientList;
    }

}
