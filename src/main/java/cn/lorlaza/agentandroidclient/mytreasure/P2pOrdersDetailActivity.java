/*
 * Shows the detail of one P2P order. onCreate reads an order summary and an integer type from the
 * launching intent, picks which button row is visible, and posts an order-detail request whose
 * callback fills the labels and hides rows that have no data. The callback also keeps the protocol
 * list and builds a WebActivity intent, which the two agreement clicks reuse with the first or
 * second entry's URL and name. A project-detail intent built in onCreate from the product id
 * serves both project-detail buttons, while the pay button branches on the stored type.
 */
package cn.lorlaza.agentandroidclient.mytreasure;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.lorlaza.agentandroidclient.R;
import cn.lorlaza.agentandroidclient.activity.BaseActivity;
import cn.lorlaza.agentandroidclient.activity.WebActivity;
import cn.lorlaza.agentandroidclient.model.requestBody.ReqOrderDetailBody;
import cn.lorlaza.agentandroidclient.model.responseBody.ResMyTreasureP2pListBody;
import cn.lorlaza.agentandroidclient.model.responseBody.ResOrderDetailP2pBody;
import cn.lorlaza.agentandroidclient.model.responseBody.myshop.ResUserMoreBody;
import cn.lorlaza.agentandroidclient.network.DialogCallback;
import cn.lorlaza.agentandroidclient.network.OKUtil;
import cn.lorlaza.agentandroidclient.products.BigFinanceBalanceActivity;
import cn.lorlaza.agentandroidclient.products.PayUrlActivity;
import cn.lorlaza.agentandroidclient.utils.DateUtil;

import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

public class P2pOrdersDetailActivity extends BaseActivity {

    @BindView(R.id.title_title)
    TextView titleTitle;
    @BindView(R.id.activity_ordersDetail_ordersName)
    TextView activityOrdersDetailOrdersName;
    @BindView(R.id.activity_ordersDetail_ordersNumber)
    TextView activityOrdersDetailOrdersNumber;
    @BindView(R.id.activity_ordersDetail_lendAmount)
    TextView activityOrdersDetailLendAmount;
    @BindView(R.id.activity_ordersDetail_ordersTime)
    TextView activityOrdersDetailOrdersTime;
    @BindView(R.id.activity_ordersDetail_lendT)
    TextView activityOrdersDetailLendT;
    @BindView(R.id.rl_lendTiem)
    RelativeLayout rlLendTime;
    @BindView(R.id.activity_ordersDetail_lendRate)
    TextView activityOrdersDetailLendRate;
    @BindView(R.id.rl_returnMoney)
    RelativeLayout rlReturnMoney;
    @BindView(R.id.activity_ordersDetail_returnTime)
    TextView activityOrdersDetailReturnTime;
    @BindView(R.id.activity_ordersDetail_lendIncome)
    TextView activityOrdersDetailLendIncome;
    @BindView(R.id.rl_lendIncome)
    RelativeLayout rlLendIncome;
    @BindView(R.id.activity_ordersDetail_collectionAmount)
    TextView activityOrdersDetailCollectionAmount;
    @BindView(R.id.activity_ordersDetail_lendStatus)
    TextView activityOrdersDetailLendStatus;
    @BindView(R.id.activity_ordersDetail_returnWay)
    TextView activityOrdersDetailReturnWay;
    @BindView(R.id.activity_ordersDetail_cancel)
    TextView tvCancel;
    @BindView(R.id.rl_cancel)
    RelativeLayout rlCancel;
    @BindView(R.id.activity_ordersDetail_shop)
    TextView activityOrdersDetailShop;
    @BindView(R.id.activity_ordersDetail_interest)
    TextView activityOrdersDetailInterest;
    @BindView(R.id.rl_interest)
    RelativeLayout rlInterest;
    @BindView(R.id.activity_ordersDetail_agreement1)
    TextView activityOrdersDetailAgreement1;
    @BindView(R.id.activity_ordersDetail_agreement2)
    TextView activityOrdersDetailAgreement2;
    @BindView(R.id.activity_ordersDetail_oneBtn_projectDetail)
    Button activityOrdersDetailOneBtnProjectDetail;
    @BindView(R.id.activity_p2p_orderdetail_ll_oneBtn)
    LinearLayout activityP2pOrderdetailLlOneBtn;
    @BindView(R.id.activity_ordersDetail_pay)
    Button activityOrdersDetailPay;
    @BindView(R.id.activity_ordersDetail_projectDetail)
    Button activityOrdersDetailProjectDetail;
    @BindView(R.id.activity_p2p_orderdetail_ll_twoBtn)
    LinearLayout activityP2pOrderdetailLlTwoBtn;


    @Override
    protected int getLayoutId() {
        return R.layout.activity_p2p_orderdetail;
    }

    /**
     * WebActivity intent, created only when the detail response carries at least one protocol, so
     * it stays null until then; the agreement click cases check for null first. One instance is
     * reused, so each click overwrites its url and title extras before starting it.
     */
    private Intent intent;
    /**
     * Assigned in the same step as intent, so a non-null intent means this list holds at least one
     * entry.
     */
    private List<ResOrderDetailP2pBody.ProductProtocolListBean> protocolList;
    private ResUserMoreBody resUserMoreBody;
    /**
     * Read from the "p2pType" extra; values 0 to 3 choose the button layout in onCreate and the
     * pay action in onClick.
     */
    private int p2pType;
    private ResMyTreasureP2pListBody.OrderListBean p2pBody;
    /**
     * Shared by both project-detail buttons; built once in onCreate and only gains the isFollow
     * extra on click.
     */
    private Intent projectDetalIntent;
    /**
     * Holds the last non-null detail response delivered to the callback.
     */
    private ResOrderDetailP2pBody orderDetailBody;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binding has to happen before the switch below touches the button rows, or those fields
        // would still be null.
        ButterKnife.bind(this);
        titleTitle.setText("咨询详情");
        if (getIntent() != null) {
            p2pBody = (ResMyTreasureP2pListBody.OrderListBean) getIntent().getSerializableExtra("p2pBody");
            // A missing extra defaults to 0, so the screen then acts as type 0: two buttons, with
            // pay opening PayUrlActivity.
            p2pType = getIntent().getIntExtra("p2pType", 0);
            // Types 0 and 1 show the two-button row and differ only in the pay button's label;
            // types 2 and 3 hide that row and show the single project-detail button. Any other
            // value leaves both rows as the layout defines them.
            switch (p2pType) {
                case 0:
                    activityP2pOrderdetailLlTwoBtn.setVisibility(View.VISIBLE);
                    activityOrdersDetailPay.setText("继续咨询");
                    break;
                case 1:
                    activityP2pOrderdetailLlTwoBtn.setVisibility(View.VISIBLE);
                    activityOrdersDetailPay.setText("汇中网账户");
                    break;
                case 2:
                    activityP2pOrderdetailLlTwoBtn.setVisibility(View.GONE);
                    activityP2pOrderdetailLlOneBtn.setVisibility(View.VISIBLE);
                    break;
                case 3:
                    activityP2pOrderdetailLlTwoBtn.setVisibility(View.GONE);
                    activityP2pOrderdetailLlOneBtn.setVisibility(View.VISIBLE);
                    break;
            }
            // The detail labels keep their layout defaults until this request's callback fills
            // them.
            netWorkRequest(p2pBody.getOrderId());
            projectDetalIntent = new Intent(this, ProjectDetailActivity.class);
            // The product id goes in as a String extra, for example 42 becomes "42".
            projectDetalIntent.putExtra("productId", Integer.toString(p2pBody.getProductId()));
        }
    }

    @OnClick({R.id.activity_ordersDetail_pay, R.id.title_left, R.id.activity_ordersDetail_projectDetail,R.id.activity_ordersDetail_oneBtn_projectDetail,
            R.id.activity_ordersDetail_agreement1, R.id.activity_ordersDetail_agreement2})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.title_left:
                finish();
                break;
            case R.id.activity_ordersDetail_agreement1:
                // A click that arrives before the response has built the intent, or when the
                // response had no protocols, does nothing.
                if (intent == null) break;
                // Index 0 exists here because intent is only created when the list is non-empty.
                intent.putExtra("url", protocolList.get(0).getUrl());
                intent.putExtra("title", protocolList.get(0).getName());
                startActivity(intent);
                break;
            case R.id.activity_ordersDetail_agreement2:
                if (intent == null) break;
                // The second label is hidden when the list has fewer than two entries, so this
                // case is reached through a visible label only when index 1 exists.
                intent.putExtra("url", protocolList.get(1).getUrl());
                intent.putExtra("title", protocolList.get(1).getName());
                startActivity(intent);
                break;
            case R.id.activity_ordersDetail_oneBtn_projectDetail: {
                // Both project-detail buttons put the same isFollow value on the same intent, so
                // either one opens the screen identically.
                projectDetalIntent.putExtra("isFollow", "1");
                startActivity(projectDetalIntent);
                break;
            }
            case R.id.activity_ordersDetail_pay:
                // Only types 0 and 1 act here; types 2 and 3 hide the row that holds this button.
                if (p2pType == 0) {
                    Intent payUrlIntent = new Intent(this, PayUrlActivity.class);
                    payUrlIntent.putExtra("orderId", p2pBody.getOrderId());
                    startActivity(payUrlIntent);
                } else if (p2pType == 1) {
                    startActivity(new Intent(this, BigFinanceBalanceActivity.class));
                }
                break;
            case R.id.activity_ordersDetail_projectDetail:{
                projectDetalIntent.putExtra("isFollow", "1");
                startActivity(projectDetalIntent);
                break;
            }
        }
    }

    /**
     * Sends the stored token with the order id; toResponseBody turns the raw reply into a
     * ResOrderDetailP2pBody and onSuccess copies its fields into the views.
     */
    private void netWorkRequest(String orderId) {
        ReqOrderDetailBody reqOrderDetailBody = new ReqOrderDetailBody(getToken(),
                orderId);

        OKUtil.getInstcance().postOrderDetailP2p(reqOrderDetailBody,
                this, new DialogCallback<ResOrderDetailP2pBody>(this, true) {
                    @Override
                    public void onSuccess(final ResOrderDetailP2pBody resPonseOrderDetailBody, Call call, Response response) {
                        // A null body leaves every view as it was, including the agreement labels
                        // and intent.
                        if (resPonseOrderDetailBody != null) {
                            orderDetailBody = resPonseOrderDetailBody;
                            activityOrdersDetailOrdersName.setText(resPonseOrderDetailBody.getProductName());
                            activityOrdersDetailOrdersNumber.setText(resPonseOrderDetailBody.getOrderId());
                            activityOrdersDetailLendAmount.setText(resPonseOrderDetailBody.getLendMoney());
                            // Times are formatted with DateUtil.timedate before display; the
                            // optional time rows below use the same helper.
                            activityOrdersDetailOrdersTime.setText(DateUtil.timedate(resPonseOrderDetailBody.getUnderTime()));
                            String lendTime = resPonseOrderDetailBody.getLendTime();
                            // Optional rows follow one rule: an empty or null value hides the
                            // whole row, label included, and a present value shows the row and
                            // sets its text.
                            if (TextUtils.isEmpty(lendTime)) {
                                rlLendTime.setVisibility(View.GONE);
                            } else {
                                rlLendTime.setVisibility(View.VISIBLE);
                                activityOrdersDetailLendT.setText(DateUtil.timedate(lendTime));
                            }
                            activityOrdersDetailLendRate.setText(resPonseOrderDetailBody.getLendInterestRate());
                            if (TextUtils.isEmpty(resPonseOrderDetailBody.getRetrunMoneyTime())) {
                                rlReturnMoney.setVisibility(View.GONE);
                            } else {
                                rlReturnMoney.setVisibility(View.VISIBLE);
                                activityOrdersDetailReturnTime.setText(DateUtil.timedate(resPonseOrderDetailBody.getRetrunMoneyTime()));
                            }
                            if (TextUtils.isEmpty(resPonseOrderDetailBody.getExpectedBenefits())) {
                                rlLendIncome.setVisibility(View.GONE);
                            } else {
                                rlLendIncome.setVisibility(View.VISIBLE);
                                activityOrdersDetailLendIncome.setText(resPonseOrderDetailBody.getExpectedBenefits());
                            }
                            if (TextUtils.isEmpty(resPonseOrderDetailBody.getCancelReason())) {
                                rlCancel.setVisibility(View.GONE);
                            } else {
                                rlCancel.setVisibility(View.VISIBLE);
                                tvCancel.setText(resPonseOrderDetailBody.getCancelReason());
                            }
                            activityOrdersDetailCollectionAmount.setText(resPonseOrderDetailBody.getRetrunMoney());
                            activityOrdersDetailLendStatus.setText(resPonseOrderDetailBody.getLendStatusStr());
                            activityOrdersDetailReturnWay.setText(resPonseOrderDetailBody.getReturnMoneyType());
                            activityOrdersDetailShop.setText(resPonseOrderDetailBody.getShopName());
                            if (TextUtils.isEmpty(resPonseOrderDetailBody.getPrincipalInterest())) {
                                rlInterest.setVisibility(View.GONE);
                            } else {
                                rlInterest.setVisibility(View.VISIBLE);
                                activityOrdersDetailInterest.setText(resPonseOrderDetailBody.getPrincipalInterest());
                            }
                            // An empty protocol list hides both agreement labels. A list with one
                            // or more entries shows the first entry's name and prepares the shared
                            // WebActivity intent; the second label shows the second entry's name,
                            // or is hidden when there is none.
                            if (resPonseOrderDetailBody.getProductProtocolList().size() < 1) {
                                activityOrdersDetailAgreement1.setVisibility(View.GONE);
                                activityOrdersDetailAgreement2.setVisibility(View.GONE);
                            } else if (resPonseOrderDetailBody.getProductProtocolList().size() >= 1) {
                                intent = new Intent(P2pOrdersDetailActivity.this, WebActivity.class);
                                activityOrdersDetailAgreement1.setText(resPonseOrderDetailBody.getProductProtocolList().get(0).getName());
                                protocolList = resPonseOrderDetailBody.getProductProtocolList();
                                if (protocolList.size() >= 2) {
                                    activityOrdersDetailAgreement2.setText(protocolList.get(1).getName());
                                } else {
                                    activityOrdersDetailAgreement2.setVisibility(View.GONE);
                                }
                            }
                        }
                    }

                    @Override
                    public ResOrderDetailP2pBody toResponseBody(String s) {
                        // Parsing is delegated to the model's objectFromData, and whatever it
                        // returns is what onSuccess receives.
                        return ResOrderDetailP2pBody.objectFromData(s);
                    }
                });

    }
}
