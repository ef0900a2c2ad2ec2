/*
 * Gives BaseFragment the fragment_apply_agent_check layout id and leaves initView empty, so it
 * finds and changes no views itself.
 */
package cn.lorlaza.agentandroidclient.more.fragment;

import android.os.Bundle;
import android.view.View;

import cn.lorlaza.agentandroidclient.R;
import cn.lorlaza.agentandroidclient.fragment.BaseFragment;

/**
 * 申请审核中：申请面包客或店铺提交后，等待审核时显示
 */
public class ApplyAgentCheckFragment extends BaseFragment {

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_apply_agent_check;
    }

    @Override
    protected void initView(View view, Bundle savedInstanceState) {
    }
}
