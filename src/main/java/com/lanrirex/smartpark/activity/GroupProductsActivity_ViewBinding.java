/*
 * Binds the six views used by GroupProductsActivity by looking each one up by resource id in a
 * source view and storing it in the matching activity field. If a view is missing or has the wrong
 * type, the ButterKnife lookup throws. unbind sets those fields back to null.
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

public class GroupProductsActivity_ViewBinding implements Unbinder {
  private GroupProductsActivity target;

  public GroupProductsActivity_ViewBinding(GroupProductsActivity target) {
    // With no source given, the activity window's decor view is searched, so the layout must
    // already be set.
    this(target, target.getWindow().getDecorView());
  }

  public GroupProductsActivity_ViewBinding(GroupProductsActivity target, View source) {
    this.target = target;

    target.titleBarGroupProducts = Utils.findRequiredViewAsType(source, R.id.titleBar_group_products, "field 'titleBarGroupProducts'", TitleBar.class);
    target.tvGroupShopConduct = Utils.findRequiredViewAsType(source, R.id.tv_group_shop_conduct, "field 'tvGroupShopConduct'", TextView.class);
    target.rvColumnShopGroupProducts = Utils.findRequiredViewAsType(source, R.id.rv_column_shop_group_products, "field 'rvColumnShopGroupProducts'", RecyclerView.class);
    target.ivShopGroupProducts = Utils.findRequiredViewAsType(source, R.id.iv_shop_group_products, "field 'ivShopGroupProducts'", ImageView.class);
    target.rvGoodsShopGroupProducts = Utils.findRequiredViewAsType(source, R.id.rv_goods_shop_group_products, "field 'rvGoodsShopGroupProducts'", RecyclerView.class);
    target.smProduct = Utils.findRequiredViewAsType(source, R.id.sm_product, "field 'smProduct'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    GroupProductsActivity target = this.target;
    // The target is cleared on the first call, so a second unbind fails here instead of clearing
    // again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBarGroupProducts = null;
    target.tvGroupShopConduct = null;
    target.rvColumnShopGroupProducts = null;
    target.ivShopGroupProducts = null;
    target.rvGoodsShopGroupProducts = null;
    target.smProduct = null;
  }
}
