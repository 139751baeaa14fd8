/*
 * Runs the checkout step for one order. It reads the order id, order type and a from-order-list
 * flag from the launching intent, loads the amount to pay, and lets the user pick one of six
 * payment routes before pressing the pay button. Product orders fetch the mall's points ratio
 * first and then the order details, which set the price text and whether points may be used.
 * Service orders (type 1) fetch service order details instead and hide the countdown. Each
 * presenter reports through its own DataCall inner class, and the back button, countdown expiry
 * and each completed payment all end in destoryData.
 */
package com.lanrirex.smartpark.activity;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.provider.Settings;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.core.app.ActivityCompat;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.hjq.bar.OnTitleBarListener;
import com.hjq.bar.TitleBar;
import com.hjq.toast.ToastUtils;
import com.lanrirex.smartpark.R;
import com.lanrirex.smartpark.base.BaseActivity;
import com.lanrirex.smartpark.bean.OrderDetailsBean;
import com.lanrirex.smartpark.bean.QueryServiceOrderDetailsBean;
import com.lanrirex.smartpark.bean.Result;
import com.lanrirex.smartpark.bean.RxShopCar;
import com.lanrirex.smartpark.bean.ShopUnifiedSpecsBean;
import com.lanrirex.smartpark.bean.WeChatPayBean;
import com.lanrirex.smartpark.core.DataCall;
import com.lanrirex.smartpark.presenter.AlipayPresenter;
import com.lanrirex.smartpark.presenter.BalancepayPresenter;
import com.lanrirex.smartpark.presenter.IntegralPayPresenter;
import com.lanrirex.smartpark.presenter.OrderSurplusTimePresenter;
import com.lanrirex.smartpark.presenter.QueryOrderDetailsPresenter;
import com.lanrirex.smartpark.presenter.QueryServiceOrderDetailsPresenter;
import com.lanrirex.smartpark.presenter.ServicepayPresenter;
import com.lanrirex.smartpark.presenter.ShopCardPayPresenter;
import com.lanrirex.smartpark.presenter.ShopUnifiedSpecsPresenter;
import com.lanrirex.smartpark.presenter.WeChatPayPresenter;
import com.lanrirex.smartpark.util.AlPayUtil;
import com.lanrirex.smartpark.util.JudgeUtil;
import com.lanrirex.smartpark.util.PermissionsUtil;
import com.lanrirex.smartpark.util.RxBus;
import com.lanrirex.smartpark.view.CountDownTimerView;
import com.shehuan.nicedialog.BaseNiceDialog;
import com.shehuan.nicedialog.NiceDialog;
import com.shehuan.nicedialog.ViewConvertListener;
import com.shehuan.nicedialog.ViewHolder;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

public class CashierPageActivity extends BaseActivity {

    @BindView(R.id.titleBar_cashier)
    TitleBar titleBarCashier;
    @BindView(R.id.rbt_cashier_integral)
    RadioButton rbtCashierIntegral;
    @BindView(R.id.ll_cashier_integral_layout)
    LinearLayout llCashierIntegralLayout;
    @BindView(R.id.rbt_cashier_wechat)
    RadioButton rbtCashierWechat;
    @BindView(R.id.ll_cashier_wechat_layout)
    LinearLayout llCashierWechatLayout;
    @BindView(R.id.rbt_alipay_choice)
    RadioButton rbtAlipayChoice;
    @BindView(R.id.ll_alipay_choice_layout)
    LinearLayout llAlipayChoiceLayout;
    @BindView(R.id.rbt_shopcard)
    RadioButton rbtShopcard;
    @BindView(R.id.rbt_cashier_balance)
    RadioButton rbtCashierBalance;
    @BindView(R.id.ll_cashier_balance_layout)
    LinearLayout llCashierBalanceLayout;
    @BindView(R.id.tv_cashier_payment_time)
    CountDownTimerView tvCashierPaymentTime;
    @BindView(R.id.tv_cashier_price)
    TextView tvCashierPrice;
    @BindView(R.id.ll_pay_time)
    LinearLayout ll_pay_time;
    /**
     * WeChat SDK handle, created and registered in initData and used only by wxPay to hand the
     * signed request to the WeChat app.
     */
    private IWXAPI api;
    private AlipayPresenter alipayPresenter;
    private OrderDetailsBean orderDetailsBean;
    /**
     * Copied from the order details response; until that response arrives it stays false, so
     * choosing points in the meantime only shows the cannot-pay-by-points toast.
     */
    private boolean isCan_points;
    private BalancepayPresenter balancepayPresenter;
    private IntegralPayPresenter integralPayPresenter;
    private WeChatPayPresenter weChatPayPresenter;
    private QueryServiceOrderDetailsPresenter queryServiceOrderDetailsPresenter;
    private QueryOrderDetailsPresenter queryOrderDetailsPresenter;
    private OrderSurplusTimePresenter orderSurplusTimePresenter;
    /**
     * When true, the remaining pay time is never requested, so the countdown does not start, and
     * the shared-balance page is told not to time the payment.
     */
    private boolean isOrderList;
    private String orderNo;
    /**
     * Value 1 selects the service-order flow: service details query, service password payment and
     * no countdown. Any other value takes the product-order flow.
     */
    private int type;
    private ShopUnifiedSpecsPresenter shopUnifiedSpecsPresenter;
    /**
     * Holds the points-to-amount ratio. It stays null when the specs request answers with a
     * non-200 status, and the price text then omits the points figure.
     */
    private ShopUnifiedSpecsBean shopUnifiedSpecsBean;
    private ServicepayPresenter servicepayPresenter;
    private ShopCardPayPresenter shopCardPayPresenter;
    /**
     * Price text as shown on screen; besides the label it is passed as an extra to the
     * shared-balance page.
     */
    private String priceStr;
    /**
     * Read from the "settlementOrderId" extra with a default of 0, and passed unchanged to every
     * order and payment request.
     */
    private int orderId;
    /**
     * Checked only before an Alipay payment; if any one is missing, all four are requested with
     * request code 0 and the Alipay request is not sent on that tap.
     */
    public String[] permissionsREAD = new String[]{
            Manifest.permission.ACCESS_WIFI_STATE,
            Manifest.permission.ACCESS_NETWORK_STATE,
            Manifest.permission.READ_PHONE_STATE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE,};
    /**
     * Selected payment route: 0 none yet, 1 Alipay, 2 WeChat, 3 points, 4 balance, 5 shop card, 6
     * shared balance. The radio buttons set it, and the pay button and the order-details callback
     * read it.
     */
    private int mChoicePay = 0;
    /**
     * Set to true once an Alipay or a WeChat payment has been launched, for both routes. onStart
     * uses it to decide whether coming back to this page should re-check the order's paid state.
     */
    private boolean isAliPay;
    private boolean isForeground = true;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_cashier_page;
    }

    @Override
    protected void initData() {
        super.initData();
        // The loading view is closed by getServiceOrder or orderDetailsPresent once the price is
        // known.
        showLoading();
        RxBus.getDefault().post(new RxShopCar());
        api = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID");
        api.registerApp("YOUR_WECHAT_APP_ID");
        // The intent extras decide the whole flow: which order, which order type, and whether the
        // countdown runs.
        orderId = getIntent().getIntExtra("settlementOrderId", 0);
        type = getIntent().getIntExtra("type", 0);
        isOrderList = getIntent().getBooleanExtra("isOrderList", false);
        queryServiceOrderDetailsPresenter = new QueryServiceOrderDetailsPresenter(new getServiceOrder());
        alipayPresenter = new AlipayPresenter(new aliPaymentPresent());
        queryOrderDetailsPresenter = new QueryOrderDetailsPresenter(new orderDetailsPresent());
        integralPayPresenter = new IntegralPayPresenter(new getIntegralPay());
        weChatPayPresenter = new WeChatPayPresenter(new weChatPayPresent());
        orderSurplusTimePresenter = new OrderSurplusTimePresenter(new shopSpecsPresent());
        balancepayPresenter = new BalancepayPresenter(new getBalancePay());
        shopCardPayPresenter = new ShopCardPayPresenter(new getShopCardPay());
        shopUnifiedSpecsPresenter = new ShopUnifiedSpecsPresenter(new shopUnifiedSpecsPresent());
        queryServiceOrderDetailsPresenter = new QueryServiceOrderDetailsPresenter(new getServiceOrder());
        servicepayPresenter = new ServicepayPresenter(new getServicePay());
        // Service orders skip the points ratio and countdown entirely and read their price from
        // the service details call.
        if (type == 1) {
            queryServiceOrderDetailsPresenter.reqeust(orderId, "items.serve,store,staff_items,items.serve_sku");
            ll_pay_time.setVisibility(View.GONE);
        } else {
            // orderDetailsPresent reads the specs result, so the order details are asked for
            // once it has come (shopUnifiedSpecsPresent).
            shopUnifiedSpecsPresenter.reqeust();
            if (!isOrderList){
                // The response goes to shopSpecsPresent, which starts the countdown; orders opened
                // from the order list get no countdown.
                orderSurplusTimePresenter.reqeust(orderId);
            }
        }
    }

    @Override
    protected void initListener() {
        super.initListener();
        titleBarCashier.setOnTitleBarListener(new OnTitleBarListener() {
            @Override
            public void onLeftClick(View v) {
                // Back in the title bar goes through destoryData so the presenters are unbound and
                // the timer stopped before finishing.
                destoryData();
            }

            @Override
            public void onTitleClick(View v) {

            }

            @Override
            public void onRightClick(View v) {

            }
        });
        tvCashierPaymentTime.setOnLimitTimeListener(new CountDownTimerView.LimitTimeListener() {
            @Override
            public void onTimeOver(boolean isOver) {
                // When the countdown runs out the page closes through the same teardown as the
                // back button.
                destoryData();
            }
        });

    }

    @OnClick({R.id.rbt_cashier_integral, R.id.rbt_cashier_wechat,
            R.id.rbt_alipay_choice, R.id.tv_cashier_payment,R.id.rbt_shopcard,
            R.id.rbt_cashier_balance,R.id.rbt_sharebalance})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rbt_cashier_integral:
                mChoicePay = 3;
                break;
            case R.id.rbt_cashier_wechat:
                mChoicePay = 2;
                break;
            case R.id.rbt_alipay_choice:
                mChoicePay = 1;
                break;
            case R.id.tv_cashier_payment:
                // A second tap within the base activity's fast-click window only shows a toast and
                // sends nothing.
                if (isFastClick()) {
                    ToastUtils.show("请勿连续点击");
                    break;
                }
                // Dispatches on mChoicePay; routes 4 and 5 first open a password dialog, and route
                // 6 leaves the payment to another page.
                if (mChoicePay == 1) {
                    if (PermissionsUtil.lacksPermissions(CashierPageActivity.this, permissionsREAD)) {
                        ActivityCompat.requestPermissions(CashierPageActivity.this, permissionsREAD, 0);

                    } else {
                        alipayPresenter.reqeust(orderId);
                    }
                } else if (mChoicePay == 2) {
                    weChatPayPresenter.reqeust(orderId);
                } else if (mChoicePay == 3) {
                    if (isCan_points) {
                        integralPayPresenter.reqeust(orderId);
                    } else {
                        ToastUtils.show("此订单无法用积分支付");
                    }
                } else if (mChoicePay == 4) {
                    balancePayMode();
                } else if (mChoicePay == 5) {
                    shopcardPayMode();
                }else if (mChoicePay == 6){
                    Intent intent = new Intent(CashierPageActivity.this, ShareBalancePayActivity.class);
                    intent.putExtra("orderId", orderId);
                    intent.putExtra("priceStr", priceStr);
                    // isTime is true only for a product order not opened from the order list, the
                    // same case in which this page runs its countdown.
                    intent.putExtra("isTime", ((isOrderList || (type == 1))?false:true));
                    // Request code 101 is what onActivityResult checks to treat a RESULT_OK return
                    // as paid.
                    startActivityForResult(intent, 101);
                }else {
                    ToastUtils.show("请选择支付方式");
                }
                break;
            case R.id.rbt_cashier_balance:
                mChoicePay = 4;
                break;
            case R.id.rbt_shopcard:
                mChoicePay = 5;
                break;
            case R.id.rbt_sharebalance:
                mChoicePay = 6;
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful return from the shared-balance page counts as paid.
        if (requestCode == 101 && resultCode == RESULT_OK){
            jumpShake();
        }
    }

    /**
     * Copies the server-signed fields into a WeChat PayReq. "Sign=WXPay" is the fixed package
     * value the WeChat pay SDK expects for app payments. After sending, this page is closed
     * through destoryData.
     */
    private void wxPay(WeChatPayBean weChatPayBean) {
        PayReq req = new PayReq();
        req.appId = weChatPayBean.getAppid();
        req.partnerId = weChatPayBean.getPartnerid();
        req.prepayId = weChatPayBean.getPrepayid();
        req.nonceStr = weChatPayBean.getNoncestr();
        req.timeStamp = weChatPayBean.getTimestamp();
        req.packageValue = "Sign=WXPay";
        req.sign = weChatPayBean.getSign();
        api.sendReq(req);
        destoryData();
    }

    @Override
    protected void onStart() {
        super.onStart();
        // On returning from an external payment app (route 1 or 2 after a launch), the order is
        // fetched again so orderDetailsPresent can check paid_at instead of rendering the price.
        if ((mChoicePay == 1 || mChoicePay == 2) && isAliPay)
            queryOrderDetailsPresenter.reqeust(orderId);
    }

    @Override
    protected void onResume() {
        super.onResume();

    }

    /**
     * Result of a service-order password payment: status 200 opens the service order screen and
     * closes this page; any other status shows the server message and keeps the page open.
     */
    private class getServicePay implements DataCall<Result> {

        @Override
        public void onSuccess(Result data) {
            if (data.getStatus_code() == 200){
                startActivity(new Intent(CashierPageActivity.this, OrderServiceActivity.class));
                ToastUtils.show("支付成功!");
                destoryData();
            } else {
                ToastUtils.show(data.getMessage());
            }
        }

        @Override
        public void onError(Throwable e) {
            ToastUtils.show(e.getMessage());
        }
    }

    /**
     * Stores the points ratio (any status other than 200 leaves it unset), then asks for the order
     * details, which need it.
     */
    private class shopUnifiedSpecsPresent implements DataCall<Result<ShopUnifiedSpecsBean>> {
        @Override
        public void onSuccess(Result<ShopUnifiedSpecsBean> data) {
            if (data.getStatus_code() == 200) {
                shopUnifiedSpecsBean = data.getData();
            }
            queryOrderDetailsPresenter.reqeust(orderId);
        }

        @Override
        public void onError(Throwable e) {
            ToastUtils.show(e.getMessage());
        }
    }

    /**
     * Receives the remaining-pay-time response. A 200 status passes the seconds to the countdown
     * view; any other status leaves the countdown unstarted.
     */
    private class shopSpecsPresent implements DataCall<Result> {
        @Override
        public void onSuccess(Result data) {
            if (data.getStatus_code() == 200) {
                tvCashierPaymentTime.initLeftTime(data.getSecond());
            }
        }

        @Override
        public void onError(Throwable e) {
            ToastUtils.show(e.getMessage());
        }
    }

    /**
     * Shared success ending for points, balance, shop card, shared balance, Alipay and a confirmed
     * paid order: it opens the paid page with this order id, shows a toast and closes this page.
     */
    private void jumpShake() {
        Intent intent = new Intent(this, PaySuccessActivity.class);
        intent.putExtra("orderDetailsId", orderId);
        ToastUtils.show("支付成功!");
        startActivity(intent);
        destoryData();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        if (requestCode == 0) { // 如果你请求被拒绝了，在 grantResults 中会取到拒绝标识值 PackageManager.PERMISSION_DENIED
            // Stops at the first denied permission and offers the settings dialog. If all were
            // granted nothing else happens here, so the user presses pay again to start Alipay.
            for (int i = 0; i < permissions.length; i++) {

                if (grantResults[i] == PackageManager.PERMISSION_DENIED) {
                    showPermissions();
                    return;
                }
            }
            // 同意了要你们申请的所有权限哦
        }
    }

    /**
     * Result of paying by points: status 200 goes to the paid page, any other status shows the
     * server message.
     */
    private class getIntegralPay implements DataCall<Result> {
        @Override
        public void onSuccess(Result data) {
            if (data.getStatus_code() == 200) {
                jumpShake();
            } else {
                ToastUtils.show(data.getMessage());
            }
        }

        @Override
        public void onError(Throwable e) {
            ToastUtils.show(e.getMessage());
        }
    }

    /**
     * Sets the service order's price and hides the points layout, since points are never offered
     * for service orders, then closes the loading view. Errors are only logged.
     */
    private class getServiceOrder implements DataCall<Result<QueryServiceOrderDetailsBean>> {

        @Override
        public void onSuccess(Result<QueryServiceOrderDetailsBean> data) {
            priceStr = "￥" + data.getData().getPay_amount();
            tvCashierPrice.setText(priceStr);
            llCashierIntegralLayout.setVisibility(View.GONE);
            closeLoading();
        }

        @Override
        public void onError(Throwable e) {
            Log.e("tag",String.valueOf(e.getMessage()));
        }
    }

    /**
     * Result of a product-order balance payment, handled the same way as the other password and
     * points routes.
     */
    private class getBalancePay implements DataCall<Result> {
        @Override
        public void onSuccess(Result data) {
            if (data.getStatus_code() == 200) {
                jumpShake();
            } else {
                ToastUtils.show(data.getMessage());
            }
        }

        @Override
        public void onError(Throwable e) {
            ToastUtils.show(e.getMessage());
        }
    }


    /**
     * Result of a shop card payment: status 200 goes to the paid page, any other status shows the
     * server message.
     */
    private class getShopCardPay implements DataCall<Result> {
        @Override
        public void onSuccess(Result data) {
            if (data.getStatus_code() == 200) {
                jumpShake();
            } else {
                ToastUtils.show(data.getMessage());
            }
        }

        @Override
        public void onError(Throwable e) {
            ToastUtils.show(e.getMessage());
        }
    }

    /**
     * Status 200 carries the Alipay order string, which AlPayUtil hands to the Alipay SDK. Its
     * success callback goes to the paid page and its error callback only shows a toast. Any other
     * status shows nothing.
     */
    private class aliPaymentPresent implements DataCall<Result> {
        @Override
        public void onSuccess(Result data) {
            if (data.getStatus_code() == 200) {
                String aliPayStr = (String) data.getData();
                // Marks that an external payment was launched so onStart re-checks the order on
                // return.
                isAliPay = true;
                AlPayUtil alPayUtil = new AlPayUtil(CashierPageActivity.this);
                alPayUtil.pay(aliPayStr);
                alPayUtil.setOnItemClickListener(new AlPayUtil.OnItemClickListener() {
                    @Override
                    public void OnSuccessClick(boolean isSuccess) {
                        jumpShake();
                    }

                    @Override
                    public void OnErrorClick(boolean isError) {
                        ToastUtils.show("支付失败!");
                    }
                });
            }
        }

        @Override
        public void onError(Throwable e) {
            ToastUtils.show(e.getMessage());
        }
    }

    /**
     * The payload is a JSON string, parsed with Gson into the signed WeChat fields that wxPay
     * sends.
     */
    private class weChatPayPresent implements DataCall<Result<String>> {

        @Override
        public void onSuccess(Result<String> data) {
            if (data.getStatus_code() == 200) {
                Gson gson = new Gson();
                WeChatPayBean weChatPayBean = gson.fromJson(data.getData(), WeChatPayBean.class);
                isAliPay = true;
                wxPay(weChatPayBean);
            }
        }

        @Override
        public void onError(Throwable e) {
            ToastUtils.show(e.getMessage());
        }
    }

    /**
     * Serves two roles chosen by mChoicePay. After an Alipay or WeChat launch (1 or 2) it checks
     * whether the order is paid. Otherwise it renders the price and the points option at page
     * load.
     */
    private class orderDetailsPresent implements DataCall<Result<OrderDetailsBean>> {
        @Override
        public void onSuccess(Result<OrderDetailsBean> data) {
            if (data.getStatus_code() == 200) {
                orderDetailsBean = data.getData();
                if (mChoicePay == 1 || mChoicePay == 2) {
                    // A null paid_at means the external payment did not complete: the user is sent
                    // to the order list page and this page closes.
                    if (orderDetailsBean.getPaid_at() == null) {
                        ToastUtils.show("支付失败");
                        startActivity(new Intent(CashierPageActivity.this, OrderModuleActivity.class).putExtra("orderDefaultPage", 1));
                        destoryData();
                    } else {
                        jumpShake();
                    }
                } else {
                    orderNo = orderDetailsBean.getNo();
                    isCan_points = orderDetailsBean.isCan_points();
                    // Worked example: pay_amount "12.30" with ratio 2 gives ceil(12.30) = 13,
                    // times 2 = 26.0, shown as "￥12.30/26.0积分". A missing ratio makes the factor
                    // 0.
                    Double payAmount = Double.valueOf(orderDetailsBean.getPay_amount());
                    Double integral = shopUnifiedSpecsBean == null ? 0d : Double.valueOf(shopUnifiedSpecsBean.getPonits_to_amount());
                    double integralStr = integral * Math.ceil(payAmount);
                    if (isCan_points) {
                        // Without the mall's ratio the points figure is left out; paying by points stays offered.
                        priceStr = "￥" + orderDetailsBean.getPay_amount() + (shopUnifiedSpecsBean == null ? "" : "/" + integralStr + "积分");
                        tvCashierPrice.setText(priceStr);
                    } else {
                        priceStr = "￥" + orderDetailsBean.getPay_amount();
                        tvCashierPrice.setText(priceStr);
                        // Both the layout and its radio button are hidden, so the points route
                        // cannot be selected for this order.
                        llCashierIntegralLayout.setVisibility(View.GONE);
                        rbtCashierIntegral.setVisibility(View.GONE);
                    }
                }
            }
            // Runs for any status, so a non-200 response still closes the loading view, leaving
            // the price unset.
            closeLoading();
        }

        @Override
        public void onError(Throwable e) {
            ToastUtils.show(e.getMessage());
        }
    }

    /**
     * Password dialog for balance payment. An empty password after trimming shows a toast and
     * keeps the dialog open. Type 1 pays the service order and any other type pays the product
     * order, and the dialog then closes before the result arrives.
     */
    private void balancePayMode() {
        NiceDialog.init()
                .setLayoutId(R.layout.dialog_balance_pay_layout)
                .setConvertListener(new ViewConvertListener() {
                    @Override
                    public void convertView(ViewHolder holder, BaseNiceDialog dialog) {
                        EditText et_dialog_balance_pass = holder.getView(R.id.et_dialog_balance_pass);
                        holder.setOnClickListener(R.id.btn_dialog_cancel, new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                dialog.dismiss();
                            }
                        });
                        holder.setOnClickListener(R.id.btn_dialog_determine, new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                String payPassStr = et_dialog_balance_pass.getText().toString().trim();
                                if (JudgeUtil.isEmpty(payPassStr)) {
                                    ToastUtils.show("请输入支付密码");
                                } else {
                                    if (type == 1){
                                        servicepayPresenter.reqeust(orderId, payPassStr);
                                    }else {
                                        balancepayPresenter.reqeust(orderId,payPassStr);
                                    }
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

    /**
     * Same password dialog for the shop card, with an extra link that opens the pay-password page
     * while the dialog stays on screen.
     */
    private void shopcardPayMode() {
        NiceDialog.init()
                .setLayoutId(R.layout.dialog_balance_pay_layout)
                .setConvertListener(new ViewConvertListener() {
                    @Override
                    public void convertView(ViewHolder holder, BaseNiceDialog dialog) {
                        EditText et_dialog_balance_pass = holder.getView(R.id.et_dialog_balance_pass);
                        holder.setOnClickListener(R.id.btn_dialog_cancel, new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                dialog.dismiss();
                            }
                        });
                        holder.setOnClickListener(R.id.tv_setting, new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                startActivity(new Intent(CashierPageActivity.this,BalancePayPassActivity.class));
                            }
                        });
                        holder.setOnClickListener(R.id.btn_dialog_determine, new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                String payPassStr = et_dialog_balance_pass.getText().toString().trim();
                                if (JudgeUtil.isEmpty(payPassStr)) {
                                    ToastUtils.show("请输入支付密码");
                                } else {
                                    shopCardPayPresenter.reqeust(orderId,payPassStr);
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

    /**
     * Shown after a denied permission. Confirming opens this app's system details page so the user
     * can grant permissions by hand.
     */
    private void showPermissions() {
        NiceDialog.init()
                .setLayoutId(R.layout.dialog_judge_layout)
                .setConvertListener(new ViewConvertListener() {
                    @Override
                    public void convertView(ViewHolder holder, BaseNiceDialog dialog) {
                        holder.setText(R.id.tv_dialog_count, "需要手动开启权限才可以使用");
                        holder.setOnClickListener(R.id.btn_dialog_cancel, new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                dialog.dismiss();
                            }
                        });
                        holder.setOnClickListener(R.id.btn_dialog_determine, new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                dialog.dismiss();
                                Intent intent = new Intent();
                                intent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                                intent.addCategory(Intent.CATEGORY_DEFAULT);
                                //这个Uri中的包名一定要和你的APK包名一样，系统才会跳转到对应的页面
                                Uri uri = Uri.parse("package:" + getPackageName());
                                intent.setData(uri);
                                //开启一个新任务；
                                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                //设置界面不保留在历史栈中
                                intent.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
                                //设置界面不出现在最近任务列表中
                                intent.addFlags(Intent.FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS);
                                startActivity(intent);
                            }
                        });
                    }
                })
                .setDimAmount(0.4f)
                .setWidth(350)
                .setGravity(Gravity.CENTER)
                .show(getSupportFragmentManager());
    }

    /**
     * The null checks cover a teardown before initData has created the presenters. Every presenter
     * is unbound, the countdown stopped and the activity finished, so callers need no separate
     * finish.
     */
    @Override
    protected void destoryData() {
        if(alipayPresenter != null){
            alipayPresenter.unBind();
        }
        if(weChatPayPresenter != null){
            weChatPayPresenter.unBind();
        }
        if(queryOrderDetailsPresenter != null){
            queryOrderDetailsPresenter.unBind();
        }
        if(integralPayPresenter != null){
            integralPayPresenter.unBind();
        }
        if(orderSurplusTimePresenter != null){
            orderSurplusTimePresenter.unBind();
        }
        if(balancepayPresenter != null){
            balancepayPresenter.unBind();
        }
        if(shopUnifiedSpecsPresenter != null){
            shopUnifiedSpecsPresenter.unBind();
        }
        if(servicepayPresenter != null){
            servicepayPresenter.unBind();
        }
        if(shopCardPayPresenter != null){
            shopCardPayPresenter.unBind();
        }
        if(queryServiceOrderDetailsPresenter != null){
            queryServiceOrderDetailsPresenter.unBind();
        }
        tvCashierPaymentTime.stopTimeCount();
        finish();
    }
}
