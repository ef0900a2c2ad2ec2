/*
 * Password reset screen for a phone number passed in the "phone" extra and shown masked. Tapping
 * tv_time requests an SMS code through http(), which starts the TimeBtn countdown on success.
 * btn_next checks the code, checks the password against a strength pattern, then posts "forgetPSW"
 * and returns to LoginActivity. The eye icon switches the password field between hidden and plain
 * text using the flag field.
 */
package cn.lorlaza.agentandroidclient.login;

import android.content.Intent;
import android.graphics.Color;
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
import cn.lorlaza.agentandroidclient.model.requestBody.PwdForgetBody;
import cn.lorlaza.agentandroidclient.model.requestBody.ReqSendMsgBody;
import cn.lorlaza.agentandroidclient.model.responseBody.RegisterBody;
import cn.lorlaza.agentandroidclient.model.responseBody.ResSendMsgBody;
import cn.lorlaza.agentandroidclient.network.DialogCallback;
import cn.lorlaza.agentandroidclient.network.OKUtil;
import cn.lorlaza.agentandroidclient.utils.StringReplaceUtil;
import cn.lorlaza.agentandroidclient.utils.ToastUtil;
import cn.lorlaza.agentandroidclient.widget.TimeBtn;

import java.util.regex.Pattern;

import okhttp3.Call;
import okhttp3.Response;

/**
 * 忘记密码
 */
public class PwdForgetActivity extends BaseActivity {
    @BindView(R.id.title_left)
    ImageView backImg;
    @BindView(R.id.title_title)
    TextView title;
    @BindView(R.id.btn_next)
    Button btnNext;
    @BindView(R.id.et_password)
    EditText etPassword;
    @BindView(R.id.et_number)
    EditText etNumber;
    @BindView(R.id.img_select)
    ImageView imgSelect;
    /**
     * Visibility state for the password field: false means hidden. This matches the closed-eye
     * icon set in onCreate.
     */
    private boolean flag = false;
    @BindView(R.id.tv_phone)
    TextView tvPhone;
    @BindView(R.id.tv_time)
    TimeBtn timeBtn;
    /**
     * Phone from the intent. The SMS request sends it, and the back arrow passes it on.
     */
    String phone;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
        title.setText("重置密码");
        phone= getIntent().getStringExtra("phone");
        tvPhone.setText( StringReplaceUtil.phoneReplaceWithStar(phone));
        imgSelect.setImageResource(R.mipmap.icon_eye_closed);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_pwd_forget;
    }

    @OnClick({R.id.btn_next,R.id.title_left,R.id.img_select,R.id.tv_time})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_next:
                //验证短信及密码合法性
                String number=etNumber.getText().toString().trim();
                String pwd=etPassword.getText().toString().trim();
                if(TextUtils.isEmpty(number)){
                    ToastUtil.showShort(this,"验证码不能为空!");
                    return;
                }
                if(TextUtils.isEmpty(pwd)){
                    ToastUtil.showShort(this,"密码不能为空");
                    return;
                }
                //验证密码强度
                String regex = "^(?![0-9]+$)(?![a-zA-Z]+$)[0-9A-Za-z]{6,18}$";
                // This local flag is separate from the visibility field; the toggle branch uses
                // this.flag.
                boolean flag= Pattern.compile(regex).matcher(pwd).matches();
                if(!flag){
                    ToastUtil.showShort(this,"密码输入不符合规范");
                    return;
                }
                //重置密码
                rePassword();
                break;
            case R.id.tv_time://请求验证码
                http();
                break;
            case R.id.img_select:
                // The input type, the icon and the flag toggle together every time.
                if(this.flag){
                    // Switching back to a password input type masks the text again.
                    etPassword.setInputType(InputType.TYPE_CLASS_TEXT|InputType.TYPE_TEXT_VARIATION_PASSWORD);
                    imgSelect.setImageResource(R.mipmap.icon_eye_closed);
                    this.flag=false;
                }else{
                    etPassword.setInputType(InputType.TYPE_CLASS_TEXT);
                    imgSelect.setImageResource(R.mipmap.icon_eye_open);
                    this.flag=true;
                }
                break;
            case R.id.title_left:
                // The title back arrow starts PwdSendActivity explicitly instead of relying on the
                // back stack; it needs the phone to log in.
                startActivity(new Intent(this,PwdSendActivity.class).putExtra("phone", phone));
                finish();
                break;
        }
    }

    /**
     * 重置密码
     */
    private void rePassword() {
        // Reads the same extra that onCreate stored in the phone field.
        String phone=getIntent().getStringExtra("phone");
        String pwd=etPassword.getText().toString().trim();
        String sms=etNumber.getText().toString().trim();
       //重置密码 请求 接口
        OKUtil.getInstcance().postUser("https://api.example/mobile/app/user/","forgetPSW",  new PwdForgetBody(phone, pwd, sms),this, new DialogCallback<RegisterBody>(this,false) {


            @Override
            public RegisterBody toResponseBody(String json) {
                // No body is parsed here; onSuccess below does not read its argument.
                return null;
            }


            @Override
            public void onSuccess(RegisterBody registerModel, Call call, Response response) {
                // Starts LoginActivity without a "phone" extra, so its field starts empty.
                startActivity(new Intent(PwdForgetActivity.this, LoginActivity.class));
               finish();
            }
        });

    }
    void http(){
        // Requests an SMS code for the intent's phone. PwdModifyActivity sends the same first
        // argument.
        OKUtil.getInstcance().postSendMsg(new ReqSendMsgBody("10217", phone), this, new DialogCallback<ResSendMsgBody>(this, true) {
            @Override
            public ResSendMsgBody toResponseBody(String json) {
                return ResSendMsgBody.objectFromData(json);
            }

            @Override
            public void onSuccess(ResSendMsgBody resBody, Call call, Response response) {
                // Only a true flag restyles the button and starts its countdown. On false, just a
                // toast is shown, and the button can be tapped again.
                if (resBody.isFlag()) {
                    timeBtn.setBackgroundResource(R.drawable.shape_timebtn_seltct);
                    timeBtn.setTextColor(Color.WHITE);
                    timeBtn.startBtn();
                    ToastUtil.showShort(PwdForgetActivity.this, "获取验证码成功");
                } else {
                    ToastUtil.showShort(PwdForgetActivity.this, "获取验证码失败");
                }
            }

            @Override
            public void onError(Call call, Response response, Exception e) {
                // Defers entirely to DialogCallback's error handling.
                super.onError(call, response, e);
            }
        });
    }
    @Override
    public void onBackPressed() {
        super.onBackPressed();
        finish();
    }
}
