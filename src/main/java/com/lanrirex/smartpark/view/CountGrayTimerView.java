/*
 * The same countdown as its parent class, with the text color fixed to gray when the view is
 * constructed.
 */
package com.lanrirex.smartpark.view;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;

/**
 * 灰色字的倒计时文本, 用法同 CountDownTimerView
 */
public class CountGrayTimerView extends CountDownTimerView {

    public CountGrayTimerView(Context context) {
        this(context, null);
    }

    public CountGrayTimerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Set after super, so it overrides any text color given in the layout XML.
        setTextColor(Color.parseColor("#999999"));
    }
}
