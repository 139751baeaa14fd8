/*
 * Takes a payment amount for a scanned shop and submits it together with a password entered in a
 * dialog. The scanner screen passes the code text as "sign" and the shop's name as "shopName" in
 * the intent, and the name is shown in a heading. Pressing the submit button checks and parses the
 * amount, then opens a centered dialog. Its confirm button sends amount, sign and password as a
 * map to the presenter. The reply's message is shown as a toast, and the back button unbinds the
 * presenter and finishes.
 */
package com.lanrirex.smartpark.activity;

import android.content.Intent;
import android.view.Gravity;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.hjq.bar.OnTitleBarListener;
import com.hjq.bar.TitleBar;
import com.hjq.toast.ToastUtils;
import com.lanrirex.smartpark.R;
import com.lanrirex.smartpark.base.BaseActivity;
import com.lanrirex.smartpark.bean.Result;
import com.lanrirex.smartpark.core.DataCall;
import com.lanrirex.smartpark.presenter.SweepCodePayPresenter;
import com.lanrirex.smartpark.util.JudgeUtil;
import com.shehuan.nicedialog.BaseNiceDialog;
import com.shehuan.nicedialog.NiceDialog;
import com.shehuan.nicedialog.ViewConvertListener;
import com.shehuan.nicedialog.ViewHolder;

import java.util.HashMap;

public class SweepCodePayActivity extends BaseActivity {


    @BindView(R.id.sweep_code_pay_titleBar)
    TitleBar sweepCodePayTitleBar;
    @BindView(R.id.et_sweep_code_pay_num)
    EditText etSweepCodePayNum;
    @BindView(R.id.tv_shop_name)
    TextView tvShopName;
    private SweepCodePayPresenter sweepCodePayPresenter;
    private String mShopName;
    /**
     * Code text from the scanner, sent back unchanged as the "sign" entry of the pay request.
     */
    private String mSign;

    @Override
    protected void initData() {
        super.initData();

        Intent intent = getIntent();
        mSign = intent.getStringExtra("sign");
        mShopName = intent.getStringExtra("shopName");

        // If the intent has no "shopName" extra, string concatenation shows the word null after
        // the prefix.
        tvShopName.setText("本次交易支付给" + mShopName);
        sweepCodePayPresenter = new SweepCodePayPresenter(new sweepCodePayPresent());
    }

    @Override
    protected void initListener() {
        super.initListener();
        sweepCodePayTitleBar.setOnTitleBarListener(new OnTitleBarListener() {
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
    }

    @OnClick(R.id.btn_sweep_code_pay_comit)
    public void onViewClicked(View view) {

        switch (view.getId()) {
            case R.id.btn_sweep_code_pay_comit:

                String num = etSweepCodePayNum.getText().toString().trim();

                // An empty amount is rejected here. Non-empty text that does not parse as a
                // number is rejected too.
                if (JudgeUtil.isEmpty(num)) {
                    ToastUtils.show("金额不能为空");

                } else {

                    double amount;
                    try {
                        // Double.valueOf accepts forms such as "12.5" or "1e2" (100.0); text like
                        // "abc" throws, and the error is shown instead of opening the dialog.
                        amount = Double.valueOf(num);
                    } catch (NumberFormatException e) {
                        ToastUtils.show("请输入正确的金额");
                        // This break leaves the switch, so balancePayMode is never reached without
                        // a parsed amount.
                        break;
                    }
                    balancePayMode(amount);
                }
                break;
        }
    }

    /**
     * amount is final so the confirm listener inside the dialog can capture it.
     */
    private void balancePayMode(final double amount) {
        NiceDialog.init().setLayoutId(R.layout.dialog_balance_pay_layout)
                .setConvertListener(new ViewConvertListener() {
                    @Override
                    public void convertView(ViewHolder holder, final BaseNiceDialog dialog) {
                        // The password field is looked up once when the dialog view is built, then
                        // read again on each confirm tap.
                        final EditText et_dialog_balance_pass = holder.getView(R.id.et_dialog_balance_pass);
                        holder.setOnClickListener(R.id.btn_dialog_cancel, new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                dialog.dismiss();
                            }
                        });
                        holder.setOnClickListener(R.id.btn_dialog_determine, new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                String pass = et_dialog_balance_pass.getText().toString().trim();
                                // An empty password keeps the dialog open so the user can retry; a
                                // non-empty one sends the request and then dismisses the dialog.
                                if (JudgeUtil.isEmpty(pass)) {

                                    ToastUtils.show("请输入支付密码");
                                } else {

                                    HashMap<String, Object> map = new HashMap<>();
                                    // The parsed Double is sent rather than the typed text, so an
                                    // entry of "12.50" goes out as 12.5.
                                    map.put("amount", amount);
                                    map.put("sign", mSign);
                                    map.put("password", pass);
                                    sweepCodePayPresenter.reqeust(map);
                                    dialog.dismiss();
                                }
                            }
                        });
                    }
                })
                .setDimAmount(0.4f)
                .setWidth(280)
                .setGravity(Gravity.CENTER)
                .show(getSupportFragmentManager());
    }

    @Override
    protected void destoryData() {
        if (sweepCodePayPresenter != null) {
            sweepCodePayPresenter.unBind();
        }
        finish();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_sweep_code_pay;
    }

    private class sweepCodePayPresent implements DataCall<Result> {

        /**
         * Whatever the status code, the reply's message is shown and the screen stays open.
         */
        @Override
        public void onSuccess(Result result) {

            if (result.getStatus_code() == 200) {

                ToastUtils.show(result.getMessage());
            } else {
                ToastUtils.show(result.getMessage());
            }

        }

        @Override
        public void onError(Throwable e) {


            ToastUtils.show(e.getMessage());
        }
    }
}
