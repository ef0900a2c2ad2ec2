/*
 * Shows the user's personal center and keeps it in step with login and verification state.
 * onCreate binds views and sets the phone text and the logout/login button label from whether a
 * token is stored. It then requests the real-name info, and onResume requests it again so changes
 * made in other screens appear. The response decides which sections are visible, is kept in
 * resRealNameInfo, and is copied into certificationIntent with a status extra. The click handler
 * reads that shared state: most entries first require a token, and the logout button either opens
 * login or posts logout and then clears local user data.
 */
package cn.lorlaza.agentandroidclient.more.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.lorlaza.agentandroidclient.R;
import cn.lorlaza.agentandroidclient.activity.BaseActivity;
import cn.lorlaza.agentandroidclient.activity.MainActivity;
import cn.lorlaza.agentandroidclient.customview.CustomNotifyDialog;
import cn.lorlaza.agentandroidclient.exception.ErrorCode9999Exception;
import cn.lorlaza.agentandroidclient.identification.realname.CertificationActivity;
import cn.lorlaza.agentandroidclient.login.LoginActivity;
import cn.lorlaza.agentandroidclient.model.requestBody.ExitBody;
import cn.lorlaza.agentandroidclient.model.requestBody.ReqRealNameInfoBody;
import cn.lorlaza.agentandroidclient.model.responseBody.ResRealNameInfoBody;
import cn.lorlaza.agentandroidclient.network.DialogCallback;
import cn.lorlaza.agentandroidclient.network.OKUtil;
import cn.lorlaza.agentandroidclient.network.ResponseBodyBean;
import cn.lorlaza.agentandroidclient.utils.AppUtil;
import cn.lorlaza.agentandroidclient.utils.SharedpUtil;
import cn.lorlaza.agentandroidclient.utils.StringReplaceUtil;
import cn.lorlaza.agentandroidclient.utils.ToastUtil;

import okhttp3.Call;
import okhttp3.Response;

public class MyCenterActivity extends BaseActivity {

    @BindView(R.id.img_head)
    ImageView imgHead;
    @BindView(R.id.title_title)
    TextView titleTitle;
    @BindView(R.id.tv_phone)
    TextView tvPhone;
    @BindView(R.id.activity_my_center_logout)
    Button btnLogout;
    @BindView(R.id.name_state_detail)
    TextView nameStateDetail;
    @BindView(R.id.investor_personal_info)
    LinearLayout investorPersonalInfo;
    @BindView(R.id.p2p_personal_info)
    LinearLayout p2p_personal_info;
    @BindView(R.id.tv_caifuLine)
    TextView tvCaifuLine;
    @BindView(R.id.tv_p2p)
    TextView tv_p2p_line;

    /**
     * Built once in onCreate and reused, so extras from every real-name response collect on it; a
     * realNameStatus key put by an earlier response stays unless a later one overwrites it, since
     * status 1 with type 1, and any unmatched type, put none.
     */
    private Intent certificationIntent;
    /**
     * Latest real-name response; while it is still null, the name_state click always opens
     * certification.
     */
    private ResRealNameInfoBody resRealNameInfo;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_my_center;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
        titleTitle.setText("个人中心");
        // The inherited sm_invisible flag hides the fund section outright; otherwise the section
        // and its divider start visible, and the real-name response may still hide them.
        if (sm_invisible) {
            investorPersonalInfo.setVisibility(View.GONE);
        } else {
            investorPersonalInfo.setVisibility(View.VISIBLE);
            tvCaifuLine.setVisibility(View.VISIBLE);
        }
        certificationIntent = new Intent(this, CertificationActivity.class);
        //判断是否已经登录
        if (TextUtils.isEmpty(getToken())) {
            tvPhone.setText("");
            btnLogout.setText("登录");
        } else {
            // The stored phone defaults to an empty string, so toString always has a value; it is
            // masked by StringReplaceUtil before display.
            Object phone = SharedpUtil.get(this, SharedpUtil.TableName.user, "phone", "");
            tvPhone.setText(StringReplaceUtil.phoneReplaceWithStar(phone.toString()));
            btnLogout.setText("退出登录");
        }

        netWorkRealNameInfo();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every return to the front, including right after onCreate on first launch, so
        // status changed in the certification or other screens is shown again.
        netWorkRealNameInfo();
    }

    @OnClick({R.id.modify_password, R.id.modify_phone, R.id.activity_my_center_logout, R.id.title_left, R.id.name_state, R.id.p2p_personal_info, R.id.investor_personal_info})
    public void onClick(View view) {
        switch (view.getId()) {

            case R.id.name_state:

                //判断是否已经登录
                if (TextUtils.isEmpty(getToken())) {
                    ToastUtil.showShort(this, "请先登录...");
                    break;
                }
                // Only a personal (type 1) user whose status is 1 gets a dialog with name and ID
                // number; every other case, including no response yet, falls through to the
                // certification screen.
                if (resRealNameInfo != null && resRealNameInfo.getType().equals("1") && resRealNameInfo.getStatus().equals("1")) {
                    CustomNotifyDialog.Builder builder = new CustomNotifyDialog.Builder(this);
                    builder.setMessage(resRealNameInfo.getName(), resRealNameInfo.getIdcard()).create("real").show();
                    break;
                }
                // Carries whatever realNameInfo and realNameStatus extras the last response left
                // on the shared Intent.
                startActivity(certificationIntent);
                break;

            case R.id.p2p_personal_info:

                //判断是否已经登录
                if (TextUtils.isEmpty(getToken())) {
                    ToastUtil.showShort(this, "请先登录...");
                    break;
                }
                startActivity(new Intent(this, CollectPersonalInfoActivity.class));
                break;

            case R.id.investor_personal_info:

                //判断是否已经登录
                if (TextUtils.isEmpty(getToken())) {
                    ToastUtil.showShort(this, "请先登录...");
                    break;
                }
                startActivity(new Intent(this, RaisePersonalInfoActivity.class));
                break;

            case R.id.modify_password:

                //判断是否已经登录
                if (TextUtils.isEmpty(getToken())) {
                    ToastUtil.showShort(this, "请先登录...");
                    break;
                }
                startActivity(new Intent(this, ResetPasswordActivity.class));
                break;

            case R.id.modify_phone:

                //判断是否已经登录
                if (TextUtils.isEmpty(getToken())) {
                    ToastUtil.showShort(this, "请先登录...");
                    break;
                }
                startActivity(new Intent(this, UpdatePhoneActivity.class));
                break;

            case R.id.activity_my_center_logout:

                // With no token this button is the login entry, so the center closes after opening
                // login; with a token it starts the logout request.
                if (TextUtils.isEmpty(getToken())) {
                    startActivity(new Intent(this, LoginActivity.class));
                    finish();
                } else {
                    toExit();
                }

                break;

            case R.id.title_left:

                // When the inherited isJpush flag is set, MainActivity is opened before finishing,
                // so closing this screen lands on the main screen; onBackPressed repeats this.
                if (isJpush) {
                    gotoAct(MainActivity.class, null);
                }

                finish();

                break;
        }
    }

    /**
     * 查询用户实名信息
     */

    private void netWorkRealNameInfo() {
        OKUtil okutil = OKUtil.getInstcance();
        okutil.postUser("http://www.service.example/mobile/app/user/auth/", "getRealNameInfo", new ReqRealNameInfoBody(getToken()), this, new DialogCallback<ResRealNameInfoBody>(this, true) {
            @Override
            public void onSuccess(ResRealNameInfoBody resRealNameInfoBody, Call call, Response response) {
                //是否显示投资人信息
                if (resRealNameInfoBody.getP2pStatus().equals("Y")) {
                    p2p_personal_info.setVisibility(View.VISIBLE);
                    tv_p2p_line.setVisibility(View.VISIBLE);
                } else {
                    p2p_personal_info.setVisibility(View.GONE);
                    tv_p2p_line.setVisibility(View.GONE);

                }

                //是否显示基金信息
                if (resRealNameInfoBody.getFundStatus().equals("Y")) {
                    investorPersonalInfo.setVisibility(View.VISIBLE);
                } else {
                    investorPersonalInfo.setVisibility(View.GONE);
                    tvCaifuLine.setVisibility(View.GONE);
                }

                // Saved for the name_state click, and the whole body is serialized into
                // certificationIntent under realNameInfo so the next screen gets it without
                // another request.
                resRealNameInfo = resRealNameInfoBody;
                Bundle bundle = new Bundle();
                bundle.putSerializable("realNameInfo", resRealNameInfoBody);
                certificationIntent.putExtras(bundle);

                // Maps status to the label and a realNameStatus extra: -1 gives noRealname
                // whatever the type, 0 and 2 pick personal or company by type 1 or 2, and 1 adds
                // companyOK only for type 2; a status outside these four changes neither label nor
                // extra.
                switch (resRealNameInfoBody.getStatus()) {
                    case "-1": //未认证
                        nameStateDetail.setText("尚未实名");
                        certificationIntent.putExtra("realNameStatus", "noRealname");
                        break;
                    case "0": //待审核
                        nameStateDetail.setText("待审核");
                        if (resRealNameInfoBody.getType().equals("1")) {
                            certificationIntent.putExtra("realNameStatus", "personalChecking");
                        } else if (resRealNameInfoBody.getType().equals("2")) {
                            certificationIntent.putExtra("realNameStatus", "companyChecking");
                        }
                        break;
                    case "1": //已认证
                        nameStateDetail.setText("已实名");
                        if (resRealNameInfoBody.getType().equals("2")) {
                            certificationIntent.putExtra("realNameStatus", "companyOK");
                        }
                        break;
                    case "2": //认证失败
                        nameStateDetail.setText("审核失败");
                        if (resRealNameInfoBody.getType().equals("1")) {
                            certificationIntent.putExtra("realNameStatus", "personalFail");
                        } else if (resRealNameInfoBody.getType().equals("2")) {
                            certificationIntent.putExtra("realNameStatus", "companyFail");
                        }
                        break;
                }
            }

            @Override
            public ResRealNameInfoBody toResponseBody(String response) {
                return ResRealNameInfoBody.objectFromData(response);
            }

            @Override
            public void onError(Call call, Response response, Exception e) {
                // Only an ErrorCode9999Exception triggers the reset: status text and phone are
                // cleared and stored user data is wiped; other errors leave the screen as it was.
                if (e instanceof ErrorCode9999Exception) {
                    if (getToken() != null) {
                        nameStateDetail.setText("尚未实名");
                        tvPhone.setText("");
                        AppUtil.clearUserData(MyCenterActivity.this);
                    }
                }
            }
        });

    }

    /**
     * 退出
     */
    private void toExit() {
        OKUtil okUtil = OKUtil.getInstcance();
        // onSuccess and onError add nothing of their own; the session teardown sits in onAfter.
        okUtil.postUser("http://www.service.example/mobile/app/user/", "logout", new ExitBody(getToken()), this, new DialogCallback<ResponseBodyBean>(this, true) {
            @Override
            public void onSuccess(ResponseBodyBean responseBtodyBean, Call call, Response response) {

            }

            @Override
            public void onError(Call call, Response response, Exception e) {
                super.onError(call, response, e);

            }

            @Override
            public ResponseBodyBean toResponseBody(String bodyString) {
                return null;
            }

            @Override
            public void onAfter(@Nullable ResponseBodyBean responseBodyBean, @Nullable Exception e) {
                super.onAfter(responseBodyBean, e);
                AppUtil.clearUserData(MyCenterActivity.this);
                startActivity(new Intent(MyCenterActivity.this, MainActivity.class));
                finish();
            }
        });
    }

    @Override
    public void onBackPressed() {
        // Same rule as the title_left button: with isJpush set, MainActivity opens before the
        // default back handling finishes this screen.
        if (isJpush) {
            gotoAct(MainActivity.class, null);
        }
        super.onBackPressed();
    }
}
