/*
 * Holds the views of one list row (name, product and status labels, a button-like text and a frame
 * container), each looked up once by id when the row is created so binding code can set them
 * directly.
 */
package cn.lorlaza.agentandroidclient.more.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import cn.lorlaza.agentandroidclient.R;

import com.zhy.autolayout.utils.AutoUtils;

class MyAppllyViewHolder extends RecyclerView.ViewHolder {
    TextView name;
    TextView product;
    TextView status;
    TextView btn;
    FrameLayout fl;

    public MyAppllyViewHolder(View itemView) {
        super(itemView);
        // Scales the row's layout dimensions to the screen before the child views are read.
        AutoUtils.autoSize(itemView);

        name  =itemView.findViewById(R.id.include_apply_answer_tv_name);
        product  =itemView.findViewById(R.id.include_apply_answer_tv_product);
        status  =itemView.findViewById(R.id.include_apply_answer_tv_status);
        btn  =itemView.findViewById(R.id.list_my_apply_tv_btn);
        fl  =itemView.findViewById(R.id.list_my_apply_ll);
    }
}
