/*
 * Loads one private-equity order by the orderId passed in the intent, fills the detail views, and
 * picks the action buttons to show from the order status. The cancel and refund buttons open a
 * confirm dialog, and its enter button sends the cancel request. After that request finishes, the
 * activity posts "notifyFund" and reloads its own details. The pay button opens the certification
 * screen with the order id. Two arrows expand and collapse the payment and related-fee sections.
 * Leaving through back or the title's left button also posts "notifyFund", so the subscribed list
 * reloads from page 1.
 */
package cn.lorlaza.agentandroidclient.mytreasure;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.lorlaza.agentandroidclient.R;
import cn.lorlaza.agentandroidclient.activity.BaseActivity;
import cn.lorlaza.agentandroidclient.customview.ZRBNotifyDialog;
import cn.lorlaza.agentandroidclient.identification.CertificationProcessActivity;
import cn.lorlaza.agentandroidclient.model.requestBody.ReqCanelOrderBody;
import cn.lorlaza.agentandroidclient.model.requestBody.ReqOrderDetailBody;
import cn.lorlaza.agentandroidclient.model.responseBody.ResOrderDetailFundBody;
import cn.lorlaza.agentandroidclient.network.DialogCallback;
import cn.lorlaza.agentandroidclient.network.OKUtil;
import cn.lorlaza.agentandroidclient.network.ResponseBodyBean;
import cn.lorlaza.agentandroidclient.utils.DateUtil;

import okhttp3.Call;
import okhttp3.Response;

import org.greenrobot.eventbus.EventBus;

/**
 * 私募订单详情
 */

public class PrivateOrdersDetailActivity extends BaseActivity {
    @BindView(R.id.title_title)
    TextView titleTitle;
    @BindView(R.id.activity_ordersDetail_ordersName)
    TextView activityOrdersDetailOrdersName;//订单名称
    @BindView(R.id.activity_ordersDetail_ordersNumber)
    TextView activityOrdersDetailOrdersNumber;//订单编号
    @BindView(R.id.activity_ordersDetail_investmentAmount)
    TextView activityOrdersDetailInvestmentAmount;
    @BindView(R.id.activity_ordersDetail_timeEither)
    TextView activityOrdersDetailTimeEither;
    @BindView(R.id.activity_ordersDetail_rateOfReturn)
    TextView activityOrdersDetailRateOfReturn;
    @BindView(R.id.activity_ordersDetail_incomeFromInvestment)
    TextView activityOrdersDetailIncomeFromInvestment;
    @BindView(R.id.activity_ordersDetail_ordersState)
    TextView activityOrdersDetailOrdersState;
    @BindView(R.id.activity_ordersDetail_ordersTime)
    TextView activityOrdersDetailOrdersTime;

    @BindView(R.id.activity_ordersDetail_tv_manageFee)
    TextView activityOrdersDetailTvManageFee;//管理费
    @BindView(R.id.activity_ordersDetail_tv_earningsAllot)
    TextView activityOrdersDetailTvEarningsAllot;//收益分配
    @BindView(R.id.activity_ordersDetail_fkfsUpDown)
    ImageView fkfsUpDown;//付款方式向上向下箭头
    @BindView(R.id.activity_ordersDetail_rl_payment)
    RelativeLayout rlPayment;
    @BindView(R.id.activity_ordersDetail_moneyAccount)
    TextView activityOrdersDetailMoneyAccount;
    @BindView(R.id.activity_ordersDetail_paymentWay)
    TextView activityOrdersDetailPaymentWay;//付款方式
    @BindView(R.id.activity_ordersDetail_xgfyUpDown)
    ImageView xgfyUpDown;//相关费用向上向下箭头
    @BindView(R.id.activity_ordersDetail_rl_correlativeCharges)
    RelativeLayout correlativeCharges;//相关费用
    @BindView(R.id.activity_ordersDetail_projectStatus)
    TextView activityOrdersDetailProjectStatus;//项目状态

    @BindView(R.id.ll_payment)
    LinearLayout llPayment;

    @BindView(R.id.activity_ordersDetail_tv_djrLook)
    TextView activityOrdersDetailTvDjrLook;

    @BindView(R.id.activity_ordersDetail_tv_hzdjrLook)
    TextView activityOrdersDetailTvHzdjrLook;

    @BindView(R.id.activity_ordersDetail_tv_szzbLook)
    TextView activityOrdersDetailTvSzzbLook;

    @BindView(R.id.activity_ordersDetail_username)
    TextView activityOrdersDetailUsername;//用户名

    @BindView(R.id.activity_ordersDetail_openingBank)
    TextView activityOrdersDetailOpeningBank;//开户行

    @BindView(R.id.activity_odersDetail_oneBtn)
    LinearLayout activityOdersDetailOneBtn;

    @BindView(R.id.activity_odersDetail_twoBtn)
    LinearLayout activityOdersDetailTwoBtn;
    @BindView(R.id.activity_ordersDetail_oneBtn_cancelPay)
    Button activityOrdersDetailOneBtnCancelPay;


    /**
     * true means the section is collapsed, so the next arrow tap expands it.
     */
    private boolean PAYMENTDOWN = true;//付款方式为收起状态
    private boolean CORRELATIVECHARGESDOWN = true;//相关费用为收起状态
    /**
     * Null until the detail request succeeds. The pay button reads the order id from it.
     */
    private ResOrderDetailFundBody orderDetailFundBody;
    /**
     * The id from the intent, reused by the cancel request and by each reload.
     */
    private String orderId;
    /**
     * Holds at most one dialog. It is replaced when a new one is built and dismissed in onDestroy
     * if still showing, so no dialog window outlives the activity.
     */
    private ZRBNotifyDialog zrbNotifyDialog = null;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_private_orders_detail;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
        titleTitle.setText("咨询详情");
        Intent intent = getIntent();
        if (intent != null) {
            orderId = intent.getStringExtra("orderId");
            // The fetch starts only when an intent is present.
            netWorkRequest(orderId);
        }
    }

    @Override
    protected void onDestroy() {
        // Dismisses before super.onDestroy while the window can still be removed.
        if (zrbNotifyDialog != null && zrbNotifyDialog.isShowing()) {
            zrbNotifyDialog.dismiss();
        }
        super.onDestroy();
    }

    @Override
    public void onBackPressed() {
        // Posts before finishing so the list subscriber reloads. super.onBackPressed is not
        // called, and finish closes the activity directly.
        EventBus.getDefault().post("notifyFund");
        finish();
    }

    @OnClick({R.id.activity_ordersDetail_cancel, R.id.activity_ordersDetail_pay, R.id.activity_ordersDetail_fkfsUpDown,
            R.id.activity_ordersDetail_xgfyUpDown, R.id.activity_ordersDetail_oneBtn_cancelPay, R.id.title_left})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.title_left:
                EventBus.getDefault().post("notifyFund");
                finish();
                break;
            case R.id.activity_ordersDetail_cancel:
                notifyDialog("您确定要取消咨询单");
                break;
            case R.id.activity_ordersDetail_pay:
                // Uses the order id from the loaded response, so this needs a successful detail
                // load first.
                netWorkPlaceAnOrder(orderDetailFundBody.getOrderId());
                break;
            case R.id.activity_ordersDetail_fkfsUpDown:
                // While expanded the arrow shows the pack-up icon, and while collapsed it shows
                // the expand icon.
                if (PAYMENTDOWN) {
                    fkfsUpDown.setImageResource(R.mipmap.icon_packup);//收起
                    rlPayment.setVisibility(View.VISIBLE);
                    PAYMENTDOWN = false;
                } else {
                    fkfsUpDown.setImageResource(R.mipmap.icon_expan);//展开
                    rlPayment.setVisibility(View.GONE);
                    PAYMENTDOWN = true;
                }
                break;
            case R.id.activity_ordersDetail_xgfyUpDown:
                if (CORRELATIVECHARGESDOWN) {
                    xgfyUpDown.setImageResource(R.mipmap.icon_packup);//收起
                    correlativeCharges.setVisibility(View.VISIBLE);//展开
                    CORRELATIVECHARGESDOWN = false;
                } else {
                    xgfyUpDown.setImageResource(R.mipmap.icon_expan);//展开
                    correlativeCharges.setVisibility(View.GONE);
                    CORRELATIVECHARGESDOWN = true;
                }
                break;
            case R.id.activity_ordersDetail_oneBtn_cancelPay://取消咨询单或申请退款
                // Drops any earlier dialog before a new one is built, so the field tracks only the
                // latest.
                if (zrbNotifyDialog != null) {
                    if (zrbNotifyDialog.isShowing()) {
                        zrbNotifyDialog.dismiss();
                    }
                    zrbNotifyDialog = null;
                }
                String content;
                // The label equals the refund text only after a load whose status contains "o031".
                // Otherwise the cancel wording is used. Appending "" turns the CharSequence into a
                // String for equals.
                if ((activityOrdersDetailOneBtnCancelPay.getText() + "").equals("去示例公司申请退款")) {
                    content = "您确定要去示例公司申请退款?";
                } else {
                    content = "您确定要取消咨询单?";
                }
                notifyDialog(content);
                break;
        }
    }

    private void notifyDialog(String content) {
        // One builder serves both wordings. Enter sends the same cancel request whether the text
        // asked about cancelling or a refund, and the cancel callback does nothing itself.
        zrbNotifyDialog = new ZRBNotifyDialog.Builder(this)
                .setTitle("提示:")
                .setContent(content)
                .setTxtCancel("取消")
                .setTxtEnter("确定")
                .setClickBtnCallBack(new ZRBNotifyDialog.ClickBtnCallBack() {
                    @Override
                    public void onCancel() {

                    }

                    @Override
                    public void onEnter() {
                        cancelMaybeRefund();
                    }
                }).create();
        zrbNotifyDialog.show();
    }

    //订单详情
    private void netWorkRequest(String orderId) {
        ReqOrderDetailBody requestBody = new ReqOrderDetailBody(getToken(), orderId);
        OKUtil.getInstcance().postOrderDetailPrivateEquity(requestBody, this, new DialogCallback<ResOrderDetailFundBody>(this, true) {
            @Override
            public void onSuccess(ResOrderDetailFundBody orderDetailBody, Call call, Response response) {
                // Kept so the pay button can read the order id.
                PrivateOrdersDetailActivity.this.orderDetailFundBody = orderDetailBody;
                activityOrdersDetailOrdersName.setText(orderDetailBody.getProductName());//产品名称
                activityOrdersDetailOrdersNumber.setText(orderDetailBody.getOrderId());//订单id
                // Amount and unit are joined with no separator. For example, "10000" plus a unit
                // string gives "10000" followed directly by that unit.
                activityOrdersDetailInvestmentAmount.setText(orderDetailBody.getSubscriptionAmount() + orderDetailBody.getMonetaryUnit());//申购金额
                activityOrdersDetailTimeEither.setText(orderDetailBody.getTimeLimit());//期限
                activityOrdersDetailRateOfReturn.setText(orderDetailBody.getEarnings());
                activityOrdersDetailIncomeFromInvestment.setText(orderDetailBody.getExpectedBenefits());
                // "o011" shows the single-button bar and "o010" the two-button bar. A status
                // containing "o031" shows the single-button bar relabelled for refund. Every other
                // status hides the single-button bar, and every status but "o010" hides the
                // two-button bar, so a reload after a cancel takes away pay and cancel.
                if (orderDetailBody.getOrderStatus().equals("o011") || orderDetailBody.getOrderStatus().equals("o010")) {
                    if (orderDetailBody.getOrderStatus().equals("o011")) {
                        activityOdersDetailOneBtn.setVisibility(View.VISIBLE);//取消订单
                    } else if (orderDetailBody.getOrderStatus().equals("o010")) {
                        activityOdersDetailTwoBtn.setVisibility(View.VISIBLE);//去付款
                    }

                } else {
                    activityOdersDetailTwoBtn.setVisibility(View.GONE);
                    if (orderDetailBody.getOrderStatus().contains("o031")) {
                        activityOdersDetailOneBtn.setVisibility(View.VISIBLE);//去退款
                        activityOrdersDetailOneBtnCancelPay.setText("去示例公司申请退款");
                    } else {
                        activityOdersDetailOneBtn.setVisibility(View.GONE);
                    }
                }
                activityOrdersDetailOrdersState.setText(orderDetailBody.getOrderStatusStr());//订单状态
                // buyTime is passed to DateUtil.timedate to get the displayed text.
                activityOrdersDetailOrdersTime.setText(DateUtil.timedate(orderDetailBody.getBuyTime()));
                // Adds "/年" when the fee already contains "%", and "%/年" otherwise. For example,
                // "1.5" becomes "1.5%/年" and "1.5%" becomes "1.5%/年".
                activityOrdersDetailTvManageFee.setText(orderDetailBody.getManageFee().contains("%") ? orderDetailBody.getManageFee() + "/年" : orderDetailBody.getManageFee() + "%/年");
                // Three leading tabs indent the text.
                activityOrdersDetailTvEarningsAllot.setText("\t\t\t" + orderDetailBody.getEarningsAllot());
                activityOrdersDetailPaymentWay.setText(orderDetailBody.getCashType());
                activityOrdersDetailProjectStatus.setText(orderDetailBody.getProductStatusStr());

            }

            @Override
            public ResOrderDetailFundBody toResponseBody(String data) {
                return ResOrderDetailFundBody.objectFromData(data);
            }
        });
    }

    //取消咨询单或申请退款
    private void cancelMaybeRefund() {
        // Sends the intent's orderId, the same id the reload uses afterwards.
        ReqCanelOrderBody reqCanelOrderBody = new ReqCanelOrderBody(getToken(), orderId);
        OKUtil.getInstcance().postCanelOrder(reqCanelOrderBody, this, new DialogCallback<ResponseBodyBean>(this, true) {

            @Override
            public ResponseBodyBean toResponseBody(String data) {
                // The reply body is not parsed, and onSuccess is empty. The outcome is handled
                // only through onAfter.
                return null;
            }

            @Override
            public void onAfter(@Nullable ResponseBodyBean responseBodyBean, @Nullable Exception e) {
                super.onAfter(responseBodyBean, e);
                // Runs after success or failure. It notifies the list and reloads this order, so
                // the action bars follow the server's new status.
                EventBus.getDefault().post("notifyFund");
                netWorkRequest(orderId);
            }

            @Override
            public void onSuccess(ResponseBodyBean responseBodyBean, Call call, Response response) {

            }
        });
    }


    //去付款需要先认证
    private void netWorkPlaceAnOrder(String orderId) {
        // Payment goes through the certification screen, which gets "status" set to "ok" and the
        // order id as extras.
        Intent certification = new Intent(this, CertificationProcessActivity.class);
        certification.putExtra("status", "ok");
        certification.putExtra("orderId", orderId);
        startActivity(certification);
    }
}
