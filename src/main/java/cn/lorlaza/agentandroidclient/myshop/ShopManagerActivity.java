/*
 * Shows and edits an agent's shop profile. On create it posts the user's token to fetch shop info,
 * and setData copies the response into the bound views and keeps it in resShopInfoBody. Most tap
 * handlers do nothing until that first fetch has stored a body, and photo, name and introduction
 * edits are also gated by a per-field status code checked in isModifiable. Edits made in other
 * screens come back through onActivityResult, and a new photo goes through takeSuccess, which
 * uploads it and then posts the returned path. Each of these paths ends by calling http() again,
 * so the views reload from the server. The switch state follows isAuto, which changes only after
 * the server accepts a flip.
 */
package cn.lorlaza.agentandroidclient.myshop;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.Switch;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.lorlaza.agentandroidclient.R;
import cn.lorlaza.agentandroidclient.activity.TakePhotoBaseActivity;
import cn.lorlaza.agentandroidclient.exception.ExceptionUtil;
import cn.lorlaza.agentandroidclient.model.requestBody.ReqTokenBody;
import cn.lorlaza.agentandroidclient.model.requestBody.myshop.ReqUpdateIsAutoUpBody;
import cn.lorlaza.agentandroidclient.model.requestBody.myshop.ReqUpdateShopNameBody;
import cn.lorlaza.agentandroidclient.model.responseBody.ResUploadBody;
import cn.lorlaza.agentandroidclient.model.responseBody.myshop.ResShopInfoBody;
import cn.lorlaza.agentandroidclient.more.activity.ApplyAgencyActivity;
import cn.lorlaza.agentandroidclient.myshop.applyer.ApplyErActicity;
import cn.lorlaza.agentandroidclient.network.DialogCallback;
import cn.lorlaza.agentandroidclient.network.JsonCallback;
import cn.lorlaza.agentandroidclient.network.OKUtil;
import cn.lorlaza.agentandroidclient.network.ResponseBodyBean;
import cn.lorlaza.agentandroidclient.utils.ToastUtil;

import com.bumptech.glide.Glide;
import com.jph.takephoto.model.TResult;

import de.hdodenhof.circleimageview.CircleImageView;

import okhttp3.Call;
import okhttp3.Response;

public class ShopManagerActivity extends TakePhotoBaseActivity {

    /**
     * Request codes for the three edit screens. onActivityResult matches each one separately, so
     * they must stay distinct, though all three lead to the same reload on RESULT_OK.
     */
    private static final int REQUEST_CODE = 2332;
    private static final int REQUEST_CODE_NAME = 2333;
    private static final int REQUEST_CODE_QQ = 2334;
    @BindView(R.id.title_left)
    ImageView titleLeft;
    @BindView(R.id.title_title)
    TextView titleTitle;
    @BindView(R.id.title_right)
    ImageView titleRight;    @Override
    protected int getLayoutId() {
        // Every id bound below is looked up as required when binding, so each one must exist in
        // this layout or binding throws.
        return R.layout.activity_shopmanager;
    }

    @BindView(R.id.title_tv_right)
    TextView titleTvRight;
    @BindView(R.id.shopm_iv_photo)
    CircleImageView ivPhoto;
    @BindView(R.id.shopm_tv_shop_name)
    TextView tvShopName;
    @BindView(R.id.shopm_tv_url)
    TextView tvUrl;
    @BindView(R.id.shopm_tv_base_content)
    TextView tvBaseContent;
    @BindView(R.id.shopm_switch_setting)
    Switch mSwitch;
    @BindView(R.id.shopm_tv_apply_sale)
    TextView tvApplySale;
    @BindView(R.id.shopm_tv_apply2)
    TextView tvApply2;
    @BindView(R.id.shopm_tv_realname)
    TextView tvRealname;
    @BindView(R.id.shopm_tv_idcard)
    TextView tvIdcard;
    @BindView(R.id.shopm_tv_qq)
    TextView tvQq;
    @BindView(R.id.shopm_tv_self_content)
    TextView tvSelfContent;
    @BindView(R.id.shopm_tv_scals_type)
    TextView tvScalsType;
    @BindView(R.id.shopm_tv_sales_p2p)
    TextView tvApplySaleP2P;
    @BindView(R.id.shopm_tv_sales_sm)
    TextView tvApplySaleSM;
    @BindView(R.id.shopm_tv_apply2_type)
    TextView tvApply2Type;
    @BindView(R.id.shopm_tv_apply2_p2p)
    TextView tvApply2P2P;
    @BindView(R.id.shopm_tv_apply2_sm)
    TextView tvApply2SM;
    @BindView(R.id.shopm_tv_idcard_name)
    TextView tvIdcardName;
    @BindView(R.id.shopm_tv_content_name)
    TextView tvContentName;
    @BindView(R.id.shopm_tv_introduce)
    TextView tvIndroduceToast;

    /**
     * Passed to addPhoto as the view the photo picker is opened from.
     */
    @BindView(R.id.shopm_root)
    View rootView;

    /**
     * Mirrors the server's auto setting: true when the first entry of getSets() has key "31". It
     * stays true until a load arrives with a non-empty sets list, and HttpAuto sends the value
     * opposite to it.
     */
    private boolean isAuto = true;
    /**
     * Null until the first successful http(). The photo, name, switch, second-apply, QQ and
     * introduction branches of onClick check it, so taps on them before the load finishes are
     * ignored.
     */
    private ResShopInfoBody resShopInfoBody;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binding must happen before any view field is touched, including in setData, which http()
        // reaches on success.
        ButterKnife.bind(this);
        titleTitle.setText("店铺管理");
        // First load. The DialogCallback constructed with true is what http() uses for every
        // reload as well.
        http();
    }

    @OnClick({R.id.shopm_iv_photo, R.id.shopm_tv_shop_name, R.id.shopm_tv_qq, R.id.shopm_switch_setting, R.id
            .shopm_tv_apply_sale, R.id.shopm_tv_apply2, R.id.title_left, R.id.shopm_introduce_edit})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.shopm_iv_photo:

                // The avatar can be changed only when its status is "2". Any other status either
                // shows a toast or does nothing.
                if (resShopInfoBody != null) {
                    if (isModifiable(resShopInfoBody.getShopHeadStatus(), "店铺头像"))
                        addPhoto(rootView);
                }

                break;
            case R.id.shopm_tv_shop_name:

                if (resShopInfoBody != null) {
                    if (isModifiable(resShopInfoBody.getShopNameStatus(), "店铺名称")) {
                        Intent intent = new Intent(ShopManagerActivity.this, EditNameOrQqActivity.class);
                        Bundle bundle = new Bundle();
                        // The QQ branch opens the same activity with false, so this flag is what
                        // tells the two edits apart. "id" carries the agent id from the loaded
                        // body.
                        bundle.putBoolean("data", true);
                        bundle.putString("id", resShopInfoBody.getAgentId());
                        intent.putExtras(bundle);
                        startActivityForResult(intent, REQUEST_CODE_NAME);
                    }
                }

                break;
            case R.id.shopm_switch_setting:
                // A tap has already toggled the Switch, so resetting it to isAuto keeps it showing
                // the server state. Only HttpAuto's success handler flips isAuto and the switch
                // together.
                mSwitch.setChecked(isAuto);
                if (resShopInfoBody != null)
                    HttpAuto();
                break;
            case R.id.shopm_tv_apply_sale:

                // This branch does not need the loaded body. It always passes the fixed "isagent"
                // and "shopstatus" extras.
                Bundle bundle = new Bundle();
                bundle.putString("isagent", "1");
                bundle.putString("shopstatus", "22");
                gotoAct(ApplyAgencyActivity.class, bundle);

                break;
            case R.id.shopm_tv_apply2:
                if (resShopInfoBody != null)
                    gotoAct(ApplyErActicity.class, null);
                break;
            case R.id.shopm_tv_qq:

                // Unlike the name branch, QQ editing has no status check and opens whenever a body
                // is loaded.
                if (resShopInfoBody != null) {
                    Intent intent = new Intent(ShopManagerActivity.this, EditNameOrQqActivity.class);
                    Bundle bundle1 = new Bundle();
                    bundle1.putBoolean("data", false);
                    bundle1.putString("id", resShopInfoBody.getAgentId());
                    intent.putExtras(bundle1);
                    startActivityForResult(intent, REQUEST_CODE_QQ);
                }

                break;
            case R.id.shopm_introduce_edit:

                if (resShopInfoBody != null) {
                    if (isModifiable(resShopInfoBody.getIntroductionStatus(), "简介")) {
                        Intent intent = new Intent(ShopManagerActivity.this, EditActivity.class);
                        // EditActivity is started with no extras. A RESULT_OK from it triggers a
                        // reload in onActivityResult.
                        startActivityForResult(intent, REQUEST_CODE);
                    }
                }

                break;
            case R.id.title_left:
                finish();
                break;
        }
    }


    @Override
    public void takeSuccess(TResult result) {
        super.takeSuccess(result);
        // Two requests are chained here: the image upload first, then a shop update carrying the
        // uploaded path.
        uploadImage(result.getImage().getPath(), new JsonCallback<ResUploadBody>() {
            @Override
            public void onAfter(@Nullable ResUploadBody resUploadBody, @Nullable Exception e) {
                super.onAfter(resUploadBody, e);
                // The loading dialog is shown only when the upload ended without an exception. It
                // is hidden later by the inner request's onAfter, or by onError below.
                if (e == null)
                    ShopManagerActivity.this.showLoadingDialog(null);
            }

            @Override
            public void onSuccess(ResUploadBody resUploadBody, Call call, Response response) {
                String upPath = resUploadBody.getPath();
                // Reuses the shop-name request body with an empty name, the token and the uploaded
                // path, so only the path carries new data.
                OKUtil.getInstcance().postUpdateShopReviewed(new ReqUpdateShopNameBody("",
                        ShopManagerActivity.this.getToken(), upPath),
                        this, new JsonCallback() {
                            @Override
                            public ResponseBodyBean toResponseBody(String json) {
                                // The inner call's response is not parsed; onSuccess only needs to
                                // know it succeeded.
                                return null;
                            }

                            @Override
                            public void onSuccess(Object o, Call call, Response response) {
                                ToastUtil.showShort(ShopManagerActivity.this, R.string.toast_change_shop_name_ok);
                                // Reloads so the view shows the head image the server now returns.
                                ShopManagerActivity.this.http();
                            }

                            @Override
                            public void onAfter(@Nullable Object o, @Nullable Exception e) {
                                super.onAfter(o, e);
                                ShopManagerActivity.this.hideLoadingDialog();
                            }
                        });
            }

            @Override
            public ResUploadBody toResponseBody(String json) {
                // Parses the upload reply; onSuccess reads the stored file path from it.
                return ResUploadBody.objectFromData(json);
            }

            @Override
            public void onError(Call call, Response response, Exception e) {
                super.onError(call, response, e);
                ShopManagerActivity.this.hideLoadingDialog();
                // A failed upload never starts the second request, and ExceptionUtil reports the
                // error to the user.
                ExceptionUtil.doErrorInJsonCallback(ShopManagerActivity.this, e);
            }
        });

    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only RESULT_OK reloads, so a cancelled edit leaves the current views and resShopInfoBody
        // as they are.
        if (requestCode == REQUEST_CODE) {
            if (resultCode == RESULT_OK) {
                http();
            }
        } else if (requestCode == REQUEST_CODE_NAME) {
            if (resultCode == RESULT_OK) {
                http();
            }
        } else if (requestCode == REQUEST_CODE_QQ) {
            if (resultCode == RESULT_OK) {
                http();
            }
        }
    }

    /**
     * Fetches the shop info for the current token and, on success, hands the parsed body to
     * setData. Calling it again simply replaces everything shown.
     */
    void http() {

        OKUtil.getInstcance().postMyShopInfo(new ReqTokenBody(getToken()), this, new DialogCallback<ResShopInfoBody>
                (this, true) {
            @Override
            public ResShopInfoBody toResponseBody(String json) {
                return ResShopInfoBody.objectFromData(json);
            }

            @Override
            public void onSuccess(ResShopInfoBody resShopInfoBody, Call call, Response response) {
                setData(resShopInfoBody);
            }
        });
    }

    private void setData(ResShopInfoBody resShopInfoBody) {
        // The body is stored before any view is filled, so click handlers see the latest data as
        // soon as this runs.
        this.resShopInfoBody = resShopInfoBody;
        tvUrl.setText(this.resShopInfoBody.getAgentShareUrl());

        if (resShopInfoBody.getSets() != null && resShopInfoBody.getSets().size() > 0) {
            // Only the first entry of sets is read. For example, sets [{key "31"}] makes isAuto
            // true and checks the switch, [{key "30"}] makes it false, and a null or empty list
            // leaves both as the previous load set them.
            if (resShopInfoBody.getSets().get(0).getKey().equals("31")) {
                isAuto = true;
            } else {
                isAuto = false;
            }
            mSwitch.setChecked(isAuto);
        }

        // Both labels are reset before the loop so that a reload which no longer lists a type
        // hides its label.
        tvApplySaleP2P.setVisibility(View.GONE);
        tvApplySaleSM.setVisibility(View.GONE);
        if (resShopInfoBody.getAgentBusinessType() != null && resShopInfoBody.getAgentBusinessType().size() > 0) {
            int size = resShopInfoBody.getAgentBusinessType().size();
            for (int j = 0; j < size; j++) {
                String tem = resShopInfoBody.getAgentBusinessType().get(j).getKey();
                // Both labels start hidden on every load. Key "1" shows the P2P label, "2" the SM
                // label, and other keys are ignored.
                if (tem.equals("1")) {
                    tvApplySaleP2P.setVisibility(View.VISIBLE);
                }
                if (tem.equals("2")) {
                    tvApplySaleSM.setVisibility(View.VISIBLE);
                }
            }

            // The placeholder type text shows only when neither label is visible, and with a
            // null or empty list.
            if (tvApplySaleP2P.getVisibility() == View.VISIBLE || tvApplySaleSM.getVisibility() == View.VISIBLE) {
                tvScalsType.setVisibility(View.GONE);
            } else {
                tvScalsType.setVisibility(View.VISIBLE);
            }
        } else {
            tvScalsType.setVisibility(View.VISIBLE);
        }


        // The second business-type list uses the same rules, with keys "1" and "2" and a
        // placeholder shown when neither label is visible.
        tvApply2P2P.setVisibility(View.GONE);
        tvApply2SM.setVisibility(View.GONE);
        if (resShopInfoBody.getAgentBusinessTypeTwo() != null && resShopInfoBody.getAgentBusinessTypeTwo().size() > 0) {
            int size = resShopInfoBody.getAgentBusinessTypeTwo().size();
            for (int j = 0; j < size; j++) {
                String tem = resShopInfoBody.getAgentBusinessTypeTwo().get(j).getKey();
                if (tem.equals("1")) {
                    tvApply2P2P.setVisibility(View.VISIBLE);
                }
                if (tem.equals("2")) {
                    tvApply2SM.setVisibility(View.VISIBLE);
                }
            }

            if (tvApply2P2P.getVisibility() == View.VISIBLE || tvApply2SM.getVisibility() == View.VISIBLE) {
                tvApply2Type.setVisibility(View.GONE);
            } else {
                tvApply2Type.setVisibility(View.VISIBLE);
            }
        } else {
            tvApply2Type.setVisibility(View.VISIBLE);
        }

        tvRealname.setText(resShopInfoBody.getRealName());
        // realType "2" selects the company labels, and any other value selects the person labels.
        // A null realType would throw here.
        if (resShopInfoBody.getRealType().equals("2")) {
            tvIdcardName.setText(R.string.real_type_conpany);
            tvContentName.setText(R.string.introduce_conpany);
        } else {
            tvIdcardName.setText(R.string.real_type_person);
            tvContentName.setText(R.string.introduce_person);
        }

        tvIdcard.setText(resShopInfoBody.getIdCard());
        tvQq.setText(resShopInfoBody.getQQ());
        String content = resShopInfoBody.getIntroduction();
        // When the introduction is null or empty, the agent brief is shown in its place.
        if (!TextUtils.isEmpty(content)) {
            tvSelfContent.setText(content);
        } else {
            tvSelfContent.setText(resShopInfoBody.getAgentBrief());
        }
        // The placeholder and error images are both the default shop icon, so a missing head or a
        // failed load still shows that icon.
        Glide.with(this).load(resShopInfoBody.getShopHead()).placeholder(R.mipmap.icon_shop_img).error(R.mipmap
                .icon_shop_img).into(ivPhoto);
        tvShopName.setText(resShopInfoBody.getShopNameValue());

        // Only whether the status text is empty matters here; the text itself is never shown.
        // Status "2", or any value other than "0" or "1", gives the grey hint, and "0" or "1"
        // clears the label.
        String introduceStatus = getStatusStr(resShopInfoBody.getIntroductionStatus());
        if (TextUtils.isEmpty(introduceStatus)) {
            tvIndroduceToast.setTextColor(Color.parseColor("#7a7a7a"));
            tvIndroduceToast.setText(R.string.text_shopm_introduce);
        } else {
            tvIndroduceToast.setText("");
        }

    }

    /**
     * Sends the value the setting should become. When isAuto is true it sends "2"; on success
     * isAuto becomes false and the switch is unchecked. On failure nothing local changes.
     */
    void HttpAuto() {
        final String auto;
        if (isAuto) {
            auto = "2";
        } else {
            auto = "1";
        }

        // resShopInfoBody must be loaded, which onClick checks before calling this.
        OKUtil.getInstcance().postUpdateIsAutoUp(new ReqUpdateIsAutoUpBody(auto, resShopInfoBody.getAgentId(),
                getToken()), this, new DialogCallback(this, true) {
            @Override
            public ResponseBodyBean toResponseBody(String json) {
                return null;
            }

            @Override
            public void onSuccess(Object o, Call call, Response response) {
                isAuto = !isAuto;
                mSwitch.setChecked(isAuto);
            }
        });
    }

    /**
     * Returns true only for status "2". Status "0" shows the once-per-day toast, and "1" shows an
     * under-review toast prefixed with name. Any other value returns false with no message, and
     * the status is expected to be non-null.
     */
    private boolean isModifiable(String status, String name) {
        boolean isModifi = false;
        if (status.equals("0")) {
            ToastUtil.showShort(this, "每天只能修改一次,当天您已修改");
        } else if (status.equals("1")) {
            ToastUtil.showShort(this, name + "正在审核中,请耐心等待");
        } else if (status.equals("2")) {
            isModifi = true;
        }
        return isModifi;
    }

    /**
     * Maps "0" and "1" to their bracketed notes and every other value to "". setData only tests
     * whether the result is empty.
     */
    private String getStatusStr(String status) {
        String str = "";
        if (status.equals("0")) {
            str = "(每天只能修改一次)";
        } else if (status.equals("1")) {
            str = "(审核中)";
        }
        return str;
    }
}
