/*
 * Scroll view that, once its top block has been laid out, scrolls down by that block's height plus
 * 50 pixels. While the scroll position stays within that range, it slides, shrinks and recolors an
 * attached icon and name label. Each scroll change goes to an optional scroll listener. After a
 * touch is released, a handler polls the position every 5 ms until it stops moving, so the end of
 * a fling is reported too. A separate listener is told once each time the content reaches the
 * bottom. The icon and label must be set before any scroll inside the range.
 */
package cn.lorlaza.agentandroidclient.widget;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import cn.lorlaza.agentandroidclient.R;

import com.nineoldandroids.view.ViewHelper;

public class PullLayout extends ScrollView {
    private View rl_top;
    private int range; // 图片完全隐藏的时候滑动距离
    private ImageView iconView; // 头像
    private TextView tv_dname; // 商户名
    private float colorFactor;

    private OnScrollListener onScrollListener;

    private Context context;
    /**
     * Screen height in pixels, read only in the two-argument constructor; animateScroll caps the
     * header movement at one eighth of it.
     */
    private int heightPixels;
    public PullLayout(Context context) {
        super(context);
    }

    public PullLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        WindowManager systemService = ((WindowManager) context.getSystemService(context.WINDOW_SERVICE));
        DisplayMetrics displayMetrics = new DisplayMetrics();
        systemService.getDefaultDisplay().getMetrics(displayMetrics);
        this.heightPixels = displayMetrics.heightPixels;

    }

    public PullLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);

    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        setVerticalScrollBarEnabled(false);
        // 拿到上面的布局的引用
        rl_top = findViewById(R.id.rl_top);

        // 当测量完毕之后，回调方法中获取rl_top的高
        rl_top.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                // Removing the listener first makes this run once; range stays 0 until then, and
                // the range > 0 guard in animateScroll skips the animation, and its division by
                // range, until this runs.
                rl_top.getViewTreeObserver().removeGlobalOnLayoutListener(this);
                range = rl_top.getHeight()+50;
                // 在加载完毕之后，滚动到range
                scrollTo(0, range);
                rl_top.getLayoutParams().height=range;
            }
        });

    }

    public void setIconImageView(ImageView iconView) {
        this.iconView = iconView;
    }

    public void setShopNameView(TextView tv_dname) {
        this.tv_dname = tv_dname;
    }

    public void setF(float foctor) {
        this.colorFactor = foctor;
    }


    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        switch (ev.getAction()) {
            case MotionEvent.ACTION_UP:
                // Starts the release polling: the message runs 5 ms later and compares the current
                // position with lastScrollY.
                handler.sendMessageDelayed(handler.obtainMessage(), 5);
                break;
        }
        return super.onTouchEvent(ev);
    }

    /* 滚动到底部监听事件 */
    private OnScrollBottomListener _listener;
    /**
     * Counts scroll changes while at the bottom, so the bottom listener fires only on the first
     * one; it resets to 0 as soon as the position leaves the bottom.
     */
    private int _calCount;

    public void registerOnScrollViewScrollToBottom(OnScrollBottomListener _l){
        this._listener = _l;
    }
    public void unRegisterOnScrollViewScrollToBottom(){
        this._listener = null;
    }
    public interface  OnScrollBottomListener{
        void  srollToBottom();
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        View view = getChildAt(0);
        // At the bottom when viewport height plus scroll offset equals the single child's height,
        // e.g. 800 + 1200 == 2000.
        if (getHeight() + getScrollY() == view.getHeight()) {
            _calCount++;
            if (_calCount == 1 && this._listener != null) {
                this._listener.srollToBottom();
            }
        }
        else {
            _calCount =0;
        }

        if (null != onScrollListener) {
            // Also stores t as lastScrollY, so a pending handler message that finds the same
            // position stops polling.
            onScrollListener.onScroll(lastScrollY = t);
        }
        if (t <= range) {
            animateScroll(t);
        }
    }

    public void animateScroll(int t) {
        if (range > 0) {
            // Negative because the views move up: with 1920 screen pixels it is -240, so the first
            // branch runs for t < 240 and the second for t > 240; at exactly 240 neither runs.
            int maxScroll = -heightPixels/8;
            // 计算比例
            float percent = (float)t / range;
            if(-t>maxScroll){
                ViewHelper.setTranslationY(iconView,-t);
                ViewHelper.setTranslationY(tv_dname, (float) (-t*1.1));
            /* 计算颜色 */
                tv_dname.setTextColor(evaluate(colorFactor*percent,0xff000000,0xffffffff));
                // With range 400 and t 200, percent is 0.5: the label scales to 0.75 and the icon
                // to 0.5; at t equal to range the icon reaches scale 0.
                ViewHelper.setScaleX(tv_dname, 1 - percent/2);
                ViewHelper.setScaleY(tv_dname, 1 - percent/2);
                ViewHelper.setScaleX(iconView, 1 - percent);
                ViewHelper.setScaleY(iconView, 1 - percent);

            }
            if(t>heightPixels/8){
                ViewHelper.setTranslationY(iconView,maxScroll);
                ViewHelper.setTranslationY(tv_dname, (float) (maxScroll*1.1));
                tv_dname.setTextColor(0xffffffff);
            }
        }

    }

    /**
     * Blends two ARGB colors channel by channel as start + (int)(fraction * (end - start)). For
     * fraction 0.5 from 0xff000000 to 0xffffffff, alpha stays 255 and each color channel becomes
     * 127, giving 0xff7f7f7f. A fraction within 0..1 keeps each channel in 0..255.
     */
    private Integer evaluate(float fraction, Object startValue, Integer endValue) {
        int startInt = (Integer) startValue;
        int startA = (startInt >> 24) & 0xff;
        int startR = (startInt >> 16) & 0xff;
        int startG = (startInt >> 8) & 0xff;
        int startB = startInt & 0xff;


        int endA = (endValue >> 24) & 0xff;
        int endR = (endValue >> 16) & 0xff;
        int endG = (endValue >> 8) & 0xff;
        int endB = endValue & 0xff;


        return (int) ((startA + (int) (fraction * (endA - startA))) << 24) |
                (int) ((startR + (int) (fraction * (endR - startR))) << 16) |
                (int) ((startG + (int) (fraction * (endG - startG))) << 8) |
                (int) ((startB + (int) (fraction * (endB - startB))));
    }

    public interface OnScrollListener {
        void onScroll(int scrollY);
    }

    public void setOnScrollListener(OnScrollListener onScrollListener) {
        this.onScrollListener = onScrollListener;
    }

    private int lastScrollY;

    private Handler handler = new Handler() {
        public void handleMessage(Message msg) {
            // Reschedules itself every 5 ms while the position keeps changing; the listener is
            // called on every pass, including the last one where the position has settled.
            int scrollY = getScrollY();
            if(lastScrollY != scrollY){
                lastScrollY = scrollY;
                handler.sendMessageDelayed(handler.obtainMessage(), 5);
            }
            if(null != onScrollListener){
                onScrollListener.onScroll(scrollY);
            }

        };
    };

    /**
     * Same setup as onFinishInflate, but the range also adds px; it applies on the next global
     * layout, and setLayoutParams requests a layout with the new header height.
     */
    public void fresh(final int px){
        this.setVerticalScrollBarEnabled(false);
        // 拿到上面的布局的引用
        rl_top = findViewById(R.id.rl_top);

        // 当测量完毕之后，回调方法中获取rl_top的高
        rl_top.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                rl_top.getViewTreeObserver().removeGlobalOnLayoutListener(this);
                range = (int) (rl_top.getHeight()+50+(px));
                // 在加载完毕之后，滚动到range
                scrollTo(0, range);
                rl_top.getLayoutParams().height=range;
                rl_top.setLayoutParams(rl_top.getLayoutParams());
            }
        });

    }

}
