/*
 * Shows the qualified-investor screen and picks which form or result fragment fills
 * investor_content. Two requests run in a fixed chain: the real-name query stores authType, and
 * only its success starts the investor query, whose result initData reads together with authType.
 * The fragment depends on whether the record or authType marks an enterprise and on the status
 * code. A failed real-name query closes the screen, while a failed investor query puts the loading
 * view into its error state, whose retry restarts the whole chain. onTakePhoto scrolls the page to
 * the bottom after a short delay.
 */
package cn.lorlaza.agentandroidclient.identification.investor;

import android.os.Bundle;
import android.os.Handler;
import android.support.v4.widget.NestedScrollView;
import android.widget.FrameLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.lorlaza.agentandroidclient.R;
import cn.lorlaza.agentandroidclient.activity.BaseActivity;
import cn.lorlaza.agentandroidclient.exception.ErrorCodeException;
import cn.lorlaza.agentandroidclient.exception.ExceptionUtil;
import cn.lorlaza.agentandroidclient.model.requestBody.ReqGetInvestorBody;
import cn.lorlaza.agentandroidclient.model.requestBody.ReqRealNameInfoBody;
import cn.lorlaza.agentandroidclient.model.responseBody.InvestorInfoBody;
import cn.lorlaza.agentandroidclient.model.responseBody.ResRealNameInfoBody;
import cn.lorlaza.agentandroidclient.network.DialogCallback;
import cn.lorlaza.agentandroidclient.network.OKUtil;
import cn.lorlaza.agentandroidclient.utils.LogUtil;
import cn.lorlaza.agentandroidclient.utils.ToastUtil;
import cn.lorlaza.agentandroidclient.widget.LoadingView;

import okhttp3.Call;
import okhttp3.Response;

public class InvestorActivity extends BaseActivity implements TakePhotoListener {
    @BindView(R.id.title_title)
    TextView includeTitleTv;
    @BindView(R.id.investor_content)
    FrameLayout investorContent;
    @BindView(R.id.investor_loading)
    LoadingView loadingView;
    @BindView(R.id.investor_sv)
    NestedScrollView sv;

    /**
     * Set only in the real-name success callback, before httpGetInvestor is called, so initData
     * always sees the value from the latest query.
     */
    String authType;
    /**
     * Created during field initialisation, so it posts to the looper of the thread that builds the
     * activity, here the main thread.
     */
    Handler handler = new Handler();

    @Override
    protected int getLayoutId() {
        return R.layout.activity_investor;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
        includeTitleTv.setText("合格投资人认证");
        //加载错误重试
        loadingView.setOnRetryListener(new LoadingView.OnRetryListener() {
            @Override
            public void onRetry() {
                netWorkRealNameInfo();
            }
        });

        netWorkRealNameInfo();//获取认证方式 再查询上传资料进度
    }

    /**
     * Chooses among four fragments. For example type "1", authType "2", status "-1" goes to the
     * enterprise branch, rewrites type to "2" and shows InvestorCompanyFragment; status "0" or "1"
     * shows a success fragment instead; any other status goes to errorState.
     */
    private void initData(InvestorInfoBody data) {
        // One bundle serves every branch; each branch puts the same data object under "data"
        // before attaching it.
        Bundle bundle = new Bundle();
        String status = data.getStatus();
        if (data.getType().equals("2") || authType.equals("2")) {//企业
            if (status.equals("2") || status.equals("-1")) {//认证失败或者退回
                data.setType(authType);//方式不一致时以认证方式为准
                InvestorCompanyFragment investorCompanyFragment = new InvestorCompanyFragment();
                bundle.putSerializable("data", data);
                investorCompanyFragment.setArguments(bundle);
                getSupportFragmentManager().beginTransaction().replace(R.id.investor_content, investorCompanyFragment).commit();
            } else if (status.equals("0") || status.equals("1")) {//待审核或者通过
                InvestorCompanySuccessFragment investorCompanySuccessFragment = new InvestorCompanySuccessFragment();
                bundle.putSerializable("data", data);
                investorCompanySuccessFragment.setArguments(bundle);
                getSupportFragmentManager().beginTransaction().replace(R.id.investor_content, investorCompanySuccessFragment).commit();
            } else {//数据有误
                errorState(data);
            }
        } else {//个人
            // Starts from an ImageBean built with an empty string, then sets its img to the
            // ID-card picture.
            InvestorInfoBody.ImageBean imageBean = new InvestorInfoBody.ImageBean("");
            imageBean.setImg(data.getIdcardPic());
            data.setIdBean(imageBean);//重复一份身份证图片数据
            // A null or empty three-assets list gives "0"; one or more pictures give "1".
            if (data.getThreeAssetsPic() != null && data.getThreeAssetsPic().size()>0)
                data.setFundSelection("1");
            else
                data.setFundSelection("0");
            if (status.equals("2") || status.equals("-1")) {//认证失败或者退回
                // As in the enterprise branch, a failed or returned record takes authType as its
                // type.
                data.setType(authType);
                InvestorPersonal2Fragment investorPersonal2Fragment = new InvestorPersonal2Fragment();
                bundle.putSerializable("data", data);
                investorPersonal2Fragment.setArguments(bundle);
                getSupportFragmentManager().beginTransaction().replace(R.id.investor_content, investorPersonal2Fragment).commit();
            } else if (status.equals("0") || status.equals("1")) {//待审核或者通过
                InvestorPersonalSuccessFragment investorPersonalSuccessFragment = new InvestorPersonalSuccessFragment();
                bundle.putSerializable("data", data);
                investorPersonalSuccessFragment.setArguments(bundle);
                getSupportFragmentManager().beginTransaction().replace(R.id.investor_content, investorPersonalSuccessFragment).commit();
            } else {//数据有误
                errorState(data);
            }
        }
    }

    /**
     * Shows a toast, logs the type and status that matched no case, and closes the screen.
     */
    private void errorState(InvestorInfoBody data){
        ToastUtil.showShort(InvestorActivity.this, "数据有误");
        LogUtil.e("getType:"+data.getType()+"----"+"getStatus:"+data.getStatus());
        finish();
    }

    @OnClick(R.id.title_left)
    public void onClick() {
        finish();
    }

    private void httpGetInvestor() {
        // toResponseBody turns the raw response string into an InvestorInfoBody, which onSuccess
        // then hands to initData.
        OKUtil.getInstcance().postGetInvestor(new ReqGetInvestorBody(getToken()), this, new DialogCallback<InvestorInfoBody>(this, true) {


            @Override
            public void onSuccess(InvestorInfoBody investorInfoBean, Call call, Response response) {
                initData(investorInfoBean);
            }

            @Override
            public InvestorInfoBody toResponseBody(String s) {
                return InvestorInfoBody.objectFromData(s);
            }

            // Runs the base error handling first, then switches the loading view to its error
            // state so its retry action can restart the chain.
            @Override
            public void onError(Call call, Response response, Exception e) {
                super.onError(call, response, e);
                loadingView.notifyDataChanged(LoadingView.State.error);
            }
        });
    }


    @Override
    public void onTakePhoto() {
        //延时滚动到底部
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                sv.fullScroll(ScrollView.FOCUS_DOWN);
            }
        }, 500);
    }


    private void netWorkRealNameInfo() {
        OKUtil okUtil = OKUtil.getInstcance();
        // Sends the token to the auth endpoint with the method name getRealNameInfo.
        okUtil.postUser("https://www.agent-service.example/mobile/app/user/auth/", "getRealNameInfo", new ReqRealNameInfoBody(getToken()),
                this, new DialogCallback<ResRealNameInfoBody>(this, true) {

                    @Override
                    public void onSuccess(ResRealNameInfoBody bean, Call call, Response response) {

                        authType = bean.getType();
                        httpGetInvestor();//查询已有资料
                    }

                    @Override
                    public void onError(Call call, Response response, Exception e) {
                        // Both error paths close the screen; an ErrorCodeException is passed to
                        // ExceptionUtil to handle its code, and any other failure shows the
                        // generic network-error toast.
                        if (e instanceof ErrorCodeException) {
                            ExceptionUtil.doErrorCodeException(InvestorActivity.this, (ErrorCodeException) e);
                            finish();
                        } else {
                            ToastUtil.showShort(InvestorActivity.this, R.string.toast_net_error);
                            finish();
                        }
                    }

                    @Override
                    public ResRealNameInfoBody toResponseBody(String data) {
                        return ResRealNameInfoBody.objectFromData(data);
                    }
                });

    }
}
