/*
 * Lets a user apply for an agent shop by entering a shop name, picking an avatar image and
 * submitting both with a store URL fetched from the server. The store URL is loaded when the
 * fragment resumes with no URL yet and again each time it becomes visible. A chosen photo is shown
 * at once, uploaded in the background, and tracked through an upload state that drives two overlay
 * icons. Submission first checks the name with the server and, only if that passes, saves the
 * review request and reports back through the Notify listener.
 */
package cn.lorlaza.agentandroidclient.more.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.lorlaza.agentandroidclient.R;
import cn.lorlaza.agentandroidclient.activity.WebActivity;
import cn.lorlaza.agentandroidclient.customview.ModelPopup;
import cn.lorlaza.agentandroidclient.identification.ImageEntity;
import cn.lorlaza.agentandroidclient.identification.investor.TakePhotoFragment;
import cn.lorlaza.agentandroidclient.identification.investor.TakePhotoListener;
import cn.lorlaza.agentandroidclient.model.requestBody.ReqSaveShopReviewedBody;
import cn.lorlaza.agentandroidclient.model.requestBody.ReqTokenBody;
import cn.lorlaza.agentandroidclient.model.requestBody.myshop.ReqShopNameValidateBody;
import cn.lorlaza.agentandroidclient.model.responseBody.ResUploadBody;
import cn.lorlaza.agentandroidclient.model.responseBody.myshop.ResGetAgentShopUrlBody;
import cn.lorlaza.agentandroidclient.model.responseBody.myshop.ResShopEditBody;
import cn.lorlaza.agentandroidclient.network.DialogCallback;
import cn.lorlaza.agentandroidclient.network.JsonCallback;
import cn.lorlaza.agentandroidclient.network.OKUtil;
import cn.lorlaza.agentandroidclient.network.ResponseBodyBean;
import cn.lorlaza.agentandroidclient.utils.ToastUtil;

import com.bumptech.glide.Glide;
import com.jph.takephoto.app.TakePhoto;
import com.jph.takephoto.model.TResult;

import de.hdodenhof.circleimageview.CircleImageView;

import java.io.File;

import okhttp3.Call;
import okhttp3.Response;

/**
 * Photo capture comes from TakePhotoFragment, which calls back into takeSuccess, takeFail and
 * takeCancel once a gallery pick or camera shot ends.
 */
public class ApplyAgentShopFragment extends TakePhotoFragment implements TakePhotoListener {
    @BindView(R.id.et_shopName)
    EditText etShopName;
    @BindView(R.id.iv_shopIcon)
    CircleImageView imageView;
    @BindView(R.id.iv_shopIcon_uplaod)
    ImageView ivUplaod;
    @BindView(R.id.iv_shopIcon_uplaod2)
    ImageView ivUplaod2;
    /**
     * Starts empty so onResume knows to fetch it; httpurl is the only code here that fills it.
     */
    private String shopUrl = "";
    TakePhoto takePhoto;
    /**
     * Holds the avatar's local path, upload state and server image path; the submit check needs a
     * non-empty server path.
     */
    ImageEntity imageEntity;
    @BindView(R.id.tv_notify)
    TextView tvNotify;
    @BindView(R.id.shoproot)
    ScrollView shoproot;
    @BindView(R.id.tv_shopUrl)
    TextView tvShopUrl;

    @Override
    protected void initView(View view, Bundle savedInstanceState) {
        ButterKnife.bind(this, view);
        imageEntity = new ImageEntity("");
        takePhoto = getTakePhoto();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_applyagent_shop;
    }

    /**
     * One handler serves all clickable views; the switch below picks the action by view id.
     */
    @OnClick({2131624579, 2131624580, 2131624571, 2131624576, 2131624577, 2131624578})
    public void onClick(View v) {
        String shopName = etShopName.getText().toString().trim();

        switch (v.getId()) {
            // Checks run in order name, store URL, uploaded avatar, and only the first failure is
            // shown as a toast.
            case R.id.activity_apply_ageny_btn:
                if (TextUtils.isEmpty(shopName)) {
                    ToastUtil.showShort(getActivity(), "请输入商铺名称");
                } else if (TextUtils.isEmpty(shopUrl)) {
                    ToastUtil.showShort(getActivity(), "商铺URL不存在，请联系客服");
                } else if (TextUtils.isEmpty(imageEntity.getImg())) {
                    ToastUtil.showShort(getActivity(), "请上传店铺头像");
                } else {
                    httpCommit(shopName, shopUrl);
                }
                break;
            // A tap opens the picker only while no server image path is stored, so an uploaded
            // avatar must be cleared first.
            case R.id.iv_shopIcon:
                if (TextUtils.isEmpty(imageEntity.getImg())) {
                    addPhoto();
                }
                break;
            // Replaces the entity and redraws the overlays from the fresh entity's state, clearing
            // the chosen avatar.
            case R.id.iv_shopIcon_uplaod2:
                imageEntity = new ImageEntity("");
                updateIDImage();
                break;
            // Each agreement link opens WebActivity with a title and a page address passed as
            // extras.
            case R.id.tv_shop_xieyi2:
                Intent intent = new Intent(getActivity(), WebActivity.class);
                intent.putExtra("title", "面包云商家合作协议");
                intent.putExtra("url", "http://agent-portal.example/mobile/h5/skip/seller.htm");
                startActivity(intent);
                break;
            case R.id.tv_shop_xieyi1:
                Intent intent1 = new Intent(getActivity(), WebActivity.class);
                intent1.putExtra("title", "面包客推广服务合作协议");
                intent1.putExtra("url", "http://agent-portal.example/mobile/h5/skip/agent.htm");
                startActivity(intent1);
                break;
        }
    }

    /**
     * Required by TakePhotoListener; nothing happens here because camera capture starts from
     * addPhoto's popup.
     */
    @Override
    public void onTakePhoto() {

    }


    /**
     * Fetches the store URL again each time the fragment is shown, even if one is already stored.
     */
    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (!hidden) {
            httpurl();
        }
    }

    /**
     * Posts the token and, on a non-null reply, stores and shows the store URL; a null body leaves
     * the old value.
     */
    private void httpurl() {
        OKUtil.getInstcance().postGetAgentShopUrl(new ReqTokenBody(getToken()), getActivity(),
                new DialogCallback<ResGetAgentShopUrlBody>(getActivity(), true) {

                    @Override
                    public ResGetAgentShopUrlBody toResponseBody(String json) {
                        return ResGetAgentShopUrlBody.objectFromData(json);
                    }

                    @Override
                    public void onSuccess(ResGetAgentShopUrlBody body, Call call, Response response) {
                        if (body != null) {
                            shopUrl = body.getStoreUrl();
                            tvShopUrl.setText(shopUrl);
                        }

                    }
                });


    }

    /**
     * Does nothing, so shopUrl changes only through httpurl.
     */
    public void setShopUrl(String shopUrl) {

    }

    /**
     * Fetches only when no URL is stored yet, so resuming after a successful fetch makes no extra
     * request.
     */
    @Override
    public void onResume() {
        super.onResume();
        if (TextUtils.isEmpty(shopUrl)) {
            httpurl();
        }
    }

    @Override
    public void takeCancel() {
        super.takeCancel();
    }

    /**
     * Leaves the upload state as it was and only shows a failure toast.
     */
    @Override
    public void takeFail(TResult result, String msg) {
        super.takeFail(result, msg);
        ToastUtil.showShort(getActivity(), getString(R.string.toast_takephoto_fail));

    }

    /**
     * Shows the local image first, marks it uploading and redraws the overlays before the upload
     * starts.
     */
    @Override
    public void takeSuccess(TResult result) {
        super.takeSuccess(result);
        imageEntity.setLocalPath(result.getImage().getPath());
        Glide.with(this).load(imageEntity.getLocalPath()).into(imageView);
        // 2: uploading
        imageEntity.setUploadState(2);
        updateIDImage();
        uploadImage(imageEntity.getLocalPath());
    }

    public void setShowFragmentListener(Notify notify) {
        this.notify = notify;
    }

    private Notify notify;

    //展示图片上传状态
    private void updateIDImage() {
        // State 0 shows the default avatar with no overlays, 2 shows the uploading icon, -1 shows
        // the failure icon plus the clear button, and any other value such as 1 shows only the
        // clear button.
        int uploadstate = imageEntity.getUploadState();
        if (uploadstate == 0) {
            ivUplaod.setVisibility(View.GONE);
            ivUplaod2.setVisibility(View.GONE);
            imageView.setImageResource(R.mipmap.icon_shop_avatar);
        } else {

            if (uploadstate == 2) {
                ivUplaod.setVisibility(View.VISIBLE);
                ivUplaod2.setVisibility(View.GONE);
                ivUplaod.setImageResource(R.mipmap.icon_uplaod_img_ing);
            } else if (uploadstate == -1) {
                ivUplaod.setVisibility(View.VISIBLE);
                ivUplaod2.setVisibility(View.VISIBLE);
                ivUplaod.setImageResource(R.mipmap.icon_uplaod_img_fail);
            } else {
                ivUplaod.setVisibility(View.GONE);
                ivUplaod2.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * Counts uploads so a reply can tell whether a newer upload started after it.
     */
    private int uploadSeq;

    //上传图片
    private void uploadImage(String imamgePath) {
        // If a first upload gets seq 1 and a second starts before it answers, uploadSeq becomes 2
        // and the first reply is ignored.
        final int seq = ++uploadSeq;
        OKUtil.getInstcance().postUpload(new File(imamgePath), getToken(), this, new JsonCallback<ResUploadBody>() {

            @Override
            public void onCacheSuccess(ResUploadBody resUploadBody, Call call) {
                super.onCacheSuccess(resUploadBody, call);
            }

            @Override
            public void onSuccess(ResUploadBody resUploadBody, Call call, Response response) {
                // Drops replies from stale uploads so an older result cannot overwrite a newer
                // image.
                if (seq != uploadSeq) return;
                // State 1 plus the server path marks the avatar as ready for submission.
                imageEntity.setUploadState(1);
                imageEntity.setImg(resUploadBody.getPath());
                updateIDImage();
            }

            @Override
            public ResUploadBody toResponseBody(String paramString) {
                return ResUploadBody.objectFromData(paramString);
            }

            @Override
            public void onError(Call call, Response response, Exception e) {
                super.onError(call, response, e);
                // Also checks the sequence before marking failure, so a stale error cannot flag a
                // newer upload.
                if (seq != uploadSeq) return;
                imageEntity.setUploadState(-1);
                updateIDImage();
            }
        });
    }

    /**
     * The popup lets the user pick from the gallery or the camera; either path ends in takeSuccess
     * or takeFail.
     */
    private void addPhoto() {
        ModelPopup modelPopup = new ModelPopup(getActivity(), new ModelPopup.OnDialogListener() {
            @Override
            public void onChoosePhoto() {
                takePhoto.onPickFromGallery();
            }

            @Override
            public void onTakePhoto() {
                // The camera writes to the URI from getImageUri, and that file is what takeSuccess
                // later reads back.
                takePhoto.onPickFromCapture(getImageUri());
            }

            @Override
            public void onCancel() {
                ToastUtil.showShort(getActivity(), getString(R.string.toast_takephoto_cancel));
            }
        });
        // Anchored to the root scroll view at the bottom with no offset.
        modelPopup.showAtLocation(shoproot, Gravity.BOTTOM, 0, 0);
    }

    /**
     * Runs two requests in sequence: the name check, then, only if it passes, the save request
     * with the same name and URL.
     */
    private void httpCommit(final String shopName, final String url) {
        OKUtil.getInstcance().postShopNameValidate(new ReqShopNameValidateBody(getToken(), shopName),
                this,
                new DialogCallback<ResShopEditBody>(getActivity(), true) {

                    @Override
                    public ResShopEditBody toResponseBody(String json) {
                        return ResShopEditBody.objectFromData(json);
                    }

                    @Override
                    public void onSuccess(ResShopEditBody result, Call call, Response response) {
                        // A result string of "1" counts as a valid name; any other value, or a
                        // null body, shows the notice text.
                        if (result != null && result.getResult().equals("1")) {
                            tvNotify.setVisibility(View.GONE);
                            // Sends the token, the fixed platform label "Android", the name, the
                            // uploaded image path and the store URL.
                            OKUtil.getInstcance().postSaveShopReviewed(new ReqSaveShopReviewedBody(getToken(), "Android",
                                            shopName, imageEntity.getImg(), url), getActivity(),
                                    new DialogCallback(getActivity(), true) {
                                        @Override
                                        public ResponseBodyBean toResponseBody(String paramString) {
                                            // The reply body is never parsed, so the success
                                            // handler receives null.
                                            return null;
                                        }

                                        @Override
                                        public void onSuccess(Object o, Call call, Response response) {
                                            // Tells the listener set through
                                            // setShowFragmentListener that the application was
                                            // submitted, using the type "submit".
                                            notify.show("submit");
                                        }
                                    });
                        } else {
                            tvNotify.setVisibility(View.VISIBLE);
                        }
                    }
                });
    }

    /**
     * Lets the host react to events from this fragment, passing a type string that is "submit"
     * here.
     */
    public interface Notify {
        void show(String type);
    }
}
