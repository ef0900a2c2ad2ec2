/*
 * Hosts a product center with two tabs, P2P and private equity, each shown by a child fragment in
 * one shared container. onAttach reads the start tab, an agent id and a list type from the
 * arguments. initView then builds both children with the same arguments, adds them and shows the
 * start tab. After that, the segmented title group switches tabs through showFragment, which shows
 * one child and hides the other.
 */
package cn.lorlaza.agentandroidclient.products;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.FragmentTransaction;
import android.view.View;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.lorlaza.agentandroidclient.R;
import cn.lorlaza.agentandroidclient.fragment.BaseFragment;
import cn.lorlaza.agentandroidclient.widget.SegmentedControlGroup;

public class ProductCenterFragment extends BaseFragment {

    @BindView(R.id.include_title_iv)
    ImageView ivTitle;
    @BindView(R.id.include_title_rb_p2p)
    RadioButton includeTitleRbP2p;
    @BindView(R.id.include_title_rb_privateEquity)
    RadioButton includeTitleRbPrivateEquity;
    @BindView(R.id.include_title_scg)
    SegmentedControlGroup includeTitleScg;
    private ProductP2pFragment p2pFragment;
    private ProductPrivateEquityFragment privateEquityFragment;//私募

    private static final int P2P = 1;//P2P
    private static final int PRIVATEEQUITY = 2;//PRIVATEEQUITY
    /**
     * Decides which tab shows first; it becomes PRIVATEEQUITY only when the data argument is "2".
     */
    private int type = P2P;//1='p2p',2='privateEquity'
    private String beAttentionID = "";

    /**
     * List type handed to both children under the key type; it falls back to "2" when data3 is
     * absent.
     */
    private String typeP2PList = "2";


    @Override
    public void onAttach(Context activity) {
        super.onAttach(activity);
        Bundle arguments = getArguments();
        if (arguments != null) {
            String dataType = arguments.getString("data");
            beAttentionID = arguments.getString("data2");
            typeP2PList = arguments.getString("data3","2");
            // Any value other than "1" or "2" leaves type at its default, P2P.
            if (dataType.equals("1")) //P2P
                type = P2P;
            else if (dataType.equals("2"))//PRIVATEEQUITY
                type = PRIVATEEQUITY;
        }
    }

    @Override
    protected void initView(View view, Bundle savedInstanceState) {
        ButterKnife.bind(this, view);
        ivTitle.setVisibility(View.INVISIBLE);
        // The button is checked before the change listener is registered below, so this call does
        // not trigger showFragment.
        if (type == P2P) {
            includeTitleRbP2p.setChecked(true);
        } else {
            includeTitleRbPrivateEquity.setChecked(true);
        }
        p2pFragment = new ProductP2pFragment();
        Bundle bundle = new Bundle();
        bundle.putString("isFollow", "0");
        bundle.putString("agentId", beAttentionID);
        bundle.putString("type", typeP2PList);
        p2pFragment.setArguments(bundle);

        // Both children get the same Bundle object, so they read identical isFollow, agentId and
        // type values.
        privateEquityFragment = new ProductPrivateEquityFragment();
        privateEquityFragment.setArguments(bundle);

        // Both children go into one container; showFragment then leaves only the chosen one
        // visible.
        addFragment(p2pFragment, R.id.fragment_priducts_fl);
        addFragment(privateEquityFragment, R.id.fragment_priducts_fl);

        showFragment(type);
        includeTitleScg.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                switch (checkedId) {
                    case R.id.include_title_rb_p2p: {
                        showFragment(P2P);
                        break;
                    }
                    case R.id.include_title_rb_privateEquity: {
                        showFragment(PRIVATEEQUITY);
                        break;
                    }
                }
            }
        });
    }

    /**
     * 显示和隐藏两个Fragment
     */
    private void showFragment(int index) {
        // Transactions go through the activity's fragment manager, not this fragment's child
        // manager.
        FragmentTransaction fragmentTransaction = getActivity().getSupportFragmentManager().beginTransaction();

        switch (index) {
            case P2P:
                fragmentTransaction.show(p2pFragment);
                fragmentTransaction.hide(privateEquityFragment);
                break;
            case PRIVATEEQUITY:
                fragmentTransaction.show(privateEquityFragment);
                fragmentTransaction.hide(p2pFragment);
                break;
            // An unknown index commits an empty transaction and leaves both children's visibility
            // unchanged.
            default:
                break;
        }
        // commitAllowingStateLoss lets the switch commit even after the activity has saved its
        // state, but then this change may be lost when that state is restored.
        fragmentTransaction.commitAllowingStateLoss();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_products;
    }
}
