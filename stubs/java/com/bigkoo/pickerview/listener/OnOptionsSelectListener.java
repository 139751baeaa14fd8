/*
 * Stand-in for Android-PickerView (com.bigkoo.pickerview). A small stand-in written from the app's
 * calls, not the library's code: called with the picked index of each column (0 for a column that
 * is not used).
 */
package com.bigkoo.pickerview.listener;

import android.view.View;

public interface OnOptionsSelectListener {

    void onOptionsSelect(int options1, int options2, int options3, View v);
}
