/*
 * Login entry screen that takes a phone number and asks the server whether it is registered.
 * onClick checks that the number is 11 characters, and toLogin checks the network before posting
 * "checkUserName". The response chooses the next screen: PwdSendActivity for a registered number,
 * RegisterActivity otherwise. Both get the phone as an extra, and this screen finishes. The
 * returnKeyFlag extra decides whether the close button and Back open MainActivity first.
 */
package cn.lorlaza.agentandroidclient.login;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.lorlaza.agentandroidclient.R;
import cn.lorlaza.agentandroidclient.activity.BaseActivity;
import cn.lorlaza.agentandroidclient.activity.MainActivity;
import cn.lorlaza.agentandroidclient.model.requestBody.LoginTestBody;
import cn.lorlaza.agentandroidclient.network.DialogCallback;
import cn.lorlaza.agentandroidclient.network.OKUtil;
import cn.lorlaza.agentandroidclient.utils.NetUtil;
import cn.lorlaza.agentandroidclient.utils.ToastUtil;

import okhttp3.Call;
import okhttp3.Response;

//登录流程   根据检测用户名是否存在决定跳转
// 用户名不存在，跳转注册模块
//用户名存在，跳转密码发送模块
public class LoginActivity extends BaseActivity {
    /**
     * Read once in onCreate. When true, leaving through close or Back starts MainActivity before
     * finishing.
     */
    private boolean returnKeyFlag;
    @BindView(R.id.et_phone)
    EditText etPhone;
    @BindView(R.id.btn_login)
    Button login;
    @BindView(R.id.root)
    RelativeLayout rooview;

    @Override
    protected int getLayoutId() {
        return R.layout.act_login;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
        //是否执行login页关闭按钮的操作
        if (getIntent() != null) {
            // Defaults to false when the extra is absent.
            returnKeyFlag = getIntent().getBooleanExtra("returnKeyFlag", false);
        }
        // A non-empty "phone" extra prefills the field; a null or empty one leaves it blank.
        if (!TextUtils.isEmpty(getIntent().getStringExtra("phone"))) {
            etPhone.setText(getIntent().getStringExtra("phone"));
        }
    }

    @OnClick({R.id.root, R.id.btn_login, R.id.btn_close})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.root:
                //失去焦点  关闭键盘
                InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                // Tapping the root layout hides the keyboard using that view's window token.
                imm.hideSoftInputFromWindow(v.getWindowToken(), 0); //强制隐藏键盘

                break;
            case R.id.btn_login://登录按钮
                String phone = etPhone.getText().toString().trim();
                // Only the trimmed length is checked, not whether the characters are digits. A
                // 10-character entry shows the toast, and an 11-character one goes on to toLogin.
                if (phone.length() != 11) {
                    ToastUtil.showShort(this, "手机号输入错误，请重新输入");
                } else {
                    toLogin();
                }
                break;
            case R.id.btn_close://关闭   退出登录界面
                if (returnKeyFlag) {
                    gotoAct(MainActivity.class, null);
                }
                finish();
                break;
        }
    }

    /**
     * 登录验证
     */
    private void toLogin() {
        //校验电话号码是否存在
        final String phone = etPhone.getText().toString().trim();
        // When offline, a toast is shown and no request is sent.
        if (!NetUtil.isNetworkConnected(this)) {
            ToastUtil.showShort(this, "网络异常，请稍后重试");
        } else {
            if (etPhone.getText().toString() != null) {
                // Posts the trimmed phone wrapped in a request LoginTestBody. The response is
                // parsed into the response-package LoginTestBody by toResponseBody below.
                OKUtil.getInstcance().postUser("https://api.example/mobile/app/user/", "checkUserName", new LoginTestBody(phone), this, new DialogCallback<cn.lorlaza.agentandroidclient.model.responseBody.LoginTestBody>(this, true) {

                    @Override
                    public void onSuccess(cn.lorlaza.agentandroidclient.model.responseBody.LoginTestBody registerModel, Call call, Response response) {
                        // Only the exact string "Y" counts as registered. Any other value takes
                        // the registration branch.
                        if (registerModel.getIsRegister().equals("Y")) {//用户存在   then 跳转到密码发送页面
                            Intent intent = new Intent();
                            intent.setClass(LoginActivity.this, PwdSendActivity.class);
                            // The phone is read again from the field at response time, not from
                            // the local captured before the request.
                            intent.putExtra("phone", etPhone.getText().toString().trim());
                            startActivity(intent);
                            finish();
                        } else {//用户不存在   then 跳转到用户注册页面
                            //跳转到注册登录页面
                            startActivity(new Intent(LoginActivity.this, RegisterActivity.class)
                                    .putExtra("phone", etPhone.getText().toString().trim())
                                    .putExtra("data", ""));
                            //跳转后  本界面销毁
                            finish();
                        }
                    }

                    @Override
                    public cn.lorlaza.agentandroidclient.model.responseBody.LoginTestBody toResponseBody(String json) {
                        // Turns the raw JSON into the model that onSuccess receives.
                        return cn.lorlaza.agentandroidclient.model.responseBody.LoginTestBody.objectFromData(json);
                    }
                });
            }
        }
    }

    @Override
    public void onBackPressed() {
        // The super call runs first. MainActivity is then started only when returnKeyFlag is set.
        super.onBackPressed();
        if (returnKeyFlag) {
            gotoAct(MainActivity.class, null);
        }
        finish();
    }
}
