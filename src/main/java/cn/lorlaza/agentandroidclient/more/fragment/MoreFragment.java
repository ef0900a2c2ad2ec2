/*
 * Shows the user's "more" page (login state, masked phone number, followed name, avatar and
 * shop/agent status prompts) and refreshes it each time the fragment becomes visible. On resume or
 * unhide, setLogin first toggles the agent row by whether a token exists. httpUserMore then
 * fetches user details through UserInfoMoreUtil, and its success callback caches the body in
 * resUserMoreBody, sets the status views, fills the profile through inidata and passes the body to
 * the host activity's listener. Click handlers read that cached body to decide whether shop
 * management opens and what extras the agency application screen receives. The real-name check
 * sends the user either to certification or to that application screen.
 */
package cn.lorlaza.agentandroidclient.more.fragment;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.lorlaza.agentandroidclient.R;
import cn.lorlaza.agentandroidclient.activity.OnUserMoreChangeListener;
import cn.lorlaza.agentandroidclient.activity.WebActivity;
import cn.lorlaza.agentandroidclient.appliction.App;
import cn.lorlaza.agentandroidclient.exception.ErrorCode9999Exception;
import cn.lorlaza.agentandroidclient.fragment.BaseFragment;
import cn.lorlaza.agentandroidclient.identification.CertificationProcessActivity;
import cn.lorlaza.agentandroidclient.identification.realname.CertificationActivity;
import cn.lorlaza.agentandroidclient.login.LoginActivity;
import cn.lorlaza.agentandroidclient.model.UserInfoMoreUtil;
import cn.lorlaza.agentandroidclient.model.requestBody.ReqRealNameInfoBody;
import cn.lorlaza.agentandroidclient.model.responseBody.ResRealNameInfoBody;
import cn.lorlaza.agentandroidclient.model.responseBody.myshop.ResUserMoreBody;
import cn.lorlaza.agentandroidclient.more.activity.ApplyAgencyActivity;
import cn.lorlaza.agentandroidclient.more.activity.MyCenterActivity;
import cn.lorlaza.agentandroidclient.myshop.MyShopActivity;
import cn.lorlaza.agentandroidclient.network.DialogCallback;
import cn.lorlaza.agentandroidclient.network.OKUtil;
import cn.lorlaza.agentandroidclient.utils.SDIntentUtil;
import cn.lorlaza.agentandroidclient.utils.SharedpUtil;
import cn.lorlaza.agentandroidclient.utils.StringReplaceUtil;
import cn.lorlaza.agentandroidclient.utils.TextViewUtil;
import cn.lorlaza.agentandroidclient.utils.ToastUtil;

import com.bumptech.glide.Glide;

import de.hdodenhof.circleimageview.CircleImageView;

import okhttp3.Call;
import okhttp3.Response;

public class MoreFragment extends BaseFragment {

    @BindView(R.id.more_ll_agent)
    LinearLayout ll;

    @BindView(R.id.img_detail)
    ImageView imgDetail;
    /**
     * Last body from a successful fetch. It stays null until then, and the management click and
     * gotoApplyAgent branch on it.
     */
    ResUserMoreBody resUserMoreBody;
    @BindView(R.id.tv_head)
    CircleImageView tvHead;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_number)
    TextView tvNumber;

    @BindView(R.id.tv_shop_state)
    TextView tvShopState;

    @BindView(R.id.ll_anewApply)
    LinearLayout llAnewApply;
    @BindView(R.id.tv_anewApply)
    TextView tvApply;

    @BindView(R.id.tv_shop_state_none)
    TextView tvShopStateNone;

    @BindView(R.id.tv_name_agent)
    TextView tvAgent;

    @BindView(R.id.title_title)
    TextView tvTitle;
    @BindView(R.id.title_left)
    ImageView titleLeft;


    @BindView(R.id.myshop_tv_management)
    TextView myshopTvManagement;

    /**
     * The host activity, cast in onAttach. It receives each fetched body, or null when the fetch
     * reports no token.
     */
    private OnUserMoreChangeListener onUserMoreChangeListener;

    @BindView(R.id.btn_confirm_check)
    Button btn;
    /**
     * Built anew on each real-name check, so extras put by an earlier check are not carried into
     * the next one.
     */
    private Intent certificationIntent;
    private ResRealNameInfoBody resRealNameInfo;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The cast throws ClassCastException when the host does not implement
        // OnUserMoreChangeListener, so this fragment can only be attached to such an activity.
        onUserMoreChangeListener = (OnUserMoreChangeListener) context;
    }

    @Override
    protected void initView(View view, Bundle savedInstanceState) {
        // Views must be bound before the title and visibility calls below touch them.
        ButterKnife.bind(this, view);
        titleLeft.setVisibility(View.INVISIBLE);
        tvTitle.setText("更多");
        myshopTvManagement.setVisibility(View.INVISIBLE);
        // The certification button starts hidden, and a verified real-name check sets it to GONE
        // again.
        btn.setVisibility(View.GONE);
        setLogin();


    }

    /**
     * Without a token, the phone slot shows the login/register prompt and the agent row is hidden.
     * With a token, the row is shown and the phone text is left for inidata to fill.
     */
    private void setLogin() {
        if (TextUtils.isEmpty(getToken())) {
            tvNumber.setText("登录/注册");
            ll.setVisibility(View.GONE);
        } else {
            ll.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // onResume also runs while the fragment is hidden by a transaction, so the refresh is
        // skipped then and done in onHiddenChanged once the fragment is shown.
        if (!this.isHidden()) {
            setLogin();
            httpUserMore();
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (!hidden) {
            setLogin();
            httpUserMore();
        }
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

    }


    /**
     * Fills the profile views from a body; a null body leaves every view as it is. An empty server
     * phone falls back to the number saved in shared preferences under the user table's "phone"
     * key, and the result is shown through StringReplaceUtil.phoneReplaceWithStar.
     */
    public void inidata(ResUserMoreBody resUserMoreBody) {
        if (resUserMoreBody != null) {
            String phone = resUserMoreBody.getPhoneNumber();
            if (TextUtils.isEmpty(phone)) {
                phone = String.valueOf(SharedpUtil.get(getActivity(), SharedpUtil.TableName.user, "phone", ""));
            }
            tvNumber.setText(StringReplaceUtil.phoneReplaceWithStar(phone));
            // An empty followed name shows the placeholder text and clears the name view.
            // Otherwise the label is shown with the name beside it.
            if (TextUtils.isEmpty(resUserMoreBody.getBeAttentionName())){
                ll.setVisibility(View.VISIBLE);
                tvAgent.setText("暂无关注的面包客");
                tvName.setText("");
            }else{
                tvAgent.setText("关注的面包客：");
                tvName.setText(resUserMoreBody.getBeAttentionName());
            }

            // Glide shows the group image while loading and again if the load fails.
            Glide.with(this).load(resUserMoreBody.getImageUrl()).placeholder(R.mipmap.group).error(R.mipmap.group)
                    .into(tvHead);
        }

    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_more;
    }


    @OnClick({R.id.fragment_more_ll, R.id.myshop_tv_about, R.id.myshop_tv_contact_us, R.id.myshop_tv_management,
            R.id.tv_anewApply, R.id.tv_shop_state_none, R.id.btn_confirm_check, R.id.myshop_tv_agent,R.id.more_ll_agent})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.fragment_more_ll:
                // The token is read from the App instance here. No token opens the login screen; a
                // token opens the personal center.
                if (TextUtils.isEmpty(App.getApplication().getToken())) {
                    startActivity(new Intent(getActivity(), LoginActivity.class));
                } else {
                    startActivity(new Intent(getActivity(), MyCenterActivity.class));
                }
                break;
            case R.id.myshop_tv_agent:
                // Routes by real-name status, and only for a logged-in user.
                httpAgentInfo();
                break;
            case R.id.myshop_tv_about:
                Intent intent = new Intent(getActivity(), WebActivity.class);
                intent.putExtra("title", "关于我们");
                intent.putExtra("url", "http://www.app.example/mobile/h5/skip/about.htm");
                startActivity(intent);
                break;
            case R.id.myshop_tv_contact_us:
                Intent intent1 = new Intent(getActivity(), WebActivity.class);
                intent1.putExtra("title", "联系我们");
                intent1.putExtra("url", "http://www.app.example/mobile/h5/skip/contact.htm");
                startActivity(intent1);
                break;
            case R.id.myshop_tv_management:
                // Management opens only for apply-agent status "1" with shop status "22", the same
                // pair that makes the entry visible in httpUserMore. Before any fetch, the tap
                // does nothing.
                if (resUserMoreBody != null)
                    if (resUserMoreBody.getApplyAgentStatus().equals("1")
                            && resUserMoreBody.getShopStatus().equals("22")) {
                        startActivity(new Intent(getActivity(), MyShopActivity.class));
                    }
                break;
            case R.id.tv_anewApply:
                // The re-apply and no-shop prompts both lead to gotoApplyAgent.
                gotoApplyAgent();
                break;
            case R.id.tv_shop_state_none:
                gotoApplyAgent();
                break;
            case R.id.btn_confirm_check:
                startActivity(new Intent(getActivity(), CertificationProcessActivity.class));
                break;
            default:
                break;
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        // Request code 111 starts a call to the fixed number, and only when the first requested
        // permission was granted.
        if (requestCode == 111) {
            // an interrupted permission request delivers empty results
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                startActivity(SDIntentUtil.getCallNumberIntent("010-00000000"));
            }
        }
    }

    @Override
    public void onPrepareOptionsMenu(Menu menu) {
        super.onPrepareOptionsMenu(menu);
    }

    /**
     * Asks the server for the real-name status and routes by it. "-1" and "2" open certification
     * marked noRealname. "0" puts a personal or company checking marker by type "1" or "2" and
     * only shows a waiting toast. "1" goes to the agency application and hides the certification
     * button. Any other value does nothing, and no request is made when the user is not logged in.
     */
    private void httpAgentInfo() {
        certificationIntent = new Intent(getActivity(), CertificationActivity.class);
        if (isLogin()) {
            OKUtil.getInstcance().postUser("https://www.app.example/mobile/app/user/auth/", "getRealNameInfo",
                    new ReqRealNameInfoBody(getToken())
                    , this,
                    new DialogCallback<ResRealNameInfoBody>(getActivity(), true) {

                        @Override
                        public void onSuccess(ResRealNameInfoBody resRealNameInfoBody, Call call, Response response) {

                            switch (resRealNameInfoBody.getStatus()) {
                                case "-1":
                                    certificationIntent.putExtra("realNameStatus", "noRealname");
                                    getContext().startActivity(certificationIntent);
                                    break;
                                case "0":
                                    if (resRealNameInfoBody.getType().equals("1")) {
                                        certificationIntent.putExtra("realNameStatus", "personalChecking");
                                    } else if (resRealNameInfoBody.getType().equals("2")) {
                                        certificationIntent.putExtra("realNameStatus", "companyChecking");
                                    }
                                    ToastUtil.showShort(getActivity(), "资料正在审核，请耐心等待");
                                    break;
                                case "1":
                                    gotoApplyAgent();
                                    btn.setVisibility(View.GONE);
                                    break;
                                case "2":
                                    certificationIntent.putExtra("realNameStatus", "noRealname");
                                    getContext().startActivity(certificationIntent);
                                    break;
                                default:
                                    break;
                            }
                        }

                        @Override
                        public ResRealNameInfoBody toResponseBody(String response) {
                            // Parses the raw response text into the body that onSuccess receives.
                            return ResRealNameInfoBody.objectFromData(response);

                        }

                    });
        }
    }


    /**
     * Opens the agency application with shop status, apply-agent status and the agent flag from
     * the cached body as extras. When nothing has been fetched yet, it only starts a fetch, so the
     * user must tap again after the body arrives.
     */
    public void gotoApplyAgent() {
        Intent intent = new Intent(getActivity(), ApplyAgencyActivity.class);
        Bundle bundle = new Bundle();
        if (resUserMoreBody != null) {
            if (resUserMoreBody.getApplyAgentStatus().equals("1") && resUserMoreBody.getShopStatus().equals("22")) {
                bundle.putString("shopstatus", resUserMoreBody.getShopStatus());
                bundle.putString("agentstatus", resUserMoreBody.getApplyAgentStatus());
                bundle.putString("isagent", resUserMoreBody.getIsAgent());
                intent.putExtras(bundle);
                startActivity(intent);
            } else {
                bundle.putString("shopstatus", resUserMoreBody.getShopStatus());
                bundle.putString("agentstatus", resUserMoreBody.getApplyAgentStatus());
                bundle.putString("isagent", resUserMoreBody.getIsAgent());
                intent.putExtras(bundle);
                startActivity(intent);
            }
        } else {
            httpUserMore();
        }
    }

    private void httpUserMore() {
        // The no-shop prompt is hidden before the request, so a prompt from an earlier fetch is
        // not shown while loading. The loading dialog spans onBefore to onAfter.
        tvShopStateNone.setVisibility(View.INVISIBLE);
        UserInfoMoreUtil.get().httpUserMore(new UserInfoMoreUtil.UserMoreCallBack() {
            @Override
            public void onBefore() {
                showLoadingDialog("");
            }

            @Override
            public void onSuccess(ResUserMoreBody userMore) {
                if (userMore != null) {
                    resUserMoreBody = userMore;
                    // Shop status "21" shows the shop-state text, and "23" shows the re-apply row.
                    // Each other value hides both.
                    if (userMore.getShopStatus().equals("21")) {
                        tvShopState.setVisibility(View.VISIBLE);
                    } else {
                        tvShopState.setVisibility(View.GONE);
                    }
                    if (userMore.getShopStatus().equals("23")) {
                        llAnewApply.setVisibility(View.VISIBLE);
                    } else {
                        llAnewApply.setVisibility(View.GONE);
                    }
                    // The no-shop prompt appears only for apply-agent status "1" with a shop
                    // status other than "21", "22" and "23". For example, status "1" with shop
                    // "20" shows the string resource with a span colored #fc5b72, while any other
                    // apply status hides the prompt.
                    if (userMore.getApplyAgentStatus().equals("1")) {
                        if (!userMore.getShopStatus().equals("21")
                                && !userMore.getShopStatus().equals("23")
                                && !userMore.getShopStatus().equals("22")) {
                            tvShopStateNone.setVisibility(View.VISIBLE);
                            tvShopStateNone.setText(TextViewUtil.getSpanCharSequence(
                                    getResources().getString(R.string.shop_state_none), tvShopStateNone, Color.parseColor("#fc5b72")));
                        } else {
                            tvShopStateNone.setVisibility(View.GONE);
                        }
                    } else {
                        tvShopStateNone.setVisibility(View.GONE);
                    }

                    if (resUserMoreBody.getApplyAgentStatus().equals("1")
                            && resUserMoreBody.getShopStatus().equals("22")) {
                        myshopTvManagement.setVisibility(View.VISIBLE);
                    } else {
                        myshopTvManagement.setVisibility(View.INVISIBLE);
                    }
                    // The profile is filled after the status views, and the host is notified last
                    // with the same body.
                    inidata(resUserMoreBody);

                    onUserMoreChangeListener.action(userMore);
                }
            }

            @Override
            public void onAfter() {
                hideLoadingDialog();
            }

            @Override
            public void onError(Exception e) {
                // On failure, the profile falls back to the body held in the app's runtime config.
                // ErrorCode9999Exception also restores the logged-out look that setLogin gives
                // without a token.
                inidata(App.getApplication().getmRuntimeConfig().getResUserMoreBody());
                if (e instanceof ErrorCode9999Exception) {
                    tvNumber.setText("登录/注册");
                    ll.setVisibility(View.GONE);
                }
            }

            @Override
            public void onTokenNull() {
                // The host is told there is no user with null, and the views keep what setLogin
                // set.
                onUserMoreChangeListener.action(null);
            }
        });


    }

}
