/*
 * Shows an account-detail screen whose pie chart moves to a fixed percentage for whichever of
 * three radio buttons is checked. onCreate binds the views, registers the radio listener, sets up
 * the chart's animation, and then checks the "total" button so the first chart value arrives
 * through the same listener.
 */
package cn.lorlaza.agentandroidclient.mytreasure;

import android.os.Bundle;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.lorlaza.agentandroidclient.R;
import cn.lorlaza.agentandroidclient.activity.BaseActivity;
import cn.lorlaza.agentandroidclient.widget.AutoRadioGroup;
import cn.lorlaza.agentandroidclient.widget.PieChartView;

public class AssetDetailActivity extends BaseActivity {
    @BindView(R.id.title_title)
    TextView title;
    @BindView(R.id.activity_asset_rb_total)
    RadioButton activityAssetRb;
    @BindView(R.id.activity_asset_arg)
    AutoRadioGroup activityAssetArg;
    @BindView(R.id.activity_asset_pcv)
    PieChartView pcv;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_asset_detail;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
        title.setText("账户详情");
        // Each button id maps to a hard-coded share (total 0.6, invest 0.3, accumulative 0.8), and
        // the chart redraws to it. Any other checked id falls through the switch and leaves the
        // chart as it was.
        activityAssetArg.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                switch (checkedId) {
                    case R.id.activity_asset_rb_total:
                        pcv.setPercent(0.6f);
                        break;
                    case R.id.activity_asset_rb_invest:
                        pcv.setPercent(0.3f);
                        break;
                    case R.id.activity_asset_rb_accumulative:
                        pcv.setPercent(0.8f);
                        break;
                }
            }
        });
        // Animation settings come before the initial check so the first percentage is drawn with
        // them, a 2000 ms animation that restarts on each change.
        pcv.setIsDrawRestart(true);
        pcv.setAnimateDuration(2000);
        // Checking happens after the listener is registered, so the initial selection can reach
        // the listener and draw the starting 0.6 share.
        activityAssetRb.setChecked(true);
    }

    @OnClick(R.id.title_left)
    public void onClick() {
        finish();
    }
}
