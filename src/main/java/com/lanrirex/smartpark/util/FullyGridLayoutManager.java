/*
 * A GridLayoutManager subclass that only forwards its constructor arguments and adds no measuring
 * or layout behaviour of its own.
 */
package com.lanrirex.smartpark.util;

import android.content.Context;

import androidx.recyclerview.widget.GridLayoutManager;

/**
 * 网格布局管理器, 用于嵌在 ScrollView 中的图片列表 (RecyclerView 自动测量, 高度随内容撑开)
 */
public class FullyGridLayoutManager extends GridLayoutManager {

    public FullyGridLayoutManager(Context context, int spanCount, int orientation, boolean reverseLayout) {
        super(context, spanCount, orientation, reverseLayout);
    }
}
