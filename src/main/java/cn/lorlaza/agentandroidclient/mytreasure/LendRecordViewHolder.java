/*
 * Holds the four text views of one lend-record row so that an adapter can fill them without
 * looking them up on every bind. The constructor scales the row and then finds each view by id
 * once.
 */
package cn.lorlaza.agentandroidclient.mytreasure;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import cn.lorlaza.agentandroidclient.R;

import com.zhy.autolayout.utils.AutoUtils;

class LendRecordViewHolder extends RecyclerView.ViewHolder {
    /**
     * These fields are package-visible so the list adapter in this package can set their text
     * directly.
     */
    TextView lendName;
    TextView lendMoney;
    TextView lendRate;
    TextView date;



    public LendRecordViewHolder(View itemView) {
        super(itemView);
        // The row's dimensions are scaled for the screen before the child views are looked up.
        AutoUtils.autoSize(itemView);

        date = (TextView) itemView.findViewById(R.id.list_lend_record_tv_date);
        lendMoney = (TextView) itemView.findViewById(R.id.list_lend_record_tv_lendMoney);
        lendName = (TextView) itemView.findViewById(R.id.list_lend_record_tv_lendName);
        lendRate = (TextView) itemView.findViewById(R.id.list_lend_record_tv_lendRate);

    }
}
