/*
 * Caches the sm_-prefixed child views of one product row. They are found once in the constructor,
 * after AutoUtils.autoSize processes the item view, so binding code can fill them directly.
 */
package cn.lorlaza.agentandroidclient.products;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import cn.lorlaza.agentandroidclient.R;

import com.zhy.autolayout.utils.AutoUtils;

class PrivateViewHolder extends RecyclerView.ViewHolder {
    /**
     * scale maps to sm_tv_size and flag to sm_iv_flag; the other fields follow their view ids.
     */
    TextView productName,scale, orientation,sm_tv_duration, money,  content;
    ImageView flag;

    public PrivateViewHolder(View itemView) {
        super(itemView);
        AutoUtils.autoSize(itemView);
        productName = (TextView) itemView.findViewById(R.id.sm_tv_name);
        scale = (TextView) itemView.findViewById(R.id.sm_tv_size);
        orientation = (TextView) itemView.findViewById(R.id.sm_tv_orientation);
        sm_tv_duration = (TextView) itemView.findViewById(R.id.sm_tv_duration);
        money = (TextView) itemView.findViewById(R.id.sm_tv_money);
        content = (TextView) itemView.findViewById(R.id.sm_tv_content);
        flag = (ImageView) itemView.findViewById(R.id.sm_iv_flag);
    }
}
