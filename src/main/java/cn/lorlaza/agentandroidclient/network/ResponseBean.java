/*
 * Plain holder that Gson fills from a response JSON string; its nested header type carries the
 * error fields beside the body string.
 */
package cn.lorlaza.agentandroidclient.network;

import com.google.gson.Gson;

import java.io.Serializable;

/**
 * 响应报文：header（errorCode、errorMsg）和经DES加密的body。
 */
public class ResponseBean implements Serializable {

    private HeaderBean header;
    private String body;

    public static ResponseBean objectFromData(String str) {
        // Gson sets the private fields by name, so the JSON keys must be header and body, and
        // absent keys leave fields null. A new Gson is built on every call.
        return new Gson().fromJson(str, ResponseBean.class);
    }

    public HeaderBean getHeader() {
        return header;
    }

    public void setHeader(HeaderBean header) {
        this.header = header;
    }

    public String getBody() {
        return body;
    }

    public void setBody(String body) {
        this.body = body;
    }

    /**
     * Must stay Serializable, or serializing an outer ResponseBean that has a header set fails.
     */
    public static class HeaderBean implements Serializable {
        private String errorCode;
        private String errorMsg;

        public String getErrorCode() {
            return errorCode;
        }

        public void setErrorCode(String errorCode) {
            this.errorCode = errorCode;
        }

        public String getErrorMsg() {
            return errorMsg;
        }

        public void setErrorMsg(String errorMsg) {
            this.errorMsg = errorMsg;
        }
    }
}
