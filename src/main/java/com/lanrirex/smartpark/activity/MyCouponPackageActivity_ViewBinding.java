/*
 * Connects MyCouponPackageActivity's title bar, tab layout and pager fields to the views with the
 * matching ids. It fails at once if any view is missing or has the wrong type. The one-argument
 * constructor searches from the window's decor view. unbind clears the three fields and the stored
 * target; because the target is cleared first, a second call throws IllegalStateException.
 */
package com.lanrirex.smartpark.activity;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.hjq.bar.TitleBar;
import com.lanrirex.smartpark.R;

public class MyCouponPackageActivity_ViewBinding implements Unbinder {
  private MyCouponPackageActivity target;

  @UiThread
  public MyCouponPackageActivity_ViewBinding(MyCouponPackageActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyCouponPackageActivity_ViewBinding(MyCouponPackageActivity target, View source) {
    this.target = target;

    target.userCouponTitleBar = Utils.findRequiredViewAsType(source, R.id.user_coupon_titleBar, "field 'userCouponTitleBar'", TitleBar.class);
    target.tabUserCoupon = Utils.findRequiredViewAsType(source, R.id.tab_user_coupon, "field 'tabUserCoupon'", TabLayout.class);
    target.viewpagerUserCoupon = Utils.findRequiredViewAsType(source, R.id.viewpager_user_coupon, "field 'viewpagerUserCoupon'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyCouponPackageActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.userCouponTitleBar = null;
    target.tabUserCoupon = null;
    target.viewpagerUserCoupon = null;
  }
}
