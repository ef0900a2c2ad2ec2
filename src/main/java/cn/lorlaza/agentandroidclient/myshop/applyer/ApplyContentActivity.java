/*
 * Shows one agent's shop profile, takes a typed reason, and submits an application to become that
 * agent's sub-agent. The agent id and application type come from the launching intent and feed
 * both the profile request in onCreate and the apply request on confirm. A successful profile load
 * stores the response in responseBody and fills the header views. Dialing the agent reads
 * responseBody, so it only works after that load. On API 23+ dialing goes through a runtime
 * permission request and resumes in onRequestPermissionsResult.
 */
package cn.lorlaza.agentandroidclient.myshop.applyer;

import android.Manifest;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.lorlaza.agentandroidclient.R;
import cn.lorlaza.agentandroidclient.activity.BaseActivity;
import cn.lorlaza.agentandroidclient.model.requestBody.myshop.ReqAgentApplyBody;
import cn.lorlaza.agentandroidclient.model.requestBody.myshop.ReqAgentShopBody;
import cn.lorlaza.agentandroidclient.model.responseBody.myshop.ResAgentShopBody;
import cn.lorlaza.agentandroidclient.network.DialogCallback;
import cn.lorlaza.agentandroidclient.network.OKUtil;
import cn.lorlaza.agentandroidclient.network.ResponseBodyBean;
import cn.lorlaza.agentandroidclient.utils.SDIntentUtil;
import cn.lorlaza.agentandroidclient.utils.TextViewUtil;
import cn.lorlaza.agentandroidclient.utils.ToastUtil;

import com.bumptech.glide.Glide;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

public class ApplyContentActivity extends BaseActivity {

    /**
     * Extra key for the agent id; it is read in onCreate and sent in both the profile request and
     * the apply request.
     */
    public static final String KEY_AGENT_ID = "id";
    /**
     * Extra key for the application type; it is only used in the apply request body.
     */
    public static final String KEY_TYPE = "type";
    @BindView(R.id.agent_iv_photo)
    CircleImageView ivPhoto;
    @BindView(R.id.agent_tv_title)
    TextView tvTitle;
    @BindView(R.id.agent_tv_name)
    TextView tvName;
    @BindView(R.id.agent_tv_shop)
    TextView tvShop;
    @BindView(R.id.agent_iv_sm)
    ImageView ivSm;
    @BindView(R.id.agent_iv_p2p)
    ImageView ivP2p;
    @BindView(R.id.agent_tv_fans)
    TextView tvFans;
    @BindView(R.id.agent_ll_action)
    LinearLayout llAction;
    @BindView(R.id.agent_tv_introduce)
    TextView tvContentTitle;
    @BindView(R.id.agent_tv_content)
    TextView tvContent;
    @BindView(R.id.er_agent_et)
    EditText et;
    @BindView(R.id.er_agent_tv_count)
    TextView tvCount;
    /**
     * Both stay null when the intent carries no extras, and are then passed unchanged into the
     * request bodies.
     */
    private String agentid, type;
    /**
     * Null until the profile request succeeds; the contact button does nothing before then because
     * it checks this field.
     */
    private ResAgentShopBody responseBody;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_er_agent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);

        // Extras are read before the profile request at the end of onCreate, so that request
        // already has the agent id.
        if (getIntent().getExtras() != null) {
            agentid = getIntent().getExtras().getString(KEY_AGENT_ID);
            type = getIntent().getExtras().getString(KEY_TYPE);
        }
        et.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Shows the current length over a fixed 100, e.g. 12 typed characters show
                // "12/100"; it updates on every edit, deletions included.
                int length = s.length();
                tvCount.setText(length + "/" + 100);
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        // Runs after the views are bound and the extras are read, because the request uses agentid
        // and its result writes into the bound views.
        http();
    }

    /**
     * The share view is bound here too, but it has no case in the switch, so its clicks fall
     * through to default.
     */
    @OnClick({R.id.er_agent_tv_back, R.id.er_agent_tv_enter, R.id.agent_iv_left, R
            .id.agent_iv_share, R.id.agent_iv_contact})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.er_agent_tv_back:
                finish();
                break;
            case R.id.er_agent_tv_enter://积极代理
                // Concatenating with an empty string turns the Editable into a String; text made
                // only of spaces is not empty and is submitted.
                String content = et.getText() + "";
                if (content.isEmpty()) {
                    ToastUtil.showShort(this, "请填写代理理由");
                    return;
                }
                commitHttp(content);
                break;
            case R.id.agent_iv_left://返回
                finish();
                break;
            case R.id.agent_iv_contact://联系
                if (responseBody != null) {
                    // On API 23+ permission is requested on every tap, and the call is started
                    // from onRequestPermissionsResult; older versions dial straight away.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {//权限问题,6.0以上
                        // Request code 111 must match the check in onRequestPermissionsResult, or
                        // the call is never placed.
                        requestPermissions(new String[]{Manifest.permission.CALL_PHONE}, 111);
                    } else {//不需要权限
                        startActivity(SDIntentUtil.getCallNumberIntent(responseBody
                                .getAgentPhoneNumber()));
                    }
                }
                break;
            default:
                break;
        }
    }

    /**
     * Posts the token and agent id for the agent's shop page and parses the reply into
     * ResAgentShopBody; a null parse result skips setData, so the screen keeps its layout
     * defaults.
     */
    private void http() {
        OKUtil.getInstcance().postAgentShopPage(new ReqAgentShopBody(getToken(), agentid),
                this,
                new DialogCallback<ResAgentShopBody>(this, true) {
                    @Override
                    public ResAgentShopBody toResponseBody(String responseStr) {
                        return ResAgentShopBody.objectFromData(responseStr);
                    }

                    @Override
                    public void onSuccess(ResAgentShopBody responseBody, Call call, Response
                            response) {
                        if (responseBody != null)
                            setData(responseBody);
                    }
                });
    }

    /**
     * Stores the response first so the contact button can use the phone number, then fills avatar,
     * site icons, names, brief and follower line.
     */
    private void setData(ResAgentShopBody responseBody) {
        this.responseBody = responseBody;
        // The shop placeholder image shows while the avatar loads and also replaces it if loading
        // fails.
        Glide.with(this).load(this.responseBody.getAgentHeaderImageUrl()).placeholder(R
                .mipmap.icon_shop_img).error(R.mipmap.icon_shop_img).into(ivPhoto);
        List<String> siteList = responseBody.getSiteList();
        // Site code "1" reveals the p2p icon and "2" reveals the sm icon; other codes are ignored,
        // and icons are only ever made visible here.
        for (String temp : siteList)
            if (temp.equals("1"))
                ivP2p.setVisibility(View.VISIBLE);
            else if (temp.equals("2"))
                ivSm.setVisibility(View.VISIBLE);
        tvName.setText(this.responseBody.getShopName());
        tvShop.setText("店主:  " + this.responseBody.getAgentNickName());
        tvContent.setText(this.responseBody.getAgentBrief());
        // The follower count is wrapped in braces and passed with the blue colour, e.g. 25 becomes
        // "{25}人已关注".
        tvFans.setText(TextViewUtil.getSpanCharSequence("{" + this.responseBody.getAgentNumber() +
                "}人已关注", null, getResources().getColor(R.color.blue_1ebfe5)));
    }

    /**
     * Sends type, agent id, reason and token; toResponseBody returns null, so onSuccess receives
     * no body and only opens the finish screen.
     */
    private void commitHttp(String reason) {
        OKUtil.getInstcance().postAgentApply(new ReqAgentApplyBody(type, agentid, reason,
                getToken
                        ()), this, new DialogCallback(this, true) {
            @Override
            public ResponseBodyBean toResponseBody(String str) {
                return null;
            }

            @Override
            public void onSuccess(Object responseBody, Call call, Response response) {
                ApplyContentActivity.this.gotoAct(ApplyErFinishActivity.class, null);
            }
        });
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        // Only the first result is checked because exactly one permission was requested; the
        // number comes from the responseBody stored by setData.
        if (requestCode == 111 && grantResults.length > 0 && grantResults[0] == PackageManager
                .PERMISSION_GRANTED)
            startActivity(SDIntentUtil.getCallNumberIntent(responseBody.getAgentPhoneNumber()));
    }
}
