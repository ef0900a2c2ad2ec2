/*
 * Runs the screen that binds a commission bank card, showing the owner's name, masked ID number
 * and owner type from a ResShopInfoBody taken from the intent extra "data" or fetched from the
 * server. The bank and the province/city are chosen in BanksActivity and CityActivity, and their
 * results come back through onActivityResult into bankBean, provinceBean and cityBean. The card
 * number, branch name, phone and SMS code are typed in. The code must be requested first, since
 * sendCodeFlag gates submission. A passing checkInfo leads to commitHttp, whose success returns
 * RESULT_OK and closes the screen.
 */
package cn.lorlaza.agentandroidclient.myshop.card;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.lorlaza.agentandroidclient.R;
import cn.lorlaza.agentandroidclient.activity.BaseActivity;
import cn.lorlaza.agentandroidclient.activity.MainActivity;
import cn.lorlaza.agentandroidclient.model.requestBody.ReqSendMsgBody;
import cn.lorlaza.agentandroidclient.model.requestBody.ReqTokenBody;
import cn.lorlaza.agentandroidclient.model.requestBody.myshop.ReqBindBankBody;
import cn.lorlaza.agentandroidclient.model.responseBody.ResSendMsgBody;
import cn.lorlaza.agentandroidclient.model.responseBody.myshop.ResGetBankListBody;
import cn.lorlaza.agentandroidclient.model.responseBody.myshop.ResGetCityBody;
import cn.lorlaza.agentandroidclient.model.responseBody.myshop.ResGetProvinceBody;
import cn.lorlaza.agentandroidclient.model.responseBody.myshop.ResShopInfoBody;
import cn.lorlaza.agentandroidclient.network.DialogCallback;
import cn.lorlaza.agentandroidclient.network.OKUtil;
import cn.lorlaza.agentandroidclient.network.ResponseBodyBean;
import cn.lorlaza.agentandroidclient.utils.CountDownUtil;
import cn.lorlaza.agentandroidclient.utils.RegexUtils;
import cn.lorlaza.agentandroidclient.utils.StringReplaceUtil;
import cn.lorlaza.agentandroidclient.utils.ToastUtil;

import okhttp3.Call;
import okhttp3.Response;

/**
 * describe: 佣金绑定银行卡
 */
public class CardActivity extends BaseActivity {
    /**
     * Request codes that tell onActivityResult which child screen answered; the two values only
     * need to differ.
     */
    private static final int REQUESR_CODE_BANKS = 2312;
    private static final int REQUESR_CODE_CITY = 23212;

    @BindView(R.id.card_tv_bank) TextView tvBank;
    @BindView(R.id.card_tv_city) TextView tvCity;
    @BindView(R.id.card_btn_sendcode) Button btnSendcode;
    @BindView(R.id.card_btn_enter) Button btnEnter;
    @BindView(R.id.title_title) TextView titleTitle;
    @BindView(R.id.card_tv_host) TextView tvHost;
    @BindView(R.id.card_tv_idno) TextView tvIdNo;
    @BindView(R.id.card_tv_idno_name) TextView tvIdcardName;
    @BindView(R.id.card_et_cardNo) EditText etCardNo;
    @BindView(R.id.card_tv_bank_city) EditText etBankCity;
    @BindView(R.id.card_tv_phone) EditText etPhone;
    @BindView(R.id.card_et_code) EditText etCode;
    @BindView(R.id.card_tv_code_toast) TextView tvCodeToast;

    /**
     * Filled only from the BanksActivity result; it stays null until a bank is chosen, and
     * checkInfo refuses to submit while it is null.
     */
    ResGetBankListBody.BankListBean bankBean;//当前选项
    /**
     * Set together with cityBean from the CityActivity result; checkInfo needs both.
     */
    ResGetProvinceBody.ProvinceListBean provinceBean;//当前选项
    ResGetCityBody.CityListBean cityBean;//当前选项

    /**
     * Comes from the intent extra or from httpData; setData reads it, so it must be non-null
     * there.
     */
    ResShopInfoBody resShopInfoBody;

    /**
     * Set to true as soon as a code request is sent, whatever the server answers, and never reset;
     * checkInfo requires it.
     */
    private boolean sendCodeFlag;//发送短信

    /**
     * Snapshots of the four inputs, refreshed at the start of every bound click so that validation
     * and submit read the current text.
     */
    String bankCardNo;
    String bankName;
    String bankPhone;
    String codeNumber;

    @Override protected int getLayoutId() {
        return R.layout.activity_card;
    }

    @Override protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binding must come before any view field is used, or the fields below are still null.
        ButterKnife.bind(this);
        titleTitle.setText("绑定佣金卡");
        // The code hint stays hidden until the server confirms that an SMS was sent.
        tvCodeToast.setVisibility(View.INVISIBLE);
        if (getIntent().getExtras() != null)
            resShopInfoBody = (ResShopInfoBody) getIntent().getExtras().getSerializable("data");

        // The value is null when there are no extras or no "data" entry, and then the info is
        // loaded over the network instead.
        if (resShopInfoBody == null) {
            httpData();
        } else {
            setData();
        }
    }

    /**
     * Needs a non-null resShopInfoBody whose real type is non-null, because equals is called on
     * it; type "2" shows the company label and any other value shows the person label.
     */
    private void setData() {
        tvHost.setText(resShopInfoBody.getRealName());
        tvIdNo.setText(StringReplaceUtil.idCardReplaceWithStar(resShopInfoBody.getIdCard()));
        if (resShopInfoBody.getRealType().equals("2")) {
            tvIdcardName.setText(R.string.real_type_conpany);
        } else {
            tvIdcardName.setText(R.string.real_type_person);
        }
    }

    @OnClick({ R.id.title_left, R.id.card_tv_bank, R.id.card_tv_city, R.id.card_btn_sendcode, R.id.card_btn_enter })
    public void onClick(View view) {
        // Appending "" turns each Editable into a String; an empty field gives "".
        bankCardNo = etCardNo.getText() + "";
        bankName = etBankCity.getText() + "";
        bankPhone = etPhone.getText() + "";
        codeNumber = etCode.getText() + "";
        switch (view.getId()) {
            case R.id.title_left:
                // When the inherited isJpush flag is set, MainActivity is opened before this
                // screen finishes.
                if (isJpush)
                    gotoAct(MainActivity.class, null);
                finish();
                break;

            case R.id.card_tv_bank://银行
                startActivityForResult(new Intent(this, BanksActivity.class), REQUESR_CODE_BANKS);
                break;
            case R.id.card_tv_city://城市
                startActivityForResult(new Intent(this, CityActivity.class), REQUESR_CODE_CITY);
                break;
            case R.id.card_btn_sendcode://获取验证码
                // The phone must be non-empty and pass RegexUtils.checkMobile before a code is
                // requested, and each failure has its own toast.
                if (TextUtils.isEmpty(bankPhone)) {
                    ToastUtil.showShort(this, "请填写银行预留手机号");
                } else if (!RegexUtils.checkMobile(bankPhone)) {
                    ToastUtil.showShort(this, "请填写正确的银行预留手机号");
                } else {
                    sendCodeFlag = true;
                    http();
                }
                break;
            case R.id.card_btn_enter://确定
                if (checkInfo()) {
                    commitHttp();//提交结果
                }
                break;
        }
    }

    //校验
    private boolean checkInfo() {
        // Checks run in a fixed order and only the first failure is shown. For example, with a
        // bank and card number filled in but no city chosen, the "开户地" toast appears and the
        // method returns false.
        if (bankBean == null) {
            ToastUtil.showShort(this, "请选择银行名称");
        } else if (TextUtils.isEmpty(bankCardNo)) {
            ToastUtil.showShort(this, "请填写银行卡号");
        } else if (provinceBean == null || cityBean == null) {
            ToastUtil.showShort(this, "请填选择开户地");
        } else if (TextUtils.isEmpty(bankName)) {
            ToastUtil.showShort(this, "请填写支行名称");
        } else if (TextUtils.isEmpty(bankPhone)) {
            ToastUtil.showShort(this, "请填写银行预留手机号");
        } else if (!RegexUtils.checkMobile(bankPhone)) {
            ToastUtil.showShort(this, "请填写正确的银行预留手机号");
        } else if (!sendCodeFlag) {
            ToastUtil.showShort(this, "请获取验证码");
        } else if (TextUtils.isEmpty(codeNumber)) {
            ToastUtil.showShort(this, "请输入验证码");
        } else {
            return true;
        }
        return false;
    }

    @Override protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only RESULT_OK replaces a selection, so a cancelled picker keeps the earlier choice.
        if (requestCode == REQUESR_CODE_BANKS) {
            if (resultCode == RESULT_OK) {
                Bundle bundle = data.getExtras();
                // BanksActivity is expected to return the chosen bank under the key "data".
                ResGetBankListBody.BankListBean bankListBody = (ResGetBankListBody.BankListBean) bundle.getSerializable("data");

                bankBean = bankListBody;
                tvBank.setText(bankBean.getBankName());
            }
        } else if (requestCode == REQUESR_CODE_CITY) {
            if (resultCode == RESULT_OK) {
                Bundle bundle = data.getExtras();
                // The keys "province" and "city" match CityActivity's BUNDLE_KEY constants.
                provinceBean = (ResGetProvinceBody.ProvinceListBean) bundle.getSerializable("province");
                cityBean = (ResGetCityBody.CityListBean) bundle.getSerializable("city");
                tvCity.setText(provinceBean.getProvinceName() + "-" + cityBean.getCityName());
            }
        }
    }

    //提交结果
    private void commitHttp() {
        // Ids are turned into strings by concatenation. The constructor takes city, bank and
        // province ids in that order, then card number, branch name, phone, code and token.
        ReqBindBankBody bodyReq = new ReqBindBankBody(cityBean.getId() + "", bankBean.getId() + "", provinceBean.getId() + "", bankCardNo, bankName, bankPhone, codeNumber, getToken());

        OKUtil.getInstcance().postBindBank(bodyReq, this, new DialogCallback(this, true) {
            @Override public ResponseBodyBean toResponseBody(String response) {
                // No body is parsed, so onSuccess gets null and uses only the fact that the call
                // succeeded.
                return null;
            }

            @Override public void onSuccess(Object s, Call call, Response response) {
                ToastUtil.showShort(CardActivity.this, R.string.toast_commission_card_ok);
                // RESULT_OK tells the caller that binding succeeded before the screen closes.
                setResult(RESULT_OK);
                finish();
            }
        });
    }

    //获取验证码http
    void http() {
        // The fixed first argument is sent unchanged, together with the validated phone.
        OKUtil.getInstcance().postSendMsg(new ReqSendMsgBody("10229", bankPhone), this, new DialogCallback<ResSendMsgBody>(this, true) {
            @Override public ResSendMsgBody toResponseBody(String response) {
                return ResSendMsgBody.objectFromData(response);
            }

            @Override public void onSuccess(ResSendMsgBody s, Call call, Response response) {
                // On success the server message is shown, the hint is revealed and the button
                // counts down for 60 seconds (60 * 1000 ms), ticking every 1000 ms.
                if (s.isFlag()) {
                    ToastUtil.showShort(CardActivity.this, s.getDes());
                    tvCodeToast.setVisibility(View.VISIBLE);
                    CountDownUtil.showCountDownTimer(btnSendcode, 60 * 1000, 1000);
                } else {
                    ToastUtil.showShort(CardActivity.this, s.getDes());
                }
            }

            @Override public void onError(Call call, Response response, Exception e) {
                super.onError(call, response, e);
            }
        });
    }

    //获取信息
    void httpData() {
        // Fetches the shop info with the token. With no data or an error the screen shows a toast
        // and closes, because it has no identity to display.
        OKUtil.getInstcance().postMyShopInfo(new ReqTokenBody(getToken()), this, new DialogCallback<ResShopInfoBody>(this, true) {
            @Override public ResShopInfoBody toResponseBody(String response) {
                return ResShopInfoBody.objectFromData(response);
            }

            @Override public void onSuccess(ResShopInfoBody s, Call call, Response response) {
                if (s != null) {
                    resShopInfoBody = s;
                    setData();
                } else {
                    ToastUtil.showLong(CardActivity.this, R.string.toast_no_data);
                    finish();
                }
            }

            @Override public void onError(Call call, Response response, Exception e) {
                ToastUtil.showLong(CardActivity.this, R.string.toast_no_data);
                finish();
            }
        });
    }

    /**
     * Back behaves like the title-bar back button, opening MainActivity first when isJpush is set.
     */
    @Override public void onBackPressed() {
        if (isJpush)
            gotoAct(MainActivity.class, null);
        super.onBackPressed();
    }
}
