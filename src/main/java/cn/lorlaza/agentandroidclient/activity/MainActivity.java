/*
 * Main screen holding four tab fragments (home, product, my and more) stacked in one container and
 * switched by hiding all but one. onCreate reads an optional push payload code, asks the server
 * whether a newer version exists, clears fragments restored by the system and builds the tabs
 * through initData. onNewIntent repeats that build unless the intent comes from the pay screen.
 * Tab selection flows from the radio buttons to showFragment. The product tab's label and icon
 * follow both the product fragment's callback and the user info delivered through action. Back
 * must be pressed twice within two seconds to exit.
 */
package cn.lorlaza.agentandroidclient.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentTransaction;
import android.text.TextUtils;
import android.widget.CompoundButton;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.jpush.android.api.JPushInterface;
import cn.lorlaza.agentandroidclient.R;
import cn.lorlaza.agentandroidclient.customview.UpdateAppDialog;
import cn.lorlaza.agentandroidclient.home.HomePageFragment;
import cn.lorlaza.agentandroidclient.login.LoginActivity;
import cn.lorlaza.agentandroidclient.model.UpdateAppBody;
import cn.lorlaza.agentandroidclient.model.requestBody.ReqUpdateAppBody;
import cn.lorlaza.agentandroidclient.model.responseBody.myshop.ResUserMoreBody;
import cn.lorlaza.agentandroidclient.more.fragment.MoreFragment;
import cn.lorlaza.agentandroidclient.mytreasure.MyTreasureFragment;
import cn.lorlaza.agentandroidclient.network.JsonCallback;
import cn.lorlaza.agentandroidclient.network.OKUtil;
import cn.lorlaza.agentandroidclient.products.ProductAndShopFragment;
import cn.lorlaza.agentandroidclient.utils.AppUtil;
import cn.lorlaza.agentandroidclient.utils.LogUtil;
import cn.lorlaza.agentandroidclient.widget.AutoRadioGroup;

import okhttp3.Call;
import okhttp3.Response;

import org.json.JSONObject;

public class MainActivity extends UMShareBaseActivity implements HomePageFragment.ProductTypeAction, OnUserMoreChangeListener, UMShareBaseActivity.ShareActionCallBack {

    @BindView(R.id.main_radio_home)
    RadioButton radioHome;
    @BindView(R.id.main_radio_product)
    RadioButton radioProduct;
    @BindView(R.id.main_radio_me)
    RadioButton radioMe;
    @BindView(R.id.main_radio_more)
    RadioButton radioMore;
    @BindView(R.id.main_radioGroup)
    AutoRadioGroup radioGroup;

    private HomePageFragment homePageFragment;
    private ProductAndShopFragment productAndShopFragment;
    private MyTreasureFragment myFragment;
    private MoreFragment moreFragment;

    /**
     * Static flag, true from onResume until onPause, so code outside this instance can tell
     * whether the main screen is visible.
     */
    public static boolean isForeground = false;
    private Bundle jPushBundle = null;
    /**
     * Holds the "code" field of the push extra's JSON; it stays empty when no extra is present or
     * it cannot be parsed, since the exception is swallowed.
     */
    private String jPushCode = "";

    /**
     * True from onNewIntent until the next onResume; onRestart skips re-showing home while it is
     * set.
     */
    boolean isOnNewIntent = false;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_main;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        //接受推送的消息 code
        if (getIntent().getExtras() != null) {
            jPushBundle = getIntent().getExtras();
            if (jPushBundle!= null) {
                String extras = jPushBundle.getString(JPushInterface.EXTRA_EXTRA);
                try {
                    // JPushInterface.EXTRA_EXTRA carries the push's custom fields as a JSON
                    // string; a null or malformed value throws into the empty catch.
                    jPushCode = new JSONObject(extras).optString("code");
                } catch (Exception e) {
                }
            }
        }

        ButterKnife.bind(this);
        setGobackBySliding(false);
        updateApp();
        // Fragments restored by the system (the tabs and the lists they add) are removed, so that
        // initData's new ones are the only ones.
        removeRestoredFragments(savedInstanceState);
        initData();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        setIntent(intent);
        isOnNewIntent = true;
        // Clearing first means the later setChecked fires its listeners even when that button was
        // already checked.
        radioGroup.clearCheck();
        // Coming from the pay screen only switches to the third tab. Any other new intent removes
        // the four fragments and rebuilds them through initData.
        boolean payUrlActivity = getIntent().getBooleanExtra("fromPayUrlActivity", false);
        if (payUrlActivity) {
            ((RadioButton) radioGroup.getChildAt(2)).setChecked(true);
        } else {
            FragmentTransaction ftransaction = getSupportFragmentManager().beginTransaction();
            ftransaction.remove(homePageFragment);
            ftransaction.remove(productAndShopFragment);
            ftransaction.remove(myFragment);
            ftransaction.remove(moreFragment);
            // The four old fragments must be removed before initData adds four new ones to the
            // same container, otherwise stale copies stay stacked there.
            ftransaction.commit();
            initData();
        }
    }

    @Override
    protected void onResume() {
        isOnNewIntent = false;
        isForeground = true;
        super.onResume();

    }

    @Override
    protected void onRestart() {
        super.onRestart();
        // Returning to the activity with home checked re-runs showFragment, which hides and
        // re-shows the home fragment within one transaction.
        if (!isOnNewIntent && radioGroup.getCheckedRadioButtonId() == R.id.main_radio_home) {
            showFragment("home");
        }

    }

    @Override
    protected void onPause() {
        isForeground = false;
        super.onPause();
    }

    /**
     * The product type is ignored; any call just checks the group's second child, which the group
     * listener routes through setFragment.
     */
    @Override
    public void typeAction(String productType) {
        ((RadioButton) radioGroup.getChildAt(1)).setChecked(true);
    }

    private long exitTime = 0;

    @Override
    public void onBackPressed() {
        // exitTime starts at 0, so the first press always shows the toast. Example: a press at t
        // sets exitTime to t. Another press at t+1500 ms (gap not above 2000) exits, while one at
        // t+2500 ms toasts again and restarts the window.
        if (System.currentTimeMillis() - exitTime > 2000) {
            Toast.makeText(getApplicationContext(), "再按一次退出应用", Toast.LENGTH_SHORT).show();
            exitTime = System.currentTimeMillis();
        } else {
            super.onBackPressed();
            ActivityManager.getInstance().AppExit(this);
        }
    }

    /**
     * Creates fresh instances of the four fragments and adds them all to main_content. It then
     * installs the listeners and checks the first child so that its listener shows the first tab.
     * The listeners are attached before that final setChecked, otherwise the initial check would
     * not reach showFragment.
     */
    public void initData() {
        homePageFragment = new HomePageFragment();
        productAndShopFragment = new ProductAndShopFragment();
        myFragment = new MyTreasureFragment();
        moreFragment = new MoreFragment();

        addFragment(homePageFragment, R.id.main_content);
        addFragment(productAndShopFragment, R.id.main_content);
        addFragment(myFragment, R.id.main_content);
        addFragment(moreFragment, R.id.main_content);
        productAndShopFragment.setShow(new ProductAndShopFragment.NotifyType() {
            @Override
            public void show(String string) {
                // Only "product" and "shop" change the tab; any other string leaves its label and
                // icon as they are.
                switch (string) {
                    case "product":
                        radioProduct.setText("产品中心");
                        radioProduct.setCompoundDrawablesWithIntrinsicBounds(null, getResources().getDrawable(R.drawable.selector_main_product), null, null);
                        break;
                    case "shop":
                        radioProduct.setText("我的店铺");
                        radioProduct.setCompoundDrawablesWithIntrinsicBounds(null, getResources().getDrawable(R.drawable.selector_main_myshop), null, null);
                        break;
                }
            }
        });
        radioGroup.clearCheck();
        radioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // The group listener handles only product and more; home and me are handled by
                // their own button listeners, so these two ids are only logged here.
                if (checkedId != R.id.main_radio_home && checkedId != R.id.main_radio_me) {
                    setFragment(checkedId);
                } else {
                    LogUtil.e("radioHome in group");
                }
            }
        });
        radioHome.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                LogUtil.e("radioHome" + isChecked);
                if (isChecked) {
                    showFragment("home");
                }
            }
        });
        radioMe.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    Intent intent = new Intent(MainActivity.this, LoginActivity.class);
                    intent.putExtra("returnKeyFlag", true);
                    // Without a token the login screen opens with returnKeyFlag set and no
                    // fragment is switched, so the previous fragment stays visible while this
                    // button is checked.
                    if (TextUtils.isEmpty(getToken())) {
                        startActivity(intent);
                    } else {
                        showFragment("my");
                    }
                }
            }
        });
        ((RadioButton) radioGroup.getChildAt(0)).setChecked(true);
    }

    /**
     * app 更新
     */
    private void updateApp() {
        // An empty version name skips the check; errors from the request are ignored.
        String version = AppUtil.getVersionName(MainActivity.this);
        if (!TextUtils.isEmpty(version)) {
            OKUtil.getInstcance().postUpdateApp(new ReqUpdateAppBody(version), MainActivity.this, new JsonCallback<UpdateAppBody>() {
                @Override
                public void onError(Call call, Response response, Exception e) {

                }

                @Override
                public void onAfter(@Nullable UpdateAppBody updateAppBody, @Nullable Exception e) {
                    super.onAfter(updateAppBody, e);
                }

                @Override
                public void onSuccess(UpdateAppBody bean, Call call, Response response) {
                    initUpdateBean(bean);
                }

                @Override
                public UpdateAppBody toResponseBody(String data) {
                    return UpdateAppBody.objectFromData(data);
                }


            });
        }
    }

    UpdateAppDialog updateAppDialog = null;

    private void initUpdateBean(UpdateAppBody appBean) {
        if (appBean != null) {
            // Only the value "1" shows a dialog; any earlier dialog is dismissed and dropped
            // first, so at most one update dialog exists.
            if (appBean.getHasUpdate().equals("1")) {
                if (updateAppDialog != null) {
                    if (updateAppDialog.isShowing()) {
                        updateAppDialog.dismiss();
                    }
                    updateAppDialog = null;
                }
                UpdateAppDialog.Builder builder = new UpdateAppDialog.Builder(this);
                updateAppDialog = builder
                        .setBean(appBean)
                        .create();
                updateAppDialog.show();
            }

        }

    }


    /**
     * Maps radio ids to fragment tags; an id outside these four does nothing.
     */
    private void setFragment(int checkedId) {
        switch (checkedId) {
            case R.id.main_radio_home:
                showFragment("home");
                break;
            case R.id.main_radio_product:
                showFragment("product");
                break;
            case R.id.main_radio_me:
                showFragment("my");
                break;
            case R.id.main_radio_more:
                showFragment("more");
                break;
        }
    }

    private void showFragment(String tag) {
        FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
        switch (tag) {
            case "home":
                ft.hide(productAndShopFragment);
                ft.hide(myFragment);
                ft.hide(moreFragment);
                // When home is already visible it is hidden and shown again in the same
                // transaction instead of being left untouched.
                if (!homePageFragment.isHidden()) {
                    ft.hide(homePageFragment);
                }
                ft.show(homePageFragment);
                break;
            case "product":
                ft.show(productAndShopFragment);
                ft.hide(homePageFragment);
                ft.hide(myFragment);
                ft.hide(moreFragment);
                break;
            case "my":
                ft.show(myFragment);
                ft.hide(productAndShopFragment);
                ft.hide(homePageFragment);
                ft.hide(moreFragment);

                break;
            case "more":
                ft.show(moreFragment);
                ft.hide(myFragment);
                ft.hide(productAndShopFragment);
                ft.hide(homePageFragment);
                break;
        }
        // commitAllowingStateLoss lets the switch commit even after the activity's state has been
        // saved, at the cost of it not being kept in that saved state; an unknown tag commits an
        // empty transaction.
        ft.commitAllowingStateLoss();
    }

    @Override
    public void action(ResUserMoreBody resUserMoreBody) {
        if (resUserMoreBody != null) {
            // Only "1" switches the tab to the shop label and icon; any other status, or a null
            // body, restores the product ones.
            if (resUserMoreBody.getApplyAgentStatus().equals("1")) {
                radioProduct.setText("我的店铺");
                radioProduct.setCompoundDrawablesWithIntrinsicBounds(null, getResources().getDrawable(R.drawable.selector_main_myshop), null, null);
            } else {
                radioProduct.setText("产品中心");
                radioProduct.setCompoundDrawablesWithIntrinsicBounds(null, getResources().getDrawable(R.drawable.selector_main_product), null, null);
            }
        } else {
            radioProduct.setText("产品中心");
            radioProduct.setCompoundDrawablesWithIntrinsicBounds(null, getResources().getDrawable(R.drawable.selector_main_product), null, null);
        }
    }

    @Override
    public void onShare(String agentId) {
        shareAction(agentId);
    }

}
