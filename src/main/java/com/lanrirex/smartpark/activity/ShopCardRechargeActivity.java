/*
 * Lets the user enter an amount, pick Alipay or WeChat in a bottom dialog, and recharge a shop
 * card through presenters whose results come back to the inner DataCall classes. initData builds
 * the presenters and at once asks for the current recharge promotions, which
 * cardRechargeActivityPresente renders into tvActivity. A pay button click parses the amount, sets
 * payMode and calls the matching presenter. alipayPresent then reads payMode to launch either the
 * Alipay helper or a WeChat PayReq. payMode and merOrderId are shared by the callbacks, and
 * destoryData unbinds each presenter before finishing.
 */
package com.lanrirex.smartpark.activity;

import android.Manifest;
import android.content.Intent;
import android.view.Gravity;
import android.view.View;
import android.widget.EditText;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.app.ActivityCompat;

import butterknife.BindView;
import butterknife.OnClick;

import com.chinaums.pppay.unify.UnifyPayPlugin;
import com.chinaums.pppay.unify.UnifyPayRequest;
import com.google.gson.Gson;
import com.hjq.bar.OnTitleBarListener;
import com.hjq.bar.TitleBar;
import com.hjq.toast.ToastUtils;
import com.lanrirex.smartpark.R;
import com.lanrirex.smartpark.base.BaseActivity;
import com.lanrirex.smartpark.bean.RechargeAcBean;
import com.lanrirex.smartpark.bean.Result;
import com.lanrirex.smartpark.bean.RxShopCard;
import com.lanrirex.smartpark.bean.WeChatPayBean;
import com.lanrirex.smartpark.core.DataCall;
import com.lanrirex.smartpark.presenter.AlipayCardRechargePresenter;
import com.lanrirex.smartpark.presenter.CardRechargeActivityPresenter;
import com.lanrirex.smartpark.presenter.UnionCardRechargePresenter;
import com.lanrirex.smartpark.presenter.UnionQueryPresenter;
import com.lanrirex.smartpark.presenter.WeChatCardRechargePresenter;
import com.lanrirex.smartpark.util.AlPayUtil;
import com.lanrirex.smartpark.util.JudgeUtil;
import com.lanrirex.smartpark.util.PermissionsUtil;
import com.lanrirex.smartpark.util.RxBus;
import com.shehuan.nicedialog.BaseNiceDialog;
import com.shehuan.nicedialog.NiceDialog;
import com.shehuan.nicedialog.ViewConvertListener;
import com.shehuan.nicedialog.ViewHolder;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.util.List;

public class ShopCardRechargeActivity extends BaseActivity {
    @BindView(R.id.house_property_titleBar)
    TitleBar housePropertyTitleBar;
    @BindView(R.id.et_recharge_center_num)
    EditText etRechargeCenterNum;
    @BindView(R.id.tv_activity)
    AppCompatTextView tvActivity;
    /**
     * Presenters are created in initData; each reports to one of the inner DataCall classes below,
     * and destoryData unbinds every one that is not null.
     */
    private AlipayCardRechargePresenter alipayRechargePresenter;
    private WeChatCardRechargePresenter weChatRechargePresenter;
    private IWXAPI api;
    private UnionCardRechargePresenter unionCardRechargePresenter;
    private UnionQueryPresenter unionQueryPresenter;
    private CardRechargeActivityPresenter cardRechargeActivityPresenter;
    /**
     * Checked before an Alipay payment; if any of these is missing, the permissions are requested
     * and no payment starts on that tap.
     */
    public String[] permissionsREAD = {
            Manifest.permission.ACCESS_WIFI_STATE,
            Manifest.permission.ACCESS_NETWORK_STATE,
            Manifest.permission.READ_PHONE_STATE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE};
    /**
     * Order id from the last status-200 unionPresent result; unionQueryPresente sets it back to
     * null after a status-200 reply.
     */
    private String merOrderId;

    @Override
    protected void initData() {
        super.initData();
        // The WeChat API is created and registered with the same app id, so wxPay can later send a
        // PayReq through it.
        api = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID");
        api.registerApp("YOUR_WECHAT_APP_ID");
        // The Alipay and WeChat presenters each get their own alipayPresent instance, and that
        // callback picks its branch from payMode, not from which presenter answered.
        alipayRechargePresenter = new AlipayCardRechargePresenter(new alipayPresent());
        weChatRechargePresenter = new WeChatCardRechargePresenter(new alipayPresent());

        unionCardRechargePresenter = new UnionCardRechargePresenter(new unionPresent());
        unionQueryPresenter = new UnionQueryPresenter(new unionQueryPresente());

        cardRechargeActivityPresenter = new CardRechargeActivityPresenter(new cardRechargeActivityPresente());
        // Loads the promotion list as soon as the data is set up; the reply fills tvActivity.
        cardRechargeActivityPresenter.reqeust();
    }

    /**
     * Stays 0 until a pay button is tapped, then becomes 1 for the Alipay button or 2 for the
     * WeChat button; alipayPresent and unionPresent branch on it.
     */
    private int payMode = 0;

    @Override
    protected void initListener() {
        super.initListener();
        housePropertyTitleBar.setOnTitleBarListener(new OnTitleBarListener() {
            @Override
            public void onLeftClick(View v) {
                // The back arrow goes through destoryData, so the presenters are unbound before
                // finish.
                destoryData();
            }

            @Override
            public void onTitleClick(View v) {

            }

            @Override
            public void onRightClick(View v) {
                // The right title action opens ShopCardDetailsActivity on top of this screen.
                startActivity(new Intent(ShopCardRechargeActivity.this, ShopCardDetailsActivity.class));
            }
        });
    }

    @OnClick({R.id.btn_recharge_center_comit})
    public void onViewClicked(View view) {
        switch (view.getId()) {

            case R.id.btn_recharge_center_comit:
                // Input is trimmed first, so " 12.5 " parses as 12.5. An empty field, or text that
                // Double.valueOf rejects, stops here with a toast and no dialog.
                String s = etRechargeCenterNum.getText().toString().trim();
                if (JudgeUtil.isEmpty(s)) {
                    ToastUtils.show("金额不能为空");
                    return;
                }
                double amount;
                try {
                    amount = Double.valueOf(s);
                } catch (NumberFormatException e) {
                    ToastUtils.show("金额格式不正确");
                    return;
                }
                // amount is effectively final, so the dialog listeners can capture it. The dialog
                // is 350 wide, sits at the bottom and uses a light dim.
                NiceDialog.init()
                        .setLayoutId(R.layout.dialog_bill_pay_page)
                        .setConvertListener(new ViewConvertListener() {
                            @Override
                            public void convertView(ViewHolder holder, BaseNiceDialog dialog) {
                                // The points-payment button in the shared dialog layout is hidden,
                                // leaving Alipay, WeChat and cancel.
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
                                        // When a permission is missing, the system request is
                                        // shown and this tap ends; the user has to tap Alipay
                                        // again after granting.
                                        if (PermissionsUtil.lacksPermissions(ShopCardRechargeActivity.this, permissionsREAD)) {
                                            ActivityCompat.requestPermissions(ShopCardRechargeActivity.this, permissionsREAD, 0);//通常客户端跳出弹出视窗询问用户是否赋予权限。
                                            return;
                                        }
                                        alipayRechargePresenter.reqeust(amount);
                                        // payMode 1 tells the shared callback to treat the
                                        // returned string as Alipay order info.
                                        payMode = 1;
                                        dialog.dismiss();
                                    }
                                });
                                holder.setOnClickListener(R.id.btn_dialog_wechat_pay, new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        // This path has no permission check. payMode 2 makes
                                        // alipayPresent parse the reply as WeChat pay parameters.
                                        weChatRechargePresenter.reqeust(amount);
                                        payMode = 2;
                                        dialog.dismiss();
                                    }
                                });
                            }
                        })
                        .setDimAmount(0.2f)
                        .setWidth(350)
                        .setGravity(Gravity.BOTTOM)
                        .show(getSupportFragmentManager());
                break;
        }
    }


    /**
     * Callback for the union recharge request. On status 200 it stores merOrderId and hands the
     * server's appPayRequest to UnifyPayPlugin; any other status only shows a failure toast.
     */
    private class unionPresent implements DataCall<Result> {

        @Override
        public void onSuccess(Result data) {
            if (data.getStatus_code() == 200) {
                String appPayRequest = data.getAppPayRequest();
                merOrderId = data.getMerOrderId();
                UnifyPayRequest request = new UnifyPayRequest();
                // payMode 1 maps to channel "01" and 2 to "02"; with payMode 0, payChannel is left
                // unset.
                if (payMode == 1) {
                    request.payChannel = "01";
                } else if (payMode == 2) {
                    request.payChannel = "02";
                }
                request.payData = appPayRequest;
                UnifyPayPlugin.getInstance(ShopCardRechargeActivity.this).sendPayRequest(request);
            } else {
                ToastUtils.show("支付失败");
            }
        }

        @Override
        public void onError(Throwable e) {

        }
    }

    /**
     * 微信支付
     *
     * @param dataBean
     */
    private void wxPay(WeChatPayBean dataBean) {
        // Copies the server's prepay fields into a PayReq. packageValue alone is a fixed literal
        // rather than a server field, and the request goes out through the api registered in
        // initData.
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

    @Override
    protected int getLayoutId() {
        return R.layout.activity_shop_card_recharge;
    }

    @Override
    protected void destoryData() {
        // Each presenter is null-checked because this can run before initData has created them;
        // after unbinding, the activity finishes.
        if (weChatRechargePresenter != null) {
            weChatRechargePresenter.unBind();
        }
        if (alipayRechargePresenter != null) {
            alipayRechargePresenter.unBind();
        }
        if (unionCardRechargePresenter != null) {
            unionCardRechargePresenter.unBind();
        }
        if (unionQueryPresenter != null) {
            unionQueryPresenter.unBind();
        }
        if (cardRechargeActivityPresenter != null) {
            cardRechargeActivityPresenter.unBind();
        }

        finish();
    }

    /**
     * Shared callback for both the Alipay and WeChat presenters. A non-200 status is dropped
     * without a message, and payMode 0 does nothing.
     */
    private class alipayPresent implements DataCall<Result<String>> {

        @Override
        public void onSuccess(Result<String> data) {
            if (data.getStatus_code() == 200) {
                if (payMode == 1) {
                    String orderInfo = data.getData();
                    // The result listener is attached after pay() is called; both success and
                    // failure only show a toast.
                    AlPayUtil alPayUtil = new AlPayUtil(ShopCardRechargeActivity.this);
                    alPayUtil.pay(orderInfo);
                    alPayUtil.setOnItemClickListener(new AlPayUtil.OnItemClickListener() {
                        @Override
                        public void OnSuccessClick(boolean isTrue) {
                            ToastUtils.show("支付成功!");
                        }

                        @Override
                        public void OnErrorClick(boolean isTrue) {
                            ToastUtils.show("支付失败!");
                        }
                    });

                } else if (payMode == 2) {
                    Gson gson = new Gson();
                    // Here data.getData() is a JSON string, which is mapped onto WeChatPayBean
                    // before wxPay sends it.
                    WeChatPayBean dataBean = gson.fromJson(data.getData(), WeChatPayBean.class);
                    wxPay(dataBean);
                }
            }
        }

        @Override
        public void onError(Throwable e) {
            ToastUtils.show(e.getMessage());
        }
    }

    /**
     * Callback for the union order query. It closes the loading view and shows the server message
     * whether or not the status is 200.
     */
    private class unionQueryPresente implements DataCall<Result> {

        @Override
        public void onSuccess(Result data) {
            closeLoading();
            ToastUtils.show(data.getMessage());
            if (data.getStatus_code() == 200) {
                // On status 200 the amount field and merOrderId are cleared, and an RxShopCard
                // event is posted so RxBus subscribers can react to the recharge.
                etRechargeCenterNum.setText("");
                merOrderId = null;
                RxBus.getDefault().post(new RxShopCard());
            }
        }

        @Override
        public void onError(Throwable e) {
            closeLoading();
            ToastUtils.show(e.getMessage());
        }
    }

    /**
     * Renders the promotion list as text. A non-200 status, a null list or an error leaves
     * tvActivity unchanged.
     */
    private class cardRechargeActivityPresente implements DataCall<Result<List<RechargeAcBean>>> {
        @Override
        public void onSuccess(Result<List<RechargeAcBean>> data) {
            if (data.getStatus_code() == 200) {
                if (data.getData() != null) {
                    StringBuilder builder = new StringBuilder();
                    // Each entry gives title, "充值", money and a newline. If it has prizes, it adds
                    // "赠送" and each prize's type name and prize joined by "、". For example, title
                    // T, money 100 and prizes (A,5),(B,10) give "T充值100\n赠送A5、B10\n\n", while an
                    // entry without prizes ends after one newline.
                    for (RechargeAcBean bean : data.getData()) {
                        builder.append(bean.getTitle());
                        builder.append("充值");
                        builder.append(bean.getMoney());
                        builder.append("\n");
                        if (bean.getPrize() != null && !bean.getPrize().isEmpty()) {
                            builder.append("赠送");
                            for (RechargeAcBean.PrizeBean prize : bean.getPrize()) {
                                builder.append(prize.getType_name());
                                builder.append(prize.getPrize());
                                builder.append("、");
                            }
                            // Removes the trailing "、" left after the last prize. The prize list
                            // is non-empty on this branch, so there is always one to remove.
                            builder.deleteCharAt(builder.length() - 1);
                            builder.append("\n");
                            builder.append("\n");
                        }
                    }
                    tvActivity.setText(builder.toString());
                }
            }
        }

        @Override
        public void onError(Throwable e) {

        }
    }
}
