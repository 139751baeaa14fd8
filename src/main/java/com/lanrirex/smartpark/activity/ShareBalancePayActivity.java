/*
 * Takes a payment password and a chosen sharer, then pays the order from that sharer's balance.
 * Intent extras supply the order id, the price text and whether a countdown runs. When the
 * countdown runs, the remaining seconds are fetched and handed to the countdown view, and expiry
 * closes the screen. A dialog fragment picks the sharer and stores its id in shareId, and the pay
 * click checks both inputs before sending. Both presenters answer through inner DataCall classes,
 * and destoryData is the one exit path: it unbinds the presenters, stops the countdown and
 * finishes.
 */
package com.lanrirex.smartpark.activity;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.hjq.bar.OnTitleBarListener;
import com.hjq.bar.TitleBar;
import com.hjq.toast.ToastUtils;
import com.lanrirex.smartpark.R;
import com.lanrirex.smartpark.base.BaseActivity;
import com.lanrirex.smartpark.bean.Result;
import com.lanrirex.smartpark.core.DataCall;
import com.lanrirex.smartpark.fragment.BanlanceShareFragment;
import com.lanrirex.smartpark.presenter.OrderSurplusTimePresenter;
import com.lanrirex.smartpark.presenter.ShareBalancepayPresenter;
import com.lanrirex.smartpark.view.CountDownTimerView;

import java.util.HashMap;
import java.util.Map;

public class ShareBalancePayActivity extends BaseActivity {


    @BindView(R.id.top_view)
    TitleBar topView;
    @BindView(R.id.tv_cashier_price)
    TextView tvCashierPrice;
    @BindView(R.id.tv_time)
    CountDownTimerView tvTime;
    @BindView(R.id.ll_pay_time)
    LinearLayout llPayTime;
    @BindView(R.id.tv_people)
    AppCompatTextView tvPeople;
    @BindView(R.id.tv_switch)
    AppCompatTextView tvSwitch;
    @BindView(R.id.et_pwd)
    EditText etPwd;
    @BindView(R.id.tv_setting)
    AppCompatTextView tvSetting;
    @BindView(R.id.tv_pay)
    TextView tvPay;
    /**
     * When false, no remaining-time request is made and the countdown view is hidden.
     */
    private boolean isTime;
    private OrderSurplusTimePresenter orderSurplusTimePresenter;
    private int orderId;
    private String priceStr;
    private ShareBalancepayPresenter shareBalancepayPresenter;
    /**
     * -1 means no sharer is chosen yet; pay refuses to submit while this is negative, and only the
     * sharer dialog callback replaces it.
     */
    private int shareId = -1;

    @Override
    protected void initView() {

        super.initView();

        // Missing extras fall back to false for isTime, 0 for orderId and null for priceStr.
        if (getIntent() != null) {
            isTime = getIntent().getBooleanExtra("isTime", false);
            orderId = getIntent().getIntExtra("orderId", 0);
            priceStr = getIntent().getStringExtra("priceStr");
        }

        // Both presenters are built before the time request, so the request below already has its
        // callback object.
        shareBalancepayPresenter = new ShareBalancepayPresenter(new SharePresent());
        orderSurplusTimePresenter = new OrderSurplusTimePresenter(new shopSpecsPresent());
        if (isTime) {
            // The answer reaches shopSpecsPresent, which starts the countdown from the returned
            // seconds.
            orderSurplusTimePresenter.reqeust(orderId);
        } else {
            tvTime.setVisibility(View.GONE);
        }
        tvCashierPrice.setText(priceStr);
    }


    @Override
    protected void initListener() {

        super.initListener();

        // The back arrow goes through destoryData rather than a plain finish, so the presenters
        // are unbound and the countdown is stopped.
        topView.setOnTitleBarListener(new OnTitleBarListener() {
            @Override
            public void onLeftClick(View view) {
                destoryData();
            }

            @Override
            public void onTitleClick(View view) {

            }

            @Override
            public void onRightClick(View view) {

            }
        });

        // Reaching zero closes the screen the same way as the back arrow; the flag passed in is
        // not read.
        tvTime.setOnLimitTimeListener(new CountDownTimerView.LimitTimeListener() {
            @Override
            public void onTimeOver(boolean istimeover) {
                destoryData();
            }
        });

    }

    @OnClick({R.id.tv_switch, R.id.tv_setting, R.id.tv_pay})
    public void onViewClicked(View view) {

        switch (view.getId()) {
            case R.id.tv_switch:

                // Each tap builds a fresh dialog, and its callback writes both the shown name and
                // the id that pay sends.
                BanlanceShareFragment fragment = new BanlanceShareFragment();
                fragment.setOnBalanceShare(new BanlanceShareFragment.OnBalanceShare() {
                    @Override
                    public void onShare(String name, int id) {
                        tvPeople.setText(name);
                        shareId = id;
                    }
                });

                fragment.show(getSupportFragmentManager(), "balance");
                break;
            case R.id.tv_setting:
                startActivity(new Intent(ShareBalancePayActivity.this, BalancePayPassActivity.class));
                break;
            case R.id.tv_pay:

                // Trimming makes spaces-only input count as empty.
                String pwd = etPwd.getText().toString().trim();

                if (TextUtils.isEmpty(pwd)) {
                    ToastUtils.show("请输入支付密码");
                    return;
                }
                // The password is checked first, so with both inputs missing only the password
                // prompt appears.
                if (shareId < 0) {
                    ToastUtils.show("请选择共享人");
                    return;
                }

                // The body carries only the password and the sharer id; orderId is passed to the
                // presenter as a separate argument.
                Map<String, Object> params = new HashMap<>();
                params.put("password", pwd);
                params.put("balance_id", shareId);
                shareBalancepayPresenter.reqeust(orderId, params);

                break;
        }
    }

    @Override
    protected void destoryData() {

        if (shareBalancepayPresenter != null) {
            shareBalancepayPresenter.unBind();
        }
        if (orderSurplusTimePresenter != null) {
            orderSurplusTimePresenter.unBind();
        }
        tvTime.stopTimeCount();
        finish();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_share_balance_pay;
    }

    private class shopSpecsPresent implements DataCall<Result> {
        @Override
        public void onSuccess(Result result) {

            // The countdown starts only on status 200; any other code is ignored without a
            // message, so the timer never starts.
            if (result.getStatus_code() == 200) {
                tvTime.initLeftTime(result.getSecond());
            }
        }

        @Override
        public void onError(Throwable e) {

            ToastUtils.show(e.getMessage());

        }
    }


    private class SharePresent implements DataCall<Result> {
        @Override
        public void onSuccess(Result result) {

            if (result.getStatus_code() == 200) {
                ToastUtils.show("支付成功");
                // RESULT_OK is set before destoryData finishes the activity, so the launching
                // screen can tell the payment succeeded.
                setResult(RESULT_OK);
                destoryData();
            } else {
                // On a non-200 status the server message is shown and the screen stays open, so
                // the user can correct the password and pay again.
                ToastUtils.show(result.getMessage());
            }


        }

        @Override
        public void onError(Throwable e) {

            ToastUtils.show(e.getMessage());

        }
    }


}
