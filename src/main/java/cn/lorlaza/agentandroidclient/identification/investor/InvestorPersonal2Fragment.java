/*
 * Runs the personal-investor verification form, where the user supplies an ID photo plus either
 * asset-proof images (up to 6) or income-proof images (up to 12), and then submits the server
 * paths of those images. The InvestorInfoBody passed in the arguments is reset in onAttach and
 * edited in place. onViewCreated builds the two image lists and the grid, and binds the grid to
 * whichever list is selected. Picking runs from addPhoto, which sets the routing flags, through
 * the ModelPopup listener and TakePhoto, then back to takeSuccess. Each picked image is uploaded
 * at once, and the upload callbacks change its state and refresh the ID view or the grid.
 * commitPersonalInvestor sends only entries that already have a server path.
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
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.lorlaza.agentandroidclient.R;
import cn.lorlaza.agentandroidclient.adapter.abslistview.CommonAdapter;
import cn.lorlaza.agentandroidclient.adapter.abslistview.ViewHolder;
import cn.lorlaza.agentandroidclient.customview.CustomNotifyDialog;
import cn.lorlaza.agentandroidclient.customview.ImagePopup;
import cn.lorlaza.agentandroidclient.customview.ModelPopup;
import cn.lorlaza.agentandroidclient.model.requestBody.InvestorPersonalBody;
import cn.lorlaza.agentandroidclient.model.responseBody.InvestorInfoBody;
import cn.lorlaza.agentandroidclient.model.responseBody.ResUploadBody;
import cn.lorlaza.agentandroidclient.network.DialogCallback;
import cn.lorlaza.agentandroidclient.network.JsonCallback;
import cn.lorlaza.agentandroidclient.network.OKUtil;
import cn.lorlaza.agentandroidclient.network.ResponseBodyBean;
import cn.lorlaza.agentandroidclient.utils.ToastUtil;
import cn.lorlaza.agentandroidclient.widget.MyGridView;

import com.bumptech.glide.Glide;
import com.jph.takephoto.app.TakePhoto;
import com.jph.takephoto.model.TImage;
import com.jph.takephoto.model.TResult;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

public class InvestorPersonal2Fragment extends TakePhotoFragment {

    @BindView(R.id.investor_p_root)
    LinearLayout investorPRoot;
    @BindView(R.id.investor_p_tv_zc_sel)
    TextView tvZcSel;
    @BindView(R.id.investor_p_iv_zc_sel)
    ImageView ivZcSel;
    @BindView(R.id.investor_p_tv_sr_sel)
    TextView tvSrSel;
    @BindView(R.id.investor_p_iv_sr_sel)
    ImageView ivSrSel;
    @BindView(R.id.investor_btn_commit)
    Button btnCommit;
    @BindView(R.id.investor_p_iv_id)
    ImageView ivId;
    @BindView(R.id.investor_p_iv_id_uplaod)
    ImageView ivIdUplaod;
    @BindView(R.id.investor_p_iv_id_uplaod2)
    ImageView ivIdUplaod2;
    @BindView(R.id.invester_p_lv)
    MyGridView gv;
    @BindView(R.id.investor_p_ll_sr)
    LinearLayout llSr;
    @BindView(R.id.investor_p_ll_state)
    LinearLayout llState;
    @BindView(R.id.investor_p_tv_state)
    TextView tvState;
    @BindView(R.id.investor_p_tv_state_reason)
    TextView tvStateReason;
    @BindView(R.id.investor_p_ll_zc)
    LinearLayout llZc;
    @BindView(R.id.invester_tv_sr_notify)
    TextView tvSrNotify;
    @BindView(R.id.invester_tv_zc_notify)
    TextView tvZcNotify;
    @BindView(R.id.invester_iv_sr_notify)
    ImageView ivSrNotify;
    @BindView(R.id.invester_iv_zc_notify)
    ImageView ivZcNotify;


    /**
     * Picker helper from the base fragment; it is fetched in onCreateView, so the popup listener
     * must not run before the view exists.
     */
    private TakePhoto takePhoto;
    /**
     * Maximum count of real images for the current selection: 6 for asset proof and 12 for income
     * proof, set in selectZC.
     */
    private int limit;
    /**
     * Index of the add-button entry when the picker was opened; addPhoto stores it for
     * takeSuccess.
     */
    private int position_image_zc;
    /**
     * Set by addPhoto and read in takeSuccess to decide whether the result is the ID photo or grid
     * images.
     */
    private boolean is_ID_image;
    /**
     * Read from the arguments in onCreate; when true, the commit button reads "next step".
     */
    private boolean change;
    private IpersonalInvestorNotify notify;
    private static final int ID_IMAGE_POSITION = -10000;
    /**
     * Argument object edited in place; it holds the selection ("0" or other), the ID image bean
     * and the status and reason shown in the state row.
     */
    private InvestorInfoBody bean;
    /**
     * Working list for asset proof; after initFundList its last entry is always the add-button
     * placeholder with upload state -2.
     */
    private List<InvestorInfoBody.ImageBean> zcList;
    private List<InvestorInfoBody.ImageBean> srList;
    /**
     * Alias of zcList or srList; the grid, the picker count and the item-click check all read
     * through it.
     */
    private List<InvestorInfoBody.ImageBean> currentList;
    private CommonAdapter<InvestorInfoBody.ImageBean> adapter;

    /**
     * Set through setShowFragmentListener; after a successful commit, show() is called instead of
     * finishing the activity.
     */
    public interface IpersonalInvestorNotify {
        void show();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Requires an InvestorInfoBody stored under "data" in the arguments.
        bean = (InvestorInfoBody) getArguments().getSerializable("data");
        // Any image lists the bean already holds are emptied, so the form starts without pictures.
        if (bean.getFinanceAssetsPic() != null && bean.getFinanceAssetsPic().size() > 0) {
            bean.getFinanceAssetsPic().clear();
        }
        if (bean.getThreeAssetsPic() != null && bean.getThreeAssetsPic().size() > 0) {
            bean.getThreeAssetsPic().clear();
        }
        // The ID slot always starts as a fresh empty bean, so the ID tap opens the picker unless
        // isEmpty reports otherwise.
        bean.setIdBean(new InvestorInfoBody.ImageBean(""));
        //投资资产证明
        zcList = new ArrayList<>();
        //收入证明
        srList = new ArrayList<>();
        // The host only optionally implements TakePhotoListener; if the cast fails, the field
        // stays null and uploadZCImages skips the notification.
        try {
            takePhotoListener = (TakePhotoListener) context;
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle arguments = getArguments();
        if (arguments != null) {
            change = arguments.getBoolean("change", false);
        }
    }


    @Override
    protected void initView(View v, Bundle savedInstanceState) {

    }

    @Override
    protected int getLayoutId() {
        return R.layout.layout_invester_personal;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The base class inflates getLayoutId(); the binding must happen before any bound view is
        // touched below.
        View view = super.onCreateView(inflater, container, savedInstanceState);
        ButterKnife.bind(this, view);
        if (change) {
            btnCommit.setText("下一步");
        }
        takePhoto = getTakePhoto();
        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // initFundList must run before selectZC: it creates the adapter and the click listener,
        // and updateListAdapter does nothing while the adapter is null.
        setState();
        initFundList();
        selectZC(bean.getFundSelection());
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Dismissed here so the notice dialog does not outlive the fragment's view.
        if (customNotifyDialog != null && customNotifyDialog.isShowing())
            customNotifyDialog.dismiss();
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
        // Only the first returned image is used for the ID. It shows as uploading (state 2) right
        // away, and position -1 tells uploadImage to update the ID bean instead of a grid entry.
        if (is_ID_image) {
            bean.getIdBean().setLocalPath(result.getImages().get(0).getPath());
            Glide.with(this).load(bean.getIdBean().getLocalPath()).into(ivId);
            bean.getIdBean().setUploadState(2);
            updateIDImage();
            uploadImage(bean.getIdBean(), -1, "");
        } else {
            // Grid images go into currentList; the selection at this moment is handed on so that
            // late callbacks can tell whether the grid still shows that list.
            uploadZCImages(result, position_image_zc, bean.getFundSelection());
        }
    }

    @OnClick({R.id.investor_p_iv_id, R.id.investor_p_iv_id_uplaod2, R.id.investor_p_ll_zc, R.id.invester_iv_zc_notify, R.id.investor_p_ll_sr, R.id.invester_iv_sr_notify, R.id.investor_btn_commit})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.investor_p_iv_id:
                // An empty ID slot opens the picker; a filled one opens the full-size preview.
                if (bean.getIdBean().isEmpty())
                    addPhoto(true, 0, false);
                else
                    showPop(null, bean.getIdBean(), 0);
                break;
            case R.id.investor_p_iv_id_uplaod2:
                // Deleting the ID swaps in a new empty bean; updateIDImage then shows whatever
                // state that fresh bean carries.
                bean.setIdBean(new InvestorInfoBody.ImageBean(""));
                updateIDImage();
                break;
            case R.id.investor_p_ll_zc:
                // Tapping the option that is already selected does nothing, so the adapter is not
                // rebuilt needlessly.
                if (!bean.getFundSelection().equals("0")) {
                    selectZC("0");
                }
                break;
            case R.id.invester_iv_zc_notify:
                showNotifyDialog();
                break;
            case R.id.investor_p_ll_sr:
                if (!bean.getFundSelection().equals("1")) {
                    selectZC("1");
                }
                break;
            case R.id.invester_iv_sr_notify:
                showNotifyDialog();
                break;
            case R.id.investor_btn_commit:
                commitPersonalInvestor();
                break;
        }
    }


    private void setIDState() {
        // For any status other than "-1", shows the ID bean's server image and hides both overlay
        // icons.
        if (!bean.getStatus().equals("-1")) {
            Glide.with(this).load(bean.getIdBean().getImg()).into(ivId);
            ivIdUplaod.setVisibility(View.GONE);
            ivIdUplaod2.setVisibility(View.GONE);
        }
    }


    private void setState() {
        // Status "-1" hides the review row; otherwise the row shows bean.getReason().
        if (bean.getStatus().equals("-1")) {
            llState.setVisibility(View.GONE);
        } else {
            llState.setVisibility(View.VISIBLE);
            tvStateReason.setText(bean.getReason());
        }
    }

    /**
     * 选中资产证明还是收入证明
     */
    private void selectZC(String status) {
        // Any value other than "0" selects income proof, so an unexpected selection falls into the
        // else branch.
        bean.setFundSelection(status);
        if (bean.getFundSelection().equals("0")) {
            ivZcSel.setImageResource(R.mipmap.icon_checkbox_click);
            ivSrSel.setImageResource(R.mipmap.icon_checkbox_nor);
            limit = 6;
            currentList = zcList;

            tvZcNotify.setVisibility(View.VISIBLE);
            tvSrNotify.setVisibility(View.GONE);
            tvZcSel.setTextColor(getResources().getColor(R.color.text_333333));
            tvSrSel.setTextColor(getResources().getColor(R.color.gray_a3a3a3));
            ivZcNotify.setVisibility(View.VISIBLE);
            ivSrNotify.setVisibility(View.GONE);
        } else {
            ivSrSel.setImageResource(R.mipmap.icon_checkbox_click);
            ivZcSel.setImageResource(R.mipmap.icon_checkbox_nor);
            limit = 12;
            currentList = srList;
            tvSrNotify.setVisibility(View.VISIBLE);
            tvZcNotify.setVisibility(View.GONE);
            tvSrSel.setTextColor(getResources().getColor(R.color.text_333333));
            tvZcSel.setTextColor(getResources().getColor(R.color.gray_a3a3a3));
            ivZcNotify.setVisibility(View.GONE);
            ivSrNotify.setVisibility(View.VISIBLE);
        }
        // Rebuilds the adapter, because initAdapter constructs it over whatever list currentList
        // now names.
        updateListAdapter(true);
    }


    ModelPopup popup;

    /**
     * 如果是身份证,只能添加一张图片
     */
    private void addPhoto(boolean is_id_image, int position, boolean insert) {
        // These fields are read later, asynchronously, by the popup listener and takeSuccess, so
        // they must be set before the popup is shown.
        is_ID_image = is_id_image;
        position_image_zc = position;
        is_insert_image = insert;
        // Created once and reused; the listener reads the current fields on every choice.
        if (popup == null) {
            popup = new ModelPopup(getActivity(), onDialogListener);
        }
        popup.showAtLocation(investorPRoot, Gravity.BOTTOM, 0, 0);
    }

    private boolean is_insert_image;
    ModelPopup.OnDialogListener onDialogListener = new ModelPopup.OnDialogListener() {
        @Override
        public void onChoosePhoto() {
            // The grid count subtracts the placeholder. For example, with limit 6 and currentList
            // holding 2 images plus the placeholder (size 3), 6 - 3 + 1 = 4 more may be picked.
            if (is_ID_image)
                takePhoto.onPickMultiple(1);
            else
                takePhoto.onPickMultiple(limit - currentList.size() + 1);

        }

        @Override
        public void onTakePhoto() {
            // Camera capture yields one image into getImageUri(); it goes through takeSuccess like
            // a picked image.
            takePhoto.onPickFromCapture(getImageUri());
        }

        @Override
        public void onCancel() {
            ToastUtil.showShort(getActivity(), getString(R.string.toast_takephoto_cancel));
        }
    };
    private TakePhotoListener takePhotoListener = null;

    /**
     * 更新投资资产证明和收入证明列表
     */
    private void initFundList() {
        // Null lists are replaced with empty ones, so the addAll calls below and the later commit
        // loops never see null.
        if (bean.getFinanceAssetsPic() == null)
            bean.setFinanceAssetsPic(new ArrayList<>());
        if (bean.getThreeAssetsPic() == null)
            bean.setThreeAssetsPic(new ArrayList<>());
        zcList.addAll(bean.getFinanceAssetsPic());
        srList.addAll(bean.getThreeAssetsPic());
        // The same placeholder instance is appended to both lists; state -2 makes the adapter show
        // only the add icon for it.
        InvestorInfoBody.ImageBean imageBean = new InvestorInfoBody.ImageBean("");
        imageBean.setUploadState(-2);
        zcList.add(imageBean);
        srList.add(imageBean);//加一个添加图片按钮,所以加一张
        if (bean.getFundSelection().equals("0")) {
            currentList = zcList;
        } else {
            currentList = srList;
        }
        initAdapter();
        gv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The last position is always the placeholder. With limit 6 and 6 images, size is
                // 7, and 6 < 6 fails, so the max-images toast shows instead of the picker.
                if (position == currentList.size() - 1) {//添加图片
                    if (currentList.size() - 1 < limit)
                        addPhoto(false, currentList.size() - 1, true);
                    else
                     ToastUtil.showShort(getActivity(),R.string.toast_image_max);
                } else {//展示大图
                    // The list passed to the preview still ends with the placeholder entry.
                    showPop(currentList, null, position);
                }
            }
        });
    }

    private void initAdapter() {
        adapter = new CommonAdapter<InvestorInfoBody.ImageBean>(getActivity(), R.layout.list_investor, currentList) {
            @Override
            public void convert(ViewHolder helper, InvestorInfoBody.ImageBean item, int pos) {
                InvestorInfoBody.ImageBean b = item;
                // Upload states used here: -2 placeholder, 0 empty, 2 uploading, -1 failed, 1
                // uploaded. Every state except -2 shows the image, taken from the local path when
                // there is one and from the server URL otherwise.
                int uploadstate = b.getUploadState();
                if (uploadstate != -2) {
                    helper.setVisible(R.id.list_investor_iv_add, false);
                    if (TextUtils.isEmpty(b.getLocalPath()))
                        helper.setPhotoByUrl(R.id.list_investor_iv_img, b.getImg());
                    else
                        helper.setPhotoByUrl(R.id.list_investor_iv_img, b.getLocalPath());
                }
                if (uploadstate == 0) {
                    helper.setVisible(R.id.list_investor_iv_uplaod, false);
                    helper.setVisible(R.id.list_investor_iv_uplaod2, false);
                } else if (uploadstate == 2) {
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
                // The delete icon is visible only for states -1 and 1, and the click re-checks the
                // state, so entries still uploading cannot be removed.
                helper.setOnClickListener(R.id.list_investor_iv_uplaod2, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (b.getUploadState() == -1 || b.getUploadState() == 1) {
                            deleteItem(pos);
                        }
                    }
                });
            }
        };
        gv.setAdapter(adapter);
    }

    /**
     * Pass true when currentList now names a different list; pass false when only the contents of
     * the same list changed.
     */
    private void updateListAdapter(boolean needReset) {
        if (adapter != null) {
            if (needReset)
                initAdapter();
            else
                adapter.notifyDataSetChanged();
        }
    }

    private void deleteItem(int position) {
        // The position comes from the adapter's convert call, so it indexes the same list the grid
        // shows; the placeholder cannot be removed because it has no delete icon.
        currentList.remove(position);
        updateListAdapter(false);
    }

    private void uploadZCImages(TResult result, int position, final String selection) {
        // Every returned image is inserted and uploaded separately, so several uploads may be in
        // flight at once.
        int size = result.getImages().size();
        for (int i = 0; i < size; i++) {
            // Each new image goes just before the add-button entry, so it lands at size - 2. That
            // entry, its index and the selection are captured for the upload callback.
            currentList.add(currentList.size() - 1, new InvestorInfoBody.ImageBean(result.getImages().get(i).getPath(), 2));
            uploadImage(currentList.get(currentList.size() - 2), currentList.size() - 2, selection);
        }
        updateListAdapter(false);
        // The host is told after the new entries are in the list and the grid has been refreshed.
        if (takePhotoListener != null)
            takePhotoListener.onTakePhoto();
    }

    /**
     * Posts the image's local file with the session token. A position of -1 marks the ID image;
     * any other value marks a grid entry.
     */
    private void uploadImage(final InvestorInfoBody.ImageBean image, final int position, final String selection) {
        OKUtil.getInstcance().postUpload(new File(image.getLocalPath()), getToken(), position, new JsonCallback<ResUploadBody>() {
            @Override
            public void onSuccess(ResUploadBody resUploadBody, Call call, Response response) {
                // The callback updates the entry captured when the upload began, not one found
                // through currentList, so a result still lands on its own image even if the user
                // has switched selections or removed other entries.
                if (position != -1) {
                    image.setImg(resUploadBody.getPath());
                    image.setUploadState(1);
                    // The grid is refreshed only if it still shows the list this upload belongs
                    // to; otherwise the next selectZC rebuilds the adapter from the updated
                    // entries anyway.
                    if (bean.getFundSelection().equals(selection))
                        updateListAdapter(false);
                } else {//身份证
                    // The ID branch writes into whatever bean.getIdBean() holds when the response
                    // arrives, not into the captured image.
                    bean.getIdBean().setImg(resUploadBody.getPath());
                    bean.getIdBean().setUploadState(1);
                    updateIDImage();
                }

            }

            @Override
            public void onError(Call call, Response response, Exception e) {
                super.onError(call, response, e);
                if (position != -1) {
                    // A failed entry keeps its local path, so it still shows its picture, now with
                    // the fail icon and a delete button.
                    image.setUploadState(-1);
                    if (bean.getFundSelection().equals(selection))
                        updateListAdapter(false);
                } else {//身份证
                    bean.getIdBean().setUploadState(-1);
                    updateIDImage();
                }

            }

            @Override
            public ResUploadBody toResponseBody(String response) {
                // Converts the raw response text into a ResUploadBody, whose getPath() supplies
                // the server path stored on success.
                return ResUploadBody.objectFromData(response);
            }
        });
    }

    private void updateIDImage() {
        // Mirrors the adapter's overlays for the single ID view: 0 shows the add-picture icon, 2
        // uploading, -1 failed plus delete, and any other state only the delete button.
        int uploadstate = bean.getIdBean().getUploadState();
        if (uploadstate == 0) {
            ivIdUplaod.setVisibility(View.GONE);
            ivIdUplaod2.setVisibility(View.GONE);
            ivId.setImageResource(R.mipmap.icon_addpictures);
        } else if (uploadstate == 2) {
            ivIdUplaod.setVisibility(View.VISIBLE);
            ivIdUplaod2.setVisibility(View.GONE);
            ivIdUplaod.setImageResource(R.mipmap.icon_uplaod_img_ing);
        } else if (uploadstate == -1) {
            ivIdUplaod.setVisibility(View.VISIBLE);
            ivIdUplaod2.setVisibility(View.VISIBLE);
            ivIdUplaod.setImageResource(R.mipmap.icon_uplaod_img_fail);
        } else {
            ivIdUplaod.setVisibility(View.GONE);
            ivIdUplaod2.setVisibility(View.VISIBLE);
        }
    }

    CustomNotifyDialog customNotifyDialog;

    private void showNotifyDialog() {
        // Built once and shared by both info icons; show() is skipped while it is already visible.
        if (customNotifyDialog == null) {
            customNotifyDialog = new CustomNotifyDialog.Builder(getActivity()).setMessage(R.string.NOTIFY_CONTENT).create("investment");
        }
        if (!customNotifyDialog.isShowing())
            customNotifyDialog.show();

    }

    ImagePopup imagePopup = null;

    private void showPop(List<InvestorInfoBody.ImageBean> list, InvestorInfoBody.ImageBean idImageBean, int position) {
        // Any earlier preview is dismissed and dropped, so only one preview exists at a time.
        if (imagePopup != null) {
            if (imagePopup.isShowing()) {
                imagePopup.dismiss();
            }
            imagePopup = null;
        }
        // For the ID the list is null and the bean is passed; for the grid the list and the tapped
        // index are passed.
        imagePopup = new ImagePopup(getContext(), list, idImageBean, position);
        imagePopup.showAtLocation(investorPRoot, Gravity.TOP, 0, 0);
    }

    private void commitPersonalInvestor() {
        // The ID counts only once its upload has succeeded and set a server path; a local path
        // alone does not pass this check.
        String idPics = bean.getIdBean().getImg();
        if (TextUtils.isEmpty(idPics)) {
            ToastUtil.showShort(getActivity(), R.string.toast_no_image_id);
        } else {
            List<String> zcPics = new ArrayList<>();
            InvestorPersonalBody investorPersonalBody;
            // Only the selected list is sent. Entries with an empty img, such as the placeholder
            // and uploads not yet finished or failed, are skipped.
            if (bean.getFundSelection().equals("0")) {//投资资产证明
                int size = zcList.size();
                for (int i = 0; i < size; i++) {
                    if (!TextUtils.isEmpty(zcList.get(i).getImg()))
                        zcPics.add(zcList.get(i).getImg());
                }
                // Asset paths go in the third constructor argument and income paths in the fourth;
                // the other one is null.
                investorPersonalBody = new InvestorPersonalBody(getToken(), idPics, zcPics, null);
            } else {//收入证明
                int size = srList.size();
                for (int i = 0; i < size; i++) {
                    if (!TextUtils.isEmpty(srList.get(i).getImg()))
                        zcPics.add(srList.get(i).getImg());
                }
                investorPersonalBody = new InvestorPersonalBody(getToken(), idPics, null, zcPics);
            }
            // At least one uploaded image of the selected kind is required before the request is
            // sent.
            if (zcPics.size() <= 0) {
                ToastUtil.showShort(getActivity(), R.string.toast_no_image_zc);
            } else {
                OKUtil.getInstcance().postCommintInvestorPerson(investorPersonalBody, this, new DialogCallback(getActivity(), true) {
                    @Override
                    public void onSuccess(Object o, Call call, Response response) {
                        ToastUtil.showShort(getActivity(), "提交成功");
                        // With no listener registered, a successful commit closes the host
                        // activity.
                        if (notify != null)
                            notify.show();
                        else
                            getActivity().finish();
                    }

                    @Override
                    public ResponseBodyBean toResponseBody(String response) {
                        // Returns null: the success handler above does not use the parsed body.
                        return null;
                    }
                });
            }
        }
    }

    /**
     * Must be called before a commit succeeds to take effect; it replaces any earlier listener.
     */
    public void setShowFragmentListener(IpersonalInvestorNotify notify) {
        this.notify = notify;
    }


}
