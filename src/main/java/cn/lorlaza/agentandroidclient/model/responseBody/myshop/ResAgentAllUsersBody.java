/*
 * Parses a client list reply into rows of its own nested ClientListBean type, not the top-level
 * ClientListBean of this package. Gson fills both levels from keys that match field names, and
 * every row value stays a String.
 */
package cn.lorlaza.agentandroidclient.model.responseBody.myshop;

import cn.lorlaza.agentandroidclient.network.ResponseBodyBean;

import com.google.gson.Gson;

import java.util.List;

/**
 * Marked deprecated. ResAgentAllRelationBody reads the same clientList key into the top-level
 * ClientListBean, which also maps applyAgentName and level.
 */
@Deprecated
public class ResAgentAllUsersBody extends ResponseBodyBean{
    /**
     * Null when the reply has no clientList key.
     */
    private List<ClientListBean> clientList;

    public static ResAgentAllUsersBody objectFromData(String str) {

        return new Gson().fromJson(str, ResAgentAllUsersBody.class);
    }

    public List<ClientListBean> getClientList() {
        return clientList;
    }

    public void setClientList(List<ClientListBean> clientList) {
        this.clientList = clientList;
    }

    /**
     * Inside this class the name ClientListBean means this nested type, shadowing the package
     * class. It is not Serializable, and none of its fields have defaults, so absent keys leave
     * null.
     */
    public static class ClientListBean {

        private String myClientName;
        private String myClientPhone;
        private String totalPage;
        private String startTime;
        private String myClientDeal;
        private String dealMoney;

        public static ClientListBean objectFromData(String str) {

            return new Gson().fromJson(str, ClientListBean.class);
        }

        public String getMyClientPhone() {
            return myClientPhone;
        }

        public void setMyClientPhone(String myClientPhone) {
            this.myClientPhone = myClientPhone;
        }

        public String getMyClientName() {
            return myClientName;
        }

        public void setMyClientName(String myClientName) {
            this.myClientName = myClientName;
        }

        public String getTotalPage() {
            return totalPage;
        }

        public void setTotalPage(String totalPage) {
            this.totalPage = totalPage;
        }

        public String getStartTime() {
            return startTime;
        }

        public void setStartTime(String startTime) {
            this.startTime = startTime;
        }

        public String getMyClientDeal() {
            return myClientDeal;
        }

        public void setMyClientDeal(String myClientDeal) {
            this.myClientDeal = myClientDeal;
        }

        public String getDealMoney() {
            return dealMoney;
        }

        public void setDealMoney(String dealMoney) {
            this.dealMoney = dealMoney;
        }
    }
}
