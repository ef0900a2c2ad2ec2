/*
 * Response model holding the path string returned after an upload.
 */
package cn.lorlaza.agentandroidclient.model.responseBody;

import cn.lorlaza.agentandroidclient.network.ResponseBodyBean;

import com.google.gson.Gson;

/**
 * 上传文件后返回的地址。
 */
public class ResUploadBody extends ResponseBodyBean {

    private String path;

    /**
     * Null or empty input returns null. A missing key leaves path null.
     */
    public static ResUploadBody objectFromData(String str) {
        return new Gson().fromJson(str, ResUploadBody.class);
    }

    public String getPath() {
        return path;
    }
}
