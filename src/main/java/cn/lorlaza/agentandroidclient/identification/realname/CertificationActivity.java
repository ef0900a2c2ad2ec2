/*
 * Real-name verification screen that decides what to show from the "realNameStatus" intent extra
 * and an optional serialized "realNameInfo" extra. Statuses for completed, pending or failed
 * checks hide the personal/company radio group and put a single result fragment in the frame,
 * passing realNameInfo on. "personal" shows only the personal form, with a "flag" argument.
 * "noRealname" keeps the radio group visible, stacks a personal form and a company form in the
 * frame, and switches between them with show/hide in onCheckedChanged. The title bar's left button
 * closes the screen.
 */
package cn.lorlaza.agentandroidclient.identification.realname;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import java.util.List;

import cn.lorlaza.agentandroidclient.R;
import cn.lorlaza.agentandroidclient.activity.BaseActivity;
import cn.lorlaza.agentandroidclient.model.responseBody.ResRealNameInfoBody;
import cn.lorlaza.agentandroidclient.widget.AutoRadioGroup;

/**
 * 功能：实名认证
 */

public class CertificationActivity extends BaseActivity implements RadioGroup.OnCheckedChangeListener {

    @BindView(R.id.activity_certification_fl)
    FrameLayout activityCertificationFl;
    @BindView(R.id.activity_certification_rb_personal)
    RadioButton activityCertificationRbPersonal;
    @BindView(R.id.activity_certification_rb_company)
    RadioButton activityCertificationRbCompany;
    @BindView(R.id.activity_certification_arg)
    AutoRadioGroup activityCertificationArg;
    @BindView(R.id.title_title)
    TextView titleTitle;
    /**
     * These two are set only on the "noRealname" path, the only one that leaves the radio group
     * visible. onCheckedChanged does nothing while either is unset.
     */
    private CertificationPersonalFragment personalFragment;
    private CertificationCompanyFragment companyFragment;
    private String realNameStatus;

    ResRealNameInfoBody realNameInfo;


    @Override
    protected int getLayoutId() {
        return R.layout.activity_certification;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binding must come before the title and listener setup, because both use the bound views.
        ButterKnife.bind(this);

        titleTitle.setText("实名认证");

        // The listener is attached before any fragment exists; onCheckedChanged returns early
        // until the "noRealname" branch has set both fields.
        activityCertificationArg.setOnCheckedChangeListener(this);

        realNameStatus = getIntent().getStringExtra("realNameStatus");

        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            realNameInfo = (ResRealNameInfoBody) bundle.getSerializable("realNameInfo");
        }

        // An empty or missing status adds no fragment and leaves the radio group's visibility
        // unchanged.
        if (!TextUtils.isEmpty(realNameStatus)) {
            if (realNameStatus.equals("companyOK")) {
                // Most result branches need realNameInfo; without it nothing is added to the frame
                // and the radio group keeps its visibility.
                if (realNameInfo != null) {
                    activityCertificationArg.setVisibility(View.GONE);

                    CertificationCompanySuccessFragment fragment = new CertificationCompanySuccessFragment();
                    Bundle bundle1 = new Bundle();
                    fragment.setArguments(bundle1);
                    // realNameInfo is put into bundle1 after setArguments, and the fragment still
                    // sees it because it holds the same Bundle object.
                    bundle1.putSerializable("realNameInfo", realNameInfo);
                    replaceFragment(fragment, R.id.activity_certification_fl);
                }
            } else if (realNameStatus.equals("personalChecking")) {
                if (realNameInfo != null) {
                    activityCertificationArg.setVisibility(View.GONE);
                    CertificationAuditingFragment fragment = new CertificationAuditingFragment();
                    Bundle bundle1 = new Bundle();
                    bundle1.putSerializable("realNameInfo", realNameInfo);
                    fragment.setArguments(bundle1);
                    replaceFragment(fragment, R.id.activity_certification_fl);
                }
            } else if (realNameStatus.equals("companyChecking")) {
                //fragment审核中
                activityCertificationArg.setVisibility(View.GONE);
                CertificationAuditingFragment fragment = new CertificationAuditingFragment();
                if (realNameInfo != null) {
                    Bundle bundle1 = new Bundle();
                    bundle1.putSerializable("realNameInfo", realNameInfo);
                    fragment.setArguments(bundle1);
                    replaceFragment(fragment, R.id.activity_certification_fl);
                }
            } else if (realNameStatus.equals("personalFail")) {
                //fragment审核失败
                if (realNameInfo != null) {
                    activityCertificationArg.setVisibility(View.GONE);
                    CertificationPersonalFailFragment fail = new CertificationPersonalFailFragment();
                    Bundle bundle1 = new Bundle();
                    bundle1.putSerializable("realNameInfo", realNameInfo);
                    fail.setArguments(bundle1);
                    replaceFragment(fail, R.id.activity_certification_fl);
                }
            } else if (realNameStatus.equals("companyFail")) {
                if (realNameInfo != null) {
                    activityCertificationArg.setVisibility(View.GONE);
                    CertificationCompanyFailFragment companyFailFragment = new CertificationCompanyFailFragment();
                    Bundle bundle2 = new Bundle();
                    bundle2.putSerializable("realNameInfo", realNameInfo);
                    companyFailFragment.setArguments(bundle2);
                    replaceFragment(companyFailFragment, R.id.activity_certification_fl);
                }
            } else if (realNameStatus.equals("personal")) {
                activityCertificationArg.setVisibility(View.GONE);
                // This local shadows the field, which stays null, so onCheckedChanged does nothing
                // on this path.
                CertificationPersonalFragment personalFragment = new CertificationPersonalFragment();
                Bundle bundle1 = new Bundle();
                // On this path "flag" set to true is the only argument; the "noRealname" path
                // passes "toCenter" instead.
                bundle1.putBoolean("flag", true);
                personalFragment.setArguments(bundle1);
                replaceFragment(personalFragment, R.id.activity_certification_fl);

            } else if (realNameStatus.equals("noRealname")) {
                activityCertificationArg.setVisibility(View.VISIBLE);
                // On re-creation the fragment manager has already restored the fragments that were
                // added before. Finding them here avoids stacking a second pair on top.
                List<Fragment> restored = savedInstanceState != null ? getSupportFragmentManager().getFragments() : null;
                if (restored != null) {
                    for (Fragment f : restored) {
                        if (f instanceof CertificationPersonalFragment) {
                            personalFragment = (CertificationPersonalFragment) f;
                        } else if (f instanceof CertificationCompanyFragment) {
                            companyFragment = (CertificationCompanyFragment) f;
                        }
                    }
                }
                // If either fragment was not found, a fresh pair is created, and both share one
                // Bundle carrying "toCenter".
                if (personalFragment == null || companyFragment == null) {
                    Bundle bundle1 = new Bundle();
                    bundle1.putString("toCenter", "toCenter");
                    personalFragment = new CertificationPersonalFragment();
                    companyFragment = new CertificationCompanyFragment();
                    personalFragment.setArguments(bundle1);
                    companyFragment.setArguments(bundle1);
                    // Both forms go into the same container. The company form is then hidden in a
                    // separate transaction so that the personal form shows first.
                    addFragment(personalFragment, R.id.activity_certification_fl);
                    addFragment(companyFragment, R.id.activity_certification_fl);
                    getSupportFragmentManager().beginTransaction().hide(companyFragment).commit();
                }
            }
        }
    }

    @OnClick(R.id.title_left)
    public void onClick() {
        finish();
    }

    @Override
    public void onCheckedChanged(RadioGroup radioGroup, int i) {
        // Covers changes that arrive before the pair exists, or on paths that never create it.
        if (personalFragment == null || companyFragment == null) {
            return;
        }
        FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
        switch (i) {
            case R.id.activity_certification_rb_personal:
                fragmentTransaction.show(personalFragment);
                fragmentTransaction.hide(companyFragment);
                break;
            case R.id.activity_certification_rb_company:
                fragmentTransaction.show(companyFragment);
                fragmentTransaction.hide(personalFragment);
                break;
            // Any other id commits an empty transaction.
            default:
                break;
        }
        fragmentTransaction.commit();
    }
}
