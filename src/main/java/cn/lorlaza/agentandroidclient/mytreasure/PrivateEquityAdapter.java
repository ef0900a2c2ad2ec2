/*
 * Shows a user's private-equity orders as RecyclerView rows, choosing which action buttons to show
 * and what colour the status text takes from each order's status code. Row buttons report back
 * through this adapter's own onClick. The id and the position stored in the button's tag pick the
 * action: opening the certification screen, or a confirmation dialog whose confirm button sends a
 * cancel request. When that request finishes, the adapter posts "notifyFund" on the default
 * EventBus, which the list fragments subscribe to so they reload from page 1. Whole-row clicks go
 * to an optional OnItemClickLitener set by the owning fragment.
 */
package cn.lorlaza.agentandroidclient.mytreasure;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import cn.lorlaza.agentandroidclient.R;
import cn.lorlaza.agentandroidclient.customview.ZRBNotifyDialog;
import cn.lorlaza.agentandroidclient.identification.CertificationProcessActivity;
import cn.lorlaza.agentandroidclient.model.requestBody.ReqCanelOrderBody;
import cn.lorlaza.agentandroidclient.model.responseBody.ResMyTreasureP2pListBody;
import cn.lorlaza.agentandroidclient.network.DialogCallback;
import cn.lorlaza.agentandroidclient.network.OKUtil;
import cn.lorlaza.agentandroidclient.network.ResponseBodyBean;

import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

import org.greenrobot.eventbus.EventBus;

/**
 * Implements View.OnClickListener itself, so one handler serves the three per-row buttons; it
 * tells them apart by view id and finds the row from the view's tag.
 */
public class PrivateEquityAdapter extends RecyclerView.Adapter<PrivateViewHolder> implements View.OnClickListener {
    private Context context;
    private List<ResMyTreasureP2pListBody.OrderListBean> list;

    /**
     * Holds the most recently built confirmation dialog, so the single-button branch can dismiss
     * one that is still open before building the next.
     */
    private ZRBNotifyDialog zrbNotifyDialog = null;
    /**
     * Goes into the cancel-order request body; it stays null when the two-argument constructor is
     * used.
     */
    private String token;

    /**
     * Keeps the caller's list reference rather than a copy, so items the owner adds or clears show
     * up after it calls notifyDataSetChanged.
     */
    public PrivateEquityAdapter(Context context, List<ResMyTreasureP2pListBody.OrderListBean> list) {
        this.context = context;
        this.list = list;


    }

    public PrivateEquityAdapter(Context context, List<ResMyTreasureP2pListBody.OrderListBean> list, String token) {
        this.context = context;
        this.list = list;
        this.token = token;
    }

    @Override
    public PrivateViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new PrivateViewHolder(LayoutInflater.from(context).inflate(R.layout.list_private_small, parent, false));
    }

    @Override
    public void onBindViewHolder(final PrivateViewHolder holder, int position) {
        holder.productName.setText(list.get(position).getProductName());
        holder.money.setText(list.get(position).getSubscriptionAmount());
        holder.year.setText(list.get(position).getTimeLimit());

        // Every branch sets the visibility of both button rows, so a recycled holder never keeps
        // the buttons of the status it showed before. Only o010 shows the two-button row, and only
        // o011 and o031 show the single button, each with its own label; all other codes,
        // including unknown ones, hide both rows.
        switch (list.get(position).getOrderStatus()) {
            case "o020":
                holder.ll_showOneBtn.setVisibility(View.GONE);
                holder.llShowBtn.setVisibility(View.GONE);
                holder.state.setTextColor(Color.parseColor("#feaf05"));
                break;
            case "o010":
                holder.llShowBtn.setVisibility(View.VISIBLE);
                holder.ll_showOneBtn.setVisibility(View.GONE);
                holder.state.setTextColor(Color.parseColor("#f25162"));
                break;
            case "o011":
                holder.ll_showOneBtn.setVisibility(View.VISIBLE);
                holder.tv_oneBtn.setText("取消询单");
                holder.llShowBtn.setVisibility(View.GONE);
                holder.state.setTextColor(Color.parseColor("#feaf05"));
                break;
            case "o032":
                holder.ll_showOneBtn.setVisibility(View.GONE);
                holder.llShowBtn.setVisibility(View.GONE);
                holder.state.setTextColor(Color.parseColor("#feaf05"));
                break;
            case "o080":
                holder.ll_showOneBtn.setVisibility(View.GONE);
                holder.llShowBtn.setVisibility(View.GONE);
                holder.state.setTextColor(Color.parseColor("#feaf05"));
                break;
            case "o031":
                holder.ll_showOneBtn.setVisibility(View.VISIBLE);
                holder.tv_oneBtn.setText("去世泽申请退款");
                holder.llShowBtn.setVisibility(View.GONE);
                holder.state.setTextColor(Color.parseColor("#1ebfe5"));
                break;
            default:
                holder.ll_showOneBtn.setVisibility(View.GONE);
                holder.llShowBtn.setVisibility(View.GONE);
                holder.state.setTextColor(Color.parseColor("#1ebfe5"));
                break;
        }
        holder.state.setText(list.get(position).getOrderStatusStr());
        holder.income.setText(list.get(position).getEarnings());

        // The bind-time position is stored on each button and read back in onClick to find the
        // row's order.
        holder.tv_oneBtn.setTag(position);
        holder.btnImmediately.setTag(position);
        holder.btnRight.setTag(position);
        holder.tv_oneBtn.setOnClickListener(this);
        holder.btnImmediately.setOnClickListener(this);
        holder.btnRight.setOnClickListener(this);


        // The row listener is attached only if one is already set when the row is bound. The
        // position is read with getLayoutPosition at click time, not taken from the bind-time
        // parameter, so it follows the row if the layout shifts.
        if (mOnItemClickLitener != null) {
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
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

    @Override
    public void onClick(View view) {
        // Unboxes the Integer tag written in onBindViewHolder; this needs the tag to have been set
        // before the button is clicked.
        final int position = (int) view.getTag();
        switch (view.getId()) {
            case R.id.btn_immediately:
                netWorkPlaceAnOrder(list.get(position).getOrderId());
                break;

            case R.id.tv_oneBtn:// 取消咨询单或申请退款
                // Dismisses and drops any earlier dialog so that only one confirmation is open
                // from this branch.
                if (zrbNotifyDialog != null) {
                    if (zrbNotifyDialog.isShowing())
                        zrbNotifyDialog.dismiss();
                    zrbNotifyDialog = null;
                }


                // The button's current label decides the prompt. The refund label set for status
                // o031 gets the refund question, and anything else, such as o011's cancel label,
                // gets the cancel-consultation question.
                TextView oneBtnTv = (TextView) view;
                String oneBtnContent = ("" + oneBtnTv.getText());

                String content;

                if (oneBtnContent.equals("去世泽申请退款")) {
                    content = "您确定要去世泽申请退款?";
                } else {
                    content = "您确定要取消咨询单?";
                }


                notifyDialog(content, position);
                break;

            case R.id.tv_btnRight://取消询单
                notifyDialog("您确定要取消咨询单", position);
                break;
        }
    }


    /**
     * 取消询单的dialog弹框
     *
     * @param content  dialog的内容
     * @param position 点击的位置
     */
    private void notifyDialog(String content, final int position) {
        // Cancelling only closes the dialog. Confirming sends the cancel request for the order at
        // the captured position, looked up in the list when the button is pressed.
        zrbNotifyDialog = new ZRBNotifyDialog.Builder(context)
                .setTitle("提示:")
                .setContent(content)
                .setTxtCancel("取消")
                .setTxtEnter("确定")
                .setClickBtnCallBack(new ZRBNotifyDialog.ClickBtnCallBack() {
                    @Override
                    public void onCancel() {

                    }

                    @Override
                    public void onEnter() {

                        netWorkRequest(list.get(position).getOrderId());


                    }
                })
                .create();
        zrbNotifyDialog.show();
    }

    /**
     * 取消询单的网络请求
     *
     * @param orderId 订单号
     */
    private void netWorkRequest(final String orderId) {
        // Casting the context to Activity requires the adapter to be built with an Activity. The
        // response is not parsed, because toResponseBody returns null.
        OKUtil.getInstcance().postCanelOrder(new ReqCanelOrderBody(token, orderId), context, new DialogCallback<ResponseBodyBean>((Activity) context, true) {
            @Override
            public void onSuccess(ResponseBodyBean responseBodyBean, Call call, Response response) {

            }

            @Override
            public ResponseBodyBean toResponseBody(String json) {
                return null;
            }

            @Override
            public void onAfter(@Nullable ResponseBodyBean responseBodyBean, @Nullable Exception e) {
                super.onAfter(responseBodyBean, e);
                // Posting from onAfter makes the subscribing fragments reset to page 1 and reload
                // once the request completes.
                EventBus.getDefault().post("notifyFund");
            }
        });
    }


    /**
     * 定义一个接口
     */
    public static interface OnItemClickLitener {
        void onItemClick(View view, int position);

    }

    // 成员变量
    private OnItemClickLitener mOnItemClickLitener;

    // 提供set方法
    public void setOnItemClickLitener(OnItemClickLitener mOnItemClickLitener) {
        this.mOnItemClickLitener = mOnItemClickLitener;
    }

    /**
     * 立即下单
     *
     * @param orderId 订单号
     */
    private void netWorkPlaceAnOrder(String orderId) {
        // Makes no network call here. It starts the certification screen with the order id and a
        // "status" extra of "ok".
        Intent certificationIntent = new Intent(context, CertificationProcessActivity.class);
        certificationIntent.putExtra("status", "ok");
        certificationIntent.putExtra("orderId", orderId);
        context.startActivity(certificationIntent);
    }
}
