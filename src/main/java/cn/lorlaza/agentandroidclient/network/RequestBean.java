/*
 * Envelope for outgoing requests that pairs a RequestHeaderBean with a RequestBodyBean. Callers
 * build one with the constructor and turn it into JSON text with jsonToString, as the product
 * activities do before encoding and posting it.
 */
package cn.lorlaza.agentandroidclient.network;

import com.google.gson.Gson;

import java.io.Serializable;

public class RequestBean implements Serializable {


    private RequestHeaderBean header;
    private RequestBodyBean body;

    public RequestBean(RequestHeaderBean header, RequestBodyBean body) {
        this.header = header;
        this.body = body;
    }

    /**
     * Gson only knows the declared field types, so the body comes back as a plain RequestBodyBean
     * and subclass fields are dropped.
     */
    public static RequestBean objectFromData(String str) {
        return new Gson().fromJson(str, RequestBean.class);
    }

    public static String jsonToString(RequestBean requestBean){
        return new Gson().toJson(requestBean);
    }

    public RequestHeaderBean getHeader() {
        return header;
    }

    public void setHeader(RequestHeaderBean header) {
        this.header = header;
    }

    public RequestBodyBean getBody() {
        return body;
    }

    public void setBody(RequestBodyBean body) {
        this.body = body;
    }
}
