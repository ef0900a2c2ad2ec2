/*
 * Handles the password step of login for a phone number passed in the "phone" intent extra. The
 * confirm button checks the password against a letters-and-digits rule, then posts a "dologin"
 * request. On success it stores the token and phone in the "user" preferences table and in the App
 * object, and registers the push id. It then fetches extended user info to decide between opening
 * MainActivity and closing the login screens. The eye icon toggles password visibility through the
 * flag field, and the title and forget links leave the screen while carrying the phone along.
 */
package cn.lorlaza.agentandroidclient.login;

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
import cn.lorlaza.agentandroidclient.activity.ActivityManager;
import cn.lorlaza.agentandroidclient.activity.BaseActivity;
import cn.lorlaza.agentandroidclient.activity.MainActivity;
import cn.lorlaza.agentandroidclient.appliction.App;
import cn.lorlaza.agentandroidclient.jpush.JPushUtil;
import cn.lorlaza.agentandroidclient.model.UserInfoMoreUtil;
import cn.lorlaza.agentandroidclient.model.requestBody.LoginBody;
import cn.lorlaza.agentandroidclient.model.requestBody.ReqJPushBody;
import cn.lorlaza.agentandroidclient.model.responseBody.ResJPushBody;
import cn.lorlaza.agentandroidclient.model.responseBody.myshop.ResUserMoreBody;
import cn.lorlaza.agentandroidclient.network.DialogCallback;
import cn.lorlaza.agentandroidclient.network.JsonCallback;
import cn.lorlaza.agentandroidclient.network.OKUtil;
import cn.lorlaza.agentandroidclient.utils.SharedpUtil;
import cn.lorlaza.agentandroidclient.utils.ToastUtil;

import com.lzy.okgo.request.BaseRequest;

import okhttp3.Call;
import okhttp3.Response;

public class PwdSendActivity extends BaseActivity implements View.OnClickListener{

    @BindView(R.id.et_password)
    EditText etPassword;
    @BindView(R.id.iv_eye)
    ImageView ivEye;
    @BindView(R.id.btn_confirm)
    Button btnConfirm;
    @BindView(R.id.tv_forget_pwd)
    TextView tvForgetPwd;
    @BindView(R.id.title_left)
    ImageView imageView;
    ImageView ivImage;
    TextView tvTitle;
    /**
     * The number from the "phone" extra, handed back to LoginActivity when the user presses the
     * title back icon.
     */
    String phone;
    /**
     * True while the password is shown in plain text; starts false to match the closed-eye icon
     * set in onCreate.
     */
    private boolean flag=false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fills the @BindView fields and attaches the @OnClick handler to the listed view ids.
        ButterKnife.bind(this);
        tvTitle=(TextView)findViewById(R.id.title_title);
        tvTitle.setText("输入密码");

        ivImage=(ImageView)findViewById(R.id.title_left);

        // Routes title back-icon clicks to the title_left case of onClick.
        ivImage.setOnClickListener(this);

        phone=getIntent().getStringExtra("phone");

        //密码状态为闭眼
        ivEye.setImageResource(R.mipmap.icon_eye_closed);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_pwd_send;
    }

    @OnClick({R.id.iv_eye, R.id.btn_confirm, R.id.tv_forget_pwd,R.id.title_left})
    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.iv_eye:

                //状态为开眼
                if(flag){
                    // The password variation combined with the text class masks the characters;
                    // the plain text class alone, in the else branch, shows them.
                    etPassword.setInputType(InputType.TYPE_TEXT_VARIATION_PASSWORD|InputType.TYPE_CLASS_TEXT);
                    ivEye.setImageResource(R.mipmap.icon_eye_closed);
                    flag=false;
                }else {
                    etPassword.setInputType(InputType.TYPE_CLASS_TEXT);
                    ivEye.setImageResource(R.mipmap.icon_eye_open);
                    flag=true;

                }

                break;
            case R.id.btn_confirm:

                // Final local copy so the anonymous login callback can capture it and store it in
                // preferences; it shadows the phone field inside this case.
                final String phone=getIntent().getStringExtra("phone").trim();
                String pwd=etPassword.getText().toString().trim();

                // Requires 6 to 18 ASCII letters or digits, and the two lookaheads reject
                // all-digit and all-letter input: "abc123" passes, "123456" and "abcdef" fail, and
                // "abc12" is too short.
                String pwdPattern="^(?![0-9]+$)(?![a-zA-Z]+$)[0-9A-Za-z]{6,18}$";
                // The empty check runs before the pattern so an empty field gets its own toast
                // instead of the format message.
                if(!TextUtils.isEmpty(pwd)){
                    if(pwd.matches(pwdPattern)){
                        // Posts the phone and password to the "dologin" action; the response is
                        // parsed by toResponseBody below.
                        OKUtil.getInstcance().postUser("https://www.agent-app.example/mobile/app/user/", "dologin", new LoginBody(phone, pwd), this,
                                new DialogCallback<cn.lorlaza.agentandroidclient.model.responseBody.LoginBody>(this, false) {
                                    @Override
                                    public void onBefore(BaseRequest request) {
                                        super.onBefore(request);
                                        // The loading dialog stays up through the follow-up
                                        // user-info request on success; it is hidden in onError
                                        // here or in that request's onAfter.
                                        showLoadingDialog("");
                                        
                                    }
                                    @Override
                                    public void onSuccess(cn.lorlaza.agentandroidclient.model.responseBody.LoginBody loginModel, Call call, Response response) {
                                        // Saves the token to preferences and to the App object
                                        // before httpAddPush, whose request body carries
                                        // getToken().
                                        SharedpUtil.put(PwdSendActivity.this, SharedpUtil.TableName.user, "token", loginModel.getToken());
                                        SharedpUtil.put(PwdSendActivity.this, SharedpUtil.TableName.user, "phone", phone);
                                        App.getApplication().setToken(loginModel.getToken());

                                        httpAddPush();
                                        UserInfoMoreUtil.get().httpUserMore(new UserInfoMoreUtil.UserMoreCallBack() {
                                            @Override
                                            public void onBefore() {

                                            }

                                            @Override
                                            public void onSuccess(ResUserMoreBody resUserMore) {

                                                // Opens MainActivity when the user already follows
                                                // someone (a non-empty beAttentionName) or isAgent
                                                // is "1". For example, an empty name with isAgent
                                                // "0" takes the else branch, which only closes
                                                // LoginActivity and this screen.
                                                if (!TextUtils.isEmpty(resUserMore.getBeAttentionName()) || resUserMore.getIsAgent().equals("1")) {
                                                    startActivity(new Intent(PwdSendActivity.this, MainActivity.class));
                                                    finish();
                                                } else {
                                                    //未关注经纪人且不是经纪人
                                                    ActivityManager.getInstance().finishActivity(LoginActivity.class);
                                                    finish();
                                                }
                                            }

                                            @Override
                                            public void onError(Exception e) {
                                                // Only a toast; the dialog is still hidden because
                                                // onAfter runs afterwards.
                                                ToastUtil.showShort(PwdSendActivity.this,"获取用户信息失败");
                                            }

                                            @Override
                                            public void onTokenNull() {

                                            }

                                            @Override
                                            public void onAfter() {
                                                hideLoadingDialog();

                                            }
                                        });

                                    }

                                    @Override
                                    public cn.lorlaza.agentandroidclient.model.responseBody.LoginBody toResponseBody(String json) {
                                        // Fully qualified because the imported LoginBody is the
                                        // request type with the same simple name.
                                        return cn.lorlaza.agentandroidclient.model.responseBody.LoginBody.objectFromData(json);
                                    }

                                    @Override
                                    public void onError(Call call, Response response, Exception e) {
                                        // Hides the dialog on login failure, since the user-info
                                        // callback that would otherwise hide it never starts.
                                        super.onError(call, response, e);
                                        hideLoadingDialog();
                                    }
                                });
                    }else{
                        ToastUtil.showShort(PwdSendActivity.this,"密码输入不符合规范");
                    }
                }else {
                    ToastUtil.showShort(PwdSendActivity.this,"密码不能为空");
                }
                break;
            case R.id.tv_forget_pwd:
                // Passes the original phone extra on to the reset screen and closes this one.
                startActivity(new Intent(PwdSendActivity.this, PwdForgetActivity.class)
                .putExtra("phone",getIntent().getStringExtra("phone")));
                finish();
                break;
            case R.id.title_left:
                // Returns to LoginActivity with the stored phone rather than relying on the back
                // stack.
                startActivity(new Intent(PwdSendActivity.this, LoginActivity.class)
                .putExtra("phone", this.phone));
                finish();
                break;
            case R.id.include_title_iv:
                startActivity(new Intent(PwdSendActivity.this, LoginActivity.class)
                        .putExtra("phone", this.phone));
                finish();
                break;
        }

    }

    /**
     * Sends the push registration id together with the current token to the server; the response
     * is parsed but not acted on.
     */
    private void httpAddPush(){
        OKUtil.getInstcance().postAddPush(new ReqJPushBody("2", getToken(), JPushUtil.getRegistrationId(this)), this, new JsonCallback<ResJPushBody>() {
            @Override
            public void onSuccess(ResJPushBody resJPushBody, Call call, Response response) {

            }
            @Override
            public ResJPushBody toResponseBody(String json) {
                return ResJPushBody.objectFromData(json);
            }
        });
    }
    @Override
    public void onBackPressed() {
        super.onBackPressed();
        finish();
    }
}
