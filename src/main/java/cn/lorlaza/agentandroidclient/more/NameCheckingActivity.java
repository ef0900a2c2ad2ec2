/*
 * A screen with no behaviour of its own: it only gives BaseActivity its layout resource through
 * getLayoutId.
 */
package cn.lorlaza.agentandroidclient.more;

import cn.lorlaza.agentandroidclient.R;
import cn.lorlaza.agentandroidclient.activity.BaseActivity;

public class NameCheckingActivity extends BaseActivity {

    @Override
    protected int getLayoutId() {
        return R.layout.activity_name_checking;
    }
}
