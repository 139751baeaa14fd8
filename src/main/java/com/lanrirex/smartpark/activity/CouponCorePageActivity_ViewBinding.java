/*
 * Binds the coupon page's title bar and XRecyclerView fields to views found by ID under a root
 * view, and nulls both fields on unbind. The one-argument constructor takes the activity's window
 * decor view as that root. The required lookups throw at construction if a view is missing or has
 * the wrong type.
 */
package com.lanrirex.smartpark.activity;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.hjq.bar.TitleBar;
import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.lanrirex.smartpark.R;

public class CouponCorePageActivity_ViewBinding implements Unbinder {
  private CouponCorePageActivity target;

  public CouponCorePageActivity_ViewBinding(CouponCorePageActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public CouponCorePageActivity_ViewBinding(CouponCorePageActivity target, View source) {
    this.target = target;

    target.couponCorePageTitleBar = Utils.findRequiredViewAsType(source, R.id.coupon_core_page_titleBar, "field 'couponCorePageTitleBar'", TitleBar.class);
    target.xrvCouponCorePage = Utils.findRequiredViewAsType(source, R.id.xrv_coupon_core_page, "field 'xrvCouponCorePage'", XRecyclerView.class);
  }

  @Override
  public void unbind() {
    CouponCorePageActivity target = this.target;
    // Unbind works only once; target is cleared on the first call, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.couponCorePageTitleBar = null;
    target.xrvCouponCorePage = null;
  }
}
