/*
 * Fills OrderModuleActivity's title bar, tab row and pager fields from a view tree and clears them
 * on unbind. The one-argument constructor searches the activity's decor view. Each lookup throws
 * if the id is missing or the view has another type. unbind may run once only: it nulls the stored
 * activity first and throws on a second call.
 */
package com.lanrirex.smartpark.activity;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.hjq.bar.TitleBar;
import com.lanrirex.smartpark.R;
import com.lanrirex.smartpark.view.NoScrollViewPager;

public class OrderModuleActivity_ViewBinding implements Unbinder {
  private OrderModuleActivity target;

  public OrderModuleActivity_ViewBinding(OrderModuleActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public OrderModuleActivity_ViewBinding(OrderModuleActivity target, View source) {
    this.target = target;

    target.pendingPaymentTitleBar = Utils.findRequiredViewAsType(source, R.id.order_module_titleBar, "field 'pendingPaymentTitleBar'", TitleBar.class);
    target.tabTitleOrder = Utils.findRequiredViewAsType(source, R.id.tab_title_order, "field 'tabTitleOrder'", TabLayout.class);
    target.viewpagerOrder = Utils.findRequiredViewAsType(source, R.id.viewpager_order, "field 'viewpagerOrder'", NoScrollViewPager.class);
  }

  @Override
  public void unbind() {
    OrderModuleActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.pendingPaymentTitleBar = null;
    target.tabTitleOrder = null;
    target.viewpagerOrder = null;
  }
}
