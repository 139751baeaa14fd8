/*
 * Stand-in for SmartRefreshLayout 1.x (com.scwang.smartrefresh.layout). A small stand-in written
 * from the app's calls, not the library's code: the "classic" pull-up footer. The stand-in
 * layout draws no pull footer, so this view is only kept by it and stays hidden.
 */
package com.scwang.smartrefresh.layout.footer;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class ClassicsFooter extends FrameLayout {

    public ClassicsFooter(Context context) {
        this(context, null);
    }

    public ClassicsFooter(Context context, AttributeSet attrs) {
        super(context, attrs);
        setVisibility(GONE);
    }
}
