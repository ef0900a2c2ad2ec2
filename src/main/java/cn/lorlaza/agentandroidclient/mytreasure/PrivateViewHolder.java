/*
 * Holds the views of one list row for a RecyclerView adapter. The row is scaled with AutoLayout
 * first, and then each child is looked up once by id, so the adapter can fill the fields without
 * searching the view tree again.
 */
package cn.lorlaza.agentandroidclient.mytreasure;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.lorlaza.agentandroidclient.R;

import com.zhy.autolayout.utils.AutoUtils;

class PrivateViewHolder extends RecyclerView.ViewHolder {

    TextView productName;
    TextView money;
    TextView year;
    TextView state;
    TextView income;
    LinearLayout llShowBtn, ll_showOneBtn;
    Button btnImmediately;
    TextView btnRight, tv_oneBtn;

    public PrivateViewHolder(View itemView) {
        super(itemView);
        // Runs once for each holder that is created, and before the lookups, so the row and its
        // children are already resized when they are found.
        AutoUtils.autoSize(itemView);
        // The casts are unchecked. If an id is missing from the row layout, findViewById returns
        // null, and the failure only shows up later when the field is used.
        productName = (TextView) itemView.findViewById(R.id.list_private_small_productName);
        money = (TextView) itemView.findViewById(R.id.list_private_small_tv_subscribe);
        year = (TextView) itemView.findViewById(R.id.list_private_small_tv_year);
        state = (TextView) itemView.findViewById(R.id.list_private_small_tv_state);
        income = (TextView) itemView.findViewById(R.id.list_private_small_tv_income);
        llShowBtn = (LinearLayout) itemView.findViewById(R.id.ll_showBtn);
        ll_showOneBtn = (LinearLayout) itemView.findViewById(R.id.ll_showOneBtn);
        btnImmediately = (Button) itemView.findViewById(R.id.btn_immediately);
        btnRight = (TextView) itemView.findViewById(R.id.tv_btnRight);
        tv_oneBtn = (TextView) itemView.findViewById(R.id.tv_oneBtn);
    }
}
