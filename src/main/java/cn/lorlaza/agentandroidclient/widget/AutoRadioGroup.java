/*
 * A RadioGroup with only the layout-inflation constructor, adding no behaviour of its own.
 */
package cn.lorlaza.agentandroidclient.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RadioGroup;

/**
 * 布局中使用的 RadioGroup
 */
public class AutoRadioGroup extends RadioGroup {

    public AutoRadioGroup(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
