/*
 * Lets an investor attach up to six proof images in a grid, upload each image as soon as it is
 * picked, and then submit the uploaded server paths. The investor record comes in through the
 * fragment arguments, and its image list backs the grid. initFundList appends a placeholder entry
 * with upload state -2, which opens the camera-or-gallery popup. Picked images are inserted ahead
 * of that placeholder with state 2, uploaded one by one, and switched to 1 or -1 by the upload
 * callback. Submitting sends only the entries that carry a server path, then either notifies the
 * host or closes the activity.
 */
package cn.lorlaza.agentandroidclient.identification.investor;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.lorlaza.agentandroidclient.R;
import cn.lorlaza.agentandroidclient.adapter.abslistview.CommonAdapter;
import cn.lorlaza.agentandroidclient.adapter.abslistview.ViewHolder;
import cn.lorlaza.agentandroidclient.customview.ImagePopup;
import cn.lorlaza.agentandroidclient.customview.ModelPopup;
import cn.lorlaza.agentandroidclient.model.requestBody.InvestorCompanyBody;
import cn.lorlaza.agentandroidclient.model.responseBody.InvestorInfoBody;
import cn.lorlaza.agentandroidclient.model.responseBody.ResUploadBody;
import cn.lorlaza.agentandroidclient.network.DialogCallback;
import cn.lorlaza.agentandroidclient.network.JsonCallback;
import cn.lorlaza.agentandroidclient.network.OKUtil;
import cn.lorlaza.agentandroidclient.network.ResponseBodyBean;
import cn.lorlaza.agentandroidclient.utils.ToastUtil;
import cn.lorlaza.agentandroidclient.widget.MyGridView;

import com.jph.takephoto.app.TakePhoto;
import com.jph.takephoto.model.TImage;
import com.jph.takephoto.model.TResult;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

/**
 * Editable proof-image step of investor identification, built on the photo-picking base fragment
 * whose take callbacks it overrides.
 */
public class InvestorCompanyFragment extends TakePhotoFragment {


    @BindView(R.id.invester_company_lv)
    MyGridView gv;
    @BindView(R.id.investor_c_tv_state)
    TextView tvState;
    @BindView(R.id.investor_c_ll_state)
    LinearLayout llState;
    /**
     * Created on the first add tap and reused for later ones.
     */
    ModelPopup popup;
    TakePhoto takePhoto;
    private CommonAdapter<InvestorInfoBody.ImageBean> adapter;
    /**
     * Index of the placeholder when the popup was opened, recorded by addPhoto before the picker
     * runs.
     */
    private int position_image_zc;
    private boolean is_position_image_insert;

    /**
     * Maximum number of real images, not counting the placeholder; setState sets it to 6.
     */
    private int limit;

    /**
     * Investor record from the arguments; its image list is the grid's data and is changed in
     * place by inserts and deletes.
     */
    private InvestorInfoBody bean;
    @BindView(R.id.invester_company_root)
    FrameLayout investerCompanyRoot;

    @BindView(R.id.investor_c_tv_state_reason)
    TextView tvStateReason;

    @Override
    protected void initView(View v, Bundle savedInstanceState) {

    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The record is read here so it exists before onViewCreated. Any proof images already in
        // it are cleared, so after initFundList the grid holds only the placeholder.
        bean = (InvestorInfoBody) getArguments().getSerializable("data");
        if (bean.getNetassetprove() != null && bean.getNetassetprove().size() > 0) {
            bean.getNetassetprove().clear();
        }

        try {
            // If the host does not implement TakePhotoListener, the cast throws and the exception
            // is only printed. The listener then stays null, and uploadZCImages skips the
            // notification.
            takePhotoListener = (TakePhotoListener) context;
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = super.onCreateView(inflater, container, savedInstanceState);
        ButterKnife.bind(this, v);
        // Kept for the popup callbacks, which start gallery picking or camera capture through it.
        takePhoto = getTakePhoto();
        return v;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // setState assigns limit, which the grid click handler and the gallery pick count read
        // later.
        setState();
        initFundList();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }


    @Override
    protected int getLayoutId() {
        return R.layout.layout_invester_company;
    }

    @Override
    public void takeCancel() {
        super.takeCancel();
        ToastUtil.showShort(getActivity(), getString(R.string.toast_takephoto_cancel));
    }

    @Override
    public void takeFail(TResult result, String msg) {
        super.takeFail(result, msg);
        ToastUtil.showShort(getActivity(), getString(R.string.toast_takephoto_fail));
    }

    @Override
    public void takeSuccess(TResult result) {
        super.takeSuccess(result);
        // Each picked image in the result is handed to uploadZCImages.
        uploadZCImages(result, position_image_zc, bean.getFundSelection());
    }

    private void uploadZCImages(TResult result, int position, String fundType) {
        int size = result.getImages().size();
        for (int i = 0; i < size; i++) {
            // insert before the trailing "add" placeholder
            bean.getNetassetprove().add(bean.getNetassetprove().size() - 1, new InvestorInfoBody.ImageBean(result.getImages().get(i).getPath(), 2));
            // After the insert, the new entry sits at size - 2, just ahead of the placeholder. For
            // example, [A, +] becomes [A, N, +] with size 3, so index 1 is N, and its upload
            // starts right away, once per picked image.
            uploadImage(bean.getNetassetprove().get(bean.getNetassetprove().size() - 2), bean.getNetassetprove().size() - 2);
        }
        // The grid is refreshed once after all inserts, so the new thumbnails show the uploading
        // overlay while their requests run.
        if (adapter != null)
            adapter.notifyDataSetChanged();
        if (takePhotoListener != null) {
            takePhotoListener.onTakePhoto();
        }
    }

    /**
     * The callback updates the image object passed in when the upload started. On success it
     * stores the server path and sets state 1; on error it sets state -1.
     */
    private void uploadImage(InvestorInfoBody.ImageBean image, int position) {
        // The callback works on the captured image object rather than a list index. Inserts or
        // deletes made while the request runs therefore cannot send the result to another entry.
        OKUtil.getInstcance().postUpload(new File(image.getLocalPath()), getToken(),InvestorCompanyFragment.this, new JsonCallback<ResUploadBody>() {
            @Override
            public void onSuccess(ResUploadBody resUploadBody, Call call, Response response) {
                image.setImg(resUploadBody.getPath());
                image.setUploadState(1);
                adapter.notifyDataSetChanged();
            }

            @Override
            public ResUploadBody toResponseBody(String json) {
                return ResUploadBody.objectFromData(json);
            }

            @Override
            public void onError(Call call, Response response, Exception e) {
                super.onError(call, response, e);
                image.setUploadState(-1);
                adapter.notifyDataSetChanged();
            }
        });
    }

    private void setState() {
        // Status "-1" hides the status banner; any other value shows it together with the reason
        // text.
        if (bean.getStatus().equals("-1")) {
            llState.setVisibility(View.GONE);
        } else {
            llState.setVisibility(View.VISIBLE);
            tvStateReason.setText(bean.getReason());
        }
        limit = 6;
    }

    ModelPopup.OnDialogListener onDialogListener = new ModelPopup.OnDialogListener() {

        @Override
        public void onChoosePhoto() {
            // Asks for as many images as are still allowed. The real image count is size - 1, so
            // with 4 real images the size is 5 and the picker allows 6 - 5 + 1 = 2 more.
            takePhoto.onPickMultiple(limit - bean.getNetassetprove().size() + 1);
        }

        @Override
        public void onTakePhoto() {
            // Camera capture writes to the URI from getImageUri and returns through takeSuccess
            // like a gallery pick.
            takePhoto.onPickFromCapture(getImageUri());
        }

        @Override
        public void onCancel() {
            ToastUtil.showShort(getActivity(), getString(R.string.toast_takephoto_cancel));
        }
    };
    /**
     * Host callback told after picked images are queued for upload; null if the host does not
     * implement it.
     */
    private TakePhotoListener takePhotoListener = null;

    private void addPhoto(int position, boolean is_position_image_insert) {
        // These values are stored because takeSuccess runs later, after the picker returns.
        this.position_image_zc = position;
        this.is_position_image_insert = is_position_image_insert;
        if (popup == null)
            popup = new ModelPopup(getActivity(), onDialogListener);
        popup.showAtLocation(investerCompanyRoot, Gravity.BOTTOM, 0, 0);
    }

    private static final int ID_IMAGE_POSITION = -10000;

    private void initFundList() {
        // A missing list is replaced with an empty one, so the placeholder can always be appended.
        if (bean.getNetassetprove() == null)
            bean.setNetassetprove(new ArrayList<InvestorInfoBody.ImageBean>());
        // trailing placeholder item that shows the "add" button
        InvestorInfoBody.ImageBean imageBean = new InvestorInfoBody.ImageBean("");
        // State -2 marks the placeholder. convert shows only the add icon for it, and the click
        // handler treats the last position as this entry.
        imageBean.setUploadState(-2);
        bean.getNetassetprove().add(imageBean);

        // The grid draws the record's own image list, so each mutation is followed by
        // notifyDataSetChanged.
        adapter = new CommonAdapter<InvestorInfoBody.ImageBean>(getActivity(), R.layout.list_investor, bean.getNetassetprove()) {
            @Override
            public void convert(ViewHolder helper, final InvestorInfoBody.ImageBean item, final int pos) {
                final InvestorInfoBody.ImageBean image = item;
                int uploadstate = image.getUploadState();
                // For real entries the add icon is hidden. The thumbnail loads from the local path
                // when one exists (picked on this device), otherwise from the server path.
                if (uploadstate != -2) {
                    helper.setVisible(R.id.list_investor_iv_add, false);
                    if (TextUtils.isEmpty(image.getLocalPath())) {
                        helper.setPhotoByUrl(R.id.list_investor_iv_img, image.getImg());
                    } else {
                        helper.setPhotoByUrl(R.id.list_investor_iv_img, image.getLocalPath());
                    }
                }

                // Overlay rules: 0 shows nothing, 2 shows the uploading icon, -1 shows the failure
                // icon plus delete, and 1 shows delete only. Any other state, meaning the -2
                // placeholder, shows the add icon.
                if (uploadstate == 0) {
                    helper.setVisible(R.id.list_investor_iv_uplaod, false);
                    helper.setVisible(R.id.list_investor_iv_uplaod2, false);
                }
                else if (uploadstate == 2) {
                    helper.setVisible(R.id.list_investor_iv_uplaod, true);
                    helper.setVisible(R.id.list_investor_iv_uplaod2, false);
                    helper.setImageResource(R.id.list_investor_iv_uplaod, R.mipmap.icon_uplaod_img_ing);

                } else if (uploadstate == -1) {
                    helper.setVisible(R.id.list_investor_iv_uplaod, true);
                    helper.setVisible(R.id.list_investor_iv_uplaod2, true);
                    helper.setImageResource(R.id.list_investor_iv_uplaod, R.mipmap.icon_uplaod_img_fail);
                } else if (uploadstate == 1) {
                    helper.setVisible(R.id.list_investor_iv_uplaod, false);
                    helper.setVisible(R.id.list_investor_iv_uplaod2, true);
                } else {
                    helper.setVisible(R.id.list_investor_iv_uplaod, false);
                    helper.setVisible(R.id.list_investor_iv_uplaod2, false);
                    helper.setVisible(R.id.list_investor_iv_add, true);
                }
                // Delete acts only on finished (1) or failed (-1) entries, so an entry cannot be
                // removed mid-upload, and the placeholder (-2) is never removed. pos is captured
                // at bind time and refreshed because every change rebinds the grid.
                helper.setOnClickListener(R.id.list_investor_iv_uplaod2, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (image.getUploadState() == -1 || image.getUploadState() == 1) {
                            deleteItem(pos);
                        }
                    }
                });

            }
        };
        gv.setAdapter(adapter);
        gv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The last position is the placeholder. Adding is allowed while the real count,
                // size - 1, is below limit; with 6 real images the size is 7 and the max toast
                // shows. Any other position opens the preview.
                if (position == bean.getNetassetprove().size() - 1) {
                    if (bean.getNetassetprove().size() - 1 < limit)
                        addPhoto(bean.getNetassetprove().size() - 1, true);
                    else
                        ToastUtil.showShort(getActivity(), R.string.toast_image_max);
                } else
                    showPop(bean.getNetassetprove(), position);
            }
        });
    }

    private void deleteItem(int position) {
        // Removes by the position captured in convert and then redraws the grid.
        bean.getNetassetprove().remove(position);
        if (adapter != null)
            adapter.notifyDataSetChanged();
    }


    @OnClick(R.id.invester_company_btn)
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.invester_company_btn:
                gotoCommit();
                break;
        }
    }

    private void commint() {
        List<String> zcPics = new ArrayList<>();
        int size = bean.getNetassetprove().size();
        for (int i = 0; i < size; i++) {
            // Entries without a server path are skipped, so at least one finished upload is needed
            // before anything is sent.
            if(!TextUtils.isEmpty(bean.getNetassetprove().get(i).getImg()))
            zcPics.add(bean.getNetassetprove().get(i).getImg());
        }
        if (zcPics.size() <= 0) {
            ToastUtil.showShort(getActivity(), R.string.toast_no_image_zc);
        } else {
            // The request carries the session token and the collected server paths.
            InvestorCompanyBody body = new InvestorCompanyBody(getToken(), zcPics);

                OKUtil.getInstcance().postCommintInvestorCompany(body, InvestorCompanyFragment.this,new DialogCallback(getActivity(), true) {
                    @Override
                    public ResponseBodyBean toResponseBody(String json) {
                        // No response body is parsed; reaching onSuccess alone drives the toast
                        // and the next step.
                        return null;
                    }

                    @Override
                    public void onSuccess(Object o, Call c, Response r) {
                        ToastUtil.showShort(getActivity(), "提交成功");
                        // After a successful submit, the host listener is used if one is set;
                        // otherwise the hosting activity is closed.
                        if (notify != null) {
                            notify.show();
                        } else
                            getActivity().finish();
                    }
                });

        }
    }

    private void gotoCommit() {
        commint();
    }

    /**
     * Holds the one image preview popup, replaced on each tap.
     */
    ImagePopup imagePopup = null;

    /**
     * Host hook run after a successful submit, used instead of finishing the activity.
     */
    public interface IcompanyInvestorNotify {
        void show();
    }

    private IcompanyInvestorNotify notify;

    public void setShowFragmentListener(IcompanyInvestorNotify notify) {
        this.notify = notify;
    }

    private void showPop(List<InvestorInfoBody.ImageBean> list, int position) {
        // Any open preview is dismissed and dropped first, so only one is on screen at a time.
        if (imagePopup != null) {
            if (imagePopup.isShowing()) {
                imagePopup.dismiss();
            }
            imagePopup = null;
        }
        // The preview gets the whole list, placeholder included, plus the tapped position.
        imagePopup = new ImagePopup(getContext(), list, null, position);
        imagePopup.showAtLocation(investerCompanyRoot, Gravity.TOP, 0, 0);
    }
}
