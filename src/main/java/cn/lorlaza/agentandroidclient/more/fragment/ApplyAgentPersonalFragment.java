/*
 * Lets a user apply as an agent, or, when the "isagent" argument is not "0", submit a reduced
 * form. It loads the user's real-name data and agent types from the server, shows them read-only
 * with a selectable type list, and lets the user pick or photograph one image. The photo is shown
 * at once and uploaded in the background, and its upload state drives the overlay icons through
 * updateIDImage. Submitting validates the inputs, then posts the token, QQ number, chosen type,
 * uploaded image path and introduction, and on success tells a registered Notify listener. The
 * chosen type and the image live in agentType and imageEntity, which the click handler reads.
 */
package cn.lorlaza.agentandroidclient.more.fragment;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.lorlaza.agentandroidclient.R;
import cn.lorlaza.agentandroidclient.adapter.recyclerview.CommonAdapter;
import cn.lorlaza.agentandroidclient.adapter.recyclerview.MultiItemTypeAdapter;
import cn.lorlaza.agentandroidclient.adapter.recyclerview.base.ViewHolder;
import cn.lorlaza.agentandroidclient.customview.ImagePopup;
import cn.lorlaza.agentandroidclient.customview.ModelPopup;
import cn.lorlaza.agentandroidclient.identification.ImageEntity;
import cn.lorlaza.agentandroidclient.identification.investor.TakePhotoFragment;
import cn.lorlaza.agentandroidclient.identification.investor.TakePhotoListener;
import cn.lorlaza.agentandroidclient.model.requestBody.ReqAddAgentInfoBody;
import cn.lorlaza.agentandroidclient.model.requestBody.ReqTokenBody;
import cn.lorlaza.agentandroidclient.model.responseBody.ResAddAgentInfoBody;
import cn.lorlaza.agentandroidclient.model.responseBody.ResGetAgentInfoBody;
import cn.lorlaza.agentandroidclient.model.responseBody.ResUploadBody;
import cn.lorlaza.agentandroidclient.network.DialogCallback;
import cn.lorlaza.agentandroidclient.network.JsonCallback;
import cn.lorlaza.agentandroidclient.network.OKUtil;
import cn.lorlaza.agentandroidclient.utils.ToastUtil;

import com.bumptech.glide.Glide;
import com.jph.takephoto.app.TakePhoto;
import com.jph.takephoto.model.TResult;

import java.io.File;

import okhttp3.Call;
import okhttp3.Response;

/**
 * 申请个人代理
 */
public class ApplyAgentPersonalFragment extends TakePhotoFragment implements TakePhotoListener{

    @BindView(R.id.et_name)
    TextView tvName;
    @BindView(R.id.name_name)
    TextView nameName;
    @BindView(R.id.et_idCard)
    TextView tvIdCard;
    @BindView(R.id.idCard)
    TextView tvIdCardName;
    @BindView(R.id.et_QQNumber)
    EditText etQQNumber;
    @BindView(R.id.personal_info)
    EditText personalInfo;
    @BindView(R.id.tv_content_count)
    TextView tvCount;
    @BindView(R.id.tv_explain)
    TextView tvExplain;
    @BindView(R.id.linear)
    LinearLayout linear;
    @BindView(R.id.activity_apply_ageny_btn)
    TextView btn;
    @BindView(R.id.rl_qq)
    RelativeLayout rlqq;
    @BindView(R.id.rl_introduce)
    RelativeLayout rlintroduce;
    @BindView(R.id.activity_apply_ageny_rv)
    RecyclerView rv;

    @BindView(R.id.investor_p_iv_id)
    ImageView ivId;
    @BindView(R.id.investor_p_iv_id_uplaod)
    ImageView ivIdUplaod;
    @BindView(R.id.investor_p_iv_id_uplaod2)
    ImageView ivIdUplaod2;

    CommonAdapter<String> adapter;


    ImagePopup imagePopup = null;
    /**
     * Stays null until the user taps an enabled item in the type list. Submit is refused while it
     * is empty, and the value "2" also requires a finished upload.
     */
    private String agentType;//代理类型 1-财富产品；2-世泽产品
    private String path;//上传图片的路径
    /**
     * Server reply from httpAgentInfo. The type adapter and its click handler read its lists
     * directly, so it must be set before setRealNameInfo runs.
     */
    ResGetAgentInfoBody resGetAgentInfoBody;

    /**
     * Optional host listener set through setShowFragmentListener; httpCommit skips the callback
     * while it is null.
     */
    private Notify notify;


    /**
     * The single image slot: local path, upload state and server path (img). An empty img means no
     * finished upload, which both reopens the picker on tap and blocks a type "2" submit.
     */
    ImageEntity imageEntity;

    TakePhoto takePhoto;


    private boolean isApplyAgent = true;//是否申请代理

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if (getArguments() != null) {
            // True when arguments are absent, when "isagent" is missing (default "0") or when it
            // is "0"; any other string, e.g. "1", switches to the reduced submit form.
            isApplyAgent = getArguments().getString("isagent","0").equals("0");
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_applyagent_personal;
    }

    @Override
    protected void initView(View parentView, Bundle savedInstanceState) {
        ButterKnife.bind(this,parentView);
        imageEntity = new ImageEntity("");
        takePhoto = getTakePhoto();

        // In the reduced form the QQ and introduction rows are hidden, and onClick neither reads
        // the QQ field nor requires an introduction.
        if (!isApplyAgent){
            rlqq.setVisibility(View.GONE);
            rlintroduce.setVisibility(View.GONE);
            btn.setText("提交");
        }


        personalInfo.addTextChangedListener(new TextWatcher() {//个人简介字数计算
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                    // Counts characters after every edit, e.g. 37 characters shows "37/100". The
                    // counter only displays the length and does not cut the text.
                    int size = s.length();
                    tvCount.setText(size + "/100");
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        //产品类型
        rv.setLayoutManager( new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false));
        rv.setHasFixedSize(true);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Requests agent info once the view exists. The reply fills the name and ID fields and
        // builds the type list, so until it arrives there is nothing to pick and submit stops at
        // the type check.
        httpAgentInfo();//获取个人信息
    }

    @OnClick({R.id.activity_apply_ageny_btn,
            R.id.investor_p_iv_id,
            R.id.investor_p_iv_id_uplaod2,})
    public void onClick(View view){
        // All inputs are read on every click, including image taps, though only the submit button
        // uses them.
        String name = tvName.getText().toString().trim();
        String idCard = tvIdCard.getText().toString().trim();
        String QQNumber ="";
        if (isApplyAgent){
            QQNumber= etQQNumber.getText().toString().trim();
        }

        String personageIntro = personalInfo.getText().toString().trim();
        switch (view.getId()){
            case R.id.investor_p_iv_id:
                // Tapping the image opens the picker only while no upload has finished. After a
                // successful upload this tap does nothing, and the retake icon must be used
                // instead.
                if (TextUtils.isEmpty(imageEntity.getImg())){
                    addPhoto();
                }
                break;
            case R.id.investor_p_iv_id_uplaod2:
                // Discards the current image, including its server path, and redraws the overlays
                // from the fresh entity's state, so the next tap on the image opens the picker
                // again.
                imageEntity = new ImageEntity("");
                updateIDImage();
                break;
            case R.id.activity_apply_ageny_btn:
                // Checks run in this order and stop at the first failure with a toast: name, ID,
                // introduction (apply form only), type, and for type "2" a finished upload. For
                // example, type "2" with an image still uploading fails the last check, because
                // img is set only when the upload succeeds.
                if (TextUtils.isEmpty(name)){
                    ToastUtil.showShort(getActivity(),"姓名不能为空");
                    return;
                }
                if (TextUtils.isEmpty(idCard)){
                    ToastUtil.showShort(getActivity(),"身份证不能为空");
                    return;
                }
                if (isApplyAgent){
                    if (TextUtils.isEmpty(personageIntro)){
                        ToastUtil.showShort(getActivity(),"请填写简介");
                        return;
                    }
                }
                if (TextUtils.isEmpty(agentType)){
                    ToastUtil.showShort(getActivity(),"请选择代理类型");
                    return;
                }
                if (agentType.equals("2")){
                    if (TextUtils.isEmpty(imageEntity.getImg())){
                        ToastUtil.showShort(getActivity(),"世泽产品需上传基金从业资格证");
                        return;
                    }
                }



                httpCommit(QQNumber,personageIntro);
                break;



        }
    }

    @Override
    public void onTakePhoto() {

    }

    @Override
    public void takeCancel() {
        super.takeCancel();
    }

    @Override
    public void takeFail(TResult result, String msg) {
        super.takeFail(result, msg);
        ToastUtil.showShort(getActivity(), getString(R.string.toast_takephoto_fail));
    }

    @Override
    public void takeSuccess(TResult result) {
        super.takeSuccess(result);
        // The local file is shown right away and the state is set to uploading so the progress
        // icon appears. Only then does the upload start.
        imageEntity.setLocalPath(result.getImage().getPath());
        Glide.with(ApplyAgentPersonalFragment.this)
                .load(imageEntity.getLocalPath())
                .into(ivId);
        imageEntity.setUploadState(2);
        updateIDImage();
        uploadImage(imageEntity.getLocalPath());
    }

    //上传状态：0-未上传，2-上传中，-1-上传失败，其余为已上传
    private void updateIDImage(){
        int uploadstate = imageEntity.getUploadState();
        if (uploadstate == 0){
            ivIdUplaod.setVisibility(View.GONE);
            ivIdUplaod2.setVisibility(View.GONE);
            ivId.setImageResource(R.mipmap.icon_addpictures);
        }else if (uploadstate == 2){
            ivIdUplaod.setVisibility(View.VISIBLE);
            ivIdUplaod2.setVisibility(View.GONE);
            ivIdUplaod.setImageResource(R.mipmap.icon_uplaod_img_ing);
        }else if (uploadstate == -1){
            ivIdUplaod.setVisibility(View.VISIBLE);
            ivIdUplaod2.setVisibility(View.VISIBLE);
            ivIdUplaod.setImageResource(R.mipmap.icon_uplaod_img_fail);
        }else {
            ivIdUplaod.setVisibility(View.GONE);
            ivIdUplaod2.setVisibility(View.VISIBLE);
        }
    }


    private int uploadSeq;

    private void uploadImage(String imagePath) {
        // Each upload takes a new sequence number, and a callback whose number no longer matches
        // uploadSeq belongs to an older photo and is ignored. For photos A (seq 1) and B (seq 2),
        // a late reply for A is dropped and cannot overwrite B's state.
        final int seq = ++uploadSeq;
        OKUtil.getInstcance().postUpload(new File(imagePath), getToken(), ApplyAgentPersonalFragment.this, new JsonCallback<ResUploadBody>() {
            @Override
            public ResUploadBody toResponseBody(String data) {
                return ResUploadBody.objectFromData(data);
            }

            @Override
            public void onSuccess(ResUploadBody body, Call call, Response response) {
                if (seq != uploadSeq) return;
                // On success the server path goes into both path and the entity, and state 1 marks
                // the image as uploaded so the retake icon shows.
                path = body.getPath();
                imageEntity.setUploadState(1);
                imageEntity.setImg(body.getPath());
                updateIDImage();
            }

            @Override
            public void onCacheSuccess(ResUploadBody resUploadBody, Call call) {
                super.onCacheSuccess(resUploadBody, call);
            }

            @Override
            public void onError(Call call, Response response, Exception e) {
                super.onError(call, response, e);
                if (seq != uploadSeq) return;
                // State -1 shows the failure and retake icons. img stays empty, so a type "2"
                // submit is still refused.
                imageEntity.setUploadState(-1);
                updateIDImage();
            }
        });
    }

    private void addPhoto() {
        // Bottom popup offering gallery or camera; the result comes back through takeSuccess,
        // takeFail or takeCancel.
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
        popup.showAtLocation(linear, Gravity.BOTTOM, 0, 0);
    }




    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // Binds the annotated fields to the view returned by the base class.
        ButterKnife.bind(this, view);
        return view;
    }

    /**
     * Callback to the host; the only call here passes "shop" and an empty JSON string after a
     * successful submit.
     */
    public interface Notify {
        void show(String status, String json);
    }

    public void setShowFragmentListener(Notify notify) {
        this.notify = notify;
    }




    //获取代理申请相关信息
    private void httpAgentInfo() {
        OKUtil.getInstcance().postGetAgentInfo(new ReqTokenBody(getToken()), ApplyAgentPersonalFragment.this, new DialogCallback<ResGetAgentInfoBody>(getActivity(),true) {


            @Override
            public ResGetAgentInfoBody toResponseBody(String json) {
                return ResGetAgentInfoBody.objectFromData(json);
            }

            @Override
            public void onSuccess(ResGetAgentInfoBody body, Call call, Response response) {
                // A null body is ignored, which leaves the form and the type list empty.
                if (body!=null){
                    resGetAgentInfoBody=body;
                    setRealNameInfo();
                }
            }



            @Override
            public void onError(Call call, Response response, Exception e) {
                super.onError(call, response, e);
                ToastUtil.showShort(getContext(), "没有查询到数据");
            }
        });
    }

    private void setRealNameInfo() {
        tvName.setText(resGetAgentInfoBody.getRealName());
        // Real type "1" labels the form for a person; any other value labels it for a company.
        if (resGetAgentInfoBody.getRealType().equals("1")){
            nameName.setText(R.string.name_real_type_person);
            tvIdCardName.setText(R.string.real_type_person);
            personalInfo.setHint("请填写个人简介");
        }else {
            nameName.setText(R.string.name_real_type_conpany);
            tvIdCardName.setText(R.string.real_type_conpany);
            personalInfo.setHint("请填写企业简介");
        }
        tvIdCard.setText(resGetAgentInfoBody.getRealNameID());
        if (resGetAgentInfoBody.getAgencyType()!=null){
            // In the reduced form only the first type that is neither "1" nor "2" is removed, and
            // the loop breaks so the shifted indices are never used; e.g. ["1","x","2","y"]
            // becomes ["1","2","y"]. The list is changed in place, so the adapter and the click
            // handler see the shortened list.
            if (!isApplyAgent) {//移除第一个不是1或2的代理类型
                int size = resGetAgentInfoBody.getAgencyType().size();
                for (int i = 0; i < size; i++) {
                    if (!resGetAgentInfoBody.getAgencyType().get(i).equals("1") && !resGetAgentInfoBody.getAgencyType().get(i).equals("2")) {
                        resGetAgentInfoBody.getAgencyType().remove(i);
                        break;
                    }

                }
            }

            adapter = new CommonAdapter<String>(getContext(), R.layout.list_prouct_type,resGetAgentInfoBody.getAgencyType()) {
                @Override
                protected void convert(ViewHolder holder, String s, int position) {

                    // Types "1" and "2" get their product labels; any other value is shown as the
                    // no-selection choice.
                    if (s.equals("1")){
                        holder.setText(R.id.list_product_type_tv,"财富产品");
                    }else if (s.equals("2")){
                        holder.setText(R.id.list_product_type_tv,"世泽产品");
                    }else {
                        holder.setText(R.id.list_product_type_tv,"暂不选择");
                    }

                    // The selected position gets white text on the selected background. Other
                    // items get a gray background when their type appears in existAgentType, and
                    // the normal one otherwise.
                    if (position == getSelection()){
                        holder.setTextColor(R.id.list_product_type_tv, 0xffffffff);
                        holder.setBackgroundRes(R.id.list_product_type_tv, R.mipmap.icon_classification_button_select);
                    }else {
                        boolean isEnable=true;
                        if (resGetAgentInfoBody.getExistAgentType()!=null && resGetAgentInfoBody.getExistAgentType().size()>0) {
                            int size = resGetAgentInfoBody.getExistAgentType().size();
                            for (int i = 0;i<size;i++){
                                if (resGetAgentInfoBody.getExistAgentType().get(i).equals(s)) {
                                    isEnable = false;
                                    break;
                                }

                            }
                        }

                        if (isEnable){
                            holder.setTextColor(R.id.list_product_type_tv,Color.parseColor("#333333"));
                            holder.setBackgroundRes(R.id.list_product_type_tv,R.mipmap.icon_classification_button);
                        }else {
                            holder.setTextColor(R.id.list_product_type_tv, Color.parseColor("#333333"));
                            holder.setBackgroundRes(R.id.list_product_type_tv, R.mipmap.icon_verification_code_gray);
                        }

                    }
                }
            };
            rv.setAdapter(adapter);
            adapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                    // Repeats the existAgentType check from convert, so a type drawn gray cannot
                    // be selected.
                    final String s = resGetAgentInfoBody.getAgencyType().get(position);
                    boolean  isEnable=true;
                    if (resGetAgentInfoBody.getExistAgentType()!=null && resGetAgentInfoBody.getExistAgentType().size()>0) {
                        int size = resGetAgentInfoBody.getExistAgentType().size();
                        for (int i = 0;i<size;i++){
                            if (resGetAgentInfoBody.getExistAgentType().get(i).equals(s)) {
                                isEnable = false;
                                break;
                            }

                        }
                    }


                    if (isEnable) {
                        // Both the old and new positions are re-bound so the old item loses the
                        // selected style and the new one gains it; moving from 0 to 2 refreshes
                        // only items 0 and 2.
                        int temp = adapter.getSelection();//之前选中的position
                        agentType = s;
                        adapter.setSelection(position);
                        adapter.notifyItemChanged(temp);
                        adapter.notifyItemChanged(position);
                    }
                }

                @Override
                public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
                    return false;
                }
            });
        }
    }



    private void httpCommit(String QQNumber,String personageIntro) {
        // The QQ number is empty in the reduced form, and the image path is empty when nothing was
        // uploaded, which validation allows for types other than "2".
        OKUtil.getInstcance().postAddAgentInfo(new ReqAddAgentInfoBody(getToken(), QQNumber, agentType, imageEntity.getImg(), personageIntro), ApplyAgentPersonalFragment.this, new DialogCallback<ResAddAgentInfoBody>(getActivity(),true) {

            @Override
            public ResAddAgentInfoBody toResponseBody(String json) {
                return ResAddAgentInfoBody.objectFromData(json);
            }

            @Override
            public void onSuccess(ResAddAgentInfoBody body, Call call, Response response) {
                // Only success is handled here; the form stays as it is and the host decides what
                // to show next.
                if (notify != null) {
                    notify.show("shop", "");
                }
            }
        });
    }




}
