/*
 * Shows the signed-in user's asset summary above a set of order-list child fragments, switched by
 * two levels of radio tabs. The top group picks P2P or private equity and checks that side's
 * default second-level button, and each second-level check calls showFragment. Child fragments are
 * created on first selection, added to one container and recorded in fragmentArrayList, so
 * showFragment can hide all of them and show one. Asset figures come from postMyAsset: at init, on
 * the EventBus strings "notify" or "refreshMyAsset", and when the fragment is shown again while
 * logged in with a blank phone field. App bar scrolling is reported as "true"/"false" String
 * events.
 */
package cn.lorlaza.agentandroidclient.mytreasure;

import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.AppBarLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.text.TextUtils;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.lorlaza.agentandroidclient.R;
import cn.lorlaza.agentandroidclient.fragment.BaseFragment;
import cn.lorlaza.agentandroidclient.model.requestBody.ReqTokenBody;
import cn.lorlaza.agentandroidclient.model.responseBody.ResAssetBody;
import cn.lorlaza.agentandroidclient.network.DialogCallback;
import cn.lorlaza.agentandroidclient.network.OKUtil;
import cn.lorlaza.agentandroidclient.utils.SharedpUtil;
import cn.lorlaza.agentandroidclient.utils.StringReplaceUtil;
import cn.lorlaza.agentandroidclient.widget.AutoRadioGroup;

import java.util.ArrayList;

import okhttp3.Call;
import okhttp3.Response;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MyTreasureFragment extends BaseFragment implements RadioGroup.OnCheckedChangeListener, AppBarLayout.OnOffsetChangedListener {
    @BindView(R.id.fragment_my_rg_p2pOrPrivate)
    AutoRadioGroup rgP2pOrPrivate;
    @BindView(R.id.fragment_my_rb_p2p)
    RadioButton rbP2p;
    @BindView(R.id.p2p_rg)
    AutoRadioGroup rgP2p;
    @BindView(R.id.private_rg)
    AutoRadioGroup rgPrivate;
    @BindView(R.id.tv_assetTotal)
    TextView tvAssetTotal;
    @BindView(R.id.tv_assetInvestment)
    TextView tvAssetInvestment;
    @BindView(R.id.tv_accumulatedEarnings)
    TextView tvAccumulatedEarnings;
    @BindView(R.id.tv_phone)
    TextView tvPhone;
    @BindView(R.id.appBarLayout)
    AppBarLayout appBarLayout;

    /**
     * Each child fragment stays null until its tab is first chosen; only the P2P waiting list and
     * the private "all" list are built in initView.
     */
    private P2pSmallFragment p2pSmallFragment;
    private P2pSmallSettlementFragment p2pSmallSettlementFragment;
    private P2pSmallEarningsFragment p2pSmallEarningsFragment;
    private P2pSmallCancelFragment p2pSmallCancelFragment;
    private PrivateEquitySmallAllFragment privateEquitySmallAllFragment;
    private PrivateEquitySmallUnderwayFragment privateEquitySmallUnderwayFragment;
    private PrivateEquitySmallEndedFragment privateEquitySmallEndedFragment;
    /**
     * Every fragment added to the container must also be added here; showFragment hides only
     * listed fragments, so an unlisted one would stay visible under the selected one.
     */
    private ArrayList<Fragment> fragmentArrayList;
    /**
     * Root view kept so show can find the second-level default buttons, which have no bound
     * fields.
     */
    private View view;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_my_treasure;
    }

    /**
     * Runs on the main thread for any String posted to the default bus, including this fragment's
     * own "true"/"false" offset events; only the two refresh keys trigger a reload.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void notifyData(String sticky) {
        if (sticky.equals("notify") || sticky.equals("refreshMyAsset")) {
            netWorkRequest();
        }
    }

    @Override
    protected void initView(View view, Bundle savedInstanceState) {
        this.view = view;
        ButterKnife.bind(this, view);
        EventBus.getDefault().register(this);
        // Checked before the listeners are attached, so this does not call show; the matching
        // child fragment is shown by showFragment("WAIT") below.
        rbP2p.setChecked(true);
        rgP2pOrPrivate.setOnCheckedChangeListener(this);
        rgP2p.setOnCheckedChangeListener(this);
        rgPrivate.setOnCheckedChangeListener(this);
        appBarLayout.addOnOffsetChangedListener(this);
        fragmentArrayList = new ArrayList<>();
        // Both default children must exist before any showFragment call; the private "all" list is
        // added now but stays hidden until the private tab is chosen.
        if (privateEquitySmallAllFragment == null) {
            privateEquitySmallAllFragment = new PrivateEquitySmallAllFragment();
            addFragment(privateEquitySmallAllFragment, R.id.fragment_my_treasure_fl);
            fragmentArrayList.add(privateEquitySmallAllFragment);
        }
        if (p2pSmallFragment == null) {
            p2pSmallFragment = new P2pSmallFragment();
            addFragment(p2pSmallFragment, R.id.fragment_my_treasure_fl);
            fragmentArrayList.add(p2pSmallFragment);
        }
        showFragment("WAIT");
        netWorkRequest();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * One handler serves all three groups. Choosing private clears rgP2p and checks the "all"
     * button; that check calls onCheckedChanged again and reaches the ALL case. Clearing the other
     * group first means its default button is newly checked on a later switch, so its callback
     * fires again.
     */
    private void show(int checkedId) {
        switch (checkedId) {
            case R.id.fragment_my_rb_p2p:
                rgPrivate.clearCheck();
                rgP2p.setVisibility(View.VISIBLE);
                rgPrivate.setVisibility(View.GONE);
                RadioButton rbP2pWaiting = (RadioButton) view.findViewById(R.id.fragment_p2p_rb_wait);
                rbP2pWaiting.setChecked(true);
                break;

            case R.id.fragment_my_rb_private:
                rgP2p.clearCheck();
                rgP2p.setVisibility(View.GONE);
                rgPrivate.setVisibility(View.VISIBLE);
                RadioButton rbAll = (RadioButton) view.findViewById(R.id.fragment_private_rb_all);
                rbAll.setChecked(true);
                break;

            // The WAIT and ALL cases need no creation step because initView already built those
            // fragments.
            case R.id.fragment_p2p_rb_wait:
                showFragment("WAIT");
                break;

            // Created and registered only on first selection; later selections only change which
            // fragment is visible.
            case R.id.fragment_p2p_rb_settlement:
                if (p2pSmallSettlementFragment == null) {
                    p2pSmallSettlementFragment = new P2pSmallSettlementFragment();
                    addFragment(p2pSmallSettlementFragment, R.id.fragment_my_treasure_fl);
                    fragmentArrayList.add(p2pSmallSettlementFragment);
                }
                showFragment("SETTLEMENT");
                break;

            case R.id.fragment_p2p_rb_earnings:
                if (p2pSmallEarningsFragment == null) {
                    p2pSmallEarningsFragment = new P2pSmallEarningsFragment();
                    addFragment(p2pSmallEarningsFragment, R.id.fragment_my_treasure_fl);
                    fragmentArrayList.add(p2pSmallEarningsFragment);
                }
                showFragment("EARNINGS");
                break;

            case R.id.fragment_p2p_rb_cancel:
                if (p2pSmallCancelFragment == null) {
                    p2pSmallCancelFragment = new P2pSmallCancelFragment();
                    addFragment(p2pSmallCancelFragment, R.id.fragment_my_treasure_fl);
                    fragmentArrayList.add(p2pSmallCancelFragment);
                }
                showFragment("CANCEL");
                break;

            case R.id.fragment_private_rb_all:
                showFragment("ALL");
                break;

            case R.id.fragment_private_rb_underway:
                if (privateEquitySmallUnderwayFragment == null) {
                    privateEquitySmallUnderwayFragment = new PrivateEquitySmallUnderwayFragment();
                    addFragment(privateEquitySmallUnderwayFragment, R.id.fragment_my_treasure_fl);
                    fragmentArrayList.add(privateEquitySmallUnderwayFragment);
                }
                showFragment("UNDERWAY");
                break;

            case R.id.fragment_private_rb_ended:
                if (privateEquitySmallEndedFragment == null) {
                    privateEquitySmallEndedFragment = new PrivateEquitySmallEndedFragment();
                    addFragment(privateEquitySmallEndedFragment, R.id.fragment_my_treasure_fl);
                    fragmentArrayList.add(privateEquitySmallEndedFragment);
                }
                showFragment("ENDED");
                break;

            default:
                break;
        }
    }

    /**
     * Hides every tracked fragment in one transaction, then shows the one for the state key; an
     * unmatched key leaves all of them hidden.
     */
    private void showFragment(String state) {
        FragmentTransaction transaction = getActivity().getSupportFragmentManager().beginTransaction();
        for (Fragment f : fragmentArrayList) {
            transaction.hide(f);
        }
        switch (state) {
            case "WAIT":
                transaction.show(p2pSmallFragment);
                break;
            case "SETTLEMENT":
                transaction.show(p2pSmallSettlementFragment);
                break;
            case "EARNINGS":
                transaction.show(p2pSmallEarningsFragment);
                break;
            case "CANCEL":
                transaction.show(p2pSmallCancelFragment);
                break;
            case "ALL":
                transaction.show(privateEquitySmallAllFragment);
                break;
            case "UNDERWAY":
                transaction.show(privateEquitySmallUnderwayFragment);
                break;
            case "ENDED":
                transaction.show(privateEquitySmallEndedFragment);
                break;
            default:
                break;
        }
        transaction.commit();
    }

    /**
     * Only the skip image is bound to this handler; it opens the asset detail screen.
     */
    @OnClick(R.id.fragment_my_treasure_iv_skip)
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.fragment_my_treasure_iv_skip:
                startActivity(new Intent(getActivity(), AssetDetailActivity.class));
                break;
            default:
                break;
        }
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        show(checkedId);
    }

    /**
     * 我的资产
     */
    private void netWorkRequest() {
        // Posts the current token. On success the phone and three asset fields are filled. On
        // error they are cleared only when no token is stored, so a failed request while logged in
        // keeps the previous values.
        OKUtil.getInstcance().postMyAsset(new ReqTokenBody(getToken()), this, new DialogCallback<ResAssetBody>(getActivity(), false) {
            @Override
            public ResAssetBody toResponseBody(String response) {
                return ResAssetBody.objectFromData(response);
            }

            @Override
            public void onSuccess(ResAssetBody resAssetBody, Call call, Response response) {
                // Reads the stored phone from the user table, using an empty string if none is
                // stored, and shows it masked by phoneReplaceWithStar.
                tvPhone.setText(StringReplaceUtil.phoneReplaceWithStar(SharedpUtil.get(getActivity(), SharedpUtil.TableName.user, "phone", "").toString()));
                tvAssetTotal.setText(resAssetBody.getAssetTotal());
                tvAssetInvestment.setText(resAssetBody.getAssetInvestment());
                tvAccumulatedEarnings.setText(resAssetBody.getAccumulatedEarnings());
            }

            @Override
            public void onError(Call call, Response response, Exception e) {
                // An empty token is treated as logged out, so stale figures from an earlier user
                // are wiped.
                if (TextUtils.isEmpty(getToken())) {
                    tvPhone.setText("");
                    tvAssetTotal.setText("");
                    tvAssetInvestment.setText("");
                    tvAccumulatedEarnings.setText("");
                }
            }
        });
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // A blank phone field marks figures that were never loaded or were cleared on logout.
        // Returning to the tab while logged in reloads them; a filled field skips the request.
        if (!hidden && !TextUtils.isEmpty(getToken()) && TextUtils.isEmpty(tvPhone.getText().toString().trim())) {
            netWorkRequest();
        }
    }

    @Override
    public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
        // AppBarLayout reports an offset of 0 when fully expanded and a negative offset while
        // collapsing, so only the fully expanded state posts "true".
        if (verticalOffset >= 0) {
            EventBus.getDefault().post("true");
        } else {
            EventBus.getDefault().post("false");

        }
    }
}
