/*
 * Stand-in for SmartRefreshLayout 1.x (com.scwang.smartrefresh.layout). A small stand-in written
 * from the app's calls, not the library's code: the "classic" pull-down header. The stand-in
 * layout draws no pull header, so this view is only kept by it and stays hidden.
 */
package com.scwang.smartrefresh.layout.header;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class ClassicsHeader extends FrameLayout {

    public ClassicsHeader(Context context) {
        this(context, null);
    }

    public ClassicsHeader(Context context, AttributeSet attrs) {
        super(context, attrs);
        setVisibility(GONE);
    }
}
