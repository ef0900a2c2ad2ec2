/*
 * Shows the details of a single lending product from a serialized response body that the caller
 * passes in the intent extra "productDetailBody". onCreate binds the views, sets the title, and
 * then fills each text view with a field or a sentence assembled from several fields. The back
 * button is the only interaction, and it closes the screen.
 */
package cn.lorlaza.agentandroidclient.mytreasure;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.lorlaza.agentandroidclient.R;
import cn.lorlaza.agentandroidclient.activity.BaseActivity;
import cn.lorlaza.agentandroidclient.model.responseBody.ResProductDetailP2pBody;

public class DetailIntroduceActivity extends BaseActivity {
    @BindView(R.id.activity_detail_introduce_totalMoney)
    TextView activityDetailIntroduceTvTotalMoney;//总额
    @BindView(R.id.activity_detail_introduce_tv_lendRate)
    TextView activityDetailIntroduceTvLendRate;//年化出借率
    @BindView(R.id.activity_detail_introduce_tv_shortestTime)
    TextView activityDetailIntroduceTvShortestTime;//最短出借时长
    @BindView(R.id.title_title)
    TextView titleTitle;
    @BindView(R.id.tv_productName)
    TextView tvProductName;
    @BindView(R.id.tv_joinondition)
    TextView tvJoinCondition;
    @BindView(R.id.activity_detail_introduce_tv_recoverWay)
    TextView tvRecoverWay;
    @BindView(R.id.tv_minAmount)
    TextView tvMinAmount;
    @BindView(R.id.activity_detail_introduce_tv_date)
    TextView activityDetailIntroduceTvDate;
    @BindView(R.id.tv_minimumAmount)
    TextView tvMinimumAmount;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_detail_introduce;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
        titleTitle.setText("详情介绍");
        Intent intent = getIntent();
        if (intent != null) {
            // The extra has to be present and of this type, because the body is cast and
            // dereferenced without a null check.
            ResProductDetailP2pBody p2PDetailBody = (ResProductDetailP2pBody) intent.getSerializableExtra("productDetailBody");
            tvProductName.setText(p2PDetailBody.getName());
            activityDetailIntroduceTvDate.setText(p2PDetailBody.getName());
            activityDetailIntroduceTvTotalMoney.setText(p2PDetailBody.getInitalAmoutMonadFormat());
            // The rate is shown as a range from the common to the individual yield, joined by "~".
            // For example, values "8" and "10" give "8~10".
            activityDetailIntroduceTvLendRate.setText(p2PDetailBody.getCommonMaxiYield() + "~" + p2PDetailBody.getIndividualMaxiYield());
            // The loan deadline is displayed as a number of months. A value of 12 reads "12个月".
            activityDetailIntroduceTvShortestTime.setText(p2PDetailBody.getLoanDeadline() + "个月");

            // The join condition consists of two clauses split at individualMaxInvest. An amount
            // below it earns commonMaxiYield, and an amount at or above it earns
            // individualMaxiYield. With 50000, 8 and 10, the full text states "less than 50000 →
            // 8; 50000 or more → 10".
            String textjoinCondition1 = "出借金额小于" + p2PDetailBody.getIndividualMaxInvest() + ",出借年化利率为" + p2PDetailBody.getCommonMaxiYield() + ";";
            String textjoinCondition2 = "出借金额大于等于" + p2PDetailBody.getIndividualMaxInvest() + ",出借年化利率为" + p2PDetailBody.getIndividualMaxiYield();
            tvJoinCondition.setText(textjoinCondition1 + textjoinCondition2);

            tvRecoverWay.setText(p2PDetailBody.getDescription());
            tvMinAmount.setText("最低出借金额" + p2PDetailBody.getMinAmount() + "元起");
            // Investments go up in whole multiples of minimumAmount. This is separate from
            // minAmount, the starting amount shown just above.
            tvMinimumAmount.setText(p2PDetailBody.getMinimumAmount() + "的整倍数递增");

        }
    }

    /**
     * The switch matches on the clicked view's id. Only title_left is bound, so any click reaching
     * this method finishes the activity.
     */
    @OnClick(R.id.title_left)
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.title_left:
                finish();
                break;
        }
    }
}
