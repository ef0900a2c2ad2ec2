/*
 * Stand-in for the AutoLayout library's com.zhy.autolayout.AutoLinearLayout, which no registry here
 * serves. The app only finds it in a layout and casts to it, so it is a plain LinearLayout.
 */
package com.zhy.autolayout;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

public class AutoLinearLayout extends LinearLayout {
    public AutoLinearLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
