/*
 * Runs the shake-to-win screen, where a strong shake of the phone or a tap on the button vibrates
 * it, splits the two image halves apart and asks ShakePresenter for a draw result. Detection, the
 * button and the handler share the isShake flag, so only one draw runs at a time until the 800 ms
 * close message clears it. The result comes back in shakePresente and opens a prize dialog. On
 * prize type 5 the user can claim the prize: ProductsDetailsPresenter fetches the product, and
 * getProductsDetailsPresent opens SettlementActivity with a one-item order list. destoryData drops
 * pending messages, unbinds both presenters, stops the sensor and finishes.
 */
package com.lanrirex.smartpark.activity;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.os.Handler;
import android.os.Message;
import android.os.Vibrator;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.content.ContextCompat;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.hjq.bar.OnTitleBarListener;
import com.hjq.bar.TitleBar;
import com.hjq.toast.ToastUtils;
import com.lanrirex.smartpark.App;
import com.lanrirex.smartpark.R;
import com.lanrirex.smartpark.base.BaseActivity;
import com.lanrirex.smartpark.bean.ProductsDetailsBean;
import com.lanrirex.smartpark.bean.Result;
import com.lanrirex.smartpark.bean.SettlementParcelableBean;
import com.lanrirex.smartpark.bean.ShakeBean;
import com.lanrirex.smartpark.core.DataCall;
import com.lanrirex.smartpark.presenter.ProductsDetailsPresenter;
import com.lanrirex.smartpark.presenter.ShakePresenter;
import com.lanrirex.smartpark.util.TextTools;
import com.shehuan.nicedialog.BaseNiceDialog;
import com.shehuan.nicedialog.NiceDialog;
import com.shehuan.nicedialog.ViewConvertListener;
import com.shehuan.nicedialog.ViewHolder;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * 摇一摇
 */
public class ShakeActivity extends BaseActivity implements SensorEventListener {

    @BindView(R.id.tb_luck)
    TitleBar tbLuck;
    @BindView(R.id.main_shake_top)
    ImageView mainShakeTop;
    @BindView(R.id.main_shake_top_line)
    ImageView mainShakeTopLine;
    @BindView(R.id.main_linear_top)
    LinearLayout mainLinearTop;
    @BindView(R.id.main_shake_bottom_line)
    ImageView mainShakeBottomLine;
    @BindView(R.id.main_shake_bottom)
    ImageView mainShakeBottom;
    @BindView(R.id.main_linear_bottom)
    LinearLayout mainLinearBottom;
    @BindView(R.id.btn_shake)
    AppCompatTextView btnShake;
    /**
     * App-wide preferences; only read once in initView to get the community id.
     */
    private SharedPreferences share;
    /**
     * Read from preferences key "community_id", falling back to "" when absent, and sent with the
     * product details request.
     */
    private String communituId; //小区id
    /**
     * Gates onSensorChanged; it starts true.
     */
    private boolean isVisibleToUser = true;
    /**
     * Busy flag. It is set when a draw starts from either the sensor or the button and cleared by
     * handler message 2 after 800 ms. While it is true, strong readings and button taps are
     * ignored and not counted.
     */
    private boolean isShake;//开始摇
    private ShakePresenter shakePresenter;
    private ProductsDetailsPresenter productsDetailsPresenter;

    private Vibrator vibrator = null;   //震动
    private SensorManager sensorManager = null; //加速

    /**
     * Id of the prize being claimed, stored on the claim tap before the async details request so
     * the settlement bean built in the callback can carry it.
     */
    private int shakeIds;
    /**
     * Counts strong accelerometer readings, only ever 0 or 1; firstTime and secondTime hold the
     * two readings' timestamps in milliseconds.
     */
    private int shakeNum = 0;
    private long firstTime = 0;
    private long secondTime = 0;

    /**
     * Message 1 opens the halves and starts the draw request. Message 2, posted 800 ms later,
     * closes them and frees isShake. Both sensor and button post this same pair.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 1:
                    mainShakeTopLine.setVisibility(View.VISIBLE);
                    mainShakeBottomLine.setVisibility(View.VISIBLE);
                    // false means the halves move apart; the separator lines are shown first so
                    // they are visible in the gap.
                    startAnimation(false);
                    // The reply arrives asynchronously in shakePresente, independent of the 800 ms
                    // close timer.
                    shakePresenter.reqeust();
                    break;
                case 2:
                    startAnimation(true);
                    isShake = false;
                    break;
            }
        }
    };

    /**
     * Holds the dialog currently shown so its button listeners can dismiss it; each new result
     * replaces it.
     */
    private BaseNiceDialog productDialog;

    @Override
    protected void initView() {
        super.initView();
        share = App.getShare();
        communituId = share.getString("community_id", "");

        // Runs in initView, so the accelerometer listener is live as soon as the views exist.
        initShake();
    }

    @Override
    protected void initListener() {
        super.initListener();
        tbLuck.setOnTitleBarListener(new OnTitleBarListener() {
            @Override
            public void onLeftClick(View v) {
                destoryData();
            }

            @Override
            public void onTitleClick(View v) {

            }

            @Override
            public void onRightClick(View v) {

            }
        });

        btnShake.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Same busy guard as the sensor path, so a tap during a running draw does nothing.
                if (!isShake) {
                    isShake = true;
                    vibrator.vibrate(500);
                    mHandler.sendEmptyMessage(1);
                    // The open animation lasts 200 ms, so by 800 ms the halves have long finished
                    // separating before they close again.
                    mHandler.sendEmptyMessageDelayed(2, 800);
                }
            }
        });
    }

    @Override
    protected void initData() {
        super.initData();
        // Both presenters report back through the inner DataCall classes below, which run this
        // activity's UI code.
        shakePresenter = new ShakePresenter(new shakePresente());
        productsDetailsPresenter = new ProductsDetailsPresenter(new getProductsDetailsPresent());
    }

    private void initShake() {
        sensorManager = (SensorManager) this.getSystemService(Context.SENSOR_SERVICE);
        vibrator = (Vibrator) this.getSystemService(Context.VIBRATOR_SERVICE);
        // Stays registered until destoryData unregisters it.
        sensorManager.registerListener(this, sensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER), SensorManager.SENSOR_DELAY_NORMAL);
    }

    //显示奖品
    private void showNiceDialog(ShakeBean shakeBean) {
        // Type 0 uses the dialog_luck_failure layout and any other value the dialog_luck_success
        // layout. Both dialogs dim the background by 0.4 and cannot be dismissed by touching
        // outside, so a button must be used.
        int type = shakeBean.getType();
        if (type == 0) {
            productDialog = NiceDialog.init()
                    .setLayoutId(R.layout.dialog_luck_failure)
                    .setConvertListener(new ViewConvertListener() {
                        @Override
                        public void convertView(ViewHolder holder, BaseNiceDialog dialog) {
                            AppCompatTextView tvNum = holder.getView(R.id.tv_num);
                            AppCompatTextView tvNext = holder.getView(R.id.tv_next);
                            AppCompatTextView tvHome = holder.getView(R.id.tv_home);

                            TextUtils.isEmpty(shakeBean.getImage());

                            int shake_num = shakeBean.getShake_num();
                            // With no tickets left the next button reads "取消".
                            if (shake_num == 0) {
                                tvNext.setText("取消");
                            }

                            tvNext.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    productDialog.dismiss();
                                }
                            });

                            // Closes the dialog and leaves the whole screen, unlike the next
                            // button which only dismisses.
                            tvHome.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    productDialog.dismiss();
                                    destoryData();
                                }
                            });

                            //设置TextView部分文字颜色
                            String ticketCount = String.valueOf(shakeBean.getShake_num());
                            // Only the count is coloured. With 3 tickets the text is "您还有3张抽奖券"
                            // and just "3" turns red.
                            TextTools.setTextSpannable(tvNum, "您还有" + ticketCount + "张抽奖券", ticketCount, ContextCompat.getColor(ShakeActivity.this, R.color.tv_red));
                        }
                    })
                    .setDimAmount(0.4f)
                    .setGravity(Gravity.CENTER)
                    .setOutCancel(false)
                    .show(getSupportFragmentManager());
        } else {
            productDialog = NiceDialog.init()
                    .setLayoutId(R.layout.dialog_luck_success)
                    .setConvertListener(new ViewConvertListener() {
                        @Override
                        public void convertView(ViewHolder holder, BaseNiceDialog dialog) {
                            AppCompatTextView tvGood = holder.getView(R.id.tv_good);
                            AppCompatTextView tvType = holder.getView(R.id.tv_type);
                            AppCompatTextView tvNum = holder.getView(R.id.tv_num);
                            AppCompatTextView tvNext = holder.getView(R.id.tv_next);
                            AppCompatImageView viewRed = holder.getView(R.id.view_red);
                            AppCompatTextView tvReceive = holder.getView(R.id.tv_receive);

                            // Headline text is "恭喜您抽中" followed by the prize type name.
                            tvGood.setText("恭喜您抽中" + shakeBean.getType_name());
                            // Glide fetches the prize image from the bean into the dialog image
                            // view.
                            Glide.with(ShakeActivity.this).load(shakeBean.getImage()).into(viewRed);
                            tvType.setText(shakeBean.getType_name());

                            int shake_num = shakeBean.getShake_num();
                            String ticketCount = String.valueOf(shake_num);

                            // With zero tickets left the next button reads "返回" and, at 239,
                            // tapping it also leaves the screen.
                            if (shake_num == 0) {
                                tvNext.setText("返回");
                            }
                            //设置TextView部分文字颜色
                            TextTools.setTextSpannable(tvNum, "您还有" + ticketCount + "张抽奖券", ticketCount, ContextCompat.getColor(ShakeActivity.this, R.color.tv_red));
                            tvNext.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    productDialog.dismiss();
                                    if (shake_num == 0) {
                                        destoryData();
                                    }
                                }
                            });

                            // Only type 5 shows the claim button; other success types offer just
                            // the next button.
                            if (type == 5) {
                                //立即领取
                                tvReceive.setVisibility(View.VISIBLE);
                                tvReceive.setOnClickListener(view -> {
                                    shakeIds = shakeBean.getId();
                                    // Loading is shown here and closed in both branches of
                                    // getProductsDetailsPresent.
                                    showLoading();
                                    productsDetailsPresenter.reqeust(shakeBean.getProduct_id(), communituId);
                                });
                            }

                        }
                    })
                    .setDimAmount(0.4f)
                    .setGravity(Gravity.CENTER)
                    .setOutCancel(false)
                    .show(getSupportFragmentManager());
        }
    }

    @Override
    public void onSensorChanged(SensorEvent sensorEvent) {
        int sensorType = sensorEvent.sensor.getType();
        float[] values = sensorEvent.values;
        // Only accelerometer events count, and only while isVisibleToUser is true.
        if (sensorType == Sensor.TYPE_ACCELEROMETER && isVisibleToUser) {
            float ax = values[0];
            float ay = values[1];
            float az = values[2];
            // Any axis above 13 m/s² counts as strong; gravity alone is about 9.8, so a phone at
            // rest never passes. For example ax=14 passes, while ax=9, ay=5, az=12 does not.
            if ((Math.abs(ax) > 13 || Math.abs(ay) > 13
                    || Math.abs(az) > 13) && !isShake) {

                // A draw needs two strong readings within 1500 ms. With readings at 1000 and 2200
                // ms the gap is 1200, so it fires. At 1000 and 2600 the gap is 1600, so nothing
                // happens, and since shakeNum is already back to 0 the next reading starts a new
                // pair.
                if (shakeNum < 1) {
                    firstTime = System.currentTimeMillis();
                    shakeNum++;
                } else if (shakeNum == 1) {
                    shakeNum = 0;
                    secondTime = System.currentTimeMillis();
                    if (secondTime - firstTime < 1500) {
                        isShake = true;
                        vibrator.vibrate(500);
                        mHandler.sendEmptyMessage(1);

                        mHandler.sendEmptyMessageDelayed(2, 800);

                    }
                }

            }
        }
    }

    @Override
    public void onAccuracyChanged(Sensor sensor, int i) {

    }

    @Override
    protected void destoryData() {
        // Removes any queued message 1 or 2 so neither runs after the screen closes.
        mHandler.removeCallbacksAndMessages(null);
        // Null checks cover a call before initView and initData have run.
        if (shakePresenter != null) {
            shakePresenter.unBind();
        }
        if (productsDetailsPresenter != null) {
            productsDetailsPresenter.unBind();
        }
        // The accelerometer listener goes with the screen, so a shake after it draws nothing.
        if (sensorManager != null) {
            sensorManager.unregisterListener(this);
        }

        finish();
    }

    /**
     * Offsets are fractions of each view's own height. down=true moves the top half from -0.5 to 0
     * and the bottom from 0.5 to 0 (closing). false reverses both (opening). setFillAfter keeps
     * each half where its 200 ms animation ends.
     */
    private void startAnimation(boolean down) {
        float f1, f2, f3, f4;
        Animation mTopAnim;
        Animation mBottomAnim;

        if (down) {
            //上下两半合拢
            f1 = -0.5f;
            f2 = 0f;
            f3 = 0.5f;
            f4 = 0f;
        } else {
            //上下两半分开
            f1 = 0;
            f2 = -0.5f;
            f3 = 0;
            f4 = 0.5f;
        }

        mTopAnim = new TranslateAnimation(
                Animation.RELATIVE_TO_SELF, 0f, Animation.RELATIVE_TO_SELF, 0f,
                Animation.RELATIVE_TO_SELF, f1, Animation.RELATIVE_TO_SELF, f2);
        mTopAnim.setDuration(200);
        mTopAnim.setFillAfter(true);

        mBottomAnim = new TranslateAnimation(
                Animation.RELATIVE_TO_SELF, 0f, Animation.RELATIVE_TO_SELF, 0f,
                Animation.RELATIVE_TO_SELF, f3, Animation.RELATIVE_TO_SELF, f4);
        mBottomAnim.setDuration(200);
        mBottomAnim.setFillAfter(true);

        // Only the closing animation hides the separator lines, and only after it finishes, so
        // they stay visible while the halves come together.
        if (down) {
            mBottomAnim.setAnimationListener(new Animation.AnimationListener() {
                @Override
                public void onAnimationStart(Animation animation) {

                }

                @Override
                public void onAnimationEnd(Animation animation) {
                    mainShakeTopLine.setVisibility(View.GONE);
                    mainShakeBottomLine.setVisibility(View.GONE);
                }

                @Override
                public void onAnimationRepeat(Animation animation) {

                }
            });

        }

        // Views may be null here, so the animation is skipped for a missing half rather than
        // failing.
        if (mainLinearTop != null) {
            mainLinearTop.startAnimation(mTopAnim);
        }
        if (mainLinearBottom != null) {
            mainLinearBottom.startAnimation(mBottomAnim);
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_shake;
    }

    /**
     * Status code 200 shows the prize dialog; any other code or an error only shows the server or
     * exception message as a toast.
     */
    private class shakePresente implements DataCall<ShakeBean> {

        @Override
        public void onSuccess(ShakeBean data) {
            if (data.getStatus_code() == 200) {
                showNiceDialog(data);
            } else {
                ToastUtils.show(data.getMessage());
            }
        }

        @Override
        public void onError(Throwable e) {
            ToastUtils.show(e.getMessage());
        }
    }

    //商品详情
    private class getProductsDetailsPresent implements DataCall<Result<ProductsDetailsBean>> {

        @Override
        public void onSuccess(Result<ProductsDetailsBean> data) {
            // Needs status 200 and a data body. details.getStore().getData() must also be present, or
            // the calls below fail.
            if (data.getStatus_code() == 200 && data.getData() != null) {
                ProductsDetailsBean details = data.getData();

                // Builds a one-element order list from the product details, its store and
                // shakeIds, which SettlementActivity reads from the "settlementParcelable" extra.
                List<SettlementParcelableBean> list = new ArrayList<>();
                list.add(new SettlementParcelableBean(details.getLogo_image(), details.getStore().getData().getId(),
                        details.getStore().getData().getName(), details.getId(), details.getName(), details.getUnit(),
                        details.getWeight(), 1, "0", 0, 66, details.getPoints(), "默认", shakeIds, details.getIs_coupon()));

                Intent intent = new Intent(ShakeActivity.this, SettlementActivity.class);
                // ArrayList is Serializable, so the list can be passed whole as an intent extra.
                intent.putExtra("settlementParcelable", (Serializable) list);
                startActivity(intent);
            } else {
                ToastUtils.show(data.getMessage());
            }
            // Runs after both branches so the loading shown on the claim tap always closes.
            closeLoading();
        }

        @Override
        public void onError(Throwable e) {
            ToastUtils.show(e.getMessage());
            closeLoading();
        }
    }
}
