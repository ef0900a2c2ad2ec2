/*
 * Holder for RecyclerView items that caches child views by id in a SparseArray, filling the cache
 * on first lookup. Repeated binds of a reused holder therefore avoid findViewById. Setters return
 * this for chaining, and the text and colour setters come in both raw-value and resource-id forms.
 */
package cn.lorlaza.agentandroidclient.adapter.recyclerview.base;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.util.SparseArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;

/**
 * RecyclerView 通用 ViewHolder，缓存条目中的子 View
 */
public class ViewHolder extends RecyclerView.ViewHolder {
    private final SparseArray<View> mViews = new SparseArray<>();
    private final Context mContext;

    public ViewHolder(Context context, View itemView) {
        super(itemView);
        this.mContext = context;
    }

    @SuppressWarnings("unchecked")
    public <T extends View> T getView(int viewId) {
        View view = mViews.get(viewId);
        if (view == null) {
            // A miss stores the result even when it is null, but SparseArray.get also returns null
            // in that case, so an absent id is searched again on every call.
            view = itemView.findViewById(viewId);
            mViews.put(viewId, view);
        }
        return (T) view;
    }

    public ViewHolder setText(int viewId, CharSequence text) {
        TextView tv = getView(viewId);
        tv.setText(text);
        return this;
    }

    /**
     * The int overload treats its argument as a string resource id. To show a number, convert it
     * with String.valueOf and use the CharSequence overload, or the resource lookup fails.
     */
    public ViewHolder setText(int viewId, int textRes) {
        TextView tv = getView(viewId);
        tv.setText(textRes);
        return this;
    }

    /**
     * textColor is a packed ARGB value, not a resource id; R.color ids go through setTextColorRes.
     */
    public ViewHolder setTextColor(int viewId, int textColor) {
        TextView tv = getView(viewId);
        tv.setTextColor(textColor);
        return this;
    }

    public ViewHolder setTextColorRes(int viewId, int textColorRes) {
        TextView tv = getView(viewId);
        tv.setTextColor(ContextCompat.getColor(mContext, textColorRes));
        return this;
    }

    /**
     * true 显示，false 为 GONE
     */
    public ViewHolder setVisible(int viewId, boolean visible) {
        getView(viewId).setVisibility(visible ? View.VISIBLE : View.GONE);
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
     * 用 Glide 加载网络图片，带占位图和失败图
     */
    public ViewHolder setImageBitmap(int viewId, String url, int placeholderRes, int errorRes) {
        ImageView iv = getView(viewId);
        // The placeholder shows while the image loads and the error image shows if the load fails.
        // Glide also replaces any earlier load into iv, so a reused holder does not keep the
        // previous item's image.
        Glide.with(mContext).load(url).placeholder(placeholderRes).error(errorRes).into(iv);
        return this;
    }

    public ViewHolder setOnClickListener(int viewId, View.OnClickListener listener) {
        getView(viewId).setOnClickListener(listener);
        return this;
    }
}
