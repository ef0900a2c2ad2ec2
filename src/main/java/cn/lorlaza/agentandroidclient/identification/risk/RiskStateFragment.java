/*
 * Shows the result of a risk assessment and decides where its single button leads. onCreate reads
 * the flags and sets the activity title. initView binds the views, picks the button label from the
 * flags, then fetches the assessed result to fill in the type name, picture and level. onClick
 * reads the label back, so the label also acts as state: it either closes the activity or swaps in
 * the personal or company test fragment, and may notify an IriskStateNotify listener.
 */
package cn.lorlaza.agentandroidclient.identification.risk;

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
import cn.lorlaza.agentandroidclient.fragment.BaseFragment;
import cn.lorlaza.agentandroidclient.model.requestBody.ReqRiskResultBody;
import cn.lorlaza.agentandroidclient.model.responseBody.ResRiskResultBody;
import cn.lorlaza.agentandroidclient.network.DialogCallback;
import cn.lorlaza.agentandroidclient.network.OKUtil;
import cn.lorlaza.agentandroidclient.utils.ToastUtil;

import okhttp3.Call;
import okhttp3.Response;

/**
 * <p>
 * Description  风控评测反馈
 * </p>
 */

public class RiskStateFragment extends BaseFragment {

    @BindView(R.id.type_img)
    ImageView typeImage;

    @BindView(R.id.risk_mode)
    TextView riskMode;

    @BindView(R.id.line1)
    LinearLayout line1;

    @BindView(R.id.risk_level)
    TextView riskLevel;


    @BindView(R.id.btn_confirm_order)
    Button btnConfirmOrder;

    /**
     * Filled from the arguments in onCreate; a missing key gives an empty string, but with no
     * arguments at all these stay null.
     */
    private String myRisk;
    private String riskState;
    //判断是否是"个人"或"企业"
    private String type;
    //判断"重新评测"or"下一步"
    private String textAgain;

    private boolean certificationProcess;

    /**
     * Runs before initView, so the flags are ready when the label is chosen; the title view is
     * looked up in the host activity's layout.
     */
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ((TextView) getActivity().findViewById(R.id.title_title)).setText("风险评测");
        if (getArguments() != null) {
            myRisk = getArguments().getString("myRisk", "");
            riskState = getArguments().getString("riskState", "");
            type = getArguments().getString("type", "");
            textAgain = getArguments().getString("textAgain", "");
            certificationProcess = getArguments().getBoolean("certificationProcess", false);
        }
    }

    @Override
    protected void initView(View contentView, Bundle savedInstanceState) {
        // Must come first, because btnConfirmOrder and the result views stay null until
        // ButterKnife assigns them.
        ButterKnife.bind(this, contentView);
        // Traced: myRisk "ok" with riskState "-1" gives 返回 (back), and myRisk "ok" with any other
        // state gives 再次评测 (test again). A non-empty myRisk other than "ok" keeps the layout's own
        // label.
        if (!TextUtils.isEmpty(myRisk)) {
            if (myRisk.equals("ok")) {
                if (myRisk.equals("ok") && riskState.equals("-1")) {
                    btnConfirmOrder.setText("返回");
                } else {
                    btnConfirmOrder.setText("再次评测");
                }
            }
        } else {
            // With myRisk empty, 返回 is set only when textAgain is "ok". If textAgain is empty and
            // riskState is not "-1", for example "0", the label is 下一步 (next).
            if (!TextUtils.isEmpty(textAgain) || riskState.equals("-1")) {
                if (textAgain.equals("ok")) {
                    btnConfirmOrder.setText("返回");
                }
            } else {
                btnConfirmOrder.setText("下一步");
            }
        }
        initResult();
    }

    /**
     * Posts the user token under the action getRiskResult and maps the result code to text,
     * picture and level: "1" gives conservative and low, "2" steady and medium, "3" positive and
     * high. Any other code leaves the views as the layout set them.
     */
    private void initResult() {
        OKUtil.getInstcance().postUser("https://www.app.example/mobile/app/user/auth/", "getRiskResult",
                new ReqRiskResultBody(getToken()),
                this, new DialogCallback<ResRiskResultBody>(getActivity(), true) {
                    @Override
                    public void onSuccess(ResRiskResultBody ResponseBodyBean, Call call,
                                          Response response) {
                        if (ResponseBodyBean.getResult().equals("1")) {
                            riskMode.setText("保守型");
                            typeImage.setImageResource(R.mipmap.pic_conservative);
                            riskLevel.setText("低");
                        } else if (ResponseBodyBean.getResult().equals("2")) {
                            riskMode.setText("稳健型");
                            typeImage.setImageResource(R.mipmap.pic_steady);
                            riskLevel.setText("中");

                        } else if (ResponseBodyBean.getResult().equals("3")) {
                            riskMode.setText("积极型");
                            typeImage.setImageResource(R.mipmap.pic_positive);
                            riskLevel.setText("高");

                        }
                    }

                    @Override
                    public ResRiskResultBody toResponseBody(String data) {
                        return ResRiskResultBody.bjectFromData(data);
                    }

                    @Override
                    public void onError(Call call, Response response, Exception e) {
                        // A failure only shows the exception message in a short toast; the result
                        // views keep their defaults.
                        ToastUtil.showShort(RiskStateFragment.this.getActivity(), e.getMessage());
                    }
                });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_risk_state;
    }

    /**
     * The exact label text set in initView chooses the branch, so a changed label string must also
     * be changed here.
     */
    @OnClick({R.id.btn_confirm_order})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_confirm_order:
                Bundle bundle = new Bundle();
                if (btnConfirmOrder.getText().equals("返回")) {
                    // Breaking here skips the fragment swap and the listener.
                    getActivity().finish();//返回操作
                    break;
                } else if (btnConfirmOrder.getText().equals("再次评测")) {
                    // The next test fragment gets textAgain "ok" only for a retest; every other
                    // label passes an empty string.
                    bundle.putString("textAgain", "ok");
                    //重新进行风险评测
                } else {
                    bundle.putString("textAgain", "");
                }
                // Only "1" selects the personal test; any other type, including an empty one,
                // selects the company test in R.id.frame.
                if (type.equals("1")) {
                    //个人版
                    RiskTestPersonalFragment riskTestPersonal = new RiskTestPersonalFragment();
                    riskTestPersonal.setArguments(bundle);
                    getActivity().getSupportFragmentManager().beginTransaction().replace(R.id.frame, riskTestPersonal).commit();
                } else {
                    //企业版
                    RiskTestCompanyFragment riskTestCompanyFragment = new RiskTestCompanyFragment();
                    riskTestCompanyFragment.setArguments(bundle);
                    getActivity().getSupportFragmentManager().beginTransaction().replace(R.id.frame, riskTestCompanyFragment).commit();
                }

                // Fires after the swap and only for an empty type, which is a case that opened the
                // company test.
                if (notify != null && type.equals("")) {
                    notify.show();
                }
                break;
        }
    }

    private IriskStateNotify notify;

    public interface IriskStateNotify {
        void show();
    }

    public void setShowFragmentListener(IriskStateNotify notify) {
        this.notify = notify;
    }
}
