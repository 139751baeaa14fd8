/*
 * Finds the order details screen's views in a view tree and stores them in the activity's fields.
 * It then attaches five of those views to the activity's single onViewClicked handler. The
 * one-argument constructor searches the window's decor view, so the activity's content view must
 * already be set. Two of the clickable views also fill activity fields; the other three are held
 * only here so that unbind can detach them. unbind undoes all of this once: it empties the fields,
 * removes the listeners, and throws if called again.
 */
package com.lanrirex.smartpark.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.hjq.bar.TitleBar;
import com.lanrirex.smartpark.R;

public class OrderDetailsActivity_ViewBinding implements Unbinder {
  /**
   * Activity whose fields are filled. unbind sets this to null, which is how a second unbind call
   * is detected.
   */
  private OrderDetailsActivity target;

  /**
   * Clickable views are held so unbind can remove their listeners. The anonymous listeners capture
   * the activity, so while they stay attached the views keep the activity reachable.
   */
  private View viewTvPengjiuPhone;

  private View viewTvPengjiuLocation;

  private View viewTvOrderNumCopy;

  private View viewTvOrderNumCopyTwo;

  private View viewTvOrderUserPhone;

  /**
   * Binds against the whole window, so a view from any part of the layout is found.
   */
  public OrderDetailsActivity_ViewBinding(OrderDetailsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each lookup throws if the id is missing from source, or, for the typed variant, if the view
   * has a different class. The quoted text names the field in that error. A failed lookup stops
   * binding partway, and fields bound before it stay set.
   */
  public OrderDetailsActivity_ViewBinding(final OrderDetailsActivity target, View source) {
    this.target = target;

    // Reused for each clickable view: it holds the view between the lookup, the optional cast into
    // a field, the stored copy and the listener.
    View view;
    // Field and id names differ here (settlementTitleBar from order_details_titleBar), so a rename
    // in the layout has to be matched on this line.
    target.settlementTitleBar = Utils.findRequiredViewAsType(source, R.id.order_details_titleBar, "field 'settlementTitleBar'", TitleBar.class);
    target.tvOrderState = Utils.findRequiredViewAsType(source, R.id.tv_order_state, "field 'tvOrderState'", TextView.class);
    target.tvItemAddressName = Utils.findRequiredViewAsType(source, R.id.tv_item_address_name, "field 'tvItemAddressName'", TextView.class);
    target.tvItemAddressPhone = Utils.findRequiredViewAsType(source, R.id.tv_item_address_phone, "field 'tvItemAddressPhone'", TextView.class);
    target.tvItemDetailsAddress = Utils.findRequiredViewAsType(source, R.id.tv_item_details_address, "field 'tvItemDetailsAddress'", TextView.class);
    target.tvOrderDefaultStoreName = Utils.findRequiredViewAsType(source, R.id.tv_order_default_store_name, "field 'tvOrderDefaultStoreName'", TextView.class);
    target.rvOrderDetails = Utils.findRequiredViewAsType(source, R.id.rv_order_details, "field 'rvOrderDetails'", RecyclerView.class);
    target.tvCommodityTotalPrice = Utils.findRequiredViewAsType(source, R.id.tv_commodity_total_price, "field 'tvCommodityTotalPrice'", TextView.class);
    target.tvFreight = Utils.findRequiredViewAsType(source, R.id.tv_freight, "field 'tvFreight'", TextView.class);
    target.tvOrderTotalPrice = Utils.findRequiredViewAsType(source, R.id.tv_order_total_price, "field 'tvOrderTotalPrice'", TextView.class);
    target.tvRemarks = Utils.findRequiredViewAsType(source, R.id.tv_remarks, "field 'tvRemarks'", TextView.class);
    target.tvActualPayment = Utils.findRequiredViewAsType(source, R.id.tv_actual_payment, "field 'tvActualPayment'", TextView.class);
    target.tvExpressName = Utils.findRequiredViewAsType(source, R.id.tv_express_name, "field 'tvExpressName'", TextView.class);
    target.tvExpressNumber = Utils.findRequiredViewAsType(source, R.id.tv_express_number, "field 'tvExpressNumber'", TextView.class);
    target.llDelivery = Utils.findRequiredViewAsType(source, R.id.ll_delivery, "field 'llDelivery'", LinearLayout.class);
    target.tvOrderUserName = Utils.findRequiredViewAsType(source, R.id.tv_order_user_name, "field 'tvOrderUserName'", TextView.class);
    target.ivOrderUserPhone = Utils.findRequiredViewAsType(source, R.id.iv_order_user_phone, "field 'ivOrderUserPhone'", ImageView.class);
    target.tvOrderNumberTwo = Utils.findRequiredViewAsType(source, R.id.tv_order_number_two, "field 'tvOrderNumberTwo'", TextView.class);
    target.tvOrderCreateTime = Utils.findRequiredViewAsType(source, R.id.tv_order_create_time, "field 'tvOrderCreateTime'", TextView.class);
    target.tvOrderPaymentTime = Utils.findRequiredViewAsType(source, R.id.tv_order_payment_time, "field 'tvOrderPaymentTime'", TextView.class);
    target.tvDeliverGoodsTime = Utils.findRequiredViewAsType(source, R.id.tv_deliver_goods_time, "field 'tvDeliverGoodsTime'", TextView.class);
    target.tvOrderDealTime = Utils.findRequiredViewAsType(source, R.id.tv_order_deal_time, "field 'tvOrderDealTime'", TextView.class);
    // Another name mismatch: tvDeliveryTime is bound from tv_order_delivery_time, not from
    // tv_delivery_time.
    target.tvDeliveryTime = Utils.findRequiredViewAsType(source, R.id.tv_order_delivery_time, "field 'tvDeliveryTime'", TextView.class);
    target.tvOrderMallIntegration = Utils.findRequiredViewAsType(source, R.id.tv_order_mall_integration, "field 'tvOrderMallIntegration'", TextView.class);
    target.tvOrderDiscountPrice = Utils.findRequiredViewAsType(source, R.id.tv_order_discount_price, "field 'tvOrderDiscountPrice'", TextView.class);
    target.tvOrderMemberDiscount = Utils.findRequiredViewAsType(source, R.id.tv_order_member_discount, "field 'tvOrderMemberDiscount'", TextView.class);
    target.nsvOrderDetails = Utils.findRequiredViewAsType(source, R.id.nsv_order_details, "field 'nsvOrderDetails'", NestedScrollView.class);
    target.rlExpressInformationLayout = Utils.findRequiredViewAsType(source, R.id.rl_express_information_layout, "field 'rlExpressInformationLayout'", RelativeLayout.class);
    target.llShip = Utils.findRequiredViewAsType(source, R.id.ll_ship, "field 'llShip'", LinearLayout.class);
    target.tvShipTime = Utils.findRequiredViewAsType(source, R.id.tv_order_ship_time, "field 'tvShipTime'", TextView.class);
    target.rlPengjiu = Utils.findRequiredViewAsType(source, R.id.rl_pengjiu, "field 'rlPengjiu'", RelativeLayout.class);
    target.tvPengjiuName = Utils.findRequiredViewAsType(source, R.id.tv_pengjiu_name, "field 'tvPengjiuName'", TextView.class);
    // Looked up untyped first, so the same view can be cast into the field and also given a click
    // listener. The description names both uses for the error message.
    view = Utils.findRequiredView(source, R.id.tv_pengjiu_phone, "field 'tvPengjiuPhone' and method 'onViewClicked'");
    target.tvPengjiuPhone = Utils.castView(view, R.id.tv_pengjiu_phone, "field 'tvPengjiuPhone'", TextView.class);
    viewTvPengjiuPhone = view;
    // DebouncingOnClickListener drops clicks that arrive before it re-enables itself on the main
    // thread, so a quick double tap calls onViewClicked once. The clicked view is passed on, which
    // is how one handler can tell the five views apart.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_pengjiu_location, "field 'tvPengjiuLocation' and method 'onViewClicked'");
    target.tvPengjiuLocation = Utils.castView(view, R.id.tv_pengjiu_location, "field 'tvPengjiuLocation'", TextView.class);
    viewTvPengjiuLocation = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // No activity field backs this view or the next two. Only the click handler is wired, so no
    // cast is needed and the view is kept just for unbind.
    view = Utils.findRequiredView(source, R.id.tv_order_num_copy, "method 'onViewClicked'");
    viewTvOrderNumCopy = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_order_num_copy_two, "method 'onViewClicked'");
    viewTvOrderNumCopyTwo = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_order_user_phone, "method 'onViewClicked'");
    viewTvOrderUserPhone = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // The reference is copied to a local before the field is nulled. The rest of the method can
    // still reach the activity, while a repeat call sees null and throws.
    OrderDetailsActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Dropping these references lets the views be collected even if the activity object is still
    // referenced after unbind.
    target.settlementTitleBar = null;
    target.tvOrderState = null;
    target.tvItemAddressName = null;
    target.tvItemAddressPhone = null;
    target.tvItemDetailsAddress = null;
    target.tvOrderDefaultStoreName = null;
    target.rvOrderDetails = null;
    target.tvCommodityTotalPrice = null;
    target.tvFreight = null;
    target.tvOrderTotalPrice = null;
    target.tvRemarks = null;
    target.tvActualPayment = null;
    target.tvExpressName = null;
    target.tvExpressNumber = null;
    target.llDelivery = null;
    target.tvOrderUserName = null;
    target.ivOrderUserPhone = null;
    target.tvOrderNumberTwo = null;
    target.tvOrderCreateTime = null;
    target.tvOrderPaymentTime = null;
    target.tvDeliverGoodsTime = null;
    target.tvOrderDealTime = null;
    target.tvDeliveryTime = null;
    target.tvOrderMallIntegration = null;
    target.tvOrderDiscountPrice = null;
    target.tvOrderMemberDiscount = null;
    target.nsvOrderDetails = null;
    target.rlExpressInformationLayout = null;
    target.llShip = null;
    target.tvShipTime = null;
    target.rlPengjiu = null;
    target.tvPengjiuName = null;
    target.tvPengjiuPhone = null;
    target.tvPengjiuLocation = null;

    // Each listener is removed before its view reference is dropped. The three views that have no
    // activity field are touched only in this block.
    viewTvPengjiuPhone.setOnClickListener(null);
    viewTvPengjiuPhone = null;
    viewTvPengjiuLocation.setOnClickListener(null);
    viewTvPengjiuLocation = null;
    viewTvOrderNumCopy.setOnClickListener(null);
    viewTvOrderNumCopy = null;
    viewTvOrderNumCopyTwo.setOnClickListener(null);
    viewTvOrderNumCopyTwo = null;
    viewTvOrderUserPhone.setOnClickListener(null);
    viewTvOrderUserPhone = null;
  }
}
