/*
 * Shows one order's details. It reads the order id and status label from intent extras and
 * requests the order through QueryOrderDetailsPresenter. The success callback fills the price,
 * time, address and shipping views. When the order carries a ship id, it chains a second request
 * through PengjiuDetailPresenter, whose callback reveals the rl_pengjiu block and stores the phone
 * and distance text that the click handler later uses. The title bar's left button goes through
 * destoryData, which unbinds both presenters before finishing.
 */
package com.lanrirex.smartpark.activity;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.hjq.bar.OnTitleBarListener;
import com.hjq.bar.TitleBar;
import com.hjq.toast.ToastUtils;
import com.lanrirex.smartpark.R;
import com.lanrirex.smartpark.adapter.OrderDetailsGoodsAdapter;
import com.lanrirex.smartpark.base.BaseActivity;
import com.lanrirex.smartpark.bean.OrderDetailsBean;
import com.lanrirex.smartpark.bean.PengJiuOrderBean;
import com.lanrirex.smartpark.bean.Result;
import com.lanrirex.smartpark.core.DataCall;
import com.lanrirex.smartpark.presenter.PengjiuDetailPresenter;
import com.lanrirex.smartpark.presenter.QueryOrderDetailsPresenter;

import java.util.HashMap;
import java.util.Map;

/**
 * 订单详情
 */
public class OrderDetailsActivity extends BaseActivity {
    @BindView(R.id.order_details_titleBar)
    TitleBar settlementTitleBar;
    @BindView(R.id.rv_order_details)
    RecyclerView rvOrderDetails;
    @BindView(R.id.tv_freight)
    TextView tvFreight;
    @BindView(R.id.tv_commodity_total_price)
    TextView tvCommodityTotalPrice;
    @BindView(R.id.tv_order_total_price)
    TextView tvOrderTotalPrice;
    @BindView(R.id.tv_order_mall_integration)
    TextView tvOrderMallIntegration;
    @BindView(R.id.tv_order_discount_price)
    TextView tvOrderDiscountPrice;
    @BindView(R.id.tv_order_member_discount)
    TextView tvOrderMemberDiscount;
    @BindView(R.id.tv_actual_payment)
    TextView tvActualPayment;
    @BindView(R.id.tv_order_create_time)
    TextView tvOrderCreateTime;
    @BindView(R.id.tv_order_payment_time)
    TextView tvOrderPaymentTime;
    @BindView(R.id.tv_deliver_goods_time)
    TextView tvDeliverGoodsTime;
    @BindView(R.id.tv_order_deal_time)
    TextView tvOrderDealTime;
    @BindView(R.id.tv_express_name)
    TextView tvExpressName;
    @BindView(R.id.tv_order_state)
    TextView tvOrderState;
    @BindView(R.id.tv_order_number_two)
    TextView tvOrderNumberTwo;
    @BindView(R.id.tv_order_user_name)
    TextView tvOrderUserName;
    @BindView(R.id.iv_order_user_phone)
    ImageView ivOrderUserPhone;
    @BindView(R.id.tv_express_number)
    TextView tvExpressNumber;
    @BindView(R.id.tv_item_address_name)
    TextView tvItemAddressName;
    @BindView(R.id.tv_item_address_phone)
    TextView tvItemAddressPhone;
    @BindView(R.id.tv_item_details_address)
    TextView tvItemDetailsAddress;
    @BindView(R.id.tv_order_default_store_name)
    TextView tvOrderDefaultStoreName;
    @BindView(R.id.nsv_order_details)
    NestedScrollView nsvOrderDetails;
    @BindView(R.id.rl_express_information_layout)
    RelativeLayout rlExpressInformationLayout;
    @BindView(R.id.tv_order_ship_time)
    TextView tvShipTime;
    @BindView(R.id.ll_ship)
    LinearLayout llShip;
    @BindView(R.id.tv_pengjiu_name)
    TextView tvPengjiuName;
    @BindView(R.id.tv_remarks)
    TextView tvRemarks;
    @BindView(R.id.tv_pengjiu_phone)
    TextView tvPengjiuPhone;
    @BindView(R.id.tv_pengjiu_location)
    TextView tvPengjiuLocation;
    @BindView(R.id.tv_order_delivery_time)
    TextView tvDeliveryTime;
    @BindView(R.id.ll_delivery)
    LinearLayout llDelivery;
    @BindView(R.id.rl_pengjiu)
    RelativeLayout rlPengjiu;
    /**
     * Taken from the "orderDetailsId" extra, with 0 when the extra is absent, and sent unchanged
     * as the details request argument.
     */
    private int orderDetailsId;
    private OrderDetailsGoodsAdapter orderDetailsGoodsAdapter;
    /**
     * Stays null until the first successful details response, which is why the copy-number click
     * checks it before use.
     */
    private OrderDetailsBean orderDetailsBean;
    private QueryOrderDetailsPresenter queryOrderDetailsPresenter;
    private PengjiuDetailPresenter pengjiuDetailPresenter;
    /**
     * Set only when the details response has a non-empty ship id; it is both the key of the second
     * request and an extra passed to RiderAMapActivity.
     */
    private String shipId;
    private String storeName;
    /**
     * Display label built in the second callback, e.g. getBaDistance 2.5 gives "当前距离2.5km"; null
     * until that callback finds a non-empty rider name.
     */
    private String pengjiuDitance;
    private String pengjiuPhone;
    /**
     * Shown as the order state as soon as details load, but replaced by "订单失效" when the order is
     * closed.
     */
    private String statusName;
    private String distance;


    @Override
    protected int getLayoutId() {
        return R.layout.activity_order_details;
    }

    @Override
    protected void initData() {
        super.initData();
        // Closed again by either callback of the details request, so the indicator covers the
        // whole first round trip.
        showLoading();
        orderDetailsId = getIntent().getIntExtra("orderDetailsId", 0);
        storeName = getIntent().getStringExtra("storeName");
        statusName = getIntent().getStringExtra("statusName");
        queryOrderDetailsPresenter = new QueryOrderDetailsPresenter(new orderDetailsPresent());
        // Must exist before the details request below, because that request's success callback
        // immediately uses this presenter for the chained request.
        pengjiuDetailPresenter = new PengjiuDetailPresenter(new pengjiuDetailPresente());
        rvOrderDetails.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
        orderDetailsGoodsAdapter = new OrderDetailsGoodsAdapter(this);
        rvOrderDetails.setAdapter(orderDetailsGoodsAdapter);
        // Issued last, after the adapter is attached, so the response can hand its items straight
        // to the list.
        queryOrderDetailsPresenter.reqeust(orderDetailsId);
    }

    @Override
    protected void initListener() {
        super.initListener();
        settlementTitleBar.setOnTitleBarListener(new OnTitleBarListener() {
            @Override
            public void onLeftClick(View v) {
                // Routed through destoryData rather than a bare finish so both presenters are
                // unbound first.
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

    /**
     * 点击事件
     *
     * @param view
     */
    @OnClick({2131232371, 2131232372, 2131232379, 2131232388, 2131232390})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_order_num_copy_two:
                // Before the details arrive there is no order number, so the click is ignored
                // without feedback.
                if (orderDetailsBean == null) {
                    break;
                }
                ClipboardManager clipboard = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
                // 把订单号放入剪贴板（参数：剪贴板数据的标签，要复制的数据）
                clipboard.setPrimaryClip(ClipData.newPlainText("order number", orderDetailsBean.getNo()));
                ToastUtils.show("复制成功");
                break;
            case R.id.tv_pengjiu_location:
                // Both extras are still null if the second response has not arrived or had no
                // rider name.
                Intent intent = new Intent(this, RiderAMapActivity.class);
                intent.putExtra("distance",pengjiuDitance);
                intent.putExtra("shipId",shipId);
                startActivity(intent);
                break;
            case R.id.tv_pengjiu_phone:
                // ACTION_DIAL opens the dialer with the number filled in but does not place the
                // call.
                intent = new Intent(Intent.ACTION_DIAL);
                Uri data = Uri.parse("tel:" + pengjiuPhone);
                intent.setData(data);
                startActivity(intent);

                break;
            default:
                break;
        }
    }

    /**
     * Callback for the details request; it fills every order view and chains the second request
     * when a ship id exists.
     */
    private class orderDetailsPresent implements DataCall<Result<OrderDetailsBean>> {

        @Override
        public void onSuccess(Result<OrderDetailsBean> data) {
            // Any other status code leaves the views untouched and shows no toast; only the
            // loading indicator is closed.
            if (data.getStatus_code() == 200) {
                orderDetailsBean = data.getData();
                // The second request runs only for a non-empty ship id, so orders without one
                // never show the rl_pengjiu block.
                if (!TextUtils.isEmpty(orderDetailsBean.getShip_id())){
                    shipId = orderDetailsBean.getShip_id();
                    Map<String,String> params = new HashMap<>();
                    params.put("ship_id",shipId);
                    pengjiuDetailPresenter.reqeust(params);
                }
                if (orderDetailsBean.getStore() != null) {
                    tvOrderDefaultStoreName.setText(orderDetailsBean.getStore().getData().getName());
                }
                if (!TextUtils.isEmpty(orderDetailsBean.getPayment_method())){
                    // For example, payment method "余额" gives the label "实付款（余额)".
                    String remarks = "实付款（"+orderDetailsBean.getPayment_method()+")";
                    tvRemarks.setText(remarks);
                }
                // The adapter receives the item list and notifyDataSetChanged makes the
                // RecyclerView redraw it.
                orderDetailsGoodsAdapter.addAll(orderDetailsBean.getItems().getData());
                orderDetailsGoodsAdapter.notifyDataSetChanged();
                tvOrderState.setText(statusName);
                tvOrderNumberTwo.setText(orderDetailsBean.getNo());
                // Amounts are shown by plain concatenation after the ￥ sign, e.g. a freight amount
                // of 10.00 gives "￥10.00".
                tvFreight.setText("￥" + orderDetailsBean.getFreight_amount());
                tvCommodityTotalPrice.setText("￥" + orderDetailsBean.getProduct_amount());
                tvOrderTotalPrice.setText("￥" + orderDetailsBean.getTotal_amount());
                // For example, 5 points gives "获得5点积分".
                tvOrderMallIntegration.setText("获得" + orderDetailsBean.getPoints() + "点积分");
                tvOrderDiscountPrice.setText("￥" + orderDetailsBean.getCoupon_amount());
                tvOrderMemberDiscount.setText("￥" + orderDetailsBean.getMember_discount_amount());
                if (orderDetailsBean.getPayment_method() != null){
                    // Orders paid with "积分" show the point count instead of the paid amount; when
                    // the payment method is null this view keeps its layout text.
                    if (orderDetailsBean.getPayment_method().equals("积分")){
                        tvActualPayment.setText(orderDetailsBean.getPoints() + "积分");
                    }else {
                        tvActualPayment.setText("￥" + orderDetailsBean.getPay_amount());
                    }
                }

                tvOrderCreateTime.setText(orderDetailsBean.getCreated_at());
                tvOrderPaymentTime.setText(orderDetailsBean.getPaid_at());
                tvDeliverGoodsTime.setText(orderDetailsBean.getShip_at());
                tvOrderDealTime.setText(orderDetailsBean.getReceive_at());
                // Each delivery entry goes on its own line with a trailing newline, e.g. ["a","b"]
                // gives "a\nb\n"; a null or empty list hides the whole delivery row.
                if (orderDetailsBean.getDelivery() != null && !orderDetailsBean.getDelivery().isEmpty()) {
                    StringBuilder stringBuilder = new StringBuilder();
                    for (String s : orderDetailsBean.getDelivery()) {
                        stringBuilder.append(s)
                                .append("\n");
                    }
                    tvDeliveryTime.setText(stringBuilder);
                } else {
                    llDelivery.setVisibility(View.GONE);
                }
                // The ship row appears only when a ship time exists, although tvDeliverGoodsTime
                // above receives the same value regardless.
                if (TextUtils.isEmpty(orderDetailsBean.getShip_at())) {
                    llShip.setVisibility(View.GONE);
                } else {
                    llShip.setVisibility(View.VISIBLE);
                    tvShipTime.setText(orderDetailsBean.getShip_at());

                }
                // The express block is hidden entirely when the response has no ship data.
                if (orderDetailsBean.getShip_data() != null) {
                    OrderDetailsBean.ShipDataBean shipData = orderDetailsBean.getShip_data();
                    tvExpressName.setText(shipData.getName());
                    tvExpressNumber.setText(shipData.getNumber());
                } else {
                    rlExpressInformationLayout.setVisibility(View.GONE);
                }
                if (orderDetailsBean.getAddress() != null) {
                    tvItemAddressName.setText(orderDetailsBean.getAddress().getContact_name());
                    tvItemAddressPhone.setText(orderDetailsBean.getAddress().getContact_phone());
                    // Addresses with cate 9 are prefixed with the community name with no
                    // separator, e.g. "A" and "B" give "AB"; all other values show only the full
                    // address.
                    if (orderDetailsBean.getAddress().getCate() == 9) {
                        String addressText = orderDetailsBean.getAddress().getCommunity_name() + orderDetailsBean.getAddress().getFull_address();
                        tvItemDetailsAddress.setText(addressText);
                    } else {

                        tvItemDetailsAddress.setText(orderDetailsBean.getAddress().getFull_address());
                    }
                }
                // Runs after the state was set from statusName, so a closed order always ends up
                // showing "订单失效".
                if (orderDetailsBean.isClosed()) {
                    tvOrderState.setText("订单失效");
                }

            }
            // The loading indicator is closed here and in onError.
            closeLoading();
        }

        @Override
        public void onError(Throwable throwable) {
            // Failures are logged, the indicator is closed and a load-failure toast is shown; the
            // views keep their layout defaults.
            Log.d("OrderDetailsActivity", "onError: " + throwable.getMessage());
            closeLoading();
            ToastUtils.show("加载失败");
        }
    }
    /**
     * Callback for the chained request; it reveals and fills the rl_pengjiu block only when the
     * status is 200, data is present and getRiderName is non-empty.
     */
    private class pengjiuDetailPresente implements DataCall<Result<PengJiuOrderBean>>{

        @Override
        public void onSuccess(Result<PengJiuOrderBean> data) {
            if (data.getStatus_code()==200&&data.getData()!=null){
                if (!TextUtils.isEmpty(data.getData().getRiderName())){
                    rlPengjiu.setVisibility(View.VISIBLE);
                    tvPengjiuName.setText(data.getData().getRiderName());
                    tvPengjiuPhone.setText(data.getData().getRiderPhone());
                    // Kept in a field so the phone click can dial it later without another
                    // request.
                    pengjiuPhone = data.getData().getRiderPhone();
                    pengjiuDitance = "当前距离"+data.getData().getBaDistance()+"km";
                }

            }
        }

        /**
         * Errors are ignored, so the rl_pengjiu block keeps its layout visibility and the phone
         * and distance fields stay null.
         */
        @Override
        public void onError(Throwable error) {

        }
    }

    @Override
    protected void destoryData() {
        // Unbinds the order and rider presenters before the activity finishes.
        queryOrderDetailsPresenter.unBind();
        pengjiuDetailPresenter.unBind();
        finish();
    }


}
