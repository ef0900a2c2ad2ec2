/*
 * Wraps the locally installed version string sent when checking for an app update. The constructor
 * sets it, and objectFromData reads it back from JSON with Gson, leaving it null when the
 * localVersion key is absent.
 */
package cn.lorlaza.agentandroidclient.model.requestBody;

import cn.lorlaza.agentandroidclient.network.RequestBodyBean;

import com.google.gson.Gson;

public class ReqUpdateAppBody extends RequestBodyBean {

    private String localVersion;                                                    //本地版本号

    public static ReqUpdateAppBody objectFromData(String str) {
        return new Gson().fromJson(str, ReqUpdateAppBody.class);
    }

    public ReqUpdateAppBody( String localVersion) {
        this.localVersion = localVersion;
    }

    public String getLocalVersion() {
        return localVersion;
    }

    public void setLocalVersion(String localVersion) {
        this.localVersion = localVersion;
    }
}
