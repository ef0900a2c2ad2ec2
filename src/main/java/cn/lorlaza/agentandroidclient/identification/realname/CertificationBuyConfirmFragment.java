/*
 * Confirms a private-equity purchase. It reads the product detail and a starting amount from its
 * arguments and shows the product name, duration and amount. The user changes the amount in fixed
 * steps, with either the seek bar or the minus/plus buttons, between the product's initial and
 * maximum amounts. MoneyBean holds the step, minimum, current and maximum amounts that both
 * controls share. Confirm places an order for the current amount and hands the returned order id
 * to the listener set through setShowFragmentListener.
 */
package cn.lorlaza.agentandroidclient.identification.realname;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.lorlaza.agentandroidclient.R;
import cn.lorlaza.agentandroidclient.fragment.BaseFragment;
import cn.lorlaza.agentandroidclient.model.requestBody.ReqPlaceAnOrderBody;
import cn.lorlaza.agentandroidclient.model.responseBody.ResPlaceAnOrderBody;
import cn.lorlaza.agentandroidclient.model.responseBody.ResPrivateEquityProductDetailBody;
import cn.lorlaza.agentandroidclient.network.DialogCallback;
import cn.lorlaza.agentandroidclient.network.OKUtil;
import cn.lorlaza.agentandroidclient.utils.TextViewUtil;

import java.io.Serializable;

import okhttp3.Call;
import okhttp3.Response;

/**
 * 功能：私募确认购买
 */

public class CertificationBuyConfirmFragment extends BaseFragment {
    @BindView(R.id.pro_name)
    TextView proName;
    @BindView(R.id.pro_year)
    TextView proYear;
    @BindView(R.id.detail_seekbar)
    SeekBar seekBar;
    @BindView(R.id.pro_price_minus)
    ImageView imgMinus;
    @BindView(R.id.tv_pro_price)
    TextView tvPrice;
    @BindView(R.id.pro_price_add)
    ImageView imgAdd;
    @BindView(R.id.btn_confirm)
    Button btnConfirm;
    private IcertificationBuyConfirmNotify notify;
    private MoneyBean moneyBean;
    private ResPrivateEquityProductDetailBody productDetailBody;
    private String orderMoney;

    @Override
    protected void initView(View view, Bundle savedInstanceState) {
        ButterKnife.bind(this, view);
        // Arguments must be present with both keys, because onViewCreated reads these fields.
        productDetailBody = (ResPrivateEquityProductDetailBody) getArguments().getSerializable("productDetailBody");
        orderMoney = getArguments().getString("orderMoney");
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_confirm_buy;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        tvPrice.getText().toString();
        proName.setText(productDetailBody.getProductName());
        proYear.setText(productDetailBody.getDuration());
        tvPrice.setText(orderMoney);
        initDate();
    }

    /**
     * 初始化
     */
    private void initDate() {
        // Amounts arrive as decimal strings and are cut to int, e.g. "1000000.00" becomes 1000000.
        int incM = (int) Double.parseDouble(productDetailBody.getIncreaseAmount());
        int startM = (int) Double.parseDouble(productDetailBody.getInitialAmount());
        int maxM = (int) Double.parseDouble(productDetailBody.getMaxAmount());
        // orderMoney must be an integer string; Integer.valueOf rejects a decimal such as "100.5".
        moneyBean = new MoneyBean(incM, startM, Integer.valueOf(orderMoney), maxM);

        // A zero step only reformats the current amount with thousands separators, and only if it
        // lies within base and max; otherwise the text keeps the raw orderMoney.
        setPayMoney(0);
        // Progress counts whole steps above the base, and the step must be nonzero. E.g. base
        // 1000000, max 3000000 and step 100000 give a max of 20, and a current amount of 1500000
        // gives progress 5.
        seekBar.setMax((moneyBean.maxMoney - moneyBean.baseMoney) / moneyBean.getIncreaseMoney());
        seekBar.setProgress((moneyBean.currentMoney - moneyBean.baseMoney) / moneyBean.getIncreaseMoney());
        seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int i, boolean b) {
                // Maps progress back to money: progress 5 with step 100000 and base 1000000 gives
                // 1500000. setPayMoney(0) then only refreshes the text.
                moneyBean.setCurrentMoney((incM * i) + moneyBean.baseMoney);
                setPayMoney(0);
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {

            }
        });
    }

    @OnClick({R.id.pro_price_minus, R.id.pro_price_add, R.id.btn_confirm})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.pro_price_minus:
                if (moneyBean != null) {
                    // Steps go through setPayMoney, which ignores a step that would leave the
                    // range and otherwise moves the seek bar too.
                    setPayMoney(0 - moneyBean.getIncreaseMoney());
                }
                break;
            case R.id.pro_price_add:
                if (moneyBean != null) {
                    setPayMoney(0 + moneyBean.getIncreaseMoney());
                }
                break;
            case R.id.btn_confirm:
                //购买下单
                netWorkPlaceAnOrder(String.valueOf(moneyBean.getCurrentMoney()));
                break;
        }
    }

    /**
     * Implemented by the host to react to a placed order, given its id.
     */
    public interface IcertificationBuyConfirmNotify {
        void show(String orderID);
    }

    public void setShowFragmentListener(IcertificationBuyConfirmNotify notify) {
        this.notify = notify;
    }

    private void setPayMoney(int plus) {
        // Rejects a change that would fall below base or above max, leaving amount, text and seek
        // bar untouched. E.g. current 1000000 minus step 100000, with base 1000000, is refused.
        if (moneyBean.getCurrentMoney() + plus < moneyBean.getBaseMoney() || moneyBean.getCurrentMoney() + plus > moneyBean.maxMoney) {
            return;
        }
        moneyBean.setCurrentMoney(moneyBean.getCurrentMoney() + plus);
        tvPrice.setText(TextViewUtil.getStringToThousand(moneyBean.getCurrentMoney() + ""));
        // Only button steps move the seek bar here, because seek-bar callers pass 0 and their
        // progress is already set.
        if (plus != 0) {
            seekBar.setProgress((moneyBean.currentMoney - moneyBean.baseMoney) / moneyBean.getIncreaseMoney());
        }
    }

    private void netWorkPlaceAnOrder(String money) {
        // Sends the token, the product's app id and the chosen amount. On success the order id
        // goes to notify, so setShowFragmentListener must have been called before confirming.
        OKUtil.getInstcance().postPrivateEquityPlaceAnOrder(new ReqPlaceAnOrderBody(getToken(), productDetailBody.getAppProductId(), money, ""), this, new DialogCallback<ResPlaceAnOrderBody>(getActivity(), true) {
            @Override
            public void onSuccess(ResPlaceAnOrderBody resPlaceAnOrderBody, Call call, Response response) {
                notify.show(resPlaceAnOrderBody.getOrderId());
            }

            @Override
            public ResPlaceAnOrderBody toResponseBody(String bodyString) {
                return ResPlaceAnOrderBody.objectFromData(bodyString);
            }
        });
    }

    /**
     * Holds the four amounts in whole units, so all arithmetic on them is int and divisions drop
     * any remainder.
     */
    class MoneyBean implements Serializable {
        public MoneyBean(int increaseMoney, int baseMoney, int currentMoney, int maxMoney) {
            this.increaseMoney = increaseMoney;
            this.baseMoney = baseMoney;
            this.currentMoney = currentMoney;
            this.maxMoney = maxMoney;
        }

        private int increaseMoney;//递增钱数
        private int baseMoney;//起始资金
        private int currentMoney;//当前钱数
        private int maxMoney;//最大钱数

        public int getMaxMoney() {
            return maxMoney;
        }

        public void setMaxMoney(int maxMoney) {
            this.maxMoney = maxMoney;
        }

        public int getCurrentMoney() {
            return currentMoney;
        }

        public void setCurrentMoney(int currentMoney) {
            this.currentMoney = currentMoney;
        }

        public int getIncreaseMoney() {
            return increaseMoney;
        }

        public void setIncreaseMoney(int increaseMoney) {
            this.increaseMoney = increaseMoney;
        }

        public int getBaseMoney() {
            return baseMoney;
        }

        public void setBaseMoney(int baseMoney) {
            this.baseMoney = baseMoney;
        }
    }
}
