/*
 * Sets up the shop-message screen: a titled vertical list with dividers and a radio group whose
 * first button starts checked. Tapping title_left closes it.
 */
package cn.lorlaza.agentandroidclient.myshop;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.lorlaza.agentandroidclient.R;
import cn.lorlaza.agentandroidclient.activity.BaseActivity;
import cn.lorlaza.agentandroidclient.widget.AutoRadioGroup;

/**
 * 店铺消息：rg 切换消息类型，rv 显示消息列表。没有消息接口，列表为空。
 */
public class ShopMessageActivity extends BaseActivity {

    @BindView(R.id.title_title)
    TextView titleTitle;
    @BindView(R.id.message_rg)
    AutoRadioGroup rg;
    @BindView(R.id.message_rv)
    RecyclerView rv;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_shop_message;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The field lookups need the layout to be in place, so binding follows super.onCreate.
        ButterKnife.bind(this);
        titleTitle.setText("店铺消息");
        // Vertical, not reversed: items run from the top down.
        rv.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        // Uses the same-package divider with its two-argument constructor, so the default divider
        // of the customview superclass is used.
        rv.addItemDecoration(new DividerItemDecoration(this, LinearLayoutManager.VERTICAL));
        // Lets RecyclerView skip re-measuring itself when the adapter's contents change.
        rv.setHasFixedSize(true);
        ((RadioButton) rg.getChildAt(0)).setChecked(true);
    }

    @OnClick(R.id.title_left)
    public void onClick() {
        finish();
    }
}
