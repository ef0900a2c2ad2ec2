/*
 * Binds order rows for the P2P order lists. The type string given at construction picks which
 * fields fill the date and returnMoney views and whether the row's linear layout opens another
 * screen. Product name, subscription amount and interest are filled for every type. An optional
 * item listener, if set before binding, receives whole-row clicks.
 */
package cn.lorlaza.agentandroidclient.mytreasure;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import cn.lorlaza.agentandroidclient.R;
import cn.lorlaza.agentandroidclient.model.responseBody.ResMyTreasureP2pListBody;
import cn.lorlaza.agentandroidclient.products.BigFinanceBalanceActivity;
import cn.lorlaza.agentandroidclient.products.PayUrlActivity;

import java.util.List;

/**
 * 我的个人p2p产品适配器
 */
public class P2pAdapter extends RecyclerView.Adapter<P2pViewHolder> {
    private Context context;
    private List<ResMyTreasureP2pListBody.OrderListBean> list;
    /**
     * Expected to be "0" to "3"; any other value fills only the common fields. It is also passed
     * to every P2pViewHolder.
     */
    private String type;

    public P2pAdapter(Context context, List<ResMyTreasureP2pListBody.OrderListBean> list, String type) {
        super();
        this.context = context;
        this.list = list;
        this.type = type;
    }

    /**
     * Stays null unless setOnItemClickLitener is called; rows bound while it is null get no row
     * click listener.
     */
    private OnItemClickLitener mOnItemClickLitener;

    @Override
    public P2pViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new P2pViewHolder(LayoutInflater.from(context).inflate(R.layout.list_p2p_small, parent, false), type);
    }

    @Override
    public void onBindViewHolder(final P2pViewHolder holder, final int position) {
        // Type "0" shows term and income and opens PayUrlActivity for the order. "1" shows the
        // income time and opens BigFinanceBalanceActivity. "2" shows term and income with no
        // click. "3" puts the cancel reason in the returnMoney view.
        switch (type) {
            case "0":
                holder.date.setText(list.get(position).getTimeLimit());
                holder.returnMoney.setText(list.get(position).getInvestmentIncome());
                holder.linearLayuot.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent(context, PayUrlActivity.class);
                        // Looks up the order by the position captured at bind time, not the
                        // holder's current position.
                        intent.putExtra("orderId", list.get(position).getOrderId());
                        context.startActivity(intent);
                    }
                });
                break;
            case "1":
                holder.date.setText(list.get(position).getInvestmentIncomeTime());
                holder.linearLayuot.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        context.startActivity(new Intent(context, BigFinanceBalanceActivity.class));
                    }
                });
                break;
            case "2":
                holder.date.setText(list.get(position).getTimeLimit());
                holder.returnMoney.setText(list.get(position).getInvestmentIncome());
                break;
            case "3":
                holder.returnMoney.setText(list.get(position).getCancelReason());
                break;
            default:
                break;
        }
        holder.productName.setText(list.get(position).getProductName());
        holder.subscribe.setText(list.get(position).getSubscriptionAmount());
        holder.interest.setText(list.get(position).getInterest());
        if (mOnItemClickLitener != null) {
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Reads the holder's current layout position at click time, so the reported
                    // index follows later list changes.
                    int pos = holder.getLayoutPosition();
                    mOnItemClickLitener.onItemClick(holder.itemView, pos);
                }
            });

        }
    }

    @Override
    public int getItemCount() {
        // The list passed to the constructor must not be null; it is read directly, so edits to it
        // appear after the adapter is notified.
        return list.size();
    }

    public void setOnItemClickLitener(OnItemClickLitener mOnItemClickLitener) {
        this.mOnItemClickLitener = mOnItemClickLitener;
    }

    public interface OnItemClickLitener {
        void onItemClick(View view, int position);
    }
}
