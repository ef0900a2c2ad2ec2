/*
 * Defines int codes for the state of an upload: none, failed, succeeded and in progress.
 */
package cn.lorlaza.agentandroidclient.utils;

public class ImageUtils {
    public static final int UPLOAD_STATE_NONE = -1;
    public static final int UPLOAD_STATE_FAIL = 0;
    public static final int UPLOAD_STATE_SUCCESS = 1;
    public static final int UPLOAD_STATE_UPLOADING = 2;
}
