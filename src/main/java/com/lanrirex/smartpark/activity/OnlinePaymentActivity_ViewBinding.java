/*
 * Binds OnlinePaymentActivity's title bar, TabLayout and ViewPager to their fields by id under a
 * root view. The activity can wire tabs and pages only after this has run. unbind() nulls the
 * three fields and the activity reference so the views are not kept after the screen goes away.
 */
package com.lanrirex.smartpark.activity;

import android.view.View;

import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.hjq.bar.TitleBar;
import com.lanrirex.smartpark.R;

public class OnlinePaymentActivity_ViewBinding implements Unbinder {
  private OnlinePaymentActivity target;

  @UiThread
  public OnlinePaymentActivity_ViewBinding(OnlinePaymentActivity target) {
    // Searches from the window's decor view, so ids anywhere in the activity's layout are found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OnlinePaymentActivity_ViewBinding(OnlinePaymentActivity target, View source) {
    this.target = target;

    // The lookup throws, naming the field, if the id is missing or the view is not the expected
    // class.
    target.online_payment_titleBar = Utils.findRequiredViewAsType(source, R.id.online_payment_titleBar, "field 'online_payment_titleBar'", TitleBar.class);
    target.tabOnlinePayment = Utils.findRequiredViewAsType(source, R.id.tab_online_payment, "field 'tabOnlinePayment'", TabLayout.class);
    target.viewpagerOnlinePayment = Utils.findRequiredViewAsType(source, R.id.viewpager_online_payment, "field 'viewpagerOnlinePayment'", ViewPager.class);
  }

  @Override
  public void unbind() {
    OnlinePaymentActivity target = this.target;
    // A repeated unbind() throws rather than clearing the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.online_payment_titleBar = null;
    target.tabOnlinePayment = null;
    target.viewpagerOnlinePayment = null;
  }
}
