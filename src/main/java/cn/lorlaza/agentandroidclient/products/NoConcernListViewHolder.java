/*
 * Holds the views of one agent row in a RecyclerView list. The constructor scales the item with
 * AutoUtils.autoSize and looks up each child view by id once, so an adapter can fill the
 * package-private fields on each bind without searching the layout again.
 */
package cn.lorlaza.agentandroidclient.products;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import cn.lorlaza.agentandroidclient.R;

import com.zhy.autolayout.utils.AutoUtils;

class NoConcernListViewHolder extends RecyclerView.ViewHolder{

        ImageView ivTypeP2p;
        ImageView ivTypeSm;
        ImageView ivPhoto;
        TextView tvAgent;
        TextView tvShop;
        TextView tvCount;
        TextView tvContent;
        TextView flag;


    public NoConcernListViewHolder(View itemView) {
        super(itemView);
        // Runs once per holder, before the lookups; holders are reused across rows, so the scaling
        // is not repeated on each bind.
        AutoUtils.autoSize(itemView);
        this.tvAgent = (TextView) itemView.findViewById(R.id.list_agent_tv_agent);
        this.tvShop = (TextView) itemView.findViewById(R.id.list_agent_tv_shop);
        this.tvCount = (TextView) itemView.findViewById(R.id.list_agent_tv_count);
        this.tvContent = (TextView) itemView.findViewById(R.id.list_agent_tv_content);
        this.flag = (TextView) itemView.findViewById(R.id.list_agent_tv_attention_flag);
        this.ivTypeP2p = (ImageView) itemView.findViewById(R.id.list_agent_iv_type_p2p);
        this.ivTypeSm = (ImageView) itemView.findViewById(R.id.list_agent_iv_type_sm);
        this.ivPhoto = (ImageView) itemView.findViewById(R.id.list_agent_iv_photo);
    }
}
