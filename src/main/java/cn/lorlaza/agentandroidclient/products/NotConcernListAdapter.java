/*
 * Binds agent entries into rows of list_er_agent, showing name, shop, follower count, brief,
 * business-type icons and avatar. Each row's flag opens a follow dialog built from one shared
 * CommonDialog.Builder. A success result restyles the flag, posts a new-attention event on
 * EventBus and closes the host activity. Row taps go to an optional OnItemClickLitener with the
 * row's current position. The list is held by reference, so the owner changes it and calls
 * notifyDataSetChanged.
 */
package cn.lorlaza.agentandroidclient.products;

import android.annotation.TargetApi;
import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import cn.lorlaza.agentandroidclient.R;
import cn.lorlaza.agentandroidclient.activity.ActivityManager;
import cn.lorlaza.agentandroidclient.customview.CommonDialog;
import cn.lorlaza.agentandroidclient.model.responseBody.ResAgentListBySiteAndProductIdBody;
import cn.lorlaza.agentandroidclient.utils.TextViewUtil;

import com.bumptech.glide.Glide;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class NotConcernListAdapter extends RecyclerView.Adapter<NoConcernListViewHolder> {

    private Context context;
    private List<ResAgentListBySiteAndProductIdBody.AgentListBean> list;
    private String token;
    /**
     * One builder serves every row; each flag tap overwrites its content and refresh listener with
     * that row's data.
     */
    private final CommonDialog.Builder builder;


    /**
     * context must be an Activity, because a successful follow casts it in order to finish it.
     */
    public NotConcernListAdapter(Context context, List<ResAgentListBySiteAndProductIdBody.AgentListBean> list, String token) {
        this.context = context;
        this.list = list;
        this.token = token;
        builder = new CommonDialog.Builder(context);
    }

    /**
     * 加载子项布局
     *
     * @param parent
     * @param viewType
     * @return
     */
    @Override
    public NoConcernListViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new NoConcernListViewHolder(LayoutInflater.from(context).inflate(R.layout.list_er_agent, parent, false));
    }

    /**
     * 设置数据
     *
     * @param holder
     * @param position
     */
    @TargetApi(Build.VERSION_CODES.M)
    @Override
    public void onBindViewHolder(NoConcernListViewHolder holder, final int position) {
        holder.tvAgent.setText(list.get(position).getRecommendAgentNickName());
        holder.tvShop.setText(list.get(position).getRecommendAgentShopName());
        // The follower count is wrapped in braces and passed with a color to
        // TextViewUtil.getSpanCharSequence, followed by the fixed suffix.
        holder.tvCount.setText(TextViewUtil.getSpanCharSequence("{" + list.get(position).getRecommendAgentNumber() + "}" + "人已关注", null, Color.parseColor("#1ebfe5")));
        holder.tvContent.setText(list.get(position).getRecommendAgentBrief());

        // 设置是否显示标志
        if (list.get(position).getRecommendAgentBusinessType().contains("1")) {
            holder.ivTypeP2p.setVisibility(View.VISIBLE);
        } else {
            holder.ivTypeP2p.setVisibility(View.GONE);
        }
        if (list.get(position).getRecommendAgentBusinessType().contains("2")) {
            holder.ivTypeSm.setVisibility(View.VISIBLE);
        } else {
            holder.ivTypeSm.setVisibility(View.GONE);
        }
        // The avatar placeholder is also the error image, so a failed load shows the same default
        // picture.
        Glide.with(context).load(list.get(position).getRecommendAgentHeaderImageUrl()).placeholder(R.mipmap.icon_avatar).error(R.mipmap.icon_avatar).into(holder.ivPhoto);
        holder.flag.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The dialog is built from this row's nickname, agent id and token. The listener
                // is replaced after show, so the result goes to the row tapped last.
                CommonDialog commDialog = builder.setContent(list.get(position).getRecommendAgentNickName(), list.get(position).getRecommendAgentId(), token).create();
                commDialog.show();
                builder.setOnRefreshListener(new CommonDialog.Builder.MyNotify() {
                    /*关注成功更新UI*/
                    @Override
                    public void refresh(String data) {
                        // Any result other than "success" only dismisses the dialog.
                        if (data.equals("success")) {
                            Drawable drawable = context.getResources().getDrawable(R.mipmap.icon_attention2,null);
                            // 这一步必须要做,否则不会显示.
                            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                            holder.flag.setCompoundDrawables(drawable, null, null, null);
                            // 新关注事件
                            EventBus.getDefault().post("newAattention");
                            ActivityManager.getInstance().finishActivity((Activity) context);
                        }
                        commDialog.dismiss();
                    }
                });
            }
        });


        // 如果设置了回调，则设置点击事件
        if (mOnItemClickLitener != null) {
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Reads the holder's position when clicked instead of the value captured at
                    // bind time.
                    int pos = holder.getLayoutPosition();
                    mOnItemClickLitener.onItemClick(holder.itemView, pos);
                }
            });
        }
    }

    /**
     * 返回子项数量
     *
     * @return
     */
    @Override
    public int getItemCount() {
        return list.size();
    }

    public interface OnItemClickLitener {
        void onItemClick(View view, int position);

    }

    private OnItemClickLitener mOnItemClickLitener;

    public void setOnItemClickLitener(OnItemClickLitener mOnItemClickLitener) {
        this.mOnItemClickLitener = mOnItemClickLitener;
    }

}
