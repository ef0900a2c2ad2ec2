/*
 * Shows each P2P product as a row in a RecyclerView, colouring it by comparing its lent amount
 * with its initial amount. Rows are created from the list_p2p layout and refilled in
 * onBindViewHolder from the list handed to the constructor. An optional item-click callback
 * receives the clicked row and its position.
 */
package cn.lorlaza.agentandroidclient.products;

import android.content.Context;
import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import cn.lorlaza.agentandroidclient.R;
import cn.lorlaza.agentandroidclient.model.responseBody.ResP2pListBody;

import java.util.List;

public class ProductP2pAdapter extends RecyclerView.Adapter<P2pViewHolder> {

    /**
     * The caller's list is kept by reference, not copied, so a caller that changes it in place and
     * calls notifyDataSetChanged sees the new rows.
     */
    private List<ResP2pListBody.ProListBean> list;
    private Context context;
    /**
     * May be null; rows are only made clickable while a callback is set.
     */
    private OnItemClickLitener mOnItemClickLitener;


    public ProductP2pAdapter(Context context,List<ResP2pListBody.ProListBean> list) {
        this.context = context;
        this.list=list;
    }

    @Override
    public P2pViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The parent is given without attaching, so the layout_ attributes on the root of list_p2p are applied.
        return new P2pViewHolder(LayoutInflater.from(context).inflate(R.layout.list_p2p, parent, false));
    }

    @Override
    public void onBindViewHolder(final P2pViewHolder holder, int position) {
        // Both amounts are strings parsed as whole numbers on every bind, so a value with a
        // decimal point or grouping fails here with NumberFormatException; e.g. lend "500" against
        // initial "1000" takes the grey branch, shows the state view, and uses the bg_p2p_full
        // background.
        if (Integer.parseInt(list.get(position).getLendAmount())<Integer.parseInt(list.get(position).getInitialAmount())){
            holder.name.setTextColor(Color.parseColor("#b3b3b3"));
            holder.rete.setTextColor(Color.parseColor("#b3b3b3"));
            holder.value1.setTextColor(Color.parseColor("#b3b3b3"));
            holder.vlaue2.setTextColor(Color.parseColor("#b3b3b3"));
            holder.vlaue3.setTextColor(Color.parseColor("#b3b3b3"));
            holder.trait.setTextColor(Color.parseColor("#b3b3b3"));
            holder.tvLendYear.setTextColor(Color.parseColor("#b3b3b3"));
            holder.llBg.setBackgroundResource(R.mipmap.bg_p2p_full);
            holder.state.setVisibility(View.VISIBLE);
        } else {
            // A recycled holder may come from a full row, so an open row sets its own look again.
            holder.name.setTextColor(Color.parseColor("#333333"));
            holder.rete.setTextColor(Color.parseColor("#1ebfe5"));
            holder.value1.setTextColor(Color.parseColor("#333333"));
            holder.vlaue2.setTextColor(Color.parseColor("#333333"));
            holder.vlaue3.setTextColor(Color.parseColor("#333333"));
            holder.trait.setTextColor(Color.parseColor("#7a7a7a"));
            holder.tvLendYear.setTextColor(Color.parseColor("#333333"));
            holder.llBg.setBackgroundResource(R.mipmap.icon_product_decoration);
            holder.state.setVisibility(View.GONE);
        }
        holder.name.setText(list.get(position).getProductName());
        holder.rete.setText(list.get(position).getInterestRate());
        holder.value1.setText(list.get(position).getLoanDeadline());
        holder.vlaue2.setText(list.get(position).getInitialAmountFormat());
        holder.vlaue3.setText(list.get(position).getLendAmountFormat());
        // The brief text is shown after a fixed repayment-method label.
        holder.trait.setText("回款方式:"+list.get(position).getProductBrief());
        // 如果设置了回调，则设置点击事件
        if (mOnItemClickLitener != null) {
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The position is read when the click happens, not captured at bind time, so
                    // it stays correct after rows shift without a rebind.
                    int pos = holder.getLayoutPosition();
                    mOnItemClickLitener.onItemClick(holder.itemView, pos);
                }
            });

        }
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    public interface OnItemClickLitener {
        void onItemClick(View view, int position);
    }

    /**
     * A callback set after rows are bound only reaches rows bound later, because listeners are
     * attached inside onBindViewHolder.
     */
    public void setOnItemClickLitener(OnItemClickLitener mOnItemClickLitener) {
        this.mOnItemClickLitener = mOnItemClickLitener;
    }
}
