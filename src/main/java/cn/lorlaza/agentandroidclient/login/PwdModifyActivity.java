/*
 * Password change screen for the logged-in user. The stored phone number is shown masked. tv_send
 * requests an SMS code for that stored number, and btn_confirm checks that the two new-password
 * entries match. Confirm copies the token, new password, SMS code and confirmation into fields,
 * and toSubmit reads them. toSubmit then posts "modifyPSW" and opens MainActivity on success.
 */
package cn.lorlaza.agentandroidclient.login;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.lorlaza.agentandroidclient.R;
import cn.lorlaza.agentandroidclient.activity.BaseActivity;
import cn.lorlaza.agentandroidclient.activity.MainActivity;
import cn.lorlaza.agentandroidclient.appliction.App;
import cn.lorlaza.agentandroidclient.model.requestBody.PwdModifyBody;
import cn.lorlaza.agentandroidclient.model.requestBody.ReqSendMsgBody;
import cn.lorlaza.agentandroidclient.model.responseBody.ResSendMsgBody;
import cn.lorlaza.agentandroidclient.network.DialogCallback;
import cn.lorlaza.agentandroidclient.network.OKUtil;
import cn.lorlaza.agentandroidclient.network.ResponseBodyBean;
import cn.lorlaza.agentandroidclient.utils.SharedpUtil;
import cn.lorlaza.agentandroidclient.utils.StringReplaceUtil;
import cn.lorlaza.agentandroidclient.utils.ToastUtil;

import okhttp3.Call;
import okhttp3.Response;

/**
 * 修改密码
 */
public class PwdModifyActivity extends BaseActivity {
    @BindView(R.id.et_new_pwd)
    EditText etNewPwd;
    @BindView(R.id.et_confirm_pwd)
    EditText etConfirmPwd;
    @BindView(R.id.btn_confirm)
    Button btnConfirm;
    /**
     * token, newPwd and surePwd are set in the btn_confirm branch, and toSubmit reads the first
     * two. toSubmit therefore depends on that branch running first.
     */
    String token;
    String newPwd;
    String surePwd;
    @BindView(R.id.tv_btn)
    TextView tvBtn;
    @BindView(R.id.et_phone)
    EditText etPhone;
    @BindView(R.id.et_number)
    EditText etNumber;
    @BindView(R.id.tv_send)
    TextView tvSend;
    @BindView(R.id.liner_send)
    LinearLayout linerSend;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
        // The raw phone comes from the user preferences table, with an empty string as the
        // default. Only the masked form is put in etPhone, and later code does not read that field
        // back.
        String number = SharedpUtil.get(this, SharedpUtil.TableName.user, "phone","").toString();
        String phone = StringReplaceUtil.phoneReplaceWithStar(number);
        etPhone.setText(phone);
    }
    /**
     * The SMS code typed by the user, captured on confirm and sent by toSubmit.
     */
    String number;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_pwd_modify;
    }

    @OnClick({R.id.btn_confirm,R.id.tv_send})
    public void OnClick(View v) {
        switch (v.getId()) {
            case R.id.btn_confirm:
                //校验
                token = App.getApplication().getToken();
                newPwd = etNewPwd.getText().toString().trim();
                number=etNumber.getText().toString().trim();
                surePwd = etConfirmPwd.getText().toString().trim();
               // The two trimmed entries must be non-empty and equal. There is no strength
               // check.
               if(!newPwd.isEmpty() && newPwd.equals(surePwd)){
                   toSubmit();
               }else{
                   ToastUtil.showShort(this,"密码输入错误");
                   return;
               }
                break;
            case R.id.tv_send:
                http();
                break;
            default:
                break;
        }
    }

    /**
     * 获取短信验证码（发往保存的手机号）
     */
    void http() {
        // Uses the raw stored phone, not the masked text shown in etPhone.
        String phone = SharedpUtil.get(this, SharedpUtil.TableName.user, "phone", "").toString();
        OKUtil.getInstcance().postSendMsg(new ReqSendMsgBody("10217", phone), this, new DialogCallback<ResSendMsgBody>(this, true) {
            @Override
            public ResSendMsgBody toResponseBody(String json) {
                return ResSendMsgBody.objectFromData(json);
            }

            @Override
            public void onSuccess(ResSendMsgBody resSendMsgBody, Call call, Response response) {
                // Shows the server's des text in both success and failure cases, since no flag is
                // checked here.
                ToastUtil.showShort(PwdModifyActivity.this, resSendMsgBody.getDes());
            }
        });
    }

    private void toSubmit() {
        // The request carries the session token, the new password and the SMS code.
        OKUtil.getInstcance().postUser("https://api.example/mobile/app/user/", "modifyPSW", new PwdModifyBody(token, newPwd,number), this, new DialogCallback<ResponseBodyBean>(this,false) {


            @Override
            public ResponseBodyBean toResponseBody(String json) {
                return null;
            }


            @Override
            public void onSuccess(ResponseBodyBean ResponseBodyBean, Call call, Response response) {
                // Shows the HTTP status message, not the response body. It then opens MainActivity
                // without finishing this screen.
                ToastUtil.show(PwdModifyActivity.this, response.message().toString(), Toast.LENGTH_SHORT);
                startActivity(new Intent(PwdModifyActivity.this, MainActivity.class));
            }

            @Override
            public void onError(Call call, Response response, Exception e) {
                super.onError(call, response, e);
                // Falls back to the exception's toString when it has no message.
                ToastUtil.show(PwdModifyActivity.this, e.getMessage() != null ? e.getMessage() : e.toString(), Toast.LENGTH_SHORT);
            }
        });
    }
}
