/*
 * Attaches the cart screen's views to ShopCarActivity's fields and releases them again. The
 * two-argument constructor looks up each id under the given root and assigns it with a type check
 * through Utils.findRequiredViewAsType. unbind clears the target reference first, then nulls every
 * field it set.
 */
package com.lanrirex.smartpark.activity;

import android.view.View;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lanrirex.smartpark.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class ShopCarActivity_ViewBinding implements Unbinder {
  private ShopCarActivity target;

  /**
   * Uses the window's decor view as the search root, so the layout must already be set on the
   * activity.
   */
  public ShopCarActivity_ViewBinding(ShopCarActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ShopCarActivity_ViewBinding(ShopCarActivity target, View source) {
    this.target = target;

    target.elvShoppingCar = Utils.findRequiredViewAsType(source, R.id.elv_shopping_car, "field 'elvShoppingCar'", ExpandableListView.class);
    target.ivShopCarDelete = Utils.findRequiredViewAsType(source, R.id.iv_shop_car_delete, "field 'ivShopCarDelete'", ImageView.class);
    target.ckbxSelectAll = Utils.findRequiredViewAsType(source, R.id.ckbx_select_all, "field 'ckbxSelectAll'", ImageView.class);
    target.tvPriceName = Utils.findRequiredViewAsType(source, R.id.tv_price_name, "field 'tvPriceName'", TextView.class);
    target.tvShopCarPrice = Utils.findRequiredViewAsType(source, R.id.tv_shop_car_price, "field 'tvShopCarPrice'", TextView.class);
    target.tvSettlement = Utils.findRequiredViewAsType(source, R.id.tv_settlement, "field 'tvSettlement'", TextView.class);
    target.rlShopCarBottom = Utils.findRequiredViewAsType(source, R.id.rl_shop_car_bottom, "field 'rlShopCarBottom'", LinearLayout.class);
    target.ivShopCarNull = Utils.findRequiredViewAsType(source, R.id.iv_shop_car_null, "field 'ivShopCarNull'", ImageView.class);
    target.tvShopCarNull = Utils.findRequiredViewAsType(source, R.id.tv_shop_car_null, "field 'tvShopCarNull'", TextView.class);
    target.srlShopCart = Utils.findRequiredViewAsType(source, R.id.srl_shop_cart, "field 'srlShopCart'", SmartRefreshLayout.class);
    target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
  }

  @Override
  public void unbind() {
    ShopCarActivity target = this.target;
    // A second call throws, because the first call already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.elvShoppingCar = null;
    target.ivShopCarDelete = null;
    target.ckbxSelectAll = null;
    target.tvPriceName = null;
    target.tvShopCarPrice = null;
    target.tvSettlement = null;
    target.rlShopCarBottom = null;
    target.ivShopCarNull = null;
    target.tvShopCarNull = null;
    target.srlShopCart = null;
    target.ivBack = null;
  }
}
