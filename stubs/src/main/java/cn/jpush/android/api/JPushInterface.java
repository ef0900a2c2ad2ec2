/*
 * Stand-in for the JPush Android SDK's cn.jpush.android.api.JPushInterface (a push service no
 * registry here serves). No messages arrive; openNotification stands in for the user opening one.
 * The registration id, alias, tags and the stopped flag are kept in this install's SharedPreferences.
 */
package cn.jpush.android.api;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;

import java.util.HashSet;
import java.util.Set;
import java.util.UUID;

public class JPushInterface {
    /** Extra of a notification's Intent: the custom fields as a JSON string. */
    public static final String EXTRA_EXTRA = "cn.jpush.android.EXTRA";
    /** Broadcast to the app when the user opens a notification. */
    public static final String ACTION_NOTIFICATION_OPENED = "cn.jpush.android.intent.NOTIFICATION_OPENED";

    private static final String PREFS = "jpush_stand_in";

    /** Registers this install, i.e. makes its registration id. */
    public static void init(Context context) {
        getRegistrationID(context);
    }

    /** A stable id for this install, made on first use. */
    public static String getRegistrationID(Context context) {
        SharedPreferences sp = prefs(context);
        String id = sp.getString("registrationId", null);
        if (id == null) {
            id = UUID.randomUUID().toString().replace("-", "").substring(0, 19);
            sp.edit().putString("registrationId", id).apply();
        }
        return id;
    }

    /** Keeps the alias and tags, and answers the callback with 0 (success). */
    public static void setAliasAndTags(Context context, String alias, Set<String> tags, TagAliasCallback callback) {
        prefs(context).edit()
                .putString("alias", alias)
                .putStringSet("tags", tags == null ? null : new HashSet<>(tags))
                .apply();
        if (callback != null) {
            callback.gotResult(0, alias, tags);
        }
    }

    public static boolean isPushStopped(Context context) {
        return prefs(context).getBoolean("stopped", false);
    }

    public static void stopPush(Context context) {
        prefs(context).edit().putBoolean("stopped", true).apply();
    }

    public static void resumePush(Context context) {
        prefs(context).edit().putBoolean("stopped", false).apply();
    }

    /** The user opens a notification whose custom fields are extras (JSON): the app's receiver gets it. */
    public static void openNotification(Context context, String extras) {
        Intent intent = new Intent(ACTION_NOTIFICATION_OPENED);
        intent.setPackage(context.getPackageName());
        intent.putExtra(EXTRA_EXTRA, extras);
        context.sendBroadcast(intent);
    }

    private static SharedPreferences prefs(Context context) {
        return context.getApplicationContext().getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }
}
