/*
 * Lets BaseFragment subclasses use the TakePhoto library. A lazily created TakePhotoImpl, given
 * this fragment as both host and result listener, receives onCreate, onSaveInstanceState and
 * onActivityResult so it can keep its pending request across recreation and report back through
 * takeSuccess, takeFail or takeCancel. Those three callbacks do nothing here and are meant for
 * subclasses to override.
 */
package cn.lorlaza.agentandroidclient.identification.investor;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import com.jph.takephoto.app.TakePhoto;
import com.jph.takephoto.app.TakePhotoImpl;
import com.jph.takephoto.model.TResult;

import cn.lorlaza.agentandroidclient.activity.TakePhotoBaseActivity;
import cn.lorlaza.agentandroidclient.fragment.BaseFragment;

/**
 * 可拍照/选图的Fragment基类，把生命周期和结果转给TakePhoto
 */
public abstract class TakePhotoFragment extends BaseFragment implements TakePhoto.TakeResultListener {

    private TakePhoto takePhoto;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Going through getTakePhoto() creates the instance here when needed, so it has the saved
        // state before any activity result arrives.
        getTakePhoto().onCreate(savedInstanceState);
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        getTakePhoto().onSaveInstanceState(outState);
        super.onSaveInstanceState(outState);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Forwarding the result is what lets TakePhoto handle the camera or gallery return and
        // call one of the callbacks below.
        getTakePhoto().onActivityResult(requestCode, resultCode, data);
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Lazy creation gives every lifecycle hook and subclass the same single instance.
     */
    public TakePhoto getTakePhoto() {
        if (takePhoto == null) {
            takePhoto = new TakePhotoImpl(this, this);
        }
        return takePhoto;
    }

    /**
     * 拍照保存的文件
     */
    public Uri getImageUri() {
        return TakePhotoBaseActivity.imageUri(getActivity());
    }

    @Override
    public void takeSuccess(TResult result) {
    }

    @Override
    public void takeFail(TResult result, String msg) {
    }

    @Override
    public void takeCancel() {
    }
}
