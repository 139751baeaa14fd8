/*
 * Looks up the six views of AdvanceProductsActivity by id inside a root view and stores them in
 * its fields; unbind sets them back to null. The one-argument constructor uses the window's decor
 * view as the root. Every lookup is required, so a layout without one of these ids fails while
 * binding rather than later on first use.
 */
package com.lanrirex.smartpark.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.hjq.bar.TitleBar;
import com.lanrirex.smartpark.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

/**
 * Binds the advance sale screen's views.
 */
public class AdvanceProductsActivity_ViewBinding implements Unbinder {
  private AdvanceProductsActivity target;

  public AdvanceProductsActivity_ViewBinding(AdvanceProductsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Must run after the activity's layout is set, because each required lookup fails when the id is
   * not found under source.
   */
  public AdvanceProductsActivity_ViewBinding(AdvanceProductsActivity target, View source) {
    this.target = target;

    target.titleBarAdvanceProducts = Utils.findRequiredViewAsType(source, R.id.titleBar_advance_products, "field 'titleBarAdvanceProducts'", TitleBar.class);
    target.tvAdvanceShopConduct = Utils.findRequiredViewAsType(source, R.id.tv_advance_shop_conduct, "field 'tvAdvanceShopConduct'", TextView.class);
    target.rvColumnAdvanceProducts = Utils.findRequiredViewAsType(source, R.id.rv_column_advance_products, "field 'rvColumnAdvanceProducts'", RecyclerView.class);
    target.ivShopAdvanceProducts = Utils.findRequiredViewAsType(source, R.id.iv_shop_advance_products, "field 'ivShopAdvanceProducts'", ImageView.class);
    target.smProduct = Utils.findRequiredViewAsType(source, R.id.sm_product, "field 'smProduct'", SmartRefreshLayout.class);
    target.rvAdvanceProducts = Utils.findRequiredViewAsType(source, R.id.rv_advance_products, "field 'rvAdvanceProducts'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    AdvanceProductsActivity target = this.target;
    // A second unbind throws, because the first one already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Only the activity's fields are cleared; no listeners were attached here, so there is nothing
    // else to detach.
    target.titleBarAdvanceProducts = null;
    target.tvAdvanceShopConduct = null;
    target.rvColumnAdvanceProducts = null;
    target.ivShopAdvanceProducts = null;
    target.smProduct = null;
    target.rvAdvanceProducts = null;
  }
}
