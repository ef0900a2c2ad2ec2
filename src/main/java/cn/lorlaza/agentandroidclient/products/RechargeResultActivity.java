/*
 * Shows the result screen after a recharge. onCreate binds four views through ButterKnife after
 * the base class has set up the activity, then writes the title text. Of the three ids wired to
 * onClick, only the title-bar back id has an action: it closes the screen.
 */
package cn.lorlaza.agentandroidclient.products;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.lorlaza.agentandroidclient.R;
import cn.lorlaza.agentandroidclient.activity.BaseActivity;

public class RechargeResultActivity extends BaseActivity {
    @BindView(R.id.title_title)
    TextView titleTitle;
    @BindView(R.id.activity_recharge_result_iv_icon)
    ImageView ivIcon;
    @BindView(R.id.activity_recharge_result_tv_big)
    TextView tvBig;
    @BindView(R.id.activity_recharge_result_tv_small)
    TextView tvSmall;
    @Override
    protected int getLayoutId() {
        return R.layout.activity_recharge_result;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
        titleTitle.setText("充值结果");

    }

    @OnClick({R.id.title_left, R.id.activity_recharge_result_tv_big, R.id.activity_recharge_result_tv_small})
    public void onClick(View view) {
        // Ids listed in @OnClick but absent from this switch reach the method and match no case.
        switch (view.getId()) {
            case R.id.title_left:
                finish();
                break;
        }
    }
}
