/*
 * Stand-in for the JPush Android SDK's cn.jpush.android.api.TagAliasCallback.
 */
package cn.jpush.android.api;

import java.util.Set;

public interface TagAliasCallback {
    /** @param responseCode 0 on success */
    void gotResult(int responseCode, String alias, Set<String> tags);
}
