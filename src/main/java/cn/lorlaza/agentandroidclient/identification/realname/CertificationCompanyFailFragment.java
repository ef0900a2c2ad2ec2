/*
 * Shows the company real-name certification form again after a failed attempt, with the server's
 * failure reason, and lets the user resubmit the company name, business licence registration
 * number, an SMS verification code and two photos. Each photo slot works in steps: addPhoto
 * records the slot in requestCode and opens the picker popup, takeSuccess shows the picked image
 * and calls uploadImage, and the upload reply stores the server path in pathOne or pathTwo.
 * Submitting checks the fields and the licence path, then posts everything with the token.
 * uploadSeq gives each slot a counter so that only the newest upload for that slot can change its
 * state.
 */
package cn.lorlaza.agentandroidclient.identification.realname;

import android.content.ContentValues;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Bundle;
import android.provider.MediaStore;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.lorlaza.agentandroidclient.R;
import cn.lorlaza.agentandroidclient.customview.ModelPopup;
import cn.lorlaza.agentandroidclient.identification.investor.TakePhotoFragment;
import cn.lorlaza.agentandroidclient.model.requestBody.ReqRealNameCompanyBody;
import cn.lorlaza.agentandroidclient.model.requestBody.ReqSendMsgBody;
import cn.lorlaza.agentandroidclient.model.responseBody.ResRealNameInfoBody;
import cn.lorlaza.agentandroidclient.model.responseBody.ResSendMsgBody;
import cn.lorlaza.agentandroidclient.model.responseBody.ResUploadBody;
import cn.lorlaza.agentandroidclient.network.DialogCallback;
import cn.lorlaza.agentandroidclient.network.JsonCallback;
import cn.lorlaza.agentandroidclient.network.OKUtil;
import cn.lorlaza.agentandroidclient.network.ResponseBodyBean;
import cn.lorlaza.agentandroidclient.utils.StringReplaceUtil;
import cn.lorlaza.agentandroidclient.utils.ToastUtil;
import cn.lorlaza.agentandroidclient.widget.TimeBtn;

import com.bumptech.glide.Glide;
import com.jph.takephoto.app.TakePhoto;
import com.jph.takephoto.model.TResult;

import java.io.File;

import okhttp3.Call;
import okhttp3.Response;

/**
 * Description （企业认证失败）
 */

public class CertificationCompanyFailFragment extends TakePhotoFragment implements TextWatcher {

    @BindView(R.id.include_certification_et_corporaionName)//企业名称
            EditText corporaionName;
    @BindView(R.id.include_certification_iv_corporationClear)//企业名称清除
            ImageView corporationClear;
    @BindView(R.id.include_certification_et_busineseLicenseRegistNumber)//营业执照注册号
            EditText busineseLicenseRegistNumber;
    @BindView(R.id.include_certification_iv_busineseLicenseRegistNumberClear)//营业执照注册号清除
            ImageView busineseLicenseRegistNumberClear;
    @BindView(R.id.include_certification_tv_phone)//获取验证码手机号
            TextView tvPhone;
    @BindView(R.id.include_certification_et_verificationCode)//验证码
            EditText verificationCode;
    @BindView(R.id.include_certification_btn_verification)//获取验证码按钮     点击发送
            TimeBtn timeBtn;
    @BindView(R.id.include_certification_iv_uploadLicense)//营业执照上传标志
            ImageView licenseState;
    @BindView(R.id.include_certification_company_iv_businessLicense)//营业执照图片背景
            ImageView ivBusinessLicense;
    @BindView(R.id.businessLicense_img_delete)//营业执照删除按钮
            ImageView deleteLicense;
    @BindView(R.id.include_certification_iv_upload)//证件上传标志
            ImageView organizationState;
    @BindView(R.id.include_certification_company_iv_organizationCode)//证件上传背景
            ImageView ivOrganizationCode;
    @BindView(R.id.organization_img_delete)//证件一删除按钮
            ImageView deleteOrganization;
    @BindView(R.id.fragment_certification_btn_next)//完成
            Button btnNext;
    @BindView(R.id.fragment_certification_sv)
            ScrollView certificationSv;
    @BindView(R.id.activity_certification_tv_fail)//失败原因
            TextView tvFailText;

    /**
     * Read once from the "realNameInfo" argument in initView; only its reason text is used here.
     */
    private ResRealNameInfoBody resRealNameInfoBody;

    /**
     * Used both as slot ids and as indexes into uploadSeq, so they must stay 0 and 1 to fit the
     * two-element array.
     */
    private int ORGANIZATIONCODE = 0, LICENSECODE = 1;
    // The latest upload of each slot, so that a reply to an earlier pick of that slot is dropped.
    private int[] uploadSeq = new int[2];
    /**
     * Slot chosen by the most recent addPhoto call; takeSuccess reads it to decide which preview
     * and upload the returned photo belongs to.
     */
    private int requestCode;
    //照片选取
    TakePhoto takePhoto;
    private OKUtil okUtil;
    /**
     * Server path of the uploaded organisation photo. It is null until an upload for that slot
     * succeeds and again after its delete button is pressed; submit sends it as it stands.
     */
    private String pathOne;
    /**
     * Server path of the uploaded licence photo; submit refuses to proceed while it is empty or
     * null.
     */
    private String pathTwo;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_certification_fail;
    }

    @Override
    protected void initView(View view, Bundle savedInstanceState) {
        // Must run before any bound field is used, since every view field is filled in by this
        // call.
        ButterKnife.bind(this, view);
        resRealNameInfoBody = (ResRealNameInfoBody) getArguments().getSerializable("realNameInfo");
        tvFailText.setText(resRealNameInfoBody.getReason());
        // Paired with timeBtn.onDestroy in onDestroy; the saved state is passed on to the
        // countdown button.
        timeBtn.onCreate(savedInstanceState);
        //获取登录账号
        SharedPreferences preferences = getActivity().getSharedPreferences("user", Context.MODE_PRIVATE);
        String account = preferences.getString("phone", "");//登录手机号
        tvPhone.setText(StringReplaceUtil.phoneReplaceWithStar(account));
        // One watcher serves both fields, which is why afterTextChanged rechecks both lengths
        // instead of using its argument.
        corporaionName.addTextChangedListener(this);
        busineseLicenseRegistNumber.addTextChangedListener(this);
        takePhoto = getTakePhoto();

        okUtil = OKUtil.getInstcance();
    }

    @OnClick({R.id.fragment_certification_btn_next, R.id.include_certification_iv_corporationClear,
            R.id.include_certification_iv_busineseLicenseRegistNumberClear, R.id.include_certification_company_iv_businessLicense,
            R.id.include_certification_iv_uploadLicense, R.id.businessLicense_img_delete, R.id.include_certification_company_iv_organizationCode,
            R.id.include_certification_iv_upload, R.id.organization_img_delete, R.id.include_certification_btn_verification})
    public void onClick(View v) {
        // Read on every click, although only the submit case uses these three values.
        String compangName = corporaionName.getText().toString().trim();
        String licenseNo = busineseLicenseRegistNumber.getText().toString().trim();
        String authCode = verificationCode.getText().toString().trim();
        switch (v.getId()) {
            case R.id.fragment_certification_btn_next://点击完成
                // Checks run in a fixed order (name, licence number, licence photo path, code) and
                // only the first failure is shown. The organisation photo path is not checked.
                if (TextUtils.isEmpty(compangName)) {
                    ToastUtil.showShort(getActivity(), "请输入企业名称");
                } else if (TextUtils.isEmpty(licenseNo)) {
                    ToastUtil.showShort(getActivity(), "请输入营业执照注册号");
                } else if (TextUtils.isEmpty(pathTwo)) {
                    ToastUtil.showShort(getActivity(), "请上传营业执照图片");
                } else if (TextUtils.isEmpty(authCode)) {
                    ToastUtil.showShort(getActivity(), "请输入验证码");
                } else {
                    //完成提交
                    netWorkReuest(compangName, licenseNo, authCode);
                }
                break;
            case R.id.include_certification_iv_corporationClear://企业名称清除
                corporaionName.setText("");
                // Clearing the text also triggers afterTextChanged, which hides this icon again
                // because the length is now 0.
                v.setVisibility(View.INVISIBLE);
                break;
            case R.id.include_certification_iv_busineseLicenseRegistNumberClear://营业执照注册号清除
                busineseLicenseRegistNumber.setText("");
                v.setVisibility(View.INVISIBLE);
                break;
            // The status icon and the preview image of a slot both open the picker for that same
            // slot.
            case R.id.include_certification_iv_uploadLicense://营业执照上传标志
                addPhoto(LICENSECODE);
                break;
            case R.id.include_certification_company_iv_businessLicense://营业执照图片
                addPhoto(LICENSECODE);
                break;
            case R.id.businessLicense_img_delete://营业执照删除
                deleteLicense.setVisibility(View.INVISIBLE);
                // Replaces the preview by loading an empty path. Nulling pathTwo makes submit ask
                // for a new licence photo.
                Glide.with(getActivity()).load("").into(ivBusinessLicense);
                pathTwo = null;
                break;
            case R.id.include_certification_company_iv_organizationCode://证件上传背景
                addPhoto(ORGANIZATIONCODE);
                break;
            case R.id.include_certification_iv_upload://证件上传标志
                addPhoto(ORGANIZATIONCODE);
                break;
            case R.id.organization_img_delete://证件背景删除
                deleteOrganization.setVisibility(View.INVISIBLE);
                Glide.with(getActivity()).load("").into(ivOrganizationCode);
                pathOne = null;
                break;
            case R.id.include_certification_btn_verification://点击发送验证码
                netWorkGetAuthCode();
                break;
        }
    }

    /**
     * Requests an SMS code for the stored login phone. On success it restyles the button, starts
     * its countdown and shows the server's description text.
     */
    private void netWorkGetAuthCode() {
        //获取登录账号
        SharedPreferences preferences = getActivity().getSharedPreferences("user", Context.MODE_PRIVATE);
        String account = preferences.getString("phone", "");//登录手机号
        okUtil.postSendMsg(new ReqSendMsgBody("10218", account), this, new DialogCallback<ResSendMsgBody>(getActivity(), false) {
            @Override
            public void onSuccess(ResSendMsgBody resSendMsgBody, Call call, Response response) {
                CertificationCompanyFailFragment.this.timeBtn.setBackgroundResource(R.drawable.shape_timebtn_seltct);
                CertificationCompanyFailFragment.this.timeBtn.setTextColor(Color.WHITE);
                CertificationCompanyFailFragment.this.timeBtn.startBtn();
                ToastUtil.showShort(CertificationCompanyFailFragment.this.getActivity(), resSendMsgBody.getDes());
            }

            @Override
            public ResSendMsgBody toResponseBody(String data) {
                return ResSendMsgBody.objectFromData(data);
            }
        });
    }

    /**
     * Posts the name, licence number, both upload paths and the code together with the token. The
     * reply body is not parsed and onSuccess does not read it; it only shows a toast and closes
     * the hosting activity.
     */
    private void netWorkReuest(String comanpyName, String licenseNo, String authCode) {
        //获取token

        okUtil.postUser("https://www.agent-app.example/mobile/app/user/auth/", "commitEnterpriseRealname", new ReqRealNameCompanyBody(getToken(), comanpyName, licenseNo, pathTwo, pathOne, authCode), this, new DialogCallback<ResponseBodyBean>(getActivity(), false) {
            @Override
            public ResponseBodyBean toResponseBody(String data) {
                return null;
            }

            @Override
            public void onSuccess(ResponseBodyBean s, Call call, Response response) {
                ToastUtil.showShort(getActivity(), "提交成功");
                getActivity().finish();
            }
        });
    }

    /**
     * requestCode is set before the popup appears because the photo result arrives later in
     * takeSuccess, which has no other way to tell the slots apart.
     */
    private void addPhoto(int code) {
        requestCode = code;
        ModelPopup popup = new ModelPopup(getActivity(), new ModelPopup.OnDialogListener() {
            @Override
            public void onChoosePhoto() {
                takePhoto.onPickFromGallery();
            }

            @Override
            public void onTakePhoto() {
                takePhoto.onPickFromCapture(getImageUri());

            }

            @Override
            public void onCancel() {
                ToastUtil.showShort(getActivity(), getString(R.string.toast_takephoto_cancel));
            }
        });
        // Anchored to the scroll view so the popup appears at the bottom of the screen.
        popup.showAtLocation(certificationSv, Gravity.BOTTOM, 0, 0);
    }

    /**
     * Runs the base handling first and then shows the cancel toast.
     */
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

    /**
     * Registers the picked file with MediaStore, then updates only the slot named by requestCode.
     * For example, tapping the licence preview sets requestCode to 1; picking a photo then loads
     * it into ivBusinessLicense, puts the uploading icon on licenseState and calls
     * uploadImage(path, 1).
     */
    @Override
    public void takeSuccess(TResult result) {
        super.takeSuccess(result);
        String picpath = result.getImage().getPath();
        ContentValues values = new ContentValues();
        values.put(MediaStore.Images.Media.DATA, result.getImage().getPath());
        values.put(MediaStore.Images.Media.DESCRIPTION, "save image ---");
        values.put(MediaStore.Images.Media.MIME_TYPE, "image/jpeg");
        getActivity().getContentResolver().insert(
                MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
        if (requestCode == ORGANIZATIONCODE) {
            Glide.with(getActivity()).load(result.getImage().getPath()).into(ivOrganizationCode);
            Glide.with(getActivity()).load(R.mipmap.icon_uplaod_img_ing).into(organizationState);
            uploadImage(picpath, ORGANIZATIONCODE);
        }
        if (requestCode == LICENSECODE) {
            Glide.with(getActivity()).load(result.getImage().getPath()).into(ivBusinessLicense);
            Glide.with(getActivity()).load(R.mipmap.icon_uplaod_img_ing).into(licenseState);
            uploadImage(picpath, LICENSECODE);
        }
    }

    /**
     * 上传图片
     *
     * @param parth       图片路径
     * @param requestCode 标识 哪一张图片
     */
    private void uploadImage(String parth, final int requestCode) {
        // Each pick of a slot gets the next number for that slot. If the licence slot is picked
        // twice, the uploads get 1 and 2; when the reply to the first arrives after the second has
        // started, 1 != 2 and it is dropped.
        final int seq = ++uploadSeq[requestCode];
        OKUtil.getInstcance().postUpload(new File(parth), getToken(), this, new JsonCallback<ResUploadBody>() {
            @Override
            public void onSuccess(ResUploadBody resUploadBody, Call call, Response response) {
                // Only the latest upload of the slot stores its path, shows the delete button and
                // clears the status icon.
                if (seq != uploadSeq[requestCode]) return;
                if (requestCode == ORGANIZATIONCODE) {
                    pathOne = resUploadBody.getPath();
                    deleteOrganization.setVisibility(View.VISIBLE);
                    Glide.with(getActivity()).load("").into(organizationState);
                } else {
                    pathTwo = resUploadBody.getPath();
                    deleteLicense.setVisibility(View.VISIBLE);
                    Glide.with(getActivity()).load("").into(licenseState);
                }
            }

            @Override
            public ResUploadBody toResponseBody(String data) {
                return ResUploadBody.objectFromData(data);
            }

            @Override
            public void onError(Call call, Response response, Exception e) {
                // The base error handling runs even for a stale reply; only the icon update below
                // is guarded.
                super.onError(call, response, e);
                // A failure of an older upload must not mark a newer upload of the same slot as
                // failed.
                if (seq != uploadSeq[requestCode]) return;
                if (requestCode == ORGANIZATIONCODE) {
                    Glide.with(getActivity()).load(R.mipmap.icon_uplaod_img_fail).into(organizationState);
                } else if (requestCode == LICENSECODE) {
                    Glide.with(getActivity()).load(R.mipmap.icon_uplaod_img_fail).into(licenseState);
                }
            }
        });
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    /**
     * Hides both clear icons and then shows each one whose field is not empty, so the icons always
     * match the current text, whichever field changed.
     */
    @Override
    public void afterTextChanged(Editable s) {
        int length1 = corporaionName.getText().length();//企业名称
        int length2 = busineseLicenseRegistNumber.getText().length();//营业执照注册号
        corporationClear.setVisibility(View.INVISIBLE);
        busineseLicenseRegistNumberClear.setVisibility(View.INVISIBLE);

        if (length1 > 0) {
            corporationClear.setVisibility(View.VISIBLE);
        }
        if (length2 > 0) {
            busineseLicenseRegistNumberClear.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onDestroy() {
        // Stops the countdown button before the fragment itself is torn down.
        timeBtn.onDestroy();
        super.onDestroy();
    }
}
