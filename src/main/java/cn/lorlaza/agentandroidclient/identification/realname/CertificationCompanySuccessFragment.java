/*
 * Shows a company's completed real-name verification as read-only details. onCreate reads a
 * serialized ResRealNameInfoBody from the fragment arguments under "realNameInfo", and initView
 * binds the views and copies that record into them. The company name and registration number go
 * into text views, and Glide loads the business-licence and organisation images from the record's
 * picture values. initView depends on the field that onCreate sets; when no record was passed, the
 * views keep their layout defaults.
 */
package cn.lorlaza.agentandroidclient.identification.realname;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.lorlaza.agentandroidclient.R;
import cn.lorlaza.agentandroidclient.fragment.BaseFragment;
import cn.lorlaza.agentandroidclient.model.responseBody.ResRealNameInfoBody;

import com.bumptech.glide.Glide;

/**
 * Description：实名认证公司成功界面
 */

public class CertificationCompanySuccessFragment extends BaseFragment {

    @BindView(R.id.iv_businessLicense)
    ImageView ivBusinessLicense;
    @BindView(R.id.iv_organizationCode)
    ImageView ivOrganizationCode;
    @BindView(R.id.tv_companyName)
    TextView tvCompanyName;
    @BindView(R.id.tv_businessLicense)
    TextView tvBusinessLicense;

    /**
     * Stays null when the fragment was created without arguments or without a "realNameInfo"
     * entry; initView checks for this before using it.
     */
    private ResRealNameInfoBody realNameInfo;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_name_success;
    }
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle arguments = getArguments();
        if (arguments != null) {
            realNameInfo = (ResRealNameInfoBody) arguments.getSerializable("realNameInfo");
        }
    }

    @Override
    protected void initView(View view, Bundle savedInstanceState) {
        // Binding must come first, because the view fields below are null until ButterKnife
        // assigns them.
        ButterKnife.bind(this, view);


        // Without a record nothing is filled in and no image request is started.
        if (realNameInfo!=null){
            //公司名
            tvCompanyName.setText(realNameInfo.getEnterpriseName());
            //营业执照注册号
            tvBusinessLicense.setText(realNameInfo.getEnterpriseNo());
            //营业执照图片
            Glide.with(getActivity())
                    .load(realNameInfo.getEnterprisePic())
                    .into(ivBusinessLicense);
            //组织机构图片
            Glide.with(getActivity())
                    .load(realNameInfo.getOrgPic())
                    .into(ivOrganizationCode);
        }
    }
}
