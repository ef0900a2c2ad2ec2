/*
 * Shows the last step of a phone-number change. Its one button opens MainActivity and closes the
 * activity that hosts this fragment.
 */
package cn.lorlaza.agentandroidclient.more.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.lorlaza.agentandroidclient.R;
import cn.lorlaza.agentandroidclient.activity.MainActivity;
import cn.lorlaza.agentandroidclient.fragment.BaseFragment;

/**
 * 修改手机号第三步：修改成功，返回首页
 */
public class UpdatePhoneSuccessFragment extends BaseFragment {

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_update_phone_success;
    }

    @Override
    protected void initView(View view, Bundle savedInstanceState) {
        // Attaches the @OnClick handler to btn_backHome in the inflated view; the returned
        // Unbinder is not kept.
        ButterKnife.bind(this, view);
    }

    @OnClick(R.id.btn_backHome)
    public void onClick() {
        startActivity(new Intent(getActivity(), MainActivity.class));
        getActivity().finish();
    }
}
