/*
 * Form for binding a card. The user types the card number, branch name and password. The bank
 * comes back from BanksActivity as an activity result. The opening region arrives as an
 * OpenAccountCityBean on the EventBus. Submitting checks the fields in a fixed order, then
 * requests the user's real-name info with the token. On success it forwards everything, with the
 * contact, amount and product extras it was started with, to TestGetCodeActivity. The screen
 * registers with EventBus in onCreate and unregisters in onDestroy.
 */
package cn.lorlaza.agentandroidclient.more.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.InputType;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.lorlaza.agentandroidclient.R;
import cn.lorlaza.agentandroidclient.activity.BaseActivity;
import cn.lorlaza.agentandroidclient.activity.WebActivity;
import cn.lorlaza.agentandroidclient.model.requestBody.ReqRealNameInfoBody;
import cn.lorlaza.agentandroidclient.model.responseBody.ResBindingProtocolBody;
import cn.lorlaza.agentandroidclient.model.responseBody.ResRealNameInfoBody;
import cn.lorlaza.agentandroidclient.model.responseBody.myshop.ResGetBankListBody;
import cn.lorlaza.agentandroidclient.model.responseBody.myshop.ResGetCityBody;
import cn.lorlaza.agentandroidclient.model.responseBody.myshop.ResGetProvinceBody;
import cn.lorlaza.agentandroidclient.more.OpenAccountCityBean;
import cn.lorlaza.agentandroidclient.myshop.card.BanksActivity;
import cn.lorlaza.agentandroidclient.network.DialogCallback;
import cn.lorlaza.agentandroidclient.network.OKUtil;
import cn.lorlaza.agentandroidclient.utils.RegexUtils;
import cn.lorlaza.agentandroidclient.utils.ToastUtil;

import okhttp3.Call;
import okhttp3.Response;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * @Desc 绑定投资卡
 */
public class BindCommissionCardActivity extends BaseActivity {
    @BindView(R.id.title_title)
    TextView titleTitle;
    @BindView(R.id.card_tv_host)
    EditText cardTvHost;
    @BindView(R.id.card_tv_bank)
    TextView cardTvBank;
    @BindView(R.id.card_tv_code_toast)
    TextView cardTvCodeToast;
    @BindView(R.id.card_btn_enter)
    Button cardBtnEnter;
    @BindView(R.id.card_tv_bankName)
    EditText cardTvBankName;
    @BindView(R.id.card_tv_bankCity)
    TextView cardTvBankCity;
    @BindView(R.id.et_password)
    EditText etPassword;
    @BindView(R.id.iv_eye)
    ImageView ivEye;

    // 银行选择
    ResGetBankListBody.BankListBean bankBean;

    // 银行城市选择
    ResGetCityBody.CityListBean cityBean;
    ResGetProvinceBody.ProvinceListBean provinceBean;

    // 判断密码可视未
    private boolean isEyeOpen;

    //邮箱 手机号  联系人 预留  再传
    private String email;
    private String phone;
    private String contractUser;

    private String money;//金额
    private String productId;//  产品id

    /**
     * Marks the result from BanksActivity in onActivityResult.
     */
    private static final int REQUESR_CODE_BANKS = 12312;

    /**
     * Set only by helloEventBus; it is null until a region has been picked.
     */
    private OpenAccountCityBean accountCityBean;

    // -----------------------------------------提交会用
    private String bankCard;
    private String bankName;//开户支行名称
    private String passwrod;//提现 密码
    private ResBindingProtocolBody bindingProtocolBody;


    @Override
    protected int getLayoutId() {
        return R.layout.activity_bind_commion_card;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
        EventBus.getDefault().register(this);

        titleTitle.setText("绑定投资卡");
        if (getIntent() != null) {
            email = getIntent().getStringExtra("email");
            phone = getIntent().getStringExtra("ContractPhone");
            contractUser = getIntent().getStringExtra("ContractUser");
            money = getIntent().getStringExtra("money");
            productId = getIntent().getStringExtra("productId");
        }
    }

    @OnClick({R.id.title_left, R.id.card_tv_bank, R.id.card_tv_bankCity,
            R.id.iv_eye, R.id.card_tv_code_toast, R.id.card_btn_enter})
    public void onClick(View view) {
        // Read again and trimmed on every click, before the switch. The network callback reads
        // these fields when its response arrives, so it uses the values from the latest click.
        bankCard = cardTvHost.getText().toString().trim();
        bankName = cardTvBankName.getText().toString().trim();
        passwrod = etPassword.getText().toString().trim();

        switch (view.getId()) {
            case R.id.title_left:
                finish();
                break;
            case R.id.card_tv_bank://银行
                startActivityForResult(new Intent(this, BanksActivity.class), REQUESR_CODE_BANKS);
                break;
            case R.id.card_tv_bankCity://开户地
                Intent cityIntent = new Intent(this, BindingCityActivity.class);
                startActivity(cityIntent);
                break;
            case R.id.iv_eye://是否可视密码
                // TYPE_CLASS_TEXT alone shows the password as plain text; adding
                // TYPE_TEXT_VARIATION_PASSWORD masks it again, and isEyeOpen tracks which one is
                // set.
                if (!isEyeOpen) {//未可视
                    etPassword.setInputType(InputType.TYPE_CLASS_TEXT);
                    ivEye.setImageResource(R.mipmap.icon_eye_open);
                    isEyeOpen = true;
                } else {
                    etPassword.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
                    ivEye.setImageResource(R.mipmap.icon_eye_closed);
                    isEyeOpen = false;
                }
                break;
            case R.id.card_tv_code_toast://查看协议
                Intent intent = new Intent(this, WebActivity.class);
                intent.putExtra("title", "富有-汇中专用账户协议");
                intent.putExtra("url", "http://www.app.example/mobile/h5/skip/account.htm");
                startActivity(intent);
                break;
            case R.id.card_btn_enter://提交
                // Checks run in order and stop at the first failure: empty card, branch and
                // password first, then the bank and region labels, then the formats. For example,
                // a filled card with an empty branch shows only the branch-name toast.
                if (TextUtils.isEmpty(bankCard)) {
                    ToastUtil.showShort(BindCommissionCardActivity.this, "请输入银行卡号");
                } else if (TextUtils.isEmpty(bankName)) {
                    ToastUtil.showShort(BindCommissionCardActivity.this, "请输入开户支行名称");
                } else if (TextUtils.isEmpty(passwrod)) {
                    ToastUtil.showShort(BindCommissionCardActivity.this, "请输入富友提现密码");
                } else if (cardTvBank.getText().toString().trim().equals("请选择银行")) {
                    ToastUtil.showShort(BindCommissionCardActivity.this, "请选择银行");
                } else if (cardTvBankCity.getText().toString().trim().equals("请选择开户地")) {
                    ToastUtil.showShort(BindCommissionCardActivity.this, "请选择开户地");
                } else if (!RegexUtils.checkBankCard(bankCard)) {
                    ToastUtil.showShort(BindCommissionCardActivity.this, "银行卡号格式不正确");
                } else if (!RegexUtils.checkChinese(bankName)) {
                    ToastUtil.showShort(BindCommissionCardActivity.this, "开户支行名称格式不正确");
                } else if (!RegexUtils.checkBindPassword(passwrod)) {
                    ToastUtil.showShort(BindCommissionCardActivity.this, "密码输入有误或格式不正确");
                } else {
                    // Runs only when every check above has passed.
                    netWorkRealNameInfo();
                }
                break;
        }
    }

    private void netWorkRealNameInfo() {
        // Sends the token from getToken; the real-name result gives the account name for the next
        // screen.
        OKUtil.getInstcance().postUser("https://www.app.example/mobile/app/user/auth/", "getRealNameInfo", new ReqRealNameInfoBody(getToken()),
                BindCommissionCardActivity.this, new DialogCallback<ResRealNameInfoBody>(BindCommissionCardActivity.this, true) {
                    @Override
                    public void onSuccess(ResRealNameInfoBody resRealNameInfoBody, Call call, Response response) {
                        Intent intent = new Intent(BindCommissionCardActivity.this, TestGetCodeActivity.class);
                        intent.putExtra("realName", resRealNameInfoBody);//开户名
                        intent.putExtra("accountBean", accountCityBean);//开户地省市县

                        intent.putExtra("contractPhone", phone);
                        intent.putExtra("contractUser", contractUser);
                        intent.putExtra("email", email);

                        intent.putExtra("bankCard", bankCard);
                        // The "bankName" extra carries the chosen bank's id as a string, while the
                        // typed branch name goes under "subbranch".
                        intent.putExtra("bankName", bankBean.getId() + "");
                        intent.putExtra("subbranch", bankName);
                        intent.putExtra("password", passwrod);

                        intent.putExtra("money", money);// 金额

                        intent.putExtra("productId", productId);// 产品编号

                        startActivity(intent);
                    }

                    @Override
                    public ResRealNameInfoBody toResponseBody(String s) {
                        return ResRealNameInfoBody.objectFromData(s);
                    }
                });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUESR_CODE_BANKS && resultCode == RESULT_OK) {
            // The picked bank comes back as a serializable "data" extra, and its name replaces the
            // prompt on the bank label.
            bankBean = (ResGetBankListBody.BankListBean) data.getExtras().getSerializable("data");
            cardTvBank.setText(bankBean.getBankName());
        }
    }

    // 接收选择的开户地，回显并传递到下一页
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void helloEventBus(OpenAccountCityBean name) {
        accountCityBean = name;
        cardTvBankCity.setText(name.getProvinceName() + "-" + name.getCityName() + "-" + name.getAreaName());
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregisters from EventBus to match the register call in onCreate.
        EventBus.getDefault().unregister(this);
    }
}
