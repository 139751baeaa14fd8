/*
 * Text view that counts down from a number of seconds and shows the time left as days plus a
 * clock. initLeftTime cancels any earlier timer, shows the starting value at once, and then runs a
 * one-second CountDownTimer whose ticks and finish both format through formatTime. Reaching zero,
 * either immediately or on finish, notifies the listener through onTimeOver. The timer field holds
 * the running countdown; stopTimeCount and onFinish clear it, and getTimer exposes it.
 */
package com.lanrirex.smartpark.view;

import android.content.Context;
import android.os.CountDownTimer;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

import java.util.Locale;

/**
 * 倒计时文本: initLeftTime(剩余秒数) 后每秒刷新, 显示 "X天 HH:mm:ss" (不足一天只显示 HH:mm:ss),
 * 走完时回调 LimitTimeListener.onTimeOver(true)
 */
public class CountDownTimerView extends AppCompatTextView {

    private CountDownTimer timer;
    /**
     * Optional; when null, reaching zero only updates the text.
     */
    private LimitTimeListener limitTimeListener;

    public CountDownTimerView(Context context) {
        super(context);
    }

    public CountDownTimerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOnLimitTimeListener(LimitTimeListener limitTimeListener) {
        this.limitTimeListener = limitTimeListener;
    }

    /**
     * 开始倒计时, 之前的倒计时会先停掉
     *
     * @param leftSeconds 剩余秒数; 不大于 0 时直接显示 00:00:00 并视为结束
     */
    public void initLeftTime(long leftSeconds) {
        stopTimeCount();
        if (leftSeconds <= 0) {
            setText(formatTime(0));
            onTimeOver();
            return;
        }
        // The text is set before the timer starts, so it is already correct before the first tick
        // arrives.
        setText(formatTime(leftSeconds));
        // Total duration in milliseconds, with one tick per second.
        timer = new CountDownTimer(leftSeconds * 1000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                // 向上取整, 避免第一跳就少一秒
                setText(formatTime((millisUntilFinished + 999) / 1000));
            }

            @Override
            public void onFinish() {
                setText(formatTime(0));
                // Cleared before the listener is notified, so getTimer returns null inside that
                // callback.
                timer = null;
                onTimeOver();
            }
        }.start();
    }

    public void stopTimeCount() {
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
    }

    /**
     * @return 正在运行的计时器, 没有在计时时为 null
     */
    public CountDownTimer getTimer() {
        return timer;
    }

    private void onTimeOver() {
        if (limitTimeListener != null) {
            limitTimeListener.onTimeOver(true);
        }
    }

    protected String formatTime(long seconds) {
        // Splits the seconds into parts: 90061 gives 1 day, 1 hour, 1 minute and 1 second, shown
        // as "1天 01:01:01".
        long day = seconds / (24 * 3600);
        long hour = seconds % (24 * 3600) / 3600;
        long minute = seconds % 3600 / 60;
        long second = seconds % 60;
        // Hours are taken modulo a day, so they stay within 00..23 and the day count carries the
        // rest.
        String time = String.format(Locale.getDefault(), "%02d:%02d:%02d", hour, minute, second);
        if (day > 0) {
            return day + "天 " + time;
        }
        return time;
    }

    public interface LimitTimeListener {
        void onTimeOver(boolean isTimeOver);
    }
}
