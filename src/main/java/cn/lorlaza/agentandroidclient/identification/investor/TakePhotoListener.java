/*
 * Callback with one no-argument method, called to start taking a photo.
 */
package cn.lorlaza.agentandroidclient.identification.investor;

public interface TakePhotoListener {
    public void onTakePhoto();
}
