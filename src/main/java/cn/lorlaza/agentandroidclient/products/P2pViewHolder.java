/*
 * Holds the child views of one product row, whose ids carry the p2p_ prefix. They are looked up
 * once when the holder is created, so binding code can set them without repeated findViewById
 * calls. The item view is passed to AutoUtils.autoSize before the lookups.
 */
package cn.lorlaza.agentandroidclient.products;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.lorlaza.agentandroidclient.R;

import com.zhy.autolayout.utils.AutoUtils;

class P2pViewHolder extends RecyclerView.ViewHolder {
    /**
     * Field names stand as given; each maps to the view id assigned in the constructor, for
     * example rete to p2p_tv_rate and state to p2p_iv_flag.
     */
    TextView name, rete, value1, vlaue2, vlaue3, trait;
    ImageView state;
    LinearLayout llBg;
    TextView tvLendYear;

    public P2pViewHolder(View itemView) {
        super(itemView);
        AutoUtils.autoSize(itemView);
        name = (TextView) itemView.findViewById(R.id.p2p_tv_name);
        rete = (TextView) itemView.findViewById(R.id.p2p_tv_rate);
        value1 = (TextView) itemView.findViewById(R.id.p2p_tv_value1);
        vlaue2 = (TextView) itemView.findViewById(R.id.p2p_tv_value2);
        vlaue3 = (TextView) itemView.findViewById(R.id.p2p_tv_value3);
        trait = (TextView) itemView.findViewById(R.id.p2p_tv_content);
        state = (ImageView) itemView.findViewById(R.id.p2p_iv_flag);
        llBg = (LinearLayout) itemView.findViewById(R.id.p2p_ll_bg);
        tvLendYear = (TextView) itemView.findViewById(R.id.p2p_tv_lend_year);
    }
}
