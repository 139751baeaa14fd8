/*
 * Quantity stepper built in code as a bordered horizontal row: a minus button, the count and a
 * plus button. Clicks on the two buttons go through onClick. A plus click is checked against
 * inventory and then buyMax; a minus click is checked against the minimum. Each click either
 * reports a warning or changes currentNumber through setCurrentNumber and then calls the add/sub
 * listener. Both limits default to Integer.MAX_VALUE, so until setInventory or setBuyMax is
 * called, only the lower bound applies.
 */
package com.lanrirex.smartpark.view;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * 购买数量加减控件: [-] 数量 [+]
 * <p>
 * 数量最小为 1, 最大受库存 (setInventory) 和限购数 (setBuyMax) 限制; 超出时不改数量,
 * 改为回调 OnWarnListener. 数量变化后回调 OnAddSubListener. 各 set 方法返回自身, 可链式调用.
 */
public class NumberAddSubView extends LinearLayout implements View.OnClickListener {

    /**
     * 最少购买数量
     */
    private static final int MIN_NUMBER = 1;

    private final TextView tvSub;
    private final TextView tvNumber;
    private final TextView tvAdd;

    /**
     * Purchase limit; MAX_VALUE means no limit until setBuyMax is called.
     */
    private int buyMax = Integer.MAX_VALUE;
    private int inventory = Integer.MAX_VALUE;
    /**
     * Starts at the minimum and is the value getNumber returns; setCurrentNumber keeps the
     * displayed text in step with it.
     */
    private int currentNumber = MIN_NUMBER;
    private OnWarnListener onWarnListener;
    private OnAddSubListener onAddSubListener;

    public NumberAddSubView(Context context) {
        this(context, null);
    }

    public NumberAddSubView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        float density = context.getResources().getDisplayMetrics().density;
        // The buttons are 28dp squares; the count cell is 40dp wide with the same height.
        int size = (int) (28 * density);

        GradientDrawable border = new GradientDrawable();
        // The stroke is one dp, but never less than one pixel on low-density screens.
        border.setStroke((int) Math.max(1, density), Color.parseColor("#DDDDDD"));
        border.setCornerRadius(2 * density);
        setBackground(border);

        tvSub = createText(context, "-", size, size);
        tvNumber = createText(context, String.valueOf(currentNumber), (int) (40 * density), size);
        tvAdd = createText(context, "+", size, size);
        addView(tvSub);
        addView(tvNumber);
        addView(tvAdd);

        tvSub.setOnClickListener(this);
        tvAdd.setOnClickListener(this);
    }

    private TextView createText(Context context, String text, int width, int height) {
        TextView textView = new TextView(context);
        textView.setLayoutParams(new LayoutParams(width, height));
        textView.setGravity(Gravity.CENTER);
        textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        textView.setTextColor(Color.parseColor("#333333"));
        textView.setText(text);
        return textView;
    }

    /**
     * 设置最大购买数量 (限购数)
     */
    public NumberAddSubView setBuyMax(int buyMax) {
        this.buyMax = buyMax;
        return this;
    }

    /**
     * 设置当前商品的库存数量
     */
    public NumberAddSubView setInventory(int inventory) {
        this.inventory = inventory;
        return this;
    }

    /**
     * 设置当前数量, 只显示, 不回调监听
     */
    public NumberAddSubView setCurrentNumber(int currentNumber) {
        // The value is not checked against the bounds here; the next click compares the stored
        // value with them.
        this.currentNumber = currentNumber;
        tvNumber.setText(String.valueOf(currentNumber));
        return this;
    }

    public int getNumber() {
        return currentNumber;
    }

    public NumberAddSubView setOnWarnListener(OnWarnListener onWarnListener) {
        this.onWarnListener = onWarnListener;
        return this;
    }

    public NumberAddSubView setOnAddSubListener(OnAddSubListener onAddSubListener) {
        this.onAddSubListener = onAddSubListener;
        return this;
    }

    @Override
    public void onClick(View v) {
        if (v == tvAdd) {
            // Inventory is checked before buyMax. With inventory 3, buyMax 5 and a count of 3, the
            // inventory warning fires; with inventory 10, buyMax 5 and a count of 5, the buyMax
            // warning fires.
            if (currentNumber >= inventory) {
                if (onWarnListener != null) {
                    onWarnListener.onWarningForInventory(inventory);
                }
            } else if (currentNumber >= buyMax) {
                if (onWarnListener != null) {
                    onWarnListener.onWarningForBuyMax(buyMax);
                }
            } else {
                // setCurrentNumber updates the field first, so the listener receives the new
                // value.
                setCurrentNumber(currentNumber + 1);
                if (onAddSubListener != null) {
                    onAddSubListener.onNumberAdd(currentNumber);
                }
            }
        } else if (v == tvSub) {
            // At the minimum, MIN_NUMBER is passed to onWarningForTitle and the count stays
            // unchanged.
            if (currentNumber <= MIN_NUMBER) {
                if (onWarnListener != null) {
                    onWarnListener.onWarningForTitle(MIN_NUMBER);
                }
            } else {
                setCurrentNumber(currentNumber - 1);
                if (onAddSubListener != null) {
                    onAddSubListener.onNumberReduce(currentNumber);
                }
            }
        }
    }

    public interface OnAddSubListener {
        /**
         * @param number 加一后的数量
         */
        void onNumberAdd(int number);

        /**
         * @param number 减一后的数量
         */
        void onNumberReduce(int number);
    }

    /**
     * Each warning is fired instead of a change, and the count is left as it was.
     */
    public interface OnWarnListener {
        /**
         * 数量已达库存
         */
        void onWarningForInventory(int inventory);

        /**
         * 数量已达限购数
         */
        void onWarningForBuyMax(int buyMax);

        /**
         * 数量已是最小值
         */
        void onWarningForTitle(int buyTitle);
    }
}
