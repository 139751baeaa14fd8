/*
 * Shows the outcome of a finished payment. It fetches the order whose id arrives in the
 * "orderDetailsId" intent extra and fills in the paid amount and any draw tickets earned. Three
 * clickable views open OrderModuleActivity, HomeActivity or LuckDrawActivity, and each one also
 * closes this screen.
 */
package com.lanrirex.smartpark.activity;

import android.content.Intent;
import android.util.Log;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.OnClick;

import com.lanrirex.smartpark.R;
import com.lanrirex.smartpark.base.BaseActivity;
import com.lanrirex.smartpark.bean.OrderDetailsBean;
import com.lanrirex.smartpark.bean.Result;
import com.lanrirex.smartpark.core.DataCall;
import com.lanrirex.smartpark.presenter.QueryOrderDetailsPresenter;
import com.lanrirex.smartpark.util.TextTools;

public class PaySuccessActivity extends BaseActivity {

    @BindView(R.id.tv_order)
    AppCompatTextView tvOrder;
    @BindView(R.id.tv_home)
    AppCompatTextView tvHome;
    @BindView(R.id.tv_amount)
    AppCompatTextView tvAmount;
    @BindView(R.id.tv_num)
    AppCompatTextView tvNum;
    @BindView(R.id.btn_shake)
    AppCompatTextView btnShake;
    /**
     * Taken from the intent in initView and sent as the only argument of the order request.
     */
    private int orderDetailsId;

    private QueryOrderDetailsPresenter queryOrderDetailsPresenter;

    @Override
    protected void initView() {
        super.initView();
        // If the extra is missing, 0 is used and still sent as the order id.
        orderDetailsId = getIntent().getIntExtra("orderDetailsId",0);
        queryOrderDetailsPresenter = new QueryOrderDetailsPresenter(new orderDetailsPresent());
    }

    @Override
    protected void initData() {
        super.initData();
        // Depends on the presenter created in initView.
        queryOrderDetailsPresenter.reqeust(orderDetailsId);
    }

    @Override
    protected void destoryData() {
        queryOrderDetailsPresenter.unBind();
        finish();
    }

    @OnClick({R.id.tv_order, R.id.tv_home, R.id.btn_shake})
    public void onViewClicked(View view) {
        // Stays null for any id not listed in the switch, so nothing is started and the screen
        // stays open.
        Intent intent = null;
        switch (view.getId()) {
            case R.id.tv_order:
                intent = new Intent(this, OrderModuleActivity.class);
                break;
            case R.id.tv_home:
                intent = new Intent(this, HomeActivity.class);
                // NEW_TASK with CLEAR_TASK empties the current task before HomeActivity starts, so
                // going back from home does not return to the payment screens.
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                break;
            case R.id.btn_shake:
                intent = new Intent(this, LuckDrawActivity.class);
                break;
       }
        if (intent != null) {
           startActivity(intent);
            // Started first and then destoryData unbinds the presenter and finishes this screen.
            destoryData();
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_pay_success;
    }

    private class orderDetailsPresent implements DataCall<Result<OrderDetailsBean>> {
        @Override
        public void onSuccess(Result<OrderDetailsBean> data) {
            // Only a status_code of 200 updates the views; any other code leaves them as the
            // layout set them.
            if (data.getStatus_code() == 200) {
                OrderDetailsBean orderDetails = data.getData();
                if (orderDetails.getPayment_method() != null) {
                    // A method of "积分" shows the points with that suffix; any other non-null
                    // method shows the amount after a yuan sign, e.g. 12.5 gives "￥12.5". A null
                    // method leaves the amount text untouched.
                    if (orderDetails.getPayment_method().equals("积分")) {
                        tvAmount.setText(orderDetails.getPoints() + "积分");
                    } else {
                        tvAmount.setText("￥" + orderDetails.getPay_amount());
                    }
                }
                // With shake_num 3, for example, the message contains "3", and that part is passed
                // to setTextSpannable with the tv_red colour. The message and the draw button are
                // made visible only when the count is positive.
                if (orderDetails.getShake_num() > 0) {
                    String partStr = String.valueOf(orderDetails.getShake_num());
                    String allStr = "恭喜您此次支付获得" + partStr + "张抽奖券";
                    tvNum.setVisibility(View.VISIBLE);
                    TextTools.setTextSpannable(tvNum, allStr, partStr,
                            ContextCompat.getColor(PaySuccessActivity.this,R.color.tv_red));
                    btnShake.setVisibility(View.VISIBLE);
                }
            }
            closeLoading();
        }

        @Override
        public void onError(Throwable e) {
            closeLoading();
            Log.d("zyh", "onError: " + e.getMessage());
        }
    }
}
