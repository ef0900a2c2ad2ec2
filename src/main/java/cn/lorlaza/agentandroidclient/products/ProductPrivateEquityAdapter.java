/*
 * Shows a list of private equity products in a RecyclerView, with one list_sm row per ProListBean.
 * Each bound row copies the bean's text fields into a PrivateViewHolder and picks a status badge
 * from the product state code. Clicks reach an optional callback, but only rows bound after
 * setOnItemClickLitener is called get a listener.
 */
package cn.lorlaza.agentandroidclient.products;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import cn.lorlaza.agentandroidclient.R;
import cn.lorlaza.agentandroidclient.model.responseBody.ResPrivateEquityProductListBody;

import java.util.List;

public class ProductPrivateEquityAdapter extends RecyclerView.Adapter<PrivateViewHolder> {

    private Context context;
    /**
     * Holds the caller's list object itself. Changes to it show up only after the caller notifies
     * the adapter.
     */
    private List<ResPrivateEquityProductListBody.ProListBean> list;

    public ProductPrivateEquityAdapter(Context context, List<ResPrivateEquityProductListBody.ProListBean> list) {
        this.context = context;
        this.list = list;
    }

    @Override
    public PrivateViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The parent is given without attaching, so the layout_ attributes on the root of list_sm are applied.
        return new PrivateViewHolder(LayoutInflater.from(context).inflate(R.layout.list_sm, parent, false));
    }

    @Override
    public void onBindViewHolder(final PrivateViewHolder holder, int position) {
        // The adapter looks up the same bean again for every field and does no formatting, so each
        // getter's string is shown exactly as returned.
        holder.productName.setText(list.get(position).getProductName());
        holder.scale.setText(list.get(position).getFundScale());
        holder.orientation.setText(list.get(position).getInvestOrientation());
        holder.sm_tv_duration.setText(list.get(position).getDuration());
        holder.money.setText(list.get(position).getInitialAmount());
        holder.content.setText(list.get(position).getProductBrief());
        // Codes "1" to "5" each choose one badge. Any other code leaves the image as it was, and a
        // null state throws a NullPointerException from the String switch.
        switch (list.get(position).getProductState()){
            case "1":
                holder.flag.setImageResource(R.mipmap.icon_private_label_preheating);
                break;
            case "2":
                holder.flag.setImageResource(R.mipmap.icon_private_label_raise);
                break;
            case "3":
                holder.flag.setImageResource(R.mipmap.icon_private_label_finish);
                break;
            case "4":
                holder.flag.setImageResource(R.mipmap.icon_private_label_investment);
                break;
            case "5":
                holder.flag.setImageResource(R.mipmap.icon_private_label_fail);
                break;

        }
        //如果设置了回调，则设置点击事件
        if (mOnItemClickLitener != null) {
            // The listener is set again on every bind, so it replaces the one from the holder's
            // previous row.
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The position is read when the click happens, not captured at bind time, so a
                    // row that has moved reports where it is now.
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


    /**
     * Stays null until setOnItemClickLitener is called. While it is null, rows are bound without a
     * click listener.
     */
    private OnItemClickLitener mOnItemClickLitener;

    public void setOnItemClickLitener(OnItemClickLitener mOnItemClickLitener) {
        this.mOnItemClickLitener = mOnItemClickLitener;
    }

    public interface OnItemClickLitener {
        void onItemClick(View view, int position);
    }
}
