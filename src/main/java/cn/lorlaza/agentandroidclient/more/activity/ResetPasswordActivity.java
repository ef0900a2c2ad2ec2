/*
 * Lets a logged-in user set a new password after proving control of the phone number stored under
 * "phone" in the "user" preferences. onCreate shows a masked copy of that number. A tap on the
 * countdown button posts a send-message request for the stored number and, once the call succeeds,
 * starts the button's countdown. The submit button checks the code and the new password locally,
 * then posts them with the session token; on success it opens LoginActivity and closes this
 * screen. A flag field records whether the password box is masked, so the eye icon can switch it.
 */
package cn.lorlaza.agentandroidclient.more.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.InputType;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.lorlaza.agentandroidclient.R;
import cn.lorlaza.agentandroidclient.activity.BaseActivity;
import cn.lorlaza.agentandroidclient.login.LoginActivity;
import cn.lorlaza.agentandroidclient.model.requestBody.PwdModifyBody;
import cn.lorlaza.agentandroidclient.model.requestBody.ReqSendMsgBody;
import cn.lorlaza.agentandroidclient.model.responseBody.ResSendMsgBody;
import cn.lorlaza.agentandroidclient.network.DialogCallback;
import cn.lorlaza.agentandroidclient.network.OKUtil;
import cn.lorlaza.agentandroidclient.network.ResponseBodyBean;
import cn.lorlaza.agentandroidclient.utils.StringReplaceUtil;
import cn.lorlaza.agentandroidclient.utils.ToastUtil;
import cn.lorlaza.agentandroidclient.widget.TimeBtn;

import okhttp3.Call;
import okhttp3.Response;

public class ResetPasswordActivity extends BaseActivity {

    @BindView(R.id.tv_phone)
    TextView tvPhone;
    @BindView(R.id.et_number)
    EditText etNumber;
    @BindView(R.id.tv_time)
    TimeBtn tvTime;
    @BindView(R.id.et_password)
    EditText etPassword;
    @BindView(R.id.title_title)
    TextView includeTitleTv;
    @BindView(R.id.iv_select)
    ImageView ivSelect;
    private CountDownTimer countDownTimer;
    /**
     * True while the password field is masked; each tap on the eye icon flips it together with the
     * input type, so the two must stay in step.
     */
    boolean flag = true;
    /**
     * The number the verification request is actually sent to; tvPhone only holds a masked copy
     * for display.
     */
    private String phoneNumber;
    private String phone;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_reset_password;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
        includeTitleTv.setText("修改密码");
        ivSelect.setImageResource(R.mipmap.icon_eye_closed);
        // Both fields read the same key and default to an empty string when no number has been
        // saved.
        phoneNumber = getSharedPreferences("user", MODE_PRIVATE).getString("phone", "");
        phone = getSharedPreferences("user", MODE_PRIVATE).getString("phone", "");
        tvPhone.setText(StringReplaceUtil.phoneReplaceWithStar(phone));


    }

    @OnClick({R.id.btn_register, R.id.tv_time, R.id.iv_select, R.id.title_left})
    public void OnClick(View view) {
        // Both inputs are read and trimmed on every click, including clicks that ignore them, so
        // leading or trailing spaces never reach validation or the request.
        String number = etNumber.getText().toString().trim();
        String password = etPassword.getText().toString().trim();
        switch (view.getId()) {

            case R.id.tv_time:
                netWorkGetAuthCode();
                break;

            case R.id.btn_register:
                if (TextUtils.isEmpty(number)) {
                    ToastUtil.showShort(this, "请输入验证码");
                } else if (TextUtils.isEmpty(password)) {
                    ToastUtil.showShort(this, "请输入新密码");
                } else if (!password.matches("^(?![0-9]+$)(?![a-zA-Z]+$)[0-9A-Za-z]{6,18}$")) {
                    ToastUtil.showShort(this, "密码输入不符合规范");
                } else {
                    nerWorkRequest(number, password);
                }
                break;
            case R.id.iv_select://密码可见或者不可见

                // Plain TYPE_CLASS_TEXT shows the characters, and adding
                // TYPE_TEXT_VARIATION_PASSWORD masks them again.
                if (flag) {
                    etPassword.setInputType(InputType.TYPE_CLASS_TEXT);
                    ivSelect.setImageResource(R.mipmap.icon_eye_open);
                    flag = false;
                } else {
                    etPassword.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
                    ivSelect.setImageResource(R.mipmap.icon_eye_closed);
                    flag = true;
                }

                break;
            case R.id.title_left://返回按钮
                finish();
                break;
        }
    }

    //发送验证码的网络请求
    private void netWorkGetAuthCode() {
        phone=tvPhone.getText().toString().trim();
        // The request carries the stored number, not the masked text shown on screen.
        OKUtil.getInstcance().postSendMsg(new ReqSendMsgBody("10217", phoneNumber), this, new DialogCallback<ResSendMsgBody>(ResetPasswordActivity.this, true) {


            @Override
            public void onSuccess(ResSendMsgBody resSendMsgBody, Call call, Response response) {

                // The countdown starts whenever the call reaches onSuccess, whatever the response
                // flag says, and the server's description is shown as a toast in both branches.
                tvTime.setBackgroundResource(R.drawable.shape_timebtn_seltct);
                tvTime.setTextColor(Color.WHITE);
                tvTime.startBtn();
                if (resSendMsgBody.isFlag()) {
                    Toast.makeText(ResetPasswordActivity.this, resSendMsgBody.getDes(), Toast.LENGTH_SHORT).show();
                } else {
                    ToastUtil.showShort(ResetPasswordActivity.this, resSendMsgBody.getDes());
                }
            }

            @Override
            public ResSendMsgBody toResponseBody(String responseString) {
                return ResSendMsgBody.objectFromData(responseString);
            }
        });
    }

    //发送网络请求，修改密码
    private void nerWorkRequest(String number, String password) {
        // The token from BaseActivity, the new password and the code are sent together; the
        // response body is not parsed, so reaching onSuccess alone drives the next step.
        OKUtil.getInstcance().postUpdatePwd(new PwdModifyBody(getToken(), password, number), ResetPasswordActivity.this, new DialogCallback<ResponseBodyBean>(ResetPasswordActivity.this, false) {
            @Override
            public ResponseBodyBean toResponseBody(String responseString) {
                return null;
            }

            @Override
            public void onSuccess(ResponseBodyBean responseBodyBean, Call call, Response response) {
                ToastUtil.showShort(ResetPasswordActivity.this, "修改密码成功");
                // After the change the user goes to the login screen, and finishing this activity
                // keeps back navigation from returning here.
                startActivity(new Intent(ResetPasswordActivity.this, LoginActivity.class));
                finish();
            }
        });


    }
}
