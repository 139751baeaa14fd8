/*
 * Finds the title bar and list that SettlementCouponActivity marks with @BindView and assigns them
 * to its fields, then clears them on unbind. The one-argument constructor searches the activity
 * window's decor view. A missing id or wrong view type fails with an error naming the field.
 */
package com.lanrirex.smartpark.activity;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.hjq.bar.TitleBar;
import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.lanrirex.smartpark.R;

public class SettlementCouponActivity_ViewBinding implements Unbinder {
  private SettlementCouponActivity target;

  public SettlementCouponActivity_ViewBinding(SettlementCouponActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public SettlementCouponActivity_ViewBinding(SettlementCouponActivity target, View source) {
    this.target = target;

    target.settlementCouponTitleBar = Utils.findRequiredViewAsType(source, R.id.settlement_coupon_titleBar, "field 'settlementCouponTitleBar'", TitleBar.class);
    target.xrvSettlementCoupon = Utils.findRequiredViewAsType(source, R.id.xrv_settlement_coupon, "field 'xrvSettlementCoupon'", XRecyclerView.class);
  }

  @Override
  public void unbind() {
    SettlementCouponActivity target = this.target;
    // unbind works once: the target is cleared before the fields, so a repeat call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.settlementCouponTitleBar = null;
    target.xrvSettlementCoupon = null;
  }
}
