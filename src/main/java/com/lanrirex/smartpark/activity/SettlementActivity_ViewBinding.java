/*
 * Fills SettlementActivity's view fields from its layout and attaches debounced click listeners
 * that call back into the activity; unbind reverses both steps. The constructor resolves every id
 * under the given root and fails on the first one missing, so it must run after the content view
 * exists. Five clickable views are kept in this binding's own fields, because two of them, the
 * submit view and the delivery row, have no field on the activity, and unbind needs every one of
 * them to detach its listener.
 */
package com.lanrirex.smartpark.activity;

import android.view.View;
import android.widget.EditText;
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

/**
 * Binds the views of SettlementActivity and routes the clicks of its address, submit, delivery time,
 * delivery mode and coupon views to the one onViewClicked, which tells them apart by id.
 */
public class SettlementActivity_ViewBinding implements Unbinder {
  /**
   * A non-null value means the bindings are live; unbind clears it first, so a second unbind
   * throws.
   */
  private SettlementActivity target;

  /**
   * Kept only so unbind can remove this view's listener; the activity's own field for the same
   * view is nulled separately.
   */
  private View rlSettlementAddressView;

  /**
   * The submit view has no activity field, so this reference is the only handle unbind has for
   * detaching its listener.
   */
  private View tvSettlementView;

  private View tvTimeView;

  /**
   * Like the submit view, the delivery row is bound only for its click, so this is the only place
   * it is held.
   */
  private View llDeliveryLayoutView;

  private View llClipCouponsLayoutView;

  public SettlementActivity_ViewBinding(SettlementActivity target) {
    // Uses the whole window's decor view as the search root, so ids are matched anywhere in the
    // activity's view tree.
    this(target, target.getWindow().getDecorView());
  }

  /**
   * target is final because each anonymous listener below captures it.
   */
  public SettlementActivity_ViewBinding(final SettlementActivity target, View source) {
    this.target = target;

    // Reused for each clickable view: it is looked up once as a plain View, kept in a binding
    // field for unbind, then cast into the activity field where one exists.
    View view;
    target.settlementTitleBar = Utils.findRequiredViewAsType(source, R.id.settlement_titleBar, "field 'settlementTitleBar'", TitleBar.class);
    // The description names both the field and the method, so the exception raised for a missing
    // id says which binding failed.
    view = Utils.findRequiredView(source, R.id.rl_settlement_address, "field 'rlSettlementAddress' and method 'onViewClicked'");
    // castView checks the type separately from the lookup; a view with this id that is not a
    // RelativeLayout raises IllegalStateException.
    target.rlSettlementAddress = Utils.castView(view, R.id.rl_settlement_address, "field 'rlSettlementAddress'", RelativeLayout.class);
    rlSettlementAddressView = view;
    // DebouncingOnClickListener drops a click that arrives before its posted re-enable runs, so a
    // quick double tap calls onViewClicked once; p0 is the clicked view, whose id the activity
    // switches on.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.rlSettlementStoreAddress = Utils.findRequiredViewAsType(source, R.id.rl_settlement_store_address, "field 'rlSettlementStoreAddress'", RelativeLayout.class);
    target.ivItemDefaultAddress = Utils.findRequiredViewAsType(source, R.id.iv_item_default_address, "field 'ivItemDefaultAddress'", ImageView.class);
    target.tvItemAddressName = Utils.findRequiredViewAsType(source, R.id.tv_item_address_name, "field 'tvItemAddressName'", TextView.class);
    target.tvItemAddressPhone = Utils.findRequiredViewAsType(source, R.id.tv_item_address_phone, "field 'tvItemAddressPhone'", TextView.class);
    target.tvItemDefaultAddress = Utils.findRequiredViewAsType(source, R.id.tv_item_default_address, "field 'tvItemDefaultAddress'", TextView.class);
    target.tvItemDetailsAddress = Utils.findRequiredViewAsType(source, R.id.tv_item_details_address, "field 'tvItemDetailsAddress'", TextView.class);
    target.nsvSettlement = Utils.findRequiredViewAsType(source, R.id.nsv_settlement, "field 'nsvSettlement'", NestedScrollView.class);
    view = Utils.findRequiredView(source, R.id.ll_clip_coupons_layout, "field 'llClipCouponsLayout' and method 'onViewClicked'");
    target.llClipCouponsLayout = Utils.castView(view, R.id.ll_clip_coupons_layout, "field 'llClipCouponsLayout'", LinearLayout.class);
    llClipCouponsLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.ivItemDefaultStoreAddress = Utils.findRequiredViewAsType(source, R.id.iv_item_default_store_address, "field 'ivItemDefaultStoreAddress'", ImageView.class);
    target.tvItemAddressStoreName = Utils.findRequiredViewAsType(source, R.id.tv_item_address_store_name, "field 'tvItemAddressStoreName'", TextView.class);
    target.tvItemAddressStorePhone = Utils.findRequiredViewAsType(source, R.id.tv_item_address_store_phone, "field 'tvItemAddressStorePhone'", TextView.class);
    target.tvItemDetailsStoreAddress = Utils.findRequiredViewAsType(source, R.id.tv_item_details_store_address, "field 'tvItemDetailsStoreAddress'", TextView.class);
    target.rvPayGoods = Utils.findRequiredViewAsType(source, R.id.rv_pay_goods, "field 'rvPayGoods'", RecyclerView.class);
    target.rlPayGoods = Utils.findRequiredViewAsType(source, R.id.rl_pay_goods, "field 'rlPayGoods'", LinearLayout.class);
    target.tvCouponsName = Utils.findRequiredViewAsType(source, R.id.tv_coupons_name, "field 'tvCouponsName'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_time, "field 'tvTime' and method 'onViewClicked'");
    target.tvTime = Utils.castView(view, R.id.tv_time, "field 'tvTime'", TextView.class);
    tvTimeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvDelivery = Utils.findRequiredViewAsType(source, R.id.tv_delivery, "field 'tvDelivery'", TextView.class);
    target.tvStoreName = Utils.findRequiredViewAsType(source, R.id.tv_store_name, "field 'tvStoreName'", TextView.class);
    target.llRemarksLayout = Utils.findRequiredViewAsType(source, R.id.ll_remarks_layout, "field 'llRemarksLayout'", LinearLayout.class);
    target.tvRemarks = Utils.findRequiredViewAsType(source, R.id.tv_remarks, "field 'tvRemarks'", TextView.class);
    target.tvSettlementTotal = Utils.findRequiredViewAsType(source, R.id.tv_settlement_total, "field 'tvSettlementTotal'", TextView.class);
    target.tvSettlementFreight = Utils.findRequiredViewAsType(source, R.id.tv_settlement_freight, "field 'tvSettlementFreight'", TextView.class);
    target.tvSettlementPrice = Utils.findRequiredViewAsType(source, R.id.tv_settlement_price, "field 'tvSettlementPrice'", TextView.class);
    target.tvShake = Utils.findRequiredViewAsType(source, R.id.tv_shake, "field 'tvShake'", TextView.class);
    target.etvSettlementCount = Utils.findRequiredViewAsType(source, R.id.etv_settlement_count, "field 'etvSettlementCount'", EditText.class);
    // No field is assigned here; the activity can reach this view only through the click it
    // receives.
    view = Utils.findRequiredView(source, R.id.tv_settlement, "method 'onViewClicked'");
    tvSettlementView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_delivery_layout, "method 'onViewClicked'");
    llDeliveryLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    SettlementActivity target = this.target;
    // target was nulled by the first unbind, so a repeat call throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields lets the activity drop its view references; using any of them after
    // unbind gives a NullPointerException.
    target.settlementTitleBar = null;
    target.rlSettlementAddress = null;
    target.rlSettlementStoreAddress = null;
    target.ivItemDefaultAddress = null;
    target.tvItemAddressName = null;
    target.tvItemAddressPhone = null;
    target.tvItemDefaultAddress = null;
    target.tvItemDetailsAddress = null;
    target.nsvSettlement = null;
    target.llClipCouponsLayout = null;
    target.ivItemDefaultStoreAddress = null;
    target.tvItemAddressStoreName = null;
    target.tvItemAddressStorePhone = null;
    target.tvItemDetailsStoreAddress = null;
    target.rvPayGoods = null;
    target.rlPayGoods = null;
    target.tvCouponsName = null;
    target.tvTime = null;
    target.tvDelivery = null;
    target.tvStoreName = null;
    target.llRemarksLayout = null;
    target.tvRemarks = null;
    target.tvSettlementTotal = null;
    target.tvSettlementFreight = null;
    target.tvSettlementPrice = null;
    target.tvShake = null;
    target.etvSettlementCount = null;

    // Listeners are detached through the binding's own copies, because each anonymous listener
    // holds target and would otherwise keep the activity reachable from its view.
    rlSettlementAddressView.setOnClickListener(null);
    rlSettlementAddressView = null;
    tvSettlementView.setOnClickListener(null);
    tvSettlementView = null;
    tvTimeView.setOnClickListener(null);
    tvTimeView = null;
    llDeliveryLayoutView.setOnClickListener(null);
    llDeliveryLayoutView = null;
    llClipCouponsLayoutView.setOnClickListener(null);
    llClipCouponsLayoutView = null;
  }
}
