/*
 * Horizontal scroll indicator drawn as a rounded gray track with a rounded red thumb half its
 * width. setScale clamps its input to 0..1 and calls invalidate. onDraw slides the thumb across
 * the free half of the track in proportion to the scale.
 */
package com.lanrirex.smartpark.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

/**
 * 横向列表下方的滚动指示条: 灰色底条上一段红色滑块, setScale(0~1) 决定滑块位置
 */
public class SpeedView extends View {

    private final Paint bgPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint thumbPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF rect = new RectF();
    /**
     * 滑块占总宽度的比例
     */
    private static final float THUMB_RATIO = 0.5f;
    private float scale;

    public SpeedView(Context context) {
        this(context, null);
    }

    public SpeedView(Context context, AttributeSet attrs) {
        super(context, attrs);
        bgPaint.setColor(Color.parseColor("#E5E5E5"));
        thumbPaint.setColor(Color.parseColor("#F23030"));
    }

    /**
     * @param scale 滚动进度, 0 为最左, 1 为最右; 超出范围或非数字时取边界值
     */
    public void setScale(float scale) {
        // Every comparison with NaN is false, so NaN needs its own test to be turned into 0.
        if (Float.isNaN(scale) || scale < 0) {
            scale = 0;
        } else if (scale > 1) {
            scale = 1;
        }
        this.scale = scale;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float width = getWidth();
        float height = getHeight();
        float radius = height / 2;
        rect.set(0, 0, width, height);
        canvas.drawRoundRect(rect, radius, radius, bgPaint);
        float thumbWidth = width * THUMB_RATIO;
        // The thumb travels over the width minus its own width: in a 200 px view the thumb is 100
        // px, and a scale of 0.3 puts its left edge at 30 px.
        float left = (width - thumbWidth) * scale;
        rect.set(left, 0, left + thumbWidth, height);
        canvas.drawRoundRect(rect, radius, radius, thumbPaint);
    }
}
