/*
 * Drives the first step of changing the account's phone number: it shows the stored phone, lets
 * the user request a verification code, and then submits that code. Tapping the obtain-code button
 * calls http(). When that request succeeds, it starts the TimeBtn countdown and sets flag. Only
 * after that does the next button send the phone and code through httpModityPhoneStep1(). When
 * step one succeeds, the countdown is stopped and the Notify listener is told to show what
 * follows. setShowFragmentListener must be called before that reply arrives, because onSuccess
 * calls notify.show() directly.
 */
package cn.lorlaza.agentandroidclient.more.fragment;

import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.lorlaza.agentandroidclient.R;
import cn.lorlaza.agentandroidclient.fragment.BaseFragment;
import cn.lorlaza.agentandroidclient.model.requestBody.ModifyPhoneSetpOneBody;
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

public class PresentPhoneFragment extends BaseFragment {
    @BindView(R.id.btn_obtainCode)
    TimeBtn timeBtn;
    @BindView(R.id.et_verificationCode)
    EditText etVerificationCode;
    @BindView(R.id.tv_phone)
    TextView tvPhone;
    /**
     * The host sets this through setShowFragmentListener, and it is called only after step one
     * succeeds.
     */
    private Notify notify;

    /**
     * Starts false and is set true only by a successful code request. Nothing in this class sets
     * it back to false.
     */
    private boolean flag;//判断该界面是否完成获取验证码的操作，如果完成，下一步才可以进行


    @Override
    protected int getLayoutId() {
        return R.layout.fragment_present_phone;
    }

    @Override
    protected void initView(View rootView, Bundle savedInstanceState) {
        // The BindView fields and the OnClick handler are attached to rootView here.
        ButterKnife.bind(this, rootView);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Reads the saved phone from the user table, using an empty string as the default when
        // none is stored.
        String phone = (String) SharedpUtil.get(getActivity(), SharedpUtil.TableName.user, "phone", "");
        tvPhone.setText(phone);
    }

    @OnClick({R.id.btn_next, R.id.btn_obtainCode})
    public void onClick(View view) {
        // Read for both buttons, although only the next-button branch uses it.
        String verificationCode = etVerificationCode.getText().toString().trim();
        switch (view.getId()) {
            case R.id.btn_next:
                if (TextUtils.isEmpty(verificationCode)) {
                    ToastUtil.showShort(getActivity(), "验证码不能为空");
                } else {
                    // A non-empty code is still rejected until a code request has succeeded.
                    if (flag)
                        httpModityPhoneStep1();
                    else
                        ToastUtil.showShort(getActivity(), "请获取验证码");
                }
                break;
            case R.id.btn_obtainCode:
                http();
                break;
        }
    }

    /**
     * 完成修改手机号的第一步操作
     */
    private void httpModityPhoneStep1() {
        // The phone is taken from the displayed text, which holds the value set in onViewCreated.
        String phoneNumber = tvPhone.getText().toString().trim();
        String randomCode = etVerificationCode.getText().toString().trim();
        // The reply is never parsed, because toResponseBody returns null, so onSuccess only
        // signals that the call completed.
        OKUtil.getInstcance().postUpdatePhoneOneStep(new ModifyPhoneSetpOneBody(getToken(), phoneNumber, randomCode), this, new DialogCallback(getActivity(), true) {
            @Override
            public ResponseBodyBean toResponseBody(String json) {
                return null;
            }

            @Override
            public void onSuccess(Object o, Call call, Response response) {
                //销毁定时器
                PresentPhoneFragment.this.timeBtn.onDestroy();

                // Hands control to the host. If no listener was set, this throws a
                // NullPointerException.
                notify.show();
            }

            @Override
            public void onError(Call call, Response response, Exception e) {
                super.onError(call, response, e);
            }
        });
    }

    public interface Notify {
        void show();
    }

    public void setShowFragmentListener(Notify l) {
        this.notify = l;
    }

    void http() {
        ReqSendMsgBody body = new ReqSendMsgBody("10219", tvPhone.getText().toString().trim());
        OKUtil.getInstcance().postSendMsg(body, this, new DialogCallback<ResSendMsgBody>(getActivity(), true) {
            @Override
            public ResSendMsgBody toResponseBody(String json) {
                return ResSendMsgBody.objectFromData(json);
            }

            @Override
            public void onSuccess(ResSendMsgBody resSendMsgBody, Call call, Response response) {
                // When the reply's flag is false, its des message is shown as-is, and the button,
                // the countdown and flag are all left unchanged.
                if (!resSendMsgBody.isFlag()) {
                    ToastUtil.showShort(getActivity(), resSendMsgBody.getDes());
                    return;
                }
                timeBtn.setBackgroundResource(R.drawable.shape_timebtn_seltct);
                timeBtn.setTextColor(Color.WHITE);
                timeBtn.startBtn();//开始倒计时

                ToastUtil.showShort(getActivity(), R.string.toast_send_msg_ok);

                flag = true;//获取验证码的情况下，才能进行下一步的操作
            }

            @Override
            public void onError(Call call, Response response, Exception e) {
                super.onError(call, response, e);
                // After the inherited error handling runs, the button text changes to a retry
                // label so the user can ask for a new code.
                timeBtn.setText("重新获取");

            }
        });
    }
}
