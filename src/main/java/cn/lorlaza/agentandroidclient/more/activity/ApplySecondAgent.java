/*
 * Deprecated screen that sets its own layout with setContentView in onCreate, while getLayoutId
 * returns 0 instead of a layout resource.
 */
package cn.lorlaza.agentandroidclient.more.activity;

import android.os.Bundle;

import cn.lorlaza.agentandroidclient.R;
import cn.lorlaza.agentandroidclient.activity.BaseActivity;

@Deprecated
public class ApplySecondAgent extends BaseActivity {


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_apply_second_agent);
    }

    @Override
    protected int getLayoutId() {
        return 0;
    }
}
