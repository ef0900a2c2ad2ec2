/*
 * Covers content with a full-size retry message: notifyDataChanged(error) shows it, and any other
 * state hides it with GONE. A tap hides it first and then calls the retry listener, if one is set.
 * The listener can then start loading again and show the view once more on a new failure.
 */
package cn.lorlaza.agentandroidclient.widget;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

/**
 * 盖在页面上的加载状态视图：平时隐藏，加载失败时显示"加载失败，点击重试"，点击后隐藏并回调重试
 */
public class LoadingView extends FrameLayout {

    public enum State {
        /**
         * 加载完成，隐藏
         */
        done,
        /**
         * 加载失败，显示重试
         */
        error
    }

    private OnRetryListener mOnRetryListener;

    public LoadingView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setBackgroundColor(Color.WHITE);
        TextView tv = new TextView(context);
        tv.setGravity(Gravity.CENTER);
        tv.setTextColor(Color.parseColor("#7a7a7a"));
        tv.setText("加载失败，点击重试");
        // The text fills the frame, so a tap anywhere reaches the frame's click listener.
        addView(tv, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                notifyDataChanged(State.done);
                if (mOnRetryListener != null) {
                    mOnRetryListener.onRetry();
                }
            }
        });
        // Starts hidden, so the view takes no space until an error is reported.
        notifyDataChanged(State.done);
    }

    public void notifyDataChanged(State state) {
        setVisibility(state == State.error ? VISIBLE : GONE);
    }

    public void setOnRetryListener(OnRetryListener onRetryListener) {
        this.mOnRetryListener = onRetryListener;
    }

    public interface OnRetryListener {
        void onRetry();
    }
}
