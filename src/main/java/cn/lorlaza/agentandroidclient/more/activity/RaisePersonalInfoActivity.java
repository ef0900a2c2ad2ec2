/*
 * Shows the fund-raising personal info screen, with qualified investor and risk evaluation status
 * and entry points to both. onCreate starts three requests, for real-name, investor and risk
 * status, and onResume repeats only the investor and risk ones, so real-name info is fetched once
 * per instance. Each success stores its result in fields: resRealNameInfo and userType,
 * investorInfo, and riskState plus a RiskResult extra on riskResultIntent. The click handler gates
 * navigation on those fields in order: token, then real-name status, then, for the risk entry, the
 * investor status, before opening the next screen.
 */
package cn.lorlaza.agentandroidclient.more.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.lorlaza.agentandroidclient.R;
import cn.lorlaza.agentandroidclient.activity.BaseActivity;
import cn.lorlaza.agentandroidclient.exception.ErrorCode9999Exception;
import cn.lorlaza.agentandroidclient.identification.CertificationProcessActivity;
import cn.lorlaza.agentandroidclient.identification.investor.InvestorActivity;
import cn.lorlaza.agentandroidclient.login.LoginActivity;
import cn.lorlaza.agentandroidclient.model.requestBody.ReqGetInvestorBody;
import cn.lorlaza.agentandroidclient.model.requestBody.ReqRealNameInfoBody;
import cn.lorlaza.agentandroidclient.model.requestBody.RiskResultBody;
import cn.lorlaza.agentandroidclient.model.responseBody.InvestorInfoBody;
import cn.lorlaza.agentandroidclient.model.responseBody.ResRealNameInfoBody;
import cn.lorlaza.agentandroidclient.model.responseBody.RiskResultModel;
import cn.lorlaza.agentandroidclient.network.DialogCallback;
import cn.lorlaza.agentandroidclient.network.JsonCallback;
import cn.lorlaza.agentandroidclient.network.OKUtil;
import cn.lorlaza.agentandroidclient.utils.AppUtil;
import cn.lorlaza.agentandroidclient.utils.ToastUtil;

import okhttp3.Call;
import okhttp3.Response;

/**
 * 筹集人个人信息页面
 */
public class RaisePersonalInfoActivity extends BaseActivity {

    @BindView(R.id.title_title)
    TextView titleTitle;
    @BindView(R.id.card_tv_host)
    TextView cardTvHost;
    @BindView(R.id.card_tv_risk)
    TextView cardTvRisk;

    /**
     * Filled by netWorkRealNameInfo; while null, the real-name check in onClick is skipped and
     * navigation goes ahead.
     */
    private ResRealNameInfoBody resRealNameInfo;
    /**
     * Filled by netWorkInvestorInfo and checked only by the risk entry; null likewise skips that
     * check.
     */
    private InvestorInfoBody investorInfo;
    /**
     * Raw result from the risk response, sent as the riskState extra; null until that response
     * arrives.
     */
    private String riskState;
    private String userType;
    /**
     * Reused Intent to CertificationProcessActivity; the risk response writes a RiskResult extra
     * on it, and the click adds riskState and type just before starting it.
     */
    private Intent riskResultIntent;
    /**
     * Request code sent with riskResultIntent through startActivityForResult.
     */
    public static final int REQUEST_CODE = 1;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_raise_personal_info;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
        this.titleTitle.setText("募集个人信息");

        netWorkRealNameInfo();
        netWorkInvestorInfo();
        netWorkRiskResult();

        riskResultIntent = new Intent();
        riskResultIntent.setClass(this,CertificationProcessActivity.class);

    }

    @Override
    protected void onResume() {
        super.onResume();
        // Real-name info is not refreshed here, so resRealNameInfo and userType keep their first
        // values while the investor and risk labels update on each return.
        netWorkInvestorInfo();
        netWorkRiskResult();
    }

    @OnClick({R.id.activity_personal_info_investor, R.id.title_left,R.id.activity_personal_info_risk})
    public void onClick(View view) {
        switch (view.getId()) {

            case R.id.activity_personal_info_investor:

                //判断是否已经登录
                if (TextUtils.isEmpty(getToken())) {
                    ToastUtil.showShort(RaisePersonalInfoActivity.this, "请先登录...");
                    startActivity(new Intent(RaisePersonalInfoActivity.this, LoginActivity.class));
                    break;
                }

                // Only status -1 blocks; pending, failed or verified real-name all pass through to
                // the investor screen.
                if (resRealNameInfo != null) {
                    if (resRealNameInfo.getStatus().equals("-1")) {
                        ToastUtil.showShort(RaisePersonalInfoActivity.this, "请先实名认证");
                        break;
                    }
                }

                startActivity(new Intent(RaisePersonalInfoActivity.this, InvestorActivity.class));
                break;

            case R.id.activity_personal_info_risk:

                //判断是否已经登录
                if (TextUtils.isEmpty(getToken())) {
                    ToastUtil.showShort(RaisePersonalInfoActivity.this, "请先登录...");
                    startActivity(new Intent(RaisePersonalInfoActivity.this, LoginActivity.class));
                    break;
                }

                if (resRealNameInfo != null) {
                    if (resRealNameInfo.getStatus().equals("-1")) {
                        ToastUtil.showShort(RaisePersonalInfoActivity.this, "请先实名认证");
                        break;
                    }
                }

                // Risk evaluation also needs the investor step started: status -1 blocks and any
                // other status passes.
                if (investorInfo != null) {
                    if (investorInfo.getStatus().equals("-1")) {
                        ToastUtil.showShort(RaisePersonalInfoActivity.this, "请先进行合格投资人认证");
                        break;
                    }
                }

                // Extras are set fresh on each click from the latest fields; a null field is
                // stored as a null extra.
                riskResultIntent.putExtra("riskState",riskState);
                riskResultIntent.putExtra("type",userType);
                startActivityForResult(riskResultIntent,REQUEST_CODE);

                break;

            case R.id.title_left:
                finish();
                break;
        }
    }


    /**
     * 查询用户是否通过合格投资人认证
     */
    private void netWorkInvestorInfo() {
        OKUtil okUtil = OKUtil.getInstcance();
        okUtil.postGetInvestor(new ReqGetInvestorBody(getToken()), this, new DialogCallback<InvestorInfoBody>(this, true) {
            @Override
            public void onSuccess(InvestorInfoBody investorInfoBody, Call call, Response response) {
                investorInfo = investorInfoBody;
                // The body is stored before the switch, so even an unmatched status reaches the
                // gate in onClick; the labels for -1, 0, 1 and 2 match the real-name ones.
                switch (investorInfoBody.getStatus()) {
                    case "-1":
                        cardTvHost.setText("未认证");
                        break;
                    case "0":
                        cardTvHost.setText("待审核");
                        break;
                    case "1":
                        cardTvHost.setText("已认证");
                        break;
                    case "2":
                        cardTvHost.setText("审核失败");
                        break;
                }
            }

            @Override
            public InvestorInfoBody toResponseBody(String bodyString) {
               return InvestorInfoBody.objectFromData(bodyString);
            }

            @Override
            public void onError(Call call, Response response, Exception e) {
                super.onError(call, response, e);
                if (e instanceof ErrorCode9999Exception) {
                    // After the superclass handling, the label is reset only when the code is 9999
                    // and no token is stored.
                    if (TextUtils.isEmpty(getToken())) {
                        cardTvHost.setText("未认证");
                    }
                }
            }
        });
    }

    /**
     * 查看风险测评结果
     */
    private void netWorkRiskResult() {

        OKUtil okUtil = OKUtil.getInstcance();
        okUtil.postGetRiskResult(new RiskResultBody(getToken()), RaisePersonalInfoActivity.this, new JsonCallback<RiskResultModel>() {
            @Override
            public void onSuccess(RiskResultModel riskResultModel, Call call, Response response) {
                // riskState keeps the raw value even when the switch below matches nothing; -1
                // shows not evaluated, while 1, 2 and 3 all show evaluated and copy the same value
                // into the RiskResult extra, e.g. 2 puts RiskResult=2.
                riskState = riskResultModel.getResult();
                switch (riskResultModel.getResult()) {
                    case "-1":
                        cardTvRisk.setText("未评测");
                        riskResultIntent.putExtra("RiskResult","-1");
                        break;
                    case "1":
                        cardTvRisk.setText("已评测");
                        riskResultIntent.putExtra("RiskResult","1");
                        break;
                    case "2":
                        cardTvRisk.setText("已评测");
                        riskResultIntent.putExtra("RiskResult","2");
                        break;
                    case "3":
                        cardTvRisk.setText("已评测");
                        riskResultIntent.putExtra("RiskResult","3");
                        break;
                }
            }

            @Override
            public RiskResultModel toResponseBody(String bodyString) {
                return RiskResultModel.bjectFromData(bodyString);
            }

            @Override
            public void onError(Call call, Response response, Exception e) {
                // Any failure shows not evaluated; a 9999 code also clears stored user data
                // through the application context.
                cardTvRisk.setText("未评测");
                if (e instanceof ErrorCode9999Exception) {
                    if (getToken() != null) {
                        AppUtil.clearUserData(getApplicationContext());
                    }
                }
            }
        });
    }

    /**
     * 查询用户实名信息
     */

    private void netWorkRealNameInfo() {
        OKUtil okutil = OKUtil.getInstcance();
        okutil.postUser("http://www.service.example/mobile/app/user/auth/", "getRealNameInfo", new ReqRealNameInfoBody(getToken()), this, new DialogCallback<ResRealNameInfoBody>(this, true) {
            @Override
            public void onSuccess(ResRealNameInfoBody resRealNameInfoBody, Call call, Response response) {
                // No view changes here: the type feeds the type extra of the risk intent and the
                // body feeds the click gates.
                userType = resRealNameInfoBody.getType();
                resRealNameInfo = resRealNameInfoBody;
            }

            @Override
            public ResRealNameInfoBody toResponseBody(String response) {
                return ResRealNameInfoBody.objectFromData(response);
            }
        });

    }

}
