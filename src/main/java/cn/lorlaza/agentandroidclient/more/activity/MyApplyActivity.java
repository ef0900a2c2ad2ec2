/*
 * Shows the "my applications" list. onCreate gives the RecyclerView a linear layout and hands
 * MyApplyAdapter a list of two strings, each a single space, so the list has two rows and no
 * request is made. The title back arrow closes the screen.
 */
package cn.lorlaza.agentandroidclient.more.activity;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.bingoogolapple.refreshlayout.BGARefreshLayout;
import cn.lorlaza.agentandroidclient.R;
import cn.lorlaza.agentandroidclient.activity.BaseActivity;
import cn.lorlaza.agentandroidclient.more.adapter.MyApplyAdapter;

import java.util.ArrayList;

public class MyApplyActivity extends BaseActivity {
    @BindView(R.id.rv)
    RecyclerView rv;
    @Override
    protected int getLayoutId() {
        return R.layout.activity_my_apply;
    }

    @BindView(R.id.title_title)
    TextView titleTitle;

    @BindView(R.id.bga)
    BGARefreshLayout bga;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
        titleTitle.setText("我的申请");

        rv.setLayoutManager(new LinearLayoutManager(this));
        rv.setHasFixedSize(true);
        ArrayList<String> strings = new ArrayList<>();
        // The loop adds two entries, each a one-space string, so the adapter gets a list of size
        // 2.
        for (int i = 0; i < 2; i++) {
            strings.add(new String(" "));
        }
        MyApplyAdapter myApplyAdapter = new MyApplyAdapter(this, strings);
        rv.setAdapter(myApplyAdapter);
    }

    @OnClick({R.id.title_left})
    public void onClick() {
        finish();
    }
}
