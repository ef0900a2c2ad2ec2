/*
 * Loads the user's profile for wealth products and shows a masked copy. onCreate binds the views
 * and calls http, which posts the session token. On success it fills the host field with the
 * masked mobile number and the bank field with the masked card number, using StringReplaceUtil.
 * Only the title back arrow is handled.
 */
package cn.lorlaza.agentandroidclient.more.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.lorlaza.agentandroidclient.R;
import cn.lorlaza.agentandroidclient.activity.BaseActivity;
import cn.lorlaza.agentandroidclient.model.requestBody.ReqTokenBody;
import cn.lorlaza.agentandroidclient.model.responseBody.ResP2pUserInfoBody;
import cn.lorlaza.agentandroidclient.network.DialogCallback;
import cn.lorlaza.agentandroidclient.network.OKUtil;
import cn.lorlaza.agentandroidclient.utils.StringReplaceUtil;

import okhttp3.Call;
import okhttp3.Response;

/**
 * 财富产品个人信息
 */

public class CollectPersonalInfoActivity extends BaseActivity {

    @Override
    protected int getLayoutId() {
        return R.layout.activity_collect_personal_info;
    }

    @BindView(R.id.title_title)
    TextView titleTitle;
    @BindView(R.id.card_tv_host)
    TextView cardTvHost;
    @BindView(R.id.card_tv_bank)
    TextView cardTvBank;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
        titleTitle.setText("财富产品个人信息");
        // The request starts right after binding, because onSuccess writes into the bound text
        // views.
        http();
    }

    @BindView(R.id.bind_card)
    RelativeLayout relativeLayout;

    @OnClick({R.id.title_left})
    public void onClick(View view) {

        switch (view.getId()) {
            case R.id.title_left:
                finish();
                break;

        }
    }

    private void http() {
        OKUtil.getInstcance().postP2pGetUserInfo(new ReqTokenBody(getToken()), this, new DialogCallback<ResP2pUserInfoBody>(this, true) {
            @Override
            public ResP2pUserInfoBody toResponseBody(String responseBody) {
                return ResP2pUserInfoBody.objectFromData(responseBody);
            }

            @Override
            public void onError(Call call, Response response, Exception e) {
                super.onError(call, response, e);

            }

            @Override
            public void onSuccess(ResP2pUserInfoBody o, Call call, Response response) {

//                获取成功后,返回的userMobile可能是空的，所以这里要判断一下
                if (o == null || TextUtils.isEmpty(o.getMobile())) {
                    return;
                }

                // Both fields are filled only after the mobile check passes, so a response with an
                // empty mobile also leaves the card number unset.
                cardTvHost.setText(StringReplaceUtil.phoneReplaceWithStar(o.getMobile()));
                cardTvBank.setText(StringReplaceUtil.idCardReplaceWithStar(o.getCardNo()));


            }
        });
    }

}
