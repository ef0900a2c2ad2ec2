/*
 * Runs a step-by-step certification flow inside one frame: real-name check, qualified-investor
 * check, risk test, risk result, purchase confirmation and submission. A step header above the
 * frame is recoloured as the flow advances. onCreate picks the first step from the "status" extra,
 * or, without one, from RiskResult, riskState and type. Each step fragment is given a listener
 * whose show() opens the next step. Fragments are created on first use and cached in fields.
 * Intent values such as orderId, orderMoney and the product detail are kept in fields and handed
 * to later steps through bundles.
 */
package cn.lorlaza.agentandroidclient.identification;

import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.lorlaza.agentandroidclient.R;
import cn.lorlaza.agentandroidclient.activity.BaseActivity;
import cn.lorlaza.agentandroidclient.identification.investor.InvestorCompanyFragment;
import cn.lorlaza.agentandroidclient.identification.investor.InvestorPersonal2Fragment;
import cn.lorlaza.agentandroidclient.identification.realname.BuyFragment;
import cn.lorlaza.agentandroidclient.identification.realname.CertificationBuyConfirmFragment;
import cn.lorlaza.agentandroidclient.identification.realname.CertificationCompanyFragment;
import cn.lorlaza.agentandroidclient.identification.realname.CertificationConfirmFragment;
import cn.lorlaza.agentandroidclient.identification.realname.CertificationPersonalFragment;
import cn.lorlaza.agentandroidclient.identification.risk.RiskStateFragment;
import cn.lorlaza.agentandroidclient.identification.risk.RiskTestCompanyFragment;
import cn.lorlaza.agentandroidclient.identification.risk.RiskTestPersonalFragment;
import cn.lorlaza.agentandroidclient.model.responseBody.InvestorInfoBody;
import cn.lorlaza.agentandroidclient.model.responseBody.ResPrivateEquityProductDetailBody;
import cn.lorlaza.agentandroidclient.widget.AutoRadioGroup;

public class CertificationProcessActivity extends BaseActivity {


    @BindView(R.id.activity_certification_arg)
    AutoRadioGroup arg;
    @BindView(R.id.name_liner)
    LinearLayout linearLayout;
    @BindView(R.id.linear_head)
    LinearLayout linearHead;
    @BindView(R.id.tv_line)
    TextView tvLine;
    @BindView(R.id.title_title)
    TextView titleTitle;
    @BindView(R.id.name_check)
    TextView nameCheck;
    @BindView(R.id.investor_check)
    TextView investorCheck;
    @BindView(R.id.activity_certification_rb_personal)
    RadioButton rbPersonal;
    @BindView(R.id.tv_two_number)
    TextView tvTwoNumber;
    @BindView(R.id.tv_two_step)
    TextView tvTwoStep;
    @BindView(R.id.tv_three_number)
    TextView tvThreeNumber;
    @BindView(R.id.tv_three_step)
    TextView tvThreeStep;
    @BindView(R.id.tv_risk)
    TextView tvRisk;
    @BindView(R.id.tv_four_number)
    TextView tvFourNumber;
    @BindView(R.id.tv_four_step)
    TextView tvFourStep;
    @BindView(R.id.tv_buy)
    TextView tvBuy;
    @BindView(R.id.frame)
    FrameLayout fl;
    /**
     * Stays 0 when the confirm page is opened straight from status "ok", which hides the header
     * and shows the title 提交成功. The buy-confirm callback sets it to 1.
     */
    private int ordersFlag = 0;
    /**
     * Comes first from the intent and is replaced by the id that CertificationBuyConfirmFragment
     * reports.
     */
    private String orderId;
    /**
     * When non-null, the screen was opened to view or redo a risk test. The risk steps then hide
     * the whole step header instead of advancing it.
     */
    private String riskResult;
    private String orderMoney;
    /**
     * Checked against "-1" when no status is given. "-1" sends the user to a new risk test, and
     * any other value shows the result.
     */
    private String riskState;
    /**
     * Picks the personal or institutional risk test when riskState is "-1", and is passed on to
     * the risk result step.
     */
    private String type;
    private ResPrivateEquityProductDetailBody productDetailBody;

    /**
     * Each cached step fragment keeps the arguments from its first creation. Only the buy-confirm
     * and submit steps set new arguments on every visit.
     */
    private CertificationPersonalFragment certificationPersonalFragment;
    private CertificationBuyConfirmFragment certificationBuyConfirmFragment;
    private CertificationCompanyFragment certificationCompanyFragment;
    private RiskStateFragment riskStateFragment;
    private RiskTestCompanyFragment riskTestCompanyFragment;
    private RiskTestPersonalFragment riskTestPersonalFragment;
    private InvestorPersonal2Fragment investorPersonal2Fragment;
    private InvestorCompanyFragment investorCompanyFragment;
    private CertificationConfirmFragment certificationConfirmFragment;
    private BuyFragment buyFragment;


    @Override
    protected int getLayoutId() {
        return R.layout.activity_certification_process;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);

        if (getIntent() != null) {
            String s = getIntent().getStringExtra("status");
            orderId = getIntent().getStringExtra("orderId");
            // getExtras() is used here before its own null check below, so the launching intent is
            // expected to carry extras.
            riskResult = (String) getIntent().getExtras().get("RiskResult");
            type = getIntent().getExtras().getString("type");
            riskState = getIntent().getExtras().getString("riskState");
            if (getIntent().getExtras() != null) {
                productDetailBody = (ResPrivateEquityProductDetailBody) getIntent().getExtras().getSerializable("productDetailBody");
            }
            orderMoney = getIntent().getStringExtra("money");
            // status names the first step directly. A value that matches no case shows no fragment
            // in the frame.
            if (s != null) {
                switch (s) {
                    case "realName":
                        initRealNamePersonal();
                        break;
                    case "investorPersonal":
                        initInvestorPersonal();
                        break;
                    case "investorCompany":
                        initInvestorCompany();
                        break;
                    case "riskPersonal":
                        initRiskPersonal();
                        break;
                    case "riskCompany":
                        initRiskCompany();
                        break;
                    case "ok":
                        initBuyProduct(ordersFlag);
                        break;
                    case "buyConfirm":
                        initBuyConfirm();
                        break;
                    case "BuyFragment":
                        initSubmitFragment(true);
                        break;
                }
            } else {
                // When riskResult is set, equals is called on riskState and type, so both must
                // then be non-null. Without riskResult the flow starts at real-name.
                if (riskResult != null && !riskState.equals("-1")) { //有值 并且不等于-1   风险测评通过
                    initRiskState();
                } else if (riskResult != null && riskState.equals("-1") && type.equals("1")) {
                    initRiskPersonal();            //风险测评为个人
                } else if (riskResult != null && riskState.equals("-1") && type.equals("2")) {
                    initRiskCompany();      //风险测评为机构
                } else {
                    initRealNamePersonal();  //一遍过的实名认证
                }
            }

        }
        // Switching the radio group swaps the frame between the personal and company real-name
        // forms. The group is hidden once any later step has called changeTitle.
        arg.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int i) {
                switch (i) {
                    case R.id.activity_certification_rb_personal:
                        //切换到个人
                        initRealNamePersonal();
                        break;
                    case R.id.activity_certification_rb_company:
                        //切换到公司
                        initRealNameCompany();
                        break;
                }
            }
        });

    }

    //--切换公司
    private void initRealNameCompany() {
        // The company form also receives orderMoney. The next-step listener is set again on every
        // call, whether the fragment is new or cached.
        if (certificationCompanyFragment == null) {
            certificationCompanyFragment = new CertificationCompanyFragment();
            Bundle bundle = new Bundle();
            bundle.putBoolean("change", true);
            bundle.putString("orderMoney", orderMoney);
            certificationCompanyFragment.setArguments(bundle);
        }
        replaceFragment(certificationCompanyFragment, R.id.frame);
        //--点击下一步,显示合格投资人 公司
        certificationCompanyFragment.setShowFragmentListener(new CertificationCompanyFragment.IcertificationCompanyNotify() {
            @Override
            public void show() {
                initInvestorCompany(); //显示合格投资人 公司
            }
        });
    }

    //--显示实名认证 个人 界面
    private void initRealNamePersonal() {
        // Only the personal form sets the title; switching to company keeps whatever title is
        // showing.
        titleTitle.setText("实名认证");
        if (certificationPersonalFragment == null) {
            certificationPersonalFragment = new CertificationPersonalFragment();
            Bundle bundle = new Bundle();
            bundle.putBoolean("change", true);
            certificationPersonalFragment.setArguments(bundle);
        }
        replaceFragment(certificationPersonalFragment, R.id.frame);
        //--点击下一步,显示合格投资人 个人
        certificationPersonalFragment.setShowFragmentListener(new CertificationPersonalFragment.ICertifivcationPersonalNotify() {
            @Override
            public void show() {
                initInvestorPersonal(); //显示合格投资人 个人
            }
        });
    }

    //--显示合格投资人 个人
    private void initInvestorPersonal() {
        titleTitle.setText("合格投资人认证");
        changeTitle();
        if (investorPersonal2Fragment == null) {
            investorPersonal2Fragment = new InvestorPersonal2Fragment();
            Bundle bundle = new Bundle();
            // A new InvestorInfoBody with status "-1" and a fresh ImageBean goes under "data",
            // together with change = true.
            InvestorInfoBody investorInfoBean = new InvestorInfoBody();
            investorInfoBean.setStatus("-1");
            InvestorInfoBody.ImageBean image = new InvestorInfoBody.ImageBean("");
            investorInfoBean.setIdBean(image);
            bundle.putSerializable("data", investorInfoBean);
            bundle.putBoolean("change", true);
            investorPersonal2Fragment.setArguments(bundle);
        }
        replaceFragment(investorPersonal2Fragment, R.id.frame);
        //--点击下一步,显示个人版的风险评测界面
        investorPersonal2Fragment.setShowFragmentListener(new InvestorPersonal2Fragment.IpersonalInvestorNotify() {
            @Override
            public void show() {
                initRiskPersonal();   //风险评测 个人
            }
        });
    }

    //--显示合格投资人 公司
    private void initInvestorCompany() {
        titleTitle.setText("合格投资人认证");
        changeTitle();
        if (investorCompanyFragment == null) {
            investorCompanyFragment = new InvestorCompanyFragment();
            Bundle bundle = new Bundle();
            // Same setup as the personal investor step, plus orderMoney for the company form.
            bundle.putString("orderMoney", orderMoney);
            InvestorInfoBody investorInfoBean = new InvestorInfoBody();
            investorInfoBean.setStatus("-1");
            InvestorInfoBody.ImageBean image = new InvestorInfoBody.ImageBean("");
            investorInfoBean.setIdBean(image);
            bundle.putSerializable("data", investorInfoBean);
            bundle.putBoolean("change", true);
            investorCompanyFragment.setArguments(bundle);
        }
        replaceFragment(investorCompanyFragment, R.id.frame);
        //--点击下一步,显示公司版的风险评测界面
        investorCompanyFragment.setShowFragmentListener(new InvestorCompanyFragment.IcompanyInvestorNotify() {
            @Override
            public void show() {
                initRiskCompany();//风险评测  公司
            }
        });

    }

    //个人---风险评测
    private void initRiskPersonal() {
        titleTitle.setText("风险评测");
        // When viewing or redoing a risk test, the header is hidden. Otherwise steps two and three
        // are coloured, and the radio group is hidden.
        if (riskResult != null) {
            linearHead.setVisibility(View.GONE);
        } else {
            changeTitle();
            changeTilteTwo();
        }
        if (riskTestPersonalFragment == null) {
            riskTestPersonalFragment = new RiskTestPersonalFragment();
        }
        replaceFragment(riskTestPersonalFragment, R.id.frame);
        //--点击下一步,显示个人版的风险评测结果
        riskTestPersonalFragment.setShowFragmentListener(new RiskTestPersonalFragment.IriskTextPersonalNotify() {
            @Override
            public void show() {
                initRiskState();  //评测结果
            }
        });
    }

    //公司---风险评测
    private void initRiskCompany() {
        titleTitle.setText("风险评测");
        if (riskResult != null) {
            linearHead.setVisibility(View.GONE);
        } else {
            // The two header helpers only set colours and visibility, so calling them in the
            // opposite order from the personal version changes nothing.
            changeTilteTwo();
            changeTitle();
        }
        if (riskTestCompanyFragment == null) {
            riskTestCompanyFragment = new RiskTestCompanyFragment();
        }
        replaceFragment(riskTestCompanyFragment, R.id.frame);
        //--点击下一步,显示公司版的风险评测结果
        riskTestCompanyFragment.setShowFragmentListener(new RiskTestCompanyFragment.IriskTestCompanyNotify() {
            @Override
            public void show() {
                initRiskState();
            }
        });
    }

    //----确定申请商品中的信息
    private void initBuyProduct(int flag) {
        titleTitle.setText("咨询产品");
        // flag 0 comes only from status "ok". The buy-confirm callback passes 1, which keeps the
        // header and leaves the title 咨询产品.
        if (flag == 0) {
            linearLayout.setVisibility(View.GONE);
            tvLine.setVisibility(View.GONE);
            arg.setVisibility(View.GONE);
            titleTitle.setText("提交成功");
        }
        // orderId is bundled only when the fragment is first created. Later calls reuse a cached
        // instance with its original id.
        if (certificationConfirmFragment == null) {
            certificationConfirmFragment = new CertificationConfirmFragment();
            Bundle bundle = new Bundle();
            bundle.putString("orderId", orderId);
            certificationConfirmFragment.setArguments(bundle);
        }
        replaceFragment(certificationConfirmFragment, R.id.frame);
    }


    //----确认申请商品的信息,返回订单id后显示提交界面
    private void initBuyConfirm() {
        titleTitle.setText("咨询产品");
        if (certificationBuyConfirmFragment == null) {
            certificationBuyConfirmFragment = new CertificationBuyConfirmFragment();
        }
        // Unlike most steps, a new bundle is set on every visit, so orderMoney and
        // productDetailBody reflect the current fields.
        Bundle bundle = new Bundle();
        bundle.putString("orderMoney", orderMoney);
        bundle.putSerializable("productDetailBody", productDetailBody);
        certificationBuyConfirmFragment.setArguments(bundle);
        replaceFragment(certificationBuyConfirmFragment, R.id.frame);
        //--点击下一步,显示提交
        certificationBuyConfirmFragment.setShowFragmentListener(new CertificationBuyConfirmFragment.IcertificationBuyConfirmNotify() {
            @Override
            public void show(String id) {
                // Saves the returned order id, then replaces the frame twice, first with the
                // confirm page and then with the submit page, both built with the new id.
                orderId = id;
                ordersFlag = 1;
                initBuyProduct(ordersFlag);
                initSubmitFragment(false);
            }
        });

    }

    //-----提交填写的信息
    private void initSubmitFragment(boolean b) {
        titleTitle.setText("咨询产品");
        // true comes from status "BuyFragment" and hides the header, showing 提交成功. false comes
        // from the buy-confirm callback and keeps the header and the title 咨询产品.
        if (b) {
            linearLayout.setVisibility(View.GONE);
            tvLine.setVisibility(View.GONE);
            arg.setVisibility(View.GONE);
            titleTitle.setText("提交成功");
        }
        if (buyFragment == null) {
            buyFragment = new BuyFragment();
        }
        // A new bundle with the current orderId is set on each call, so the id from buy
        // confirmation reaches the cached fragment.
        Bundle bundle = new Bundle();
        bundle.putString("orderId", orderId);
        buyFragment.setArguments(bundle);
        replaceFragment(buyFragment, R.id.frame);
    }

    //----风险评测答案,从这里看我的风险等级
    private void initRiskState() {
        // Step four is coloured on every call, but replaceFragment runs only inside the creation
        // branch. Later calls just set the listener again without swapping the frame.
        changeTilteThree();
        if (riskStateFragment == null) {
            riskStateFragment = new RiskStateFragment();
            Bundle bundle = new Bundle();
            if (riskResult != null) {
                linearHead.setVisibility(View.GONE);
                // myRisk "ok" and riskState are passed only when an existing result is being
                // viewed.
                bundle.putString("myRisk", "ok");
                bundle.putString("riskState", riskState);
            }
            // 个人:1   机构:2
            bundle.putString("type", type);
            // Sets certificationProcess to true in the result fragment's arguments.
            bundle.putBoolean("certificationProcess", true);
            riskStateFragment.setArguments(bundle);
            replaceFragment(riskStateFragment, R.id.frame);
        }
        // Continuing from the risk result leads to purchase confirmation.
        riskStateFragment.setShowFragmentListener(new RiskStateFragment.IriskStateNotify() {
            @Override
            public void show() {
                initBuyConfirm();
            }
        });
    }

    /**
     * Colours step four (tvFourStep, tvFourNumber, tvBuy) with the accent colour and the completed
     * icon.
     */
    private void changeTilteThree() {
        tvFourStep.setBackgroundColor(Color.parseColor("#1ebfe5"));
        tvFourNumber.setBackgroundResource(R.mipmap.icon_implement);
        tvBuy.setTextColor(Color.parseColor("#1ebfe5"));
    }

    /**
     * Colours step three (tvThreeStep, tvThreeNumber, tvRisk) the same way.
     */
    private void changeTilteTwo() {
        tvThreeStep.setBackgroundColor(Color.parseColor("#1ebfe5"));
        tvThreeNumber.setBackgroundResource(R.mipmap.icon_implement);
        tvRisk.setTextColor(Color.parseColor("#1ebfe5"));
    }


    //---不是实名认证,进入的其他页面,需要隐藏这些东西
    private void changeTitle() {
        // Colours step two and hides the personal/company radio group, which only the real-name
        // step uses.
        tvTwoStep.setBackgroundColor(Color.parseColor("#1ebfe5"));
        tvTwoNumber.setBackgroundResource(R.mipmap.icon_implement);
        investorCheck.setTextColor(Color.parseColor("#1ebfe5"));
        arg.setVisibility(View.GONE);
    }

    /**
     * The left title button finishes the activity, whatever step is showing.
     */
    @OnClick(R.id.title_left)
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.title_left:
                finish();
                break;
        }
    }
}
