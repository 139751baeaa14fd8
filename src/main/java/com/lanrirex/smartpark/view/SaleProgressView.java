/*
 * Draws a flash-sale bar from the stored total and sold counts. setTotalAndCurrentCount stores
 * them and calls invalidate. onDraw strokes a rounded outline inset by half the stroke width and
 * fills a rounded bar proportional to getPercent. It then writes the sold count at the left and
 * the percentage at the right, choosing each label's color by how far the fill reaches. The stroke
 * color also serves as the red text color.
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
 * 秒杀商品的销售进度条: 红色描边底条, 按已售比例填充, 条内左侧写 "已抢N件", 右侧写百分比
 */
public class SaleProgressView extends View {

    private final Paint strokePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint fillPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF rect = new RectF();
    /**
     * Cached once so that the stroke width and the text padding are in dp.
     */
    private final float density;
    private int totalCount;
    private int currentCount;

    public SaleProgressView(Context context) {
        this(context, null);
    }

    public SaleProgressView(Context context, AttributeSet attrs) {
        super(context, attrs);
        density = context.getResources().getDisplayMetrics().density;
        int red = Color.parseColor("#F23030");
        strokePaint.setStyle(Paint.Style.STROKE);
        strokePaint.setStrokeWidth(density);
        strokePaint.setColor(red);
        fillPaint.setColor(red);
        textPaint.setColor(Color.WHITE);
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

    /**
     * 已售百分比, 取 0~100; 总数不大于 0 时为 0
     */
    private int getPercent() {
        if (totalCount <= 0 || currentCount <= 0) {
            return 0;
        }
        // Long arithmetic keeps currentCount * 100 from overflowing int; 3 of 8 sold gives 37
        // after truncation, and counts above the total are capped at 100.
        return (int) Math.min(100, (long) currentCount * 100 / totalCount);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float width = getWidth();
        float height = getHeight();
        float half = strokePaint.getStrokeWidth() / 2;
        float radius = height / 2;
        int percent = getPercent();

        // Insetting by half the stroke keeps the whole outline inside the view bounds, instead of
        // clipping its outer half.
        rect.set(half, half, width - half, height - half);
        canvas.drawRoundRect(rect, radius, radius, strokePaint);
        if (percent > 0) {
            // At least as wide as the view is tall, so a low percentage still shows a round cap.
            rect.set(0, 0, Math.max(height, width * percent / 100f), height);
            canvas.drawRoundRect(rect, radius, radius, fillPaint);
        }

        textPaint.setTextSize(height * 0.7f);
        Paint.FontMetrics fm = textPaint.getFontMetrics();
        // Places the baseline so the midpoint between the text's ascent and descent sits on the
        // vertical center.
        float baseline = height / 2 - (fm.ascent + fm.descent) / 2;
        float padding = 6 * density;
        String leftText = "已抢" + currentCount + "件";
        String rightText = percent + "%";
        // 没填充到的地方是白底, 文字改用红色才看得见
        textPaint.setColor(percent > 30 ? Color.WHITE : strokePaint.getColor());
        canvas.drawText(leftText, padding, baseline, textPaint);
        // The thresholds are fixed fractions, not measured text widths: the left label turns white
        // above 30 percent, while the right label, which sits at the far end, turns white only
        // above 90 percent.
        textPaint.setColor(percent > 90 ? Color.WHITE : strokePaint.getColor());
        // Right-aligned by measuring the string: in a 300 px view with 18 px padding and a 40 px
        // wide label, drawing starts at 242.
        canvas.drawText(rightText, width - padding - textPaint.measureText(rightText), baseline, textPaint);
    }
}
