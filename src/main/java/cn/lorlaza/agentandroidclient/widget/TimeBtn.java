/*
 * A Button that counts down a set length, staying disabled while it runs. startBtn builds a fresh
 * Timer whose task posts a message each second to a Handler, and the Handler updates the text,
 * subtracts one second and, once below zero, re-enables the button and stops the timer. onDestroy
 * stores the remaining time with a timestamp and stops the timer. onCreate later subtracts the
 * elapsed time and resumes if any is left. Outside click listeners are kept and called from the
 * button's own onClick.
 */
package cn.lorlaza.agentandroidclient.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.AttributeSet;
import android.view.View;
import android.widget.Button;

import cn.lorlaza.agentandroidclient.R;

import java.util.HashMap;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;

/**
 * <p>Description    : 倒计时器.</p>
 * <p> 可以在oncreat和ondestroy方法中加上相关方法，为了避免多次startBtn开启计时器，重复叠加 </p>
 */
public class TimeBtn extends Button implements android.view.View.OnClickListener {

    //总时长
    private long length = 60 * 1000;
    //计时中数字后的文字
    private String textAfter = "'";
    //计时结束后恢复显示的文字
    private String textBefore = "获取验证码";
    //计时器任务与计时器
    private TimerTask timerTask;
    /**
     * Recreated by each initTimer call, because a cancelled Timer cannot schedule again.
     */
    private Timer t;
    //剩余时常
    private long residueTime;

    private final String TIME = "time";
    private final String CTIME = "ctime";

    /**
     * When false, startBtn does nothing.
     */
    private boolean flag = true;

    /**
     * Filled only by onDestroy, so a non-empty map always holds both keys for onCreate.
     */
    private Map<String, Long> map = new HashMap<String, Long>();

    private android.view.View.OnClickListener mOnclickListener;

    public TimeBtn(Context context) {
        super(context);
        // Passing this reaches super, so clicks go through onClick below.
        setOnClickListener(this);
    }

    public TimeBtn(Context ctx, AttributeSet attrs) {
        super(ctx, attrs);
        setOnClickListener(this);
    }

    public boolean isFlag() {
        return flag;
    }

    public void setFlag(boolean flag) {
        this.flag = flag;
    }

    @Override
    public void onClick(View v) {
        if (mOnclickListener != null) {
            mOnclickListener.onClick(v);
        }
    }

    /**
     * 开始计时
     */
    public void startBtn() {
        if (isFlag()) {
            initTimer();
            setText(residueTime / 1000 + textAfter);
            setEnabled(false);
            // The first tick runs at once: with 60000 ms it shows 60, ticks until it shows 0, then
            // ends, about 60 seconds.
            t.schedule(timerTask, 0, 1000);
        }
    }

    /**
     * Bound to the looper of the constructing thread, so text and state change there, not on the
     * Timer thread.
     */
    @SuppressLint("HandlerLeak")
    private final Handler han = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            setText(residueTime / 1000 + textAfter);
            residueTime = residueTime - 1000;
            if (residueTime < 0) {
                setEnabled(true);
                setText(textBefore);
                clearTimer();
            }
        }
    };

    @Override
    public void setOnClickListener(android.view.View.OnClickListener l) {
        if (l instanceof TimeBtn) {
            super.setOnClickListener(l);
        } else {
            // Only one outside listener is kept; a later call replaces it.
            mOnclickListener = l;
        }
    }

    /**
     * 计时器初始计划
     */
    private void initTimer() {
        residueTime = length;
        t = new Timer();
        timerTask = new TimerTask() {
            @Override
            public void run() {
                han.sendEmptyMessage(1);
            }
        };
    }

    /**
     * 清除计时器所有
     */
    private void clearTimer() {
        setBackgroundResource(R.mipmap.icon_classification_button_select);
        setTextColor(Color.parseColor("#ffffff"));
        if (timerTask != null) {
            timerTask.cancel();
            timerTask = null;
            // Only set while a task exists, and it overrides textBefore set just before by the
            // Handler.
            setText("重新获取");
            if (t != null) {
                t.cancel();
            }
            t = null;
        }
    }

    /**
     * 放于销毁时调用，或者activity失去焦点时使用，保存剩余时间和当前时间戳
     */
    public void onDestroy() {
        if (map == null) {
            map = new HashMap<String, Long>();
        }
        map.put(TIME, residueTime);
        map.put(CTIME, System.currentTimeMillis());
        clearTimer();
    }

    /**
     * 放置于onresume方法中或者开始时调用，准备开始回复计时
     */
    public void onCreate(Bundle bundle) {
        if (map != null && map.size() > 0) {
            // Saved 30000 ms, resumed 10000 ms later: 10000 - 30000 = -20000, so 20000 ms remain;
            // a positive result means time ran out.
            long time = System.currentTimeMillis() - map.get(CTIME) - map.get(TIME);

            // Cleared first so a second call does not restart the same countdown.
            map.clear();
            if (time <= 0) {
                initTimer();
                residueTime = Math.abs(time);
                t.schedule(timerTask, 0, 1000);
                setText(residueTime / 1000 + textAfter);
                setEnabled(false);
            }
        }
    }

    /**
     * 设置计时时间
     *
     * @param length 毫秒，默认1分钟
     */
    public void setLenght(long length) {
        // Takes effect on the next start, since initTimer copies it.
        this.length = length;
    }

    /**
     * 设置计时中按钮上数字后显示的文字
     *
     * @param textAfter
     */
    public void settextAfter(String textAfter) {
        this.textAfter = textAfter;
    }

    /**
     * 设置计时之前按钮上显示的文字
     *
     * @param textBefore
     */
    public void settextBefore(String textBefore) {
        this.textBefore = textBefore;
        setText(this.textBefore);
    }
}
