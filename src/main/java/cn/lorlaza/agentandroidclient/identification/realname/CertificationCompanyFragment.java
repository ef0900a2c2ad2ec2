/*
 * Collects a company's real-name certification data and submits it: the company name, the
 * business-licence registration number, an organization-code photo, a licence photo and an SMS
 * verification code. addPhoto saves the chosen slot in requestCode and opens a ModelPopup that
 * drives the inherited TakePhoto. takeSuccess routes the picked image by that slot and starts
 * uploadImage, whose reply stores the server path in pathNetOne or pathNetTwo. netWorkReuest sends
 * those server paths, not the local ones. A slot's pick must finish before the other slot is
 * picked, and the host is told through IcertificationCompanyNotify.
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
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.lorlaza.agentandroidclient.R;
import cn.lorlaza.agentandroidclient.appliction.App;
import cn.lorlaza.agentandroidclient.customview.ModelPopup;
import cn.lorlaza.agentandroidclient.identification.investor.TakePhotoFragment;
import cn.lorlaza.agentandroidclient.model.requestBody.ReqRealNameCompanyBody;
import cn.lorlaza.agentandroidclient.model.requestBody.ReqSendMsgBody;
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

public class CertificationCompanyFragment extends TakePhotoFragment implements View.OnClickListener, TextWatcher {


    @BindView(R.id.include_certification_et_corporaionName)
    EditText corporaionName;
    @BindView(R.id.include_certification_iv_corporationClear)
    ImageView corporationClear;
    @BindView(R.id.include_certification_et_busineseLicenseRegistNumber)
    EditText busineseLicenseRegistNumber;
    @BindView(R.id.include_certification_iv_busineseLicenseRegistNumberClear)
    ImageView busineseLicenseRegistNumberClear;
    @BindView(R.id.include_certification_iv_upload)
    ImageView upload;
    @BindView(R.id.include_certification_iv_uploadLicense)
    ImageView uploadLicense;
    @BindView(R.id.include_certification_tv_phone)
    TextView tvPhone;
    @BindView(R.id.include_certification_et_verificationCode)
    EditText verificationCode;
    @BindView(R.id.include_certification_btn_verification)
    TimeBtn timeBtn;
    @BindView(R.id.fragment_certification_btn_next)
    Button btnNext;

    /**
     * Slot indexes; each is used both as requestCode and as the index into uploadSeq, so they must
     * stay 0 and 1 to fit its length of 2.
     */
    private int ORGANIZATIONCODE = 0;
    private int LICENSECODE = 1;
    // The latest upload of each slot, so that a reply to an earlier pick of that slot is dropped.
    private int[] uploadSeq = new int[2];

    /**
     * Slot set by the last addPhoto call and read in takeSuccess; a second addPhoto before the
     * first result arrives sends that result to the newer slot.
     */
    private int requestCode;
    private IcertificationCompanyNotify notify;


    /**
     * Local file paths of the picked organization-code (One) and licence (Two) images; set in
     * takeSuccess and emptied by the delete icons.
     */
    private String pathOne;
    private String pathTwo;
    /**
     * Server paths from a finished upload; these go into the submit body, and the licence one must
     * be non-empty before submit is allowed.
     */
    private String pathNetOne;
    private String pathNetTwo;

    TakePhoto takePhoto;
    @BindView(R.id.include_certification_company_iv_organizationCode)
    ImageView ivOrganizationCode;
    @BindView(R.id.include_certification_company_iv_businessLicense)
    ImageView ivBusinessLicense;
    private String token;
    private OKUtil okUtil;

    /**
     * Comes from the "change" argument; when true, initView relabels the next button.
     */
    private boolean change;

    @BindView(R.id.certification_ll)
    LinearLayout linearLayout;
    @BindView(R.id.organization_img_delete)
    ImageView deleteImgOrganization;
    @BindView(R.id.businessLicense_img_delete)
    ImageView deleteImgLicense;

    /**
     * Replaced by the "toCenter" argument when arguments exist; only the exact value "toCenter"
     * makes a successful submit close the activity instead of notifying the host.
     */
    private String fromCenter = "";

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Arguments are optional: without them, change stays false and fromCenter keeps its empty
        // default.
        Bundle arguments = getArguments();
        if(null != arguments){
            change = arguments.getBoolean("change", false);
            fromCenter = getArguments().getString("toCenter");
        }
    }

    @Override
    protected void initView(View view, Bundle savedInstanceState) {
        // Binding must come first, because every step below touches bound views.
        ButterKnife.bind(this, view);
        if(change){
            btnNext.setText("下一步");
        }
        timeBtn.onCreate(savedInstanceState);
        // Reads the phone number from the "user" preferences, the same store netWorkGetAuthCode
        // sends the code to, and shows it masked by StringReplaceUtil.
        SharedPreferences preferences = getActivity().getSharedPreferences("user", Context.MODE_PRIVATE);
        String phone = preferences.getString("phone", "");
        tvPhone.setText(StringReplaceUtil.phoneReplaceWithStar(phone));
        // One watcher serves both fields; afterTextChanged rechecks both lengths whichever field
        // changed.
        corporaionName.addTextChangedListener(this);
        busineseLicenseRegistNumber.addTextChangedListener(this);

        // netWorkReuest uses the token cached here, while uploadImage calls getToken() and
        // OKUtil.getInstcance() itself.
        takePhoto = getTakePhoto();
        token = App.getApplication().getToken();
        okUtil = OKUtil.getInstcance();

    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_certification_company;
    }

    @OnClick({R.id.fragment_certification_btn_next, R.id.include_certification_iv_corporationClear, R.id.include_certification_iv_busineseLicenseRegistNumberClear, R.id.include_certification_iv_upload, R.id.include_certification_iv_uploadLicense, R.id.organization_img_delete, R.id.include_certification_btn_verification,
            R.id.include_certification_company_iv_organizationCode, R.id.include_certification_company_iv_businessLicense, R.id.businessLicense_img_delete})
    @Override
    public void onClick(View v) {
        // All three texts are read and trimmed on every click, though only the next button uses
        // them.
        String corpotation = corporaionName.getText().toString().trim();
        String busintessRegistration = busineseLicenseRegistNumber.getText().toString().trim();
        String code = verificationCode.getText().toString().trim();
        switch (v.getId()) {
            case R.id.fragment_certification_btn_next:
                // Checks run in order and stop at the first failure with one toast; the
                // organization-code image is not checked, so pathNetOne may be unset when the
                // request goes out. Example: with the name and number filled and no licence
                // uploaded, the licence toast shows even if the code is empty.
                if (TextUtils.isEmpty(corpotation)) {
                    ToastUtil.showShort(getActivity(), "请输入企业名称");
                } else if (TextUtils.isEmpty(busintessRegistration)) {
                    ToastUtil.showShort(getActivity(), "请输入营业执照注册号");
                } else if (TextUtils.isEmpty(pathNetTwo)) {
                    ToastUtil.showShort(getActivity(), "请上传营业执照图片");
                } else if (TextUtils.isEmpty(code)) {
                    ToastUtil.showShort(getActivity(), "请输入验证码");
                } else {
                    // The host is notified when validation passes, before the request is sent, not
                    // after its reply.
                    if(null != notify){
                        notify.show();
                    }
                    netWorkReuest(corpotation, busintessRegistration, code);
                }
                break;
            case R.id.include_certification_iv_corporationClear:
                corporaionName.setText("");
                // Hides the tapped icon; setText("") also fires afterTextChanged, which keeps it
                // hidden for the now-empty field.
                v.setVisibility(View.INVISIBLE);
                break;
            case R.id.include_certification_iv_busineseLicenseRegistNumberClear:
                busineseLicenseRegistNumber.setText("");
                v.setVisibility(View.INVISIBLE);
                break;
            // Tapping the preview and tapping the upload icon both open the picker for the same
            // slot.
            case R.id.include_certification_company_iv_businessLicense:
                addPhoto(LICENSECODE);
                break;
            case R.id.include_certification_iv_uploadLicense:
                addPhoto(LICENSECODE);
                break;
            case R.id.businessLicense_img_delete:
                // With pathNetTwo emptied, the submit check fails again until a new licence upload
                // succeeds.
                pathTwo = "";
                pathNetTwo = "";
                Glide.with(this).load(pathNetTwo).into(ivBusinessLicense);
                deleteImgLicense.setVisibility(View.INVISIBLE);
                uploadLicense.setVisibility(View.VISIBLE);

                break;
            case R.id.include_certification_company_iv_organizationCode:
                addPhoto(ORGANIZATIONCODE);

                break;

            case R.id.include_certification_iv_upload:
                addPhoto(ORGANIZATIONCODE);
                break;
            case R.id.organization_img_delete:
                // Resetting the slot leaves uploadSeq unchanged, so a reply from an upload still
                // in flight for this slot is still accepted and refills pathNetOne.
                pathOne = "";
                pathNetOne = "";
                Glide.with(this).load(pathNetOne).into(ivOrganizationCode);
                deleteImgOrganization.setVisibility(View.INVISIBLE);
                upload.setVisibility(View.VISIBLE);
                break;
            case R.id.include_certification_btn_verification:
                netWorkGetAuthCode();
                break;
            default:
                break;
        }
    }

    /**
     * Requests a code for the phone stored in "user" preferences, passing null if none is stored.
     * Only on success is the button restyled, the countdown started and the server's description
     * shown.
     */
    private void netWorkGetAuthCode() {
        SharedPreferences preferences = getActivity().getSharedPreferences("user", Context.MODE_PRIVATE);
        String phone = preferences.getString("phone", null);
        okUtil.postSendMsg(new ReqSendMsgBody("10218", phone), this, new DialogCallback<ResSendMsgBody>(getActivity(), true) {
            @Override
            public void onSuccess(ResSendMsgBody resSendMsgBody, Call call, Response response) {
                timeBtn.setBackgroundResource(R.drawable.shape_timebtn_seltct);
                timeBtn.setTextColor(Color.WHITE);
                timeBtn.startBtn();
                ToastUtil.showShort(getActivity(), resSendMsgBody.getDes());
            }

            @Override
            public ResSendMsgBody toResponseBody(String backBody) {
                // Parses the raw body into the typed reply that onSuccess receives.
                ResSendMsgBody bean = ResSendMsgBody.objectFromData(backBody);
                return bean;
            }


        });
    }

    /**
     * Submits the trimmed texts with the cached token, passing pathNetTwo (licence) before
     * pathNetOne (organization code) into ReqRealNameCompanyBody.
     */
    private void netWorkReuest(String corpotation, String busintessRegistration,
                               String authCode) {
        //提交实名认证企业请求
        okUtil.postUser("https://www.service.example/mobile/app/user/auth/", "commitEnterpriseRealname",
                new ReqRealNameCompanyBody(token, corpotation, busintessRegistration, pathNetTwo, pathNetOne, authCode)
                , this, new DialogCallback<ResponseBodyBean>(getActivity(), false) {
                    @Override
                    public void onSuccess(ResponseBodyBean o, Call call, Response response) {
                        ToastUtil.showShort(getActivity(), "提交成功");
                        // From the centre screen the activity closes; any other fromCenter value,
                        // including null, goes to notify.
                        if(fromCenter!=null && fromCenter.equals("toCenter")){
                            getActivity().finish();
                        }else {
                            notify.show();
                        }
                    }

                    @Override
                    public ResponseBodyBean toResponseBody(String backBody) {
                        return null;
                    }


                });
    }

    /**
     * Saves the slot before the popup opens, because the TakePhoto callbacks carry no slot and
     * takeSuccess reads requestCode to route the result; a cancel leaves requestCode as set.
     */
    private void addPhoto(int code) {
        this.requestCode = code;
        ModelPopup modelPopup = new ModelPopup(getActivity(), new ModelPopup.OnDialogListener() {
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
        // Anchors the popup to the bottom of the layout bound as linearLayout.
        modelPopup.showAtLocation(linearLayout, Gravity.BOTTOM, 0, 0);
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
        // Registers the picked image with the media store under its file path before routing it by
        // requestCode.
        String path = result.getImage().getPath();
        ContentValues values = new ContentValues();
        values.put(MediaStore.Images.Media.DATA, result.getImage().getPath());
        values.put(MediaStore.Images.Media.DESCRIPTION, "save image ---");
        values.put(MediaStore.Images.Media.MIME_TYPE, "image/jpeg");
        getActivity().getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);

        // Each slot at once shows the local file, swaps its upload icon for the in-progress image
        // and starts the upload; only one branch runs, since requestCode is 0 or 1.
        if (requestCode == ORGANIZATIONCODE) {
            pathOne = path;
            Glide.with(getActivity()).load(result.getImage().getPath()).into(ivOrganizationCode);
            Glide.with(getActivity()).load(R.mipmap.icon_uplaod_img_ing).into(upload);
            uploadImage(path, requestCode);
        }
        if (requestCode == LICENSECODE) {
            pathTwo = path;
            Glide.with(getActivity()).load(result.getImage().getPath()).into(ivBusinessLicense);
            Glide.with(getActivity()).load(R.mipmap.icon_uplaod_img_ing).into(uploadLicense);
            uploadImage(path, requestCode);
        }
    }


    private void uploadImage(String imagePath, final int requestCode) {
        // Incrementing the slot counter marks this upload as the newest. Example: picking the
        // licence twice gives seq 1, then 2; when the first reply arrives, uploadSeq[1] is 2, so
        // that reply is ignored.
        final int seq = ++uploadSeq[requestCode];
        final File file = new File(imagePath);
        OKUtil.getInstcance().postUpload(file, getToken(), this, new JsonCallback<ResUploadBody>() {
            @Override
            public void onCacheSuccess(ResUploadBody resUploadBody, Call call) {
                super.onCacheSuccess(resUploadBody, call);
            }

            @Override
            public void onSuccess(ResUploadBody resUploadBody, Call call, Response response) {
                // Only the newest upload of a slot may show the delete icon and set the server
                // path that submit sends.
                if (seq != uploadSeq[requestCode]) return;
                if (requestCode == ORGANIZATIONCODE) {
                    deleteImgOrganization.setVisibility(View.VISIBLE);
                    pathNetOne = resUploadBody.getPath();
                    Glide.with(getActivity()).load("").into(upload);
                } else if (requestCode == LICENSECODE) {
                    deleteImgLicense.setVisibility(View.VISIBLE);
                    pathNetTwo = resUploadBody.getPath();
                    Glide.with(getActivity()).load("").into(uploadLicense);
                }
            }

            @Override
            public void onError(Call call, Response response, Exception e) {
                super.onError(call, response, e);
                // super runs even for stale uploads, but only the newest upload shows the failure
                // icon; the slot's server path keeps its previous value.
                if (seq != uploadSeq[requestCode]) return;
                if (requestCode == ORGANIZATIONCODE) {
                    Glide.with(getActivity()).load(R.mipmap.icon_uplaod_img_fail).into(upload);
                } else if (requestCode == LICENSECODE) {
                    Glide.with(getActivity()).load(R.mipmap.icon_uplaod_img_fail).into(uploadLicense);
                }
            }

            @Override
            public ResUploadBody toResponseBody(String backBody) {
                ResUploadBody bean = ResUploadBody.objectFromData(backBody);
                return bean;
            }
        });
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void afterTextChanged(Editable s) {
        // Both icons are hidden first, then each is shown again only if its own field has text.
        int btLength = corporaionName.getText().length();
        int acLength = busineseLicenseRegistNumber.getText().length();
        corporationClear.setVisibility(View.INVISIBLE);
        busineseLicenseRegistNumberClear.setVisibility(View.INVISIBLE);
        if (btLength > 0) {
            corporationClear.setVisibility(View.VISIBLE);
        }

        if (acLength > 0) {
            busineseLicenseRegistNumberClear.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Host callback; show runs when submit validation passes and again after a successful submit
     * outside the centre flow.
     */
    public interface IcertificationCompanyNotify {
        void show();
    }

    /**
     * Should be registered before submitting: the success path outside the centre flow calls
     * notify directly, while the call before the request checks for null.
     */
    public void setShowFragmentListener(IcertificationCompanyNotify notify) {
        this.notify = notify;
    }


    @Override
    public void onDestroy() {
        // The countdown button is shut down before the fragment's own teardown.
        timeBtn.onDestroy();
        super.onDestroy();
    }
}
