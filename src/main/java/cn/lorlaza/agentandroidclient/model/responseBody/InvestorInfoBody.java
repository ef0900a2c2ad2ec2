/*
 * Holds an investor's verification record as Gson parses it from a server reply. The record has a
 * type, a review status with an optional reason, a fund-selection code, three lists of ImageBean
 * pictures, and an ID picture kept both as a bean and as a plain string. objectFromData turns a
 * JSON string into an instance. Gson fills fields by their exact names, including those declared
 * in ResponseBodyBean, and leaves a field at its initial value when its key is missing. ImageBean
 * can hold a picture's server value, a local file path and that file's upload state.
 */
package cn.lorlaza.agentandroidclient.model.responseBody;

import android.text.TextUtils;

import cn.lorlaza.agentandroidclient.network.ResponseBodyBean;

import com.google.gson.Gson;

import java.io.Serializable;
import java.util.List;

public class InvestorInfoBody extends ResponseBodyBean {

    private String type = "";
    /**
     * The three picture lists start null, not empty, so a reply without one of these keys leaves
     * callers a null list to check before iterating.
     */
    private List<ImageBean> netassetprove = null;
    private String status = "";
    private String reason = "";
    private List<ImageBean> threeAssetsPic = null;
    private List<ImageBean> financeAssetsPic = null;
    /**
     * Starts as "0", the same value as FUND_SELECTION_ZC, so a reply that omits fundSelection
     * reads as that choice.
     */
    private String fundSelection = "0";
    /**
     * idBean and idcardPic come from separate keys; setting one never changes the other.
     */
    private ImageBean idBean;
    private String idcardPic;

    // 待审核-1；0审核中；1通过；2不通过；
    public static final String STATE_NONE = "-1";
    /**
     * The status codes are strings, so compare them with status using equals, not ==.
     */
    public static final String STATE_SUCCESS = "1";
    public static final String STATE_CHECKING = "0";
    public static final String STATE_FAIL = "2";

    public static final String FUND_SELECTION_ZC = "0";
    public static final String FUND_SELECTION_SR = "1";

    public String getFundSelection() {
        return fundSelection;
    }

    public void setFundSelection(String fundSelection) {
        this.fundSelection = fundSelection;
    }

    public ImageBean getIdBean() {
        return idBean;
    }

    public void setIdBean(ImageBean idBean) {
        this.idBean = idBean;
    }

    public String getIdcardPic() {
        return idcardPic;
    }

    public void setIdcardPic(String idcardPic) {
        this.idcardPic = idcardPic;
    }

    /**
     * Builds a new Gson on each call. Malformed JSON throws JsonSyntaxException, a null str gives
     * null, and keys with no matching field are ignored.
     */
    public static InvestorInfoBody objectFromData(String str) {
        return new Gson().fromJson(str, InvestorInfoBody.class);
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getReason() {
        return reason;
    }

    public void setReason(String reason) {
        this.reason = reason;
    }

    public List<ImageBean> getNetassetprove() {
        return netassetprove;
    }

    public void setNetassetprove(List<ImageBean> netassetprove) {
        this.netassetprove = netassetprove;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public List<ImageBean> getThreeAssetsPic() {
        return threeAssetsPic;
    }

    public void setThreeAssetsPic(List<ImageBean> threeAssetsPic) {
        this.threeAssetsPic = threeAssetsPic;
    }

    public List<ImageBean> getFinanceAssetsPic() {
        return financeAssetsPic;
    }

    public void setFinanceAssetsPic(List<ImageBean> financeAssetsPic) {
        this.financeAssetsPic = financeAssetsPic;
    }

    /**
     * ImageBean declares only constructors that take a path, so Gson builds parsed instances
     * without running the field initializers. In that case img, localPath and states stay null,
     * not empty, when their keys are absent.
     */
    public static class ImageBean implements Serializable {
        private String img = "";
        public static final int UPLOAD_STATE_NONE = 0;
        public static final int UPLOAD_STATE_SUCCESS = 1;
        public static final int UPLOAD_STATE_UPLOADING = 2;
        /**
         * Upload states are plain ints and setUploadState checks nothing, so any value can be
         * stored; in this class only isUplaoding compares uploadState with one of these constants.
         */
        public static final int UPLOAD_STATE_FAIL = -1;
        public static final int UPLOAD_STATE_ADD_ACTION = -2;
        private String localPath = "";
        private int uploadState = UPLOAD_STATE_NONE;
        private boolean deleted = false;
        private String states = "";

        public String getStates() {
            return states;
        }

        public void setStates(String states) {
            this.states = states;
        }

        public int getUploadState() {
            return uploadState;
        }

        public void setUploadState(int uploadState) {
            this.uploadState = uploadState;
        }

        public String getLocalPath() {
            return localPath;
        }

        public void setLocalPath(String localPath) {
            this.localPath = localPath;
        }

        public boolean isUplaoding() {
            return uploadState == UPLOAD_STATE_UPLOADING;
        }

        public boolean isDeleted() {
            return deleted;
        }

        public void setDeleted(boolean deleted) {
            this.deleted = deleted;
        }

        /**
         * TextUtils.isEmpty treats null and a zero-length string alike, so this works whether or
         * not the initializers ran. It is true only when both values are blank: localPath "" with
         * img "a.jpg" gives false, so a bean that holds only a server image is not empty.
         */
        public boolean isEmpty() {
            return TextUtils.isEmpty(localPath) && TextUtils.isEmpty(img);
        }

        /**
         * Leaves uploadState at UPLOAD_STATE_NONE, and img and states at their empty initial
         * values.
         */
        public ImageBean(String path) {
            this.localPath = path;
        }

        public ImageBean(String path, int uploadState) {
            this.localPath = path;
            this.uploadState = uploadState;
        }

        public static ImageBean objectFromData(String str) {
            return new Gson().fromJson(str, ImageBean.class);
        }

        public String getImg() {
            return img;
        }

        public void setImg(String img) {
            this.img = img;
        }
    }
}
