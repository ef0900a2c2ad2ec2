/*
 * Shows the signed-in user's commission bank card. On creation it posts the user's token to fetch
 * their bank list, then fills in the bank name and a star-masked card number from the first entry.
 * The bottom button opens CardActivity and closes this screen, and the title-bar back button just
 * closes it.
 */
package cn.lorlaza.agentandroidclient.myshop.card;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.lorlaza.agentandroidclient.R;
import cn.lorlaza.agentandroidclient.activity.BaseActivity;
import cn.lorlaza.agentandroidclient.model.requestBody.ReqTokenBody;
import cn.lorlaza.agentandroidclient.model.responseBody.myshop.ResGetUserBankBody;
import cn.lorlaza.agentandroidclient.network.DialogCallback;
import cn.lorlaza.agentandroidclient.network.OKUtil;
import cn.lorlaza.agentandroidclient.utils.StringReplaceUtil;
import cn.lorlaza.agentandroidclient.utils.ToastUtil;

import okhttp3.Call;
import okhttp3.Response;

public class MyCardActivity extends BaseActivity {
    public static final String KEY_CARD = "card";
    public static final String KEY_BANK = "bank";
    @BindView(R.id.title_title)
    TextView titleTitle;
    @BindView(R.id.mycard_tv_bank)
    TextView mycardTvBank;
    @BindView(R.id.mycard_tv_idno)
    TextView mycardTvIdno;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_mycard;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
        titleTitle.setText("我的佣金卡");
        Bundle b = getIntent().getExtras();
        // The request is sent each time the activity is created; the views are filled later, when
        // the callback runs.
        http();
    }

    @OnClick({R.id.title_left, R.id.mycard_btn})
    public void onClick(View v) {
        Bundle b = null;
        switch (v.getId()) {
            case R.id.title_left:
                finish();
                break;
            case R.id.mycard_btn:
                // Opens CardActivity with b, which is always null at this point, then finishes so
                // that Back from the next screen does not return here.
                gotoAct(CardActivity.class, b);
                finish();
                break;
        }
    }

    private void http() {
        // toResponseBody turns the raw JSON into a ResGetUserBankBody, and onSuccess then receives
        // that parsed body.
        OKUtil.getInstcance().postGetUserBankList(new ReqTokenBody(getToken()), this, new DialogCallback<ResGetUserBankBody>(this, true) {
            @Override
            public ResGetUserBankBody toResponseBody(String json) {
                return ResGetUserBankBody.objectFromData(json);
            }

            @Override
            public void onSuccess(ResGetUserBankBody body, Call call, Response response) {
                // Only the first bank entry is shown; a null body, a null list or an empty list
                // all lead to the "no commission card data found" toast.
                if (body != null && body.getUserBankList() != null && body.getUserBankList().size() > 0) {
                    mycardTvBank.setText(body.getUserBankList().get(0).getBankName());
                    // The raw card number is never displayed; it is first passed through
                    // idCardReplaceWithStar to mask it.
                    mycardTvIdno.setText(StringReplaceUtil.idCardReplaceWithStar(body.getUserBankList().get(0).getBankCardNo()));
                } else {
                    ToastUtil.showShort(MyCardActivity.this, "未查询到您的佣金卡数据");
                }
            }
        });
    }
}
