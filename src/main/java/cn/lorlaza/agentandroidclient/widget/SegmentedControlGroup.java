/*
 * A RadioGroup with only the layout-inflation constructor; its RadioButtons come from the layout.
 */
package cn.lorlaza.agentandroidclient.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RadioGroup;

/**
 * 标题栏上的分段选择控件，一组 RadioButton
 */
public class SegmentedControlGroup extends RadioGroup {

    public SegmentedControlGroup(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
