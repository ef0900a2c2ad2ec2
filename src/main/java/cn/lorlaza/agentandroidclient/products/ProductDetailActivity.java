/*
 * Loads one private equity product by the id passed in the Intent, shows its figures, protocols
 * and detail rows, and lets the user choose an investment amount in fixed steps and place an
 * order. onCreate reads the extras and starts the detail request; when it succeeds, initPDBody
 * stores the response, sets the buy button state, builds the MoneyBean amount model and wires up
 * the seek bar. The plus/minus buttons and the seek bar both change that one MoneyBean through
 * setPayMoney, and the order request sends its current amount. Buying needs the consent box
 * ticked, a followed state (or a successful follow dialog) and product state "2"; the order
 * response then decides which certification or payment screen opens. Follow changes travel to and
 * from other screens as plain String events on the default EventBus.
 */
package cn.lorlaza.agentandroidclient.products;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.lorlaza.agentandroidclient.R;
import cn.lorlaza.agentandroidclient.activity.BaseActivity;
import cn.lorlaza.agentandroidclient.activity.WebActivity;
import cn.lorlaza.agentandroidclient.customview.CommonDialog;
import cn.lorlaza.agentandroidclient.identification.CertificationProcessActivity;
import cn.lorlaza.agentandroidclient.identification.investor.InvestorActivity;
import cn.lorlaza.agentandroidclient.identification.realname.CertificationActivity;
import cn.lorlaza.agentandroidclient.model.requestBody.ReqPlaceAnOrderBody;
import cn.lorlaza.agentandroidclient.model.requestBody.ReqPrivateEquityProductDetailBody;
import cn.lorlaza.agentandroidclient.model.responseBody.ResPlaceAnOrderBody;
import cn.lorlaza.agentandroidclient.model.responseBody.ResPrivateEquityProductDetailBody;
import cn.lorlaza.agentandroidclient.network.DialogCallback;
import cn.lorlaza.agentandroidclient.network.OKUtil;
import cn.lorlaza.agentandroidclient.utils.TextViewUtil;
import cn.lorlaza.agentandroidclient.utils.ToastUtil;

import java.io.Serializable;

import okhttp3.Call;
import okhttp3.Response;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ProductDetailActivity extends BaseActivity {
    @BindView(R.id.title_title)
    TextView titleTitle;
    @BindView(R.id.iv_right_arrows)
    ImageView ivRightArrows;
    @BindView(R.id.sm_iv_flag)
    ImageView smIvFlag;
    @BindView(R.id.sm_tv_size)
    TextView smTvSize;
    @BindView(R.id.sm_tv_money)
    TextView smTvMoney;
    @BindView(R.id.sm_tv_orientation)
    TextView smTvOrientation;
    @BindView(R.id.sm_tv_name)
    TextView smTvName;
    @BindView(R.id.sm_tv_duration)
    TextView smTvDuration;
    @BindView(R.id.activity_project_detail_iv_status)
    ImageView ivStatus;
    //显示项目详情的下拉箭头
    @BindView(R.id.activity_project_detail_iv_updown)
    ImageView ivUpdown;
    @BindView(R.id.detail_iv_add)
    ImageView detailIvAdd;
    @BindView(R.id.detail_seekbar)
    SeekBar detailSeekbar;
    @BindView(R.id.detail_tv_money)
    TextView detailTvMoney;
    @BindView(R.id.detail_iv_del)
    ImageView detailIvDel;
    @BindView(R.id.cb_consent)
    CheckBox cbConsent;
    /**
     * Starts out unclickable and becomes clickable only when setCommitBottonStatus sees product
     * state "2".
     */
    @BindView(R.id.activity_product_detail_tv_immediately)
    Button botton;


    //投资风险提示协议
    @BindView(R.id.activity_project_detail_tv_riskReveal)
    TextView activityProjectDetailTvRiskReveal;
    //合作协议
    @BindView(R.id.activity_project_detail_tv_cooperationContract)
    TextView activityProjectDetailTvCooperationContract;
    //投资承诺
    @BindView(R.id.activity_project_detail_tv_investCommitment)
    TextView activityProjectDetailTvInvestCommitment;
    //分割线
    @BindView(R.id.detail_view_detail_divider)
    View detailViewDetailDivider;

    //项目详情的属性和值名字
    @BindView(R.id.detail_ll_detail)
    LinearLayout llDetail;


    public static final String KEY_PRODUCT_ID = "id";
    /**
     * Taken from the "productId" extra and reused by the detail request, the follow list screen,
     * the follow dialog and the order request.
     */
    private String productId;
    /**
     * Stays null until notifyData receives the matching event; it must be non-empty, and isFollow
     * must be "1", before leaving the page posts "newAttention".
     */
    private String flag;
    // 是否已关注，"1"为已关注
    private String isFollow = "";
    // 产品关注ID,为空则未关注
    private String attentionId ;
    /**
     * False by default, so the detail rows start collapsed; it is flipped by the up/down arrow
     * only when there are rows to show.
     */
    private boolean isShowProductDetail;
    //实名制所需要的姓名
    private String realName;
    /**
     * Not read anywhere else on this page; it is passed unchanged into the order request body.
     */
    private String shopId;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_product_detail;
    }

    /**
     * Receives every String posted on the default bus while this page is registered, which is
     * between onCreate and onDestroy. Only the exact text "newAattention" is acted on, and that
     * text also becomes the value of flag.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void notifyData(String message) {
        if (message.equals("newAattention")) {
            flag = message;
            isFollow = "1";
        }
    }

    private boolean newAttention;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
        // Registering here and unregistering in onDestroy keeps the subscription tied to the
        // page's life.
        EventBus.getDefault().register(this);
        if (getIntent() != null){
            //产品ID
            productId = getIntent().getStringExtra("productId");
            //是否已关注
            isFollow = getIntent().getStringExtra("isFollow");
            //关注者id
            attentionId = getIntent().getStringExtra("attentionId");
            //实名认证所需要的姓名
            realName = getIntent().getStringExtra("realName");
            //下订单时提交的shopId
            shopId = getIntent().getStringExtra("shopId");
            // The request runs asynchronously, so the views are already bound and titled by the
            // time initPDBody runs on success. Extras that are absent come back as null; isFollow
            // is null-checked on the buy path.
            netWorkRequest(productId);
        }
        setGobackBySliding(false);
        titleTitle.setText("产品详情");
        smIvFlag.setVisibility(View.GONE);
        // Applies the collapsed state before any detail rows exist.
        showProductDetail(isShowProductDetail);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Sends "newAttention" only if a follow event was received and the page is marked as followed.
     * The title bar's back button repeats this same check.
     */
    @Override
    public void onBackPressed() {
        if (!TextUtils.isEmpty(flag) && isFollow.equals("1")) {
            EventBus.getDefault().post("newAttention");
        }
        finish();
    }

    /**
     * Sends the product id with the user token. The response text is parsed by toResponseBody, and
     * the parsed body is passed to initPDBody.
     */
    private void netWorkRequest(String productId) {
        OKUtil.getInstcance().postPrivateEquityProductDetail(
                new ReqPrivateEquityProductDetailBody(productId, getToken()), this,
                new DialogCallback<ResPrivateEquityProductDetailBody>(this, true) {

                    @Override
                    public void onSuccess(ResPrivateEquityProductDetailBody resPrivateEquityProductDetailBody, Call call, Response response) {
                        initPDBody(resPrivateEquityProductDetailBody);
                    }

                    @Override
                    public ResPrivateEquityProductDetailBody toResponseBody(String responeBody) {
                        return ResPrivateEquityProductDetailBody.objectFromData(responeBody);
                    }
                });
    }

    /**
     * productDetailBody and moneyBean stay null until the detail request succeeds. The click
     * handlers check for null so that taps made before then do nothing.
     */
    private ResPrivateEquityProductDetailBody productDetailBody;
    private MoneyBean moneyBean;

    /**
     * Amounts arrive as text; each is parsed as a double and then truncated to an int, so
     * "10000.50" becomes 10000. Text that is not numeric makes parseDouble throw.
     */
    private void initPDBody(ResPrivateEquityProductDetailBody body) {
        productDetailBody = body;
        setCommitBottonStatus(productDetailBody);
        final int incM = (int) Double.parseDouble(productDetailBody.getIncreaseAmount());
        final int startM = (int) Double.parseDouble(productDetailBody.getInitialAmount());
        final int maxM = (int) Double.parseDouble(productDetailBody.getMaxAmount());
        // Both the minimum and the starting selection are the product's initial amount.
        moneyBean = new MoneyBean(incM, startM, startM, maxM);
        // A delta of 0 only refreshes the amount label and the button icons; it does not move the
        // seek bar.
        setPayMoney(0);

        // The bar has one step per increment above the minimum. For example, base 1,000,000, max
        // 3,000,000 and step 100,000 give (3,000,000 − 1,000,000) / 100,000 = 20. Integer division
        // drops any remainder, so a max of 1,050,000 gives 0 steps. A step of 0 throws
        // ArithmeticException.
        detailSeekbar.setMax((moneyBean.maxMoney - moneyBean.baseMoney) / incM);
        detailSeekbar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // Converts the bar position back to an amount: progress 3 with base 1,000,000 and
                // step 100,000 gives 1,300,000. The following setPayMoney(0) does not set the
                // progress again, so this listener does not call itself in a loop.
                moneyBean.setCurrentMoney(incM * progress + moneyBean.baseMoney);
                setPayMoney(0);
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
                // Switches off the base class's slide-to-go-back while the thumb is dragged and
                // switches it back on when the thumb is released.
                setGobackBySliding(false);
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                setGobackBySliding(true);
            }
        });

        // Only the fund scale is formatted with thousand separators; the initial amount is shown
        // exactly as it arrived.
        smTvSize.setText(TextViewUtil.getStringToThousand(productDetailBody.getFundScale()));
        smTvMoney.setText(productDetailBody.getInitialAmount());
        smTvOrientation.setText(productDetailBody.getInvestOrientation());
        smTvName.setText(productDetailBody.getProductName());
        smTvDuration.setText(productDetailBody.getDuration());

        // Protocol names fill three fixed labels by position. Entries after the third are not
        // shown, and any label without an entry keeps its layout text.
        int protocols = getProtocolsCount();
        if (protocols >= 1) {
            activityProjectDetailTvRiskReveal.setText(productDetailBody.getProductProtocolList().get(0).getName());
        }
        if (protocols >= 2) {
            activityProjectDetailTvCooperationContract.setText(productDetailBody.getProductProtocolList().get(1).getName());
        }
        if (protocols >= 3) {
            activityProjectDetailTvInvestCommitment.setText(productDetailBody.getProductProtocolList().get(2).getName());
        }

        //项目详情
        if (productDetailBody.getProductDetailsList() != null && productDetailBody.getProductDetailsList().size() > 0) {
            // The container is cleared first so that a repeated load does not stack duplicate
            // rows. Each row is inflated with no parent, which means its root layout parameters
            // from the XML are not applied.
            llDetail.removeAllViews();
            for (int i = 0; i < productDetailBody.getProductDetailsList().size(); i++) {
                View view = LayoutInflater.from(this).inflate(R.layout.include_product_detail, null);
                TextView ivName = (TextView) view.findViewById(R.id.include_detail_iv_name);
                ivName.setText(productDetailBody.getProductDetailsList().get(i).getName());
                TextView tvContent = (TextView) view.findViewById(R.id.include_detail_iv_content);
                tvContent.setText(productDetailBody.getProductDetailsList().get(i).getContent());
                llDetail.addView(view);
            }
        }
    }

    /**
     * Holds the amount state in whole units: increaseMoney is the step, baseMoney the minimum,
     * currentMoney the selection and maxMoney the upper limit. The seek bar, the plus/minus
     * buttons and the order request all share this one instance.
     */
    class MoneyBean implements Serializable {
        public MoneyBean(int increaseMoney, int baseMoney, int currentMoney, int maxMoney) {
            this.increaseMoney = increaseMoney;
            this.baseMoney = baseMoney;
            this.currentMoney = currentMoney;
            this.maxMoney = maxMoney;
        }

        private int increaseMoney;
        private int baseMoney;
        private int currentMoney;

        public int getMaxMoney() {
            return maxMoney;
        }

        public void setMaxMoney(int maxMoney) {
            this.maxMoney = maxMoney;
        }

        private int maxMoney;

        public int getCurrentMoney() {
            return currentMoney;
        }

        public void setCurrentMoney(int currentMoney) {
            this.currentMoney = currentMoney;
        }

        public int getIncreaseMoney() {
            return increaseMoney;
        }

        public void setIncreaseMoney(int increaseMoney) {
            this.increaseMoney = increaseMoney;
        }

        public int getBaseMoney() {
            return baseMoney;
        }

        public void setBaseMoney(int baseMoney) {
            this.baseMoney = baseMoney;
        }
    }

    /**
     * Applies a signed delta to the current amount. With base 1,000,000, max 1,200,000 and step
     * 100,000: plus gives 1,100,000, then 1,200,000; a third plus would reach 1,300,000, which is
     * over the max, so the amount stays and plus turns gray and unclickable. Minus at 1,000,000
     * would reach 900,000, which is below the base, so the amount stays and minus turns gray.
     */
    private void setPayMoney(int money) {
        if (moneyBean.getCurrentMoney() + money > moneyBean.getMaxMoney()) {
            detailIvAdd.setImageResource(R.mipmap.icon_plus_gray);
            detailIvAdd.setClickable(false);
        } else {
            detailIvAdd.setImageResource(R.mipmap.icon_plus);
            detailIvAdd.setClickable(true);
            if (moneyBean.getCurrentMoney() + money >= moneyBean.getBaseMoney()) {
                moneyBean.setCurrentMoney(moneyBean.getCurrentMoney() + money);
                detailIvDel.setImageResource(R.mipmap.icon_minus);
                detailTvMoney.setText(TextViewUtil.getStringToThousand("" + moneyBean.getCurrentMoney()));
                // The progress is moved only for button taps. Setting it calls onProgressChanged,
                // which recomputes the same amount and calls setPayMoney(0), and that call stops
                // here.
                if (money != 0) {
                    detailSeekbar.setProgress((moneyBean.currentMoney - moneyBean.baseMoney) / moneyBean.getIncreaseMoney());
                }
            } else {
                detailIvDel.setImageResource(R.mipmap.icon_less_gray);
            }
        }
    }

    /**
     * Returns 0 when the body or its protocol list is null or empty, and the list size otherwise.
     * Every indexed protocol access checks it first.
     */
    private int getProtocolsCount() {
        return (productDetailBody == null || productDetailBody.getProductProtocolList() == null || productDetailBody.getProductProtocolList().size() <= 0) ? 0 : productDetailBody.getProductProtocolList().size();
    }

    /**
     * A single handler serves every bound clickable view, dispatching on the view id.
     */
    @OnClick({R.id.activity_project_detail_iv_updown, R.id.iv_right_arrows, R.id.detail_iv_del, R.id.detail_iv_add, R.id.activity_project_detail_tv_riskReveal, R.id.activity_project_detail_tv_cooperationContract, R.id.activity_project_detail_tv_investCommitment, R.id.activity_product_detail_tv_immediately, R.id.title_left})
    public void onClick(View v) {
        switch (v.getId()) {
            //展开或收起产品详情的
            case R.id.activity_project_detail_iv_updown:
                // Does nothing while the details have not loaded or contain no rows.
                if (productDetailBody == null || productDetailBody.getProductDetailsList() == null || productDetailBody.getProductDetailsList().size() <= 0) {
                    return;
                } else {
                    isShowProductDetail = !isShowProductDetail;
                    showProductDetail(isShowProductDetail);
                }
                break;
            //产品详情——>说明书;
            case R.id.iv_right_arrows:
                // Opens the offering document in WebActivity only when the body has a non-empty
                // document URL.
                if (productDetailBody == null || TextUtils.isEmpty(productDetailBody.getWapProductExplain())) {
                    return;
                } else {
                    Intent webIntent = new Intent(ProductDetailActivity.this, WebActivity.class);
                    webIntent.putExtra("title", "募集说明书");
                    webIntent.putExtra("url", productDetailBody.getWapProductExplain());
                    startActivity(webIntent);
                }
                break;
            //预计投资金额：减法按钮
            case R.id.detail_iv_del:
                // Skipped until the details have loaded; the delta is one step, and setPayMoney
                // enforces the limits.
                if (moneyBean != null) {
                    setPayMoney(0 - moneyBean.getIncreaseMoney());
                }
                break;
            //预计投资金额：加法按钮
            case R.id.detail_iv_add:
                if (moneyBean != null) {
                    setPayMoney(moneyBean.getIncreaseMoney());
                }
                break;
            //协议
            case R.id.activity_project_detail_tv_riskReveal:
                // Each protocol label opens the protocol at its own index (0, 1 or 2), and only if
                // the list is long enough to have it.
                if (getProtocolsCount() >= 1) {
                    Intent intent = new Intent(ProductDetailActivity.this, WebActivity.class);
                    intent.putExtra("title", productDetailBody.getProductProtocolList().get(0).getName());
                    intent.putExtra("url", productDetailBody.getProductProtocolList().get(0).getUrl());
                    startActivity(intent);
                }
                break;
            case R.id.activity_project_detail_tv_cooperationContract:
                if (getProtocolsCount() >= 2) {
                    Intent intent = new Intent(ProductDetailActivity.this, WebActivity.class);
                    intent.putExtra("title", productDetailBody.getProductProtocolList().get(1).getName());
                    intent.putExtra("url", productDetailBody.getProductProtocolList().get(1).getUrl());
                    startActivity(intent);
                }
                break;
            case R.id.activity_project_detail_tv_investCommitment:
                //协议
                if (getProtocolsCount() >= 3) {
                    Intent intent = new Intent(ProductDetailActivity.this, WebActivity.class);
                    intent.putExtra("title", productDetailBody.getProductProtocolList().get(2).getName());
                    intent.putExtra("url", productDetailBody.getProductProtocolList().get(2).getUrl());
                    startActivity(intent);
                }
                break;
            //立即购买
            case R.id.activity_product_detail_tv_immediately:
                // The consent box is checked before anything else, so an unticked box stops both
                // the follow flow and ordering.
                if (!cbConsent.isChecked()) {
                    ToastUtil.showShort(this,"请勾选我已阅读并同意");
                }else {
                    // A null isFollow counts as not followed. With no attention id, the user is
                    // sent to the follow list for this product and the handler returns early;
                    // otherwise a follow dialog opens.
                    if (isFollow == null || !isFollow.equals("1")) {
                        //未关注时先去关注
                        if (TextUtils.isEmpty(attentionId)) {
                            ToastUtil.showShort(ProductDetailActivity.this, "您未关注面包客，请先关注面包客");
                            Intent attentionIntent = new Intent(ProductDetailActivity.this, NotConcernListActivity.class);
                            attentionIntent.putExtra("showOneTitle","privateEquity");
                            attentionIntent.putExtra("productId",productId);
                            startActivity(attentionIntent);
                            return;
                        }
                        CommonDialog.Builder builder = new CommonDialog.Builder(this,"ProjectDetailActivity",productId);
                        final CommonDialog dialog = builder.setContent(realName, attentionId, getToken(), "privateEquity")
                                .create();
                        dialog.show();
                        // The listener is attached after show(). A "success" message marks the
                        // page as followed and posts two update events; the dialog is dismissed
                        // whatever message arrives.
                        builder.setOnRefreshListener(new CommonDialog.Builder.MyNotify() {
                            @Override
                            public void refresh(String message) {
                                if (message.equals("success")) {
                                    isFollow = "1";
                                    newAttention = true;
                                    //通知列表更新关注信息
                                    EventBus.getDefault().post("prouctDetailFollow");
                                    //isFollow用于更新具体产品的信息
                                    EventBus.getDefault().post("isFollow");
                                }
                                dialog.dismiss();
                            }
                        });
                    } else {
                        // When already followed, ordering also needs checkCommit to pass. The
                        // amount is sent as a whole-number string, for example "1300000".
                        if (checkCommit()) {
                            netWorkPlaceAnOrder(Integer.toString(moneyBean.getCurrentMoney()));
                        }
                    }
                }
                break;
            case R.id.title_left:
                // Same follow notification as onBackPressed, then the page closes.
                if (!TextUtils.isEmpty(flag) && isFollow.equals("1")) {
                    EventBus.getDefault().post("newAttention");
                }
                finish();
                break;
        }
    }

    /**
     * The button starts unclickable. State "2" is the only one that makes it clickable again and
     * keeps its normal background. States "1", "3", "4" and "5" gray it and set a status icon and
     * label; any other state grays it and changes neither the icon nor the label.
     */
    private void setCommitBottonStatus(ResPrivateEquityProductDetailBody body) {
        int status = -1;
        botton.setClickable(false);
        String s = body.getProductState();
        if (!s.equals("2")) {
            botton.setBackgroundResource(R.drawable.btn_main_gray);
        }
        switch (s) {
            case "1":
                status = 0;
                break;
            case "2":
                status = 1;
                break;
            case "3":
                status = 2;
                break;
            case "4":
                status = 3;
                break;
            case "5":
                status = 4;
                break;
        }
        switch (status) {
            case 0:
                ivStatus.setImageResource(R.mipmap.icon_investmentpre);
                botton.setText("预热中");
                break;
            case 1:
                botton.setClickable(true);
                ivStatus.setImageResource(R.mipmap.icon_private_label_raise);
                ivStatus.setImageResource(R.mipmap.icon_investmenting);
                break;
            case 2:
                ivStatus.setImageResource(R.mipmap.icon_investmentfinish);
                botton.setText("募集结束");
                break;
            case 3:
                ivStatus.setImageResource(R.mipmap.icon_investmentperiod);
                botton.setText("投资期");
                break;
            case 4:
                ivStatus.setImageResource(R.mipmap.icon_investmentfail);
                botton.setText("募集失败");
                break;
        }
    }

    /**
     * Returns true only for state "2". States "1" and "3" show a toast, and "4", "5" or any other
     * value return false with no message.
     */
    private boolean checkCommit() {
        boolean flag = false;
        String s = productDetailBody.getProductState();
        if (s.equals("1")) {
            ToastUtil.showShort(this, "募集还未开始");
        } else if (s.equals("2")) {
            flag = true;
        } else if (s.equals("3")) {
            ToastUtil.showShort(this, "募集已结束");
        } else if (s.equals("4")) {

        } else if (s.equals("5")) {

        }
        return flag;
    }

    //下订单
    private void netWorkPlaceAnOrder(String money) {
        //下订单，得到下订的数据
        OKUtil.getInstcance().postPrivateEquityPlaceAnOrder(new ReqPlaceAnOrderBody(getToken(), productId, money, shopId), this, new DialogCallback<ResPlaceAnOrderBody>(this,true) {
            @Override
            public void onSuccess(ResPlaceAnOrderBody resPlaceAnOrderBody, Call call, Response response) {
                // Posts "notifyFund", then picks the next screen by checking the response fields
                // in order. Auth status "true" opens the process screen with "ok". Otherwise, a
                // non-empty order id with accredited status "0" opens the payment step. Otherwise
                // the real-name status decides: "-1" asks for real-name verification, "2" opens
                // the real-name screen marked as a personal or company failure, and "1" or "0" go
                // on to the investor and risk checks.
                EventBus.getDefault().post("notifyFund");
                Intent intent = new Intent(ProductDetailActivity.this, CertificationProcessActivity.class);
                //用于展示认证流程中的产品详细信息
                Bundle bundle = new Bundle();
                bundle.putSerializable("productDetailBody", productDetailBody);
                intent.putExtras(bundle);
                // The process screen gets the exact amount string that was sent, together with the
                // detail body and an "orderId" where one applies.
                intent.putExtra("money", money);
                //实名认证页面
                Intent certificationIntent = new Intent(ProductDetailActivity.this, CertificationActivity.class);
                // After a null response, nothing opens, although "notifyFund" has already been
                // posted.
                if (resPlaceAnOrderBody==null)
                    return;
                if (resPlaceAnOrderBody.getAuthStatus().equals("true")) {
                    intent.putExtra("status", "ok");
                    intent.putExtra("orderId", resPlaceAnOrderBody.getOrderId());
                    startActivity(intent);
                } else if (!TextUtils.isEmpty(resPlaceAnOrderBody.getOrderId()) && resPlaceAnOrderBody.getAccreditedInvestorStatus().equals("0")) {
                    //发起支付页面
                    intent.putExtra("status", "BuyFragment");
                    intent.putExtra("orderId", resPlaceAnOrderBody.getOrderId());
                    startActivity(intent);
                } else if (!TextUtils.isEmpty(resPlaceAnOrderBody.getRealNameAuthStatus())) {
                    //实名认证
                    String realNameAuthStatus = resPlaceAnOrderBody.getRealNameAuthStatus();
                    if (realNameAuthStatus.equals("-1")) {
                        ToastUtil.showShort(ProductDetailActivity.this, "请先实名认证");
                        intent.putExtra("status", "realName");
                        startActivity(intent);
                    } else if (resPlaceAnOrderBody.getRealNameAuthStatus().equals("2")) {
                        //实名认证失败
                        if (resPlaceAnOrderBody.getUserType().equals("1")) {
                            // User type "1" is the personal case; every other type is treated as a
                            // company.
                            certificationIntent.putExtra("realNameStatus", "personalFail");
                        } else {
                            certificationIntent.putExtra("realNameStatus", "companyFail");
                        }
                        startActivity(certificationIntent);
                    } else if (realNameAuthStatus.equals("1") || realNameAuthStatus.equals("0")) {
                        //投资人认证
                        if (resPlaceAnOrderBody.getAccreditedInvestorStatus().equals("-1")) {
                            // If the user type is neither "1" nor "2", the screen opens without a
                            // status extra.
                            if (resPlaceAnOrderBody.getUserType().equals("1")) {
                                intent.putExtra("status", "investorPersonal");
                            } else if (resPlaceAnOrderBody.getUserType().equals("2")) {
                                intent.putExtra("status", "investorCompany");
                            }
                            startActivity(intent);
                        } else if (resPlaceAnOrderBody.getAccreditedInvestorStatus().equals("2")) {
                            //合格投资者认证失败
                            startActivity(new Intent(ProductDetailActivity.this, InvestorActivity.class));
                        } else if (resPlaceAnOrderBody.getAccreditedInvestorStatus().equals("1") || resPlaceAnOrderBody.getAccreditedInvestorStatus().equals("0")) {
                            //风险评测
                            if (resPlaceAnOrderBody.getRiskReviewStatus().equals("-1")) {
                                if (resPlaceAnOrderBody.getUserType().equals("1")) {
                                    intent.putExtra("status", "riskPersonal");
                                } else if (resPlaceAnOrderBody.getUserType().equals("2")) {
                                    intent.putExtra("status", "riskCompany");
                                }
                            }
                            // This start runs even when the risk status is not "-1", and in that
                            // case the screen opens without a status extra.
                            startActivity(intent);
                        }
                    }
                }
            }
            // Parses the raw body text into the order response object that onSuccess receives.
            @Override
            public ResPlaceAnOrderBody toResponseBody(String responeBody) {
                return ResPlaceAnOrderBody.objectFromData(responeBody);
            }
        });
    }

    /**
     * 展示产品详情
     */
    private void showProductDetail(boolean flag) {
        // Changes the arrow icon, the detail rows and the divider together, so all three always
        // show the same expanded or collapsed state.
        if (flag) {
            //展开
            ivUpdown.setImageResource(R.mipmap.icon_packup);
            llDetail.setVisibility(View.VISIBLE);
            detailViewDetailDivider.setVisibility(View.VISIBLE);
        } else {
            ivUpdown.setImageResource(R.mipmap.icon_expan);
            llDetail.setVisibility(View.GONE);
            detailViewDetailDivider.setVisibility(View.GONE);
        }
    }
}
