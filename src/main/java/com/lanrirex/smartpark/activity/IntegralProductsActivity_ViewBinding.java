/*
 * Connects IntegralProductsActivity to its layout. It finds the six annotated views by id, stores
 * them in the activity's fields, and wires the cart and search icons to onViewClicked through
 * debouncing click listeners. unbind reverses this: it nulls the activity's view fields and
 * removes both listeners, and it may run only once for each binding.
 */
package com.lanrirex.smartpark.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.hjq.bar.TitleBar;
import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.lanrirex.smartpark.R;

public class IntegralProductsActivity_ViewBinding implements Unbinder {
  private IntegralProductsActivity target;

  /**
   * The two clickable views are kept so unbind can remove their listeners.
   */
  private View view7f0801ed;

  private View view7f08025d;

  /**
   * Searches from the window's decor view, so the activity's content view must be set before
   * binding.
   */
  public IntegralProductsActivity_ViewBinding(IntegralProductsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public IntegralProductsActivity_ViewBinding(final IntegralProductsActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup throws with the named field in its message if the id is missing or the view has
    // a different type.
    target.titleBarIntegralProducts = Utils.findRequiredViewAsType(source, R.id.titleBar_integral_products, "field 'titleBarIntegralProducts'", TitleBar.class);
    target.rvColumnShopIntegralProducts = Utils.findRequiredViewAsType(source, R.id.rv_column_shop_integral_products, "field 'rvColumnShopIntegralProducts'", RecyclerView.class);
    target.ivShopIntegralProducts = Utils.findRequiredViewAsType(source, R.id.iv_shop_integral_products, "field 'ivShopIntegralProducts'", ImageView.class);
    target.xrvGoodsShopIntegralProducts = Utils.findRequiredViewAsType(source, R.id.xrv_goods_shop_integral_products, "field 'xrvGoodsShopIntegralProducts'", XRecyclerView.class);
    target.llShopLayout = Utils.findRequiredViewAsType(source, R.id.ll_shop_layout, "field 'llShopLayout'", LinearLayout.class);
    target.llDataNullLayout = Utils.findRequiredViewAsType(source, R.id.ll_data_null_layout, "field 'llDataNullLayout'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_car_shop_integral_products, "method 'onViewClicked'");
    view7f0801ed = view;
    // Passes each click to onViewClicked, which switches on the view id to choose the screen to
    // open.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_search_shop_integral_products, "method 'onViewClicked'");
    view7f08025d = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    IntegralProductsActivity target = this.target;
    // A second unbind throws, because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBarIntegralProducts = null;
    target.rvColumnShopIntegralProducts = null;
    target.ivShopIntegralProducts = null;
    target.xrvGoodsShopIntegralProducts = null;
    target.llShopLayout = null;
    target.llDataNullLayout = null;

    view7f0801ed.setOnClickListener(null);
    view7f0801ed = null;
    view7f08025d.setOnClickListener(null);
    view7f08025d = null;
  }
}
