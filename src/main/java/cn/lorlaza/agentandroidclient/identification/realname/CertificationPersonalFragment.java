/*
 * Collects a person's name, ID card number and an SMS verification code, checks them locally, then
 * posts a personal real-name certification request. initView binds the views, shows the stored
 * phone number masked, and registers this fragment as the text watcher on the name and ID fields
 * so their clear icons follow the field contents. It also caches the token and OKUtil instance
 * that both network calls use, so requests depend on initView having run first. onClick routes the
 * four bound controls. After a successful submit, the "toCenter" argument and the listener from
 * setShowFragmentListener decide between finishing the host activity and calling show().
 */
package cn.lorlaza.agentandroidclient.identification.realname;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.lorlaza.agentandroidclient.R;
import cn.lorlaza.agentandroidclient.appliction.App;
import cn.lorlaza.agentandroidclient.customview.CustomNotifyDialog;
import cn.lorlaza.agentandroidclient.fragment.BaseFragment;
import cn.lorlaza.agentandroidclient.model.requestBody.ReqRealNamePersonalBody;
import cn.lorlaza.agentandroidclient.model.requestBody.ReqSendMsgBody;
import cn.lorlaza.agentandroidclient.model.responseBody.ResSendMsgBody;
import cn.lorlaza.agentandroidclient.network.DialogCallback;
import cn.lorlaza.agentandroidclient.network.OKUtil;
import cn.lorlaza.agentandroidclient.network.ResponseBodyBean;
import cn.lorlaza.agentandroidclient.utils.StringReplaceUtil;
import cn.lorlaza.agentandroidclient.utils.ToastUtil;
import cn.lorlaza.agentandroidclient.widget.TimeBtn;

import java.util.Calendar;
import java.util.regex.Pattern;

import okhttp3.Call;
import okhttp3.Response;

public class CertificationPersonalFragment extends BaseFragment implements View.OnClickListener, TextWatcher {
   /**
    * Read from the "change" argument; when true, initView relabels the next button.
    */
   private boolean change;
   private String token;
   private OKUtil okUtil;
   private boolean flag;
   //返回认证界面
   private String fromCenter;

   @BindView(R.id.activity_certification_iv_corporationClear)
   ImageView corporationClear;
   @BindView(R.id.certification_et_name)
   EditText etName;
   @BindView(R.id.activity_certification_iv_busineseLicenseRegistNumberClear)
   ImageView registNumberClear;
   @BindView(R.id.certification_et_busineseLicenseRegistNumber)
   EditText etRegistNumber;
   @BindView(R.id.certification_tv_phone)
   TextView tvPhone;
   @BindView(R.id.certification_et_verificationCode)
   EditText etVerificationCode;
   @BindView(R.id.activity_certification_btn_next)
   Button btnNext;
   @BindView(R.id.certification_btn_verification)
   TimeBtn timeBtn;
   //回调接口
   private ICertifivcationPersonalNotify notify;

   public interface ICertifivcationPersonalNotify {
      void show();
   }

   @Override
   public void onCreate(Bundle savedInstanceState) {
      super.onCreate(savedInstanceState);
      Bundle args = getArguments();
      if (args != null) {
         change = args.getBoolean("change", false);
         //获取修改认证信息的标识符
         flag = getArguments().getBoolean("flag", false);
         // Compared against "toCenter" in the submit success callback to decide whether to close
         // the activity directly.
         fromCenter = getArguments().getString("toCenter");
      }
   }

   @Override
   protected void initView(View mBaseView, Bundle savedInstanceState) {
      ButterKnife.bind(this, mBaseView);
      if (change) {
         btnNext.setText("下一步");
      }
      // Passes the saved state to the countdown button; it is paired with timeBtn.onDestroy in
      // onDestroy.
      timeBtn.onCreate(savedInstanceState);
      SharedPreferences preferences = getActivity().getSharedPreferences("user", Context
            .MODE_PRIVATE);
      // Read from the same "user" preferences that netWorkGetAuthCode reads when it requests the
      // SMS code.
      String phone = preferences.getString("phone", "");
      tvPhone.setText(StringReplaceUtil.phoneReplaceWithStar(phone));

      etName.addTextChangedListener(this);
      etRegistNumber.addTextChangedListener(this);

      // The token is captured once here, and every later submit sends this cached value.
      token = App.getApplication().getToken();
      okUtil = OKUtil.getInstcance();
   }

   @Override
   protected int getLayoutId() {
      return R.layout.fragment_certification_personal;
   }

   @Override
   public void onActivityCreated(@Nullable Bundle savedInstanceState) {
      super.onActivityCreated(savedInstanceState);
   }

   @OnClick({R.id.activity_certification_iv_corporationClear, R.id.activity_certification_iv_busineseLicenseRegistNumberClear,
         R.id.certification_btn_verification, R.id.activity_certification_btn_next})
   @Override
   public void onClick(View v) {
      // All three fields are read on every click, but only the next button uses them.
      String name = etName.getText().toString().trim();
      String idCard = etRegistNumber.getText().toString().trim();
      String code = etVerificationCode.getText().toString().trim();
      switch (v.getId()) {
         case R.id.certification_btn_verification:
            netWorkGetAuthCode();
            break;
         case R.id.activity_certification_iv_corporationClear:
            // setText("") also fires afterTextChanged, which hides this icon again once the length
            // is 0.
            etName.setText("");
            v.setVisibility(View.INVISIBLE);
            break;
         case R.id.activity_certification_iv_busineseLicenseRegistNumberClear:
            etRegistNumber.setText("");
            v.setVisibility(View.INVISIBLE);
            break;
         case R.id.activity_certification_btn_next:
            // Checks run in a fixed order: name, ID, code, format, then age. The first failure
            // shows a toast and stops the submit.
            if (TextUtils.isEmpty(name)) {
               ToastUtil.showShort(getActivity(), "请输入您的姓名");
               return;
            }
            if (TextUtils.isEmpty(idCard)) {
               ToastUtil.showShort(getActivity(), "请输入您的身份证号码");
               return;
            }
            if (TextUtils.isEmpty(code)) {
               ToastUtil.showShort(getActivity(), "请输入验证码");
               return;
            }
            // Accepts 18 characters: a nonzero digit, five digits, a year from 1900 to 2010, a
            // month 01–12, a day 01–31, three digits, and a final digit or x/X.
            Pattern pattern = Pattern.compile("^[1-9][0-9]{5}(19[0-9]{2}|200[0-9]|2010)" +
                  "(0[1-9]|1[0-2])(0[1-9]|[12][0-9]|3[01])[0-9]{3}[0-9xX]$");
            // The format check must come before the substring parsing below, which relies on the
            // matched 18-character layout for indices 6–14.
            if (!pattern.matcher(idCard).matches()) {
               ToastUtil.showShort(getActivity(), "身份证号码格式不正确，请重新输入");
               return;
            }
            //判断是否年满18周岁
            Calendar calendar = Calendar.getInstance();
            int iCurrYear = calendar.get(Calendar.YEAR);
            // Characters 7–10 hold the birth year.
            int iBirthYear = Integer.valueOf(idCard.substring(6, 10));
            int iAge = iCurrYear - iBirthYear;
            // Characters 11–14 hold the birth month and day, compared as MMDD.
            int iBirthMonthDay = Integer.valueOf(idCard.substring(10, 14));
            // Calendar.MONTH is zero-based, hence the +1. For example, month index 5 and day 14
            // give 614, which is directly comparable with the MMDD birth value.
            int iCurrMonthDay = (calendar.get(Calendar.MONTH) + 1) * 100
                  + calendar.get(Calendar.DAY_OF_MONTH);
            // The birthday has not come yet this year. For example, a current value of 614 against
            // a birth value of 615 turns a year difference of 18 into age 17.
            if (iCurrMonthDay < iBirthMonthDay) {
               iAge--;
            }
            // Under 18, a dialog is shown and no request is sent.
            if (iAge < 18) {
               showNotifyDialog();
               return;
            }
            netWorkRequest(name, idCard, code);
            break;
      }
   }

   private void netWorkRequest(String name, String idCard, String code) {
      // Carries the cached token with the three validated values.
      ReqRealNamePersonalBody body = new ReqRealNamePersonalBody(token, name, idCard, code);
      okUtil.postUser("https://www.agent-service.example/mobile/app/user/auth/", "commitPersonRealname", body, this,
            new DialogCallback<ResponseBodyBean>(getActivity(), true) {
               @Override
               public ResponseBodyBean toResponseBody(String json) {
                  return null;
               }

               @Override
               public void onSuccess(ResponseBodyBean resposne, Call call, Response response) {
                  ToastUtil.showShort(getActivity(), "提交成功");
                  //从实名认证中心fragment弹起时回到认证中心，不需要弹窗
                  //否则，在认证流程中弹窗
                  if (fromCenter!=null&&fromCenter.equals("toCenter")){
                     getActivity().finish();
                  }else {
                     // With no listener registered, the flow ends by closing the host activity.
                     if (notify != null) {
                        notify.show();
                     } else {
                        getActivity().finish();
                     }
                  }
               }
            });
   }

   private void netWorkGetAuthCode() {
      SharedPreferences preferences = getActivity().getSharedPreferences("user", Context
            .MODE_PRIVATE);
      // Defaults to null here if nothing is stored, unlike the display read in initView.
      String phone = preferences.getString("phone", null);
      ReqSendMsgBody msgBody = new ReqSendMsgBody("10218", phone);
      okUtil.postSendMsg(msgBody, this, new DialogCallback<ResSendMsgBody>(getActivity(), true) {
         @Override
         public ResSendMsgBody toResponseBody(String json) {
            ResSendMsgBody body = ResSendMsgBody.objectFromData(json);
            return body;
         }

         @Override
         public void onSuccess(ResSendMsgBody resposne, Call call, Response response) {
            // The button is restyled and its countdown started only on a successful send.
            timeBtn.setBackgroundResource(R.drawable.shape_timebtn_seltct);
            timeBtn.setTextColor(Color.WHITE);
            timeBtn.startBtn();
            ToastUtil.showShort(getActivity(), resposne.getDes());
         }
      });
   }

   private void showNotifyDialog() {
      CustomNotifyDialog.Builder builder = new CustomNotifyDialog.Builder(getActivity());
      builder.setMessage("您未满18岁不能进行实名认证");
      // The dialog is created with the tag "<18".
      builder.create("<18").show();
   }

   @Override
   public void beforeTextChanged(CharSequence s, int start, int count, int after) {

   }

   @Override
   public void onTextChanged(CharSequence s, int start, int before, int count) {

   }

   @Override
   public void afterTextChanged(Editable s) {
      // Both lengths are recomputed on every change, because this single watcher is shared by both
      // fields and cannot tell which one changed.
      int corporationTxtLength = etName.getText().length();
      int registLength = etRegistNumber.getText().length();
      corporationClear.setVisibility(View.INVISIBLE);
      registNumberClear.setVisibility(View.INVISIBLE);
      if (corporationTxtLength > 0) {
         corporationClear.setVisibility(View.VISIBLE);
      }
      if (registLength > 0) {
         registNumberClear.setVisibility(View.VISIBLE);
      }
   }

   @Override
   public void onDestroy() {
      // Stops the countdown button before the fragment's own teardown.
      timeBtn.onDestroy();
      super.onDestroy();
   }

   /**
    * Registers the callback used after a successful submit. Without it, success finishes the
    * activity.
    */
   public void setShowFragmentListener(ICertifivcationPersonalNotify notify) {
      this.notify = notify;

   }
}
