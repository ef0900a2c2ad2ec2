/*
 * Fills each loan-record row from the matching LendListBean with its loan day, borrower nickname,
 * yield and amount. The row count is the size of the list given to the constructor.
 */
package cn.lorlaza.agentandroidclient.mytreasure;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import cn.lorlaza.agentandroidclient.R;
import cn.lorlaza.agentandroidclient.model.responseBody.ResLendRecordBody;

import java.util.ArrayList;

/**
 * 出借记录表适配器
 */
public class P2pLendRecordAdapter extends RecyclerView.Adapter<LendRecordViewHolder> {
    private Context context;
    private ArrayList<ResLendRecordBody.LendListBean> list;

    public P2pLendRecordAdapter(Context context, ArrayList<ResLendRecordBody.LendListBean> list) {
        super();
        this.context = context;
        this.list = list;
    }

    @Override
    public LendRecordViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new LendRecordViewHolder(LayoutInflater.from(context).inflate(R.layout.list_lend_record, parent, false));
    }

    @Override
    public void onBindViewHolder(final LendRecordViewHolder holder, final int position) {
        holder.date.setText(list.get(position).getLoanDay());
        holder.lendName.setText(list.get(position).getLoanNickName());
        // The yield is shown as a percentage by appending "%", so a value of 8.5 displays as
        // "8.5%".
        holder.lendRate.setText(list.get(position).getIndividualYield()+"%");
        holder.lendMoney.setText(list.get(position).getLoanMoney());
    }

    @Override
    public int getItemCount() {
        return list.size();
    }
}
