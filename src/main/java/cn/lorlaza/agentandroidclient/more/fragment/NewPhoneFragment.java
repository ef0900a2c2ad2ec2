/*
 * Changes the account's phone number in two steps: request an SMS code for the new number, then
 * submit the number and the code. The code request goes through http, whose success starts the
 * TimeBtn countdown when the server reports the code as sent. The confirm tap validates both
 * fields and calls httpModifyPhone, which on success saves the new number in shared preferences
 * under the user table's "phone" key and calls the Notify listener. setShowFragmentListener has to
 * be called before a change can succeed, because the success path calls notify directly.
 */
package cn.lorlaza.agentandroidclient.more.fragment;

import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.lorlaza.agentandroidclient.R;
import cn.lorlaza.agentandroidclient.fragment.BaseFragment;
import cn.lorlaza.agentandroidclient.model.requestBody.ReqModityPhoneBody;
import cn.lorlaza.agentandroidclient.model.requestBody.ReqSendMsgBody;
import cn.lorlaza.agentandroidclient.model.responseBody.ResSendMsgBody;
import cn.lorlaza.agentandroidclient.network.DialogCallback;
import cn.lorlaza.agentandroidclient.network.OKUtil;
import cn.lorlaza.agentandroidclient.network.ResponseBodyBean;
import cn.lorlaza.agentandroidclient.utils.SharedpUtil;
import cn.lorlaza.agentandroidclient.utils.ToastUtil;
import cn.lorlaza.agentandroidclient.widget.TimeBtn;

import okhttp3.Call;
import okhttp3.Response;

public class NewPhoneFragment extends BaseFragment {
    @BindView(R.id.btn_obtainCode)
    TimeBtn timeBtn;
    @BindView(R.id.et_newPhone)
    EditText etNewPhone;
    @BindView(R.id.et_verificationCode)
    EditText etVerificationCode;
    /**
     * Trimmed phone text from the latest tap, refreshed on every click.
     */
    String newPhone;
    /**
     * Set by the host through setShowFragmentListener and called after a successful change.
     */
    private Notify notify;
    @Override
    protected void initView(View view, Bundle savedInstanceState) {
        ButterKnife.bind(this, view);

    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_new_phone;
    }

    @OnClick({R.id.btn_confirm, R.id.btn_obtainCode})
    public void onClick(View view) {
        // Both fields are read on every tap, even though only the confirm branch uses the code.
        newPhone = etNewPhone.getText().toString().trim();
        String verificationCode = etVerificationCode.getText().toString().trim();
        switch (view.getId()) {
            case R.id.btn_confirm:
                if (TextUtils.isEmpty(newPhone)) {
                    ToastUtil.showShort(getActivity(), "手机号不能为空");
                    return;
                }
                if (TextUtils.isEmpty(verificationCode)) {
                    ToastUtil.showShort(getActivity(), "验证码不能为空");
                    return;
                }
                // Confirm accepts exactly 11 characters, so a 10- or 12-character entry gets the
                // input-error toast. The code button only rejects entries shorter than 11.
                if (newPhone.length() == 11) {
                    httpModifyPhone();
                } else {
                    ToastUtil.showShort(getActivity(), "手机号输入错误，请重新输入");
                }
                break;
            case R.id.btn_obtainCode:
                timeBtn.setFlag(false);
                if (TextUtils.isEmpty(etNewPhone.getText().toString().trim())) {
                    ToastUtil.showShort(getActivity(), "手机号不能为空");
                } else if (etNewPhone.getText().toString().trim().length() < 11) {//手机号格式不正确
                    ToastUtil.showShort(getActivity(), "手机号输入错误");
                } else {
                    if (timeBtn.isFlag()) {
                    timeBtn.setBackgroundResource(R.drawable.shape_timebtn_seltct);
                    timeBtn.setTextColor(Color.WHITE);
                    }
                    http();
                }
                break;
            default:
                break;
        }
    }
    private void httpModifyPhone() {
        // Captured before the request so that the value saved on success is the submitted number,
        // even if the field is edited while the request runs.
        final String phoneNumber = etNewPhone.getText().toString().trim();
        OKUtil.getInstcance().postUpdatePhone(new ReqModityPhoneBody(getToken(),etVerificationCode.getText().toString().trim(),etNewPhone.getText().toString().trim()), this,
                new DialogCallback<ResponseBodyBean>(getActivity(), true) {

                    @Override
                    public void onSuccess(ResponseBodyBean reqModityPhoneBody, Call call, Response response) {
                        ToastUtil.showShort(getActivity(),"修改成功");
                        SharedpUtil.put(getActivity(), SharedpUtil.TableName.user, "phone", phoneNumber);
                        notify.show();
                    }

                    @Override
                    public ResponseBodyBean toResponseBody(String response) {
                        return null;
                    }

                });
    }

    public void setShowFragmentListener(Notify notify){
        this.notify = notify;
    }

    /**
     * Implemented by the host to react once the phone change has succeeded.
     */
    public interface Notify {
        public void show();
    }
    void http() {
        // Sends the code request for the typed number, with the constant "10230" as its first
        // field.
        OKUtil.getInstcance().postSendMsg(new ReqSendMsgBody("10230", etNewPhone.getText().toString().trim()), this, new DialogCallback<ResSendMsgBody>(getActivity(), true) {

            @Override
            public ResSendMsgBody toResponseBody(String response) {

                return ResSendMsgBody.objectFromData(response);
            }

            @Override
            public void onSuccess(ResSendMsgBody resSendMsgBody, Call call, Response response) {
                // The button gets the selected background and white text whether or not the code
                // was sent.
                timeBtn.setBackgroundResource(R.drawable.shape_timebtn_seltct);
                timeBtn.setTextColor(Color.WHITE);
                // The tap cleared the button's flag; a sent code sets it again and starts the countdown.
                if (resSendMsgBody.isFlag()) {
                    timeBtn.setFlag(true);
                    timeBtn.startBtn();//开始倒计时
                }
                // The server's description is shown in both cases.
                ToastUtil.showShort(getActivity(), resSendMsgBody.getDes());
            }

            @Override
            public void onError(Call call, Response response, Exception e) {
                super.onError(call, response, e);
                // A failed request relabels the button with the retry text and does not start a
                // countdown.
                timeBtn.setText("重新获取");
            }
        });
    }
}
