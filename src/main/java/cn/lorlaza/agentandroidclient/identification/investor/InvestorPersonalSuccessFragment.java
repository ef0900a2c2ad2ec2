/*
 * Shows the result of a submitted personal investor certification: a status banner, the ID photo
 * and a grid of asset photos, all filled from an InvestorInfoBody passed in the arguments under
 * the key "data". onAttach reads that bean, onCreateView inflates through the base class and binds
 * the annotated fields, and onViewCreated picks images and texts, then builds the grid. The bean
 * is shared state read by every later step, so onAttach must run first. A notify dialog is created
 * lazily, reused, and dismissed in onDestroyView.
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
import cn.lorlaza.agentandroidclient.customview.CustomNotifyDialog;
import cn.lorlaza.agentandroidclient.fragment.BaseFragment;
import cn.lorlaza.agentandroidclient.model.responseBody.InvestorInfoBody;
import cn.lorlaza.agentandroidclient.widget.MyGridView;

import com.bumptech.glide.Glide;

import java.util.ArrayList;
import java.util.List;

/**
 * 个人投资者成功提交后的的页面、审核中、成功这两个布局一样，只是文字和图片不同，根据bean的status进行设置
 * 1审核成功，0审核中
 */

public class InvestorPersonalSuccessFragment extends BaseFragment {


    @BindView(R.id.invester_p_s_iv_id)
    ImageView ivId;
    @BindView(R.id.invester_p_s_tv_zc_title)
    TextView tvZcTitle;
    @BindView(R.id.invester_p_s_lv)
    MyGridView gv;
    @BindView(R.id.invester_s_iv_img)
    ImageView investerSIvImg;
    @BindView(R.id.invester_s_tv_state)
    TextView investerSTvState;
    @BindView(R.id.invester_s_tv_state_content)
    TextView investerSTvStateContent;

    private CommonAdapter<InvestorInfoBody.ImageBean> adapter;
    private InvestorInfoBody bean;
    CustomNotifyDialog customNotifyDialog;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The fragment must be created with arguments holding an InvestorInfoBody under "data";
        // onViewCreated and initFundList use bean without a null check.
        bean = (InvestorInfoBody) getArguments().getSerializable("data");
    }

    @Override
    protected void initView(View view, Bundle savedInstanceState) {


    }

    @Override
    protected int getLayoutId() {
        return R.layout.layout_invester_personal_success_or_ing;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View view = super.onCreateView(inflater, container, savedInstanceState);
        // Binding here, before onViewCreated, fills the view fields that onViewCreated writes
        // into.
        ButterKnife.bind(this, view);


        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Status is compared as a string with the literal on the argument side, so a null status
        // throws; any value other than "1", such as "0", shows the under-review image and texts.
        if (bean.getStatus().equals("1")) {
            investerSIvImg.setImageResource(R.mipmap.icon_certification);
            investerSTvState.setText(R.string.text_invester_success);
            investerSTvStateContent.setText(R.string.text_invester_success_content);
        } else {
            investerSIvImg.setImageResource(R.mipmap.icon_underreview);
            investerSTvState.setText(R.string.text_invester_checking);
            investerSTvStateContent.setText(R.string.text_invester_checking_content);
        }
        // Fund selection "0" chooses the ZC title and any other value the SR title; initFundList
        // makes the same choice, so the title always matches the photos in the grid.
        if (bean.getFundSelection().equals("0")) {
            tvZcTitle.setText(R.string.FUND_TITLE_ZC);
        } else {
            tvZcTitle.setText(R.string.FUND_TITLE_SR);
        }
        // Glide.with(this) ties the image request to this fragment's lifecycle, so the load stops
        // when the fragment does.
        Glide.with(this).load(bean.getIdBean().getImg()).into(ivId);
        initFundList();
    }

    /**
     * 创建列表
     */
    private void initFundList() {
        List<InvestorInfoBody.ImageBean> mDatas;
        // For fund selection "0" the grid shows financeAssetsPic, otherwise threeAssetsPic; a null
        // list is replaced by an empty one stored back into the bean, so the adapter gets a list
        // and the grid is simply empty.
        if (bean.getFundSelection().equals("0")) {
            if (bean.getFinanceAssetsPic() == null) {
                bean.setFinanceAssetsPic(new ArrayList<InvestorInfoBody.ImageBean>());
            }
            mDatas = bean.getFinanceAssetsPic();
        } else {
            if (bean.getThreeAssetsPic() == null) {
                bean.setThreeAssetsPic(new ArrayList<InvestorInfoBody.ImageBean>());
            }
            mDatas = bean.getThreeAssetsPic();
        }
        // Each grid cell uses the list_investor2 layout and loads its item's image URL into
        // list_invester2_iv_image.
        adapter = new CommonAdapter<InvestorInfoBody.ImageBean>(getActivity(), R.layout.list_investor2, mDatas) {
            @Override
            protected void convert(ViewHolder holder, InvestorInfoBody.ImageBean item, final int position) {
                holder.setPhotoByUrl(R.id.list_invester2_iv_image, item.getImg());
            }
        };
        gv.setAdapter(adapter);
    }

    private void showNotifyDialog() {

        // The dialog is built only on first use and then reused.
        if (customNotifyDialog == null) {
            customNotifyDialog = new CustomNotifyDialog.Builder(getActivity())
                    .setMessage(R.string.NOTIFY_CONTENT).create("investment");
        }
        // Checking isShowing keeps a second call from showing it again while it is open.
        if (!customNotifyDialog.isShowing()) {
            customNotifyDialog.show();

        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Dismissing with the view keeps an open dialog from outliving the fragment's window.
        if (customNotifyDialog != null) {
            if (customNotifyDialog.isShowing()) {
                customNotifyDialog.dismiss();
            }
        }
    }
}
