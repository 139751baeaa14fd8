/*
 * Fills OrderServiceActivity's title bar, tab row and pager fields from a view tree. It uses the
 * same three ids as the order list screen but types the pager as a plain ViewPager. The
 * one-argument constructor searches the activity's decor view, and each lookup throws if an id is
 * missing or has another type. unbind nulls the fields once and throws if called again.
 */
package com.lanrirex.smartpark.activity;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.hjq.bar.TitleBar;
import com.lanrirex.smartpark.R;

public class OrderServiceActivity_ViewBinding implements Unbinder {
  private OrderServiceActivity target;

  public OrderServiceActivity_ViewBinding(OrderServiceActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public OrderServiceActivity_ViewBinding(OrderServiceActivity target, View source) {
    this.target = target;

    target.pendingPaymentTitleBar = Utils.findRequiredViewAsType(source, R.id.order_module_titleBar, "field 'pendingPaymentTitleBar'", TitleBar.class);
    target.tabTitleOrder = Utils.findRequiredViewAsType(source, R.id.tab_title_order, "field 'tabTitleOrder'", TabLayout.class);
    target.viewpagerOrder = Utils.findRequiredViewAsType(source, R.id.viewpager_order, "field 'viewpagerOrder'", ViewPager.class);
  }

  @Override
  public void unbind() {
    OrderServiceActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.pendingPaymentTitleBar = null;
    target.tabTitleOrder = null;
    target.viewpagerOrder = null;
  }
}
