/*
 * Binds the three views that OfflineOrderActivity uses, a title bar, a payment list and the
 * refresh layout around it, by looking each one up by id under a root view. unbind() later nulls
 * those same fields and drops the activity reference so the views are not held after teardown.
 */
package com.lanrirex.smartpark.activity;

import android.view.View;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.hjq.bar.TitleBar;
import com.lanrirex.smartpark.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class OfflineOrderActivity_ViewBinding implements Unbinder {
  private OfflineOrderActivity target;

  @UiThread
  public OfflineOrderActivity_ViewBinding(OfflineOrderActivity target) {
    // Uses the window's decor view as the root, so the id lookups search the activity's whole view
    // tree.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OfflineOrderActivity_ViewBinding(OfflineOrderActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is absent or the view is not of the requested class, and names
    // the field in the message.
    target.onlinePaymentTitleBar = Utils.findRequiredViewAsType(source, R.id.online_payment_titleBar, "field 'onlinePaymentTitleBar'", TitleBar.class);
    target.rvPay = Utils.findRequiredViewAsType(source, R.id.rv_pay, "field 'rvPay'", RecyclerView.class);
    target.smPay = Utils.findRequiredViewAsType(source, R.id.sm_pay, "field 'smPay'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    OfflineOrderActivity target = this.target;
    // A second unbind() call throws instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.onlinePaymentTitleBar = null;
    target.rvPay = null;
    target.smPay = null;
  }
}
