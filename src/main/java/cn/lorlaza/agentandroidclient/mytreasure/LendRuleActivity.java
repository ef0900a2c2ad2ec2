/*
 * Shows a static page on lending principles. It only sets the title text and closes when the title
 * bar's back view is tapped.
 */
package cn.lorlaza.agentandroidclient.mytreasure;

import android.os.Bundle;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.lorlaza.agentandroidclient.R;
import cn.lorlaza.agentandroidclient.activity.BaseActivity;

public class LendRuleActivity extends BaseActivity {

    @BindView(R.id.title_title)
    TextView titleTitle;


    @Override
    protected int getLayoutId() {
        return R.layout.activity_lendrule;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
        titleTitle.setText("出借原理");
    }

    /**
     * Bound to title_left alone, so this handler needs no view argument and simply finishes the
     * activity.
     */
    @OnClick(R.id.title_left)
    public void onClick() {
        finish();
    }
}
