/*
 * Final step of binding an investment card. It receives the account, identity and card details
 * gathered earlier as Intent extras. The user can request an SMS code for the phone stored in the
 * "user" preferences, and everything is then submitted together with that code. The TimeBtn is
 * given this activity's create and destroy calls so its countdown follows the screen's lifecycle.
 * On a successful bind it opens BindCommissionCardSuccessActivity, passes on only the money and
 * productId extras, and finishes; the bind request depends on onCreate having filled the fields
 * from the Intent.
 */
package cn.lorlaza.agentandroidclient.more.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.lorlaza.agentandroidclient.R;
import cn.lorlaza.agentandroidclient.activity.BaseActivity;
import cn.lorlaza.agentandroidclient.model.requestBody.ReqSendMsgBody;
import cn.lorlaza.agentandroidclient.model.requestBody.RequestBindCardBody;
import cn.lorlaza.agentandroidclient.model.responseBody.ResRealNameInfoBody;
import cn.lorlaza.agentandroidclient.model.responseBody.ResSendMsgBody;
import cn.lorlaza.agentandroidclient.more.OpenAccountCityBean;
import cn.lorlaza.agentandroidclient.network.DialogCallback;
import cn.lorlaza.agentandroidclient.network.OKUtil;
import cn.lorlaza.agentandroidclient.network.ResponseBodyBean;
import cn.lorlaza.agentandroidclient.utils.SharedpUtil;
import cn.lorlaza.agentandroidclient.utils.StringReplaceUtil;
import cn.lorlaza.agentandroidclient.utils.ToastUtil;
import cn.lorlaza.agentandroidclient.widget.TimeBtn;

import okhttp3.Call;
import okhttp3.Response;

/*
 * 类作用：输入验证码，绑定银行卡
 */

public class TestGetCodeActivity extends BaseActivity {

    @BindView(R.id.certification_btn_verification)
    TimeBtn timeBtn;//点击发送验证码后改变状态
    @BindView(R.id.certification_et_verificationCode)
    EditText certificationEtVerificationCode;//输入的验证码
    @BindView(R.id.title_title)
    TextView titleTitle;
    @BindView(R.id.certification_tv_phone)
    TextView certificationTvPhone;
    /**
     * Supplies the province, city and area names and codes for the bind request, while realName
     * supplies the name and ID number.
     */
    private OpenAccountCityBean accountBean;
    private ResRealNameInfoBody realName;
    /**
     * Each field from contractPhone through password is copied from the Intent and passed
     * unchanged into the bind request.
     */
    private String contractPhone;
    private String contractUser;
    private String email;
    private String bankCard;
    private String bankName;
    private String subbranch;
    private String password;
    /**
     * Not used in the request; money and productId are only carried on to the success screen.
     */
    private String money;
    private String productId;


    @Override
    protected int getLayoutId() {
        return R.layout.activity_test_get_code;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
        titleTitle.setText("绑定投资卡");
        // Handing savedInstanceState to the button makes it part of the activity lifecycle, and
        // onDestroy makes the matching call.
        timeBtn.onCreate(savedInstanceState);
        // Absent extras leave the matching fields null, because getStringExtra returns null for a
        // missing key and casting a null serializable succeeds.
        if (getIntent() != null) {
            accountBean = (OpenAccountCityBean) getIntent().getSerializableExtra("accountBean");
            realName = (ResRealNameInfoBody) getIntent().getSerializableExtra("realName");
            contractPhone = getIntent().getStringExtra("contractPhone");
            contractUser = getIntent().getStringExtra("contractUser");
            email = getIntent().getStringExtra("email");
            bankCard = getIntent().getStringExtra("bankCard");
            bankName = getIntent().getStringExtra("bankName");
            subbranch = getIntent().getStringExtra("subbranch");
            password = getIntent().getStringExtra("password");
            money = getIntent().getStringExtra("money");
            productId = getIntent().getStringExtra("productId");
        }
        // The displayed number is masked and read through SharedpUtil, whereas the code request
        // reads the "phone" key of the "user" preferences directly.
        certificationTvPhone.setText(StringReplaceUtil.phoneReplaceWithStar(SharedpUtil.get(this, SharedpUtil.TableName.user, "phone", "").toString()));
    }


    @OnClick({R.id.certification_btn_verification, R.id.btn_commit, R.id.title_left})
    public void onClick(View v) {
        // Read on every click so the commit branch sees the current, trimmed code.
        String code = certificationEtVerificationCode.getText().toString().trim();

        switch (v.getId()) {

            //获取验证码
            case R.id.certification_btn_verification:
                netWorkGetAuthCode();

                break;
            case R.id.title_left:
                finish();
                break;

            //提交，进行绑定投资卡
            case R.id.btn_commit:
                // Only emptiness is checked before the code is submitted.
                if (TextUtils.isEmpty(code)) {
                    ToastUtil.showShort(this, "验证码不能为空");
                } else {
                    httpBindCard(code);
                }
                break;


        }

    }


    //点击发送验证码，请求验证
    private void netWorkGetAuthCode() {
        String phone = getSharedPreferences("user", MODE_PRIVATE).getString("phone", "");

        // The request pairs its own type value with the stored phone, and the countdown starts
        // only after a response reaches onSuccess.
        OKUtil.getInstcance().postSendMsg(new ReqSendMsgBody("10228", phone), this, new DialogCallback<ResSendMsgBody>(TestGetCodeActivity.this, true) {


            @Override
            public void onSuccess(ResSendMsgBody resSendMsgBody, Call call, Response response) {

                timeBtn.setBackgroundResource(R.drawable.shape_timebtn_seltct);
                timeBtn.setTextColor(Color.WHITE);
                timeBtn.startBtn();
                ToastUtil.showShort(TestGetCodeActivity.this, resSendMsgBody.getDes());

            }

            @Override
            public ResSendMsgBody toResponseBody(String responseString) {
                return ResSendMsgBody.objectFromData(responseString);

            }
        });


    }


    //绑定投资卡请求网络
    private void httpBindCard(String code) {
        // Builds one request from the session token, the name and ID number from realName, the six
        // location fields from accountBean, the copied contact and card strings, and the code just
        // entered. realName and accountBean are dereferenced directly, so this depends on both
        // having arrived in the Intent.
        OKUtil.getInstcance().postBindCard(new RequestBindCardBody(getToken(), realName.getName(),
                        realName.getIdcard(), accountBean.getProvinceName(), accountBean.getCityName(),
                        accountBean.getAreaName(), accountBean.getProvinceCode(), accountBean.getCityCode(),
                        accountBean.getAreaCode(), contractPhone, contractUser, email,
                        bankCard, bankName, subbranch, password, code),
                TestGetCodeActivity.this, new DialogCallback<ResponseBodyBean>(TestGetCodeActivity.this, true) {
                    @Override
                    public void onSuccess(ResponseBodyBean responseBodyBean, Call call, Response response) {
                        // The success screen receives only money and productId; none of the bind
                        // details are passed on.
                        Intent intent = new Intent(TestGetCodeActivity.this, BindCommissionCardSuccessActivity.class);
                        intent.putExtra("money", money);
                        intent.putExtra("productId", productId);
                        startActivity(intent);
                        finish();
                    }

                    @Override
                    public ResponseBodyBean toResponseBody(String responseString) {
                        return null;
                    }
                });
    }

    @Override
    public void onDestroy() {
        // The button is notified before the activity's own teardown runs.
        timeBtn.onDestroy();
        super.onDestroy();
    }
}
