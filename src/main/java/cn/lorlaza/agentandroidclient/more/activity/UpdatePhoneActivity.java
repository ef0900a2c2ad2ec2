/*
 * Runs the phone number change flow as three fragments shown in turn in one FrameLayout. Each
 * fragment's Notify callback creates and installs the next one, which fixes the order: present
 * phone, then new phone, then success. Because each step is behind a null check, it is created and
 * installed at most once per activity instance, and a repeated show() call does nothing.
 */
package cn.lorlaza.agentandroidclient.more.activity;

import android.os.Bundle;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.lorlaza.agentandroidclient.R;
import cn.lorlaza.agentandroidclient.activity.BaseActivity;
import cn.lorlaza.agentandroidclient.more.fragment.NewPhoneFragment;
import cn.lorlaza.agentandroidclient.more.fragment.PresentPhoneFragment;
import cn.lorlaza.agentandroidclient.more.fragment.UpdatePhoneSuccessFragment;

public class UpdatePhoneActivity extends BaseActivity {

    @BindView(R.id.title_title)
    TextView titleTitle;
    @BindView(R.id.activity_update_phone_fl)
    FrameLayout activityUpdatePhoneFl;
    private PresentPhoneFragment presentPhoneFragment;
    private NewPhoneFragment newPhoneFragment;
    private UpdatePhoneSuccessFragment updatePhoneSuccessFragment;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_update_phone;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
        titleTitle.setText("修改手机号");
        // The fields are null on a fresh instance, so the first step is installed on every
        // onCreate.
        if (presentPhoneFragment == null) {
            presentPhoneFragment = new PresentPhoneFragment();
            replaceFragment(presentPhoneFragment, R.id.activity_update_phone_fl);
            presentPhoneFragment.setShowFragmentListener(new PresentPhoneFragment.Notify() {
                @Override
                public void show() {
                    if (newPhoneFragment == null) {
                        newPhoneFragment = new NewPhoneFragment();
                        replaceFragment(newPhoneFragment, R.id.activity_update_phone_fl);
                        // The listener for the final step is registered only when the second
                        // fragment is created, so the success screen can only follow that step.
                        newPhoneFragment.setShowFragmentListener(new NewPhoneFragment.Notify() {
                            @Override
                            public void show() {
                                if (updatePhoneSuccessFragment == null) {
                                    updatePhoneSuccessFragment = new UpdatePhoneSuccessFragment();
                                    replaceFragment(updatePhoneSuccessFragment, R.id.activity_update_phone_fl);
                                }
                            }
                        });
                    }
                }
            });
        }

    }

    /**
     * The title bar's back control closes the whole flow, whichever fragment is showing.
     */
    @OnClick(R.id.title_left)
    public void onClick() {
        finish();
    }
}
