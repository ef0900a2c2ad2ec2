/*
 * Registers a new account for the phone number given in the "phone" intent extra. The user first
 * requests an SMS code, which on success starts the TimeBtn countdown. The user then enters the
 * code and a password, which are checked in turn. toRegister posts them together with the stored
 * "isChecked" preference. A successful reply stores the token the same way as login, registers the
 * push id and opens MainActivity. Other clicks toggle password visibility, open the service
 * agreement in WebActivity, or return to LoginActivity with the phone.
 */
package cn.lorlaza.agentandroidclient.login;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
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
import cn.lorlaza.agentandroidclient.activity.MainActivity;
import cn.lorlaza.agentandroidclient.activity.WebActivity;
import cn.lorlaza.agentandroidclient.appliction.App;
import cn.lorlaza.agentandroidclient.jpush.JPushUtil;
import cn.lorlaza.agentandroidclient.model.requestBody.ReqJPushBody;
import cn.lorlaza.agentandroidclient.model.requestBody.ReqRegisterBody;
import cn.lorlaza.agentandroidclient.model.requestBody.ReqSendMsgBody;
import cn.lorlaza.agentandroidclient.model.responseBody.RegisterBody;
import cn.lorlaza.agentandroidclient.model.responseBody.ResJPushBody;
import cn.lorlaza.agentandroidclient.model.responseBody.ResSendMsgBody;
import cn.lorlaza.agentandroidclient.network.DialogCallback;
import cn.lorlaza.agentandroidclient.network.JsonCallback;
import cn.lorlaza.agentandroidclient.network.OKUtil;
import cn.lorlaza.agentandroidclient.utils.SharedpUtil;
import cn.lorlaza.agentandroidclient.utils.ToastUtil;
import cn.lorlaza.agentandroidclient.widget.TimeBtn;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

import okhttp3.Call;
import okhttp3.Response;

public class RegisterActivity extends BaseActivity {

    @BindView(R.id.title_title)
    TextView tvTitle;
    @BindView(R.id.tv_phone)
    TextView tvPhone;
    @BindView(R.id.et_number)
    EditText etNumber;
    @BindView(R.id.certification_btn_verification)
    TimeBtn timeBtn;
    @BindView(R.id.et_password)
    EditText etPassword;
    @BindView(R.id.btn_register)
    Button btnRegister;
    @BindView(R.id.img_select)
    ImageView imgSelect;
    @BindView(R.id.tv_h5)
    TextView tv_h5;
    /**
     * Eye state for the password field: true while the password is shown in plain text.
     */
    private boolean flag = false;
    /**
     * The phone, code and password are kept in fields because toRegister reads them after onClick
     * has filled them.
     */
    private String phone;
    private String vertifyCode;
    private String password;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
        tvTitle.setText("注册");

        imgSelect.setImageResource(R.mipmap.icon_eye_closed);

        // This number is shown on screen and is also used for both the SMS request and the
        // registration request.
        phone = getIntent().getStringExtra("phone");
        tvPhone.setText(phone);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_register;
    }

    //点击事件
    @OnClick({R.id.certification_btn_verification, R.id.btn_register, R.id.img_select,R.id.title_left,R.id.tv_h5})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.certification_btn_verification:
                http();
                break;
            //注册
            case R.id.btn_register:

                // Checks run in order (code, then password, then format), and each failure returns
                // before anything is sent.
                vertifyCode = etNumber.getText().toString().trim();
                password = etPassword.getText().toString().trim();
                if (TextUtils.isEmpty(vertifyCode)) {
                    ToastUtil.showShort(RegisterActivity.this, "请输入验证码");
                    return;
                }
                if (TextUtils.isEmpty(password)) {
                    ToastUtil.showShort(RegisterActivity.this, "请输入密码");
                    return;
                }
                //密码须为6-18位字母和数字的组合
                String pwdPattern="^(?![0-9]+$)(?![a-zA-Z]+$)[0-9A-Za-z]{6,18}$";
                // Same rule as the login screen: 6 to 18 letters or digits, with at least one of
                // each, so "pass12" passes and "password" fails.
                Pattern pattern= Pattern.compile(pwdPattern);
                Matcher matcher=pattern.matcher(password);
                // This local flag shadows the eye-state field; the eye toggle below uses this.flag
                // to reach the field.
                boolean flag=matcher.matches();
                if(!flag){
                    ToastUtil.showShort(RegisterActivity.this,"密码输入不符合规范");
                    return;
                }

                toRegister();
                break;
            case R.id.img_select:
                //切换密码可见不可见并开闭眼
                Drawable.ConstantState ivState = imgSelect.getDrawable().getConstantState();
                Drawable.ConstantState eyestate = getResources().getDrawable(R.mipmap.icon_eye_open).getConstantState();
                // Matching constant states means the open-eye icon is showing, so the password is
                // masked and the icon closes.
                if (ivState .equals(eyestate)) {
                    etPassword.setInputType(InputType.TYPE_TEXT_VARIATION_PASSWORD | InputType.TYPE_CLASS_TEXT);
                    imgSelect.setImageResource(R.mipmap.icon_eye_closed);
                } else {
                    etPassword.setInputType(InputType.TYPE_CLASS_TEXT);
                    imgSelect.setImageResource(R.mipmap.icon_eye_open);
                }

                //状态为开眼
                if(this.flag){
                    //密码状态为闭眼
                    etPassword.setInputType(InputType.TYPE_TEXT_VARIATION_PASSWORD|InputType.TYPE_CLASS_TEXT);

                    // This flag-based toggle runs after the icon comparison and sets the input
                    // type and icon again, so its result is the one that remains on screen.
                    imgSelect.setImageResource(R.mipmap.icon_eye_closed);
                    this.flag=false;
                }else {
                    //状态为开眼
                    etPassword.setInputType(InputType.TYPE_CLASS_TEXT);
                    imgSelect.setImageResource(R.mipmap.icon_eye_open);
                    this.flag=true;
                }
                break;
            case R.id.tv_h5:
                // Opens the registration agreement page, with its title and address passed as
                // extras to WebActivity.
                Intent intent=new Intent(this, WebActivity.class);
                intent.putExtra("title","面包客注册服务协议");
                intent.putExtra("url","http://www.agent-app.example/mobile/h5/skip/reg.htm");
                startActivity(intent);
                break;
            case R.id.title_left:
                // Goes back to LoginActivity with the phone attached and closes this screen.
                startActivity(new Intent(RegisterActivity.this, LoginActivity.class)
                .putExtra("phone",phone));
                finish();
                break;
        }
    }

    //注册提交
    private void toRegister() {
        // Reads "isChecked" from the user preferences table, falling back to "0" when it was never
        // stored, and sends it with the registration.
        String checked = (String) SharedpUtil.get(this, SharedpUtil.TableName.user, "isChecked", "0");
        OKUtil.getInstcance().postUser("https://www.agent-app.example/mobile/app/user/", "doRegister", new ReqRegisterBody(phone, vertifyCode, password,checked),this, new DialogCallback<RegisterBody>(RegisterActivity.this, false) {
            @Override
            public void onSuccess(RegisterBody registerModel, Call call, Response response) {
                // Stores the token in preferences and the App object before httpAddPush, whose
                // body carries getToken().
                SharedpUtil.put(RegisterActivity.this, SharedpUtil.TableName.user, "token", registerModel.getToken());
                SharedpUtil.put(RegisterActivity.this,SharedpUtil.TableName.user,"phone",phone);
                //初始化全局变量Token
                App.getApplication().setToken(registerModel.getToken());

                httpAddPush();
                startActivity(new Intent(RegisterActivity.this, MainActivity.class));
                ToastUtil.showShort(RegisterActivity.this, "注册成功");
                // The finish call after startActivity drops this screen, so back from MainActivity
                // does not return to registration.
                finish();
            }

            @Override
            public RegisterBody toResponseBody(String json) {
                return RegisterBody.objectFromData(json);
            }
        });
    }

    /**
     * 获取短信验证码
     */
    void http() {
        // Requests an SMS code for the phone; the countdown starts only once the server's reply
        // reports success.
        OKUtil.getInstcance().postSendMsg(new ReqSendMsgBody("10216", phone), this, new DialogCallback<ResSendMsgBody>(this, true) {

            @Override
            public ResSendMsgBody toResponseBody(String json) {
                return ResSendMsgBody.objectFromData(json);
            }

            @Override
            public void onSuccess(ResSendMsgBody resSendMsgBody, Call call, Response response) {

                // A false flag means the server refused the send: its description is shown and the
                // button stays ready for another try.
                if (!resSendMsgBody.isFlag()) {
                    ToastUtil.showShort(RegisterActivity.this, resSendMsgBody.getDes());
                    return;
                }
                // Restyles the button and starts its countdown only after a successful send.
                timeBtn.setBackgroundResource(R.drawable.shape_timebtn_seltct);
                timeBtn.setTextColor(Color.WHITE);
                timeBtn.startBtn();
                ToastUtil.showShort(RegisterActivity.this, R.string.toast_send_msg_ok);
            }

            @Override
            public void onError(Call call, Response response, Exception e) {
                super.onError(call, response, e);
            }
        });
    }

    private void httpAddPush() {

        // Registers the push id with the new token; the response is parsed but ignored.
        OKUtil.getInstcance().postAddPush(new ReqJPushBody("1", getToken(), JPushUtil.getRegistrationId(this)), this, new JsonCallback<ResJPushBody>() {
            @Override
            public void onSuccess(ResJPushBody resJPushBody, Call call, Response response) {
            }

            @Override
            public ResJPushBody toResponseBody(String json) {
                return ResJPushBody.objectFromData(json);
            }
        });
    }

}
