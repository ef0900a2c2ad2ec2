/*
 * Builds a non-cancelable dialog that lets the user pick one application type from a horizontal
 * list and then confirm or cancel. The Builder keeps the caller's listener and the list of
 * authority entries. create() inflates the layout, binds the list through a CommonAdapter and
 * wires the two footer buttons. Tapping a row stores the highlighted position in the adapter and
 * that entry's key in the Builder's type field, and the right button later passes that key to
 * rightClick. The context must be an Activity, because its window manager is used to size the
 * dialog.
 */
package cn.lorlaza.agentandroidclient.customview;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;

import cn.lorlaza.agentandroidclient.R;
import cn.lorlaza.agentandroidclient.adapter.recyclerview.CommonAdapter;
import cn.lorlaza.agentandroidclient.adapter.recyclerview.MultiItemTypeAdapter;
import cn.lorlaza.agentandroidclient.adapter.recyclerview.base.ViewHolder;
import cn.lorlaza.agentandroidclient.model.responseBody.myshop.ResApplyAgentPageBody;

import java.util.List;

/**
 * PURPOSE: 选择申请类型的Dialog
 * PROJECT NAME: AgentAndroidClient
 */
public class ApplyTypeDialog extends Dialog {


    public ApplyTypeDialog(Context context) {
        super(context);
    }

    public ApplyTypeDialog(Context context, int theme) {
        super(context, theme);
    }


    /**
     * Callback for the two footer buttons. The dialog dismisses itself after either call, so
     * implementations do not need to close it.
     */
    public interface IOnclikListener {
        void leftClick();

        /**
         * type is the key of the last tapped entry, or null if confirm is pressed before any row
         * is tapped.
         */
        void rightClick(String type);
    }

    public static class Builder{
        private Context context;
        private IOnclikListener listener;
        private List<ResApplyAgentPageBody.AuthorityBean> types;
        private CommonAdapter<ResApplyAgentPageBody.AuthorityBean> adapter;
        private LayoutInflater inflater;
        /**
         * Key of the most recently tapped entry. It stays null until an item click and is read
         * only when the right button is pressed.
         */
        private String type;

        /**
         * The types list is held by reference and read both when rows are bound and on each item
         * click, so it must not change while the dialog is shown.
         */
        public Builder(Context context, IOnclikListener listener,List<ResApplyAgentPageBody.AuthorityBean> types) {
            this.context = context;
            this.listener = listener;
            this.types = types;
        }



        public ApplyTypeDialog create() {

            inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            final ApplyTypeDialog dialog = new ApplyTypeDialog(context, R.style.Dialog);
            View layout = inflater.inflate(R.layout.dialog_apply_type, null, true);

            RecyclerView rv = (RecyclerView) layout.findViewById(R.id.dialog_apply_er_rv);
            // 设置RecyclerView的布局管理器
            rv.setLayoutManager(new LinearLayoutManager(context,LinearLayoutManager.HORIZONTAL,false));
            rv.setHasFixedSize(true);
            int size = types.size();
            // Each row shows the entry's name only when its key is "1" or "2"; any other key is
            // labelled "其他". The row at the adapter's selected position gets white text on the
            // selected background, and every other row gets dark grey text on the plain
            // background.
            adapter = new CommonAdapter<ResApplyAgentPageBody.AuthorityBean>(context, R.layout.list_prouct_type, types) {
                @Override
                protected void convert(ViewHolder holder, ResApplyAgentPageBody.AuthorityBean value, int position) {
                    String key = value.getKey();
                    // equals is called on the key itself, so every entry needs a non-null key.
                    if (key.equals("1")) {
                        holder.setText(R.id.list_product_type_tv, value.getName());
                    } else if (key.equals("2")) {
                        holder.setText(R.id.list_product_type_tv, value.getName());
                    } else {
                        holder.setText(R.id.list_product_type_tv, "其他");
                    }
                    if(position == getSelection()){
                        holder.setTextColor(R.id.list_product_type_tv, Color.WHITE);
                        holder.setBackgroundRes(R.id.list_product_type_tv, R.mipmap.icon_classification_button_select);
                    }else{
                        holder.setTextColor(R.id.list_product_type_tv, Color.parseColor("#333333"));
                        holder.setBackgroundRes(R.id.list_product_type_tv, R.mipmap.icon_classification_button);
                    }
                }
            };
            rv.setAdapter(adapter);
            adapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                    // The selection is kept in the adapter and the whole list is rebound, so the
                    // previously highlighted row returns to the plain style.
                    adapter.setSelection(position);
                    adapter.notifyDataSetChanged();
                    // The key is read by position from the same list the adapter binds, so it
                    // matches the row that was highlighted.
                    type = types.get(position).getKey();
                }

                @Override
                public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
                    return false;
                }
            });

            layout.findViewById(R.id.dialog_apply_er_tv_left).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (listener != null) {
                        listener.leftClick();
                    }
                    dialog.dismiss();
                }
            });
            layout.findViewById(R.id.dialog_apply_er_tv_right).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (listener != null) {
                        listener.rightClick(type);
                    }
                    dialog.dismiss();
                }
            });
            dialog.setContentView(layout);
            //跟随屏幕设置Dialog的宽度
            WindowManager manager = ((Activity) context).getWindowManager();
            Display d = manager.getDefaultDisplay(); //为获取屏幕宽、高
            android.view.WindowManager.LayoutParams p = dialog.getWindow().getAttributes();  //获取对话框当前的参数值
            p.width = (int) (d.getWidth() * 0.85);    //宽度设置为屏幕的0.85
            dialog.getWindow().setAttributes(p); //设置生效
            // The back key and outside touches do not close the dialog, so one of the two buttons
            // is the only way out.
            dialog.setCancelable(false);
            return dialog;
        }
    }
}
