/*
 * Custom-drawn progress pill that turns a sold count and a total into a percentage.
 * setTotalAndCurrentCount stores both values and calls invalidate. onDraw then draws a full-width
 * rounded background, a rounded fill proportional to getPercent, and the label centered both ways.
 * The text size is scaled to the view height.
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
 * 商城列表的销售进度条: 浅红底条, 红色填充已售比例, 条内居中写 "已售X%"
 */
public class NewSaleProgressView extends View {

    private final Paint bgPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint fillPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF rect = new RectF();
    private int totalCount;
    private int currentCount;

    public NewSaleProgressView(Context context) {
        this(context, null);
    }

    public NewSaleProgressView(Context context, AttributeSet attrs) {
        super(context, attrs);
        bgPaint.setColor(Color.parseColor("#FFD9D9"));
        fillPaint.setColor(Color.parseColor("#F23030"));
        textPaint.setColor(Color.parseColor("#333333"));
        textPaint.setTextAlign(Paint.Align.CENTER);
    }

    /**
     * @param totalCount   总数 (库存 + 已售)
     * @param currentCount 已售数量
     */
    public void setTotalAndCurrentCount(int totalCount, int currentCount) {
        this.totalCount = totalCount;
        this.currentCount = currentCount;
        invalidate();
    }

    private int getPercent() {
        if (totalCount <= 0 || currentCount <= 0) {
            return 0;
        }
        // Widened to long so that currentCount * 100 cannot overflow int; the result truncates and
        // is capped at 100, so 7 of 9 sold gives 77 and 12 of 10 gives 100.
        return (int) Math.min(100, (long) currentCount * 100 / totalCount);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float width = getWidth();
        float height = getHeight();
        float radius = height / 2;
        int percent = getPercent();

        rect.set(0, 0, width, height);
        canvas.drawRoundRect(rect, radius, radius, bgPaint);
        if (percent > 0) {
            // The fill is at least as wide as the view is tall, so small percentages still draw a
            // full round cap: 1% of 300 px is 3 px, but the fill is drawn at the height instead.
            rect.set(0, 0, Math.max(height, width * percent / 100f), height);
            canvas.drawRoundRect(rect, radius, radius, fillPaint);
        }

        textPaint.setTextSize(height * 0.75f);
        Paint.FontMetrics fm = textPaint.getFontMetrics();
        // Shifts the baseline so the midpoint between ascent and descent sits on the vertical
        // center.
        float baseline = height / 2 - (fm.ascent + fm.descent) / 2;
        canvas.drawText("已售" + percent + "%", width / 2, baseline, textPaint);
    }
}
