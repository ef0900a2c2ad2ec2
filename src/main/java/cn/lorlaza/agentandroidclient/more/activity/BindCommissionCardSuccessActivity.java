/*
 * Shows the confirmation screen after a commission card is bound. Every way out (the title back
 * arrow, the my-apply button and the system back key) finishes ImproveInfoActivity,
 * BindCommissionCardActivity and TestGetCodeActivity through the shared ActivityManager, then
 * finishes itself, so the user leaves the whole binding flow at once.
 */
package cn.lorlaza.agentandroidclient.more.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.lorlaza.agentandroidclient.R;
import cn.lorlaza.agentandroidclient.activity.ActivityManager;
import cn.lorlaza.agentandroidclient.activity.BaseActivity;

/**
 * 提交成功
 */

public class BindCommissionCardSuccessActivity extends BaseActivity {

    private ActivityManager activityManager;
    private String money;
    private String productId;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_bind_commission_card_success;
    }

    @BindView(R.id.title_title)
    TextView titleTitle;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binding must run before titleTitle is touched, or the field is still null.
        ButterKnife.bind(this);
        titleTitle.setText("绑定投资卡");
        if (getIntent() != null) {
            money = getIntent().getStringExtra("money");
            productId = getIntent().getStringExtra("productId");
        }
        // onClick and onBackPressed both use activityManager, so it has to be assigned here in
        // onCreate.
        activityManager = ActivityManager.getInstance();

    }

    @OnClick({R.id.radio_my_apply, R.id.title_left})
    public void onClick(View view) {

        switch (view.getId()) {
            case R.id.title_left:
                activityManager.finishActivity(ImproveInfoActivity.class);
                activityManager.finishActivity(BindCommissionCardActivity.class);
                activityManager.finishActivity(TestGetCodeActivity.class);
                finish();
                break;
            case R.id.radio_my_apply:
                activityManager.finishActivity(ImproveInfoActivity.class);
                activityManager.finishActivity(BindCommissionCardActivity.class);
                activityManager.finishActivity(TestGetCodeActivity.class);
                finish();
                break;
        }
    }

    /**
     * super is not called; the same teardown as the buttons runs instead, so system back also
     * closes the earlier binding screens.
     */
    @Override
    public void onBackPressed() {
        activityManager.finishActivity(ImproveInfoActivity.class);
        activityManager.finishActivity(BindCommissionCardActivity.class);
        activityManager.finishActivity(TestGetCodeActivity.class);
        finish();
    }

}
