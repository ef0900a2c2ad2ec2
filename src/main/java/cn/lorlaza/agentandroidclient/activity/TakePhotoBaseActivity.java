/*
 * Base activity for screens that pick or capture an image with the TakePhoto library and upload
 * it. The TakePhoto instance is created lazily and is given the activity's create, save-state and
 * activity-result calls, so it can restore a pending request and receive the camera or gallery
 * result. Results come back through the TakeResultListener methods, which subclasses override.
 * addPhoto shows a popup to choose the image source, and uploadImage sends a file with the current
 * token.
 */
package cn.lorlaza.agentandroidclient.activity;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;

import com.jph.takephoto.app.TakePhoto;
import com.jph.takephoto.app.TakePhotoImpl;
import com.jph.takephoto.model.TResult;

import java.io.File;

import cn.lorlaza.agentandroidclient.R;
import cn.lorlaza.agentandroidclient.customview.ModelPopup;
import cn.lorlaza.agentandroidclient.model.responseBody.ResUploadBody;
import cn.lorlaza.agentandroidclient.network.JsonCallback;
import cn.lorlaza.agentandroidclient.network.OKUtil;
import cn.lorlaza.agentandroidclient.utils.ToastUtil;

/**
 * 可拍照/选图并上传图片的Activity基类
 */
public abstract class TakePhotoBaseActivity extends BaseActivity implements TakePhoto.TakeResultListener {

    private TakePhoto takePhoto;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // TakePhoto restores its saved state before BaseActivity.onCreate runs baseInit, so a
        // subclass can already use it during setup.
        getTakePhoto().onCreate(savedInstanceState);
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        getTakePhoto().onSaveInstanceState(outState);
        super.onSaveInstanceState(outState);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Camera and gallery results arrive here, and forwarding them is what lets TakePhoto turn
        // them into the listener callbacks.
        getTakePhoto().onActivityResult(requestCode, resultCode, data);
        super.onActivityResult(requestCode, resultCode, data);
    }

    public TakePhoto getTakePhoto() {
        if (takePhoto == null) {
            takePhoto = new TakePhotoImpl(this, this);
        }
        return takePhoto;
    }

    /**
     * 拍照保存的文件
     */
    protected Uri getImageUri() {
        return imageUri(this);
    }

    /**
     * 拍照保存的文件，在应用的缓存目录下（TakePhotoFragment也用它）
     */
    public static Uri imageUri(Context context) {
        // Internal cache is used when external cache is unavailable. The millisecond timestamp
        // gives each capture its own file name under the takephoto folder, which mkdirs creates on
        // first use.
        File dir = context.getExternalCacheDir() != null ? context.getExternalCacheDir() : context.getCacheDir();
        File file = new File(dir, "takephoto/" + System.currentTimeMillis() + ".jpg");
        file.getParentFile().mkdirs();
        return Uri.fromFile(file);
    }

    /**
     * 弹出选择：相册或拍照
     */
    protected void addPhoto(View anchor) {
        ModelPopup popup = new ModelPopup(this, new ModelPopup.OnDialogListener() {
            @Override
            public void onChoosePhoto() {
                getTakePhoto().onPickFromGallery();
            }

            @Override
            public void onTakePhoto() {
                getTakePhoto().onPickFromCapture(getImageUri());
            }

            @Override
            public void onCancel() {
                ToastUtil.showShort(TakePhotoBaseActivity.this, R.string.toast_takephoto_cancel);
            }
        });
        popup.showAtLocation(anchor, Gravity.BOTTOM, 0, 0);
    }

    /**
     * 上传图片
     */
    protected void uploadImage(String path, JsonCallback<ResUploadBody> callback) {
        // The file is sent with the login token from getToken, which is null when no user is
        // logged in.
        OKUtil.getInstcance().postUpload(new File(path), getToken(), this, callback);
    }

    @Override
    public void takeSuccess(TResult result) {
    }

    @Override
    public void takeFail(TResult result, String msg) {
        ToastUtil.showShort(this, R.string.toast_takephoto_fail);
    }

    @Override
    public void takeCancel() {
    }
}
