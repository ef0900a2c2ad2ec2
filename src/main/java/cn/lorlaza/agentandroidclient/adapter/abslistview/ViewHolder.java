/*
 * Row holder for list adapters. get either inflates layoutId into a new row or returns the holder
 * stored in a recycled row's tag. getView caches each child it looks up by id, so later binds skip
 * findViewById. Each setter returns this, so calls can be chained inside an adapter's convert.
 */
package cn.lorlaza.agentandroidclient.adapter.abslistview;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;

/**
 * ListView、GridView 条目的 ViewHolder，缓存条目中的子 View（保存在 convertView 的 tag 中）
 */
public class ViewHolder {
    private final SparseArray<View> mViews = new SparseArray<>();
    private final View mConvertView;
    private final Context mContext;

    private ViewHolder(Context context, View itemView) {
        this.mContext = context;
        this.mConvertView = itemView;
        // Storing the holder in the tag is what lets get recover it from a recycled convertView.
        itemView.setTag(this);
    }

    /**
     * 复用 convertView 的 ViewHolder，没有时按 layoutId 加载新条目
     */
    public static ViewHolder get(Context context, View convertView, ViewGroup parent, int layoutId) {
        if (convertView == null) {
            // attachToRoot is false, so the row gets the parent's layout params without being
            // added to it; the list adds the row itself.
            View itemView = LayoutInflater.from(context).inflate(layoutId, parent, false);
            return new ViewHolder(context, itemView);
        }
        // Precondition: every convertView passed in was created here, so its tag is a ViewHolder.
        return (ViewHolder) convertView.getTag();
    }

    public View getConvertView() {
        return mConvertView;
    }

    @SuppressWarnings("unchecked")
    public <T extends View> T getView(int viewId) {
        View view = mViews.get(viewId);
        if (view == null) {
            view = mConvertView.findViewById(viewId);
            mViews.put(viewId, view);
        }
        // The cast is unchecked, so asking for the wrong view type fails with ClassCastException
        // where the result is used.
        return (T) view;
    }

    public ViewHolder setText(int viewId, CharSequence text) {
        TextView tv = getView(viewId);
        tv.setText(text);
        return this;
    }

    public ViewHolder setTextColorRes(int viewId, int colorRes) {
        TextView tv = getView(viewId);
        tv.setTextColor(ContextCompat.getColor(mContext, colorRes));
        return this;
    }

    public ViewHolder setBackgroundRes(int viewId, int backgroundRes) {
        getView(viewId).setBackgroundResource(backgroundRes);
        return this;
    }

    public ViewHolder setImageResource(int viewId, int resId) {
        ImageView iv = getView(viewId);
        iv.setImageResource(resId);
        return this;
    }

    /**
     * 用 Glide 加载网络地址或本地路径的图片
     */
    public ViewHolder setPhotoByUrl(int viewId, String url) {
        ImageView iv = getView(viewId);
        // Glide ties the request to mContext's lifecycle. into(iv) replaces any earlier load on
        // the same view, so a recycled row does not show the previous row's image.
        Glide.with(mContext).load(url).into(iv);
        return this;
    }

    /**
     * true 显示，false 为 GONE
     */
    public ViewHolder setVisible(int viewId, boolean visible) {
        getView(viewId).setVisibility(visible ? View.VISIBLE : View.GONE);
        return this;
    }

    public ViewHolder setOnClickListener(int viewId, View.OnClickListener listener) {
        getView(viewId).setOnClickListener(listener);
        return this;
    }
}
