/*
 * Shows the confirmation after a second-level agent application is sent. All three exits
 * (title_left, the finish button and the system back key) go through backToShop.
 */
package cn.lorlaza.agentandroidclient.myshop.applyer;

import android.os.Bundle;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.lorlaza.agentandroidclient.R;
import cn.lorlaza.agentandroidclient.activity.ActivityManager;
import cn.lorlaza.agentandroidclient.activity.BaseActivity;

/**
 * 申请已提交：返回、按钮和系统返回键都关闭申请流程（申请、选择代理人、申请内容）回到店铺
 */
public class ApplyErFinishActivity extends BaseActivity {

    @BindView(R.id.title_title)
    TextView titleTitle;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_apply_er_finish;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
        titleTitle.setText("申请二级代理");
    }

    @OnClick({R.id.title_left, R.id.apply_er_finish_btn})
    public void onClick() {
        backToShop();
    }

    @Override
    public void onBackPressed() {
        // super is not called, so the default back handling never runs; only backToShop decides
        // what closes.
        backToShop();
    }

    private void backToShop() {
        // The three earlier steps of the application are finished through the shared
        // ActivityManager before this one, so the user does not step back into a finished form.
        ActivityManager activityManager = ActivityManager.getInstance();
        activityManager.finishActivity(ApplyContentActivity.class);
        activityManager.finishActivity(SelectAgentActivity.class);
        activityManager.finishActivity(ApplyErActicity.class);
        // This activity closes last, after the ones behind it.
        finish();
    }
}
