/*
 * Holds the result of an update check: only Gson fills its fields, and the getters return them as
 * strings.
 */
package cn.lorlaza.agentandroidclient.model;

import cn.lorlaza.agentandroidclient.network.ResponseBodyBean;

import com.google.gson.Gson;

/**
 * 版本更新：hasUpdate "1" 有新版本，forceUpdate "1" 强制更新。
 */
public class UpdateAppBody extends ResponseBodyBean {

    private String hasUpdate;
    private String forceUpdate;
    private String appUrl;
    private String newVersion;
    private String des;

    /**
     * Gson matches JSON keys to the field names; a null or empty string gives null, and malformed
     * JSON throws JsonSyntaxException.
     */
    public static UpdateAppBody objectFromData(String str) {
        return new Gson().fromJson(str, UpdateAppBody.class);
    }

    public String getHasUpdate() {
        return hasUpdate;
    }

    public String getForceUpdate() {
        return forceUpdate;
    }

    public String getAppUrl() {
        return appUrl;
    }

    public String getNewVersion() {
        return newVersion;
    }

    public String getDes() {
        return des;
    }
}
