/*
 * Connects ShopCarFragment's annotated view fields to the views of its inflated layout, looking up
 * each one by its resource id. The constructor fills every field at once, and unbind clears them
 * again when the view goes away.
 */
package com.lanrirex.smartpark.fragment;

import android.view.View;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lanrirex.smartpark.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class ShopCarFragment_ViewBinding implements Unbinder {
  private ShopCarFragment target;

  /**
   * Each lookup searches source for the id and casts the result to the field's type; the name
   * string labels the field in the exception thrown when a view is missing or has the wrong type.
   */
  public ShopCarFragment_ViewBinding(ShopCarFragment target, View source) {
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
  }

  @Override
  public void unbind() {
    ShopCarFragment target = this.target;
    // A second unbind throws, because target was cleared by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Setting the fields to null drops the fragment's references to the old view tree once it is
    // destroyed.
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
  }
}
