/*
 * Hosts the product center fragment in this screen's content container and hands it the launching
 * intent's extras as its arguments. The back button opens the main screen and then finishes this
 * one.
 */
package cn.lorlaza.agentandroidclient.home;

import android.os.Bundle;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.lorlaza.agentandroidclient.R;
import cn.lorlaza.agentandroidclient.activity.BaseActivity;
import cn.lorlaza.agentandroidclient.activity.MainActivity;
import cn.lorlaza.agentandroidclient.products.ProductCenterFragment;

public class ProductListActivity extends BaseActivity {


    @BindView(R.id.product_list_back)
    ImageView productListBack;

    private ProductCenterFragment productFragment;
    private Bundle bundle;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_product_list;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
        productFragment = new ProductCenterFragment();


        // Arguments are attached only when extras exist. This happens before the replace
        // transaction, so the fragment has them when it is created.
        if (getIntent().getExtras() != null) {
            bundle = getIntent().getExtras();
            productFragment.setArguments(bundle);
        }

        // replace clears whatever the container held before, so only this fragment is shown.
        getSupportFragmentManager().beginTransaction().replace(R.id.product_list_content, productFragment).commit();


    }
    @OnClick(R.id.product_list_back)
    public void onClick() {
        // No bundle is passed to the main screen. finish() then removes this screen, so pressing
        // back there does not return here.
        gotoAct(MainActivity.class,null);
        finish();
    }

}
