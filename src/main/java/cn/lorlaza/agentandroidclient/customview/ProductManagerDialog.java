/*
 * Builds a non-cancelable dialog that lists product rate tiers vertically above two footer
 * buttons. create() inflates the layout and, when the body and its list are both non-null, binds
 * each tier's initial amount, rate, minimum and maximum into four text views. It then applies any
 * non-empty button labels and wires the caller's listener. The left button notifies the listener
 * and dismisses the dialog, while the right button only notifies, so the caller decides when to
 * close the dialog. The context must be an Activity, because its window manager sizes the dialog.
 */
package cn.lorlaza.agentandroidclient.customview;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import cn.lorlaza.agentandroidclient.R;
import cn.lorlaza.agentandroidclient.adapter.recyclerview.CommonAdapter;
import cn.lorlaza.agentandroidclient.adapter.recyclerview.base.ViewHolder;
import cn.lorlaza.agentandroidclient.model.responseBody.myshop.ResProductRateBody;

/**
 * PURPOSE: 自定义成本价格管理的Dialog
 * PROJECT NAME: AgentAndroidClient
 */
public class ProductManagerDialog extends Dialog {


    public ProductManagerDialog(Context context) {
        super(context);
    }

    public ProductManagerDialog(Context context, int theme) {
        super(context, theme);
    }


    /**
     * leftClick fires just before the dialog closes, while rightClick leaves the dialog open.
     */
    public interface IOnclikListener {
        void leftClick();

        void rightClick();
    }

    public static class Builder {

        private Context context;
        private IOnclikListener listener;
        private LayoutInflater inflater;

        private TextView left;//左侧按钮
        private TextView right;//右侧按钮

        /**
         * With these empty defaults the layout's own button text is kept unless a non-empty label
         * is passed.
         */
        private String strLeft = "";//左侧按钮文字
        private String strRight = "";//右侧按钮文字
        private RecyclerView rv;
        private ResProductRateBody resProductRateBody;

        /**
         * resProductRateBody may be null. listener may also be null, in which case the left button
         * only dismisses and the right button does nothing.
         */
        public Builder(Context context,String left,String right,IOnclikListener Listener,ResProductRateBody resProductRateBody) {
            this.context = context;
            this.strLeft = left;
            this.strRight = right;
            this.listener = Listener;
            this.resProductRateBody = resProductRateBody;
        }


        public ProductManagerDialog create() {

            inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            final ProductManagerDialog dialog = new ProductManagerDialog(context, R.style.Dialog);
            View layout = inflater.inflate(R.layout.dialog_product_manager, null, true);
            rv = (RecyclerView) layout.findViewById(R.id.dialog_pm_rv);
            // 设置RecyclerView的布局管理器
            rv.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false));
            rv.setHasFixedSize(true);
            // With a null body or a null list no adapter is set, and the list area stays empty.
            if (resProductRateBody != null && resProductRateBody.getList() != null) {
                CommonAdapter<ResProductRateBody.ListBean> adapter = new CommonAdapter<ResProductRateBody.ListBean>(context, R.layout.include_dialog_pm, resProductRateBody.getList()) {
                    @Override
                    protected void convert(ViewHolder holder, ResProductRateBody.ListBean listBean, int position) {
                        // Fills the four text views of the row layout in order: initial amount,
                        // rate, minimum, maximum.
                        holder.setText(R.id.include_dialog_mp_tv1, listBean.getInitMoney());
                        holder.setText(R.id.include_dialog_mp_tv2, listBean.getRate());
                        holder.setText(R.id.include_dialog_mp_tv3, listBean.getMinMoney());
                        holder.setText(R.id.include_dialog_mp_tv4, listBean.getMaxMoney());
                    }
                };
                rv.setAdapter(adapter);
            }



            left = (TextView) layout.findViewById(R.id.dialog_pm_tv_left);
            // A null or empty label keeps the layout's default text.
            if (!TextUtils.isEmpty(strLeft)) {
                left.setText(strLeft);
            }
            right = (TextView) layout.findViewById(R.id.dialog_pm_tv_right);
            if (!TextUtils.isEmpty(strRight)) {
                right.setText(strRight);
            }
            left.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener != null) {
                        listener.leftClick();
                    }
                    dialog.dismiss();
                }
            });
            // No dismiss here. The caller must close the dialog through the instance returned by
            // create once rightClick has been handled.
            right.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener != null) {
                        listener.rightClick();
                    }
                }
            });
            dialog.setContentView(layout);
            //跟随屏幕设置Dialog的宽度
            WindowManager manager = ((Activity) context).getWindowManager();
            Display d = manager.getDefaultDisplay(); //为获取屏幕宽、高
            android.view.WindowManager.LayoutParams p = dialog.getWindow().getAttributes();  //获取对话框当前的参数值
            // The width is 85% of the display width, truncated to int: a 720-pixel-wide screen
            // gives 612 pixels.
            p.width = (int) (d.getWidth() * 0.85);    //宽度设置为屏幕的0.85
            dialog.getWindow().setAttributes(p); //设置生效
            // Because the dialog is not cancelable and the right button does not dismiss, the left
            // button is its only built-in way to close.
            dialog.setCancelable(false);
            return dialog;
        }
    }
}
