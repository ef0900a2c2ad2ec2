/*
 * Holds one order row of the list, looking up its text views and setting its labels and visible
 * parts from a type string passed at construction. Types "0" and "1" differ only in the first
 * label, while "2" and "3" hide the linear layout and show the second divider line; "3" also
 * changes the second label. Labels are set only here, so a holder's type cannot change after it is
 * built.
 */
package cn.lorlaza.agentandroidclient.mytreasure;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.lorlaza.agentandroidclient.R;

import com.zhy.autolayout.utils.AutoUtils;

class P2pViewHolder extends RecyclerView.ViewHolder {

    TextView productName,subscribe,interest,date,returnMoney,tv_3,tv_4;
    LinearLayout linearLayuot;

    public P2pViewHolder(View itemView, String type) {
        super(itemView);
        // Scales the row's view sizes through the autolayout library before the children are
        // looked up.
        AutoUtils.autoSize(itemView);
        productName = (TextView) itemView.findViewById(R.id.list_p2p_small_productName);
        subscribe = (TextView) itemView.findViewById(R.id.list_p2p_small_tv_subscribe);
        interest = (TextView) itemView.findViewById(R.id.list_p2p_small_tv_interest);
        date = (TextView) itemView.findViewById(R.id.list_p2p_small_tv_date);
        returnMoney = (TextView) itemView.findViewById(R.id.list_p2p_small_tv_returnMoney);
        tv_3 = (TextView) itemView.findViewById(R.id.list_p2p_small_tv_3);
        tv_4 = (TextView) itemView.findViewById(R.id.list_p2p_small_tv_4);
        // The divider images are used only for visibility and are not kept as fields.
        ImageView line1 = (ImageView) itemView.findViewById(R.id.iv_line1);
        ImageView line2 = (ImageView) itemView.findViewById(R.id.iv_line2);
        linearLayuot = (LinearLayout) itemView.findViewById(R.id.linearLayout);
        // Default state: layout and first line shown, second line hidden, later overridden for
        // types "2" and "3".
        linearLayuot.setVisibility(View.VISIBLE);
        line1.setVisibility(View.VISIBLE);
        line2.setVisibility(View.GONE);
        // Only type "1" gets this first label; every other type, including "2" and "3", falls to
        // the else branch.
        if (type.equals("1")){
            tv_3.setText("回款日期:");
        }else {
            tv_3.setText("投资期限:");
        }
        if (type.equals("2")){
            linearLayuot.setVisibility(View.GONE);
            line1.setVisibility(View.GONE);
            line2.setVisibility(View.VISIBLE);
        }
        // For example, type "3" gets the else label on tv_3, this label on tv_4, a hidden layout
        // and the second line; every other type gets the else label on tv_4.
        if (type.equals("3")) {
            tv_4.setText("取消原因:");
            linearLayuot.setVisibility(View.GONE);
            line1.setVisibility(View.GONE);
            line2.setVisibility(View.VISIBLE);
        }else {
            tv_4.setText("回款方式:");
        }
    }

}
