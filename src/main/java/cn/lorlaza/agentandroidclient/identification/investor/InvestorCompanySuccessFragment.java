/*
 * Shows the read-only outcome of an investor's proof submission: a status icon with a title and
 * explanation, plus a grid of the images already stored on the server. The record is read from the
 * fragment arguments in onAttach; onViewCreated picks the status texts and then fills the grid.
 * There is no placeholder entry, no upload, and no item click handling.
 */
package cn.lorlaza.agentandroidclient.identification.investor;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.lorlaza.agentandroidclient.R;
import cn.lorlaza.agentandroidclient.adapter.abslistview.CommonAdapter;
import cn.lorlaza.agentandroidclient.adapter.abslistview.ViewHolder;
import cn.lorlaza.agentandroidclient.fragment.BaseFragment;
import cn.lorlaza.agentandroidclient.model.responseBody.InvestorInfoBody;
import cn.lorlaza.agentandroidclient.widget.MyGridView;

import java.util.ArrayList;

/**
 * Read-only counterpart of InvestorCompanyFragment, showing certified or under-review state.
 */
public class InvestorCompanySuccessFragment extends BaseFragment {


    @BindView(R.id.invester_company_c_lv)
    MyGridView gv;
    @BindView(R.id.invester_s_iv_img)
    ImageView investerSIvImg;
    @BindView(R.id.invester_s_tv_state)
    TextView investerSTvState;
    @BindView(R.id.invester_s_tv_state_content)
    TextView investerSTvStateContent;
    private CommonAdapter<InvestorInfoBody.ImageBean> adapter;

    private InvestorInfoBody bean;

    @Override
    protected void initView(View v, Bundle savedInstanceState) {

    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Reading the record here makes it available before onViewCreated uses its status and
        // images.
        bean = (InvestorInfoBody) getArguments().getSerializable("data");
    }


    @Override
    protected int getLayoutId() {
        return R.layout.layout_invester_company_success_or_ing;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = super.onCreateView(inflater, container, savedInstanceState);
        ButterKnife.bind(this, v);
        return v;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Only status "1" counts as certified; every other value shows the under-review icon and
        // texts.
        if (bean.getStatus().equals("1")) {
            investerSIvImg.setImageResource(R.mipmap.icon_certification);
            investerSTvState.setText(R.string.text_invester_success);
            investerSTvStateContent.setText(R.string.text_invester_success_content);
        } else {
            investerSIvImg.setImageResource(R.mipmap.icon_underreview);
            investerSTvState.setText(R.string.text_invester_checking);
            investerSTvStateContent.setText(R.string.text_invester_checking_content);
        }
        initFundList();
    }


    private void initFundList() {
        // A missing list becomes an empty one, so the grid shows nothing instead of receiving
        // null.
        if (bean.getNetassetprove() == null)
            bean.setNetassetprove(new ArrayList<InvestorInfoBody.ImageBean>());
        adapter = new CommonAdapter<InvestorInfoBody.ImageBean>(getActivity(), R.layout.list_investor2, bean.getNetassetprove()) {
            @Override
            public void convert(ViewHolder helper, final InvestorInfoBody.ImageBean item, final int pos) {
                // Each image loads from its server path only, since nothing here was picked
                // locally.
                helper.setPhotoByUrl(R.id.list_invester2_iv_image, item.getImg());
            }
        };
        gv.setAdapter(adapter);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }
}
