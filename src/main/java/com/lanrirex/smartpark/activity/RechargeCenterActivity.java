/*
 * Takes a recharge amount, offers Alipay or WeChat in a bottom dialog, and starts the chosen
 * payment. onViewClicked checks the amount, and each dialog button records its choice in payMode
 * before calling its presenter. Both presenters report to rechargePresent, which reads payMode to
 * decide whether the returned string is an Alipay order for AlPayUtil or a JSON body for wxPay.
 * initData must run first so the WeChat API object and both presenters exist. Only a confirmed
 * Alipay payment closes the screen.
 */
package com.lanrirex.smartpark.activity;

import android.Manifest;
import android.view.Gravity;
import android.view.View;
import android.widget.EditText;

import androidx.core.app.ActivityCompat;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.hjq.bar.OnTitleBarListener;
import com.hjq.bar.TitleBar;
import com.hjq.toast.ToastUtils;
import com.lanrirex.smartpark.R;
import com.lanrirex.smartpark.base.BaseActivity;
import com.lanrirex.smartpark.bean.Result;
import com.lanrirex.smartpark.bean.WeChatPayBean;
import com.lanrirex.smartpark.core.DataCall;
import com.lanrirex.smartpark.presenter.AlipayRechargePresenter;
import com.lanrirex.smartpark.presenter.WeChatRechargePresenter;
import com.lanrirex.smartpark.util.AlPayUtil;
import com.lanrirex.smartpark.util.JudgeUtil;
import com.lanrirex.smartpark.util.PermissionsUtil;
import com.shehuan.nicedialog.BaseNiceDialog;
import com.shehuan.nicedialog.NiceDialog;
import com.shehuan.nicedialog.ViewConvertListener;
import com.shehuan.nicedialog.ViewHolder;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

/**
 * 余额充值: 输入金额, 选择支付宝或微信支付
 */
public class RechargeCenterActivity extends BaseActivity {

    @BindView(R.id.recharge_center_titleBar)
    TitleBar rechargeCenterTitleBar;
    @BindView(R.id.et_recharge_center_num)
    EditText etRechargeCenterNum;

    private AlipayRechargePresenter alipayRechargePresenter;
    private WeChatRechargePresenter weChatRechargePresenter;
    /**
     * Registered with the app id in initData; wxPay sends the payment request through this
     * instance.
     */
    private IWXAPI api;
    /**
     * These permissions are checked only when the Alipay button is pressed.
     */
    public String[] permissionsREAD = {
            Manifest.permission.ACCESS_WIFI_STATE,
            Manifest.permission.ACCESS_NETWORK_STATE,
            Manifest.permission.READ_PHONE_STATE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE};
    /*1 支付宝, 2 微信*/
    private int payMode = 0;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_recharge_center;
    }

    @Override
    protected void initData() {
        super.initData();
        // The same app id is passed to createWXAPI and to registerApp.
        api = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID");
        api.registerApp("YOUR_WECHAT_APP_ID");
        alipayRechargePresenter = new AlipayRechargePresenter(new rechargePresent());
        // Each presenter gets its own rechargePresent instance, but both instances read the
        // activity's shared payMode field.
        weChatRechargePresenter = new WeChatRechargePresenter(new rechargePresent());
    }

    @Override
    protected void initListener() {
        super.initListener();
        rechargeCenterTitleBar.setOnTitleBarListener(new OnTitleBarListener() {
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

    @OnClick({R.id.btn_recharge_center_comit})
    public void onViewClicked(View view) {
        // The trimmed text must be non-empty and parse as a double. For example, "12.5" gives
        // 12.5, while "12,5" shows the format toast.
        String s = etRechargeCenterNum.getText().toString().trim();
        if (JudgeUtil.isEmpty(s)) {
            ToastUtils.show("金额不能为空");
            return;
        }
        // Final so the dialog's click handlers can use it after this method returns.
        final double amount;
        try {
            amount = Double.valueOf(s);
        } catch (NumberFormatException e) {
            ToastUtils.show("金额格式不正确");
            return;
        }
        NiceDialog.init()
                .setLayoutId(R.layout.dialog_bill_pay_page)
                .setConvertListener(new ViewConvertListener() {
                    @Override
                    public void convertView(ViewHolder holder, BaseNiceDialog dialog) {
                        // The pay dialog layout also has an integral-payment button. It is hidden
                        // here, leaving cancel, Alipay and WeChat.
                        holder.getView(R.id.btn_dialog_pay_integral).setVisibility(View.GONE);
                        holder.setOnClickListener(R.id.btn_dialog_cancel, new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                dialog.dismiss();
                            }
                        });
                        holder.setOnClickListener(R.id.btn_dialog_alipay, new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // If any permission is missing, the system request is shown and no
                                // payment starts. The dialog stays open, so the user can press
                                // Alipay again after granting.
                                if (PermissionsUtil.lacksPermissions(RechargeCenterActivity.this, permissionsREAD)) {
                                    ActivityCompat.requestPermissions(RechargeCenterActivity.this, permissionsREAD, 0);
                                    return;
                                }
                                // payMode is set before the request because the reply handler uses
                                // it to decide which payment SDK receives the result.
                                payMode = 1;
                                alipayRechargePresenter.reqeust(amount);
                                dialog.dismiss();
                            }
                        });
                        holder.setOnClickListener(R.id.btn_dialog_wechat_pay, new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // The WeChat path sets payMode and requests without any permission
                                // check.
                                payMode = 2;
                                weChatRechargePresenter.reqeust(amount);
                                dialog.dismiss();
                            }
                        });
                    }
                })
                .setDimAmount(0.2f)
                .setWidth(350)
                .setGravity(Gravity.BOTTOM)
                .show(getSupportFragmentManager());
    }

    /**
     * 微信支付
     */
    private void wxPay(WeChatPayBean dataBean) {
        // Copies the server's prepay fields into a PayReq. packageValue is the fixed "Sign=WXPay"
        // value that the WeChat SDK expects for app payments.
        PayReq req = new PayReq();
        req.appId = dataBean.getAppid();
        req.partnerId = dataBean.getPartnerid();
        req.prepayId = dataBean.getPrepayid();
        req.nonceStr = dataBean.getNoncestr();
        req.timeStamp = dataBean.getTimestamp();
        req.packageValue = "Sign=WXPay";
        req.sign = dataBean.getSign();
        api.sendReq(req);
    }

    /**
     * Unbinds whichever presenters exist, then finishes. This is also called after a successful
     * Alipay payment.
     */
    @Override
    protected void destoryData() {
        if (alipayRechargePresenter != null) {
            alipayRechargePresenter.unBind();
        }
        if (weChatRechargePresenter != null) {
            weChatRechargePresenter.unBind();
        }
        finish();
    }

    /*充值下单: 支付宝返回订单串, 微信返回支付参数 JSON*/
    private class rechargePresent implements DataCall<Result<String>> {

        @Override
        public void onSuccess(Result<String> data) {
            // Any status other than 200 shows the server message and starts no payment.
            if (data.getStatus_code() != 200) {
                ToastUtils.show(data.getMessage());
                return;
            }
            // A payMode of 1 treats data as an Alipay order string, and 2 parses it as WeChat pay
            // parameters.
            if (payMode == 1) {
                AlPayUtil alPayUtil = new AlPayUtil(RechargeCenterActivity.this);
                alPayUtil.setOnItemClickListener(new AlPayUtil.OnItemClickListener() {
                    @Override
                    public void OnSuccessClick(boolean isTrue) {
                        ToastUtils.show("充值成功");
                        // Success closes the screen, while the failure toast below leaves it open
                        // for another attempt.
                        destoryData();
                    }

                    @Override
                    public void OnErrorClick(boolean isTrue) {
                        ToastUtils.show("支付失败!");
                    }
                });
                alPayUtil.pay(data.getData());
            } else if (payMode == 2) {
                // No result from WeChat is handled in this class, so the screen stays open after
                // the request is sent.
                wxPay(new Gson().fromJson(data.getData(), WeChatPayBean.class));
            }
        }

        @Override
        public void onError(Throwable e) {
            ToastUtils.show(e.getMessage());
        }
    }
}
