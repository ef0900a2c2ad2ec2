/*
 * Mutable holder for one hour's values; res defaults to -1.
 */
package cn.lorlaza.agentandroidclient.widget.bean;

import android.graphics.Point;
import android.graphics.Rect;

public class HourItem {
    public int res = -1;
    public String time;
    public int temperature;
    public Point tempPoint;
    public Rect windyBoxRect;
}
