/*
 * Screen for applying to become a second-level agent. It loads the user's page data on create and
 * again whenever a new intent arrives. It shows which product and agent authorities the user
 * already holds as badges. It lets the user pick a product type from a dialog fed by that same
 * response. The chosen type lives in applyType and is passed to SelectAgentActivity. Selection
 * needs both a loaded response and a chosen type, and is refused with a toast otherwise. The two
 * history buttons open MyApplyActivity, with or without the unanswered flag.
 */
package cn.lorlaza.agentandroidclient.myshop.applyer;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.lorlaza.agentandroidclient.R;
import cn.lorlaza.agentandroidclient.activity.BaseActivity;
import cn.lorlaza.agentandroidclient.customview.ApplyTypeDialog;
import cn.lorlaza.agentandroidclient.model.requestBody.ReqTokenBody;
import cn.lorlaza.agentandroidclient.model.responseBody.myshop.ResApplyAgentPageBody;
import cn.lorlaza.agentandroidclient.network.DialogCallback;
import cn.lorlaza.agentandroidclient.network.OKUtil;
import cn.lorlaza.agentandroidclient.utils.ToastUtil;

import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

/**申请二级面包客*/
public class ApplyErActicity extends BaseActivity {

    /**
     * Empty means no product type chosen; rightClick sets it and onNewIntent resets it, and the
     * selection step rejects the empty value.
     */
    String applyType = "";
    @BindView(R.id.title_title)
    TextView titleTitle;
    @BindView(R.id.applyer_tv_left)
    TextView tvLeft;
    @BindView(R.id.applyer_tv_right)
    TextView tvRight;
    @BindView(R.id.applyer_tv_agent_p2p)
    TextView tvAgentP2p;
    @BindView(R.id.applyer_tv_agent_sm)
    TextView tvAgentSm;
    @BindView(R.id.applyer_tv_agent)
    TextView tvAgentType;
    @BindView(R.id.applyer_tv_type)
    TextView tvType;
    @BindView(R.id.applyer_tv_sale)
    TextView tvSale;
    @BindView(R.id.applyer_fl_select)
    FrameLayout applyerFlSelect;
    @BindView(R.id.applyer_iv_more)
    ImageView applyerIvMore;
    @BindView(R.id.applyer_tv_sale_p2p)
    TextView tvSaleP2p;
    @BindView(R.id.applyer_tv_sale_sm)
    TextView tvSaleSm;
    /**
     * Null until the first page load succeeds; the type dialog and the selection step check it
     * first.
     */
    private ResApplyAgentPageBody responseBody;
    @BindView(R.id.card_tv_agent)
    TextView tvAgent;

    /**
     * Dialog callback: rightClick stores the picked type and refreshes the type label at once;
     * leftClick leaves the current choice unchanged.
     */
    ApplyTypeDialog.IOnclikListener iOnclikListener = new ApplyTypeDialog
            .IOnclikListener() {
        @Override
        public void leftClick() {
        }

        @Override
        public void rightClick(String types) {
            applyType = types;
            setApplyType(applyType);
        }
    };

    @Override
    protected int getLayoutId() {
        return R.layout.activity_apply_er;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);

        titleTitle.setText("申请成为二级面包客");
        // Shows the "nothing selected" state before data arrives; setData may later overwrite the
        // label text when the response comes in.
        setApplyType(applyType);
        http();
    }

    /**
     * When a running instance gets a new intent, the earlier choice is cleared and the page data
     * is fetched again, so stale authorities and type are not kept.
     */
    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        applyType = "";
        setApplyType(applyType);
        http();
    }

    @OnClick({R.id.title_left, R.id.applyer_tv_left, R.id.applyer_tv_right, R.id
            .applyer_rl_type, R.id.applyer_fl_select})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.title_left:
                finish();
                break;
            case R.id.applyer_tv_left:
                gotoAct(MyApplyActivity.class, null);
                break;
            case R.id.applyer_tv_right:
                // Same screen as the left button, but with the "unanswered" flag set to true.
                Bundle bundle = new Bundle();
                bundle.putBoolean("unanswered", true);
                gotoAct(MyApplyActivity.class, bundle);
                break;
            case R.id.applyer_rl_type:
                // The dialog opens only when there is at least one product to apply for; otherwise
                // the tap does nothing.
                if (responseBody != null &&
                        responseBody.getApplyAgencyProduct() != null &&
                        responseBody.getApplyAgencyProduct().size() > 0)
                    showTypeDialog(responseBody.getApplyAgencyProduct());
                break;
            case R.id.applyer_fl_select://选择下级代理
                // The data check comes before the type check, so before the first load the user
                // sees the no-data toast even with no type chosen.
                if (responseBody == null) {
                    ToastUtil.showShort(this, R.string.toast_apply_er_no_data);
                    return;
                }
                if (TextUtils.isEmpty(applyType)) {
                    ToastUtil.showShort(this, R.string.toast_apply_no_type);
                    return;
                }
                Bundle bb = new Bundle();
                // Passes the chosen type under the key "type" for the agent selection screen.
                bb.putString("type", applyType);
                gotoAct(SelectAgentActivity.class, bb);
                break;
            default:

                break;
        }
    }

    /**显示产品类型对话框*/
    private void showTypeDialog(List<ResApplyAgentPageBody.AuthorityBean> list) {
        new ApplyTypeDialog.Builder(this, iOnclikListener, list).create().show();
    }

    /**设置产品类型*/
    private void setApplyType(String applyType) {
        // Empty shows the "not selected" text on a transparent background. "1" and "2" clear the
        // text and show their product icon, e.g. "2" shows the private placement icon. Any other
        // value leaves a blank, transparent label.
        if (TextUtils.isEmpty(applyType)) {
            tvType.setText(R.string.text_apply_er_no_select);
            tvType.setBackgroundResource(R.color.transparence);
        } else if (applyType.equals("1")) {//1-点对点,
            tvType.setText("");
            tvType.setBackgroundResource(R.mipmap.icon_label_p2p);
        } else if (applyType.equals("2")) {//2-私募,
            tvType.setText("");
            tvType.setBackgroundResource(R.mipmap.icon_private_placement);
        } else {
            tvType.setText("");
            tvType.setBackgroundResource(R.color.transparence);
        }
    }
    /**查询申请成为二级面包客入口*/
    void http() {
        OKUtil.getInstcance().postApplyAgentPage(new ReqTokenBody(getToken()),
                ApplyErActicity.this, new DialogCallback<ResApplyAgentPageBody>
                        (ApplyErActicity.this, true) {
                    @Override
                    public ResApplyAgentPageBody toResponseBody(String responseStr) {
                        return ResApplyAgentPageBody.objectFromData(responseStr);
                    }

                    @Override
                    public void onSuccess(ResApplyAgentPageBody responseBody, Call call,
                                          Response response) {
                        setData(responseBody);
                    }
                });
    }

    /**
     * Redraws three sections from the response: held product authorities, held agent authorities,
     * and whether any product can be applied for.
     */
    private void setData(ResApplyAgentPageBody responseBody) {
        this.responseBody = responseBody;

        // 设置用户的资质
        // 存在的产品列表权限
        tvSaleP2p.setVisibility(View.GONE);
        tvSaleSm.setVisibility(View.GONE);
        if (this.responseBody.getExistedAuthority() != null && this.responseBody
                .getExistedAuthority().size() > 0) {
            List<ResApplyAgentPageBody.AuthorityBean> existedAuthority = this.responseBody
                    .getExistedAuthority();
            int size = existedAuthority.size();
            for (int i = 0; i < size; i++) {
                // Keys are checked one by one, "1" for p2p and "2" for sm; other keys show no
                // badge, e.g. keys ["3"] leave both hidden.
                String key = existedAuthority.get(i).getKey();
                if (key.equals("1"))
                    tvSaleP2p.setVisibility(View.VISIBLE);
                if (key.equals("2"))
                    tvSaleSm.setVisibility(View.VISIBLE);
            }
            // The plain sale label only shows when no badge is visible, either because the list is
            // empty or because it held no known key.
            if (tvSaleP2p.getVisibility() == View.VISIBLE || tvSaleSm.getVisibility() == View
                    .VISIBLE) {
                tvSale.setVisibility(View.GONE);
            } else {
                tvSale.setVisibility(View.VISIBLE);
            }
        } else {
            tvSale.setVisibility(View.VISIBLE);
        }

        // 存在的代理列表权限
        tvAgentP2p.setVisibility(View.GONE);
        tvAgentSm.setVisibility(View.GONE);
        if (this.responseBody.getExistedAgencyAuthority() != null && this.responseBody
                .getExistedAgencyAuthority().size() > 0) {
            List<ResApplyAgentPageBody.AuthorityBean> existedAgencyAuthority = this.responseBody
                    .getExistedAgencyAuthority();
            int size = existedAgencyAuthority.size();
            for (int i = 0; i < size; i++) {
                String key = existedAgencyAuthority.get(i).getKey();
                if (key.equals("1"))
                    tvAgentP2p.setVisibility(View.VISIBLE);
                if (key.equals("2"))
                    tvAgentSm.setVisibility(View.VISIBLE);
            }
            if (tvAgentP2p.getVisibility() == View.VISIBLE || tvAgentSm.getVisibility() == View
                    .VISIBLE) {
                tvAgentType.setVisibility(View.GONE);
            } else {
                tvAgentType.setVisibility(View.VISIBLE);
            }
        } else {
            tvAgentType.setVisibility(View.VISIBLE);
        }
        // 可申请成为代理的产品列表
        if (this.responseBody.getApplyAgencyProduct() != null && this.responseBody
                .getApplyAgencyProduct().size() > 0) {
            applyerFlSelect.setVisibility(View.VISIBLE);
            applyerIvMore.setVisibility(View.VISIBLE);
            tvType.setText("暂未选择");
        } else {
            applyerFlSelect.setVisibility(View.GONE);
            applyerIvMore.setVisibility(View.GONE);
            tvType.setText("敬请期待");
        }
    }
}
