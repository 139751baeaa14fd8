/*
 * Connects ShopTwoLevelActivity's fields to the two-level shop layout and routes clicks on
 * iv_car_shop_two_level and iv_search_shop_two_level to onViewClicked. Six views are looked up
 * under a root and cast to their field types; a missing view or wrong type fails at bind time,
 * naming the field. unbind clears those fields and both listeners, and throws if called again.
 */
package com.lanrirex.smartpark.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.hjq.bar.TitleBar;
import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.lanrirex.smartpark.R;

public class ShopTwoLevelActivity_ViewBinding implements Unbinder {
  private ShopTwoLevelActivity target;

  private View view7f0801ee;

  private View view7f08025e;

  @UiThread
  public ShopTwoLevelActivity_ViewBinding(ShopTwoLevelActivity target) {
    // Searches from the activity window's decor view, so the content view must be set before
    // binding.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ShopTwoLevelActivity_ViewBinding(final ShopTwoLevelActivity target, View source) {
    this.target = target;

    View view;
    target.titleBarShopTwoLevel = Utils.findRequiredViewAsType(source, R.id.titleBar_shop_two_level, "field 'titleBarShopTwoLevel'", TitleBar.class);
    target.rvColumnShopTwoLevel = Utils.findRequiredViewAsType(source, R.id.rv_column_shop_two_level, "field 'rvColumnShopTwoLevel'", RecyclerView.class);
    target.ivShopTwoLevel = Utils.findRequiredViewAsType(source, R.id.iv_shop_two_level, "field 'ivShopTwoLevel'", ImageView.class);
    target.llShopLayout = Utils.findRequiredViewAsType(source, R.id.ll_shop_layout, "field 'llShopLayout'", LinearLayout.class);
    target.xrvGoodsShopTwoLevel = Utils.findRequiredViewAsType(source, R.id.xrv_goods_shop_two_level, "field 'xrvGoodsShopTwoLevel'", XRecyclerView.class);
    target.llDataNullLayout = Utils.findRequiredViewAsType(source, R.id.ll_data_null_layout, "field 'llDataNullLayout'", LinearLayout.class);
    // The two clickable icons have no matching fields; they are kept only so unbind can detach
    // their listeners.
    view = Utils.findRequiredView(source, R.id.iv_car_shop_two_level, "method 'onViewClicked'");
    view7f0801ee = view;
    // Both debounced listeners forward to the same onViewClicked, which must switch on the view id
    // to tell the cart icon from the search icon.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_search_shop_two_level, "method 'onViewClicked'");
    view7f08025e = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    ShopTwoLevelActivity target = this.target;
    // A second unbind finds target already null and throws instead of touching the cleared fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBarShopTwoLevel = null;
    target.rvColumnShopTwoLevel = null;
    target.ivShopTwoLevel = null;
    target.llShopLayout = null;
    target.xrvGoodsShopTwoLevel = null;
    target.llDataNullLayout = null;

    view7f0801ee.setOnClickListener(null);
    view7f0801ee = null;
    view7f08025e.setOnClickListener(null);
    view7f08025e = null;
  }
}
