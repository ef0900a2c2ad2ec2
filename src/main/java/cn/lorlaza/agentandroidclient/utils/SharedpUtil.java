/*
 * Stores and reads typed values in private SharedPreferences files named after each TableName, so
 * user and assist are separate files. put picks the editor call from the value's runtime type, and
 * get picks the getter from the default's type. A value must therefore be read back with a default
 * of the type it was stored as. clear empties one whole table, as logout does for user.
 */
package cn.lorlaza.agentandroidclient.utils;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * SharedPreferences工具，按表保存：user 为用户数据（退出登录时清空），assist 为辅助数据。
 */
public class SharedpUtil {

    public enum TableName {
        user, assist
    }

    private static SharedPreferences sp(Context context, TableName tableName) {
        // The enum constant's name is the file name, so renaming a constant reads a different
        // file.
        return context.getSharedPreferences(tableName.name(), Context.MODE_PRIVATE);
    }

    /**
     * 按value的类型保存，null则删除该项
     */
    public static void put(Context context, TableName tableName, String key, Object value) {
        SharedPreferences.Editor editor = sp(context, tableName).edit();
        if (value == null) {
            editor.remove(key);
        } else if (value instanceof Boolean) {
            editor.putBoolean(key, (Boolean) value);
        } else if (value instanceof Integer) {
            editor.putInt(key, (Integer) value);
        } else if (value instanceof Long) {
            editor.putLong(key, (Long) value);
        } else if (value instanceof Float) {
            editor.putFloat(key, (Float) value);
        } else {
            // Any other type, Double included, is stored as its toString: Double 1.5 becomes the
            // String "1.5" and is read back with a String default.
            editor.putString(key, value.toString());
        }
        // apply updates the in-memory values at once and writes to disk in the background.
        editor.apply();
    }

    /**
     * 按默认值的类型读取，默认值为null时按String读取
     */
    public static Object get(Context context, TableName tableName, String key, Object defaultObject) {
        // When the key holds a different type, the SharedPreferences getter throws
        // ClassCastException, for example when an int is read with a Long default.
        SharedPreferences sp = sp(context, tableName);
        if (defaultObject instanceof Boolean) {
            return sp.getBoolean(key, (Boolean) defaultObject);
        } else if (defaultObject instanceof Integer) {
            return sp.getInt(key, (Integer) defaultObject);
        } else if (defaultObject instanceof Long) {
            return sp.getLong(key, (Long) defaultObject);
        } else if (defaultObject instanceof Float) {
            return sp.getFloat(key, (Float) defaultObject);
        } else {
            // A null default lands here and returns null for a missing key.
            return sp.getString(key, (String) defaultObject);
        }
    }

    public static void remove(Context context, TableName tableName, String key) {
        sp(context, tableName).edit().remove(key).apply();
    }

    public static void clear(Context context, TableName tableName) {
        sp(context, tableName).edit().clear().apply();
    }
}
