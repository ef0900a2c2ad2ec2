/*
 * Shows a submitted private-equity order. When the fragment is created with an "orderId" argument,
 * it asks the server for that order's detail. It then fills the bound views with the product name,
 * order id, amount plus currency unit, status text and formatted buy time. The button opens the
 * order-detail activity for the same id and closes the hosting activity. After the request ends, a
 * "notifyFund" string is posted on the default EventBus so that subscribers elsewhere can react.
 */
package cn.lorlaza.agentandroidclient.identification.realname;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.lorlaza.agentandroidclient.R;
import cn.lorlaza.agentandroidclient.fragment.BaseFragment;
import cn.lorlaza.agentandroidclient.model.requestBody.ReqOrderDetailBody;
import cn.lorlaza.agentandroidclient.model.responseBody.ResOrderDetailFundBody;
import cn.lorlaza.agentandroidclient.mytreasure.PrivateOrdersDetailActivity;
import cn.lorlaza.agentandroidclient.network.DialogCallback;
import cn.lorlaza.agentandroidclient.network.OKUtil;
import cn.lorlaza.agentandroidclient.utils.DateUtil;

import okhttp3.Call;
import okhttp3.Response;

import org.greenrobot.eventbus.EventBus;

/**
 * 提交订单
 */

public class BuyFragment extends BaseFragment implements View.OnClickListener {
    @BindView(R.id.pro_name)
    TextView proName;
    @BindView(R.id.order_id)
    TextView orderTV;
    @BindView(R.id.money)
    TextView moneyTV;
    @BindView(R.id.btn_next)
    Button btnNext;
    @BindView(R.id.order_status)
    TextView orderStatus;
    @BindView(R.id.order_time)
    TextView orderTime;
    private CertificationBuyConfirmFragment.IcertificationBuyConfirmNotify notify;
    private String orderId;
    String moneys;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without arguments no request is sent and orderId stays null, so the button later passes
        // a null "orderId" extra.
        if (getArguments() != null) {
            // A missing key falls back to an empty string, and that empty id is still sent in the
            // request.
            orderId = getArguments().getString("orderId", "");
            netWorkRequest(orderId);
        }
    }

    @Override
    protected void initView(View view, Bundle savedInstanceState) {
        // Binds the @BindView fields and the @OnClick handler to the inflated layout view.
        ButterKnife.bind(this, view);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_submit_order;
    }

    @OnClick(R.id.btn_next)
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_next:
                // Passes the same order id on as the "orderId" extra. Finishing the host
                // afterwards takes this screen off the back stack.
                startActivity(new Intent(getActivity(), PrivateOrdersDetailActivity.class).putExtra("orderId", orderId));
                getActivity().finish();
                break;
        }
    }

    public void netWorkRequest(String orderID) {
        // The request body carries the session token and the order id. The response text is turned
        // into the body object by toResponseBody below.
        OKUtil.getInstcance().postOrderDetailPrivateEquity(new ReqOrderDetailBody(getToken(), orderID), this, new DialogCallback<ResOrderDetailFundBody>(getActivity(), true) {
            @Override
            public void onSuccess(ResOrderDetailFundBody resOrderDetailFundBody, Call call, Response response) {
                proName.setText(resOrderDetailFundBody.getProductName());
                orderTV.setText(resOrderDetailFundBody.getOrderId());
                // Amount and unit are joined with no separator, e.g. "100000" and "元" give
                // "100000元".
                moneyTV.setText(resOrderDetailFundBody.getSubscriptionAmount() + resOrderDetailFundBody.getMonetaryUnit());
                orderStatus.setText(resOrderDetailFundBody.getOrderStatusStr());
                orderTime.setText(DateUtil.timedate(resOrderDetailFundBody.getBuyTime()));
            }

            @Override
            public ResOrderDetailFundBody toResponseBody(String bodyString) {
                return ResOrderDetailFundBody.objectFromData(bodyString);
            }

            @Override
            public void onAfter(@Nullable ResOrderDetailFundBody resOrderDetailFundBody, @Nullable Exception e) {
                super.onAfter(resOrderDetailFundBody, e);
                // onAfter receives either a result or an exception, and this post happens
                // whichever one arrived.
                EventBus.getDefault().post("notifyFund");
            }
        });
    }
}
