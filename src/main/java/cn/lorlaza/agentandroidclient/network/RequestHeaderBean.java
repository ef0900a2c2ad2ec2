/*
 * Header fields sent with every request. Most fields have defaults: phone type "Android", version
 * "1.0.0", and empty strings elsewhere. faceCode has no default and is set by the only
 * constructor; the activities pass an action name such as "myAccount" or "addAccount" there. The
 * setters let callers change any field before Gson serializes the object.
 */
package cn.lorlaza.agentandroidclient.network;

import com.google.gson.Gson;

import java.io.Serializable;

public class RequestHeaderBean implements Serializable {


    private String channelNo = "";
    private String phoneType = "Android";
    private String deviceName = "";
    private String versionNum = "1.0.0";
    private String makerName = "";
    private String UUID = "";
    private String deviceVersion = "";
    /**
     * Stays null until it is given, and Gson by default omits null fields from the JSON it writes.
     */
    private String faceCode;

    /**
     * The class has no no-argument constructor, so Gson allocates the object without running the
     * field initializers; fields absent from the JSON come out null rather than the defaults
     * above.
     */
    public static RequestHeaderBean objectFromData(String str) {
        return new Gson().fromJson(str, RequestHeaderBean.class);
    }

    public RequestHeaderBean(String faceCode) {
        this.faceCode = faceCode;
    }

    public String getFaceCode() {
        return faceCode;
    }

    public void setFaceCode(String faceCode) {
        this.faceCode = faceCode;
    }

    public String getChannelNo() {
        return channelNo;
    }

    public void setChannelNo(String channelNo) {
        this.channelNo = channelNo;
    }

    public String getPhoneType() {
        return phoneType;
    }

    public void setPhoneType(String phoneType) {
        this.phoneType = phoneType;
    }

    public String getDeviceName() {
        return deviceName;
    }

    public void setDeviceName(String deviceName) {
        this.deviceName = deviceName;
    }

    public String getVersionNum() {
        return versionNum;
    }

    public void setVersionNum(String versionNum) {
        this.versionNum = versionNum;
    }

    public String getMakerName() {
        return makerName;
    }

    public void setMakerName(String makerName) {
        this.makerName = makerName;
    }

    public String getUUID() {
        return UUID;
    }

    public void setUUID(String UUID) {
        this.UUID = UUID;
    }

    public String getDeviceVersion() {
        return deviceVersion;
    }

    public void setDeviceVersion(String deviceVersion) {
        this.deviceVersion = deviceVersion;
    }
}
