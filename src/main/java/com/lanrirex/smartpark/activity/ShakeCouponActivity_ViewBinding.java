/*
 * Binds ShakeCouponActivity's title bar, tab layout and view pager fields by id. unbind nulls them
 * again.
 */
package com.lanrirex.smartpark.activity;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.hjq.bar.TitleBar;
import com.lanrirex.smartpark.R;

public class ShakeCouponActivity_ViewBinding implements Unbinder {
  private ShakeCouponActivity target;

  public ShakeCouponActivity_ViewBinding(ShakeCouponActivity target) {
    // Defaults the lookup root to the window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  public ShakeCouponActivity_ViewBinding(ShakeCouponActivity target, View source) {
    this.target = target;

    // Fails with the quoted field name if an id is missing or has the wrong view type.
    target.userCouponTitleBar = Utils.findRequiredViewAsType(source, R.id.user_coupon_titleBar, "field 'userCouponTitleBar'", TitleBar.class);
    target.tabUserCoupon = Utils.findRequiredViewAsType(source, R.id.tab_user_coupon, "field 'tabUserCoupon'", TabLayout.class);
    target.viewpagerUserCoupon = Utils.findRequiredViewAsType(source, R.id.viewpager_user_coupon, "field 'viewpagerUserCoupon'", ViewPager.class);
  }

  @Override
  public void unbind() {
    ShakeCouponActivity target = this.target;
    // Throws on a second unbind, because target is cleared on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.userCouponTitleBar = null;
    target.tabUserCoupon = null;
    target.viewpagerUserCoupon = null;
  }
}
