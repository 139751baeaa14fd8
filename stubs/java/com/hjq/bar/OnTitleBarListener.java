/*
 * Stand-in for hjq TitleBar (com.hjq.bar). A small stand-in written from the app's calls, not the
 * library's code: the click callbacks that TitleBar gives to the screen for its three parts.
 */
package com.hjq.bar;

import android.view.View;

public interface OnTitleBarListener {

    /** The left part (the back control) was clicked. */
    void onLeftClick(View v);

    /** The title in the middle was clicked. */
    void onTitleClick(View v);

    /** The right part was clicked. */
    void onRightClick(View v);
}
