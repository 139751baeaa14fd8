/*
 * Plain WebView subclass that only provides the constructor used when inflating from layout XML.
 */
package com.lanrirex.smartpark.view;

import android.content.Context;
import android.util.AttributeSet;
import android.webkit.WebView;

/**
 * 布局中使用的 WebView
 */
public class CustomWebView extends WebView {

    public CustomWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
