/*
 * Parses two counts, agentNo and consumerNo, from a reply as Strings; they are not parsed as
 * numbers here.
 */
package cn.lorlaza.agentandroidclient.model.responseBody.myshop;

import cn.lorlaza.agentandroidclient.network.ResponseBodyBean;

import com.google.gson.Gson;

public class ResConsumerCountBody extends ResponseBodyBean{
    /**
     * Both fields start as "", so an absent key yields "" rather than null; an explicit JSON null
     * still sets null.
     */
    private String agentNo = "";

    private String consumerNo = "";

    public static ResConsumerCountBody objectFromData(String str) {

        return new Gson().fromJson(str, ResConsumerCountBody.class);
    }

    public String getAgentNo() {
        return agentNo;
    }

    public void setAgentNo(String agentNo) {
        this.agentNo = agentNo;
    }

    public String getConsumerNo() {
        return consumerNo;
    }

    public void setConsumerNo(String consumerNo) {
        this.consumerNo = consumerNo;
    }
}
