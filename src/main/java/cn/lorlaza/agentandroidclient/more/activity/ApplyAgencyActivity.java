/*
 * Runs the screen where a user applies to become an agent or applies for a shop. The three status
 * strings and the agent flag read from the intent extras decide which path is taken. One path goes
 * straight to ApplyAgentCheckFragment. The other adds a personal fragment and a shop fragment to
 * the same container and switches between them with show/hide transactions. Each fragment's Notify
 * listener calls showFragment to move the flow on, and "submit" replaces the container with the
 * check fragment. Back-key presses close the screen through onKeyDown, opening MainActivity first
 * when isJpush is set.
 */
package cn.lorlaza.agentandroidclient.more.activity;

import android.os.Bundle;
import android.support.v4.app.FragmentTransaction;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.lorlaza.agentandroidclient.R;
import cn.lorlaza.agentandroidclient.activity.BaseActivity;
import cn.lorlaza.agentandroidclient.activity.MainActivity;
import cn.lorlaza.agentandroidclient.more.fragment.ApplyAgentCheckFragment;
import cn.lorlaza.agentandroidclient.more.fragment.ApplyAgentPersonalFragment;
import cn.lorlaza.agentandroidclient.more.fragment.ApplyAgentShopFragment;

public class ApplyAgencyActivity extends BaseActivity {
    @BindView(R.id.title_title)
    TextView titleTitle;
    private ApplyAgentPersonalFragment personalFragment;
    private ApplyAgentShopFragment shopFragment;
    /**
     * Both statuses default to an empty string, so the equals checks below work when there are no
     * extras and match none of the status codes.
     */
    private String shopStatus = "";
    private String agentStatus = "";
    public static final String KEY_IS_APPLY_SHOP_STATUS = "shopstatus";
    public static final String KEY_IS_APPLY_AGENT_STATUS = "agentstatus";
    public static final String KEY_IS_APPLY_SHOP_URL = "url";
    public static final String KEY_IS_AGENT = "isagent";
    /**
     * "0" selects the apply-as-agent title and branches; any other value, with "1" the only one
     * tested, selects the selling-permission ones.
     */
    private String isAgent = "0";

    @Override
    protected int getLayoutId() {
        return R.layout.activity_apply_ageny;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
        if (getIntent().getExtras() != null) {
            shopStatus = getIntent().getExtras().getString(KEY_IS_APPLY_SHOP_STATUS, "");
            agentStatus = getIntent().getExtras().getString(KEY_IS_APPLY_AGENT_STATUS, "");
            isAgent = getIntent().getExtras().getString(KEY_IS_AGENT, "0");
        }
        if (isAgent.equals("0")) {
            titleTitle.setText("申请面包客");
        } else {
            titleTitle.setText("申请售卖权限");
        }
        //禁止滑动关闭
        setGobackBySliding(false);
        // Goes straight to the check fragment in three cases: not an agent with agent status "0"
        // and shop status "21"; an agent with agent status "1" and shop status "21"; or an agent
        // with agent status "0", whatever the shop status. For example, isAgent "1", agentStatus
        // "0" and shopStatus "" takes this branch.
        if (
                (isAgent.equals("0") && (agentStatus.equals("0")) && (shopStatus.equals("21")))
                        ||
                (isAgent.equals("1") && (agentStatus.equals("1")) && (shopStatus.equals("21")))
                        ||
                (isAgent.equals("1") && (agentStatus.equals("0")))
                ) {
            replaceFragment(new ApplyAgentCheckFragment(), R.id.activity_apply_agent_fl);
            getSupportFragmentManager().popBackStack();
        } else {//一般情况
            // personalFragment and shopFragment are created only in this branch, so showFragment
            // and both listeners may only run on this path.
            personalFragment = new ApplyAgentPersonalFragment();
            shopFragment = new ApplyAgentShopFragment();
            if (getIntent().getExtras() != null) {
                // Only the personal fragment gets the incoming extras; the shop fragment gets its
                // URL later through setShopUrl.
                personalFragment.setArguments(getIntent().getExtras());
            }
            // Both fragments share the container; which one is visible is decided only by
            // showFragment. Fragments restored by the system are removed first, so that this
            // pair is the only one.
            removeRestoredFragments(savedInstanceState);
            addFragment(personalFragment, R.id.activity_apply_agent_fl);
            addFragment(shopFragment, R.id.activity_apply_agent_fl);
            //代理状态为0或1且店铺状态不是21、22时显示店铺申请，否则显示个人信息
            if ((((agentStatus.equals("1")) || (agentStatus.equals("0"))) && (!shopStatus.equals("21"))) && !shopStatus.equals("22")){
                titleTitle.setText("申请店铺");
                shopFragment.setShopUrl("");
                showFragment("shop");
            } else {
                showFragment("personal");
            }
            // When the personal form reports done, an agent whose shop status is "22" just closes
            // the screen. Otherwise the requested fragment is shown and the URL it reports is
            // passed to the shop fragment.
            personalFragment.setShowFragmentListener(new ApplyAgentPersonalFragment.Notify() {
                @Override
                public void show(String arg, String url) {
                    if ((isAgent.equals("1") && shopStatus.equals("22"))){
                        finish();
                    } else {
                        showFragment(arg);
                        shopFragment.setShopUrl(url);
                    }
                }
            });
            shopFragment.setShowFragmentListener(new ApplyAgentShopFragment.Notify() {
                @Override
                public void show(String arg) {
                    showFragment(arg);
                }
            });

        }
    }

    @OnClick(R.id.title_left)
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.title_left:
                // isJpush comes from BaseActivity; when it is true, MainActivity is started before
                // this screen finishes.
                if (isJpush) {
                    gotoAct(MainActivity.class, null);
                }
                finish();
                break;
        }
    }

    /**
     * "personal" and "shop" show one fragment and hide the other in a single transaction that is
     * added to the back stack. "submit" swaps the container for the check fragment. Any other
     * string does nothing.
     */
    private void showFragment(String arg) {
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        switch (arg) {
            case "personal":
                transaction.show(personalFragment);
                transaction.hide(shopFragment);
                transaction.addToBackStack(null);
                transaction.commit();
                break;
            case "shop":
                transaction.show(shopFragment);
                transaction.hide(personalFragment);
                transaction.addToBackStack(null);
                transaction.commit();
                break;
            case "submit":
                replaceFragment(new ApplyAgentCheckFragment(), R.id.activity_apply_agent_fl);
                getSupportFragmentManager().popBackStack();
                break;
        }
    }

    //禁止返回事件
    @Override
    public void onBackPressed() {
    }

    /**
     * A back-key press finishes the screen here, going through MainActivity when isJpush is set.
     * The empty onBackPressed above keeps the default back handling from popping the back-stack
     * entries that showFragment adds. The event is still passed to super, and its result is
     * returned.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK){
            if (isJpush) {
                gotoAct(MainActivity.class, null);
            }
            finish();
        }
        return super.onKeyDown(keyCode, event);
    }
}
