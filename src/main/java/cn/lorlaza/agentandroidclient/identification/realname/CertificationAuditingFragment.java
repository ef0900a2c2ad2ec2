/*
 * Shows the "under review" state of a real-name check. The serialized "realNameInfo" argument is
 * read in onCreate and applied in initView after binding. Type "1" hides the company-name view,
 * and type "2" fills it with the enterprise name. Any other type, or a missing argument, leaves
 * the view as laid out.
 */
package cn.lorlaza.agentandroidclient.identification.realname;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.lorlaza.agentandroidclient.R;
import cn.lorlaza.agentandroidclient.fragment.BaseFragment;
import cn.lorlaza.agentandroidclient.model.responseBody.ResRealNameInfoBody;

/**
 * 功能：实名认证审核中
 */

public class CertificationAuditingFragment extends BaseFragment {
    @BindView(R.id.company_name)
    TextView companyName;
    private ResRealNameInfoBody realNameInfo;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle bundle = getArguments();
        if (bundle != null) {
            // Stays null when there are no arguments, in which case initView skips all changes.
            realNameInfo = (ResRealNameInfoBody) bundle.getSerializable("realNameInfo");
        }
    }

    @Override
    protected void initView(View view, Bundle savedInstanceState) {
        ButterKnife.bind(this, view);

        if (realNameInfo != null) {
            // When realNameInfo is present, getType() must be non-null, since equals is called on
            // its result.
            if (realNameInfo.getType().equals("1")) {
                companyName.setVisibility(View.GONE);
            } else if (realNameInfo.getType().equals("2")) {
                companyName.setText(realNameInfo.getEnterpriseName());
            }
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_name_checking;
    }

}
