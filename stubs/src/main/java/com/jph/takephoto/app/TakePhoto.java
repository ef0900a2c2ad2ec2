/*
 * Stand-in for the TakePhoto 4.0.x library's com.jph.takephoto.app.TakePhoto, which no registry
 * here serves. Camera and gallery are a device: TakePhotoImpl only sends the system Intents and
 * hands the returned file to the TakeResultListener.
 */
package com.jph.takephoto.app;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import com.jph.takephoto.model.TResult;

public interface TakePhoto {
    /** Picks one image from the gallery. */
    void onPickFromGallery();

    /** Takes a photo with the camera into outPutUri. */
    void onPickFromCapture(Uri outPutUri);

    /** Picks up to limit images from the gallery. */
    void onPickMultiple(int limit);

    void onCreate(Bundle savedInstanceState);

    void onSaveInstanceState(Bundle outState);

    void onActivityResult(int requestCode, int resultCode, Intent data);

    interface TakeResultListener {
        void takeSuccess(TResult result);

        void takeFail(TResult result, String msg);

        void takeCancel();
    }
}
