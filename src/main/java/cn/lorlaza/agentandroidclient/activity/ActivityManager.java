/*
 * Keeps an app-wide list of open activities so screens can be closed one at a time, by class, or
 * all together. BaseActivity adds each screen in onCreate and removes it in onDestroy. The finish
 * methods remove a screen from the list before calling finish, so its later onDestroy removal
 * finds nothing to remove.
 */
package cn.lorlaza.agentandroidclient.activity;

import android.app.Activity;
import android.content.Context;

import java.util.ArrayList;
import java.util.List;

/**
 * 界面栈管理：BaseActivity 创建时登记、销毁时移除，用于按类关闭界面和退出应用。
 */
public class ActivityManager {

    private static ActivityManager instance;

    /**
     * The order in which screens were added is kept. A duplicate add leaves two entries, and
     * remove(Object) takes out only the first.
     */
    private final List<Activity> activities = new ArrayList<>();

    private ActivityManager() {
    }

    public static synchronized ActivityManager getInstance() {
        if (instance == null) {
            instance = new ActivityManager();
        }
        return instance;
    }

    public void addActivity(Activity activity) {
        activities.add(activity);
    }

    public void removeActivity(Activity activity) {
        activities.remove(activity);
    }

    /**
     * 关闭指定的界面
     */
    public void finishActivity(Activity activity) {
        if (activity != null) {
            activities.remove(activity);
            if (!activity.isFinishing()) {
                activity.finish();
            }
        }
    }

    /**
     * 关闭该类的所有界面
     */
    public void finishActivity(Class<?> cls) {
        // The loop runs over a copy because finishActivity(Activity) removes from the list, which
        // would break iteration over the live list. The match uses exact class equality, so
        // subclasses of cls stay open.
        for (Activity activity : new ArrayList<>(activities)) {
            if (activity.getClass().equals(cls)) {
                finishActivity(activity);
            }
        }
    }

    public void finishAllActivity() {
        for (Activity activity : new ArrayList<>(activities)) {
            finishActivity(activity);
        }
        activities.clear();
    }

    /**
     * 退出应用：关闭所有界面
     */
    public void AppExit(Context context) {
        finishAllActivity();
    }
}
