/*
 * Serializable record for one image: a remote image string (img), a local file path, an
 * upload-state code, a deleted flag and a states string. Both constructors start img and states as
 * empty strings and deleted as false. isEmpty is true only when both the path and img are empty,
 * and objectFromData builds an instance from JSON with Gson.
 */
package cn.lorlaza.agentandroidclient.identification;

import android.text.TextUtils;

import com.google.gson.Gson;

import java.io.Serializable;

public class ImageEntity implements Serializable{

    /**
     * Codes stored in uploadState; the one-argument constructor uses NONE, the two-argument one
     * takes any int as given.
     */
    public static final int UPLOAD_STATE_NONE = 0;
    public static final int UPLOAD_STATE_SUCCESS = 1;
    public static final int UPLOAD_STATE_UPLOADING = 2;
    public static final int UPLOAD_STATE_FAIL = -1;
    public static final int UPLOAD_STATE_ADD_ACTION = -2;

    private String img;
    private String localPath;
    private int uploadState;
    private boolean deleted;
    private String states;

    public ImageEntity(String localPath) {
        this.deleted = false;
        this.localPath = localPath;
        this.img = "";
        this.states = "";
        this.uploadState = UPLOAD_STATE_NONE;
    }

    public ImageEntity(String localPath, int uploadState) {
        this.localPath = localPath;
        this.uploadState = uploadState;
        this.img = "";
        this.states = "";
        this.deleted = false;
    }

    public String getImg() {
        return img;
    }

    public void setImg(String img) {
        this.img = img;
    }

    public String getLocalPath() {
        return localPath;
    }

    public void setLocalPath(String localPath) {
        this.localPath = localPath;
    }

    public int getUploadState() {
        return uploadState;
    }

    public void setUploadState(int uploadState) {
        this.uploadState = uploadState;
    }

    public boolean isDeleted() {
        return deleted;
    }

    public void setDeleted(boolean deleted) {
        this.deleted = deleted;
    }

    public String getStates() {
        return states;
    }

    public void setStates(String states) {
        this.states = states;
    }

    /**
     * TextUtils.isEmpty treats null and "" alike, so new ImageEntity(null) counts as empty until
     * img is set.
     */
    public boolean isEmpty() {
        return TextUtils.isEmpty(localPath) && TextUtils.isEmpty(img);
    }

    /**
     * The class has no no-argument constructor, so Gson creates the object without running either
     * constructor; fields absent from the JSON stay null, 0 or false instead of "" and
     * UPLOAD_STATE_NONE.
     */
    public static ImageEntity objectFromData(String str) {
        return new Gson().fromJson(str, ImageEntity.class);
    }

}
