/*
 * Loads one order's details to show its number and paid amount, then posts a refund application
 * with a reason and an optional remark. initData reads the order id and sends the details request;
 * the submit button checks the reason, refuses repeated taps and sends reason and remark through
 * the apply presenter with the same id. Only a 200 reply to the application sets RESULT_OK for the
 * caller and closes the screen; any other reply just shows the server message.
 */
package com.lanrirex.smartpark.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.hjq.bar.OnTitleBarListener;
import com.hjq.bar.TitleBar;
import com.hjq.toast.ToastUtils;
import com.lanrirex.smartpark.R;
import com.lanrirex.smartpark.base.BaseActivity;
import com.lanrirex.smartpark.bean.OrderDetailsBean;
import com.lanrirex.smartpark.bean.Result;
import com.lanrirex.smartpark.core.DataCall;
import com.lanrirex.smartpark.presenter.ApplyInfoPresenter;
import com.lanrirex.smartpark.presenter.QueryOrderDetailsPresenter;
import com.lanrirex.smartpark.util.JudgeUtil;

import java.util.HashMap;

/**
 * 申请售后: 显示订单号和退款金额, 填写退款原因 (必填) 和补充说明后提交退款申请.
 * 订单 id 来自 "afterSaleId"; 提交成功返回 RESULT_OK.
 */
public class ApplyAfterSaleActivity extends BaseActivity {

    private TextView tvOrderNo;
    private TextView tvAmount;
    private EditText etReason;
    private EditText etRemark;
    /**
     * Order id from the "afterSaleId" extra, 0 when absent; both the details and the apply request
     * use it.
     */
    private int afterSaleId;
    private QueryOrderDetailsPresenter queryOrderDetailsPresenter;
    private ApplyInfoPresenter applyInfoPresenter;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_apply_after_sale;
    }

    @Override
    protected void initView() {
        super.initView();
        tvOrderNo = findViewById(R.id.tv_after_sale_order_no);
        tvAmount = findViewById(R.id.tv_after_sale_amount);
        etReason = findViewById(R.id.et_after_sale_reason);
        etRemark = findViewById(R.id.et_after_sale_remark);
    }

    @Override
    protected void initData() {
        super.initData();
        // Closed by the details callback on success, on error and on a non-200 status alike.
        showLoading();
        afterSaleId = getIntent().getIntExtra("afterSaleId", 0);
        queryOrderDetailsPresenter = new QueryOrderDetailsPresenter(new orderDetailsPresent());
        applyInfoPresenter = new ApplyInfoPresenter(new applyInfoPresent());
        queryOrderDetailsPresenter.reqeust(afterSaleId);
    }

    @Override
    protected void initListener() {
        super.initListener();
        ((TitleBar) findViewById(R.id.titleBar_apply_after_sale)).setOnTitleBarListener(new OnTitleBarListener() {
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
        findViewById(R.id.tv_after_sale_submit).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Trimmed first, so a reason of only spaces counts as empty.
                String reason = etReason.getText().toString().trim();
                if (JudgeUtil.isEmpty(reason)) {
                    ToastUtils.show("请填写退款原因");
                    return;
                }
                // The fast-click check comes after the reason check, so an empty reason is always
                // reported first.
                if (isFastClick()) {
                    ToastUtils.show("请勿连续点击");
                    return;
                }
                showLoading();
                HashMap<String, String> params = new HashMap<>();
                params.put("reason", reason);
                // The remark is optional and is sent trimmed even when empty.
                params.put("remark", etRemark.getText().toString().trim());
                applyInfoPresenter.reqeust(afterSaleId, params);
            }
        });
    }

    @Override
    protected void destoryData() {
        // Both presenters are unbound before finishing; the null checks cover a close before
        // initData created them.
        if (queryOrderDetailsPresenter != null) {
            queryOrderDetailsPresenter.unBind();
        }
        if (applyInfoPresenter != null) {
            applyInfoPresenter.unBind();
        }
        finish();
    }

    private class orderDetailsPresent implements DataCall<Result<OrderDetailsBean>> {
        @Override
        public void onSuccess(Result<OrderDetailsBean> data) {
            if (data.getStatus_code() == 200) {
                // Only a 200 reply fills the labels; any other status keeps them empty and shows
                // the server message.
                tvOrderNo.setText("订单编号:" + data.getData().getNo());
                tvAmount.setText("退款金额:￥" + data.getData().getPay_amount());
            } else {
                ToastUtils.show(data.getMessage());
            }
            closeLoading();
        }

        @Override
        public void onError(Throwable e) {
            closeLoading();
            ToastUtils.show(e.getMessage());
        }
    }

    /**
     * The server message is shown for every reply, whether or not the application was accepted.
     */
    private class applyInfoPresent implements DataCall<Result> {
        @Override
        public void onSuccess(Result data) {
            closeLoading();
            ToastUtils.show(data.getMessage());
            if (data.getStatus_code() == 200) {
                // Set before destoryData finishes the screen, so the caller receives RESULT_OK.
                setResult(RESULT_OK);
                destoryData();
            }
        }

        @Override
        public void onError(Throwable e) {
            closeLoading();
            ToastUtils.show(e.getMessage());
        }
    }
}
