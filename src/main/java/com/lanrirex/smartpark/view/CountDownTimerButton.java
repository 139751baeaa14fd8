/*
 * Verification-code button that disables itself while a CountDownTimer shows the remaining
 * seconds, then re-enables itself with a retry label.
 */
package com.lanrirex.smartpark.view;

import android.content.Context;
import android.os.CountDownTimer;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * 获取验证码按钮: 倒计时期间不可点击
 */
public class CountDownTimerButton extends AppCompatTextView {

    private CountDownTimer timer;

    public CountDownTimerButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void startCountDownTimer(long millisInFuture, long countDownInterval) {
        // Cancels any running timer first, so two timers never both write the text.
        onDestroy();
        setEnabled(false);
        timer = new CountDownTimer(millisInFuture, countDownInterval) {
            @Override
            public void onTick(long millisUntilFinished) {
                // Integer division truncates: with 9.5 seconds left the text shows "9s".
                setText(millisUntilFinished / 1000 + "s");
            }

            @Override
            public void onFinish() {
                setEnabled(true);
                setText("重新获取");
            }
        }.start();
    }

    /**
     * The host calls this when it is destroyed; otherwise the timer keeps running and updating a
     * view that is no longer shown.
     */
    public void onDestroy() {
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
    }
}
