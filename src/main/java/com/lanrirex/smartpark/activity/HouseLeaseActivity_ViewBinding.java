/*
 * Binds HouseLeaseActivity's title bar and XRecyclerView fields to their views by id. It binds
 * when it is constructed and sets the fields back to null in unbind. The single-argument
 * constructor searches from the window's decor view, and a missing view or one of the wrong type
 * makes the lookup throw.
 */
package com.lanrirex.smartpark.activity;

import android.view.View;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.hjq.bar.TitleBar;
import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.lanrirex.smartpark.R;

public class HouseLeaseActivity_ViewBinding implements Unbinder {
  private HouseLeaseActivity target;

  @UiThread
  public HouseLeaseActivity_ViewBinding(HouseLeaseActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public HouseLeaseActivity_ViewBinding(HouseLeaseActivity target, View source) {
    this.target = target;

    target.houseLeaseTitleBar = Utils.findRequiredViewAsType(source, R.id.house_lease_titleBar, "field 'houseLeaseTitleBar'", TitleBar.class);
    target.xrvHouseLease = Utils.findRequiredViewAsType(source, R.id.xrv_house_lease, "field 'xrvHouseLease'", XRecyclerView.class);
  }

  @Override
  public void unbind() {
    HouseLeaseActivity target = this.target;
    // The target is cleared before the fields, so a second unbind call reaches this check and
    // throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.houseLeaseTitleBar = null;
    target.xrvHouseLease = null;
  }
}
