/*
 * Receives JPush broadcasts and handles only one action: when the user opens a notification it
 * starts MainActivity with every extra of the incoming Intent copied over; any other action is
 * ignored.
 */
package cn.lorlaza.agentandroidclient.jpush;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import cn.jpush.android.api.JPushInterface;
import cn.lorlaza.agentandroidclient.activity.MainActivity;

/**
 * 极光推送接收器：用户打开通知时进入 MainActivity，通知的附加字段（JPushInterface.EXTRA_EXTRA）随 Intent 传入
 */
public class JPushReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        if (JPushInterface.ACTION_NOTIFICATION_OPENED.equals(intent.getAction())) {
            Intent main = new Intent(context, MainActivity.class);
            main.putExtras(intent);
            // A receiver's Context is not an Activity, so starting an activity from it requires
            // FLAG_ACTIVITY_NEW_TASK.
            main.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(main);
        }
    }
}
