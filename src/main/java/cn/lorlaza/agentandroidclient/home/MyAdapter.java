/*
 * Feeds a pager with one page per recommended agent, each page inflated up front in the
 * constructor, so the page count is fixed by the list size at that moment. instantiateItem fills
 * the page at a position from alist, wires a tap that opens the agent's shop detail, and adds that
 * same view to the container. destroyItem removes it again, and isViewFromObject matches by
 * identity because the view itself is returned as the key.
 */
package cn.lorlaza.agentandroidclient.home;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import cn.lorlaza.agentandroidclient.R;
import cn.lorlaza.agentandroidclient.model.responseBody.myshop.ResAgentListBody;
import cn.lorlaza.agentandroidclient.myshop.MyShopDetailActivity;
import cn.lorlaza.agentandroidclient.utils.TextViewUtil;
import cn.lorlaza.agentandroidclient.widget.PagerAdapter;

import com.bumptech.glide.Glide;

import java.util.ArrayList;
import java.util.List;

public class MyAdapter extends PagerAdapter {
    private List<View> list;
    private Context mContext;
    List<ResAgentListBody.AgentListBean> alist;

    /**
     * alist must not be null, since its size is read here; later changes to it do not change the
     * number of pages.
     */
    public MyAdapter(List<ResAgentListBody.AgentListBean> alist,Context mContext) {
        this.mContext = mContext;
        this.alist = alist;
        list = new ArrayList<View>();
        for (int i = 0; i < alist.size(); i++) {
            // Inflated without a parent because instantiateItem attaches it to the container
            // later.
            View view = LayoutInflater.from(mContext).inflate(R.layout.layout_viewpager_agent, null, false);
            list.add(view);
        }
    }

    @Override
    public Object instantiateItem(ViewGroup container, final int position) {
        final int pos = position;
        // The same view is reused each time its position is instantiated, so every text, icon
        // visibility and listener is set again here.
        View view = list.get(position);
        TextView tv_fans = (TextView) view.findViewById(R.id.vp_fans);
        TextView tv_name = (TextView) view.findViewById(R.id.vp_name);
        TextView tv_shop = (TextView) view.findViewById(R.id.vp_shop_name);
        TextView tv_content = (TextView) view.findViewById(R.id.vp_content);
        ImageView ivPhoto = (ImageView) view.findViewById(R.id.vp_photo);
        ImageView ivType = (ImageView) view.findViewById(R.id.vp_iv1);
        ImageView ivType2 = (ImageView) view.findViewById(R.id.vp_iv2);
        tv_name.setText(alist.get(position).getRecommendAgentNickName());
        tv_content.setText(alist.get(position).getRecommendAgentBrief());
        tv_shop.setText("店铺:  " + alist.get(position).getRecommendAgentShopName());
        String type = alist.get(position).getRecommendAgentBusinessType();
        // Substring check: a type holding both "1" and "2" shows both icons, and each icon is
        // hidden otherwise.
        if (type.contains("1")) {
            ivType.setVisibility(View.VISIBLE);
        }else {
            ivType.setVisibility(View.GONE);
        }
        if (type.contains("2")) {
            ivType2.setVisibility(View.VISIBLE);
        }else {
            ivType2.setVisibility(View.GONE);
        }
        // The avatar icon is shown while the image loads and also if loading fails.
        Glide.with(mContext).load(alist.get(position).getRecommendAgentHeaderImageUrl()).placeholder(R.mipmap.icon_avatar).error(R.mipmap.icon_avatar).into(ivPhoto);
        tv_fans.setText(TextViewUtil.getSpanCharSequence("{" + alist.get(position).getRecommendAgentNumber() + "}人已关注", null, mContext.getResources().getColor(R.color.blue_1ebfe5)));
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(mContext, MyShopDetailActivity.class);
                Bundle bundle = new Bundle();
                // Unlike the rows of the agent list, this tap also sets gotomain to true.
                bundle.putBoolean("data", MyShopDetailActivity.VALUE_BUNDLE_SHOWBTN_OFF);
                bundle.putBoolean("gotomain",true);
                bundle.putString("id",alist.get(pos).getRecommendAgentId());
                bundle.putBoolean("agentlist",true);
                intent.putExtras(bundle);
                mContext.startActivity(intent);
            }
        });
        container.addView(view);
        return view;
    }


    @Override
    public int getCount() {
        // Counts the pre-inflated views, not alist, so the count stays as built.
        return list == null ? 0 : list.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // Only detaches the view; it stays in list and is filled again on the next instantiateItem
        // for that position.
        container.removeView(list.get(position));
    }
}
