/*
 * Runs an Alipay payV2 call on a new background thread for each pay call and reports the outcome
 * on the main thread. Only status 9000 counts as success. Any other status, a null result or a
 * thrown error calls OnErrorClick instead. The listener is read at delivery time, so it can be set
 * or cleared after pay starts, and a null listener drops the result.
 */
package com.lanrirex.smartpark.util;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.alipay.sdk.app.PayTask;

import java.util.Map;

/**
 * 支付宝支付: pay 在子线程调起支付宝, 结果在主线程通过 OnItemClickListener 回调
 */
public class AlPayUtil {

    private static final String TAG = "AlPayUtil";

    /** 支付宝返回的支付成功状态码 */
    private static final String STATUS_SUCCESS = "9000";

    private final Activity activity;
    /**
     * Bound to the main looper so callbacks reach the UI thread whatever thread called pay.
     */
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private OnItemClickListener onItemClickListener;

    public AlPayUtil(Activity activity) {
        this.activity = activity;
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    /**
     * 发起支付, orderInfo 为服务端签好名的订单串
     */
    public void pay(final String orderInfo) {
        // payV2 blocks, so it runs off the calling thread. Nothing stops two payments from running
        // at once.
        new Thread(new Runnable() {
            @Override
            public void run() {
                String resultStatus = null;
                try {
                    PayTask payTask = new PayTask(activity);
                    Map<String, String> result = payTask.payV2(orderInfo, true);
                    if (result != null) {
                        resultStatus = result.get("resultStatus");
                    }
                } catch (Throwable e) {
                    Log.e(TAG, "pay failed", e);
                }
                // Comparing from the constant side makes a null status simply count as failure.
                final boolean success = STATUS_SUCCESS.equals(resultStatus);
                mainHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        if (onItemClickListener == null) {
                            return;
                        }
                        if (success) {
                            // Both callbacks always receive true, so only which method is called
                            // carries the outcome.
                            onItemClickListener.OnSuccessClick(true);
                        } else {
                            onItemClickListener.OnErrorClick(true);
                        }
                    }
                });
            }
        }).start();
    }

    public interface OnItemClickListener {
        /** 支付成功 */
        void OnSuccessClick(boolean isSuccess);

        /** 支付失败或取消 */
        void OnErrorClick(boolean isError);
    }
}
