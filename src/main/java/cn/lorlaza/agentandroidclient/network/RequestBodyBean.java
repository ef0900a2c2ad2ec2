/*
 * Empty base type for request bodies; concrete subclasses add the fields, and objectFromData can
 * only produce this base type.
 */
package cn.lorlaza.agentandroidclient.network;

import com.google.gson.Gson;

import java.io.Serializable;

public class RequestBodyBean implements Serializable {

    public static RequestBodyBean objectFromData(String str) {
        return new Gson().fromJson(str, RequestBodyBean.class);
    }

    //子类的body具体在子类中
}
