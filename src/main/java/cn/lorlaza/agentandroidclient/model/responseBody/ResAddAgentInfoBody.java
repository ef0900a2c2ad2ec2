/*
 * Parses a reply into ResponseBodyBean's fields alone, because this class adds none of its own.
 */
package cn.lorlaza.agentandroidclient.model.responseBody;

import cn.lorlaza.agentandroidclient.network.ResponseBodyBean;

import com.google.gson.Gson;

public class ResAddAgentInfoBody extends ResponseBodyBean{

    public static ResAddAgentInfoBody objectFromData(String str) {

        return new Gson().fromJson(str, ResAddAgentInfoBody.class);
    }
}
