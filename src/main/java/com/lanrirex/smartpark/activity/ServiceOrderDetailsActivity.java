/*
 * Shows one service order and offers the action that fits its state. The intent's "type" picks the
 * source. For type 1, the goods block is filled at once from intent extras, and the store-service
 * detail query fills the order info and the pay button. For any other type, one detail query fills
 * both blocks and shows cancel or confirm by status. Cancel and confirm share one callback that
 * reloads through that second query on success. All four presenters are created together in
 * initData, and destoryData unbinds them before finishing.
 */
package com.lanrirex.smartpark.activity;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.hjq.bar.OnTitleBarListener;
import com.hjq.bar.TitleBar;
import com.hjq.toast.ToastUtils;
import com.lanrirex.smartpark.R;
import com.lanrirex.smartpark.adapter.GiveWaterOrderAdapter;
import com.lanrirex.smartpark.base.BaseActivity;
import com.lanrirex.smartpark.bean.QueryServiceOrderDetailsBean;
import com.lanrirex.smartpark.bean.Result;
import com.lanrirex.smartpark.bean.ServiceOrderDetailsBean;
import com.lanrirex.smartpark.core.DataCall;
import com.lanrirex.smartpark.presenter.CancelAboutPresenter;
import com.lanrirex.smartpark.presenter.ConfirmCollectServicePresenter;
import com.lanrirex.smartpark.presenter.QueryServiceOrderDetailsPresenter;
import com.lanrirex.smartpark.presenter.ServiceOrderDetailsPresenter;

/**
 * 功能说明：服务订单详情. type 1 是门店服务订单: 服务内容来自订单列表, 未支付的可去支付;
 * 其他是送水/干洗/家政订单: 待配送的可取消预约, 已配送的可确认完成
 */
public class ServiceOrderDetailsActivity extends BaseActivity {
    @BindView(R.id.service_order_details_titleBar)
    TitleBar serviceOrderDetailsTitleBar;
    @BindView(R.id.tv_service_order_details_status)
    TextView tvStatus;
    @BindView(R.id.iv_service_order_details)
    ImageView ivServe;
    @BindView(R.id.tv_service_order_details_name)
    TextView tvName;
    @BindView(R.id.tv_service_order_details_sku)
    TextView tvSku;
    @BindView(R.id.tv_service_order_details_price)
    TextView tvPrice;
    @BindView(R.id.tv_service_order_details_all_price)
    TextView tvAllPrice;
    @BindView(R.id.tv_service_order_details_info)
    TextView tvInfo;
    @BindView(R.id.tv_service_order_pay)
    TextView tvPay;
    @BindView(R.id.tv_service_order_cancel)
    TextView tvCancel;
    @BindView(R.id.tv_service_order_confirm)
    TextView tvConfirm;
    /**
     * Order id from "orderDetailsId", 0 when absent. It is sent with every query, cancel and
     * confirm, and passed to the cashier as the settlement order id.
     */
    private int orderId;
    /**
     * The value 1 selects the store-service path. Any other value, including the default 0 when
     * the extra is missing, selects the generic order path.
     */
    private int type;
    private QueryServiceOrderDetailsPresenter queryServiceOrderDetailsPresenter;
    private ServiceOrderDetailsPresenter serviceOrderDetailsPresenter;
    private CancelAboutPresenter cancelAboutPresenter;
    private ConfirmCollectServicePresenter confirmCollectServicePresenter;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_service_order_details;
    }

    @Override
    protected void initData() {
        super.initData();
        Intent intent = getIntent();
        orderId = intent.getIntExtra("orderDetailsId", 0);
        type = intent.getIntExtra("type", 0);
        queryServiceOrderDetailsPresenter = new QueryServiceOrderDetailsPresenter(new getServiceOrderPresent());
        serviceOrderDetailsPresenter = new ServiceOrderDetailsPresenter(new getOrderDetailsPresent());
        // Cancel and confirm each get their own operatePresent instance, but both behave the same,
        // so their results are handled alike.
        cancelAboutPresenter = new CancelAboutPresenter(new operatePresent());
        confirmCollectServicePresenter = new ConfirmCollectServicePresenter(new operatePresent());
        // Closed by whichever detail callback answers. The reload after cancel or confirm also
        // passes through that callback, so closeLoading runs there again.
        showLoading();
        if (type == 1) {
            // The goods block comes from the caller's extras, so it shows before any response. A
            // missing "num" prints as x0 and a missing price string prints as "null" in the price
            // line.
            showGoods(intent.getStringExtra("img"), intent.getStringExtra("name"), intent.getStringExtra("twoName"),
                    intent.getStringExtra("price"), intent.getIntExtra("num", 0), intent.getStringExtra("allprice"),
                    intent.getStringExtra("status"));
            queryServiceOrderDetailsPresenter.reqeust(orderId, "items.serve,store,staff_items,items.serve_sku");
        } else {
            serviceOrderDetailsPresenter.reqeust(orderId);
        }
    }

    @Override
    protected void initListener() {
        super.initListener();
        serviceOrderDetailsTitleBar.setOnTitleBarListener(new OnTitleBarListener() {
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

    @OnClick({R.id.tv_service_order_pay, R.id.tv_service_order_cancel, R.id.tv_service_order_confirm})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_service_order_pay:
                // CashierPageActivity by name until it is in this build (it waits for OrderModuleActivity); then CashierPageActivity.class
                Intent intent = new Intent().setClassName(this, "com.lanrirex.smartpark.activity.CashierPageActivity");
                // The cashier gets this id as "settlementOrderId" with type 1, the same pair sent
                // after booking on the store service page.
                intent.putExtra("settlementOrderId", orderId);
                intent.putExtra("type", 1);
                startActivity(intent);
                break;
            case R.id.tv_service_order_cancel:
                // The outcome arrives in operatePresent. The buttons only change after the reload
                // it triggers on success.
                cancelAboutPresenter.reqeust(orderId);
                break;
            case R.id.tv_service_order_confirm:
                confirmCollectServicePresenter.reqeust(orderId);
                break;
        }
    }

    /**
     * Shared by both paths. The price line shows unit price and count, for example price "20.00"
     * and num 2 give "¥20.00 x2". The total is shown as passed in and is not computed here.
     */
    private void showGoods(String img, String name, String twoName, String price, int num, String allprice, String status) {
        Glide.with(this).load(img).into(ivServe);
        tvName.setText(name);
        tvSku.setText(twoName);
        tvPrice.setText("¥" + price + " x" + num);
        tvAllPrice.setText("合计: ¥" + allprice);
        tvStatus.setText(status);
    }

    private void showOrder(ServiceOrderDetailsBean bean) {
        // The store line is skipped when the store or its data is absent, and a null remark prints
        // as empty. The address is read without a null check, so the response has to contain it.
        StringBuilder info = new StringBuilder("订单号: " + bean.getNo());
        if (bean.getStore() != null && bean.getStore().getData() != null) {
            info.append("\n服务门店: ").append(bean.getStore().getData().getName());
        }
        info.append("\n服务时间: ").append(bean.getServe_time())
                .append("\n联系人: ").append(bean.getAddress().getContact_name()).append(" ").append(bean.getAddress().getContact_phone())
                .append("\n服务地址: ").append(bean.getAddress().getFull_address())
                .append("\n备注: ").append(bean.getRemark() == null ? "" : bean.getRemark())
                .append("\n下单时间: ").append(bean.getCreated_at());
        tvInfo.setText(info);
    }

    @Override
    protected void destoryData() {
        // The four presenters are created together in initData, so a non-null first one means all
        // four are set.
        if (null != queryServiceOrderDetailsPresenter) {
            queryServiceOrderDetailsPresenter.unBind();
            serviceOrderDetailsPresenter.unBind();
            cancelAboutPresenter.unBind();
            confirmCollectServicePresenter.unBind();
        }
        finish();
    }

    /**
     * 门店服务订单详情回调
     */
    private class getServiceOrderPresent implements DataCall<Result<QueryServiceOrderDetailsBean>> {
        @Override
        public void onSuccess(Result<QueryServiceOrderDetailsBean> data) {
            closeLoading();
            if (data.getStatus_code() == 200) {
                showOrder(data.getData());
                // Pay is shown only for status 1; every other status hides it.
                tvPay.setVisibility(data.getData().getStatus() == 1 ? View.VISIBLE : View.GONE);
            } else {
                ToastUtils.show(data.getMessage());
            }
        }

        @Override
        public void onError(Throwable error) {
            closeLoading();
            ToastUtils.show(error.getMessage());
        }
    }

    /**
     * 送水/干洗/家政订单详情回调
     */
    private class getOrderDetailsPresent implements DataCall<Result<ServiceOrderDetailsBean>> {
        @Override
        public void onSuccess(Result<ServiceOrderDetailsBean> data) {
            closeLoading();
            if (data.getStatus_code() == 200) {
                ServiceOrderDetailsBean bean = data.getData();
                // Only the first item of the order is displayed, so the response is expected to
                // carry at least one item.
                ServiceOrderDetailsBean.ItemsBean.DataBean item = bean.getItems().getData().get(0);
                // A missing SKU shows as an empty SKU line instead of failing.
                ServiceOrderDetailsBean.NamedBean.DataBean sku = item.getServe_sku().getData();
                showGoods(item.getServe().getData().getImage(), item.getServe().getData().getName(),
                        sku == null ? "" : sku.getName(), item.getPrice(), item.getAmount(), bean.getTotal_amount(),
                        GiveWaterOrderAdapter.statusName(bean.getStatus()));
                showOrder(bean);
                // Status 1 shows only cancel, status 2 only confirm, and any other status neither.
                tvCancel.setVisibility(bean.getStatus() == 1 ? View.VISIBLE : View.GONE);
                tvConfirm.setVisibility(bean.getStatus() == 2 ? View.VISIBLE : View.GONE);
            } else {
                ToastUtils.show(data.getMessage());
            }
        }

        @Override
        public void onError(Throwable error) {
            closeLoading();
            ToastUtils.show(error.getMessage());
        }
    }

    /**
     * 取消预约, 确认完成的回调: 成功后重新加载详情
     */
    private class operatePresent implements DataCall<Result> {
        @Override
        public void onSuccess(Result data) {
            if (data.getStatus_code() == 200) {
                ToastUtils.show("操作成功");
                // The reload always uses the generic detail query, whose callback refreshes the
                // status text and the cancel and confirm buttons.
                serviceOrderDetailsPresenter.reqeust(orderId);
            } else {
                ToastUtils.show(data.getMessage());
            }
        }

        @Override
        public void onError(Throwable error) {
            ToastUtils.show(error.getMessage());
        }
    }
}
