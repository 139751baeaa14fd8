/*
 * Connects DiscountProductsActivity's view fields to the views in its layout: the constructors
 * look each view up by id and assign it, and unbind drops those references again.
 */
package com.lanrirex.smartpark.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.hjq.bar.TitleBar;
import com.lanrirex.smartpark.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class DiscountProductsActivity_ViewBinding implements Unbinder {
  private DiscountProductsActivity target;

  @UiThread
  public DiscountProductsActivity_ViewBinding(DiscountProductsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DiscountProductsActivity_ViewBinding(DiscountProductsActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view is of another class; the quoted field
    // text names the field in that error.
    target.titleBarProducts = Utils.findRequiredViewAsType(source, R.id.titleBar_products, "field 'titleBarProducts'", TitleBar.class);
    target.tvGroupShopConduct = Utils.findRequiredViewAsType(source, R.id.tv_group_shop_conduct, "field 'tvGroupShopConduct'", TextView.class);
    target.rvClass = Utils.findRequiredViewAsType(source, R.id.rv_class, "field 'rvClass'", RecyclerView.class);
    target.ivProducts = Utils.findRequiredViewAsType(source, R.id.iv_products, "field 'ivProducts'", ImageView.class);
    target.rvProducts = Utils.findRequiredViewAsType(source, R.id.rv_products, "field 'rvProducts'", RecyclerView.class);
    target.smProduct = Utils.findRequiredViewAsType(source, R.id.sm_product, "field 'smProduct'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    DiscountProductsActivity target = this.target;
    // A second unbind finds target already null and throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clears the bound fields so the activity no longer holds the views; any later use of them in
    // the activity sees null.
    target.titleBarProducts = null;
    target.tvGroupShopConduct = null;
    target.rvClass = null;
    target.ivProducts = null;
    target.rvProducts = null;
    target.smProduct = null;
  }
}
