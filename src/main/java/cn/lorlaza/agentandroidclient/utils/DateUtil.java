/*
 * Turns a millisecond timestamp string into yyyy-MM-dd HH:mm:ss in the device's time zone, giving
 * the input back when it is not a number.
 */
package cn.lorlaza.agentandroidclient.utils;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * 日期工具
 */
public class DateUtil {

    /**
     * 毫秒时间戳转为 yyyy-MM-dd HH:mm:ss；不是数字时原样返回
     */
    public static String timedate(String time) {
        try {
            long millis = Long.parseLong(time.trim());
            return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA).format(new Date(millis));
        } catch (NumberFormatException | NullPointerException e) {
            // "abc" comes back unchanged, and null throws in trim and is returned as null.
            return time;
        }
    }
}
