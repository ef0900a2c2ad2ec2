/*
 * Shows each string of list as one row: a list_my_apply view wrapped in a MyAppllyViewHolder whose
 * name gets list.get(position). The caller's list is held, not copied, so it must be non-null.
 */
package cn.lorlaza.agentandroidclient.more.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import cn.lorlaza.agentandroidclient.R;

import java.util.List;

/**
 * 我的申请列表，每行一个 MyAppllyViewHolder；行内容为列表中的字符串（申请人）
 */
public class MyApplyAdapter extends RecyclerView.Adapter<MyAppllyViewHolder> {
    private Context context;
    private List<String> list;

    public MyApplyAdapter(Context context, List<String> list) {
        this.context = context;
        this.list = list;
    }

    @Override
    public MyAppllyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Passes false for attachToRoot: the RecyclerView adds the row itself, but parent still
        // sets its layout params.
        return new MyAppllyViewHolder(LayoutInflater.from(context).inflate(R.layout.list_my_apply, parent, false));
    }

    @Override
    public void onBindViewHolder(MyAppllyViewHolder holder, int position) {
        holder.name.setText(list.get(position));
    }

    @Override
    public int getItemCount() {
        return list.size();
    }
}
