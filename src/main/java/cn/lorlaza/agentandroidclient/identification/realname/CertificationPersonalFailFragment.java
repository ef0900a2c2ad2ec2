/*
 * Lets the user resubmit personal real-name verification after a failed attempt. onCreate takes
 * the earlier ResRealNameInfoBody from the arguments, and initView pre-fills the name and ID-card
 * fields, shows the stored phone number masked, and attaches the fragment as TextWatcher to both
 * fields. OnClick handles four views. It clears a field, requests an SMS code through
 * netWorkGetAuthCode, or validates the form and sends it through netWorkRequest. The TimeBtn
 * countdown is tied to the fragment lifecycle through its onCreate and onDestroy calls. Both
 * network calls use the OKUtil instance stored in initView and pass this fragment along with the
 * request.
 */
package cn.lorlaza.agentandroidclient.identification.realname;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.lorlaza.agentandroidclient.R;
import cn.lorlaza.agentandroidclient.customview.CustomNotifyDialog;
import cn.lorlaza.agentandroidclient.fragment.BaseFragment;
import cn.lorlaza.agentandroidclient.model.requestBody.ReqRealNamePersonalBody;
import cn.lorlaza.agentandroidclient.model.requestBody.ReqSendMsgBody;
import cn.lorlaza.agentandroidclient.model.responseBody.ResRealNameInfoBody;
import cn.lorlaza.agentandroidclient.model.responseBody.ResSendMsgBody;
import cn.lorlaza.agentandroidclient.network.DialogCallback;
import cn.lorlaza.agentandroidclient.network.OKUtil;
import cn.lorlaza.agentandroidclient.network.ResponseBodyBean;
import cn.lorlaza.agentandroidclient.utils.StringReplaceUtil;
import cn.lorlaza.agentandroidclient.utils.ToastUtil;
import cn.lorlaza.agentandroidclient.widget.TimeBtn;

import java.util.Calendar;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import okhttp3.Call;
import okhttp3.Response;

/**
 * Description：实名认证个人失败界面
 */

public class CertificationPersonalFailFragment extends BaseFragment implements TextWatcher {

    @BindView(R.id.activity_certification_iv_corporationClear)
    ImageView ivCorporationClear;
    @BindView(R.id.certification_et_name)
    EditText etName;
    @BindView(R.id.activity_certification_iv_busineseLicenseRegistNumberClear)
    ImageView ivBusineseLicenseRegistNumberClear;
    @BindView(R.id.certification_et_busineseLicenseRegistNumber)
    EditText etRegistNumber;
    @BindView(R.id.certification_tv_phone)
    TextView tvPhone;
    @BindView(R.id.certification_et_verificationCode)
    EditText etVerificationCode;
    @BindView(R.id.certification_btn_verification)
    TimeBtn timeBtn;
    /**
     * Assigned in initView; both network methods rely on it, which is safe because clicks can only
     * arrive after the views are bound.
     */
    private OKUtil okUtil;
    /**
     * Null when no previous record was passed; the form then starts empty.
     */
    private ResRealNameInfoBody realNameInfo;


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle arguments = getArguments();
        if (arguments != null) {
            realNameInfo = (ResRealNameInfoBody) arguments.getSerializable("realNameInfo");
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_certification_fail_personal;
    }

    @Override
    protected void initView(View view, Bundle savedInstanceState) {
        ButterKnife.bind(this, view);
        // This runs before the TextWatcher is attached below, so pre-filling does not call
        // afterTextChanged, and the clear icons keep their layout visibility until the user edits
        // a field.
        if (realNameInfo!=null){
            //姓名
            etName.setText(realNameInfo.getName());
            //身份证认证
            etRegistNumber.setText(realNameInfo.getIdcard());
        }

        // Paired with timeBtn.onDestroy in onDestroy; the button receives the saved state here.
        timeBtn.onCreate(savedInstanceState);

        // The phone number comes from the "user" preferences, defaulting to an empty string, and
        // is shown only in masked form.
        String phone = getActivity().getSharedPreferences("user", Context.MODE_PRIVATE).getString("phone", "");
        tvPhone.setText(StringReplaceUtil.phoneReplaceWithStar(phone));

        etName.addTextChangedListener(this);
        etRegistNumber.addTextChangedListener(this);
        okUtil = OKUtil.getInstcance();
    }

    @OnClick({R.id.certification_btn_verification, R.id.activity_certification_iv_corporationClear,
            R.id.fragment_certification_btn_commit, R.id.activity_certification_iv_busineseLicenseRegistNumberClear})
    public void OnClick(final View v) {
        // All three inputs are read on every click, including the clear and code buttons; only the
        // commit branch uses them.
        final String name = etName.getText().toString().trim();
        final String idCard = etRegistNumber.getText().toString().trim();
        final String code = etVerificationCode.getText().toString().trim();
        switch (v.getId()) {
            case R.id.certification_btn_verification:
                netWorkGetAuthCode();
                break;
            case R.id.activity_certification_iv_corporationClear:
                etName.setText("");
                v.setVisibility(View.INVISIBLE);
                break;
            case R.id.activity_certification_iv_busineseLicenseRegistNumberClear:
                etRegistNumber.setText("");
                v.setVisibility(View.INVISIBLE);
                break;
            case R.id.fragment_certification_btn_commit:

                // Checks run in a fixed order (name, ID number, code, ID format, age), and the
                // first failure shows a toast and stops without sending anything.
                if (TextUtils.isEmpty(name)){
                    ToastUtil.showShort(getActivity(),"请输入您的姓名");
                    return;
                }

                if (TextUtils.isEmpty(idCard) ) {
                    ToastUtil.showShort(getActivity(), "请输入您的身份证号码");
                    return;
                }
                if ( TextUtils.isEmpty(code)) {
                    ToastUtil.showShort(getActivity(), "请输入验证码");
                    return;
                }

                // Accepts 18 characters: six region digits not starting with 0, a birth year from
                // 1900 to 2010, month 01–12, day 01–31, three digits, and a final digit or x/X.
                // Only this layout is checked; the last character is not computed from the others.
                final String pattern = "^[1-9][0-9]{5}(19[0-9]{2}|200[0-9]|2010)(0[1-9]|1[0-2])(0[1-9]|[12][0-9]|3[01])[0-9]{3}[0-9xX]$"; //身份证校验的正则表达式
                final Pattern cardPattern = Pattern.compile(pattern);   //编译pattern
                final Matcher matcher = cardPattern.matcher(idCard);
                if (!matcher.matches()) { //不匹配
                    ToastUtil.showShort(getActivity(), "身份证号码格式不正确，请重新输入");
                    return;
                }

                Calendar now = Calendar.getInstance();
                int iCurrYear = now.get(Calendar.YEAR);  //当前年份
                // Builds today's date as a yyyyMMdd integer so it can be subtracted from the birth
                // digits. Each full year of difference adds 10000, so a difference of 180000 or
                // more means the 18th birthday has been reached.
                int iCurrDate = iCurrYear * 10000 + (now.get(Calendar.MONTH) + 1) * 100 + now.get(Calendar.DAY_OF_MONTH);
                // substring(6,14) is safe because the regex guaranteed 18 characters, and it holds
                // the eight birth digits. A birth value exactly 180000 below today's value (the
                // 18th birthday) passes; 179999 below counts as under 18.
                if (iCurrDate - Integer.valueOf(idCard.substring(6,14)) < 180000){   //小于18岁
                    showNotifyDialog();
                    return;
                }
                netWorkRequest(name,idCard,code);
                break;
        }
    }

    /**
     * 获取验证码
     */
    private void netWorkGetAuthCode() {
        // The phone is read again at click time rather than reusing the value shown in initView.
        final String phone = getActivity().getSharedPreferences("user", Context.MODE_PRIVATE).getString("phone", "");

        okUtil.postSendMsg(new ReqSendMsgBody("10218",phone), this, new DialogCallback<ResSendMsgBody>(getActivity(), false) {
            @Override
            public void onSuccess(ResSendMsgBody resSendMsgBody, Call call, Response response) {
                // Only after the server accepts does the button change style and start its
                // countdown, so a failed request leaves it ready to press again.
                timeBtn.setBackgroundResource(R.drawable.shape_timebtn_seltct);
                timeBtn.setTextColor(Color.WHITE);
                timeBtn.startBtn();
                // Shows the message text returned by the server.
                ToastUtil.showShort(getActivity(),resSendMsgBody.getDes());
            }

            @Override
            public ResSendMsgBody toResponseBody(String data) {
                return ResSendMsgBody.objectFromData(data);
            }
        });
    }

    /**
     * 提交信息
     * @param name
     * @param idCard
     * @param code
     */
    private void netWorkRequest(String name,String idCard,String code) {
        // Sends the token, name, ID number and code under the "commitPersonRealname" action.
        okUtil.postUser("http://www.appserver.example/mobile/app/user/", "commitPersonRealname", new ReqRealNamePersonalBody(getToken(), name, idCard, code), this, new DialogCallback<ResponseBodyBean>(getActivity(), false) {
            @Override
            public void onSuccess(ResponseBodyBean ResponseBodyBean, Call call, Response response) {
                ToastUtil.showShort(getActivity(), "提交成功");
                // Closing the host activity ends the whole resubmission flow once the server
                // accepts it.
                getActivity().finish();
            }

            // Returns null; onSuccess does not use its body argument and only reports success.
            @Override
            public ResponseBodyBean toResponseBody(String data) {
                return null;
            }
        });
    }

    /**
     * Shown instead of submitting when the age check in OnClick finds the user under 18.
     */
    private void showNotifyDialog(){
        CustomNotifyDialog.Builder builder = new CustomNotifyDialog.Builder(getActivity());
        builder.setMessage("您未满18岁不能进行实名认证");
        builder.create("<18").show();
    }

    /**
     * Required by TextWatcher; all the work happens in afterTextChanged.
     */
    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }



    /**
     * Shared by both fields. Each call recomputes both clear icons from the current text lengths,
     * whichever field changed: an icon is visible only while its field has text.
     */
    @Override
    public void afterTextChanged(Editable s) {
        int nameLenght = etName.getText().length();
        int idLenght = etRegistNumber.getText().length();
        ivCorporationClear.setVisibility(View.INVISIBLE);
        ivBusineseLicenseRegistNumberClear.setVisibility(View.INVISIBLE);
        if (nameLenght > 0)
            ivCorporationClear.setVisibility(View.VISIBLE);
        if (idLenght > 0)
            ivBusineseLicenseRegistNumberClear.setVisibility(View.VISIBLE);
    }

    @Override
    public void onDestroy() {
        // Stops the button's countdown before the fragment is torn down.
        timeBtn.onDestroy();
        super.onDestroy();
    }
}
