/*
 * Shows one lending product's details from the server, checks an entered lend amount, places an
 * order and opens the next screen based on the returned status. onCreate reads the product id,
 * follow state, agent id and name from the Intent and calls netWorkRequest, whose success callback
 * fills the views and stores productDetailBody. The tab group and the order button then read that
 * stored body together with isFollow and agentId. isFollow and flag are also driven by EventBus:
 * an incoming event reloads the details with isFollow set to "1", and leaving the screen
 * afterwards posts "newAttention". The activity registers with EventBus in onCreate and
 * unregisters in onDestroy.
 */
package cn.lorlaza.agentandroidclient.mytreasure;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.lorlaza.agentandroidclient.R;
import cn.lorlaza.agentandroidclient.activity.BaseActivity;
import cn.lorlaza.agentandroidclient.activity.WebActivity;
import cn.lorlaza.agentandroidclient.customview.CommonDialog;
import cn.lorlaza.agentandroidclient.identification.realname.CertificationActivity;
import cn.lorlaza.agentandroidclient.login.LoginActivity;
import cn.lorlaza.agentandroidclient.model.requestBody.ReqPlaceAnOrderBody;
import cn.lorlaza.agentandroidclient.model.requestBody.ReqProductDetailP2pBody;
import cn.lorlaza.agentandroidclient.model.responseBody.ResPlaceAnOrderP2PBody;
import cn.lorlaza.agentandroidclient.model.responseBody.ResProductDetailP2pBody;
import cn.lorlaza.agentandroidclient.more.activity.ImproveInfoActivity;
import cn.lorlaza.agentandroidclient.network.DialogCallback;
import cn.lorlaza.agentandroidclient.network.OKUtil;
import cn.lorlaza.agentandroidclient.products.BigFinancesRechargeActivity;
import cn.lorlaza.agentandroidclient.products.BuyResultActivity;
import cn.lorlaza.agentandroidclient.products.NotConcernListActivity;
import cn.lorlaza.agentandroidclient.products.PayUrlActivity;
import cn.lorlaza.agentandroidclient.utils.ToastUtil;
import cn.lorlaza.agentandroidclient.widget.AutoRadioGroup;

import okhttp3.Call;
import okhttp3.Response;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ProjectDetailActivity extends BaseActivity {
    /**
     * Declared key for the product id, though onCreate reads the id from the extra named
     * "productId" rather than through this constant.
     */
    public static final String KEY_PRODUCT_ID = "id";
    @BindView(R.id.title_title)
    TextView titleTitle;
    @BindView(R.id.activity_project_detail_tv_projectName)
    TextView activityProjectDetailTvProjectName;
    @BindView(R.id.activity_project_detail_rg)
    AutoRadioGroup activityProjectDetailRg;
    @BindView(R.id.activity_project_detail_tv_shopName)
    TextView activityProjectDetailTvShopName;
    @BindView(R.id.activity_project_detail_tv_lendProgress)
    TextView activityProjectDetailTvLendProgress;
    @BindView(R.id.activity_project_detail_tv_lendTotalMoney)
    TextView activityProjectDetailTvLendTotalMoney;
    @BindView(R.id.activity_project_detail_tv_surplusMoney)
    TextView activityProjectDetailTvSurplusMoney;
    @BindView(R.id.activity_project_detail_tv_hortestsTime)
    TextView activityProjectDetailTvHortestsTime;
    @BindView(R.id.activity_project_detail_et_lendMoney)
    EditText activityProjectDetailEtLendMoney;
    @BindView(R.id.btn_immediately)
    Button btnImmediately;
    @BindView(R.id.tv_individualMaxiYield)
    TextView tvIndividualMaxiYield;
    @BindView(R.id.tv_individualMaxInvest)
    TextView tvIndividualMaxInvest;
    @BindView(R.id.tv_commonMaxiYield)
    TextView tvCommonMaxiYield;
    @BindView(R.id.tv_commonMaxInvestScope)
    TextView tvCommonMaxInvestScope;
    @BindView(R.id.tv_percent1)
    TextView tvPercent1;
    @BindView(R.id.tv_percent2)
    TextView tvPercent2;
    /**
     * Stays null until notifyData handles an event; when it is non-empty and isFollow is "1", both
     * the back arrow and the back key post "newAttention" before finishing.
     */
    private String flag;
    /**
     * Set to true when the follow dialog reports "success"; this class reads it nowhere else.
     */
    private boolean newAttention;
    /**
     * Last successful detail response, null until netWorkRequest succeeds, so the introduce tab
     * and the order button check it before use.
     */
    private ResProductDetailP2pBody productDetailBody;
    private String productId;
    /**
     * Follow state kept as text, where "1" lets the order button validate and submit; onCreate
     * overwrites the empty default with the Intent extra, which can be null, so the order branch
     * tests for null first.
     */
    private String isFollow="";
    private String agentId;
    /**
     * Used as the fallback shop name and passed to the follow dialog; it is replaced only by a
     * non-empty extra, so it never becomes null.
     */
    private String realName="";
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void notifyData(String event) {
        if(event.equals("newAattention")) {
            flag = event;
            isFollow="1";
            netWorkRequest(productId,agentId);
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_project_detail;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
        // Paired with the unregister in onDestroy, so notifyData receives events only while this
        // screen exists.
        EventBus.getDefault().register(this);
        titleTitle.setText("项目详情");
        // The detail request goes out only when an Intent is present; until it succeeds
        // productDetailBody stays null.
        if (getIntent() != null) {
            productId = getIntent().getStringExtra("productId");
            isFollow=getIntent().getStringExtra("isFollow");
            agentId=getIntent().getStringExtra("agentId");
            // An empty or missing extra keeps the empty-string default.
            if(!TextUtils.isEmpty(getIntent().getStringExtra("realName")))
            realName=getIntent().getStringExtra("realName");
            netWorkRequest(productId,agentId);
        }

        // Each tab opens another screen and then calls clearCheck, so tapping the same tab again
        // counts as a new change; clearCheck itself re-enters this listener with -1, which falls
        // through to the default branch.
        activityProjectDetailRg.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int i) {
                switch (i) {
                    case R.id.activity_project_detail_rb_introduce://详细介绍
                        Intent intent = new Intent(ProjectDetailActivity.this, DetailIntroduceActivity.class);
                        // The introduce screen needs the full detail body, which exists only after
                        // a successful load; before that a toast is shown instead.
                        if(productDetailBody!=null) {
                            intent.putExtra("productDetailBody", productDetailBody);
                            startActivity(intent);
                        }
                        else{
                            ToastUtil.showShort(ProjectDetailActivity.this,"系统繁忙");
                        }
                        radioGroup.clearCheck();
                        break;
                    case R.id.activity_project_detail_rb_lendRecord:
                        Intent intent1 = new Intent(ProjectDetailActivity.this, LendRecordActivity.class);
                        intent1.putExtra("productId",productId);
                        intent1.putExtra("agentId",agentId);
                        startActivity(intent1);
                        radioGroup.clearCheck();
                        break;
                    case R.id.activity_project_detail_rb_lendPrinciple:
                        startActivity(new Intent(ProjectDetailActivity.this, LendRuleActivity.class));
                        radioGroup.clearCheck();
                        break;
                    default:
                        break;
                }
            }
        });
    }

    /**
     * Sends the product id, the current token and the agent id. The DialogCallback built with true
     * shows a dialog while the call runs, toResponseBody parses the raw text, and onSuccess or
     * onError updates the screen.
     */
    private void netWorkRequest(String productId,String agentId) {

        OKUtil.getInstcance().postProductDetailP2p(new ReqProductDetailP2pBody(productId, getToken(),agentId), this, new DialogCallback<ResProductDetailP2pBody>(this, true) {
            @Override
            public ResProductDetailP2pBody toResponseBody(String body) {
                return ResProductDetailP2pBody.objectFromData(body);
            }

            @Override
            public void onSuccess(ResProductDetailP2pBody objectBody, Call call, Response response) {
                // A null parse result leaves both the views and productDetailBody unchanged.
                if (objectBody != null) {
                    tvPercent1.setVisibility(View.VISIBLE);
                    tvPercent2.setVisibility(View.VISIBLE);
                    productDetailBody = objectBody;
                    tvIndividualMaxiYield.setText(objectBody.getIndividualMaxiYield());
                    tvIndividualMaxInvest.setText(objectBody.getIndividualMaxInvest());
                    tvCommonMaxiYield.setText(objectBody.getCommonMaxiYield());
                    tvCommonMaxInvestScope.setText(objectBody.getCommonMaxInvestScope());
                    activityProjectDetailTvProjectName.setText(objectBody.getName());
                    // Uses the store name from the response when present, otherwise the name
                    // passed in the Intent.
                    if (!TextUtils.isEmpty(objectBody.getProductAffiliationAgentStroe())) {
                        activityProjectDetailTvShopName.setText(objectBody.getProductAffiliationAgentStroe());
                    } else {
                        activityProjectDetailTvShopName.setText(realName);
                    }
                    activityProjectDetailTvLendProgress.setText(objectBody.getLendPlan());
                    activityProjectDetailTvLendTotalMoney.setText(objectBody.getInitalAmoutMonadFormat() + "元");
                    activityProjectDetailTvSurplusMoney.setText(objectBody.getLendAmountFormat() + "元");
                    activityProjectDetailTvHortestsTime.setText(objectBody.getLoanDeadline() + "个月");
                    // The hint shows the step amount that the order button later enforces with the
                    // modulo check.
                    activityProjectDetailEtLendMoney.setHint("出借金额只能是" + objectBody.getMinimumAmount() + "的倍数");
                    // The remaining amount arrives as text and is parsed here; for example "0.00"
                    // becomes 0.0, which disables and greys the order button.
                    if (Double.parseDouble(objectBody.getLendAmount()) <= 0) {
                        btnImmediately.setClickable(false);
                        btnImmediately.setBackgroundResource(R.drawable.btn_grey);
                    }
                }
            }

            @Override
            public void onError(Call call, Response response, Exception e) {
                super.onError(call, response, e);
                // Any failed load also disables and greys the order button, so no order can be
                // placed without details.
                btnImmediately.setClickable(false);
                btnImmediately.setBackgroundResource(R.drawable.btn_grey);
            }
        });
    }
    /**
     * One handler for the protocol link, the back arrow and the order button, wired up by the
     * generated binding class.
     */
    @OnClick({R.id.tv_lendProtocol, R.id.title_left, R.id.btn_immediately})
    public void onClick(View view) {
        // Read once before the switch, although only the order button branch uses it.
        final String lendMoney = activityProjectDetailEtLendMoney.getText().toString().trim();
        switch (view.getId()) {
            case R.id.tv_lendProtocol:
                Intent intent = new Intent(ProjectDetailActivity.this, WebActivity.class);
                intent.putExtra("title", "富友-恒远网出借咨询与服务协议");
                intent.putExtra("url", "http://www.lendportal.example/mobile/h5/skip/loan.htm");
                startActivity(intent);
                break;
            case R.id.title_left:
                // Same exit rule as onBackPressed: tell subscribers about the new follow only
                // after notifyData has run.
                if(!TextUtils.isEmpty(flag)&&isFollow.equals("1")) {
                    EventBus.getDefault().post("newAttention");
                }
                finish();
                break;
            case R.id.btn_immediately:
                // Checks run in order: logged in, amount entered, product followed; only a
                // followed product reaches the amount rules and the order call.
                if(!isLogin()) {
                    startActivity(new Intent(ProjectDetailActivity.this, LoginActivity.class));
                }
                else if(TextUtils.isEmpty(lendMoney))
                    ToastUtil.showShort(ProjectDetailActivity.this,"请填写出借金额");
                else if(isFollow!=null&&isFollow.equals("1")){
                    if(productDetailBody==null) {
                        ToastUtil.showShort(ProjectDetailActivity.this,"系统繁忙");
                    }
                    else if(Double.parseDouble(lendMoney)<Double.parseDouble(productDetailBody.getMinAmount())) {
                        ToastUtil.showShort(ProjectDetailActivity.this, "最低出借金额"+ productDetailBody.getMinAmount());
                    }
                    else if(Double.parseDouble(lendMoney)%Double.parseDouble(productDetailBody.getMinimumAmount())!=0){
                        ToastUtil.showShort(ProjectDetailActivity.this, "出借金额只能是"+ productDetailBody.getMinimumAmount()+"的倍数");
                    }
                    else
                        if (productDetailBody != null && Double.parseDouble(lendMoney) > Double.parseDouble(productDetailBody.getLendAmount())) {
                        ToastUtil.showShort(ProjectDetailActivity.this, "投资金额大于剩余可借金额");
                    } else {
                        netWorkPlaceAnOrder(lendMoney);
                    }
                }
                else{
                    // With no agent known, the user is sent to a list screen to choose one for
                    // this product, tagged "p2p".
                    if(TextUtils.isEmpty(agentId)){
                        ToastUtil.showShort(ProjectDetailActivity.this, "您未关注面包客，请先关注面包客");
                        Intent intent1 = new Intent(ProjectDetailActivity.this, NotConcernListActivity.class);
                        intent1.putExtra("showOneTitle", "p2p");
                        intent1.putExtra("productId", productId);
                        startActivity(intent1);
                    }
                    else {
                        // The follow dialog is built with this screen's name and product id; on
                        // "success" it marks the product followed and posts three refresh events,
                        // and it closes on any message.
                        final CommonDialog.Builder builder = new CommonDialog.Builder(this, "ProjectDetailActivity",productId);
                        final CommonDialog dialog = builder.setContent(realName, agentId, getToken(), "p2p").create();
                        dialog.show();
                        builder.setOnRefreshListener(new CommonDialog.Builder.MyNotify() {
                            @Override
                            public void refresh(String msg) {
                                if(msg.equals("success")) {
                                    isFollow="1";
                                    newAttention=true;
                                    EventBus.getDefault().post("projectDetailFollow");
                                    EventBus.getDefault().post("isFollow");
                                    EventBus.getDefault().post("refreshP2P");
                                }
                                dialog.dismiss();
                            }
                        });
                    }
                }
                break;
            default:
                break;
        }
    }

    /**
     * Places an order with the token, product id and typed amount, plus an empty fourth argument;
     * on success the returned status string chooses the next screen.
     */
    private void netWorkPlaceAnOrder(final String money) {
        OKUtil.getInstcance().postP2pPlaceAnOrder(new ReqPlaceAnOrderBody(getToken(), productId, money,""), ProjectDetailActivity.this, new DialogCallback<ResPlaceAnOrderP2PBody>(ProjectDetailActivity.this, true) {


            @Override
            public ResPlaceAnOrderP2PBody toResponseBody(String body) {
                return ResPlaceAnOrderP2PBody.objectFromData(body);
            }

            @Override
            public void onSuccess(ResPlaceAnOrderP2PBody objectBody, Call call, Response response) {
                if (objectBody == null) {
                    return;
                }
                Intent intent = new Intent(ProjectDetailActivity.this, BuyResultActivity.class);
                // "310", "320", "220" and "230" all open BuyResultActivity with that same status.
                // "130" opens PayUrlActivity with the order id, and "120" opens recharge with the
                // cash amount. "210" and "110" show a toast and then open certification or the
                // info form with the amount and product id. Any other status does nothing.
                switch (objectBody.getOrderPostStatus()) {
                    case "310":
                        intent.putExtra("buyProductStatus", "310");
                        startActivity(intent);
                        break;
                    case "130":
                        Intent intent1 = new Intent(ProjectDetailActivity.this, PayUrlActivity.class);
                        intent1.putExtra("orderId", objectBody.getOrderId());
                        startActivity(intent1);
                        break;
                    case "320":
                        intent.putExtra("buyProductStatus", "320");
                        startActivity(intent);
                        break;
                    case "210":
                        Intent intent2 = new Intent(ProjectDetailActivity.this, CertificationActivity.class);
                        ToastUtil.showShort(ProjectDetailActivity.this, "请先实名认证");
                        intent2.putExtra("realNameStatus", "personal");
                        startActivity(intent2);
                        break;
                    case "220":
                        intent.putExtra("buyProductStatus", "220");
                        startActivity(intent);
                        break;
                    case "120":
                        Intent intent3 = new Intent(ProjectDetailActivity.this, BigFinancesRechargeActivity.class);
                        intent3.putExtra("CashAmount", objectBody.getCashAmount());
                        startActivity(intent3);
                        break;
                    case "110":
                        ToastUtil.showShort(ProjectDetailActivity.this, "没有大金融账户,请先绑定卡");
                        Intent intent4 = new Intent(ProjectDetailActivity.this, ImproveInfoActivity.class);
                        intent4.putExtra("money" ,money);
                        intent4.putExtra("productId", productId);
                        startActivity(intent4);
                        break;
                    case "230":
                        intent.putExtra("buyProductStatus", "230");
                        startActivity(intent);
                        break;
                    default:
                        break;
                }
            }
        });
    }



    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregistering here stops the bus from delivering events to a destroyed activity.
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onBackPressed() {
        // Matches the back arrow branch, so both ways out notify subscribers in the same way.
        if(!TextUtils.isEmpty(flag)&&isFollow.equals("1")) {
            EventBus.getDefault().post("newAttention");
        }
        finish();
    }


}
