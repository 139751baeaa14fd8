/*
 * Grid view group that creates one image view for each non-blank URL and sizes and places those
 * views itself. setList rebuilds the children and starts each image load. onMeasure and onLayout
 * both use getColumns and getCellSize, so the two passes agree on the square cell size and the
 * column count. Each click listener keeps the index from the original list, so skipped blank
 * entries leave gaps in the positions reported.
 */
package com.lanrirex.smartpark.view;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.lanrirex.smartpark.util.ImageLoader;

import java.util.List;

/**
 * 九宫格图片: setList 传入图片地址, 一张时按宽度的 2/3 显示, 四张时两列, 其余三列;
 * 点击回调 OnItemClickListener, position 为该图在传入列表中的下标
 */
public class MultiImageView extends ViewGroup {

    private static final int MAX_COLUMNS = 3;

    /**
     * Spacing between cells in both directions: 4dp, converted to pixels once at construction.
     */
    private final int gap;
    private OnItemClickListener onItemClickListener;

    public MultiImageView(Context context) {
        this(context, null);
    }

    public MultiImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        gap = (int) (4 * context.getResources().getDisplayMetrics().density);
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    /**
     * 替换显示的图片; 空地址不显示, 但不影响其余图片回调的下标
     */
    public void setList(List<String> list) {
        // Old children are removed first, so repeated calls never stack images.
        removeAllViews();
        if (list != null) {
            for (int i = 0; i < list.size(); i++) {
                String url = list.get(i);
                // Entries that are null, empty or whitespace-only get no view; an input of [a, "",
                // b] yields two views that report positions 0 and 2.
                if (TextUtils.isEmpty(url) || TextUtils.isEmpty(url.trim())) {
                    continue;
                }
                // Copied to a final local so each listener keeps its own index.
                final int position = i;
                ImageView imageView = new ImageView(getContext());
                imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
                imageView.setBackgroundColor(0xFFF0F0F0);
                imageView.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (onItemClickListener != null) {
                            onItemClickListener.onItemClick(v, position);
                        }
                    }
                });
                addView(imageView);
                // ImageView 为 CENTER_CROP, Glide 会按此裁剪
                ImageLoader.load(url.trim(), imageView);
            }
        }
        // The child count affects both the height and the cell size, so a new measure pass is
        // requested.
        requestLayout();
    }

    /**
     * Four images get two columns, forming a 2x2 square instead of a row of 3 plus 1.
     */
    private int getColumns(int count) {
        if (count == 1) {
            return 1;
        }
        if (count == 4) {
            return 2;
        }
        return MAX_COLUMNS;
    }

    /**
     * Cell size is always based on three columns, even for four images, so the 2x2 grid is
     * narrower than the view; a single image is one cell two thirds of the content width. With 300
     * px of content and a 12 px gap: (300 - 24) / 3 = 92 px per cell, or 200 px for one image.
     */
    private int getCellSize(int contentWidth, int count) {
        if (count == 1) {
            return contentWidth * 2 / 3;
        }
        return Math.max(0, (contentWidth - gap * (MAX_COLUMNS - 1)) / MAX_COLUMNS);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec);
        // When no usable width is given, falls back to the screen width so the cell size is never
        // computed from zero.
        if (MeasureSpec.getMode(widthMeasureSpec) == MeasureSpec.UNSPECIFIED || width == 0) {
            width = getResources().getDisplayMetrics().widthPixels;
        }
        int count = getChildCount();
        int height = getPaddingTop() + getPaddingBottom();
        if (count > 0) {
            int cell = getCellSize(width - getPaddingLeft() - getPaddingRight(), count);
            int columns = getColumns(count);
            // Rounds up: 5 images in 3 columns need 2 rows.
            int rows = (count + columns - 1) / columns;
            height += rows * cell + (rows - 1) * gap;
            int cellSpec = MeasureSpec.makeMeasureSpec(cell, MeasureSpec.EXACTLY);
            for (int i = 0; i < count; i++) {
                getChildAt(i).measure(cellSpec, cellSpec);
            }
        }
        // Width is always the available width; height is the grid height, limited by the parent's
        // height spec.
        setMeasuredDimension(width, resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int count = getChildCount();
        if (count == 0) {
            return;
        }
        // Recomputed from the final width so that the positions match the sizes measured earlier.
        int cell = getCellSize(getWidth() - getPaddingLeft() - getPaddingRight(), count);
        int columns = getColumns(count);
        for (int i = 0; i < count; i++) {
            // Cells are filled row by row: with 3 columns, index 4 lands in row 1, column 1.
            int left = getPaddingLeft() + (i % columns) * (cell + gap);
            int top = getPaddingTop() + (i / columns) * (cell + gap);
            getChildAt(i).layout(left, top, left + cell, top + cell);
        }
    }

    public interface OnItemClickListener {
        void onItemClick(View view, int position);
    }
}
